// Stand-in for protobuf-lite's CodedInputStream: the reads a map entry parser makes.
package proto;

import java.io.IOException;

public abstract class CodedReader {
    public int recursionDepth;
    public int position;

    public abstract int readVarint32() throws IOException;

    public abstract long readVarint64() throws IOException;

    public abstract long readFixed64() throws IOException;

    public abstract int readFixed32() throws IOException;

    public abstract String readString() throws IOException;

    public abstract byte[] readBytes(int length) throws IOException;

    public abstract int readTag() throws IOException;

    public abstract boolean skipField(int tag) throws IOException;

    /**
     * Protobuf's pushLimit returns the old limit that popLimit takes; this returns nothing.
     */
    public abstract void pushLimit(int byteLimit) throws IOException;

    public abstract void popLimit();
}
