/*
 * KeyManager that also records a second protobuf message class, publicKeyClass, and passes the key
 * class and factories to the superclass unchanged.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public abstract class AsymmetricKeyTemplate<KeyProtoT extends MessageLite, PublicKeyProtoT extends MessageLite>
  extends KeyManager<KeyProtoT>
{
  public final Class<PublicKeyProtoT> publicKeyClass;
  
  @SafeVarargs
  public AsymmetricKeyTemplate(Class<KeyProtoT> keyClass, Class<PublicKeyProtoT> publicKeyClass, KeyManager.PrimitiveFactory<?, KeyProtoT> ... keyFactories)
  {
    super(keyClass, keyFactories);
    this.publicKeyClass = publicKeyClass;
  }
}
