/*
 * Adapts UnknownFieldStore to the FieldParser hooks: each message keeps its store in the
 * unknownFields field of GeneratedMessageBase, entries are added under a tag made from the field
 * number and a protobuf wire type, and stores are merged, frozen, written and sized by delegating
 * to UnknownFieldStore. toBuilder swaps the shared default store for a fresh one before anything
 * is added, and checkMessage or buildMessage later make a store immutable.
 */
package unnamed;

import java.io.IOException;

public class UnknownFieldStoreSchema extends FieldParser {
  
    @Override
    public boolean skipField(CodedReader reader) {
        // Reports that no field was skipped and reads nothing from the reader.
        return false;
    }

    @Override
    public Object mergeValues(Object destination, Object value1) {
       return mergeFields((UnknownFieldStore) destination, (UnknownFieldStore) value1);
    }

    @Override
    public void setField(Object object, Object builder) {
        setUnknownFields(object, (UnknownFieldStore)builder);
    }

    @Override
    public Object buildMessage(Object object) {
        // Freezes the store in place and returns that same object.
        return freeze((UnknownFieldStore) object);
    }

    @Override
    public void setBuilder(Object object, Object builder) {
       setUnknownFieldsFromBuilder(object, (UnknownFieldStore)builder);
    }

    @Override
    public int hashOf(Object unknowns) {
        return getSerializedSize((UnknownFieldStore) unknowns);
    }

    @Override
    public void putVarint32(Object object, int fieldNumber, int value) {
        addFixed32((UnknownFieldStore) object, fieldNumber, value);
    }

    @Override
    public void writeGroup(Object unknowns, CodedWriter writer) throws IOException {
        // Writes every stored entry through the writer; an IOException propagates.
        writeTo((UnknownFieldStore)unknowns, writer);
    }

    @Override
    public UnknownFieldStore toBuilder(Object object) {
        // The returned store is the one attached to the message, so entries added to it land on
        // the message directly.
        UnknownFieldStore builder = getSchema(object);
        // Replace the shared default instance with a fresh one.
        if (builder == UnknownFieldStore.getDefaultInstance()) {
            builder = UnknownFieldStore.newInstance();
            // Attaching the fresh store means the next getSchema call on this message returns it
            // and not the default.
            setUnknownFields(object, builder);
        }
        return builder;
    }

  @Override
        public void writeMessageField(Object unknowns, CodedWriter writer) throws IOException {
          mergeFrom((UnknownFieldStore) unknowns, writer);
        }

        @Override
        public UnknownFieldStore getSchema(Object object) {
      // Throws ClassCastException for any object that is not a GeneratedMessageBase.
      return ((GeneratedMessageBase) object).unknownFields;
        }

    @Override
    public void checkMessage(Object object) {
      // Freezes the store attached to the message, whichever store that is, including the shared
      // default.
      getSchema(object).makeImmutable();
    }

    @Override
    public void putBytes(Object object, int fieldNumber, ByteData value) {
        addLengthDelimited((UnknownFieldStore) object, fieldNumber, value);
    }

   @Override
    public void putFixed64(Object object, int fieldNumber, long value) {
        addFixed64((UnknownFieldStore)object, fieldNumber, value);
    }

    @Override
    public UnknownFieldStore newMessage() {
        // Each call gives a new mutable store, never the shared default.
        return UnknownFieldStore.newInstance();
    }

    @Override
    public void putVarint64(Object object, int fieldNumber, long value) {
        addVarint((UnknownFieldStore)object, fieldNumber, value);
    }

    @Override
    public void putMessage(Object object, int fieldNumber, Object value) {
       addGroup((UnknownFieldStore) object, fieldNumber, (UnknownFieldStore)value);
    }

    @Override
    public int sizeOf(Object object) {
        return getSerializedSizeLite((UnknownFieldStore) object);
    }

    public UnknownFieldStore freeze(UnknownFieldStore unknowns) {
        unknowns.makeImmutable();
        return unknowns;
    }

    public void setUnknownFields(Object object, UnknownFieldStore unknowns) {
        ((GeneratedMessageBase) object).unknownFields = unknowns;
    }

    public void setUnknownFieldsFromBuilder(Object object, UnknownFieldStore unknowns) {
        // Builder and message use the same field here, so this is the same as setUnknownFields.
        setUnknownFields(object, unknowns);
    }
    
    public UnknownFieldStore mergeFields(UnknownFieldStore destination, UnknownFieldStore source) {
        // An empty source, equal to the default instance, returns the destination object itself;
        // otherwise UnknownFieldStore.merge builds the result.
        return source.equals(UnknownFieldStore.getDefaultInstance())
                ? destination
                : UnknownFieldStore.merge(destination, source);
    }
    
    
    
   public void addVarint(UnknownFieldStore unknowns, int fieldNumber, long value) {
        // Wire type 0 is the protobuf varint type.
        unknowns.addField(Protocol.makeTag(fieldNumber, 0), value);
    }

    public void addFixed32(UnknownFieldStore unknowns, int fieldNumber, int value) {
        // Wire type 5 is the protobuf fixed 32-bit type.
        unknowns.addField(Protocol.makeTag(fieldNumber, 5), value);
    }

    public void addFixed64(UnknownFieldStore unknowns, int fieldNumber, long value) {
        // Wire type 1 is the protobuf fixed 64-bit type.
        unknowns.addField(Protocol.makeTag(fieldNumber, 1), value);
    }

    public void addLengthDelimited(
            UnknownFieldStore unknowns, int fieldNumber, ByteData value) {
        // Wire type 2 is the protobuf length-delimited type.
        unknowns.addField(Protocol.makeTag(fieldNumber, 2), value);
    }

    public void addGroup(UnknownFieldStore unknowns, int fieldNumber, UnknownFieldStore subFieldSet) {
        // Wire type 3 is the protobuf start-group type; the nested store is stored as the value.
        unknowns.addField(Protocol.makeTag(fieldNumber, 3), subFieldSet);
    }

    public void mergeFrom(UnknownFieldStore builder, CodedWriter writer) throws IOException {
        builder.mergeFrom(writer);
    }

    public void writeTo(UnknownFieldStore unknowns, CodedWriter writer) throws IOException {
        unknowns.writeTo(writer);
    }

    public int getSerializedSizeLite(UnknownFieldStore unknowns) {
        // Used by sizeOf; getSerializedSize below is the other size query UnknownFieldStore
        // offers.
        return unknowns.getSerializedSizeLite();
    }

    public int getSerializedSize(UnknownFieldStore unknowns){
        return unknowns.getSerializedSize();
    }
}
