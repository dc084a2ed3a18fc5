/*
 * Presents the first byteCount bytes of a Buffer2 as an immutable byte string that reads through
 * the buffer segments' arrays instead of copying them. The directory has two halves of
 * segmentCount entries: cumulative end offsets, then each segment's start position in its array.
 * Indexed reads find their segment by binary search over the first half. Most text and transform
 * operations instead flatten the bytes into one BufferSource through toByteString and delegate to
 * it.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString extends BufferSource {
    /**
     * Arrays shared with the source buffer's segments. This class only reads from them.
     */
    public final transient byte[][] segments;
    /**
     * directory[i] is the logical offset just past segment i; segments of 3, 4 and 2 bytes give 3,
     * 7, 9. directory[n + i] is where segment i's bytes begin inside segments[i].
     */
    public final transient int[] directory;

    /**
     * The first loop only counts the segments that cover byteCount bytes, so both arrays can be
     * sized. The second loop fills them.
     */
    public SegmentedByteString(Buffer2 buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

        int offset = 0;
        int segmentCount = 0;

        Segment segment;
        for (segment = buffer.head; offset < byteCount; segment = segment.next) {
            // An empty segment would use a slot while adding no bytes, so it is treated as a
            // broken invariant.
            if (segment.limit == segment.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += segment.limit - segment.pos;
            ++segmentCount;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;

        for (segment = buffer.head; offset < byteCount; segment = segment.next) {
            this.segments[segmentCount] = segment.data;
            offset += segment.limit - segment.pos;
            // Clamps the last end offset. With byteCount 8 and segments of 3, 4 and 2 bytes, the
            // ends become 3, 7, 8 rather than 3, 7, 9.
            if (offset > byteCount) {
                offset = byteCount;
            }

            this.directory[segmentCount] = offset;
            this.directory[this.segments.length + segmentCount] = segment.pos;
            // The source segment is marked shared because its array is now referenced here as
            // well.
            segment.shared = true;
            ++segmentCount;
        }

    }

    /**
     * Java serialization replaces this object with a flattened BufferSource, so the transient
     * arrays are never written out.
     */
    private Object writeReplace() {
        return this.toByteString();
    }

    /**
     * a, b, c, d, f and h each flatten all bytes with toByteString and call the same method there,
     * copying the content on every call.
     */
    @Override
    public String a() {
        return this.toByteString().a();
    }

    @Override
    public String b() {
        return this.toByteString().b();
    }

    @Override
    public BufferSource c() {
        return this.toByteString().c();
    }

    @Override
    public BufferSource d() {
        return this.toByteString().d();
    }

    @Override
    public boolean rangeEquals(int fromIndex, BufferSource other, int otherOffset, int byteCount) {
        // Rejects negative starts and ranges past the end. It then walks segment by segment,
        // comparing at most the bytes left in the current segment each time.
        if (fromIndex >= 0 && fromIndex <= this.size() - byteCount) {
            int s = segmentIndex(fromIndex);

            int offset;
            for (offset = fromIndex; byteCount > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                // This reduces to directory[s] - offset, capped by byteCount. With ends 3 and 7
                // and offset 4, at most 3 bytes come from segment 1.
                int limit = Math.min(byteCount, segmentOffset + (this.directory[s] - segmentOffset) - offset);
                int segmentPos = this.directory[this.segments.length + s];
                // The array index is the distance into the segment plus that segment's start
                // position.
                if (!other.rangeEquals(otherOffset, this.segments[s], offset - segmentOffset + segmentPos, limit)) {
                    return false;
                }

                offset += limit;
                otherOffset += limit;
                byteCount -= limit;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int size() {
        // The last end offset is the total length.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any BufferSource with the same size and bytes, including its own flattened
        // copy, as checked through rangeEquals.
        return other == this ? true : (other instanceof BufferSource ? ((BufferSource) other).size() == this.size() && this.rangeEquals(0, (BufferSource) other, 0, this.size()) : false);
    }

    @Override
    public BufferSource f() {
        return this.toByteString().f();
    }

    @Override
    public void write(Buffer2 buffer) {
        // Appends a Segment over each shared array to the buffer's circular list without copying
        // bytes. Each new segment's length is the difference between consecutive end offsets.
        int s = this.segments.length;
        int i = 0;
        int segmentOffset = 0;

        while (i < s) {
            int segmentPos = this.directory[s + i];
            int nextSegmentOffset = this.directory[i];
            Segment segment = new Segment(this.segments[i], segmentPos, segmentPos + nextSegmentOffset - segmentOffset, true, false);
            // An empty buffer gets the first segment as a one-element ring linked to itself. Later
            // segments go after the tail, head.prev.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.insertAfter(segment);
            }

            ++i;
            segmentOffset = nextSegmentOffset;
        }

        // After the loop, segmentOffset holds the last end offset, which is the total byte count.
        buffer.size += (long) segmentOffset;
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int s = this.segments.length;
        int i = 0;

        for (int segmentOffset = 0; segmentOffset < s; ++segmentOffset) {
            int segmentPos = this.directory[s + segmentOffset];
            int nextSegmentOffset = this.directory[segmentOffset];
            // i is the logical offset reached so far, so each copy length is this segment's end
            // offset minus i.
            System.arraycopy(this.segments[segmentOffset], segmentPos, result, i, nextSegmentOffset - i);
            i = nextSegmentOffset;
        }

        return result;
    }

    @Override
    public String h() {
        return this.toByteString().h();
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Content that hashes to 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        } else {
            // Starts at 1 and multiplies by 31 before adding each signed byte, the same as hashing
            // one flat array. Bytes 1, 2 give (31 + 1) * 31 + 2 = 994.
            result = 1;
            int s = this.segments.length;
            int i = 0;

            for (int segmentOffset = 0; segmentOffset < s; ++segmentOffset) {
                byte[] segment = this.segments[segmentOffset];
                int segmentPos = this.directory[s + segmentOffset];
                int nextSegmentOffset = this.directory[segmentOffset];
                int end = segmentPos + (nextSegmentOffset - i);

                for (int j = segmentPos; j < end; ++j) {
                    result = 31 * result + segment[j];
                }

                i = nextSegmentOffset;
            }

            this.hashCode = result;
            return result;
        }
    }

    public final BufferSource toByteString() {
        return new BufferSource(this.toByteArray());
    }

    @Override
    public boolean rangeEquals(int fromIndex, byte[] other, int otherOffset, int byteCount) {
        // Unlike the BufferSource overload, this one also requires the range to lie inside the
        // other array.
        if (fromIndex >= 0 && fromIndex <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int s = segmentIndex(fromIndex);

            int offset;
            for (offset = fromIndex; byteCount > 0; ++s) {
                int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
                int limit = Math.min(byteCount, segmentOffset + (this.directory[s] - segmentOffset) - offset);
                int segmentPos = this.directory[this.segments.length + s];
                if (!Util.arrayRangeEquals(this.segments[s], offset - segmentOffset + segmentPos, other, otherOffset, limit)) {
                    return false;
                }

                offset += limit;
                otherOffset += limit;
                byteCount -= limit;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return this.toByteString().toString();
    }

    @Override
    public BufferSource substring(int beginIndex, int endIndex) {
        return this.toByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segment = segmentIndex(pos);
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        // With ends 3 and 7 and pos 5, segment 1 starts at logical 3, so the byte read is 2 past
        // that segment's start position.
        return this.segments[segment][pos - segmentOffset + segmentPos];
    }

    public final int segmentIndex(int pos) {
        // Searching for pos + 1 among the end offsets finds the first segment whose end exceeds
        // pos. A miss returns ~insertionPoint, which ~i decodes. With ends 3, 7, 9: pos 2 finds 3
        // at index 0, and pos 3 looks for 4, which would be inserted at 1.
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
