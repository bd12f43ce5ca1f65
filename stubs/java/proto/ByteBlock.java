// Stand-in for protobuf-lite's ByteString: immutable bytes, EMPTY, and the copier that cuts a
// range out of an array.
package proto;

import java.util.Arrays;

public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);
    public static final Copier copier = new Copier();
    public final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes;
    }

    public static final class Copier {
        public byte[] copyRange(byte[] source, int offset, int length) {
            return Arrays.copyOfRange(source, offset, offset + length);
        }
    }
}
