// Stand-in for Play services' web message: b its type (0 a string, 1 an ArrayBuffer), c its data.
package com.google.android.gms.common.api.internal;

public class h0_2 {
    public final int b;
    public final Object c;

    // Kind 15 is the web-message role of this class.
    public h0_2(int kind, String text) {
        b = 0;
        c = text;
    }

    public h0_2(byte[] bytes) {
        b = 1;
        c = bytes;
    }
}
