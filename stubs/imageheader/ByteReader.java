// Stand-in for Glide's image header reader: big-endian reads from the start of a picture.
package imageheader;

import java.io.IOException;

public interface ByteReader {
    long skip(long total) throws IOException;

    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;
}
