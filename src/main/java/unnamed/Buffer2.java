/*
 * Stores bytes in a circular doubly linked list of segments of up to 8192 bytes each, holding
 * readable bytes from pos to limit. Writes fill head.prev, the tail, and append new segments from
 * SegmentPool. Reads consume from head and recycle segments that become empty. writeSegment moves
 * whole segments between buffers instead of copying bytes, while copyTo and clone add shared
 * copies of segments. Every operation keeps size equal to the sum of limit minus pos over all
 * segments.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Bytes held in a circular list of pooled segments; what is written at the tail is read from the
 * head.
 */
public final class Buffer2 implements BufferedSource, BufferSink, Sink, Cloneable {
    /**
     * This is null when the buffer holds no segments. Otherwise head.prev is the tail, which
     * receives writes.
     */
    public Segment head;
    /**
     * Each method that moves pos or limit, or adds or removes segments, updates this total to
     * match.
     */
    public long size;

    public long size() {
        return size;
    }

    @Override
    public Buffer2 buffer() {
        return this;
    }

    @Override
    public Buffer2 getBuffer() {
        return this;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    /** Nothing to emit: the bytes are already here. */
    @Override
    public Buffer2 emitCompleteSegments() {
        return this;
    }

    public OutputStream outputStream() {
        return new SinkOutputStream(this);
    }

    @Override
    public InputStream inputStream() {
        return new BufferInputStream(this);
    }

    /** The bytes in full segments, which a buffered sink can pass on without waiting for more. */
    public long completeSegmentByteCount() {
        // For example, with 10000 bytes where the tail is owned and holds 1808, the result is
        // 8192. The partly filled tail is held back because more bytes can still be appended to
        // it.
        long result = size;
        if (result == 0) return 0;
        Segment tail = head.prev;
        // A full tail, or one it may not write into, counts as complete.
        if (tail.limit < 8192 && tail.owner) {
            result -= tail.limit - tail.pos;
        }
        return result;
    }

    @Override
    public boolean exhausted() {
        return size == 0;
    }

    @Override
    public boolean request(long byteCount) {
        // This only checks what is already buffered; it never fetches more.
        return size >= byteCount;
    }

    /** Returns a tail segment with room for at least minimumCapacity bytes, appending one if needed. */
    public Segment writableSegment(int minimumCapacity) {
        // A request outside 1..8192 could never fit in one segment.
        if (minimumCapacity < 1 || minimumCapacity > 8192) throw new IllegalArgumentException();
        if (head == null) {
            head = SegmentPool.obtain();
            // A lone segment links to itself in both directions, which closes the circle.
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        // A new segment is appended when the tail lacks room or is not owned, since a segment it
        // doesn't own may not be written into.
        if (tail.limit + minimumCapacity > 8192 || !tail.owner) {
            tail = tail.insertAfter(SegmentPool.obtain());
        }
        return tail;
    }

    public Buffer2 write(byte[] source) {
        return write(source, 0, source.length);
    }

    public Buffer2 write(byte[] source, int offset, int byteCount) {
        Util.checkOffsetAndCount(source.length, offset, byteCount);
        int limit = offset + byteCount;
        while (offset < limit) {
            Segment tail = writableSegment(1);
            // Each pass fills at most the tail's free space. For example, 10000 bytes into an
            // empty buffer fills one segment with 8192 and a second with 1808.
            int toCopy = Math.min(limit - offset, 8192 - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, toCopy);
            offset += toCopy;
            tail.limit += toCopy;
        }
        // size is updated once, after all segments have been filled.
        size += byteCount;
        return this;
    }

    public Buffer2 appendBytes(byte[] source) {
        return write(source);
    }

    public Buffer2 appendBytesRange(byte[] source, int offset, int byteCount) {
        return write(source, offset, byteCount);
    }

    public int write(ByteBuffer source) {
        int byteCount = source.remaining();
        int remaining = byteCount;
        while (remaining > 0) {
            Segment tail = writableSegment(1);
            int toCopy = Math.min(remaining, 8192 - tail.limit);
            // ByteBuffer.get advances the source's position, so remaining tracks what is still
            // unread.
            source.get(tail.data, tail.limit, toCopy);
            remaining -= toCopy;
            tail.limit += toCopy;
        }
        size += byteCount;
        return byteCount;
    }

    public Buffer2 appendByteString(BufferSource byteString) {
        // The byte string writes its own bytes into this buffer.
        byteString.write(this);
        return this;
    }

    @Override
    public Buffer2 writeByteString(BufferSource byteString) {
        return appendByteString(byteString);
    }

    @Override
    public Buffer2 writeShort(int s) {
        return appendShort(s);
    }

    @Override
    public Buffer2 writeInt(int i) {
        return appendInt(i);
    }

    @Override
    public Buffer2 writeHexadecimalLong(long v) {
        return appendHexadecimalLong(v);
    }

    @Override
    public Buffer2 writeDecimalLong(long v) {
        return appendDecimalLong(v);
    }

    public Buffer2 appendUtf8(String string) {
        return write(string.getBytes(StandardCharsets.UTF_8));
    }

    public Buffer2 writeUtf8(String string) {
        return appendUtf8(string);
    }

    public Buffer2 writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size += 1;
        return this;
    }

    public Buffer2 appendByte(int b) {
        return writeByte(b);
    }

    public Buffer2 appendShort(int s) {
        // Writes big-endian: 0x1234 becomes 0x12 then 0x34, and writeByte's cast keeps only the
        // low 8 bits.
        writeByte(s >>> 8);
        return writeByte(s);
    }

    public Buffer2 appendInt(int i) {
        // For example, 0x11223344 is written as 11 22 33 44.
        appendShort(i >>> 16);
        return appendShort(i);
    }

    public Buffer2 appendHexadecimalLong(long v) {
        // Writes text, not binary. A negative value appears as its two's complement, so -1 becomes
        // "ffffffffffffffff".
        return appendUtf8(Long.toHexString(v));
    }

    public Buffer2 appendDecimalLong(long v) {
        return appendUtf8(Long.toString(v));
    }

    /** Moves byteCount bytes from the head of source to the tail of this buffer. */
    public void writeSegment(Buffer2 source, long byteCount) {
        // Moving from a buffer into itself would unlink and relink the same segments, so it is
        // refused.
        if (source == this) throw new IllegalArgumentException("source == this");
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            // When fewer bytes are wanted than the head segment holds, the head cannot be moved
            // whole.
            if (byteCount < source.head.limit - source.head.pos) {
                // Only part of the head moves: copy it into our tail if it fits, else split it.
                Segment tail = head != null ? head.prev : null;
                if (tail != null && tail.owner
                        && byteCount + tail.limit - (tail.shared ? 0 : tail.pos) <= 8192) {
                    source.head.writeTo(tail, (int) byteCount);
                    source.size -= byteCount;
                    size += byteCount;
                    return;
                }
                // After the split, head holds exactly byteCount bytes, so the whole-segment move
                // below takes precisely that much.
                source.head = source.head.split((int) byteCount);
            }
            Segment segmentToMove = source.head;
            long movedByteCount = segmentToMove.limit - segmentToMove.pos;
            // The source's head advances to the next segment while this one is moved over without
            // copying its bytes.
            source.head = segmentToMove.unlink();
            if (head == null) {
                head = segmentToMove;
                head.next = head;
                head.prev = head;
            } else {
                head.prev.insertAfter(segmentToMove).compact();
            }
            source.size -= movedByteCount;
            size += movedByteCount;
            byteCount -= movedByteCount;
        }
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        writeSegment(source, byteCount);
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        // -1 signals that there is nothing left to read, following the stream convention.
        if (size == 0) return -1L;
        // The count is clamped to what is available: asking for 100 of 30 bytes moves 30 and
        // returns 30.
        if (byteCount > size) byteCount = size;
        sink.writeSegment(this, byteCount);
        return byteCount;
    }

    @Override
    public byte readByte() {
        if (size == 0) throw new IllegalStateException("size == 0");
        Segment segment = head;
        byte b = segment.data[segment.pos++];
        size -= 1;
        // An emptied head goes back to the pool, and the next segment becomes head.
        if (segment.pos == segment.limit) {
            head = segment.unlink();
            SegmentPool.recycle(segment);
        }
        return b;
    }

    public int read(byte[] sink, int offset, int byteCount) {
        Util.checkOffsetAndCount(sink.length, offset, byteCount);
        Segment s = head;
        if (s == null) return -1;
        // Each call reads from one segment at most, so it may return fewer bytes than asked.
        // readByteArray loops until the array is full.
        int toCopy = Math.min(byteCount, s.limit - s.pos);
        System.arraycopy(s.data, s.pos, sink, offset, toCopy);
        s.pos += toCopy;
        size -= toCopy;
        if (s.pos == s.limit) {
            head = s.unlink();
            SegmentPool.recycle(s);
        }
        return toCopy;
    }

    public byte[] readByteArray(long byteCount) throws EOFException {
        // This rejects a count larger than size before any byte is consumed.
        Util.checkOffsetAndCount(size, 0, byteCount);
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            int read = read(result, offset, result.length - offset);
            if (read == -1) throw new EOFException();
            offset += read;
        }
        return result;
    }

    @Override
    public byte[] readByteArray() throws EOFException {
        return readByteArray(size);
    }

    @Override
    public String readString(Charset charset) throws EOFException {
        return new String(readByteArray(), charset);
    }

    /** Reads one UTF-8 encoded code point; a malformed one reads as U+FFFD. */
    public int readUtf8CodePoint() throws EOFException {
        if (size == 0) throw new EOFException();
        int b0 = readByte() & 0xff;
        // The lead byte fixes the length: 0xxxxxxx means 1, 110xxxxx means 2, 1110xxxx means 3 and
        // 11110xxx means 4. A continuation byte or any other pattern gives 0.
        int byteCount = b0 < 0x80 ? 1 : (b0 & 0xe0) == 0xc0 ? 2 : (b0 & 0xf0) == 0xe0 ? 3 : (b0 & 0xf8) == 0xf0 ? 4 : 0;
        if (byteCount == 0) return 0xfffd;
        // All remaining bytes of the sequence must already be buffered, or an EOFException is
        // thrown after only the lead byte has been read.
        if (size < byteCount - 1) throw new EOFException("size < " + byteCount);
        // The mask keeps the lead byte's payload bits. For C3 A9, 0xC3 & 0x1f is 3, then (3 << 6)
        // | 0x29 gives 0xE9.
        int codePoint = byteCount == 1 ? b0 : b0 & (0xff >> (byteCount + 1));
        for (int i = 1; i < byteCount; i++) {
            int b = readByte() & 0xff;
            // The bad byte has already been consumed when U+FFFD is returned.
            if ((b & 0xc0) != 0x80) return 0xfffd;
            codePoint = codePoint << 6 | (b & 0x3f);
        }
        return codePoint;
    }

    /** Moves everything source gives into this buffer and returns the count. */
    public long writeAll(Source source) throws IOException {
        long totalBytesRead = 0;
        // Pulls up to 8192 bytes per call until the source reports -1.
        for (long readCount; (readCount = source.read(this, 8192)) != -1; ) {
            totalBytesRead += readCount;
        }
        return totalBytesRead;
    }

    public BufferSource readByteString() throws EOFException {
        return new BufferSource(readByteArray());
    }

    /** Takes all the bytes out as a byte string. */
    public BufferSource source() throws EOFException {
        return readByteString();
    }

    public void skip(long byteCount) throws EOFException {
        while (byteCount > 0) {
            if (head == null) throw new EOFException();
            // Skips at most the head segment's bytes per pass, recycling each segment it empties.
            int toSkip = (int) Math.min(byteCount, head.limit - head.pos);
            size -= toSkip;
            byteCount -= toSkip;
            head.pos += toSkip;
            if (head.pos == head.limit) {
                Segment toRecycle = head;
                head = toRecycle.unlink();
                SegmentPool.recycle(toRecycle);
            }
        }
    }

    public void clear() throws EOFException {
        skip(size);
    }

    /** Copies byteCount bytes from offset into out, leaving this buffer as it is. */
    public Buffer2 copyTo(Buffer2 out, long offset, long byteCount) {
        Util.checkOffsetAndCount(size, offset, byteCount);
        if (byteCount == 0) return this;
        // out.size is raised up front; the loops below add exactly byteCount bytes of segments.
        out.size += byteCount;
        Segment s = head;
        // Walks past whole segments that lie before the offset. For example, with segments of 100
        // and 50 bytes, offset 120 ends in the second segment at offset 20.
        for (; offset >= s.limit - s.pos; s = s.next) {
            offset -= s.limit - s.pos;
        }
        for (; byteCount > 0; s = s.next) {
            // A shared copy reuses the same data array, so no bytes are copied; only its pos and
            // limit are trimmed to the range.
            Segment copy = s.sharedCopy();
            copy.pos += (int) offset;
            copy.limit = (int) Math.min(copy.pos + byteCount, copy.limit);
            if (out.head == null) {
                out.head = copy.next = copy.prev = copy;
            } else {
                out.head.prev.insertAfter(copy);
            }
            byteCount -= copy.limit - copy.pos;
            offset = 0;
        }
        return this;
    }

    @Override
    public Buffer2 clone() {
        Buffer2 result = new Buffer2();
        // The clone shares data arrays through copyTo but has its own segments. Reading either
        // buffer therefore leaves the other unchanged.
        if (size != 0) copyTo(result, 0, size);
        return result;
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        // Only the size is shown, never the contents.
        return "[size=" + size + "]";
    }
}
