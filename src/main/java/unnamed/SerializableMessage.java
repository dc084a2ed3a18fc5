/*
 * Contract for a message that can report its serialized size and write itself to a Jna output, a
 * byte array or a Dna, and can hand out a parser and builders. A Builder makes messages via build
 * or buildPartial and merges another message in.
 */
package unnamed;

import java.io.IOException;

public interface SerializableMessage extends xoa {

    interface Builder extends xoa, Cloneable {
        SerializableMessage build();

        SerializableMessage buildPartial();

        Builder mergeFrom(SerializableMessage message);
    }

    Goa<? extends SerializableMessage> getParserForType();

    int getSerializedSize();

    Builder newBuilderForType();

    Builder toBuilder();

    byte[] toByteArray();

    Dna toByteString();

    void writeTo(Jna codedOutput) throws IOException;
}
