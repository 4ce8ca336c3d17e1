/*
 * Decodes protocol buffer wire data spread across a sequence of ByteBuffers, reading each buffer
 * in place through memory positions. When the current buffer is used up, advanceBuffer moves to
 * the next one and adds the bytes consumed to totalBytesRetired, so the bytes read so far are
 * always retired plus bufferPos minus currentBufferBase. Most reads try a fast path inside the
 * current buffer and fall back to byte-at-a-time or chunked reads that cross buffer boundaries.
 * totalLength is kept clipped to the limit set through popLimit and pushLimit, and that bounds
 * skips, copies and isAtEnd. Checked parse errors leave unchecked methods through rethrow.
 */
package app.ads;

import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferReader extends CodedReader {
    public final Iterable<ByteBuffer> buffers;
    /**
     * A single shared iterator, so buffers are visited once and in order, with one consumed on
     * each advanceBuffer.
     */
    public final Iterator<ByteBuffer> bufferIterator;
    public ByteBuffer currentBuffer;
    /**
     * The value bufferPos had when the current buffer was entered; bufferPos minus this is the
     * number of bytes read from that buffer.
     */
    public long currentBufferBase;
    /**
     * The last tag returned by readTag, or 0 at the end, which checkLastTagWas compares when a
     * group closes.
     */
    public int lastTag;
    /**
     * End of readable data in the current buffer, on the same scale as bufferPos; the fast paths
     * test their reads against it.
     */
    public long bufferLimit;
    public long bufferPos;
    /**
     * Bytes consumed from every buffer already left behind.
     */
    public int totalBytesRetired;
    /**
     * Input length clipped to currentLimit by recomputeLimit; the part cut off is held in
     * bufferSizeAfterLimit so it can be restored.
     */
    public int totalLength;
    public int bufferSizeAfterLimit;
    /**
     * Absolute limit in bytes from the start of input; Integer.MAX_VALUE means no narrower limit
     * is in force.
     */
    public int currentLimit = Integer.MAX_VALUE;

    // Positions are memory addresses: the buffer's base address is added to position and limit.
    public final void advanceBuffer() {
        ByteBuffer nextBuffer = this.bufferIterator.next();
        this.currentBuffer = nextBuffer;
        // This must run before bufferPos and currentBufferBase are overwritten, or the bytes read
        // from the old buffer would drop out of the count.
        this.totalBytesRetired += (int) (this.bufferPos - this.currentBufferBase);
        long position = nextBuffer.position();
        this.bufferPos = position;
        this.currentBufferBase = position;
        this.bufferLimit = this.currentBuffer.limit();
        long address = com.google.android.gms.internal.ads.c1_2.c.F(this.currentBuffer, com.google.android.gms.internal.ads.c1_2.g);
        this.bufferPos += address;
        this.currentBufferBase += address;
        this.bufferLimit += address;
    }

    @Override // app.ads.CodedReader
    public final boolean skipField(int tag) throws ParseException {
        // The low three bits of a tag give the wire type and the rest the field number, so tag 11
        // is field 1 with wire type 3.
        int wireType = tag & 7;
        int attempts = 0;
        // Varint: bytes are read until one has its high bit clear, which makes it non-negative as
        // a signed byte; ten bytes that all continue are malformed.
        if (wireType == 0) {
            while (attempts < 10) {
                if (readRawByte() >= 0) {
                    return true;
                }
                attempts++;
            }
            throw ParseException.malformedVarint();
        }
        if (wireType == 1) {
            // Fixed 64-bit value.
            skipRawBytes(8);
            return true;
        }
        if (wireType != 2) {
            // Start of a group: nested fields are skipped until input ends with tag 0 or an
            // end-group tag makes the recursive skipField return false.
            if (wireType == 3) {
                int nestedTag;
                do {
                    nestedTag = readTag();
                    if (nestedTag == 0) {
                        break;
                    }
                } while (skipField(nestedTag));
                // The group must close with the end-group tag of the same field; for tag 11 that
                // is (1 << 3) | 4 = 12.
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            }
            // Wire type 4 is an end-group tag, and returning false tells the enclosing group loop
            // to stop.
            if (wireType != 4) {
                if (wireType != 5) {
                    int errorCode = ParseException.errorCode;
                    throw new InvalidTagException();
                }
                // Fixed 32-bit value.
                skipRawBytes(4);
                return true;
            }
            return false;
        }
        // Length-delimited: the length varint is read and that many bytes are skipped.
        skipRawBytes(readRawVarint32());
        return true;
    }

    @Override // app.ads.CodedReader
    public final String readString() {
        try {
            int length = readRawVarint32();
            if (length > 0) {
                long byteCount = length;
                // Fast path: the whole string lies in the current buffer, so it is decoded in
                // place without an intermediate copy.
                if (byteCount <= this.bufferLimit - this.bufferPos) {
                    ByteBuffer buffer = this.currentBuffer;
                    // The buffer is read from its own position, so that is added to the bytes read.
                    int offset = (int) (this.bufferPos - this.currentBufferBase) + buffer.position();
                    Utf8Processor processor = Utf8Helper.processor;
                    String decoded;
                    // Buffers with a backing array are decoded from that array, which needs
                    // arrayOffset added; all others go through decodeDirect.
                    if (buffer.hasArray()) {
                        int arrayOffset = buffer.arrayOffset();
                        decoded = processor.decodeUtf8(buffer.array(), arrayOffset + offset, length);
                    } else {
                        buffer.isDirect();
                        decoded = Utf8Processor.decodeDirect(buffer, offset, length);
                    }
                    // bufferPos advances only after the decode has returned.
                    this.bufferPos += byteCount;
                    return decoded;
                }
            }
            // The string spans buffers here, or is empty: negative lengths and lengths past the
            // limit fail, and the rest are copied out through readRawBytes before decoding.
            if (length < 0 || length > getBytesUntilLimit()) {
                if (length == 0) {
                    return "";
                }
                if (length <= 0) {
                    throw ParseException.negativeSize();
                }
                throw ParseException.truncatedMessage();
            }
            byte[] bytes = new byte[length];
            readRawBytes(bytes, 0, length);
            return Utf8Helper.processor.decodeUtf8(bytes, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.ads.CodedReader
    public final ByteString readBytes() {
        try {
            int length = readRawVarint32();
            if (length > 0) {
                long byteCount = length;
                // Fast path copies the bytes from the current buffer straight into a new array.
                if (byteCount <= this.bufferLimit - this.bufferPos) {
                    byte[] bytes = new byte[length];
                    com.google.android.gms.internal.ads.c1_2.p(this.bufferPos, bytes, 0L, byteCount);
                    this.bufferPos += byteCount;
                    return new LiteralByteString(bytes);
                }
            }
            // A length that reaches into later buffers is gathered chunk by chunk by readRawBytes.
            if (length > 0 && length <= getBytesUntilLimit()) {
                byte[] copied = new byte[length];
                readRawBytes(copied, 0, length);
                return new LiteralByteString(copied);
            }
            // An empty field returns the shared EMPTY instance rather than a new object.
            if (length == 0) {
                return ByteString.EMPTY;
            }
            if (length < 0) {
                throw ParseException.negativeSize();
            }
            throw ParseException.truncatedMessage();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ByteBufferReader(Iterable iterable, int totalLength) {
        this.totalLength = totalLength;
        this.buffers = iterable;
        this.bufferIterator = iterable.iterator();
        // Zeroed before advanceBuffer, which adds bufferPos minus currentBufferBase, both still 0
        // at this point, so the first buffer starts the count at zero.
        this.totalBytesRetired = 0;
        // A zero totalLength leaves the iterator untouched and installs the empty buffer with all
        // positions 0, so no buffer is entered up front.
        if (totalLength != 0) {
            advanceBuffer();
            return;
        }
        this.currentBuffer = ProtoConstants.EMPTY_BUFFER;
        long zero = 0;
        this.bufferPos = zero;
        this.currentBufferBase = zero;
        this.bufferLimit = zero;
    }

    public final byte readRawByte() {
        // An exhausted buffer is replaced first; refillBuffer throws truncatedMessage when none
        // remain.
        if (this.bufferLimit - this.bufferPos == 0) {
            refillBuffer();
        }
        long position = this.bufferPos;
        this.bufferPos = 1 + position;
        return com.google.android.gms.internal.ads.c1_2.q(position);
    }

    public final void skipRawBytes(int count) throws ParseException {
        // The right side is the bytes left before the limit, the same sum getBytesUntilLimit
        // computes.
        if (count >= 0 && count <= (this.totalLength - this.totalBytesRetired) - this.bufferPos + this.currentBufferBase) {
            while (count > 0) {
                if (this.bufferLimit - this.bufferPos == 0) {
                    refillBuffer();
                }
                // Skips at most what the current buffer still holds, then refills for the
                // remainder.
                int chunk = Math.min(count, (int) (this.bufferLimit - this.bufferPos));
                count -= chunk;
                this.bufferPos += chunk;
            }
            return;
        }
        if (count < 0) {
            throw ParseException.negativeSize();
        }
        throw ParseException.truncatedMessage();
    }

    public final void refillBuffer() {
        try {
            // Running out of buffers while more bytes are wanted means the input ended early.
            if (!this.bufferIterator.hasNext()) {
                throw ParseException.truncatedMessage();
            }
            advanceBuffer();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void recomputeLimit() {
        // Adds back any length cut off earlier, then clips to currentLimit again. Example: a total
        // of 100 under currentLimit 30 gives totalLength 30 and bufferSizeAfterLimit 70; raising
        // the limit to Integer.MAX_VALUE later restores 100 and 0.
        int length = this.totalLength + this.bufferSizeAfterLimit;
        this.totalLength = length;
        int limit = this.currentLimit;
        if (length > limit) {
            int excess = length - limit;
            this.bufferSizeAfterLimit = excess;
            this.totalLength = length - excess;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    public final void readRawBytes(byte[] destination, int offset, int length) throws ParseException {
        // Copies chunk by chunk, refilling at each buffer boundary, until length bytes have been
        // written.
        if (length <= getBytesUntilLimit()) {
            int remaining = length;
            while (remaining > 0) {
                if (this.bufferLimit - this.bufferPos == 0) {
                    refillBuffer();
                }
                int chunk = Math.min(remaining, (int) (this.bufferLimit - this.bufferPos));
                long chunkLength = chunk;
                com.google.android.gms.internal.ads.c1_2.p(this.bufferPos, destination, length - remaining, chunkLength);
                remaining -= chunk;
                this.bufferPos += chunkLength;
            }
            return;
        }
        if (length > 0) {
            throw ParseException.truncatedMessage();
        }
    }

    public final int getBytesUntilLimit() {
        // Clipped totalLength minus everything read so far; with totalLength 100, 40 bytes retired
        // and 20 read from the current buffer, 40 bytes remain.
        return (int) (((this.totalLength - this.totalBytesRetired) - this.bufferPos) + this.currentBufferBase);
    }

    // Decodes straight from memory while at least ten bytes are left, else falls back to the slow path.
    public final int readRawVarint32() {
        long position = this.bufferPos;
        if (this.bufferLimit != position) {
            long next = position + 1;
            byte first = com.google.android.gms.internal.ads.c1_2.q(position);
            // A byte with its high bit clear is a complete one-byte varint.
            if (first >= 0) {
                this.bufferPos++;
                return first;
            }
            // Ten bytes is the longest varint, so inside this check every read stays within the
            // current buffer.
            if (this.bufferLimit - this.bufferPos >= 10) {
                long cursor = next + 1;
                // Each byte is shifted into place and XORed in; because the bytes are signed, the
                // continuation bits of earlier bytes are left sign-extended, and a final XOR
                // constant cancels them. Example: bytes 0x96 0x01 give partial 0xFFFFFF16, and XOR
                // with 0xFFFFFF80 yields 150.
                int partial = first ^ (com.google.android.gms.internal.ads.c1_2.q(next) << 7);
                int result;
                if (partial < 0) {
                    result = partial ^ 0xffffff80;
                } else {
                    long ahead = cursor + 1;
                    int partial14 = partial ^ (com.google.android.gms.internal.ads.c1_2.q(cursor) << 14);
                    if (partial14 >= 0) {
                        result = partial14 ^ 0x3f80;
                        cursor = ahead;
                    } else {
                        cursor = ahead + 1;
                        int partial21 = partial14 ^ (com.google.android.gms.internal.ads.c1_2.q(ahead) << 21);
                        if (partial21 < 0) {
                            result = partial21 ^ 0xffe03f80;
                        } else {
                            ahead = cursor + 1;
                            byte fifth = com.google.android.gms.internal.ads.c1_2.q(cursor);
                            result = partial21 ^ (fifth << 28) ^ 0xfe03f80;
                            // Bytes six to ten are only tested for their continuation bit, since
                            // the bits they carry fall outside an int.
                            if (fifth < 0) {
                                cursor = ahead + 1;
                                if (com.google.android.gms.internal.ads.c1_2.q(ahead) < 0) {
                                    ahead = cursor + 1;
                                    if (com.google.android.gms.internal.ads.c1_2.q(cursor) < 0) {
                                        cursor = ahead + 1;
                                        if (com.google.android.gms.internal.ads.c1_2.q(ahead) < 0) {
                                            ahead = cursor + 1;
                                            if (com.google.android.gms.internal.ads.c1_2.q(cursor) < 0) {
                                                cursor = ahead + 1;
                                                if (com.google.android.gms.internal.ads.c1_2.q(ahead) < 0) {
                                                    // A tenth byte that still continues means a
                                                    // malformed varint; the slow path re-reads from the
                                                    // unchanged bufferPos and throws.
                                                    return (int) readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = ahead;
                                            }
                                        }
                                    } else {
                                        cursor = ahead;
                                    }
                                }
                            } else {
                                cursor = ahead;
                            }
                        }
                    }
                }
                // bufferPos moves only once the whole varint has been decoded.
                this.bufferPos = cursor;
                return result;
            }
        }
        // Reached when the current buffer is empty or holds fewer than ten bytes; the slow path
        // reads byte by byte across buffers.
        return (int) readRawVarint64SlowPath();
    }

    // Decodes straight from memory while at least ten bytes are left, else falls back to the slow path.
    public final long readRawVarint64() {
        long position = this.bufferPos;
        if (this.bufferLimit != position) {
            long next = position + 1;
            byte first = com.google.android.gms.internal.ads.c1_2.q(position);
            if (first >= 0) {
                this.bufferPos++;
                return first;
            }
            if (this.bufferLimit - this.bufferPos >= 10) {
                long cursor = next + 1;
                int partial = first ^ (com.google.android.gms.internal.ads.c1_2.q(next) << 7);
                int intResult;
                long result;
                if (partial >= 0) {
                    long ahead = cursor + 1;
                    int partial14 = partial ^ (com.google.android.gms.internal.ads.c1_2.q(cursor) << 14);
                    if (partial14 >= 0) {
                        // Example: bytes 0x80 0x80 0x01 give partial 0x3F80 and partial14 0x7F80,
                        // and XOR with 0x3F80 leaves 16384.
                        result = partial14 ^ 0x3f80;
                        cursor = ahead;
                    } else {
                        cursor = ahead + 1;
                        int partial21 = partial14 ^ (com.google.android.gms.internal.ads.c1_2.q(ahead) << 21);
                        if (partial21 < 0) {
                            intResult = partial21 ^ 0xffe03f80;
                            result = intResult;
                        } else {
                            ahead = cursor + 1;
                            // From the fifth byte on, each byte is widened to long before
                            // shifting, so bits past 31 are kept.
                            long value = partial21 ^ ((long) com.google.android.gms.internal.ads.c1_2.q(cursor) << 28);
                            if (value < 0L) {
                                cursor = ahead + 1;
                                long extended = value ^ ((long) com.google.android.gms.internal.ads.c1_2.q(ahead) << 35);
                                if (extended < 0L) {
                                    result = extended ^ -34093383808L;
                                } else {
                                    ahead = cursor + 1;
                                    value = extended ^ ((long) com.google.android.gms.internal.ads.c1_2.q(cursor) << 42);
                                    if (value >= 0L) {
                                        result = value ^ 4363953127296L;
                                        cursor = ahead;
                                    } else {
                                        cursor = ahead + 1;
                                        extended = value ^ ((long) com.google.android.gms.internal.ads.c1_2.q(ahead) << 49);
                                        if (extended >= 0L) {
                                            ahead = cursor + 1;
                                            result = extended ^ ((long) com.google.android.gms.internal.ads.c1_2.q(cursor) << 56)
                                                    ^ 0xfe03f80fe03f80L;
                                            if (result < 0L) {
                                                cursor = 1L + ahead;
                                                // A tenth byte that still continues sends the read
                                                // to the slow path, which restarts at the unchanged
                                                // bufferPos and reports the malformed varint.
                                                if (com.google.android.gms.internal.ads.c1_2.q(ahead) < 0L) {
                                                    return readRawVarint64SlowPath();
                                                }
                                            } else {
                                                cursor = ahead;
                                            }
                                        } else {
                                            result = extended ^ -558586000294016L;
                                        }
                                    }
                                }
                            } else {
                                result = value ^ 266354560L;
                                cursor = ahead;
                            }
                        }
                    }
                } else {
                    intResult = partial ^ 0xffffff80;
                    result = intResult;
                }
                this.bufferPos = cursor;
                return result;
            }
        }
        return readRawVarint64SlowPath();
    }

    public final long readRawVarint64SlowPath() {
        try {
            long result = 0;
            // Gathers seven bits per byte, lowest group first, over at most ten bytes (shifts 0 to
            // 63); the first byte with its high bit clear ends the value.
            for (int shift = 0; shift < 64; shift += 7) {
                byte current = readRawByte();
                result |= (long) (current & 0x7f) << shift;
                if ((current & 0x80) == 0) {
                    return result;
                }
            }
            // Ten continuing bytes are malformed, and an eleventh byte is never read.
            throw ParseException.malformedVarint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final int readRawLittleEndian32() {
        long limit = this.bufferLimit;
        long position = this.bufferPos;
        int low;
        byte high;
        // Fast path when all four bytes are in the current buffer; otherwise four readRawByte
        // calls, which may cross into the next buffer.
        if (limit - position >= 4) {
            this.bufferPos = 4 + position;
            low = (com.google.android.gms.internal.ads.c1_2.q(position) & 255)
                    | ((com.google.android.gms.internal.ads.c1_2.q(1 + position) & 255) << 8)
                    | ((com.google.android.gms.internal.ads.c1_2.q(2 + position) & 255) << 16);
            high = com.google.android.gms.internal.ads.c1_2.q(position + 3);
        } else {
            // Java evaluates the operands left to right, so the bytes are taken in stream order:
            // 01 02 03 04 gives 0x04030201.
            low = (readRawByte() & 255) | ((readRawByte() & 255) << 8) | ((readRawByte() & 255) << 16);
            high = readRawByte();
        }
        return low | ((high & 255) << 24);
    }

    public final long readRawLittleEndian64() {
        long limit = this.bufferLimit;
        long position = this.bufferPos;
        long low;
        byte high;
        // Same scheme as readRawLittleEndian32 over eight bytes, with each byte masked by 255L so
        // its sign does not spread into the higher bits.
        if (limit - position >= 8) {
            this.bufferPos = 8 + position;
            low = (com.google.android.gms.internal.ads.c1_2.q(position) & 255L)
                    | ((com.google.android.gms.internal.ads.c1_2.q(1 + position) & 255L) << 8)
                    | ((com.google.android.gms.internal.ads.c1_2.q(2 + position) & 255L) << 16)
                    | ((com.google.android.gms.internal.ads.c1_2.q(3 + position) & 255L) << 24)
                    | ((com.google.android.gms.internal.ads.c1_2.q(4 + position) & 255L) << 32)
                    | ((com.google.android.gms.internal.ads.c1_2.q(5 + position) & 255L) << 40)
                    | ((com.google.android.gms.internal.ads.c1_2.q(6 + position) & 255L) << 48);
            high = com.google.android.gms.internal.ads.c1_2.q(position + 7);
        } else {
            low = (readRawByte() & 255L) | ((readRawByte() & 255L) << 8) | ((readRawByte() & 255L) << 16)
                    | ((readRawByte() & 255L) << 24) | ((readRawByte() & 255L) << 32)
                    | ((readRawByte() & 255L) << 40) | ((readRawByte() & 255L) << 48);
            high = readRawByte();
        }
        return low | ((high & 255L) << 56);
    }

    @Override // app.ads.CodedReader
    public final void pushLimit(int limit) {
        // Installs an absolute limit directly, such as the value popLimit returned, and clips
        // totalLength to it again.
        this.currentLimit = limit;
        recomputeLimit();
    }

    @Override // app.ads.CodedReader
    public final boolean isAtEnd() {
        // True when the bytes read equal the clipped totalLength, so it also reports the end of a
        // limited region, not only the end of input.
        int retired = this.totalBytesRetired;
        long position = this.bufferPos;
        return ((long) retired) + position == ((long) this.totalLength) + this.currentBufferBase;
    }

    @Override // app.ads.CodedReader
    public final int getTotalBytesRead() {
        // Retired bytes plus the bytes read from the current buffer.
        int retired = this.totalBytesRetired;
        long position = this.bufferPos;
        return (int) ((((long) retired) + position) - this.currentBufferBase);
    }

    @Override // app.ads.CodedReader
    public final int readTag() {
        try {
            // At the limit or at the end of input, 0 is returned and recorded, and that ends field
            // loops such as the group skip in skipField.
            if (isAtEnd()) {
                this.lastTag = 0;
                return 0;
            }
            int tag = readRawVarint32();
            this.lastTag = tag;
            // Field number 0 is invalid, so any tag below 8 throws invalidTag.
            if (tag >>> 3 != 0) {
                return tag;
            }
            throw ParseException.invalidTag();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.ads.CodedReader
    public final void checkLastTagWas(int tag) {
        try {
            if (this.lastTag != tag) {
                throw ParseException.invalidEndTag();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.ads.CodedReader
    public final double readDouble() {
        // The eight little-endian bytes are taken as the raw IEEE 754 bits of the double.
        return Double.longBitsToDouble(readRawLittleEndian64());
    }

    @Override // app.ads.CodedReader
    public final float readFloat() {
        return Float.intBitsToFloat(readRawLittleEndian32());
    }

    @Override // app.ads.CodedReader
    public final long readUInt64() {
        return readRawVarint64();
    }

    @Override // app.ads.CodedReader
    public final long readInt64() {
        return readRawVarint64();
    }

    @Override // app.ads.CodedReader
    public final int readInt32() {
        return readRawVarint32();
    }

    @Override // app.ads.CodedReader
    public final long readFixed64() {
        return readRawLittleEndian64();
    }

    @Override // app.ads.CodedReader
    public final int readFixed32() {
        return readRawLittleEndian32();
    }

    @Override // app.ads.CodedReader
    public final boolean readBool() {
        // Any nonzero varint counts as true.
        return readRawVarint64() != 0;
    }

    @Override // app.ads.CodedReader
    public final String readStringRequireUtf8() {
        try {
            int length = readRawVarint32();
            if (length > 0) {
                long byteCount = length;
                // Unlike readString, this always copies the bytes into a new array first and
                // builds the String with ProtoConstants.UTF_8.
                if (byteCount <= this.bufferLimit - this.bufferPos) {
                    byte[] bytes = new byte[length];
                    com.google.android.gms.internal.ads.c1_2.p(this.bufferPos, bytes, 0L, byteCount);
                    String text = new String(bytes, ProtoConstants.UTF_8);
                    this.bufferPos += byteCount;
                    return text;
                }
            }
            if (length > 0 && length <= getBytesUntilLimit()) {
                byte[] copied = new byte[length];
                readRawBytes(copied, 0, length);
                return new String(copied, ProtoConstants.UTF_8);
            }
            if (length == 0) {
                return "";
            }
            if (length < 0) {
                throw ParseException.negativeSize();
            }
            throw ParseException.truncatedMessage();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override // app.ads.CodedReader
    public final int readUInt32() {
        return readRawVarint32();
    }

    @Override // app.ads.CodedReader
    public final int readEnum() {
        return readRawVarint32();
    }

    @Override // app.ads.CodedReader
    public final int readSFixed32() {
        return readRawLittleEndian32();
    }

    @Override // app.ads.CodedReader
    public final long readSFixed64() {
        return readRawLittleEndian64();
    }

    @Override // app.ads.CodedReader
    public final int readSInt32() {
        return CodedReader.decodeZigZag32(readRawVarint32());
    }

    @Override // app.ads.CodedReader
    public final long readSInt64() {
        return CodedReader.decodeZigZag64(readRawVarint64());
    }

    @Override // app.ads.CodedReader
    public final int popLimit(int byteLimit) throws ParseException {
        if (byteLimit < 0) {
            throw ParseException.negativeSize();
        }
        // The argument is relative to the bytes read so far: after 10 bytes, byteLimit 5 sets the
        // absolute limit to 15. A limit past the current one is rejected as truncated.
        int newLimit = getTotalBytesRead() + byteLimit;
        int oldLimit = this.currentLimit;
        if (newLimit > oldLimit) {
            throw ParseException.truncatedMessage();
        }
        this.currentLimit = newLimit;
        recomputeLimit();
        // The previous limit is returned so it can be restored later through pushLimit.
        return oldLimit;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable escape without a throws clause; callers write
        // throw rethrow(x) so the compiler sees that path end.
        throw (T) thrown;
    }
}
