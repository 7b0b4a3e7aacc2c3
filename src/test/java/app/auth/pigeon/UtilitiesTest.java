/*
 * Tests ParcelHelper's small utilities. These are deep equality and hashing that treat 0.0 and
 * -0.0 as equal and NaN as equal to itself, UTF-8 lead-byte and prefix checks, and overflow-safe
 * ranges. They also include stream copying, comma-joined ? placeholders, long-array conversion,
 * suppressed-throwable handling and display listeners.
 */
package app.auth.pigeon;

import static app.auth.pigeon.ParcelHelper.*;
import static org.junit.Assert.*;

import android.hardware.display.DisplayManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ranges.IntRange;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void deepEqualityAndHash() {
        // a and b differ only in the sign of their zeros, have NaN in the same places and use
        // distinct but equal byte[] keys, so arrays must be compared by content.
        Object a = Arrays.asList(new double[] {-0.0, Double.NaN}, Map.of(new byte[] {1}, new float[] {0f}), new Object[] {1L});
        Object b = Arrays.asList(new double[] {0.0, Double.NaN}, Map.of(new byte[] {1}, new float[] {-0f}), new Object[] {1L});
        assertTrue(deepEquals(a, b) && deepEqualsNaN(a, b));
        assertEquals(deepHashCode(a), deepHashCode(b));
        assertEquals(deepHashCode(a), deepHashCodeChecked(b));
        assertFalse(deepEquals(new double[] {1}, new double[] {1, 2}) || deepEqualsNaN(new double[] {1}, new double[] {1, 2}));
        assertFalse(deepEquals(new Object[] {1}, List.of(1)) || deepEquals(1.0, 1.0f));
        assertFalse(deepEquals(Map.of("k", 1), Map.of("j", 1)) || deepEquals(List.of(Double.NaN), List.of(1.0)));
        assertTrue(doubleEquals(-0.0, 0.0) && doubleEqualsNaN(Double.NaN, Double.NaN));
        assertTrue(floatEquals(-0f, 0f) && floatEqualsNaN(Float.NaN, Float.NaN));
        assertFalse(doubleEquals(Double.NaN, 1.0) || floatEquals(Float.NaN, 1f));
        // Matches List.hashCode: 31 * (31 * 1 + 1) + 2 = 994, and an Object[] with the same
        // elements hashes the same.
        assertEquals(994, deepHashCode(List.of(1, 2)));
        assertEquals(994, deepHashCodeChecked(new Object[] {1, 2}));
        assertEquals(0, deepHashCode(Map.of()));
        assertEquals(deepHashCode(0.0), deepHashCodeChecked(-0.0));
    }

    @Test
    public void byteRangeStreamAndListRules() throws Exception {
        // Bytes 0x80 to 0xBF have the form 10xxxxxx, which marks UTF-8 continuation bytes, so they
        // do not start a character; 0x7F and 0xC0 do.
        assertFalse(isUtf8LeadByte((byte) 0xBF) || isUtf8LeadByte((byte) 0x80));
        assertTrue(isUtf8LeadByte((byte) 0xC0) && isUtf8LeadByte((byte) 0x7F));
        byte[] ab = {1, 2};
        assertTrue(startsWith(ab, new byte[0]) && startsWith(ab, ab));
        assertFalse(startsWith(ab, null) || startsWith(ab, new byte[] {1, 2, 3}) || startsWith(ab, new byte[] {2}));
        IntRange range = safeRange(2, 5);
        // The end is exclusive: safeRange(2, 5) covers 2 to 4 with step 1.
        assertEquals(Arrays.asList(2, 4, 1), Arrays.asList(range.first, range.last, range.step));
        assertEquals(Integer.MIN_VALUE, safeRange(0, Integer.MIN_VALUE + 1).last);
        // An end of Integer.MIN_VALUE would need last = MIN_VALUE - 1, which overflows, so the
        // empty range comes back instead.
        assertSame(IntRange.EMPTY, safeRange(0, Integer.MIN_VALUE));
        byte[] big = new byte[8193];
        // 8193 bytes with only the last one set, so a copy that stops early or drops the tail
        // fails.
        big[8192] = 7;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(new ByteArrayInputStream(big), out);
        assertArrayEquals(big, out.toByteArray());
        StringBuilder sb = new StringBuilder();
        appendPlaceholders(3, sb);
        appendPlaceholders(0, sb);
        appendPlaceholders(-1, sb);
        // Zero and negative counts add nothing, leaving only the first call's three placeholders.
        assertEquals("?,?,?", sb.toString());
        assertArrayEquals(new long[] {1, -2}, toLongArray(new int[] {1, -2}));
        long[] longs = {5};
        assertSame(longs, toLongArray(longs));
        // An int[] is widened to a long[], a long[] comes back as the same array, and anything
        // else gives null.
        assertNull(toLongArray("x"));
        Throwable primary = new Exception();
        Throwable other = new Exception();
        // Adding a throwable to itself is skipped instead of throwing, so other is the only
        // suppressed entry.
        addSuppressedCompat(primary, primary);
        addSuppressedCompat(primary, other);
        assertArrayEquals(new Throwable[] {other}, primary.getSuppressed());
        DisplayManager displays = RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class);
        assertTrue(getDisplayListeners(displays).isEmpty());
    }
}
