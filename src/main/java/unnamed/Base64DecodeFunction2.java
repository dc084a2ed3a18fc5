/*
 * Callable object that rejects a null string and then forwards it to
 * TokenStorage.access$fromBase64 on the TokenStorage held as its receiver, returning the bytes it
 * produces. getName, getOwner and getSignature report fixed metadata about that target.
 */
package unnamed;

public final class Base64DecodeFunction2 extends FunctionRefBase implements UnaryFunction<String, byte[]> {
    @Override
    public final byte[] invoke(String p1) {
        NullChecks.checkParameterNotNull(p1, "p1");
        return TokenStorage.access$fromBase64((TokenStorage) this.receiver, p1);
    }

    public Base64DecodeFunction2(TokenStorage tokenStorage) {
        super(1, tokenStorage);
    }

    @Override
    public final String getName() {
        return "base64Decode";
    }

    @Override
    public final KotlinClassRef getOwner() {
        return ReflectionBridge.classOf(TokenStorage.class);
    }

    @Override
    public final String getSignature() {
        return "base64Decode(Ljava/lang/String;)[B";
    }
}
