package app.codec;

import java.util.Arrays;

public final class ByteEncoder {

    /** The first length bytes of bytes, as a new array. */
    public static byte[] bytes(byte[] bytes, int length) {
        return Arrays.copyOf(bytes, length);
    }
}
