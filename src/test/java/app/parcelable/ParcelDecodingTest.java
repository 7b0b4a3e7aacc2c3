/*
 * Builds parcels by hand in the field-and-object layout the creators under test decode, then
 * checks what each creator reads from them and what it reads back after the decoded object writes
 * itself out again. The helpers nest: field writes a header around any value, obj wraps a whole
 * field list under the header number 0x4F45 that marks an object, and str and i32 are the two
 * common field kinds. parcel rewinds each finished layout to position 0 before any creator sees
 * it, and error expects decoding to fail with a given message prefix.
 */
package app.parcelable;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.ed;

import app.data.*;
import creators.*;
import remote.BinderPairParcel;
import signin.*;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelDecodingTest {

    // A field laid out by hand: its number in the low 16 bits of the header, the size of the
    // value in the upper 16 bits (short form) or, after 0xFFFF there, in the next int (long form).
    static void field(Parcel p, int number, boolean shortForm, Consumer<Parcel> value) {
        // The header is first written as placeholder zeros because the value's size is only known
        // once the value is written; the position is rewound afterwards to fill it in.
        int at = p.dataPosition();
        p.writeInt(0);
        if (!shortForm) p.writeInt(0);
        int start = p.dataPosition();
        value.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(at);
        if (shortForm) {
            // For a 4-byte int under number 1 this gives 4 << 16 | 1 = 0x40001; sizes of 0x10000
            // or more do not fit the upper 16 bits, so only short values suit this form.
            p.writeInt((end - start) << 16 | number);
        } else {
            // The upper half 0xFFFF flags the long form, so number 0x4F45 becomes 0xFFFF4F45 and
            // the real size follows in the next int.
            p.writeInt(0xFFFF0000 | number);
            p.writeInt(end - start);
        }
        // Moves back past the value so the next field is appended after this one rather than
        // written over it.
        p.setDataPosition(end);
    }

    static void obj(Parcel p, Consumer<Parcel> fields) {
        // Objects here use the long form, so their size is not limited to 16 bits.
        field(p, 0x4F45, false, fields);
    }

    static void str(Parcel p, int number, String s) {
        field(p, number, false, q -> q.writeString(s));
    }

    static void i32(Parcel p, int number, int v) {
        field(p, number, true, q -> q.writeInt(v));
    }

    static Parcel parcel(Consumer<Parcel> layout) {
        Parcel p = Parcel.obtain();
        layout.accept(p);
        // Rewinds so createFromParcel starts at the first header; without this it would begin
        // reading at the end of the written data.
        p.setDataPosition(0);
        return p;
    }

    // Reads an object laid out by hand, writes what was read and gives what its creator reads back.
    @SuppressWarnings("unchecked")
    static <T> T read(Parcelable.Creator c, Consumer<Parcel> fields) {
        // The first pass decodes the hand-made layout and the second decodes what writeToParcel
        // produced, so every assertion on the result also covers the writer. The raw Creator type
        // lets the caller's variable choose T.
        Parcelable first = (Parcelable) c.createFromParcel(parcel(p -> obj(p, fields)));
        return (T) c.createFromParcel(parcel(p -> first.writeToParcel(p, 0)));
    }

    static void error(String message, Parcelable.Creator c, Consumer<Parcel> layout) {
        try {
            c.createFromParcel(parcel(layout));
            // fail throws an AssertionError, which the catch below does not take, so a creator
            // that decodes without error makes the test fail.
            fail(message);
        } catch (ed e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    @Test
    public void dispatchingCreatorReadsEachKind() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        CredentialOptionData o = read(CredentialOptionData.CREATOR, p -> {
            str(p, 1, "type");
            field(p, 2, false, q -> q.writeBundle(bundle));
            str(p, 4, "filter");
            str(p, 5, "sub");
        });
        assertEquals("type", o.type);
        assertEquals("v", o.data.getString("k"));
        // No field 3 was written, so extraData is null; protocol was not written either yet comes
        // back as an empty string, so the two absent fields default differently.
        assertNull(o.extraData);
        assertEquals("filter", o.filter);
        assertEquals("sub", o.subtype);
        assertEquals("", o.protocol);

        CombinedOptionsRequest c = read(CombinedOptionsRequest.CREATOR, p -> {
            // Field 1 holds a nested object whose int field 1 is read as a boolean, 1 giving true;
            // field 2 is never written, so tokenOptions stays null.
            field(p, 1, false, q -> obj(q, r -> i32(r, 1, 1)));
            str(p, 3, "session");
            i32(p, 4, 1);
            i32(p, 5, 7);
            field(p, 7, false, q -> obj(q, r -> str(r, 2, "text")));
        });
        assertTrue(c.toggleOptions.enabled);
        assertNull(c.tokenOptions);
        assertEquals("session", c.sessionId);
        assertTrue(c.enabled);
        assertEquals(7, c.mode);
        assertNull(c.binaryOptions);
        assertEquals("text", c.textOptions.text);
        // The nested text object carries only field 2, so its flag keeps false.
        assertFalse(c.textOptions.enabled);
        assertFalse(c.preferred);

        IntentRequestData d = read(IntentRequestData.CREATOR, p -> {
            str(p, 1, "client");
            i32(p, 6, 3);
            // A list field: the element count 2, then for each element a presence int, 1 followed
            // by the element's object or 0 alone for a null element.
            field(p, 7, false, q -> {
                q.writeInt(2);
                q.writeInt(1);
                obj(q, r -> { str(r, 1, "a"); i32(r, 2, 1); });
                q.writeInt(0);
            });
        });
        assertEquals("client", d.clientId);
        assertNull(d.hint);
        assertEquals(3, d.mode);
        assertEquals("a", d.values.get(0).value);
        assertTrue(d.values.get(0).flag);
        assertNull(d.values.get(1));

        ProfileCredential pc = read(ProfileCredential.CREATOR, p -> {
            str(p, 1, "id");
            // The Uri is written with Uri's own parcel writer, nested inside a long-form field.
            field(p, 5, false, q -> Uri.writeToParcel(q, Uri.parse("content://pic/1")));
            field(p, 9, false, q -> obj(q, r -> str(r, 8, "result")));
        });
        assertEquals("id", pc.id);
        assertEquals("content://pic/1", pc.pictureUri.toString());
        assertEquals("result", pc.resultData.last);

        Binder binder = new Binder();
        // The kinds 28, -3 and 99 all produce a BinderPairParcel. Field 2 is never written, so
        // binder stays null, while field 3 fills secondBinder with the very same Binder object.
        for (int kind : new int[] {28, -3, 99}) {
            BinderPairParcel b = read(new DispatchingCreator(kind), p -> {
                i32(p, 1, 1);
                field(p, 3, false, q -> q.writeStrongBinder(binder));
            });
            assertTrue(b.enabled);
            assertNull(b.binder);
            assertSame(binder, b.secondBinder);
        }
    }

    @Test
    public void parcelCreatorReadsEachKind() {
        TimedStringData t = read(TimedStringData.CREATOR, p -> {
            str(p, 1, "one");
            // A long under the short form: the size 8 sits in the header, and 1L << 40 checks that
            // the upper 32 bits survive.
            field(p, 3, true, q -> q.writeLong(1L << 40));
            str(p, 4, "four");
        });
        assertEquals("one", t.first);
        assertNull(t.second);
        assertEquals(1L << 40, t.timestamp);
        assertEquals("four", t.last);

        ResultData r = read(ResultData.CREATOR, p -> {
            str(p, 1, "id");
            field(p, 3, false, q -> q.writeByteArray(new byte[] {1, 2}));
            field(p, 6, false, q -> obj(q, s -> { i32(s, 2, 5); str(s, 3, "range"); i32(s, 4, 9); }));
            field(p, 7, false, q -> obj(q, s -> {
                // Field 7 nests a composite object whose field 1 is a list object whose own field
                // 1 is a one-element list of version objects.
                field(s, 1, false, u -> obj(u, v -> field(v, 1, false, w -> {
                    w.writeInt(1);
                    w.writeInt(1);
                    // 0x12345 keeps only its low 16 bits, 0x2345, and 40000 read as a signed
                    // 16-bit value is 40000 - 65536 = -25536, as asserted below.
                    obj(w, x -> { i32(x, 1, 3); i32(x, 2, 0x12345); i32(x, 3, 40000); });
                })));
                field(s, 3, false, u -> obj(u, v -> i32(v, 1, 1)));
            }));
            str(p, 8, "last");
            // Field 9 follows field 8 and no assertion looks at it; decoding still succeeds with
            // it present.
            str(p, 9, "dropped");
        });
        assertEquals("id", r.id);
        assertNull(r.uri);
        assertArrayEquals(new byte[] {1, 2}, r.rawBytes);
        assertNull(r.byteList);
        assertEquals(5, r.range.first);
        assertEquals(9, r.range.second);
        assertEquals("range", r.range.text);
        VersionData v = r.composite.list.versions.get(0);
        assertEquals(3, v.value);
        assertEquals(0x2345, v.firstShort);
        assertEquals(-25536, v.secondShort);
        assertTrue(r.composite.booleanData.flag);
        assertNull(r.composite.keyPair);
        assertEquals("last", r.last);

        byte[] bytes = {7, 8, 9};
        KeyPairData k = read(KeyPairData.CREATOR, p -> field(p, 2, false, q -> q.writeByteArray(bytes)));
        assertNull(k.firstBytes);
        assertArrayEquals(bytes, k.secondBytes);

        // EnumData is read as a bare int with no object header: 1 gives FIRST, while 7, outside
        // its values, fails with an IllegalArgumentException caused by ParseException rather than
        // with the ed the object readers throw.
        assertSame(EnumData.FIRST, EnumData.CREATOR.createFromParcel(parcel(p -> p.writeInt(1))));
        try {
            EnumData.CREATOR.createFromParcel(parcel(p -> p.writeInt(7)));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof ParseException);
        }

        for (int kind : new int[] {29, -1}) {
            // Kinds 29 and -1 of ParcelCreator both decode to DefaultFlagData.
            DefaultFlagData f = read(new ParcelCreator(kind), p -> i32(p, 1, 1));
            assertTrue(f.flag);
        }
    }

    @Test
    public void objectHeaderRules() {
        // Only the low 16 bits name an object; the upper ones may hold its size (short form).
        BooleanData b = (BooleanData) BooleanData.CREATOR.createFromParcel(parcel(p -> field(p, 0x4F45, true, q -> i32(q, 1, 1))));
        assertTrue(b.flag);
        // The low half of an object header must be exactly 0x4F45; 0x4F46 fails, and the message
        // shows the whole header int.
        error("Expected object header. Got 0xffff4f46", TokenData.CREATOR, p -> field(p, 0x4F46, false, q -> str(q, 1, "x")));
        // The size starts counting after the two header ints, at byte 8, so 100 would end at 108,
        // past the 8 bytes the parcel holds.
        error("Size read is invalid start=8 end=108", TokenData.CREATOR, p -> { p.writeInt(0xFFFF4F45); p.writeInt(100); });
        // A negative size gives an end of 8 - 4 = 4, before the start, which is rejected as well.
        error("Size read is invalid start=8 end=4", TokenData.CREATOR, p -> { p.writeInt(0xFFFF4F45); p.writeInt(-4); p.writeInt(0); });
        // A field reaching past the object's end.
        error("Overread allowed size end=16", TokenData.CREATOR, p -> {
            // The object claims 8 bytes and so ends at 16; the inner field 99 starts its value at
            // 16, after its own two header ints, and claims 8 more, which would reach 24.
            p.writeInt(0xFFFF4F45);
            p.writeInt(8);
            p.writeInt(0xFFFF0063);
            p.writeInt(8);
            p.writeLong(0);
        });
    }

    @Test
    public void fieldRules() {
        // Both forms of a field's size, and unknown fields of either form skipped.
        TripleStringData t = read(TripleStringData.CREATOR, p -> {
            // Field 1 uses the short form and field 2 the long form; 99 (long) and 4 (short) are
            // unknown to this type and are skipped by their sizes, so field 2 after them is still
            // found.
            field(p, 1, true, q -> q.writeString("short"));
            field(p, 99, false, q -> q.writeString("unknown"));
            i32(p, 4, 4);
            field(p, 2, false, q -> q.writeString("long"));
        });
        assertEquals("short", t.id);
        assertEquals("long", t.uri);
        assertNull(t.third);
        // Kind 3 reads no field 3.
        assertNull(((FlagStringData) read(FlagStringData.CREATOR, p -> str(p, 3, "skipped"))).third);

        // A fixed-size field of another size, through the readers and through kind 16's own check.
        error("Expected size 4 got 8 (0x8)", BooleanData.CREATOR, p -> obj(p, q -> field(q, 1, true, r -> r.writeLong(1))));
        // Field 3 of TimedStringData holds a long, so a 4-byte int there is refused.
        error("Expected size 8 got 4 (0x4)", TimedStringData.CREATOR, p -> obj(p, q -> i32(q, 3, 1)));
        error("Expected size 4 got 8 (0x8)", VersionData.CREATOR, p -> obj(p, q -> field(q, 2, true, r -> r.writeLong(1))));
    }

    @Test
    public void nestedObjectAndListRules() {
        // A nested field is left at its declared end, even when its object ends sooner; a field
        // of size 0 reads as null.
        CompositeData c = read(CompositeData.CREATOR, p -> {
            // The object inside field 3 ends before the trailing long, so the reader has to jump
            // to field 3's declared end to find field 5.
            field(p, 3, false, q -> { obj(q, r -> i32(r, 1, 1)); q.writeLong(-1); });
            // An empty field 1 reads as a null list.
            field(p, 1, false, q -> {});
            str(p, 5, "after");
        });
        assertTrue(c.booleanData.flag);
        assertNull(c.list);
        assertEquals("after", c.last);
        // Nested objects and list elements obey the object header rules.
        error("Expected object header. Got 0x40001", CompositeData.CREATOR, p -> obj(p, q -> field(q, 3, false, r -> i32(r, 1, 1))));
        // Inside a list, an element flagged present by 1 has to start with an object header; the
        // raw int field there gives 0x40001 instead.
        error("Expected object header. Got 0x40001", ListData.CREATOR, p -> obj(p, q -> field(q, 1, false, r -> {
            r.writeInt(1);
            r.writeInt(1);
            i32(r, 1, 1);
        })));
    }

    @Test
    public void newArrayHoldsWhatCreateFromParcelGives() {
        // Every kind from -1 to 29 for both creators, each decoding an empty object.
        for (int kind = -1; kind <= 29; kind++) {
            for (Parcelable.Creator c : new Parcelable.Creator[] {new DispatchingCreator(kind), new ParcelCreator(kind)}) {
                // ParcelCreator's kind 24 reads a bare int rather than an object, so it is given
                // the int 2.
                boolean bare = c instanceof ParcelCreator && kind == 24;
                Object o = c.createFromParcel(parcel(p -> { if (bare) p.writeInt(2); else obj(p, q -> {}); }));
                Object[] array = c.newArray(1);
                array[0] = o;
                // The store above only needs the class to fit the array; this also requires the
                // component type to be that exact class, not a superclass.
                assertEquals(array.getClass().getComponentType(), o.getClass());
                // Android finds the class's CREATOR by name and reads back what the object wrote.
                Parcel p = parcel(q -> q.writeParcelable((Parcelable) o, 0));
                assertEquals(o.getClass(), p.readParcelable(getClass().getClassLoader()).getClass());
            }
        }
    }
}
