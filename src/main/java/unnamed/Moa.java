/*
 * Holds a woa, an encoded string and an object array, and decodes a flag integer from the string's
 * leading chars once, at construction. Bit 0 of the flags selects PROTO2 over PROTO3 in for_, and
 * bit 1 drives do__2.
 */
package unnamed;

public final class Moa implements uoa {
    public final woa a;
    public final String b;
    public final Object[] c;
    public final int d;

    public final Object[] a() {
        return this.c;
    }

    public final String b() {
        return this.b;
    }

    @Override
    public boolean do__2() {
        return (this.d & 2) == 2;
    }

    public Moa(woa messageInfo, String encodedInfo, Object[] objects) {
        this.a = messageInfo;
        this.b = encodedInfo;
        this.c = objects;
        // encodedInfo must be non-empty, or charAt(0) throws. Example: a first char with value 3
        // gives d = 3, so for_ returns PROTO2 and do__2 returns true.
        char first = encodedInfo.charAt(0);
        int value = 0;
        // the flags are stored in 13-bit chunks; chars at or above \ud800 mean more chunks follow
        if (first >= '\ud800') {
            value = first & 8191;
            int shift = 13;
            int index = 1;

            char next;
            while((next = encodedInfo.charAt(index++)) >= '\ud800') {
                value |= (next & 8191) << shift;
                shift += 13;
            }

            // The closing char is added without masking. Example: chars 0xD801 then 2 give 0x1801
            // | (2 << 13) = 0x5801. A string that ends while still inside a chunk run throws
            // StringIndexOutOfBoundsException.
            value |= next << shift;
        } else {
            value = first;
        }

        this.d = value;
    }

    @Override
    public Ioa for_() {
        Ioa syntax = (this.d & 1) == 1 ? Ioa.PROTO2 : Ioa.PROTO3;
        return syntax;
    }

    @Override
    public woa if__2() {
        return this.a;
    }
}
