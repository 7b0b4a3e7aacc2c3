/*
 * Turns values into byte buffers and back in the tagged format described below, recursing through
 * lists and maps. encodeMessage writes through a DataOutputStream, whose big-endian numbers match
 * the default byte order of the ByteBuffer that read takes them from, so numbers read back as
 * written. The optional registrar is the only shared state: writing asks it for the identifier of
 * any object outside the built-in types, and reading asks it for the object behind each
 * identifier. Decoding does not check that the whole buffer was used.
 */
package authmessages;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webview.ApiRegistrar;

/**
 * The binary message codec of the message channels. Each value is a type byte and its data:
 * 0 null, 1 true, 2 false, 3 an int, 4 a long, 6 a double, 7 a string, 8 bytes, 12 a list and
 * 13 a map (each with its size first), and, with a registrar, 128 and the identifier of any other
 * object that it shares.
 */
public class NullCodec {
    public final int kind;
    /**
     * May be null; then an object outside the built-in types cannot be written and type 128 cannot
     * be read.
     */
    private final ApiRegistrar registrar;

    public NullCodec(int kind) {
        this(kind, null);
    }

    public NullCodec(int kind, ApiRegistrar registrar) {
        this.kind = kind;
        this.registrar = registrar;
    }

    /**
     * A null message gives a null buffer rather than the one-byte null value; otherwise the buffer
     * wraps the whole encoding, e.g. the Integer 5 becomes the bytes 3, 0, 0, 0, 5.
     */
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            // Rewrapped unchecked because encodeMessage declares no checked exception.
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        // Reads from a duplicate, which starts at the caller's position, so the caller's buffer
        // position is left as it was; a null buffer decodes to null.
        return message == null ? null : read(message.duplicate());
    }

    /**
     * The checks run in this order and the first match wins, so a value that is both a List and
     * something else is written as a list.
     */
    private void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.write(4);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.write(6);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            // The length counts UTF-8 bytes, not chars, so "ü" is written with length 2.
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof byte[]) {
            out.write(8);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof List) {
            out.write(12);
            out.writeInt(((List<?>) value).size());
            // Each item is written recursively with its own type byte, so lists may nest lists,
            // maps or further lists.
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            out.writeInt(((Map<?, ?>) value).size());
            // Each key is written before its value, in the order entrySet iterates, which for a
            // HashMap is not fixed.
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else if (registrar != null) {
            out.write(128);
            out.writeLong(registrar.identifierOf(value));
        } else {
            // Reached only without a registrar, for a value of none of the types above.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private Object read(ByteBuffer in) {
        // Masked to 0..255 so the marker 128, which is a negative byte, matches its case.
        int type = in.get() & 0xFF;
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                return in.getDouble();
            case 7:
            // Strings and bytes share one layout, an int length and then that many bytes, and
            // differ only in what is returned.
            case 8: {
                // A negative length throws NegativeArraySizeException, and a length beyond the
                // bytes left makes get throw BufferUnderflowException.
                byte[] data = new byte[in.getInt()];
                in.get(data);
                return type == 7 ? new String(data, StandardCharsets.UTF_8) : data;
            }
            case 12: {
                int size = in.getInt();
                // The stored size sets the capacity, and each item is read recursively in order.
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = in.getInt();
                // A HashMap keeps no entry order, and a key read twice keeps the later value.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // The key is read before the value because Java evaluates put's arguments left
                    // to right.
                    map.put(read(in), read(in));
                }
                return map;
            }
            case 128:
                if (registrar != null) {
                    // The identifier is the 8 bytes after the marker; what comes back for an
                    // unknown identifier is up to the registrar.
                    return registrar.get(in.getLong());
                }
                // Without a registrar an identifier is as unknown as any other type.
            default:
                // Any unlisted byte, such as 5, throws here, leaving the buffer part-way through.
                throw new IllegalArgumentException("Message corrupted: unknown type " + type);
        }
    }
}
