/*
 * Turns UTF-8 JSON bytes into a vt1 of method name and arguments, and turns results and errors
 * into JSON arrays encoded back to UTF-8 bytes. Decoding goes through text, and both encoders go
 * through bytes; the private constructor leaves INSTANCE as the only instance.
 */
package channel;

import com.google.android.gms.internal.ads.vt1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The method codec of JSON channels: a call is {"method": name, "args": arguments}, a success
 * answer [result] and an error answer [code, message, details], all as UTF-8 JSON text.
 */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    private JsonCodec() {
    }

    public vt1 decodeMethodCall(ByteBuffer message) {
        try {
            JSONObject call = new JSONObject(text(message));
            Object args = call.opt("args");
            // A missing "args" (opt gives null) and an explicit JSON null both become Java null; a
            // missing "method" makes getString throw.
            return new vt1(call.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid method call", e);
        }
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // wrap turns null into JSONObject.NULL, so a null result encodes as [null].
        return bytes(new JSONArray().put(JSONObject.wrap(result)));
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        return bytes(new JSONArray().put(JSONObject.wrap(code)).put(JSONObject.wrap(message))
                .put(JSONObject.wrap(details)));
    }

    private static String text(ByteBuffer message) {
        byte[] bytes = new byte[message.remaining()];
        // duplicate reads the remaining bytes without moving the caller's buffer position.
        message.duplicate().get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static ByteBuffer bytes(JSONArray envelope) {
        return ByteBuffer.wrap(envelope.toString().getBytes(StandardCharsets.UTF_8));
    }
}
