/*
 * Holds the process-wide recognition engine: createInstance builds one Engine under _instanceLock,
 * records the application files directory, runs native initialization and license loading, and
 * only then publishes the instance for getInstance. Data files (patterns, dictionaries, keywords
 * and translation dictionaries) are found through path strings built from a fixed directory, a
 * file name and the configured extension, and are read through openDataFile, which asks each
 * DataSource in list order. The OCR and BCR availability predicates combine these paths with
 * dataFileExists. Every merger or manager handed out is registered in _recognitionContexts so
 * destroyInstance can close them before freeing the recognition data and the license, while static
 * helpers read and write the rtr.data container file.
 */
package com.mitavik.mobile.ocr4;

import android.content.Context;
import android.graphics.Rect;

import com.mitavik.mobile.CollectionsAlgorithms;
import com.mitavik.mobile.Keep;
import com.mitavik.mobile.Predicate;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.rtr.IDataCaptureProfileBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Class Engine initializes the native SDK with the application data files, keeps track of native
 * SDK objects that need to be closed immediately before the native library is unloaded from memory.
 *
 * This class is a singleton. There can be many instances of it in the application,
 * but with only one being capable of interacting with the native SDK.
 * <p>
 * A typical example of usage is:
 * <p>
 * 1. At Application initialization via a specified data source create an instance of class Engine:
 * by static Engine createInstance(Context context, List&lt;DataSource&gt; dataSources, License license).
 * <p>
 * 2. In other places (worker Activities, worker threads, etc.)
 * get the created instance by static Engine getInstance().
 * <p>
 * 3. At a time when native sdk is no longer needed to release resources
 * destroy the engine: by static void destroyInstance().
 */
public final class Engine {

    /**
     * Name passed to System.loadLibrary by loadNativeLibrary(); the library must be loaded before
     * createInstance, because initialize is a native method.
     */
    public static final String SHARED_LIBRARY_NAME = "mitavik-rtr-sdk";
    /**
     * Directory prefixes are joined directly with a file name and extension, so each one keeps its
     * trailing slash, as in "bcr/" + name + ".akw".
     */
    public static final String KEYWORDS_DIRECTORY = "bcr/";
    public static final String PATTERNS_DIRECTORY = "patterns/";
    public static final String DICTIONARIES_DIRECTORY = "dictionaries/";
    public static final String TRANSLATION_DICTIONARIES_DIRECTORY = "translation/";

    /**
     * Base names of the standard patterns files; getPatternsFilePath maps each RecognitionPatterns
     * constant to one of them, except FIND_TEXT, which no enum constant maps to.
     */
    public static final String EUROPEAN_PATTERNS_FILE_NAME = "European";
    public static final String CHINESE_JAPANESE_PATTERNS_FILE_NAME = "ChineseJapanese";
    public static final String KOREAN_SPECIFIC_PATTERNS_FILE_NAME = "KoreanSpecific";
    public static final String KOREAN_HANJA_PATTERNS_FILE_NAME = "KoreanHanja";
    public static final String MRZ_PATTERNS_FILE_NAME = "MRZ";
    public static final String PASSPORT_RU_PATTERNS_FILE_NAME = "Passport_RU";
    public static final String FIND_TEXT_PATTERNS_FILE_NAME = "FindText";

    /**
     * This enumeration lists the standard patterns files that can be loaded with
     * {@link Engine#getPatternsData(RecognitionPatterns)}.
     */
    public enum RecognitionPatterns {
        /**
         * European patterns.
         */
        EUROPEAN,

        /**
         * Chinese and Japanese patterns.
         */
        CJK,

        /**
         * Korean specific patterns.
         */
        KOREAN_SPECIFIC,

        /**
         * Korean Hanja patterns.
         */
        KOREAN_HANJA,

        /**
         * Machine Readable Zone patterns.
         */
        MRZ,

        /**
         * Russian passport patterns.
         */
        PASSPORT_RU
    }

    /**
     * Extensions appended to every data file path; createInstance(Context, List, License) supplies
     * ".rom", ".edc", ".akw" and ".trdic".
     */
    public static final class DataFilesExtensions {

        public final String _patternsFileExtension;
        public final String _dictionariesFileExtension;
        public final String _keywordsFileExtension;
        public final String _translationDictionariesFileExtension;

        /**
         * Patterns, dictionaries and keywords extensions must start with '.'; an empty one fails
         * in charAt(0) with StringIndexOutOfBoundsException and a null one with
         * NullPointerException. The translation extension is stored without this check.
         */
        public DataFilesExtensions(final String patternsFileExtension,
                                   final String dictionariesFileExtension,
                                   final String keywordsFileExtension,
                                   final String translationDictionariesFileExtension) {
            if (patternsFileExtension.charAt(0) != '.' ||
                    dictionariesFileExtension.charAt(0) != '.' ||
                    keywordsFileExtension.charAt(0) != '.') {
                throw new IllegalArgumentException("Extension should begin with '.'");
            }

            _patternsFileExtension = patternsFileExtension;
            _dictionariesFileExtension = dictionariesFileExtension;
            _keywordsFileExtension = keywordsFileExtension;
            _translationDictionariesFileExtension = translationDictionariesFileExtension;
        }

        public String getDictionariesFileExtension() {
            return _dictionariesFileExtension;
        }

        public String getKeywordsFileExtension() {
            return _keywordsFileExtension;
        }

        public String getPatternsFileExtension() {
            return _patternsFileExtension;
        }

        public String getTranslationDictionariesFileExtension() {
            return _translationDictionariesFileExtension;
        }
    }

    /*
     * A language is available for OCR if the patterns it needs are present and, for every
     * language (or group member) that has a dictionary, the dictionary file is present.
     * Dictionary paths are built as (DICTIONARIES_DIRECTORY + file name + dictionaries extension).
     */
    public final Predicate<RecognitionLanguage> _languageAvailabilityForOcrPredicate =
            new Predicate<RecognitionLanguage>() {
                @Override
                public boolean apply(RecognitionLanguage recognitionLanguage) {
                    // Undefined is never reported as available, whatever files exist.
                    if (recognitionLanguage == RecognitionLanguage.Undefined) {
                        return false;
                    }

                    if (!arePatternsAvailableForLanguage(recognitionLanguage)) {
                        return false;
                    }

                    // A group only needs dictionary files for those members whose hasDictionary()
                    // is true; members without a dictionary do not block it.
                    if (recognitionLanguage.isLanguagesGroup()) {
                        for (RecognitionLanguage language : RecognitionLanguage.getDictionaryLanguagesForGroup(recognitionLanguage)) {
                            if (language.hasDictionary()) {
                                if (!dataFileExists(getDictionaryFilePath(language))) {
                                    return false;
                                }
                            }
                        }
                    } else {
                        if (recognitionLanguage.hasDictionary()) {
                            if (!dataFileExists(getDictionaryFilePath(recognitionLanguage))) {
                                return false;
                            }
                        }
                    }

                    return true;
                }
            };

    /*
     * A language is available for BCR if the patterns it needs are present, every non-CJK
     * language (or group member) has a dictionary whose file is present, and the language
     * has a keywords file that is present. Keyword paths are built as
     * (KEYWORDS_DIRECTORY + file name + keywords extension).
     */
    public final Predicate<RecognitionLanguage> _languageAvailabilityForBcrPredicate =
            new Predicate<RecognitionLanguage>() {
                @Override
                public boolean apply(final RecognitionLanguage recognitionLanguage) {
                    if (recognitionLanguage == RecognitionLanguage.Undefined) {
                        return false;
                    }

                    if (!arePatternsAvailableForLanguage(recognitionLanguage)) {
                        return false;
                    }

                    if (recognitionLanguage.isLanguagesGroup()) {
                        for (RecognitionLanguage language : RecognitionLanguage.getDictionaryLanguagesForGroup(recognitionLanguage)) {
                            // CJK members are skipped, so they need no dictionary; every other
                            // member must have one and its file must be present.
                            if (language.isCjk()) {
                                continue;
                            }

                            if (!language.hasDictionary() || !dataFileExists(getDictionaryFilePath(language))) {
                                return false;
                            }
                        }
                    } else if (!recognitionLanguage.isCjk()) {
                        if (!recognitionLanguage.hasDictionary() ||
                                !dataFileExists(getDictionaryFilePath(recognitionLanguage))) {
                            return false;
                        }
                    }
                    // The keywords check applies to the language or group itself, not to its
                    // members, and it runs after the pattern and dictionary checks.
                    if (!recognitionLanguage.hasKeywords()) {
                        return false;
                    }
                    return dataFileExists(getKeywordsFilePath(recognitionLanguage));
                }
            };

    /**
     * Volatile so that the double-checked locking in createInstance and destroyInstance sees a
     * fully built Engine; it is null before createInstance and after destroyInstance.
     */
    public static volatile Engine _instance = null;

    /**
     * One lock guards creation and destruction of the instance, the _recognitionContexts list and
     * the replacement of _dataSources.
     */
    public static final Object _instanceLock = new Object();

    /**
     * Set by createInstance before native initialization; getContainerFilePath reads it, so the
     * container helpers should run only after createInstance, or the path starts with "null".
     */
    public static String localFilesDir;

    public static final String containerFileName = "rtr.data";

    // Accessed from native code
    @SuppressWarnings("UnusedDeclaration")
    @Keep
    public final long pointerToNativeContext;

    /**
     * Chosen once in the constructor; all path builders read their extensions from it.
     */
    public final DataFilesExtensions _dataFilesExtensions;

    public License _license = null;
    /**
     * Replaced as a whole by setDataSources rather than changed in place, so openDataFile can
     * iterate a snapshot taken under the lock.
     */
    public List<DataSource> _dataSources;
    public RecognitionData _recognitionData = null;
    /**
     * Holders registered by the get...Merger and getRecognitionManager methods; destroy closes
     * them in order and removeContextHolder takes them out.
     */
    public List<RecognitionContextHolder> _recognitionContexts = new ArrayList<RecognitionContextHolder>();

    /**
     * Only checks arguments and stores copies; native initialization and license loading happen
     * afterwards in createInstance. The data source list is copied, so later changes to the
     * caller's list have no effect.
     */
    public Engine(List<DataSource> dataSources, License license,
                  DataFilesExtensions dataFilesExtensions) throws BadLicenseException, NullPointerException {
        pointerToNativeContext = 0;

        if (dataSources == null) {
            throw new NullPointerException("dataSources is null.");
        }

        if (license == null) {
            throw new NullPointerException("license is null.");
        }

        if (dataFilesExtensions == null) {
            throw new NullPointerException("dataFilesExtensions is null.");
        }

        _license = license;

        _dataFilesExtensions = dataFilesExtensions;

        _dataSources = new ArrayList<DataSource>(dataSources);
        _recognitionData = new RecognitionData();
    }

    /**
     * Each standard patterns file is checked only when the language says it needs it, and the
     * first missing one makes the result false. MRZ and PASSPORT_RU patterns are never checked
     * here.
     */
    private boolean arePatternsAvailableForLanguage(final RecognitionLanguage recognitionLanguage) {
        if (recognitionLanguage.needEuropeanPatterns() &&
                !dataFileExists(getPatternsFilePath(RecognitionPatterns.EUROPEAN))) {
            return false;
        }

        if (recognitionLanguage.needCjkPatterns() &&
                !dataFileExists(getPatternsFilePath(RecognitionPatterns.CJK))) {
            return false;
        }

        if (recognitionLanguage.needKoreanSpecificPatterns() &&
                !dataFileExists(getPatternsFilePath(RecognitionPatterns.KOREAN_SPECIFIC))) {
            return false;
        }

        if (recognitionLanguage.needKoreanHanjaPatterns() &&
                !dataFileExists(getPatternsFilePath(RecognitionPatterns.KOREAN_HANJA))) {
            return false;
        }

        return true;
    }

    /**
     * Writes a new container holding only a fresh identifier: a random UUID, 36 characters with
     * hyphens, becomes 32 hexadecimal characters. Returns that identifier, or null if writing the
     * file fails.
     */
    public static String createContainer() {
        RtrContainerData data = new RtrContainerData();
        final String containerId =
                UUID.randomUUID().toString().replaceAll("-", "");
        data.ContainerId = containerId;
        data.XmlToken = null;
        data.Signature = null;
        data.RequestTime = null;
        return writeContainer(data) ? containerId : null;
    }

    /**
     * Steps run in a fixed order: construct, record the files directory, native initialize, load
     * the license, and only then assign _instance. If any step throws, _instance stays null and a
     * later call starts again, though localFilesDir may already be set. Once an instance exists,
     * later calls return it and ignore their arguments.
     */
    public static Engine createInstance(Context context, List<DataSource> dataSources, License license,
                                        DataFilesExtensions dataFilesExtensions) throws BadLicenseException {
        if (_instance == null) {
            synchronized (_instanceLock) {
                if (_instance == null) {
                    Engine instance = new Engine(dataSources, license, dataFilesExtensions);
                    localFilesDir = getFilesDir(context);
                    instance.initialize(context);
                    instance.getLicense().loadLicense(instance, context);
                    _instance = instance;
                }
            }
        }

        return _instance;
    }

    /**
     * Uses the default extensions, so for example European patterns resolve to
     * "patterns/European.rom".
     */
    public static Engine createInstance(Context context, List<DataSource> dataSources, License license)
            throws BadLicenseException {
        return createInstance(context, dataSources, license, new DataFilesExtensions(
                ".rom", ".edc", ".akw", ".trdic"));
    }

    /**
     * The loop only ends when closing a holder takes it out of _recognitionContexts, as
     * removeContextHolder does; a holder that stays in the list would be closed again without end.
     * Contexts are closed before the recognition data and the license are released.
     */
    private void destroy() {
        while (_recognitionContexts.size() > 0) {
            _recognitionContexts.get(0).close();
        }

        _recognitionData.destroy();
        _license.close();
    }

    /**
     * Same double-checked pattern as createInstance; after this call getInstance returns null
     * until createInstance runs again.
     */
    public static void destroyInstance() {
        if (_instance != null) {
            synchronized (_instanceLock) {
                if (_instance != null) {
                    _instance.destroy();
                    _instance = null;
                }
            }
        }
    }

    public static String getContainerFilePath() {
        return localFilesDir + "/" + containerFileName;
    }

    /**
     * Reads the whole file into a DataArray through openDataFile and always closes the stream,
     * ignoring errors on close. Any IOException is rethrown as a new one whose message names the
     * requested path.
     */
    private DataArray getData(final String dataFilePath) throws IOException {
        SizedInputStream sizedInputStream = null;

        try {
            sizedInputStream = openDataFile(dataFilePath);
            return new DataArray(sizedInputStream);
        } catch (final IOException e) {
            throw new IOException("Failed to read file <" + dataFilePath + ">.");
        } finally {
            if (sizedInputStream != null) {
                try {
                    sizedInputStream.close();
                } catch (IOException exception) {
                    // Nothing
                }
            }
        }
    }

    /**
     * Returns null for a language without a dictionary; the predicates only call it after
     * hasDictionary() is true. With the default extensions a file name F gives
     * "dictionaries/F.edc".
     */
    private String getDictionaryFilePath(final IRecognitionLanguage recognitionLanguage) {
        return (recognitionLanguage.hasDictionary() ? (DICTIONARIES_DIRECTORY +
                recognitionLanguage.getFileName() +
                _dataFilesExtensions.getDictionariesFileExtension())
                : null
        );
    }

    /**
     * Calls Context.getFilesDir() up to five times and returns the absolute path of the first
     * non-null result; if all five return null it throws BadLicenseException, which stops
     * createInstance.
     */
    public static String getFilesDir(Context context) throws BadLicenseException {
        File workDir;

        for (int i = 0; i < 5; i++) {
            workDir = context.getFilesDir();
            if (workDir != null) {
                return workDir.getAbsolutePath();
            }
        }

        throw new BadLicenseException("Application files directory not accessible");
    }

    public static Engine getInstance() {
        return _instance;
    }

    /**
     * Returns null when the language has no keywords; otherwise, with the default extensions, a
     * file name F gives "bcr/F.akw".
     */
    private String getKeywordsFilePath(final IRecognitionLanguage recognitionLanguage) {
        return (recognitionLanguage.hasKeywords() ? (KEYWORDS_DIRECTORY +
                recognitionLanguage.getFileName() +
                _dataFilesExtensions.getKeywordsFileExtension())
                : null
        );
    }

    /**
     * All six enum constants are mapped, so the IllegalArgumentException below can only be reached
     * by a constant added to RecognitionPatterns without a case here.
     */
    private String getPatternsFilePath(final RecognitionPatterns recognitionPatterns) {
        String patternsFileName = null;

        switch (recognitionPatterns) {
            case EUROPEAN:
                patternsFileName = EUROPEAN_PATTERNS_FILE_NAME;
                break;
            case CJK:
                patternsFileName = CHINESE_JAPANESE_PATTERNS_FILE_NAME;
                break;
            case KOREAN_SPECIFIC:
                patternsFileName = KOREAN_SPECIFIC_PATTERNS_FILE_NAME;
                break;
            case KOREAN_HANJA:
                patternsFileName = KOREAN_HANJA_PATTERNS_FILE_NAME;
                break;
            case MRZ:
                patternsFileName = MRZ_PATTERNS_FILE_NAME;
                break;
            case PASSPORT_RU:
                patternsFileName = PASSPORT_RU_PATTERNS_FILE_NAME;
                break;
        }

        if (patternsFileName == null) {
            throw new IllegalArgumentException();
        }

        return PATTERNS_DIRECTORY + patternsFileName + _dataFilesExtensions.getPatternsFileExtension();
    }

    /**
     * Checks only that the container file exists in the files directory; its content is not read
     * or validated.
     */
    public static boolean hasContainer() {
        String containerFilePath = getContainerFilePath();
        return (new File(containerFilePath).exists());
    }

    /**
     * Any exception raised while building the validator or checking the signature counts as an
     * invalid signature.
     */
    public static boolean isValidSignature(final String xmlToken, final String signature) {
        boolean result;
        try {
            RsaSignatureValidator signatureValidator = new RsaSignatureValidator();
            result = signatureValidator.IsValidSignature(xmlToken, signature);
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /**
     * Native setup of this engine; createInstance calls it once, before the license is loaded.
     */
    private native void initialize(Context context);

    public static void loadNativeLibrary() {
        System.loadLibrary(SHARED_LIBRARY_NAME);
    }

    /**
     * Alternative to loadNativeLibrary() that takes a full path to the library file instead of the
     * library name.
     */
    public static void loadNativeLibrary(String libPath) {
        System.load(libPath);
    }

    /**
     * Returns null when the token text cannot be parsed.
     */
    public static RtrToken parseXmlToken(final String xmlToken) {
        RtrToken result = new RtrToken();
        return result.ParseXmlToken(xmlToken) ? result : null;
    }

    /**
     * Returns null on any exception, when a stored token fails signature validation, or when the
     * data cannot be parsed. A container without a token, such as one written by createContainer,
     * skips the signature check.
     */
    public static RtrContainer readContainer() {
        RtrContainer result = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(getContainerFilePath());
            RtrContainerData data = new RtrContainerData();
            data.ReadContainerData(fileInputStream);

            if ((data.XmlToken != null) && (!isValidSignature(data.XmlToken, data.Signature))) {
                return null;
            }

            result = new RtrContainer();
            if (!result.ParseContainerData(data)) {
                result = null;
            }
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * Overwrites the container file with the given data; returns false on any exception, otherwise
     * true.
     */
    public static boolean writeContainer(RtrContainerData data) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(getContainerFilePath());
            data.WriteContainerData(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @SuppressWarnings("UnusedDeclaration")
    private native void destroyNativeContextInstance();

    /**
     * Opens the file through the data sources and closes it at once; true means some source
     * supplied a stream for this path.
     */
    public boolean dataFileExists(final String dataFilePath) {
        SizedInputStream sizedInputStream = null;

        try {
            sizedInputStream = openDataFile(dataFilePath);
        } catch (IOException reason) {
            sizedInputStream = null;
        } finally {
            if (sizedInputStream != null) {
                try {
                    sizedInputStream.close();
                } catch (IOException ignore) {

                }
            }
        }

        return (sizedInputStream != null);
    }

    /**
     * Registered under the lock so that destroy closes it if the caller has not done so already.
     */
    public BusinessCardFrameMerger getBusinessCardFrameMerger() throws BadLicenseException {
        BusinessCardFrameMerger result = new BusinessCardFrameMerger();
        synchronized (_instanceLock) {
            _recognitionContexts.add(result);
        }
        return result;
    }

    public DataArray getDictionaryData(IRecognitionLanguage recognitionLanguage) throws IOException {
        return getData(getDictionaryFilePath(recognitionLanguage));
    }

    public FullTextFrameMerger getFullTextFrameMerger() throws BadLicenseException {
        FullTextFrameMerger result = new FullTextFrameMerger();
        synchronized (_instanceLock) {
            _recognitionContexts.add(result);
        }
        return result;
    }

    public DataArray getKeywordsData(final RecognitionLanguage recognitionLanguage)
            throws IOException {
        return getData(getKeywordsFilePath(recognitionLanguage));
    }

    /**
     * Starts from every RecognitionLanguage constant and applies the BCR predicate in place
     * through CollectionsAlgorithms.filter, so each call checks the data files again.
     */
    public Set<RecognitionLanguage> getLanguagesAvailableForBcr() {
        Set<RecognitionLanguage> result = EnumSet.allOf(RecognitionLanguage.class);
        CollectionsAlgorithms.filter(_languageAvailabilityForBcrPredicate, result);
        return result;
    }

    public Set<RecognitionLanguage> getLanguagesAvailableForOcr() {
        Set<RecognitionLanguage> result = EnumSet.allOf(RecognitionLanguage.class);
        CollectionsAlgorithms.filter(_languageAvailabilityForOcrPredicate, result);
        return result;
    }

    public License getLicense() {
        return _license;
    }

    public DataArray getPatternsData(final RecognitionPatterns recognitionPatterns)
            throws IOException {
        return getData(getPatternsFilePath(recognitionPatterns));
    }

    public RecognitionData getRecognitionData() {
        return _recognitionData;
    }

    /**
     * The configuration is copied before use. When the new manager has no context it returns null
     * and is not registered; otherwise it is added to _recognitionContexts.
     */
    public RecognitionManager getRecognitionManager(RecognitionConfiguration configuration)
            throws BadLicenseException {
        RecognitionManagerImpl result = new RecognitionManagerImpl(
                new RecognitionConfiguration(configuration));
        if (result.getContext() == null) {
            result = null;
        } else {
            synchronized (_instanceLock) {
                _recognitionContexts.add(result);
            }
        }

        return result;
    }

    /**
     * With the default extensions a name N gives "translation/N.trdic".
     */
    public DataArray getTranslationDictionaryData(final String translationDictionaryName)
            throws IOException {
        return getData(TRANSLATION_DICTIONARIES_DIRECTORY +
                translationDictionaryName +
                _dataFilesExtensions.getTranslationDictionariesFileExtension());
    }

    public boolean isLanguageAvailableForBcr(final RecognitionLanguage recognitionLanguage) {
        return _languageAvailabilityForBcrPredicate.apply(recognitionLanguage);
    }

    public boolean isLanguageAvailableForOcr(final RecognitionLanguage recognitionLanguage) {
        return _languageAvailabilityForOcrPredicate.apply(recognitionLanguage);
    }

    /**
     * Takes a snapshot of the source list under the lock and searches it without the lock; the
     * first source returning a non-null stream wins, so list order sets priority. Exceptions from
     * a single source are swallowed and the next source is tried; if none supplies the file, an
     * IOException with no message is thrown.
     */
    public SizedInputStream openDataFile(final String dataFilePath) throws IOException {
        SizedInputStream sizedInputStream = null;
        final List<DataSource> dataSourceList;

        synchronized (_instanceLock) {
            dataSourceList = _dataSources;
        }

        for (final DataSource dataSource : dataSourceList) {
            try {
                sizedInputStream = dataSource.getSizedInputStream(dataFilePath);
            } catch (Exception exception) {
                // Nothing
            }

            if (sizedInputStream != null) {
                break;
            }
        }

        if (sizedInputStream == null) {
            throw new IOException();
        }

        return sizedInputStream;
    }

    public void removeContextHolder(final RecognitionContextHolder recognitionContextHolder) {
        synchronized (_instanceLock) {
            _recognitionContexts.remove(recognitionContextHolder);
        }
    }

    /**
     * Copies the list so later changes to the caller's list do not reach openDataFile.
     */
    public void setDataSources(final List<DataSource> dataSources) {
        synchronized (_instanceLock) {
            _dataSources = new ArrayList<DataSource>(dataSources);
        }
    }

    /**
     * Loads a patterns file by its base name, for example a name P gives "patterns/P.rom" with
     * default extensions.
     */
    public DataArray getPatternsData(String customPatternsName) throws IOException {
        return getData(PATTERNS_DIRECTORY +
                customPatternsName +
                _dataFilesExtensions.getPatternsFileExtension());
    }

    /**
     * Needs an existing readable container: it keeps that container's identifier and replaces the
     * token, signature, request time and license signature. Returns false when no valid container
     * can be read or writing fails.
     */
    public static boolean writeContainer(final String xmlToken, final String signature,
                                         final String requestTime, final String licenseSignature) {
        try {
            RtrContainer currentContainer = readContainer();
            if (currentContainer == null) {
                return false;
            }

            RtrContainerData data = new RtrContainerData();
            data.ContainerId = currentContainer.ContainerId;
            data.XmlToken = xmlToken;
            data.Signature = signature;
            data.RequestTime = requestTime;
            data.LicenseSignature = licenseSignature;
            FileOutputStream fileOutputStream = new FileOutputStream(getContainerFilePath());
            data.WriteContainerData(fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Creates and returns new instance of {@link FullTextFrameMerger}.
     * It should be used if
     * {@link FullTextFrameMerger#addFrame(com.mitavik.mobile.ocr4.layout.MocrLayout, int)}
     * is to be called.
     *
     * @param rectangle        a region of interest. If specified, only certain part
     *                         of an image should be recognized.
     * @param characterRows    an array of rows with known characters on the document.
     *                         Each character has a rect and a symbol value.
     * @param fields           fields on the document with known location.
     * @param keywords         keywords
     * @param onValidate       the {@link IDataCaptureProfileBuilder.Predicate} interface that is intended
     *                         for validation of a custom pattern
     * @param dictionariesSet  the name of the translation dictionary to use
     * @param dataCaptureDocumentType the type of document being recognized
     * @param recognitionLanguages set of recognition languages whose keywords are loaded
     *                         (for the BCR document type only)
     * @return a new {@link FullTextFrameMerger} instance
     * @throws BadLicenseException  in case of actual license problem
     * @throws IOException          in case of problem reading the translation dictionary
     */
    public FullTextFrameMerger getFullTextFrameMerger(Rect rectangle,
                                                      Collection<MocrCharacter[]> characterRows,
                                                      Collection<Rect> fields,
                                                      String keywords,
                                                      IDataCaptureProfileBuilder.Predicate<String> onValidate,
                                                      String dictionariesSet,
                                                      FullTextFrameMerger.DataCaptureDocumentType dataCaptureDocumentType,
                                                      Set<RecognitionLanguage> recognitionLanguages)
            throws BadLicenseException, IOException {
        // If the constructor throws, nothing is registered; the merger then closes itself in its
        // constructor's catch block.
        FullTextFrameMerger result = new FullTextFrameMerger(
                rectangle,
                characterRows,
                fields,
                keywords,
                onValidate,
                dictionariesSet,
                dataCaptureDocumentType,
                recognitionLanguages);
        synchronized (_instanceLock) {
            _recognitionContexts.add(result);
        }
        return result;
    }
}
