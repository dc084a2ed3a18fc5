/*
 * Runs recognition on a stream of frames and reports each result through the service's callback.
 * The constructor fixes the scheme and starts with English; configureDataCaptureProfile hands out
 * a builder whose checkAndApply validates the profile and then swaps in new languages and custom
 * schemes. Each Worker loops: it rebuilds its RecognitionManager whenever invalidateCounter has
 * moved, takes the next frame, recognizes a business card or plain text, and posts the fields to
 * the handler. languages and customSchemes are volatile because the profile is set on the caller's
 * thread while workers read it, and both are replaced whole rather than changed in place.
 */
package com.mitavik.mobile.rtr;

import android.content.Context;

import com.mitavik.mobile.ocr4.NV21Image;
import com.mitavik.mobile.ocr4.RecognitionLanguage;
import com.mitavik.mobile.ocr4.RecognitionManager;
import com.mitavik.mobile.ocr4.layout.MocrBcrField;
import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrTextBlock;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Continuous data capture on video frames without the id capture module: the business card
 * scheme ("BusinessCards"), or a custom profile of fields found by regular expressions in the
 * recognized text (scheme null, profile set through {@link #configureDataCaptureProfile()}).
 */
public class DataCaptureService extends RecognitionService
        implements IDataCaptureService, IDataCaptureService.ExtendedSettings
{
	/**
	 * The only scheme name the constructor accepts besides null.
	 */
	public static final String BUSINESS_CARDS_SCHEME = "BusinessCards";

	/** Thrown for a scheme that this service does not know. */
	public static final class BadSchemeException extends Exception
	{
		public BadSchemeException( String message )
		{
			super( message );
		}
	}

	/** A field of a custom scheme. */
	static final class FieldSpec implements IDataCaptureProfileBuilder.IFieldBuilder
	{
		final String id;
		String name;
		Pattern regex;
		/**
		 * Optional; when null, any regex match is taken as it is.
		 */
		IDataCaptureProfileBuilder.Predicate<String> onValidate;

		FieldSpec( String id )
		{
			this.id = id;
			// The name starts as the id until setName changes it.
			this.name = id;
		}

		@Override
		public IDataCaptureProfileBuilder.IFieldBuilder setName( String name )
		{
			this.name = name;
			return this;
		}

		@Override
		public IDataCaptureProfileBuilder.IFieldBuilder setRegEx( String regex )
		{
			// Any compile failure, such as a bad pattern or a null string, comes out as a
			// ProfileCheckException.
			try {
				this.regex = Pattern.compile( regex );
			} catch( RuntimeException e ) {
				throw new IDataCaptureProfileBuilder.ProfileCheckException( e );
			}
			return this;
		}

		@Override
		public IDataCaptureProfileBuilder.IFieldBuilder setOnValidate( IDataCaptureProfileBuilder.Predicate<String> onValidate )
		{
			this.onValidate = onValidate;
			return this;
		}
	}

	/** A custom scheme: its fields in the order they were added. */
	static final class SchemeSpec implements IDataCaptureProfileBuilder.ISchemeBuilder
	{
		final String id;
		String name;
		final List<FieldSpec> fields = new ArrayList<>();

		SchemeSpec( String id )
		{
			this.id = id;
			this.name = id;
		}

		@Override
		public IDataCaptureProfileBuilder.ISchemeBuilder setName( String name )
		{
			this.name = name;
			return this;
		}

		@Override
		public IDataCaptureProfileBuilder.IFieldBuilder addField( String id )
		{
			// Ids are not checked for repeats, so adding the same id twice keeps two fields.
			FieldSpec field = new FieldSpec( id );
			fields.add( field );
			return field;
		}
	}

	public final String scheme;
	public volatile HashSet<RecognitionLanguage> languages;
	public volatile List<SchemeSpec> customSchemes;

	public DataCaptureService( Context context, EngineImpl engine, String scheme, IDataCaptureService.Callback callback )
	        throws BadSchemeException
	{
		super( context, engine, callback );
		// Null means a custom profile, which is set later through the builder.
		if( scheme != null && !BUSINESS_CARDS_SCHEME.equals( scheme ) ) {
			throw new BadSchemeException( "Unknown data capture scheme: " + scheme );
		}
		this.scheme = scheme;
		// A set sized for one entry, since the default holds English alone.
		languages = new HashSet<>( 1 );
		languages.add( RecognitionLanguage.English );
	}

	@Override
	public IDataCaptureService.ExtendedSettings getExtendedSettings()
	{
		return this;
	}

	@Override
	public IDataCaptureProfileBuilder configureDataCaptureProfile()
	{
		// Each builder gathers its own schemes and languages, and nothing reaches the service
		// until checkAndApply passes.
		final Map<String, SchemeSpec> schemes = new LinkedHashMap<>();
		final HashSet<RecognitionLanguage> profileLanguages = new HashSet<>();
		return new IDataCaptureProfileBuilder()
		{
			@Override
			public IDataCaptureProfileBuilder setRecognitionLanguage( Language... language )
			{
				profileLanguages.clear();
				// Each call replaces the earlier choice rather than adding to it.
				profileLanguages.addAll( RecognitionCoreAPI.createSetOfRecognitionLanguages( language ) );
				return this;
			}

			@Override
			public ISchemeBuilder addScheme( String id )
			{
				SchemeSpec spec = new SchemeSpec( id );
				// A repeated id replaces the earlier scheme but keeps its first place, since a
				// LinkedHashMap keeps insertion order when a key is put again.
				schemes.put( id, spec );
				return spec;
			}

			@Override
			public void checkAndApply() throws ProfileCheckException
			{
				// The checks run in this order and stop at the first failure, leaving the applied
				// profile untouched.
				if( scheme != null ) {
					throw new ProfileCheckException( "The service was created for the scheme " + scheme );
				}
				if( profileLanguages.isEmpty() ) {
					throw new ProfileCheckException( "No recognition language" );
				}
				if( schemes.isEmpty() ) {
					throw new ProfileCheckException( "No scheme" );
				}
				for( SchemeSpec spec : schemes.values() ) {
					if( spec.fields.isEmpty() ) {
						throw new ProfileCheckException( "Scheme " + spec.id + " has no field" );
					}
					for( FieldSpec field : spec.fields ) {
						if( field.regex == null ) {
							throw new ProfileCheckException( "Field " + field.id + " has no regular expression" );
						}
					}
				}
				// Both are copied into new collections and published only after every check has
				// passed.
				languages = new HashSet<>( profileLanguages );
				customSchemes = new ArrayList<>( schemes.values() );
				invalidate();
			}
		};
	}

	@Override
	public Worker doCreateWorker( int index )
	{
		return new Worker( index );
	}

	@Override
	public void doInvalidate()
	{
	}

	class Worker extends RecognitionService.Worker
	{
		public Worker( int index )
		{
			super( index );
		}

		@Override
		public void doWork() throws Exception
		{
			RecognitionManager manager = null;
			// -1 together with a null manager forces a manager to be made on the first pass.
			int managerCounter = -1;
			try {
				while( true ) {
					checkIsInterrupted();
					// Workers rebuild their manager whenever invalidateCounter differs from the
					// value taken at the last rebuild.
					if( manager == null || managerCounter != invalidateCounter ) {
						if( manager != null ) {
							// The old manager is closed before the new one is made, so a worker
							// holds only one at a time.
							manager.close();
						}
						managerCounter = invalidateCounter;
						// languages is read only here, so a new language set reaches a worker at
						// its next rebuild.
						manager = createRecognitionManager( languages, null, null, false, 0, 0, false );
					}
					NV21Image image = getNextImage();
					// A fresh callback for each frame, so the warning that is posted belongs to
					// this frame.
					RecognitionCallback progress = new RecognitionCallback();
					if( scheme != null ) {
						MocrBusinessCard card = manager.recognizeBusinessCard( image, progress );
						// The scheme serves as both the id and the name of the result.
						postOnProcessed( new DataScheme( scheme, scheme ), toFields( card ), progress.Warning );
					} else {
						MocrLayout layout = manager.recognizeText( image, progress );
						// Read once into a local, so the whole frame is matched against one
						// profile.
						List<SchemeSpec> schemes = customSchemes;
						if( schemes == null ) {
							// Throwing leaves the loop; the finally block still closes the
							// manager.
							throw new IllegalStateException( "No data capture profile" );
						}
						postCustomMatch( schemes, layout, progress.Warning );
					}
				}
			} finally {
				// Runs on interruption or on any error, so the manager is closed whatever ends the
				// loop.
				if( manager != null ) {
					manager.close();
				}
			}
		}

		private DataField[] toFields( MocrBusinessCard card )
		{
			// No card gives null fields, which postOnProcessed reports as NotReady.
			if( card == null ) {
				return null;
			}
			List<DataField> result = new ArrayList<>();
			for( MocrBcrField field : card.getBcrFields() ) {
				// The type is the enum constant's name, such as "Phone"; it is used as the id and,
				// through componentIdToName, to get the name.
				String type = field.getType().toString();
				result.add( new DataField( type, DataCaptureCoreAPI.componentIdToName( type ), field.getText(), null, null ) );
			}
			return result.toArray( new DataField[0] );
		}

		/** The first scheme that has a match for every one of its fields wins. */
		private void postCustomMatch( List<SchemeSpec> schemes, MocrLayout layout, RecognitionManager.RecognitionWarning warning )
		{
			// Lines are flattened in block order and each is matched alone, so a value split
			// across two lines is never found.
			List<String> lines = new ArrayList<>();
			if( layout != null ) {
				for( MocrTextBlock block : layout.getTextBlocks() ) {
					for( MocrTextLine line : block.getTextLines() ) {
						lines.add( line.getText() );
					}
				}
			}
			for( SchemeSpec spec : schemes ) {
				DataField[] fields = new DataField[spec.fields.size()];
				int found = 0;
				// Fields are tried in order, and the first one with no value stops the scheme:
				// with three fields and the second one missing, found ends at 1, not 3, and the
				// next scheme is tried.
				for( FieldSpec field : spec.fields ) {
					String value = findValue( field, lines );
					if( value == null ) {
						break;
					}
					fields[found++] = new DataField( field.id, field.name, value, null, null );
				}
				if( found == fields.length ) {
					postOnProcessed( new DataScheme( spec.id, spec.name ), fields, warning );
					return;
				}
			}
			// No scheme matched fully; a null result still goes out, so the callback hears about
			// the frame and its warning.
			postOnProcessed( null, null, warning );
		}

		private String findValue( FieldSpec field, List<String> lines )
		{
			for( String line : lines ) {
				Matcher matcher = field.regex.matcher( line );
				// Every match in a line is tried until one passes onValidate; the value is the
				// whole match, not a capture group.
				while( matcher.find() ) {
					String value = matcher.group();
					if( field.onValidate == null || field.onValidate.test( value ) ) {
						return value;
					}
				}
			}
			return null;
		}

		private void postOnProcessed( final DataScheme dataScheme, final DataField[] fields, RecognitionManager.RecognitionWarning warning )
		{
			// Only SmallTextSize maps to TextTooSmall; any other warning is reported as none.
			final Warning warningValue = warning == RecognitionManager.RecognitionWarning.SmallTextSize ? Warning.TextTooSmall : null;
			// Available needs at least one field; a null or empty array gives NotReady.
			final ResultStabilityStatus status = fields == null || fields.length == 0
			        ? ResultStabilityStatus.NotReady : ResultStabilityStatus.Available;
			final IDataCaptureService.Callback dataCallback = (IDataCaptureService.Callback) callback;
			// The callback runs on the handler's thread, not the worker's, with its values fixed
			// before posting.
			handler.post( new Runnable()
			{
				@Override
				public void run()
				{
					dataCallback.onFrameProcessed( dataScheme, fields, status, warningValue );
				}
			} );
		}
	}
}
