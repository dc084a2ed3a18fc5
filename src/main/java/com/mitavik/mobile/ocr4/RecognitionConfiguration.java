package com.mitavik.mobile.ocr4;

import com.mitavik.mobile.ocr4.layout.MocrImageRegion;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/** \brief The RecognitionConfiguration object contains the configuration settings for an engine.
*/
public final class RecognitionConfiguration {
    /**  Specifies a resolution of the input images.
    Pass 0 to use the default resolution. */
 	 public int _imageResolution;
    
    /** \brief Bitmask of ImageProcessingOptions values. */
 	public int _imageProcessingOptions;
    
    /** The recognition mode. FULL by default. */
 	public RecognitionMode _recognitionMode;
    
    /** The mode for the area detection. FMA_Central by default. */
 	public FindMultipleAreasMode _findMode;
    
    /** Specifies a region for the findTextOnPhoto operation. */
 	public MocrImageRegion _findTextCustomSearchRegion;
    
    /// Bitmask of BarcodeType values to be detected.
 	public int _barcodeTypes;
    
    /** Specifies whether the barcode orientation should be detected. True by default. */
 	public boolean _detectBarcodeOrientation;
    
    /** Specifies the default code page, i.e. the one the recognized text will be converted to. The default value is UTF8. */
 	public CodePage _defaultCodePage;
    
    /** Specifies the symbol to be used instead of unrecognized symbols. The default value is '^' */
 	public char _unknownLetter;
    
    /** Specifies the target confidence level for the recognition result. LEVEL3 by default. */
 	public RecognitionConfidenceLevel _confidenceLevel;
    
    /** List of recognition languages */
 	public Set<RecognitionLanguage> _recognitionLanguages;
    
    /** The name of the file containing user-defined patterns. */
 	public String _userPatternsDataFileName;
    
    /** By default, this list is empty. To use user-defined pattern files, specify them in this list. */
 	public UserRecognitionLanguagesSet _userLanguages;
    
    /** MICR mode enabling and disabling flag. */
 	public boolean _isMicrModeEnabled;
    
    /** Language for the MICR mode. */
 	public IRecognitionLanguage _micrLanguage; 
    
    /** Name of the file containing patterns for MICR mode. */
 	public String _micrPatternsDataFileName;

    /** Extended options bitmask for the text search. */
 	public int _findTextExtendedOptions;
    
    /** Vertical European text rotation flags. */
 	public int _europeanVerticalRotation;

	/**
	 * Each constant carries the numeric code page id that getCodePage() passes on, e.g. UTF8 gives
	 * 65001.
	 */
	public enum CodePage {
		/** \brief Cyrillic, Windows-1251 */
		CYRILLIC(1251),
		/** \brief Cyrillic, ISO 8859-5 */
		CYRILLIC_ISO(28595),
		
		/** \brief Latin, Windows-1252 */
		LATIN(1252),
		/** \brief Latin, ISO 8859-1 */
		LATIN_ISO(28591),
		/** \brief Latin 5, ISO 8859-9 */
		LATIN5_ISO(28599),
		/** \brief Latin/US, MS-DOS */
		US_MSDOS(437),
		
		/** \brief Central European, Windows-1250 */
		EASTERN_EUROPEAN(1250),		
		/** \brief Central European, ISO */
		EASTERN_EUROPEAN_ISO(28592),
		
		/** \brief Arabic, Windows-1256 */
		ARABIC(1256),		
		/** \brief Arabic, ISO */
		ARABIC_ISO(28596),
		
		/** \brief Baltic, ISO */
		BALTIC_ISO(28594),
		
		/** \brief Greek, ISO */
		GREEK_ISO(28597),
		/** \brief Turkish, ISO */
		TURKISH_ISO(28593),
		
		/** \brief Hebrew, ISO */
		HEBREW_ISO(28598),
		
		JAPAN_SJIS(932),
		
		UTF8(65001);

		/**
		 * Set once in the constructor, so each constant keeps the same id for its whole life.
		 */
		public final int _codePage;
		CodePage(final int codePage) {
			_codePage = codePage;
		}
		
		/** Obtains the integer value of the code page. */
		public final int getCodePage() {
			return _codePage;
		}
	}
	
	/** Recognition modes */
	public enum RecognitionMode {
		/** Fast recognition. */
		FAST,
		/** Full recognition mode - default mode */
		FULL
	};
	
	/** Specifies the modes for the area detection.
		- FMA_All - take all the zones.
		- FMA_Central - take the central zones only.
		- FMA_OneZone - take only one zone in the photo.
    */
	public enum FindMultipleAreasMode {
		FMA_All,
		FMA_Central,
		FMA_OneZone		
	};
	
    /** Specifies the recognition confidence level. */
	public enum RecognitionConfidenceLevel  {
		LEVEL0,
		LEVEL1,
		LEVEL2,
		LEVEL3,
		LEVEL4
	};
	
	/// Barcode types
	public static final class BarcodeType {
		/** Unrecognized */
		public static final int UNRECOGNIZED		= 0;
		/** Code 39 */
		public static final int CODE39				= 1 << 0;
		/** Interleaved 2 of 5 */
		public static final int INTERLEAVED25		= 1 << 1;
		/** EAN 13 */
		public static final int EAN13				= 1 << 2;
		/** Code128 */
		public static final int CODE128				= 1 << 3;
		/** EAN 8 */
		public static final int EAN8				= 1 << 4;
		/** Codabar */
		public static final int CODABAR				= 1 << 6;
		/** UPCE */
		public static final int UPCE				= 1 << 7;
		/** PDF417 */
		public static final int PDF417				= 1 << 5;
		/** Industrial 2 of 5 */
		public static final int INDUSTRIAL25		= 1 << 8;
        /** IATA 2 of 5 */
		public static final int IATA25				= 1 << 9;
		/** Matrix 2 of 5*/
		public static final int MATRIX25			= 1 << 10; 
		/** Code 93 */
		public static final int CODE93				= 1 << 11;
		/** Postnet */
		public static final int POSTNET				= 1 << 12;
		/** UCC128 */
		public static final int UCC128				= 1 << 13;
		/** Patch */
		public static final int PATCH				= 1 << 14;
		/** Aztec */
		public static final int AZTEC 				= 1 << 15;
		/** Data Matrix */
		public static final int DATAMATRIX 			= 1 << 16;
		/** QRCode */
		public static final int QRCODE 				= 1 << 17;
		/** UPCA */
		public static final int UPCA 				= 1 << 18;
		/** Maxicode */
		public static final int MAXICODE 			= 1 << 19;

		/** EAN and UPC barcodes */
		public static final int ANY1D_WITH_SUPPLEMENT = EAN13 | EAN8 | UPCE | UPCA;

		/** any 1d barcode **/
		public static final int ANY1D = CODE39 | EAN13 | CODE128 | EAN8 | CODABAR | INTERLEAVED25 | UPCE | IATA25 | MATRIX25 | CODE93 | PATCH | UCC128 | UPCA | INDUSTRIAL25 | POSTNET;
		/** any 2d barcode **/
		public static final int SQUARE2D = AZTEC | MAXICODE | QRCODE | DATAMATRIX;
		
	}
	
	/// Image processing options for the recognition engine(s), set by setImageProcessingOptions
	public static final class ImageProcessingOptions	{
    	/** No options are given. */
    	public static final int DEFAULT	= 0;
    	/// Disables deskewing
    	public static final int DISABLE_DESKEW	= 1;
    	/** Enables detection of the page orientation. */
    	public static final int DETECT_PAGE_ORIENTATION	= 2;

    	/** Processes text lines of Chinese/Japanese/Korean form. */
    	public static final int HAS_CJK	= 16;
    	/** Prohibits recognition of vertical CJK text lines. */
    	public static final int PROHIBIT_VERTICAL_CJK_TEXT	= 128;
    	/** European text with some CJK symbols. */
    	public static final int IS_EUROPEAN_WITH_SOME_CJK	= 64;
    	/** Finds all the text within the image. */
    	public static final int FIND_ALL_TEXT	= 32;
   
    	/** MICR mode; added internally when MICR mode is enabled. */
    	public static final int MICR_MODE	= 0x100; 

    	/// Builds words info for the image.
    	public static final int BUILD_WORDS_INFO	= 0x200;
    	/// Uses the old binarization.
    	public static final int USE_OLD_BINARIZATION	= 0x800;
    	/// Builds words info beforehand.
    	public static final int PREBUILD_WORDS_INFO	= 0x400;
    	/// Enables detection of the text color of each text block.
    	public static final int DETECT_TEXT_COLOR	= 0x1000;
    	
    	/** All the flags a user may set; MICR_MODE is excluded. */
    	public static final int USER_FLAGS_MASK = HAS_CJK | PROHIBIT_VERTICAL_CJK_TEXT | DISABLE_DESKEW | DETECT_PAGE_ORIENTATION |
    															IS_EUROPEAN_WITH_SOME_CJK |	FIND_ALL_TEXT | BUILD_WORDS_INFO |
    															USE_OLD_BINARIZATION | PREBUILD_WORDS_INFO | DETECT_TEXT_COLOR;

	} 

	/**
	 * Defaults: resolution 0, FULL mode, central areas, all 1D, PDF417 and square 2D barcodes,
	 * UTF8, '^', LEVEL3, English only, MICR off.
	 */
	public RecognitionConfiguration() {
	 	_imageResolution = 0;
    
		_imageProcessingOptions = ImageProcessingOptions.DEFAULT;
    
	 	_recognitionMode = RecognitionMode.FULL;
    
	 	_findMode = FindMultipleAreasMode.FMA_Central;
	 	_findTextCustomSearchRegion = null; // image region
    
	 	_barcodeTypes = (BarcodeType.ANY1D | BarcodeType.PDF417 | BarcodeType.SQUARE2D);
    
	 	_detectBarcodeOrientation = true;
    
	 	_defaultCodePage = CodePage.UTF8; 
    
	 	_unknownLetter = '^';
    
	 	_confidenceLevel = RecognitionConfidenceLevel.LEVEL3;
    
	 	_recognitionLanguages = EnumSet.of(RecognitionLanguage.English);
    
	 	_userPatternsDataFileName = null;
    
	 	_userLanguages = new UserRecognitionLanguagesSet();
	 	 
	 	_isMicrModeEnabled = false; // MICR initialization
	 	_micrLanguage = null; 
	 	_micrPatternsDataFileName = null;
    
	 	// _europeanVerticalRotation is not set here and so starts at 0.
	 	_findTextExtendedOptions = 0x0;
	}
	
	/** Copy constructor. */
	public RecognitionConfiguration(final RecognitionConfiguration config) {
		_imageResolution = config._imageResolution;
	    
		_imageProcessingOptions = config._imageProcessingOptions;
	    
		_recognitionMode = config._recognitionMode;
		_findMode = config._findMode;
		_europeanVerticalRotation = config._europeanVerticalRotation;
	    
		// The search region is shared by reference, not copied.
		_findTextCustomSearchRegion = config._findTextCustomSearchRegion;
	    
		_barcodeTypes = config._barcodeTypes;
		_detectBarcodeOrientation = config._detectBarcodeOrientation;
	    
		_defaultCodePage = config._defaultCodePage; 
	    
		_unknownLetter = config._unknownLetter;
	    
		_confidenceLevel = config._confidenceLevel;
	    
		// EnumSet.copyOf needs a non-empty set when it is given a plain Collection, but
		// _recognitionLanguages always holds an EnumSet, so an empty one copies fine.
		_recognitionLanguages = EnumSet.copyOf(config._recognitionLanguages);
	    
		_userPatternsDataFileName = config._userPatternsDataFileName;
	    
		// Cloned so that later edits to either configuration's user-language list do not affect
		// the other.
		_userLanguages = (UserRecognitionLanguagesSet) config._userLanguages.clone();

		_isMicrModeEnabled = config._isMicrModeEnabled;
		// The MICR language is shared by reference.
		_micrLanguage = config._micrLanguage; 
		_micrPatternsDataFileName = config._micrPatternsDataFileName;
	
		_findTextExtendedOptions = config._findTextExtendedOptions; 
	}

    /// Getters

    /** Specifies whether only horizontal text lines should be recognized in the image.
    Indicates whether the PROHIBIT_VERTICAL_CJK_TEXT flag is set. */
    public boolean getProhibitVerticalText() { return (_imageProcessingOptions & ImageProcessingOptions.PROHIBIT_VERTICAL_CJK_TEXT) != 0; }
    /** Specifies a map of the image processing options.
    \sa ImageProcessingOptions */
    public int getImageProcessingOptions() { return _imageProcessingOptions; }
    /** Specifies resolution of the images being loaded. */
    public int getImageResolution() { return _imageResolution; }	 

    /** Specifies the recognition mode (normal or fast). */
    public RecognitionMode getRecognitionMode() { return _recognitionMode; }
     
    /** \brief Specifies the mode for the area detection. See FindMultipleAreasMode
    \sa FindMultipleAreasMode */
    public FindMultipleAreasMode getFindMultipleAreasMode() { return _findMode; }
    /** \brief Specifies the vertical European text rotation flags. */
    public int getVerticalEuropeanRotation() { return _europeanVerticalRotation; }

    /** \brief Obtains a region for the findTextOnPhoto operation.
    \sa MocrImageRegion */
    public MocrImageRegion getFindTextCustomSearchRegion() { return _findTextCustomSearchRegion; }

    /** Needed for selection of the required barcode types */
    public int getBarcodeTypes() { return _barcodeTypes; }
    
    /** Is the detection of the barcode orientation enabled? */
    public boolean getDetectBarcodeOrientation() { return _detectBarcodeOrientation; } 
    
    /** Specifies the default code page i.e. the one the recognized text will be converted to. The default value is UTF8. */
    public CodePage getDefaultCodePage() { return _defaultCodePage; }
    
    /** Specifies the symbol to be used instead of unrecognized symbols. The default value is '^' */
    public char getUnknownLetter() { return _unknownLetter; }
    
    /** Specifies the target confidence level for the recognition result. 
    See \ref RecognitionConfidenceLevel.
    */
    public RecognitionConfidenceLevel getRecognitionConfidenceLevel() { return _confidenceLevel; }

    /** \brief Returns a copy of the languages to be used for the text recognition.
    By default, it contains English.
    \sa setRecognitionLanguages
    */
    public Set<RecognitionLanguage> getRecognitionLanguages() {
    	// A copy is returned, so callers cannot change the configuration through the result.
    	return EnumSet.copyOf(_recognitionLanguages);	
    }

    /** Returns the last set name of the file containing user-defined patterns. 
    Returns null by default.
    */
    public String getUserPatternsDataFileName() { return _userPatternsDataFileName; }
    
    /** \brief Returns the current list of user-defined languages. 
    \sa getUserPatternsDataFileName
    \sa setUserRecognitionLanguages 
    */
    public Collection<UserRecognitionLanguage> getUserRecognitionLanguages() { return _userLanguages.getUserRecognitionLanguageCollection(); }
    
    /** Returns the user-defined languages or, if there are none, the built-in ones.
    Throws IllegalStateException if both are set. */
    public Set<IRecognitionLanguage> getAllRecognitionLanguages() {
    	Set<IRecognitionLanguage> l = new HashSet<IRecognitionLanguage>();
    	UserRecognitionLanguagesSet userLanguages = getUserRecognitionLanguagesInternal();
    	// User languages and built-in languages are mutually exclusive; if both are set, this
    	// throws instead of merging them.
    	if (userLanguages.size() > 0) {
    		// The check reads the raw field, so built-in languages still set while MICR mode is on
    		// also trigger the exception.
    		if (_recognitionLanguages.size() != 0)
    			throw new IllegalStateException("Wrong configuration: user-provided languages disable built-in languages.");
    		l.addAll(userLanguages);
    	} else {
    		Set<RecognitionLanguage> currentLanguages = getRecognitionLanguagesInternal();
    		l.addAll(currentLanguages);
    	}
    	return l;
    }
    
    /** Returns the built-in languages in use; none in MICR mode. */
    public Set<RecognitionLanguage> getRecognitionLanguagesInternal() {
    	// In MICR mode the built-in languages are hidden, not cleared, so they come back after
    	// disableMicrMode().
    	if (isMicrModeEnabled()) {
    		Set<RecognitionLanguage> currentLanguages = EnumSet.noneOf(RecognitionLanguage.class);
    		return currentLanguages;
    	}
    	return _recognitionLanguages;
    }
    
	/** Returns the user languages in use; only the MICR language in MICR mode. */
	public UserRecognitionLanguagesSet getUserRecognitionLanguagesInternal() {
    	if (isMicrModeEnabled()) {
    		UserRecognitionLanguagesSet currentLanguages = new UserRecognitionLanguagesSet();
    		// Built fresh on each call from _micrLanguage, which enableMicrMode guarantees is
    		// non-null while the mode is on.
    		currentLanguages.add(new UserRecognitionLanguage(_micrLanguage.getLanguageId(), _micrLanguage.getFileName()));
    		return currentLanguages;
    	}
    	return _userLanguages;
    }
   
    /** Checks whether MICR mode is enabled. */
    public boolean isMicrModeEnabled() {
    	return _isMicrModeEnabled;
    }
    
	/** Returns the image processing options, with MICR_MODE added when MICR mode is enabled. */
	public int getImageProcessingOptionsInternal() {
		int imageProcessingOptions = _imageProcessingOptions;
		
		if (isMicrModeEnabled()) {
			// MICR_MODE is added only here, because setImageProcessingOptions strips it from user
			// input.
			imageProcessingOptions |= ImageProcessingOptions.MICR_MODE;
		}
		return imageProcessingOptions;
	}

    /** Obtains the current user-patterns data file name:
		the MICR one if MICR mode is enabled, the user one otherwise.
    */
	public String getUserPatternsDataFileNameInternal()
	{
		// The MICR file name is used only while the mode is on; it is kept after disableMicrMode
		// but no longer used.
		return isMicrModeEnabled() ? _micrPatternsDataFileName : _userPatternsDataFileName;
	}

	/** 
	Obtains the MICR language.
	*/
    public IRecognitionLanguage getMicrLanguage() {
    	return _micrLanguage;
    }

	/**
	Returns the MICR patterns data file name.
	*/
	public String getMicrPatternsDataFileName() {
    	return _micrPatternsDataFileName;
    }
    
	public int getFindTextExtendedOptions() {
		return _findTextExtendedOptions;
	}
    
    // Setters
 	/** Sets the resolution of the input images; negative values are replaced with 0. */
 	public void setImageResolution(final int imageResolution) {
 	    // Negative values are clamped to 0, the value meaning "default resolution"; for example,
 	    // -5 becomes 0.
 	    _imageResolution = (imageResolution < 0) ? 0 : imageResolution;
 	}
 	
    /** Sets the image processing options; only the flags in USER_FLAGS_MASK are kept.
    \sa ImageProcessingOptions */
 	public void setImageProcessingOptions(final int imageProcessingOptions) {
 		// Unknown bits and MICR_MODE are masked off; for example, 0x101 is stored as 0x001.
 		_imageProcessingOptions = imageProcessingOptions & ImageProcessingOptions.USER_FLAGS_MASK;	
 	}	 

 	/** Sets or clears the PROHIBIT_VERTICAL_CJK_TEXT flag in the image processing options. */
    public void setProhibitVerticalText(boolean prohibitVerticalText) {
    	// Only this single bit changes; all other processing options keep their values.
    	if (prohibitVerticalText)
    		_imageProcessingOptions |= ImageProcessingOptions.PROHIBIT_VERTICAL_CJK_TEXT;
    	else
    		_imageProcessingOptions &= ~ImageProcessingOptions.PROHIBIT_VERTICAL_CJK_TEXT;
    }

    /** Sets the recognition mode. Pass Fast or Full mode
	\sa RecognitionMode */
    public void setRecognitionMode(final RecognitionMode recognitionMode) {
	 	_recognitionMode = recognitionMode;
	}
	 
    /** Sets the required barcode types as a bitmask of BarcodeType values. */
 	public void setBarcodeTypes(final int barcodeTypes) {
	 	_barcodeTypes = barcodeTypes;
	}
    
    /** Sets whether the barcode orientation should be detected. True by default.
	*/
    public void setDetectBarcodeOrientation(final boolean detect) {
    	_detectBarcodeOrientation = detect;
    }
    
    /** Sets the default code page the recognized text will be converted to.*/
    public void setDefaultCodePage(final CodePage codePage) { 
		// Rejected early, since the getters and the engine rely on a non-null code page.
		if( codePage==null ) throw new NullPointerException( "defaultCodePage is null." );
		_defaultCodePage = codePage; 
	}
    
    /** Sets the symbol used for the unrecognized symbols. */
    public void setUnknownLetter(final char letter) { 
    	_unknownLetter = letter; 
    }
    
    /** Specifies the target confidence level for the recognition result. Pass the target confidence level
 	\sa RecognitionConfidenceLevel */
    public void setRecognitionConfidenceLevel(final RecognitionConfidenceLevel level) { 
    	_confidenceLevel = level; 
    }

    /** \brief Sets the languages to be used for the text recognition.
    When set, all previous languages are reset.
    If user languages or the MICR mode are used, recognitionLanguages must be empty.
    */
    public void setRecognitionLanguages(final Set<RecognitionLanguage> recognitionLanguages) {
        if (recognitionLanguages == null) {
        	throw new NullPointerException("recognitionLanguages is null.");
        }

        // An empty input is replaced with EnumSet.noneOf, because EnumSet.copyOf throws on an
        // empty plain Collection.
        if (recognitionLanguages.size() > 0) {
        	_recognitionLanguages = EnumSet.copyOf(recognitionLanguages);
        } else {
        	_recognitionLanguages = EnumSet.noneOf(RecognitionLanguage.class);
        }	
    }
    
    /** \brief Sets the user-defined languages and the patterns data file they come from.
    When set, all previous user-defined languages are reset.
    \param dataFilePath Name of the patterns data file; may be null only if userLanguages is empty.
    \param userLanguages The user-defined languages.
    */
public void setUserRecognitionLanguages(String dataFilePath, Collection<IRecognitionLanguage> userLanguages) throws NullPointerException {
    if (userLanguages == null) {
    	throw new NullPointerException("userLanguages is null.");
    }

    // An empty list with a null file name is allowed; it clears the user languages.
    if (dataFilePath == null && !userLanguages.isEmpty()) {
    	throw new NullPointerException("userPatternsDataFileName is null while userLanguages is not null.");
    }
    
    // The new set is fully built before any field is assigned, so an exception inside the loop
    // leaves the old file name and languages unchanged.
    UserRecognitionLanguagesSet languages = new UserRecognitionLanguagesSet();
    for (IRecognitionLanguage language : userLanguages) {
    	// Each entry is copied into a UserRecognitionLanguage by id and file name, so the caller's
    	// objects are not kept.
    	languages.add(new UserRecognitionLanguage(language.getLanguageId(), language.getFileName()));
    }

    _userPatternsDataFileName = dataFilePath;
    _userLanguages = languages;
};

/**
 * Enables MICR mode. While it is enabled, the MICR language and its patterns file
 * are used instead of all other languages.
 * \param microPatternsDataFilePath Name of the MICR patterns data file.
 * \param microLanguage The MICR language.
 * \exception NullPointerException when microLanguage or microPatternsDataFilePath is null
 */
public void enableMicrMode(String microPatternsDataFilePath, final IRecognitionLanguage microLanguage) throws NullPointerException {				
	if (microLanguage == null) {
		throw new NullPointerException("micrLanguage is null.");
	}

	// Both arguments are checked before any field is set, so a failed call leaves MICR mode as it
	// was.
	if (microPatternsDataFilePath == null) {
		throw new NullPointerException("micrPatternsDataFileName is null.");
	}

	_isMicrModeEnabled = true;
	_micrLanguage = microLanguage;
	_micrPatternsDataFileName = microPatternsDataFilePath;
}

/** Disables MICR mode. The previously set languages are used again. */
public void disableMicrMode() {
	// The patterns file name is not cleared here; it stays readable through
	// getMicrPatternsDataFileName.
	_isMicrModeEnabled = false;
	_micrLanguage = null;
}

public void setFindMultipleAreasMode(final FindMultipleAreasMode findMultipleAreasMode) {
	_findMode = findMultipleAreasMode;
}

/** Sets the vertical European text rotation flags. */
public void setVerticalEuropeanRotation(final int mode) {
	_europeanVerticalRotation= mode;
}

public void setFindTextCustomSearchRegion(final MocrImageRegion findTextCustomSearchRegion) {
	_findTextCustomSearchRegion = findTextCustomSearchRegion;
}	 

public void setFindTextExtendedOptions(int findTextExtendedOptions) {
	_findTextExtendedOptions = findTextExtendedOptions;
}

}
