/*
 * Externalizable carrier that writes a one-byte type tag followed by one of three zone-rule
 * payloads and, on reading, dispatches on that tag. readResolve then hands back the payload
 * itself, so deserialization yields the inner object. It also holds compact encoders for offsets
 * and second counts, in which a marker byte (127 or 255) announces a full-width value that
 * follows. Each reader must consume bytes in exactly the order its writer produced them.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

public final class SerialForm implements Externalizable {
    public static final long serialVersionUID = -8885321777449118786L;
    /**
     * Tag 1, 2 or 3 selects the payload type; it is set by the two-argument constructor or by
     * readExternal.
     */
    public byte type;
    public Object payload;

    /**
     * Public no-argument constructor required by Externalizable; readExternal then fills both
     * fields.
     */
    public SerialForm() {
    }

    public SerialForm(byte paramByte, Object paramObject) {
        this.type = paramByte;
        this.payload = paramObject;
    }

    private Object readResolve() {
        // Java serialization substitutes the payload for this wrapper, so a reader receives the
        // inner object.
        return this.payload;
    }

    public static Object readPayloadOnly(DataInput in) throws IOException, ClassNotFoundException {
        return readPayload(in.readByte(), in);
    }

    public static Object readPayload(byte paramByte, DataInput in) throws IOException, ClassNotFoundException {
        switch (paramByte) {
            case 1:
                return StandardZoneRules.readFrom(in);
            case 2:
                return ZoneOffsetTransition.readFrom(in);
            case 3:
                return ZoneOffsetTransitionRule.readFrom(in);
        }

        // Any tag other than 1 to 3 means the stream does not match writePayload's format.
        throw new StreamCorruptedException("Unknown serialized type");
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.type = in.readByte();
        this.payload = readPayload(this.type, in);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        writePayload(this.type, this.payload, out);
    }

    public static void writePayload(byte type, Object paramObject, DataOutput paramDataOutput) throws IOException {
        paramDataOutput.writeByte(type);
        switch (type) {
            case 1:
                ((StandardZoneRules) paramObject).writeTo(paramDataOutput);
                break;
            case 2:
                ((ZoneOffsetTransition) paramObject).writeTo(paramDataOutput);
                break;
            case 3:
                ((ZoneOffsetTransitionRule) paramObject).writeTo(paramDataOutput);
                break;
            default:
                InvalidClassException localInvalidClassException = new InvalidClassException("Unknown serialized type");

                throw localInvalidClassException;
        }

    }

    // Multiples of 15 minutes fit in one byte; 127 marks a full int that follows
    public static void writeMinutes(ZoneOffset paramZoneOffset, DataOutput paramDataOutput)
            throws IOException {
        int i = paramZoneOffset.getTotalSeconds();
        // Example: 3600 seconds gives 4, written as one byte. 3601 is off the grid, so the output
        // is 127 followed by the int 3601. Negative multiples such as -3600 give -4, stored as a
        // signed byte.
        int j = (i % 900 == 0) ? i / 900 : 127;
        paramDataOutput.writeByte(j);
        if (j == 127)
            paramDataOutput.writeInt(i);
    }

    // Values on a 15-minute grid within range take 3 bytes; otherwise 255 and a full long
    public static void writeSeconds(long paramLong, DataOutput paramDataOutput) throws IOException {
        if ((paramLong >= -4575744000L) && (paramLong < 10413792000L) && (paramLong % 900L == 0L)) {
            // Shift by the lower bound, then divide: 0 gives 5084160, written as bytes 77, 148, 0.
            // The largest in-range value gives at most 254 in the first byte, so 255 stays free as
            // the marker.
            int i = (int) ((paramLong + 4575744000L) / 900L);
            paramDataOutput.writeByte(i >>> 16 & 0xFF);
            paramDataOutput.writeByte(i >>> 8 & 0xFF);
            paramDataOutput.writeByte(i & 0xFF);
        } else {
            paramDataOutput.writeByte(255);
            paramDataOutput.writeLong(paramLong);
        }
    }

    public static ZoneOffset readMinutes(DataInput in) throws IOException {
        // The signed read restores negative offsets written as one byte; 127 means the following
        // int holds the total seconds.
        int i = in.readByte();
        return i == 127 ? ZoneOffset.ofTotalSeconds(in.readInt()) : ZoneOffset.ofTotalSeconds(i * 900);
    }

    public static long readEpochMillis(DataInput in) throws IOException {
        // Masked to 0..255, so the 255 marker and high first bytes are read unsigned.
        int i = in.readByte() & 0xFF;

        if (i == 255) {
            return in.readLong();
        }
        int j = (i << 16) + ((in.readByte() & 0xFF) << 8) + (in.readByte() & 0xFF);
        // Reverses writeSeconds: bytes 77, 148, 0 rebuild 5084160, and 5084160 * 900 - 4575744000
        // = 0. 900L keeps the product in long, since 16655039 * 900 would overflow int.
        return j * 900L - 4575744000L;
    }
}
