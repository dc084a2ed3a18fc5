/*
 * Maps a signed-in flag to whether the user is signed in with a valid session.
 */
package unnamed;

public final class SignedInMapper<T, R> implements ThrowingFunction {
    public final AuthManager auth;

    public final boolean mapSignedIn( Boolean isSignedIn ) {
        Intrinsics.checkParameterIsNotNull(isSignedIn, "isSignedIn");
        // False short-circuits without touching the session; true returns the session's isValid
        // result.
        return isSignedIn? AuthManager.getSession(auth).isValid() : false;
    }

    public SignedInMapper( AuthManager auth ) {
        this.auth = auth;
    }

    @Override public Object apply( Object it ) {
        return mapSignedIn( (Boolean)it );
    }

}
