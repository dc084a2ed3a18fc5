package com.mitavik.mobile.rtr;

/**
 * Builds a custom data capture profile that takes effect only after checkAndApply succeeds.
 */
public interface IDataCaptureProfileBuilder
{
	// This exception is thrown in case of wrong profile.
	// 	Use 'getMessage' to understand, what is wrong.
	public static final class ProfileCheckException extends RuntimeException
	{
		public ProfileCheckException( String message )
		{
			super( message );
		}

		public ProfileCheckException( Throwable cause )
		{
			super( cause );
		}

		public ProfileCheckException()
		{
			super();
		}
	}

	// Predicate.

	public static interface Predicate<T>
	{
		/**
		 * Returns true when the input is accepted.
		 */
		public boolean test( T input );
	}

	// Fields.

	public interface IFieldBuilder
	{
		//Sets name of the field.
		public IFieldBuilder setName( String name );
		// Sets field regular expression.
		public IFieldBuilder setRegEx( String regex );
		// Sets callback for field text validation.
		// Returns true if field text is valid and false otherwise.
		public IFieldBuilder setOnValidate( Predicate<String> onValidate );
	}

	// Profiles.

	public interface ISchemeBuilder
	{
		// This method sets name of the scheme.
		public ISchemeBuilder setName( String name );
		// This method adds field to the scheme with specified id, all the other values are reset.
		// It is allowed to use this method to rename field.
		//		id	- field id
		public IFieldBuilder addField( String id );
	}

	// This method sets up the recognition language for data capture profile.
	// 		language	- recognition language. 
	public IDataCaptureProfileBuilder setRecognitionLanguage( Language... language );

	// This method registers the schema profile specified with given id.
	//		id			- schema id. 
	public ISchemeBuilder addScheme( String id );

	// This method checks, if profile was properly configured and if it was done, then selects this profile as current.
	//throws  ProfileCheckException if profile was badly configured.
	public void checkAndApply() throws ProfileCheckException;
}
