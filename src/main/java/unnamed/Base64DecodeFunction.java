/*
 * Function reference object that lets Base64Decoder's base64Decode be passed around as a Function1
 * from String to byte array.
 */
package unnamed;

public final class Base64DecodeFunction extends FunctionReference
	implements Function1<String, byte[]>
{
	/**
	 * Casts the stored receiver back to Base64Decoder; the receiver is the decoder given to the
	 * constructor.
	 */
	@Override public final byte[] invoke(String encoded)
	{
		Intrinsics.checkParameterIsNotNull(encoded, "p1");
		return Base64Decoder.access$base64Decode((Base64Decoder) this.receiver, encoded);
	}

	public Base64DecodeFunction(Base64Decoder decoder)
	{
		super(1, decoder);
	}

    /**
     * getName, getOwner and getSignature only describe the referenced method for Kotlin
     * reflection.
     */
    @Override
    public final String getName() {
        return "base64Decode";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(Base64Decoder.class);
    }

    @Override
    public final String getSignature() {
        return "base64Decode(Ljava/lang/String;)[B";
    }
}
