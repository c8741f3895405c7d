// Stand-in for Okio's Buffer: bytes written at the end and read from the front.
package bytes;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Buffer {
    private byte[] data = new byte[64];
    private int head;
    public long size;

    private void require(int extra) {
        int end = head + (int) size;
        if (end + extra <= data.length) return;
        byte[] grown = new byte[Math.max(data.length * 2, (int) size + extra)];
        System.arraycopy(data, head, grown, 0, (int) size);
        data = grown;
        head = 0;
    }

    public Buffer writeByte(int b) {
        require(1);
        data[head + (int) size++] = (byte) b;
        return this;
    }

    public Buffer write(byte[] source) {
        require(source.length);
        System.arraycopy(source, 0, data, head + (int) size, source.length);
        size += source.length;
        return this;
    }

    public Buffer writeUtf8(String s) {
        return write(s.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] readByteArray(long byteCount) {
        // Okio throws EOFException itself for too few bytes and IllegalArgumentException for a
        // negative count; both become IllegalStateException here.
        if (byteCount < 0 || byteCount > size) throw new IllegalStateException(new EOFException());
        byte[] out = Arrays.copyOfRange(data, head, head + (int) byteCount);
        head += (int) byteCount;
        size -= byteCount;
        return out;
    }
}
