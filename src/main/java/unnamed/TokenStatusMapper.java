package unnamed;

public final class TokenStatusMapper<T, R> implements Function {
    public static final
    TokenStatusMapper INSTANCE;

    public final AccountAuthenticator.LoginResult apply(String token) {
        jBa.byte_(token, "token");
        // A stored (non-blank) token maps to LoginIdle, signed in; a blank one to LoginStarted.
        return (GCa.super_(token) ^ true) ? AccountAuthenticator.LoginResult.LoginIdle.INSTANCE : AccountAuthenticator.LoginResult.LoginStarted.INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return apply((String) o);
    }

    static {
        TokenStatusMapper mapper = new TokenStatusMapper();
        INSTANCE = mapper;
    }
}
