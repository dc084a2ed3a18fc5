/*
 * Wraps a recognition manager from the ocr4 library behind the rtr recognition and translation
 * interfaces, caching one manager that is built lazily on first use and closed by invalidate
 * whenever a setting that shaped it changes. recognizeText builds a manager configured for
 * recognition from built-in or user languages, the area of interest and the thread count. It runs
 * that manager with a callback that maps warnings and rotation, then copies the layout into
 * TextBlock, TextLine and CharInfo arrays. translate uses the same cached field but builds a
 * translation manager, and managerForTranslation records which kind is cached so each path
 * rebuilds when the other built it. The same object also serves as all three settings views.
 */
package com.mitavik.mobile.rtr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.mitavik.mobile.ocr4.BadLicenseException;
import com.mitavik.mobile.ocr4.IRecognitionLanguage;
import com.mitavik.mobile.ocr4.RecognitionConfiguration;
import com.mitavik.mobile.ocr4.RecognitionLanguage;
import com.mitavik.mobile.ocr4.RecognitionManager;
import com.mitavik.mobile.ocr4.UserRecognitionLanguage;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrImageRegion;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.mitavik.mobile.ocr4.layout.MocrTextBlock;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RecognitionCoreAPI implements IRecognitionCoreAPI, IRecognitionCoreAPI.TextRecognitionSettings, IRecognitionCoreAPI.ProcessingSettings, IRecognitionCoreAPI.ExtendedSettings {
    /**
     * Cached manager shared by recognition and translation; null means the next call to
     * recognizeText or translate builds a new one.
     */
    public RecognitionManager recognitionManager;
    public EngineImpl engine;
    /**
     * Built-in languages for recognition; the constructor starts it as English only, and
     * setRecognitionLanguage replaces it.
     */
    public HashSet<RecognitionLanguage> languages;
    /**
     * Held as a private copy, and checked against the image size only when recognizeText runs.
     */
    public Rect areaOfInterest;
    /**
     * Zero means use the number of available processors when a recognition manager is built.
     */
    public int numberOfProcessingThreads = 0;
    public String translationDictionaryName;
    /**
     * True when the cached manager was built by translate, so recognizeText knows to discard it.
     */
    private boolean managerForTranslation;

    /**
     * Maps each Language to the RecognitionLanguage constant of the same name, except Belarusian,
     * which becomes Byelorussian; valueOf throws IllegalArgumentException for a name with no
     * matching constant, duplicates collapse in the set, and no arguments give an empty set.
     */
    public static HashSet<RecognitionLanguage> createSetOfRecognitionLanguages(Language... demolanguages) {
        final HashSet<RecognitionLanguage> languages = new HashSet<RecognitionLanguage>(demolanguages.length);
        for (Language language: demolanguages) {
            switch (language) {
                case Belarusian:
                    languages.add(RecognitionLanguage.Byelorussian);
                    break;
                default:
                    languages.add(RecognitionLanguage.valueOf(language.name()));
            }
        }
        return languages;
    }

    /**
     * Requires 0 <= left < right <= width and 0 <= top < bottom <= height; for a 100 pixel wide
     * image, left 0 and right 100 pass, right 101 fails, and left equal to right fails as an empty
     * area; a null area means the whole image and is not checked.
     */
    private void checkAreaOfInterest(int width, int height) {
        if (areaOfInterest != null &&
                (areaOfInterest.left < 0 || areaOfInterest.left >= areaOfInterest.right || areaOfInterest.right > width
                || areaOfInterest.top < 0 || areaOfInterest.top >= areaOfInterest.bottom || areaOfInterest.bottom > height)) {
            throw new IllegalArgumentException("Illegal area of interest");
        }
    }

    /**
     * Corners run bottom-left, top-left, top-right, bottom-right in Android coordinates where y
     * grows downward; Rect(10, 20, 30, 40) gives (10,40), (10,20), (30,20), (30,40).
     */
    public static Point[] rectToQuad(Rect r) {
        return new Point[] {
                new Point(r.left, r.bottom),
                new Point(r.left, r.top),
                new Point(r.right, r.top),
                new Point(r.right, r.bottom)
        };
    }

    @Override
    public void close() {
        // Safe to call repeatedly, since the field is cleared after the first close.
        if (recognitionManager != null)
        {
            recognitionManager.close();
            recognitionManager = null;
        }
    }

    /**
     * No manager is created here; the engine's instance supplies one on the first recognition or
     * translation.
     */
    public RecognitionCoreAPI(EngineImpl engine) {
        this.engine = engine;
        languages = new HashSet<RecognitionLanguage>(1);
        languages.add(RecognitionLanguage.English);
    }

    /**
     * Returns one TextBlock per layout block, or null when the layout is null or any exception
     * occurs inside the try, in which case the error goes to callback.onError; null arguments and
     * a bad area of interest are thrown directly because they are checked before the try.
     */
    @Override
    public TextBlock[] recognizeText(Bitmap image, final TextRecognitionCallback callback) {
        if (image == null)
            throw new IllegalArgumentException("The 'image' argument is null");

        if (callback == null)
            throw new IllegalArgumentException("The 'callback' argument is null");

        checkAreaOfInterest(image.getWidth(), image.getHeight());

        try {
            // A manager built by translate lacks the recognition configuration, so it is closed
            // and rebuilt below.
            if (managerForTranslation)
                invalidate();
            if (recognitionManager == null) {
                RecognitionConfiguration configuration = new RecognitionConfiguration();
                // User languages replace the built-in set, and both user fields must be set or
                // both null.
                if (userLanguages == null && userLanguagesPatternFilename == null)
                    configuration.setRecognitionLanguages(languages);
                else {
                    if (userLanguages == null || userLanguagesPatternFilename == null)
                        throw new IllegalArgumentException("Arguments 'userLanguages' and 'userPatternsName' must be both null or both not null");
                    // An empty built-in set is passed so that only the user languages are
                    // recognized.
                    configuration.setRecognitionLanguages(
                            new HashSet<RecognitionLanguage>());
                    configuration.setUserRecognitionLanguages(userLanguagesPatternFilename, userLanguages);
                }
                configuration.setImageResolution(0);
                configuration.setImageProcessingOptions(2);
                configuration.setRecognitionConfidenceLevel(RecognitionConfiguration.RecognitionConfidenceLevel.LEVEL3);

                recognitionManager = engine.instance().getRecognitionManager(configuration);
                managerForTranslation = false;
                // With the default of zero on an eight-processor device, eight recognizer threads
                // are used.
                recognitionManager.setRecognizerThreadsCount(numberOfProcessingThreads > 0 ? numberOfProcessingThreads : Runtime.getRuntime().availableProcessors());
                // The region is rebuilt only with the manager; because setAreaOfInterest
                // invalidates, the region always matches the current area, and a null region means
                // the whole image.
                ArrayList<Rect> regions = new ArrayList<Rect>(1);
                if (areaOfInterest == null) {
                    imageRegion = null;
                } else {
                    regions.add(areaOfInterest);
                    imageRegion = new MocrImageRegion(regions);
                }
            }

            MocrLayout layout;
            RecognitionManager.RecognitionCallback recognitionCallback = new RecognitionManager.RecognitionCallback() {
                @Override
                public boolean onRecognitionProgress(int percent, RecognitionManager.RecognitionWarning warning)
                {
                    Warning warning2;
                    // Warnings with no counterpart reach the callback as null.
                    switch (warning) {
                        case SmallTextSize:
                            warning2 = Warning.TextTooSmall;
                            break;
                        case ProbablyWrongLanguages:
                            warning2 = Warning.ProbablyWrongLanguage;
                            break;
                        case SureWrongLanguages:
                            warning2 = Warning.WrongLanguage;
                            break;
                        case SlowRecognition:
                            warning2 = Warning.RecognitionIsSlow;
                            break;
                        case ProbablyBadImage:
                            warning2 = Warning.ProbablyLowQualityImage;
                            break;
                        default:
                            warning2 = null;
                            break;
                    }

                    // The caller's return value is handed back to the manager unchanged as the
                    // progress result.
                    return callback.onProgress(percent, warning2);
                }

                @Override
                public void onRotationTypeDetected(RecognitionManager.RotationType rotationType) {
                    int detectedRotationType;
                    // Converts the detected rotation to degrees: UPSIDE_DOWN gives 180, CLOCKWISE
                    // 270, COUNTERCLOCKWISE 90, and any other value 0.
                    switch (rotationType) {
                        case UPSIDE_DOWN:
                            detectedRotationType = 180;
                            break;
                        case CLOCKWISE:
                            detectedRotationType = 270;
                            break;
                        case COUNTERCLOCKWISE:
                            detectedRotationType = 90;
                            break;
                        default:
                            detectedRotationType = 0;
                    }
                    callback.onTextOrientationDetected(detectedRotationType);
                }

                // Prebuilt word information is ignored.
                @Override
                public void onPrebuiltWordsInfoReady(MocrPrebuiltLayoutInfo mocrPrebuiltLayoutInfo) {

                }
            };

            layout = recognitionManager.recognizeText(image, imageRegion, recognitionCallback);
            if (layout != null)
            {
                Collection<MocrTextBlock> textBlocks = layout.getTextBlocks();
                // Each array is sized from its collection, and the index advances once per
                // element, so entries follow the collection's iteration order.
                TextBlock[] result = new TextBlock[textBlocks.size()];
                int blockIndex = 0;
                for (MocrTextBlock block : textBlocks)
                {
                    Collection<MocrTextLine> lines = block.getTextLines();
                    TextLine[] resultLines = new TextLine[lines.size()];
                    int lineIndex = 0;
                    for (MocrTextLine line: lines) {
                        Collection<MocrCharacter> characters = line.getCharacters();
                        StringBuilder builder = new StringBuilder(characters.size());
                        CharInfo[] resultChars = new CharInfo[characters.size()];
                        int charIndex = 0;
                        for (MocrCharacter character: characters) {
                            // The line text is the concatenation of its characters, so text
                            // positions line up with the CharInfo entries.
                            builder.append(character.getUnicode());
                            Rect rect = character.getRect();
                            // Each character keeps its own rectangle plus the four-corner quad
                            // derived from it by rectToQuad.
                            resultChars[charIndex] = new CharInfo(character.getColor(), character.getBgColor(), rect, rectToQuad(rect), character.getAttributes());
                            charIndex++;
                        }
                        // The line rectangle comes from the line itself, not from the union of its
                        // characters.
                        final Rect lineRect = line.getRect();
                        resultLines[lineIndex] = new TextLine(builder.toString(), lineRect, rectToQuad(lineRect), resultChars);
                        lineIndex++;
                    }
                    result[blockIndex] = new TextBlock(resultLines);
                    blockIndex++;
                }
                return result;
            }
        } catch (BadLicenseException e) {
            // License failures are wrapped in Engine.LicenseException, and any other exception is
            // passed on as-is; either way the method then returns null.
            callback.onError(new Engine.LicenseException(e.getMessage()));
        } catch (Exception e) {
            callback.onError(e);
        }
        return null;
    }

    /**
     * Region passed to the manager on each recognition, rebuilt together with the manager.
     */
    public MocrImageRegion imageRegion;
    /**
     * These two user-language fields are set together by setCustomRecognitionLanguages and cleared
     * together through setNamedProperty with null.
     */
    public HashSet<IRecognitionLanguage> userLanguages;
    public String userLanguagesPatternFilename;
    public final static String PATTERN_FILE_EXTENSION = ".rom";

    /**
     * Expects a rom file name on the first line, then one name:id or name:id:NoDictionary per
     * line; for example "custom.rom\nFoo:5\nBar:7:NoDictionary" yields pattern file "custom" with
     * languages (5, "Foo") and (7, null), and line numbers in error messages count from the first
     * language line as 1.
     */
    private void setCustomRecognitionLanguages(String languagesString) {
        String[] languagesStrings = languagesString.split("\\n");
        if (languagesStrings.length < 2)
            throw new IllegalArgumentException("Wrong language config: no language selected or rom file presented");

        String romFileName = languagesStrings[0];
        if (!romFileName.endsWith(PATTERN_FILE_EXTENSION))
            throw new IllegalArgumentException("Wrong patterns file name");

        // Strips the extension, so "custom.rom" becomes "custom".
        romFileName = romFileName.substring(0, romFileName.length() - PATTERN_FILE_EXTENSION.length());
        final HashSet<IRecognitionLanguage> languages = new HashSet<IRecognitionLanguage>();
        final Set<Integer> languageIds = new HashSet<Integer>();
        for (int i = 1; i < languagesStrings.length; i++) {
            String[] tokens = languagesStrings[i].split(":");
            // Only two or three colon-separated tokens are accepted: name, id and optional flag.
            if (tokens.length < 2 || tokens.length > 3)
                throw new IllegalArgumentException(String.format("Wrong numbers of tokens in language described in line %d", i));
            int idx;
            try {
                idx = Integer.valueOf(tokens[1]);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException(String.format("Wrong language id described in line %d", i));
            }
            boolean disableDictionary = false;
            if (tokens.length == 3){
                if (tokens[2].equals("NoDictionary"))
                    disableDictionary = true;
                else
                    throw new IllegalArgumentException(String.format("Wrong language description in line %d", i));
            }
            // Ids must be unique across lines, while names are not checked.
            if (languageIds.contains(idx))
                throw new IllegalArgumentException("Duplicate language ids");
            languageIds.add(idx);
            languages.add(new UserRecognitionLanguage(idx, disableDictionary ? null : tokens[0]));
        }
        // Fields are assigned only after every line has parsed, so invalid input throws and leaves
        // the previous user languages in place.
        this.userLanguagesPatternFilename = romFileName;
        this.userLanguages = languages;
        // Forces the next recognizeText to build a manager with the new languages.
        invalidate();
    }


    @Override
    public void setAreaOfInterest(Rect areaOfInterest) {
        // Invalidates only when the area actually changes, so setting an equal rectangle keeps the
        // cached manager; validity is checked later against the image size.
        if ((this.areaOfInterest != null && !this.areaOfInterest.equals(areaOfInterest)) || (this.areaOfInterest == null && areaOfInterest != null)) {
            this.areaOfInterest = areaOfInterest == null ? null : new Rect(areaOfInterest);
            invalidate();
        }
    }

    @Override
    public void setProcessingThreadsCount(int threadsCount) {
        // Accepts 0 through 64, where 0 means one thread per available processor.
        if (threadsCount < 0 || threadsCount > 64)
            throw new IllegalArgumentException("EXPECTED threadsCount >= 0 AND threadsCount <= 64");
        if (numberOfProcessingThreads != threadsCount) {
            numberOfProcessingThreads = threadsCount;
            invalidate();
        }
    }

    @Override
    public int getProcessingThreadsCount() {
        return numberOfProcessingThreads;
    }

    @Override
    public void setRecognitionLanguage(Language... languages) {
        final HashSet<RecognitionLanguage> recognitionLanguages = createSetOfRecognitionLanguages(languages);
        // An empty argument list produces an empty set and is rejected, while any nonempty set
        // always invalidates, even if unchanged.
        if (recognitionLanguages.size() == 0)
            throw new IllegalArgumentException();
        this.languages = recognitionLanguages;
        invalidate();
    }

    /**
     * Closes and drops the cached manager, so the next recognition or translation rebuilds it;
     * with no manager this does nothing.
     */
    public void invalidate() {
        if (recognitionManager != null) {
            recognitionManager.close();
            recognitionManager = null;
        }
    }

    @Override
    public TextRecognitionSettings getTextRecognitionSettings() {
        // All three settings views return this same object, so they share state.
        return this;
    }

    @Override
    public ProcessingSettings getProcessingSettings() {
        return this;
    }

    @Override
    public ExtendedSettings getExtendedSettings() {
        return this;
    }

    @Override
    public void setNamedProperty(String name, Object value) {
        if (name == null)
            throw new IllegalArgumentException("Argument 'name' is null");
        //noinspection SwitchStatementWithTooFewBranches
        switch (name) {
            case "CustomRecognitionLanguages":
                // Clearing with null calls invalidate, so the next recognition uses the built-in
                // languages.
                if (value == null) {
                    userLanguagesPatternFilename = null;
                    userLanguages = null;
                    invalidate();
                } else if (value instanceof String) {
                    setCustomRecognitionLanguages((String) value);
                } else {
                    throw new IllegalArgumentException("'Value' argument should be string for 'languages' property");
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown property name");
        }
    }

    @Override
    public void setTranslationDictionary(String dictionaryName) {
        // Always invalidates, even for the same name, which also discards a cached recognition
        // manager.
        this.translationDictionaryName = dictionaryName;
        invalidate();
    }

    @Override
    public TranslationResult translate(String text) throws Engine.LicenseException, IOException {
        try
        {
            // The recognition and translation paths share one cached manager; whichever call
            // builds it configures it for its own use, and a manager built for the other task is
            // rebuilt.
            if (!managerForTranslation)
                invalidate();
            if (recognitionManager == null) {
                RecognitionConfiguration configuration = new RecognitionConfiguration();
                recognitionManager = engine.instance().getRecognitionManager(configuration);
                managerForTranslation = true;
                recognitionManager.setDictionary(translationDictionaryName);
            }
            RecognitionManager.InternalTranslationResult result = new RecognitionManager.InternalTranslationResult();
            String translation = recognitionManager.translate(text, result);
            int [] resultMapping = null;
            if (result.mapping != null) {
                // The returned mapping is a separate array from the one held in the result object.
                resultMapping = new int[result.mapping.length];
                System.arraycopy(result.mapping, 0, resultMapping, 0, result.mapping.length);
            }
            return new TranslationResult(translation, resultMapping);
        } catch(BadLicenseException e) {
            throw new Engine.LicenseException(e);
        }
    }
}
