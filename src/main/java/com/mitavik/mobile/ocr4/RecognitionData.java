/*
 * Caches native-backed recognition data (pattern sets, the FindText AdaBoost data, and
 * per-language dictionaries and keywords), fetching each array from Engine the first time it is
 * needed and reusing it afterwards. Each cache has its own lock object: loaders update the cache
 * while holding that lock, collect the native pointers, and then pass them to a RecognitionContext
 * setter after the lock is released. A setter that returns false is rethrown as OutOfMemoryError.
 * destroy frees every cached array and empties the caches, so a later load fetches the data again.
 */
package com.mitavik.mobile.ocr4;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper for recognition dictionaries and patterns.
 */
public class RecognitionData {
  /**
   * One lock per cache; _patternsLock also guards _userPatternsData and _lastUserPatternFilename,
   * and _findTextLock guards _adaBoostPatternData.
   */
  public final Object         _patternsLock        = new Object();
  public final Object         _findTextLock        = new Object();
  public final Object         _dictionariesLock    = new Object();
  public final Object         _keywordsLock        = new Object();
  public final Map<Engine.RecognitionPatterns, DataArray> _patternsData         = new EnumMap<Engine.RecognitionPatterns, DataArray>(
    Engine.RecognitionPatterns.class);
  public final Map<IRecognitionLanguage, DataArray> _dictionariesData     = new HashMap<IRecognitionLanguage, DataArray>();
  public final Map<IRecognitionLanguage, DataArray> _keywordsData         = new HashMap<IRecognitionLanguage, DataArray>();
  public DataArray _userPatternsData    = null;
  public DataArray _adaBoostPatternData = null;
  /**
   * Name of the file the cached user pattern array came from; loadPatterns reloads that array when
   * the configured name differs.
   */
  public String _lastUserPatternFilename = null;

  /**
   * Shared load algorithm for per-language data; subclasses decide which languages have data, how
   * to fetch it and which native setter receives the pointers.
   */
  private abstract static class RecognitionDataLoader {
    public final void load(RecognitionContext context, Object lock, Map<IRecognitionLanguage, DataArray> dataMap,
        Set<IRecognitionLanguage> languages) throws IOException {
      // Requested languages go through mapLanguagesSet first, so dictionary groups become their
      // member languages before the cache lookup.
      Set<IRecognitionLanguage> mappedLanguages = mapLanguagesSet(languages);
      List<Long> dataPointers = new ArrayList<Long>();
      Set<IRecognitionLanguage> languagesToLoad = new HashSet<IRecognitionLanguage>(mappedLanguages);
      synchronized (lock) {
        // Languages already in the cache are dropped from the fetch list, so each language's array
        // is fetched at most once until destroy clears the map.
        Set<IRecognitionLanguage> loadedDataLangs = dataMap.keySet();
        for (IRecognitionLanguage lang : loadedDataLangs) {
          if (languagesToLoad.contains(lang)) { // do not load already loaded dictionary
            languagesToLoad.remove(lang);
          }
        }
        for (IRecognitionLanguage lang : languagesToLoad) {
          // Languages without data are never put in the map, so they add no pointer to the native
          // call.
          if (hasData(lang)) {
            DataArray dataArray = getDataArray(lang);
            dataMap.put(lang, dataArray);
          }
        }
        // Only requested languages are sent to native code, while others stay cached; e.g. cache
        // {English, Russian} with request {German} fetches German and sends one pointer.
        for (IRecognitionLanguage language : dataMap.keySet()) {
          if (mappedLanguages.contains(language)) {
            DataArray dataArray = dataMap.get(language);
            dataPointers.add(dataArray.getPointerToNativeArray());
          }
        }
      }
      // Copied to a primitive array outside the lock; the array is empty when no requested
      // language has data.
      long[] nativeDataPointers = new long[dataPointers.size()];
      int index = 0;
      for (Long ptr : dataPointers) {
        nativeDataPointers[index++] = ptr;
      }
      if (!nativeSetDataArrays(context, nativeDataPointers)) {
        throw new OutOfMemoryError();
      }
    }

    /**
     * Default mapping returns the caller's set unchanged; only the dictionary loader overrides it.
     */
    public Set<IRecognitionLanguage> mapLanguagesSet(Set<IRecognitionLanguage> languages) {
      return languages;
    }

    public abstract DataArray getDataArray(IRecognitionLanguage language) throws IOException;

    public abstract boolean hasData(IRecognitionLanguage language);

    public abstract boolean nativeSetDataArrays(RecognitionContext context, long[] dataLongs);
  }

  public final RecognitionDataLoader dictionariesDataLoader = new RecognitionDataLoader() {

    @Override
    public Set<IRecognitionLanguage> mapLanguagesSet(Set<IRecognitionLanguage> languages) {
      // The expansion works on a copy so the loop can iterate the original set; e.g. {Mixed,
      // German} becomes {German, English, Russian}, and WestEuropean is removed and then re-added
      // because its group maps to itself.
      Set<IRecognitionLanguage> mappedLanguages = new HashSet<IRecognitionLanguage>(languages);
      for (IRecognitionLanguage lang : languages) {
        if (lang.isLanguagesGroup()) {
          mappedLanguages.remove(lang);
          IRecognitionLanguage[] toAdd = RecognitionLanguage.getDictionaryLanguagesForGroup((RecognitionLanguage)lang);
          for (IRecognitionLanguage l : toAdd) {
            mappedLanguages.add(l);
          }
        }
      }
      return mappedLanguages;
    }

    @Override
    public boolean hasData(IRecognitionLanguage language) {
      return language.hasDictionary();
    }

    @Override
    public DataArray getDataArray(IRecognitionLanguage language) throws IOException {
      return Engine.getInstance().getDictionaryData(language);
    }

    @Override
    public boolean nativeSetDataArrays(RecognitionContext context, long[] dataLongs) {
      return context.nativeSetDictionaries(dataLongs);
    }
  };

  /**
   * The keywords loader keeps the default mapping, so group languages are looked up as they are
   * and are not expanded.
   */
  public final RecognitionDataLoader keywordsDataLoader = new RecognitionDataLoader() {

    @Override
    public boolean hasData(IRecognitionLanguage language) {
      return language.hasKeywords();
    }

    @Override
    public DataArray getDataArray(IRecognitionLanguage language) throws IOException {
      return Engine.getInstance().getKeywordsData((RecognitionLanguage)language);
    }

    @Override
    public boolean nativeSetDataArrays(RecognitionContext context, long[] dataLongs) {
      return context.nativeSetKeywords(dataLongs);
    }
  };

  /**
   * Explicitly free memory used by patterns and dictionaries.
   */
  public void destroy() {
    synchronized (_patternsLock) {
      for (DataArray entry : _patternsData.values()) {
        entry.free();
      }
      _patternsData.clear();
      // The user pattern array is freed and both the field and _lastUserPatternFilename are
      // reset.
      if (_userPatternsData != null) {
        _userPatternsData.free();
        _userPatternsData = null;
      }
      _lastUserPatternFilename = null;
    }
    synchronized (_findTextLock) {
      // The AdaBoost array is freed and the field is cleared, so a later loadFindTextData
      // loads it again.
      if (_adaBoostPatternData != null) {
        _adaBoostPatternData.free();
        _adaBoostPatternData = null;
      }
    }
    synchronized (_dictionariesLock) {
      for (DataArray entry : _dictionariesData.values()) {
        entry.free();
      }
      _dictionariesData.clear();
    }
    synchronized (_keywordsLock) {
      for (DataArray entry : _keywordsData.values()) {
        entry.free();
      }
      _keywordsData.clear();
    }
  }

  public void loadDictionaries(RecognitionContext context, RecognitionConfiguration config) throws IOException {
    // Dictionaries use every configured language, including user languages, whereas loadKeywords
    // uses only getRecognitionLanguages.
    dictionariesDataLoader.load(context, _dictionariesLock, _dictionariesData, config.getAllRecognitionLanguages());
  }

  public void loadFindTextData(RecognitionContext context, RecognitionConfiguration config) throws IOException {
    synchronized (_findTextLock) {
      // The AdaBoost data is fetched once and shared by all contexts; only the native call below
      // runs outside the lock.
      if (_adaBoostPatternData == null) {
        _adaBoostPatternData = Engine.getInstance().getPatternsData("FindText");
      }
    }
    context.nativeSetFindTextPatterns(_adaBoostPatternData.getPointerToNativeArray(), 0);
  }

  public void loadKeywords(RecognitionContext context, RecognitionConfiguration config) throws IOException {
     loadKeywords(context, config.getRecognitionLanguages());
  }

  public void loadPatterns(RecognitionContext context, RecognitionConfiguration config) throws IOException {
    // Each flag is an OR across all configured languages, so one language that needs a pattern set
    // is enough to load it.
    boolean needEuropeanPatterns = false;
    boolean needCjkPatterns = false;
    boolean needKoreanSpecificPatterns = false;
    boolean needKoreanHanjaPatterns = false;
    boolean needMRZPatterns = false;
    boolean needPassportRu = false;
    for(RecognitionLanguage lang : config.getRecognitionLanguagesInternal()) {
        needEuropeanPatterns = needEuropeanPatterns | lang.needEuropeanPatterns();
        needCjkPatterns = needCjkPatterns | lang.needCjkPatterns();
        needKoreanSpecificPatterns = needKoreanSpecificPatterns | lang.needKoreanSpecificPatterns();
        needKoreanHanjaPatterns = needKoreanHanjaPatterns | lang.needKoreanHanjaPatterns();
        needMRZPatterns = needMRZPatterns | lang.needMRZPatterns();
        needPassportRu = needPassportRu | lang.needPassportRuPatterns();
    }
    boolean needMrzOrPassport = needMRZPatterns || needPassportRu;


    // Any user recognition language means the user pattern file must be loaded and sent through
    // the special pattern slot.
    boolean needUserPatterns = !config.getUserRecognitionLanguagesInternal().isEmpty();
    // Special patterns (MRZ, Passport RU) cannot be used with user patterns
    if (needUserPatterns) {
      synchronized (_patternsLock) {
        String userDataName = config.getUserPatternsDataFileNameInternal();
        if (userDataName == null) {
          throw new IllegalStateException("Unknown user patterns name");
        }
        // The user array is reloaded when none is cached or when the file name changed; the old
        // array is freed first, so only one user pattern array is held at a time.
        if (_userPatternsData == null || !userDataName.equals(_lastUserPatternFilename)) {
          if (_userPatternsData != null) {
            _userPatternsData.free();
            _userPatternsData = null;
            _lastUserPatternFilename = null;
          }
          _userPatternsData = Engine.getInstance().getPatternsData(userDataName);
          _lastUserPatternFilename = userDataName;
        }
      }
    }
    boolean useSpecialOnly = (needMrzOrPassport || needUserPatterns);

    // European patterns are switched off whenever MRZ, PassportRu or user patterns are in use.
    needEuropeanPatterns = needEuropeanPatterns & !useSpecialOnly;
    // This throws when no special pattern set is needed and every language is Undefined, or when
    // there are no languages, because every other language asks for European patterns.
    if (!needEuropeanPatterns && !useSpecialOnly) {
      throw new IllegalStateException("European or user patterns should be loaded.");
    }

    Map<Engine.RecognitionPatterns, Boolean> needPatterns = new EnumMap<Engine.RecognitionPatterns, Boolean>(
      Engine.RecognitionPatterns.class);
    needPatterns.put(Engine.RecognitionPatterns.EUROPEAN, needEuropeanPatterns);
    needPatterns.put(Engine.RecognitionPatterns.CJK, needCjkPatterns);
    needPatterns.put(Engine.RecognitionPatterns.KOREAN_SPECIFIC, needKoreanSpecificPatterns);
    needPatterns.put(Engine.RecognitionPatterns.MRZ, needMRZPatterns);
    needPatterns.put(Engine.RecognitionPatterns.PASSPORT_RU, needPassportRu);
    // KoreanHanja patterns are not loaded together with Cjk patterns
    needPatterns.put(Engine.RecognitionPatterns.KOREAN_HANJA, needKoreanHanjaPatterns && !needCjkPatterns);

    long europeanDataArrayPointer = 0;
    long cjkDataArrayPointer = 0;
    long koreanSpecificDataArrayPointer = 0;
    long koreanHanjaDataArrayPointer = 0;
    long mrzOrUserDataArrayPointer = 0;

    synchronized (_patternsLock) {
      // Missing required sets are fetched and cached; sets that are already cached are reused, and
      // sets that are not needed are neither fetched nor freed.
      for (Engine.RecognitionPatterns patternName : Engine.RecognitionPatterns.values()) {
        Boolean patternRequired = needPatterns.get(patternName);
        DataArray patternData = _patternsData.get(patternName);
        if (patternRequired && patternData == null) {
          _patternsData.put(patternName, Engine.getInstance().getPatternsData(patternName));
        }
      }
      if (needEuropeanPatterns) {
        europeanDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.EUROPEAN).getPointerToNativeArray();
      }
      if (needCjkPatterns) {
        cjkDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.CJK).getPointerToNativeArray();
      }
      if (needKoreanSpecificPatterns) {
        koreanSpecificDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.KOREAN_SPECIFIC)
          .getPointerToNativeArray();
      }
      if (needKoreanHanjaPatterns && !needCjkPatterns) {
        // KoreanHanja should not be loaded with Cjk
        koreanHanjaDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.KOREAN_HANJA).getPointerToNativeArray();
      }

      // MRZ, PassportRu and user patterns share a single native slot; a second claimant finds it
      // non-zero and throws, e.g. user patterns plus MRZ, or MRZ plus a Passport_RU language.
      if (needUserPatterns) {
        mrzOrUserDataArrayPointer = _userPatternsData.getPointerToNativeArray();
      }
      if (needMRZPatterns) {
        if (mrzOrUserDataArrayPointer != 0) {
          throw new IllegalArgumentException("User patterns can't be used with MRZ");
        }
        mrzOrUserDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.MRZ).getPointerToNativeArray();
      }
      if (needPassportRu) {
        if (mrzOrUserDataArrayPointer != 0) {
          throw new IllegalArgumentException("User patterns can't be used with PassportRu");
        }
        mrzOrUserDataArrayPointer = _patternsData.get(Engine.RecognitionPatterns.PASSPORT_RU).getPointerToNativeArray();
      }

      // A filled special slot forces the European pointer to zero for the native call.
      if (mrzOrUserDataArrayPointer != 0) {
        europeanDataArrayPointer = 0;
      }
    }
    // A zero pointer leaves that pattern set unset in the native call.
    if (!context.nativeSetPatterns(europeanDataArrayPointer, cjkDataArrayPointer, koreanSpecificDataArrayPointer,
        koreanHanjaDataArrayPointer, mrzOrUserDataArrayPointer)) {
      throw new OutOfMemoryError();
    }
  }

  public void loadKeywords(RecognitionContext context, Set<RecognitionLanguage> languages) throws IOException {
    // The set is copied into the loader's parameter type; the caller's set is not modified.
    keywordsDataLoader.load(context, _keywordsLock, _keywordsData, new HashSet<IRecognitionLanguage>(languages));
  }

}
