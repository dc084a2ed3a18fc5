/*
 * Implements schema operations for a message whose content is only extensions and unknown fields,
 * in the message-set layout. In that layout each item is a group holding a type id and a
 * length-delimited payload. The extension side is used only when hasExtensions is true, so
 * equality, hashing, size and merging otherwise depend on unknown fields alone. writeTo hands
 * every extension to the writer by field number, then the unknown fields. parseFrom decodes a byte
 * range directly, and mergeFromReader drives a CodedReader through mergeExtensionsFrom and
 * parseMessageSetItem.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MessageSchema<T>
  implements MessageSchemaBase<T>
{
  public final Status defaultInstance;
  public final ExtensionSchema<?> extensionSchema;
  public final boolean hasExtensions;
  public final FieldParser<?, ?> unknownFieldsSchema;
  
  public MessageSchema(FieldParser<?, ?> paramFieldParser, ExtensionSchema<?> paramExtensionSchema, Status paramStatus)
  {
    unknownFieldsSchema = paramFieldParser;
    // This flag is decided once here from the default instance, and every other method reads it
    // instead of asking the extension schema again.
    hasExtensions = paramExtensionSchema.hasExtensions(paramStatus);
    extensionSchema = paramExtensionSchema;
    defaultInstance = paramStatus;
  }
  
  public static <T> MessageSchema<T> newSchema(FieldParser<?, ?> paramFieldParser, ExtensionSchema<?> paramExtensionSchema, Status paramStatus) {
      return new MessageSchema<>(paramFieldParser, paramExtensionSchema, paramStatus);
  }
  
  @Override
  public boolean equals(T paramT1, T paramT2) {
    if (!unknownFieldsSchema.getSchema(paramT1).equals(unknownFieldsSchema.getSchema(paramT2)))
      return false;
    if (hasExtensions)
      return extensionSchema.getExtensions(paramT1).equals(extensionSchema.getExtensions(paramT2));
    return true;
  }
  
  @Override
  public int getSerializedSize(T paramT) {
    // The unknown-field part comes from getUnknownFieldsSize, and extensions add their message-set
    // size only when present.
    int i = getUnknownFieldsSize(unknownFieldsSchema, paramT) + 0;
    if (hasExtensions) {
      i = i + extensionSchema.getExtensions(paramT).getMessageSetSerializedSize();
    }
    return i;
  }
  
  @Override
  public int hashCode(T paramT) {
    int i = unknownFieldsSchema.getSchema(paramT).hashCode();
    // The two hashes combine as u * 53 + e; for an unknown-field hash of 2 and an extension hash
    // of 5 this gives 111.
    if (hasExtensions)
      return i * 53 + extensionSchema.getExtensions(paramT).hashCode();
    return i;
  }
  
  public final <UT, UB> void writeUnknownFields(FieldParser<UT, UB> paramFieldParser, T paramT, FieldWriter paramFieldWriter)
    throws IOException
  {
    paramFieldParser.writeGroup(paramFieldParser.getSchema(paramT), paramFieldWriter);
  }
  
  @Override
  public T newInstance() {
    return (T)defaultInstance.newBuilderForType().buildPartial();
  }
  
  @Override
  public void mergeFrom(T paramT1, T paramT2) {
    // Unknown fields are merged always, and extensions only when hasExtensions is set, both
    // through SchemaUtil.
    SchemaUtil.mergeUnknownFields(unknownFieldsSchema, paramT1, paramT2);
    if (hasExtensions)
      SchemaUtil.mergeExtensions(extensionSchema, paramT1, paramT2);
  }
  
  public final <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> void mergeExtensionsFrom(FieldParser<UT, UB> paramFieldParser, ExtensionSchema<ET> paramExtensionSchema, T paramT, CodedReader paramCodedReader, ExtensionRegistryHolder paramExtensionRegistryHolder)
    throws IOException
  {
    // Parsing works on a builder taken from the message. The finally block stores it back even if
    // parsing throws, so unknown fields read before a failure stay on the message.
    UB ub = paramFieldParser.toBuilder(paramT);
    FieldSet<ET> fieldSet = paramExtensionSchema.getMutableExtensions(paramT);
    try
    {
      do
      {
          // A field number of Integer.MAX_VALUE ends the loop as end of input; otherwise a false
          // result from parseMessageSetItem stops it.
          if (paramCodedReader.getFieldNumber() == Integer.MAX_VALUE) {
              return;
          }
      }  while (parseMessageSetItem(paramCodedReader, paramExtensionRegistryHolder, paramExtensionSchema, fieldSet, paramFieldParser, ub));
      return;
    }
    finally {
      paramFieldParser.setBuilder(paramT, ub);
    }
  }
  
  @Override
  public void writeTo(T paramT, FieldWriter paramFieldWriter)
    throws IOException
  {
    Iterator localIterator = extensionSchema.getExtensions(paramT).iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      FieldSet.FieldDescriptor localFieldDescriptor = (FieldSet.FieldDescriptor)localEntry.getKey();
      // Only singular, unpacked message extensions are accepted. Any other descriptor aborts the
      // write with IllegalStateException, possibly after earlier extensions were already written.
      if ((localFieldDescriptor.getLiteJavaType() == WireFormat.JavaType.MESSAGE) && (!localFieldDescriptor.isRepeated()) && (!localFieldDescriptor.isPacked()))
      {
        if ((localEntry instanceof LazyField.LazyFieldEntry)) {
          // A lazy entry is written from its stored bytes via toByteString.
          paramFieldWriter.writeObject(localFieldDescriptor.getNumber(), ((LazyField.LazyFieldEntry)localEntry).getLazyField().toByteString());
        } else {
          paramFieldWriter.writeObject(localFieldDescriptor.getNumber(), localEntry.getValue());
        }
      }
      else {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
    }
    writeUnknownFields(unknownFieldsSchema, paramT, paramFieldWriter);
  }
  
  @Override
  public final boolean isInitialized(T paramT)
  {
    return extensionSchema.getExtensions(paramT).isInitialized();
  }
  
  public final <UT, UB> int getUnknownFieldsSize(FieldParser<UT, UB> paramFieldParser, T paramT)
  {
    return paramFieldParser.hashOf(paramFieldParser.getSchema(paramT));
  }
  
  @Override
  public void parseFrom(T paramT, byte[] paramArrayOfByte, int paramInt1, int paramInt2, CodedInput.DecodeState parama)
    throws IOException
  {
    GeneratedMessage localGeneratedMessage = (GeneratedMessage)paramT;
    // The default UnknownFieldSet is swapped for a fresh instance owned by this message before
    // anything is stored, so the stores below go into the message's own set.
    UnknownFieldSet localUnknownFieldSet = localGeneratedMessage.unknownFields;
    if (localUnknownFieldSet == UnknownFieldSet.getDefaultInstance())
    {
      localUnknownFieldSet = UnknownFieldSet.newInstance();
      localGeneratedMessage.unknownFields = localUnknownFieldSet;
    }
    FieldSet localFieldSet = ((GeneratedMessage.ExtendableMessage)paramT).ensureExtensionsAreMutable();
    // This is set by type-id lookups and by length-delimited tag lookups, and it decides whether
    // an item's payload is parsed or buffered.
    GeneratedMessage.ExtensionInfo localExtension = null;
    while (paramInt1 < paramInt2)
    {
      // Each readVarint32 returns the new offset and leaves the decoded value in parama.intValue.
      // Reads that produce objects leave them in parama.objectValue.
      paramInt1 = CodedInput.readVarint32(paramArrayOfByte, paramInt1, parama);
      int i = parama.intValue;
      if (i == WireFormat.MESSAGE_SET_ITEM_TAG)
      {
        // Message set item: type id and message payload in either order
        int typeId = 0;
        ByteString localByteString = null;
        while (paramInt1 < paramInt2)
        {
          paramInt1 = CodedInput.readVarint32(paramArrayOfByte, paramInt1, parama);
          int j = parama.intValue;
          int k = WireFormat.getTagFieldNumber(j);
          int m = WireFormat.getTagWireType(j);
          if (k == 2)
          {
            if (m == 0)
            {
              paramInt1 = CodedInput.readVarint32(paramArrayOfByte, paramInt1, parama);
              typeId = parama.intValue;
              localExtension = (GeneratedMessage.ExtensionInfo)extensionSchema.findExtensionByNumber(parama.extensionRegistry, defaultInstance, typeId);
              continue;
            }
          }
          else if (k == 3)
          {
            // Before an extension is known, a length-delimited payload is kept as raw bytes. Once
            // one is known, the payload is parsed with that extension's message schema and set on
            // the extension field set.
            if (localExtension == null)
            {
              if (m == 2)
              {
                paramInt1 = CodedInput.readBytes(paramArrayOfByte, paramInt1, parama);
                localByteString = (ByteString)parama.objectValue;
                continue;
              }
            }
            else
            {
              paramInt1 = CodedInput.readMessage(SchemaRegistry.getInstance().getSchema(localExtension.getMessageDefaultInstance().getClass()), paramArrayOfByte, paramInt1, paramInt2, parama);
              localFieldSet.setField(localExtension.descriptor, parama.objectValue);
              continue;
            }
          }
          if (j == WireFormat.MESSAGE_SET_ITEM_END_TAG) {
            break;
          }
          paramInt1 = CodedInput.skipField(j, paramArrayOfByte, paramInt1, paramInt2, parama);
        }
        // Buffered bytes are stored as an unknown length-delimited field numbered by the type id,
        // which is 0 if no type id was read.
        if (localByteString != null) {
          localUnknownFieldSet.storeField(WireFormat.makeTag(typeId, 2), localByteString);
        }
      }
      else
      {
        // Outside an item, only length-delimited fields can be extensions; all other wire types
        // are skipped.
        if (WireFormat.getTagWireType(i) == 2)
        {
          localExtension = (GeneratedMessage.ExtensionInfo)extensionSchema.findExtensionByNumber(parama.extensionRegistry, defaultInstance, WireFormat.getTagFieldNumber(i));
          if (localExtension != null)
          {
            paramInt1 = CodedInput.readMessage(SchemaRegistry.getInstance().getSchema(localExtension.getMessageDefaultInstance().getClass()), paramArrayOfByte, paramInt1, paramInt2, parama);
            localFieldSet.setField(localExtension.descriptor, parama.objectValue);
          }
          else
          {
            paramInt1 = CodedInput.readUnknownField(i, paramArrayOfByte, paramInt1, paramInt2, localUnknownFieldSet, parama);
          }
        }
        else {
          paramInt1 = CodedInput.skipField(i, paramArrayOfByte, paramInt1, paramInt2, parama);
        }
      }
    }
    // The loop must stop exactly at the limit; ending past it is a parse failure.
    if (paramInt1 == paramInt2) {
      return;
    }
    throw InvalidProtocolBufferException.parseFailure();
  }
  
  @Override
  public void mergeFromReader(T paramT, CodedReader paramCodedReader, ExtensionRegistryHolder paramExtensionRegistryHolder)
    throws IOException
  {
    mergeExtensionsFrom(unknownFieldsSchema, extensionSchema, paramT, paramCodedReader, paramExtensionRegistryHolder);
  }
  
  @Override
  public void makeImmutable(T paramT) {
    unknownFieldsSchema.checkMessage(paramT);
    extensionSchema.makeImmutable(paramT);
  }
  
  public final <UT, UB, ET extends FieldSet.FieldDescriptor<ET>> boolean parseMessageSetItem(CodedReader paramCodedReader, ExtensionRegistryHolder paramExtensionRegistryHolder, ExtensionSchema<ET> paramExtensionSchema, FieldSet<ET> paramFieldSet, FieldParser<UT, UB> paramFieldParser, UB paramUB)
      throws IOException
  {
    int i = paramCodedReader.getTag();
    // A tag other than an item start is handled as a single field. A length-delimited one becomes
    // an extension when registered or otherwise goes to parseField, and the rest are skipped. The
    // returned flag tells the caller whether to continue.
    if (i != WireFormat.MESSAGE_SET_ITEM_TAG)
    {
      if (WireFormat.getTagWireType(i) == 2)
      {
        Object localObject = paramExtensionSchema.findExtensionByNumber(paramExtensionRegistryHolder, defaultInstance, WireFormat.getTagFieldNumber(i));
        if (localObject != null)
        {
          paramExtensionSchema.parseLengthPrefixedMessageSetItem(paramCodedReader, localObject, paramExtensionRegistryHolder, paramFieldSet);
          return true;
        }
        return paramFieldParser.parseField(paramUB, paramCodedReader);
      }
      return paramCodedReader.skipField();
    }
    Object localObject = null;
    ByteString localByteString = null;
    int j = 0;
    // Reads the item's fields until input ends or skipField returns false, accepting the type id
    // and the message in either order.
    while (paramCodedReader.getFieldNumber() != Integer.MAX_VALUE)
    {
      int k = paramCodedReader.getTag();
      if (k == WireFormat.MESSAGE_SET_TYPE_ID_TAG)
      {
        j = paramCodedReader.readUInt32();
        localObject = paramExtensionSchema.findExtensionByNumber(paramExtensionRegistryHolder, defaultInstance, j);
      }
      else if (k == WireFormat.MESSAGE_SET_MESSAGE_TAG)
      {
        if (localObject != null)
        {
          paramExtensionSchema.parseLengthPrefixedMessageSetItem(paramCodedReader, localObject, paramExtensionRegistryHolder, paramFieldSet);
        }
        else
        {
          // Without a known extension, the payload is buffered so it can be resolved after the
          // type id arrives.
          localByteString = paramCodedReader.readBytes();
        }
      }
      else if (!paramCodedReader.skipField())
      {
        break;
      }
    }
    // The item must close with its end tag. A buffered payload is then parsed against the
    // extension or, if none is registered, kept through putBytes under the type id.
    if (paramCodedReader.getTag() == WireFormat.MESSAGE_SET_ITEM_END_TAG)
    {
      if (localByteString != null)
      {
        if (localObject != null) {
          paramExtensionSchema.parseMessageSetItem(localByteString, localObject, paramExtensionRegistryHolder, paramFieldSet);
        }
        else {
          paramFieldParser.putBytes(paramUB, j, localByteString);
        }
      }
      return true;
    }
    throw InvalidProtocolBufferException.invalidEndTag();
  }
}
