/*
 * Extracts business-card fields from a bitmap through the OCR engine's recognition manager. The
 * manager is built lazily on the first extraction from the stored settings (languages or custom
 * languages, thread count) and reused by later calls. Each setter that changes a setting calls
 * invalidate, which closes the manager so the next extraction rebuilds it with the new values.
 * Engine warnings and rotation types are mapped onto the client Callback. The recognized card is
 * turned into a DataField tree by the two createDataField overloads. Failures are reported through
 * Callback.onError, and the call then returns null.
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
import com.mitavik.mobile.ocr4.layout.MocrBcrComponent;
import com.mitavik.mobile.ocr4.layout.MocrBcrField;
import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;

import java.util.Collection;
import java.util.HashSet;

public class DataCaptureCoreAPI implements IDataCaptureCoreAPI,
									IDataCaptureCoreAPI.ProcessingSettings, IDataCaptureCoreAPI.ExtendedSettings,
									IDataCaptureCoreAPI.DataCaptureSettings
{
	/**
	 * The first line of a custom language description must end with this suffix, and it is
	 * stripped before the name reaches the configuration.
	 */
	public static final String PATTERN_FILE_EXTENSION = ".rom";

	public DataCaptureCoreAPI( EngineImpl engine )
	{
		this.engine = engine;
		// Engine language mode starts with English only; setRecognitionLanguage replaces this set.
		languages = new HashSet<RecognitionLanguage>( 1 );
		languages.add( RecognitionLanguage.English );
	}

	// Helping method

	private Point[] calculateFieldQuadrangle( Collection<MocrTextLine> textLines )
	{
		// Each text line adds its four rect corners, so 3 lines give 12 points; the manager must
		// already exist, as it does while extractDataFromImage converts results.
		Point[] points = new Point[textLines.size() * 4];
		int i = 0;
		for( MocrTextLine line : textLines ) {
			Point[] rectQuad = RecognitionCoreAPI.rectToQuad( line.getRect() );
			for( int j = 0; j < 4; j++ ) {
				points[i++] = rectQuad[j];
			}
		}
		return recognitionManager.calculateFieldQuadrangle( points );
	}

	/**
	 * Puts a space before every uppercase letter except the first, e.g. "PhoneNumber" gives "Phone
	 * Number" and "URL" gives "U R L".
	 */
	public static String componentIdToName( String id )
	{
		boolean inserted = false;
		StringBuilder name = new StringBuilder( id.length() * 2 );
		for( int i = 0; i < id.length(); i++ ) {
			char c = id.charAt( i );
			if( i > 0 && Character.isUpperCase( c ) ) {
				name.append( ' ' );
				inserted = true;
			}
			name.append( c );
		}
		// When no space was added, the original string instance is returned rather than a copy.
		return inserted ? name.toString() : id;
	}

	private void invalidate()
	{
		// Closing and nulling the manager makes the next extractDataFromImage rebuild it, so any
		// setting change takes effect there.
		if( recognitionManager != null ) {
			recognitionManager.close();
			recognitionManager = null;
		}
	}

	private void setCustomRecognitionLanguages( String languages )
	{
		// Expected shape is a pattern file line and then one "name:id" or "name:id:NoDictionary"
		// line per language, e.g. "x.rom\nA:5\nB:7:NoDictionary".
		String[] lines = languages.split("\\n");
		
		// At least two lines are expected: the first with a pattern file name, the following ones with languages.
		if( lines.length < 2 ) {
			throw new IllegalArgumentException( "Wrong language config: no language selected or rom file presented" ); 
		}
		
		// Pattern file name.
		String patternFilename = lines[0];
		if( !patternFilename.endsWith( PATTERN_FILE_EXTENSION ) ) {
			throw new IllegalArgumentException( "Wrong patterns file name" );
		}
		// "x.rom" becomes "x".
		patternFilename = patternFilename.substring( 0, patternFilename.length() - PATTERN_FILE_EXTENSION.length() );
		
		// Languages.
		HashSet<IRecognitionLanguage> userLanguages_ = new HashSet<IRecognitionLanguage>();
		HashSet<Integer> ids = new HashSet<Integer>();
		for( int i = 1; i < lines.length; i++ ) {
			// Two tokens give a language with its first token; a third token must be exactly
			// "NoDictionary", and then null replaces the first token.
			String[] tokens = lines[i].split(":");
			if( tokens.length < 2 || tokens.length > 3 ) {
				throw new IllegalArgumentException( String.format( "Wrong numbers of tokens in language described in line %d", i ) );
			}
			Integer id;
			try {
				// Non-numeric ids such as "abc" raise NumberFormatException, rethrown with the
				// offending line index.
				id = Integer.valueOf( tokens[1] );
			}
			catch( NumberFormatException e ) {
				throw new IllegalArgumentException( String.format( "Wrong language id described in line %d", i ) );
			}
			boolean withoutDictionary = false;
			if( tokens.length == 3 ) {
				if( tokens[2].equals( "NoDictionary" ) ) {
					withoutDictionary = true;
				}
				else {
					throw new IllegalArgumentException( String.format( "Wrong language description in line %d", i ) );
				}
			}
			// Ids are tracked in their own set because userLanguages_ holds language objects, and
			// the same id may appear only once.
			if( ids.contains( id ) ) {
				throw new IllegalArgumentException( "Duplicate language ids" );
			}
			else {
				ids.add( id );
			}
			userLanguages_.add( new UserRecognitionLanguage( id, withoutDictionary ? null : tokens[0] ) );
		}
		
		// Result.
		userLanguagesPatternFilename = patternFilename;
		userLanguages = userLanguages_;
		invalidate();
	}

	// IDataCaptureCoreAPI

	@Override
	public void close()
	{
		// Only the manager is released; a later extractDataFromImage builds a new one.
		invalidate();
	}

	@Override
	public DataField[] extractDataFromImage( Bitmap image, Callback callback )
	{
		// Pre-checks.
		if( image == null ) {
			throw new IllegalArgumentException("The 'image' argument is null");
		}
		if( callback == null ) {
			throw new IllegalArgumentException("The 'callback' argument is null");
		}
		// Profiles other than "BusinessCards" give null without any callback.
		if( !"BusinessCards".equals( profile ) ) {
			return null;
		}
		
		// Do extract.
		try {
			// A manager that already exists is reused, so the configuration below runs only after
			// construction or an invalidate.
			if( recognitionManager == null ) {
				// Collect configuration.
				RecognitionConfiguration configuration = new RecognitionConfiguration();
				// The class's own setters always set or clear both user fields together; a
				// mismatch throws here and reaches onError through the catch below.
				if( userLanguages != null || userLanguagesPatternFilename != null ) {
					// Enter configuration for user languages
					if( userLanguages != null && userLanguagesPatternFilename != null ) {
						// The engine language set is replaced with an empty one, so only the user
						// languages are configured.
						configuration.setRecognitionLanguages( new HashSet<RecognitionLanguage>() );
						configuration.setUserRecognitionLanguages( userLanguagesPatternFilename, userLanguages );
					}
					else {
						throw new IllegalArgumentException("Arguments 'userLanguages' and 'userPatternsName' must be both null or both not null");
					}
				}
				else {
					// Enter configuration for engine languages.
					configuration.setRecognitionLanguages( languages );
				}
				configuration.setImageResolution( 0 );
				configuration.setImageProcessingOptions( 2 );
				configuration.setRecognitionConfidenceLevel( RecognitionConfiguration.RecognitionConfidenceLevel.LEVEL3 );
				// Create component.
				recognitionManager = engine.instance().getRecognitionManager( configuration );
				// Zero means automatic, e.g. 8 threads on a device reporting 8 processors.
				recognitionManager.setRecognizerThreadsCount( numberOfProcessingThreads > 0 ? numberOfProcessingThreads : Runtime.getRuntime().availableProcessors() );
			}
			// Do recognize.
			RecognitionManager.RecognitionCallback c = new RecognitionManager.RecognitionCallback()
			{
				@Override
				public boolean onRecognitionProgress( int percent, RecognitionManager.RecognitionWarning warning )
				{
					// Convert warning.
					Warning w = null;
					// Warning values not listed leave w null, so the client then receives a null
					// warning.
					switch( warning )
					{
						case SlowRecognition: w = Warning.RecognitionIsSlow; break;
						case ProbablyBadImage: w = Warning.ProbablyLowQualityImage; break;
						case ProbablyWrongLanguages: w = Warning.ProbablyWrongLanguage; break;
						case SureWrongLanguages: w = Warning.WrongLanguage; break;
						case SmallTextSize: w = Warning.TextTooSmall; break;
					}
					// Notify client.
					return callback.onProgress( percent, w );
				}

				@Override
				public void onRotationTypeDetected( RecognitionManager.RotationType rotationType )
				{
					// Calculate rotation angle.
					int angle;
					// The engine's rotation type becomes the counter-clockwise correction angle
					// promised by Callback.onTextOrientationDetected, e.g. CLOCKWISE gives 270.
					switch( rotationType )
					{
						case CLOCKWISE: angle = 270; break;
						case UPSIDE_DOWN: angle = 180; break;
						case COUNTERCLOCKWISE: angle = 90; break;
						default: angle = 0; break;
					}
					// Notify client.
					callback.onTextOrientationDetected( angle );
				}
				
				@Override
				public void onPrebuiltWordsInfoReady( MocrPrebuiltLayoutInfo info ) {
				}
			};
			// Recognition runs synchronously on the calling thread, and the callback above is
			// invoked during it.
			MocrBusinessCard recognizedCard = recognitionManager.recognizeBusinessCard( image, c );
			// Collect result.
			DataField[] result = null;
			// A null card yields a null result without calling onError.
			if( recognizedCard != null ) {
				Collection<MocrBcrField> bcrFields = recognizedCard.getBcrFields();
				result = new DataField[bcrFields.size()];
				int i = 0;
				// Convert each recognized field.
				for( MocrBcrField field : bcrFields ) {
					// The field type string serves as the Id, and its spaced form as the Name.
					String type = field.getType().toString();
					result[i++] = createDataField(
									type, componentIdToName( type ),
									field.getText(),
									field.getComponents(),
									field.getTextLines() );
				}
			}
			return result;
		}
		catch( com.mitavik.mobile.ocr4.BadLicenseException e ) {
			callback.onError( new Engine.LicenseException( e.getMessage() ) );
			return null;
		}
		catch( Exception e ) {
			callback.onError( e );
			return null;
		}
	}

	// IDataCaptureCoreAPI.ProcessingSettings

	@Override
	public int getProcessingThreadsCount()
	{
		return numberOfProcessingThreads;
	}

	@Override
	public void setProcessingThreadsCount( int threadsCount )
	{
		// The allowed range is 0 to 64, where 0 means one thread per available processor.
		if( threadsCount < 0 || threadsCount > 64 ) {
			throw new IllegalArgumentException("EXPECTED threadsCount >= 0 AND threadsCount <= 64");
		}
		// Setting the same count again does not rebuild the manager.
		if( numberOfProcessingThreads != threadsCount ) {
			numberOfProcessingThreads = threadsCount;
			invalidate();
		}
	}

	// IDataCaptureCoreAPI.DataCaptureSettings

	@Override
	public void setProfile( String profile )
	{
		// Only "BusinessCards" is accepted, and it invalidates even when unchanged.
		if( !"BusinessCards".equals( profile ) )
		{
			throw new IllegalArgumentException();
		}
		this.profile = profile;
		invalidate();
	}

	@Override
	public void setRecognitionLanguage( Language... languages )
	{
		HashSet<RecognitionLanguage> ls = RecognitionCoreAPI.createSetOfRecognitionLanguages( languages );
		// Languages that map to an empty set are rejected, and the previous set is kept.
		if( ls.size() == 0 )
		{
			throw new IllegalArgumentException();
		}
		this.languages = ls;
		invalidate();
	}

	// IDataCaptureCoreAPI.ExtendedSettings

	@Override
	public void setNamedProperty( String name, Object value )
	{
		if( name == null ) {
			throw new IllegalArgumentException( "Argument 'name' is null" );
		}
		// The null check above is needed because a switch on a null String throws
		// NullPointerException.
		switch( name ) {
			case "CustomRecognitionLanguages": {
				// Reset user languages.
				if( value == null ) {
					userLanguagesPatternFilename = null;
					userLanguages = null;
					invalidate();
				}
				// Set user languages to given ones.
				else if( value instanceof String ) {
					setCustomRecognitionLanguages( (String) value );
				}
				else {
					throw new IllegalArgumentException( "'Value' argument should be string for 'languages' property" );
				}
			} break;
			default: {
				throw new IllegalArgumentException( "Unknown property name" );
			}
		}
	}

	// Properties

	@Override
	public ProcessingSettings getProcessingSettings()
	{
		// One object implements all three settings interfaces, so every settings view shares its
		// state.
		return this;
	}

	@Override
	public DataCaptureSettings getDataCaptureSettings()
	{
		return this;
	}

	@Override
	public ExtendedSettings getExtendedSettings()
	{
		return this;
	}

	public EngineImpl engine;
	public String profile = "BusinessCards";
	public int numberOfProcessingThreads = 0;
	public RecognitionManager recognitionManager;
	public HashSet<RecognitionLanguage> languages;
	public String userLanguagesPatternFilename;
	public HashSet<IRecognitionLanguage> userLanguages;

	/**
	 * Components become child fields with null components, so nesting stops at one level. A field
	 * with several text lines gets one child per line when it has no components, plus a quadrangle
	 * merged from all its lines. A single-line field is delegated to the overload below. An empty
	 * textLines collection makes iterator().next() throw NoSuchElementException, which
	 * extractDataFromImage reports through onError.
	 */
	public DataField createDataField( String fieldId, String fieldName, String text, Collection<MocrBcrComponent> components, Collection<MocrTextLine> textLines )
	{
		// Create component info.
		DataField[] ci = null;
		if( components != null && components.size() != 0 ) {
			ci = new DataField[components.size()];
			int i = 0;
			for( MocrBcrComponent c : components ) {
				String type = c.getType().toString();
				ci[i++] = createDataField( type, componentIdToName( type ), c.getText(), null, c.getTextLines() );
			}
		}
		// Create field info.
		if( textLines.size() > 1 ) {
			if( ci == null ) {
				ci = new DataField[textLines.size()];
				int i = 0;
				for( MocrTextLine textLine : textLines ) {
					// Per-line children have null Id and Name.
					ci[i++] = createDataField( null, null, textLine, null );
				}
			}
			// Multi-line fields keep the engine's text and carry no character info.
			return new DataField( fieldId, fieldName, text, calculateFieldQuadrangle( textLines ), null, ci );
		}
		else {
			// The single-line path rebuilds the text from the line's characters instead of using
			// the given text.
			return createDataField( fieldId, fieldName, textLines.iterator().next(), ci );
		}
	}

	/**
	 * Builds the text by concatenating each character's Unicode, and gives each character its
	 * rect, that rect as a quadrangle, and its attributes.
	 */
	public DataField createDataField( String fieldId, String fieldName, MocrTextLine textLine, DataField[] components )
	{
		// Collect character info.
		Collection<MocrCharacter> chars = textLine.getCharacters();
		CharInfo[] ci = new CharInfo[chars.size()];
		StringBuilder text = new StringBuilder( chars.size() );
		int i = 0;
		for( MocrCharacter c : chars ) {
			text.append( c.getUnicode() );
			Rect cr = c.getRect();
			ci[i++] = new CharInfo( cr, RecognitionCoreAPI.rectToQuad( cr ), c.getAttributes() );
		}
		// Create field info.
		return new DataField( fieldId, fieldName, text.toString(), RecognitionCoreAPI.rectToQuad( textLine.getRect() ), ci, components );
	}
}
