/*
 * Abstract reader and writer of raw tag-value fields in the protocol-buffer wire format.
 * Subclasses supply the builder type B, the finished type T and how each kind of value is stored.
 * mergeFrom and parseField drive decoding: mergeFrom reads tags until the reader's stop value or
 * an end-group tag, and parseField turns each tag's wire type into the matching put call,
 * recursing for groups.
 */
package unnamed;

import java.io.IOException;

public abstract class FieldParser<T, B> {
    public abstract void checkMessage(Object message);

    public abstract T getSchema(Object message);

    public abstract B newMessage();

    public abstract boolean skipField(CodedReader reader);

    public abstract B toBuilder(Object message);

    public abstract T buildMessage(B builder);

    public abstract T mergeValues(T first, T second);

    public abstract void writeGroup(T fields, CodedWriter writer) throws IOException;

    public final void mergeFrom(B message, CodedReader reader) throws IOException {
        // readFieldNumber must run first, because parseField reads the tag it leaves behind in
        // getTag. Integer.MAX_VALUE from it stops the loop, and so does parseField returning false
        // on an end-group tag.
        while (reader.readFieldNumber() != Integer.MAX_VALUE && parseField(message, reader)) {
        }
    }

    public abstract int sizeOf(T fields);

    public abstract void putFixed32(B builder, int fieldNumber, int value);

    public abstract void putVarint64(B builder, int fieldNumber, long value);

    public abstract void setBuilder(Object message, B builder);

    public abstract void setField(Object message, T fields);

    public abstract void writeMessageField(T fields, CodedWriter writer) throws IOException;

    public abstract int hashOf(T fields);

    public abstract void putBytes(B builder, int fieldNumber, ByteString value);

    public abstract void putFixed64(B builder, int fieldNumber, long value);

    public abstract void putMessage(B builder, int fieldNumber, T value);

    public final boolean parseField(B message, CodedReader reader) throws IOException {
        int tag = reader.getTag();
        int fieldNumber = Protocol.getFieldNumber(tag);
        // Wire types 0, 1, 2 and 5 each store one scalar or byte value; any type outside 0 to 5
        // throws invalidWireType.
        switch (Protocol.getWireType(tag)) {
            case 0:
                putVarint64(message, fieldNumber, reader.readInt64());
                return true;
            case 1:
                putFixed64(message, fieldNumber, reader.readFixed64());
                return true;
            case 2:
                putBytes(message, fieldNumber, reader.readBytes());
                return true;
            case 3:
                B group = newMessage();
                // The expected closing tag pairs this group's field number with wire type 4. A
                // nested group that ends on another field's end tag throws invalidEndTag instead
                // of being stored.
                int makeTag = Protocol.makeTag(fieldNumber, 4);
                mergeFrom(group, reader);
                if (makeTag == reader.getTag()) {
                    putMessage(message, fieldNumber, buildMessage(group));
                    return true;
                }
                throw InvalidProtocolBufferException.invalidEndTag();
            case 4:
                // An end-group tag ends the enclosing mergeFrom loop, and the caller of that loop
                // then checks the tag.
                return false;
            case 5:
                putFixed32(message, fieldNumber, reader.readFixed32());
                return true;
            default:
                throw InvalidProtocolBufferException.invalidWireType();
        }
    }
}
