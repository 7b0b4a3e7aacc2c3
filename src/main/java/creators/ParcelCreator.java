/*
 * Rebuilds one of 29 value types from an Android Parcel, with the type chosen by an integer kind
 * fixed when the creator is constructed. Both createFromParcel and newArray switch on that kind,
 * so a given instance always yields objects and arrays of the same type. Most kinds read a header
 * that gives an end offset, then loop over tagged fields until the parcel position reaches that
 * offset, keeping the fields they know and passing the rest to a skip helper. Some kinds nest
 * others: kind 14 reads the types built under kinds 22, 21, 23 and 17, kind 17 reads those of
 * kinds 15, 19, 18 and 20, and kind 15 reads a list of the type built under kind 16.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.h2_2;
import com.google.android.gms.internal.firebase_auth_api.i2_2;

import app.auth.pigeon.ParcelHelper;
import app.codec.ByteEncoder;
import app.data.BooleanData;
import app.data.ByteArrayData;
import app.data.ByteListData;
import app.data.CompositeData;
import app.data.EnumData;
import app.data.KeyFlagData;
import app.data.KeyPairData;
import app.data.ListData;
import app.data.ParseException;
import app.data.RangeData;
import app.data.ResultData;
import app.data.VersionData;
import app.parcelable.DefaultFlagData;
import app.parcelable.EmptyFlagData;
import app.parcelable.EmptyMarkerData;
import app.parcelable.FlagData;
import app.parcelable.ValueFlagData;

import java.util.ArrayList;

/**
 * A single class serves many Parcelable types through the kind switch, so the Android Parcelable
 * contract is met by handing out instances that differ only in kind.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects which type both methods produce: 0 through 28 each map to one type, and any other
     * value, including a negative one, falls to the default branch. It is final, so an instance
     * can never switch types after construction.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads exactly one object for the configured kind. Every tagged branch follows the same
     * steps: readHeader gives an end offset, the loop reads an int header per field, the low 16
     * bits of that header pick the field, and a helper reads the value using the full header.
     * Fields may come in any order. When a field number repeats, the later value overwrites the
     * earlier one. A field that never appears keeps its default of null, false or 0. Kind 24 is
     * the exception and reads one bare int with no header.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These four locals sit outside the switch so several branches can reuse them. Only one
        // branch runs per call, so a value set in one kind never reaches another kind's result.
        String id = null;
        String uri = null;
        boolean option = false;
        boolean flag = false;
        switch (this.kind) {
            case 0:
                // The returned value bounds this object's region. The loop below compares
                // dataPosition against it, so the reads stop at this object and do not run into
                // whatever data follows it.
                int tokenEnd = ParcelHelper.readHeader(parcel);
                // The loop ends only if every helper call moves dataPosition forward. A helper
                // that left the position unchanged would make this loop repeat the same header
                // forever.
                while (parcel.dataPosition() < tokenEnd) {
                    int tokenHeader = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field number. For example,
                    // header 0x00080001 becomes char 1 and is read as the id, while 0x00040007
                    // becomes 7 and is skipped here.
                    if (((char) tokenHeader) != 1) {
                        // Unknown field numbers go to the skip helper, so data written with extra
                        // fields can still be read. It gets the whole header because the upper
                        // bits are not looked at here.
                        ParcelHelper.skipUnknownField(parcel, tokenHeader);
                    } else {
                        id = ParcelHelper.readString(parcel, tokenHeader);
                    }
                }
                // Called with the same end offset once the loop has exited, so the parcel's
                // position after this object is checked against the header's declared end before
                // the object is returned.
                ParcelHelper.enforceFullyRead(parcel, tokenEnd);
                // When field 1 is absent, the token is built with a null id.
                return new TokenData(id);
            // Two string fields: field 1 fills id and field 2 fills uri. They are passed to the
            // constructor in that order.
            case 1:
                int stringPairEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < stringPairEnd) {
                    int stringPairHeader = parcel.readInt();
                    char stringPairField = (char) stringPairHeader;
                    if (stringPairField != 1) {
                        if (stringPairField != 2) {
                            ParcelHelper.skipUnknownField(parcel, stringPairHeader);
                        } else {
                            uri = ParcelHelper.readString(parcel, stringPairHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, stringPairHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, stringPairEnd);
                return new StringPairData(id, uri);
            // Three string fields, numbered 1 to 3, map in order onto the constructor's three
            // arguments.
            case 2:
                int tripleEnd = ParcelHelper.readHeader(parcel);
                String tripleThird = null;
                while (parcel.dataPosition() < tripleEnd) {
                    int tripleHeader = parcel.readInt();
                    char tripleField = (char) tripleHeader;
                    if (tripleField != 1) {
                        if (tripleField != 2) {
                            if (tripleField != 3) {
                                ParcelHelper.skipUnknownField(parcel, tripleHeader);
                            } else {
                                tripleThird = ParcelHelper.readString(parcel, tripleHeader);
                            }
                        } else {
                            uri = ParcelHelper.readString(parcel, tripleHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, tripleHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, tripleEnd);
                return new TripleStringData(id, uri, tripleThird);
            // Reads fields 1, 2, 4, 5 and 6. Field 3 is not matched, so the skip helper takes it
            // like any unknown field.
            case 3:
                String flagThird = null;
                int flagEnd = ParcelHelper.readHeader(parcel);
                String flagFourth = null;
                while (parcel.dataPosition() < flagEnd) {
                    int flagHeader = parcel.readInt();
                    char flagField = (char) flagHeader;
                    if (flagField != 1) {
                        if (flagField != 2) {
                            if (flagField != 4) {
                                if (flagField != 5) {
                                    if (flagField != 6) {
                                        ParcelHelper.skipUnknownField(parcel, flagHeader);
                                    } else {
                                        flagFourth = ParcelHelper.readString(parcel, flagHeader);
                                    }
                                } else {
                                    flag = ParcelHelper.readBoolean(parcel, flagHeader);
                                }
                            } else {
                                flagThird = ParcelHelper.readString(parcel, flagHeader);
                            }
                        } else {
                            uri = ParcelHelper.readString(parcel, flagHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, flagHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, flagEnd);
                // Argument order is field 1, field 2, field 4, field 6, and then the field 5
                // boolean last, so the constructor order is not the field-number order.
                return new FlagStringData(id, uri, flagThird, flagFourth, flag);
            // Fields 1, 2 and 4 are strings and field 3 is a long. The timestamp defaults to 0
            // when field 3 is missing.
            case 4:
                int timedEnd = ParcelHelper.readHeader(parcel);
                String timedLast = null;
                String timedSecond = null;
                String timedFirst = null;
                long timestamp = 0;
                while (parcel.dataPosition() < timedEnd) {
                    int timedHeader = parcel.readInt();
                    char timedField = (char) timedHeader;
                    if (timedField != 1) {
                        if (timedField != 2) {
                            if (timedField != 3) {
                                if (timedField != 4) {
                                    ParcelHelper.skipUnknownField(parcel, timedHeader);
                                } else {
                                    timedLast = ParcelHelper.readString(parcel, timedHeader);
                                }
                            } else {
                                timestamp = ParcelHelper.readLong(parcel, timedHeader);
                            }
                        } else {
                            timedSecond = ParcelHelper.readString(parcel, timedHeader);
                        }
                    } else {
                        timedFirst = ParcelHelper.readString(parcel, timedHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, timedEnd);
                // The long from field 3 goes third, between the field 2 string and the field 4
                // string.
                return new TimedStringData(timedFirst, timedSecond, timestamp, timedLast);
            case 5:
                // Same single-string layout as kinds 0 and 13. Only field 1 is read, into id.
                int nameEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < nameEnd) {
                    int nameHeader = parcel.readInt();
                    if (((char) nameHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, nameHeader);
                    } else {
                        id = ParcelHelper.readString(parcel, nameHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, nameEnd);
                return new NameData(id);
            // Fields 1 and 2 are strings, field 3 is a long, and field 4 is a nested object read
            // through h2_2.CREATOR. The arguments follow field order.
            case 6:
                int timedTokenEnd = ParcelHelper.readHeader(parcel);
                h2_2 timedTokenValue = null;
                String timedTokenSecond = null;
                long timedTokenTime = 0;
                while (parcel.dataPosition() < timedTokenEnd) {
                    int timedTokenHeader = parcel.readInt();
                    char timedTokenField = (char) timedTokenHeader;
                    if (timedTokenField != 1) {
                        if (timedTokenField != 2) {
                            if (timedTokenField != 3) {
                                if (timedTokenField != 4) {
                                    ParcelHelper.skipUnknownField(parcel, timedTokenHeader);
                                } else {
                                    // The nested value is read with a creator of a different type,
                                    // inside the same end-bounded region as its sibling fields.
                                    timedTokenValue = ParcelHelper.readParcelable(parcel, timedTokenHeader, h2_2.CREATOR);
                                }
                            } else {
                                timedTokenTime = ParcelHelper.readLong(parcel, timedTokenHeader);
                            }
                        } else {
                            timedTokenSecond = ParcelHelper.readString(parcel, timedTokenHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, timedTokenHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, timedTokenEnd);
                return new TimedTokenData(id, timedTokenSecond, timedTokenTime, timedTokenValue);
            // Same two-string layout as kind 1: field 1 goes to id and field 2 goes to uri.
            case 7:
                int pairStringEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < pairStringEnd) {
                    int pairStringHeader = parcel.readInt();
                    char pairStringField = (char) pairStringHeader;
                    if (pairStringField != 1) {
                        if (pairStringField != 2) {
                            ParcelHelper.skipUnknownField(parcel, pairStringHeader);
                        } else {
                            uri = ParcelHelper.readString(parcel, pairStringHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, pairStringHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, pairStringEnd);
                return new PairStringData(id, uri);
            // Numbering starts at 2 here, so a field 1 in the data is skipped. Field 2 is a
            // string, field 3 a string in the shared uri slot, and fields 4 and 5 are booleans.
            // The shared option flag holds field 4.
            case 8:
                int flagsEnd = ParcelHelper.readHeader(parcel);
                String flagsFirst = null;
                boolean flagsLast = false;
                while (parcel.dataPosition() < flagsEnd) {
                    int flagsHeader = parcel.readInt();
                    char flagsField = (char) flagsHeader;
                    if (flagsField != 2) {
                        if (flagsField != 3) {
                            if (flagsField != 4) {
                                if (flagsField != 5) {
                                    ParcelHelper.skipUnknownField(parcel, flagsHeader);
                                } else {
                                    flagsLast = ParcelHelper.readBoolean(parcel, flagsHeader);
                                }
                            } else {
                                option = ParcelHelper.readBoolean(parcel, flagsHeader);
                            }
                        } else {
                            uri = ParcelHelper.readString(parcel, flagsHeader);
                        }
                    } else {
                        flagsFirst = ParcelHelper.readString(parcel, flagsHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, flagsEnd);
                // Arguments run in field order 2, 3, 4, 5.
                return new StringFlagsData(flagsFirst, uri, option, flagsLast);
            // Eleven fields, 1 through 11, are read with a switch instead of nested ifs. Fields 5
            // and 7 are booleans, field 9 is an int, and the rest are strings.
            case 9:
                int profileEnd = ParcelHelper.readHeader(parcel);
                String profileFirst = null;
                String profileSecond = null;
                String profileThird = null;
                String profileFourth = null;
                String profileSixth = null;
                String profileEighth = null;
                String profileTenth = null;
                String profileEleventh = null;
                boolean profileFifth = false;
                boolean profileSeventh = false;
                int profileNinth = 0;
                while (parcel.dataPosition() < profileEnd) {
                    int profileHeader = parcel.readInt();
                    // The switch uses the same low-16-bit field number as the if chains, so a
                    // header such as 0x0004000B lands on case 11.
                    switch ((char) profileHeader) {
                        case 1:
                            profileFirst = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 2:
                            profileSecond = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 3:
                            profileThird = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 4:
                            profileFourth = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 5:
                            profileFifth = ParcelHelper.readBoolean(parcel, profileHeader);
                            break;
                        case 6:
                            profileSixth = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 7:
                            profileSeventh = ParcelHelper.readBoolean(parcel, profileHeader);
                            break;
                        case 8:
                            profileEighth = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 9:
                            // This is the only int field in this kind. It stays 0 when field 9 is
                            // absent, so a missing value reads the same as a written 0.
                            profileNinth = ParcelHelper.readInt(parcel, profileHeader);
                            break;
                        case 10:
                            profileTenth = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        case 11:
                            profileEleventh = ParcelHelper.readString(parcel, profileHeader);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, profileHeader);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, profileEnd);
                // The constructor takes the eleven values in field-number order 1 to 11.
                return new ProfileData(profileFirst, profileSecond, profileThird, profileFourth, profileFifth, profileSixth, profileSeventh, profileEighth, profileNinth, profileTenth, profileEleventh);
            // Kind 10 keeps no fields. Every field is passed to the skip helper, but the header
            // and end check still run, so the position ends after this object's region.
            case 10:
                int emptyEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < emptyEnd) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, emptyEnd);
                return new EmptyData();
            // Seven fields in field order. Field 4 is a nested object read through i2_2.CREATOR,
            // and the rest are strings. Fields 1 and 2 reuse the shared id and uri locals.
            case 11:
                String accountThird = null;
                String accountFifth = null;
                String accountSixth = null;
                i2_2 accountValue = null;
                String accountSeventh = null;
                int accountEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < accountEnd) {
                    int accountHeader = parcel.readInt();
                    switch ((char) accountHeader) {
                        case 1:
                            id = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        case 2:
                            uri = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        case 3:
                            accountThird = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        case 4:
                            accountValue = ParcelHelper.readParcelable(parcel, accountHeader, i2_2.CREATOR);
                            break;
                        case 5:
                            accountFifth = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        case 6:
                            accountSixth = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        case 7:
                            accountSeventh = ParcelHelper.readString(parcel, accountHeader);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, accountHeader);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, accountEnd);
                return new AccountData(id, uri, accountThird, accountValue, accountFifth, accountSixth, accountSeventh);
            // Five fields: strings 1 to 4, then a boolean at field 5 held in the shared option
            // local. The arguments follow field order.
            case 12:
                String settingsSecond = null;
                String settingsThird = null;
                int settingsEnd = ParcelHelper.readHeader(parcel);
                String settingsFourth = null;
                while (parcel.dataPosition() < settingsEnd) {
                    int settingsHeader = parcel.readInt();
                    char settingsField = (char) settingsHeader;
                    if (settingsField != 1) {
                        if (settingsField != 2) {
                            if (settingsField != 3) {
                                if (settingsField != 4) {
                                    if (settingsField != 5) {
                                        ParcelHelper.skipUnknownField(parcel, settingsHeader);
                                    } else {
                                        option = ParcelHelper.readBoolean(parcel, settingsHeader);
                                    }
                                } else {
                                    settingsFourth = ParcelHelper.readString(parcel, settingsHeader);
                                }
                            } else {
                                settingsThird = ParcelHelper.readString(parcel, settingsHeader);
                            }
                        } else {
                            settingsSecond = ParcelHelper.readString(parcel, settingsHeader);
                        }
                    } else {
                        id = ParcelHelper.readString(parcel, settingsHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, settingsEnd);
                return new SettingsData(id, settingsSecond, settingsThird, settingsFourth, option);
            // Single string at field 1, the same shape as kinds 0 and 5, returned as its own type.
            case 13:
                int singleEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < singleEnd) {
                    int singleHeader = parcel.readInt();
                    if (((char) singleHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, singleHeader);
                    } else {
                        id = ParcelHelper.readString(parcel, singleHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, singleEnd);
                return new SingleStringData(id);
            // Fields 1 and 2 are strings and field 3 is raw bytes. Fields 4 to 7 are nested
            // objects, each read with the CREATOR of its declared type and cast back to that type.
            // Field 8 is a string.
            case 14:
                byte[] rawBytes = null;
                ByteListData byteList = null;
                ByteArrayData byteArrays = null;
                RangeData range = null;
                CompositeData composite = null;
                String resultLast = null;
                int resultEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < resultEnd) {
                    int resultHeader = parcel.readInt();
                    // Case 9 is still consumed through the string reader. Passing it to the skip
                    // helper instead would also move past it, but it would treat it as unknown.
                    switch ((char) resultHeader) {
                        case 1:
                            id = ParcelHelper.readString(parcel, resultHeader);
                            break;
                        case 2:
                            uri = ParcelHelper.readString(parcel, resultHeader);
                            break;
                        case 3:
                            rawBytes = ParcelHelper.readByteArray(parcel, resultHeader);
                            break;
                        case 4:
                            byteList = (ByteListData) ParcelHelper.readParcelable(parcel, resultHeader, ByteListData.CREATOR);
                            break;
                        case 5:
                            byteArrays = (ByteArrayData) ParcelHelper.readParcelable(parcel, resultHeader, ByteArrayData.CREATOR);
                            break;
                        case 6:
                            range = (RangeData) ParcelHelper.readParcelable(parcel, resultHeader, RangeData.CREATOR);
                            break;
                        case 7:
                            composite = (CompositeData) ParcelHelper.readParcelable(parcel, resultHeader, CompositeData.CREATOR);
                            break;
                        case 8:
                            resultLast = ParcelHelper.readString(parcel, resultHeader);
                            break;
                        case 9:
                            // Read and discarded
                            ParcelHelper.readString(parcel, resultHeader);
                            break;
                        default:
                            ParcelHelper.skipUnknownField(parcel, resultHeader);
                            break;
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, resultEnd);
                // The constructor gets fields 1 to 8 in order. The value read for field 9 is not
                // part of the result.
                return new ResultData(id, uri, rawBytes, byteList, byteArrays, range, composite, resultLast);
            // Field 1 holds a typed list whose elements are read with VersionData.CREATOR. When
            // the field is missing, the list stays null rather than empty.
            case 15:
                int listEnd = ParcelHelper.readHeader(parcel);
                ArrayList versions = null;
                while (parcel.dataPosition() < listEnd) {
                    int listHeader = parcel.readInt();
                    if (((char) listHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, listHeader);
                    } else {
                        versions = ParcelHelper.readTypedArrayList(parcel, listHeader, VersionData.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, listEnd);
                return new ListData(versions);
            // Field 1 is a full int. Fields 2 and 3 are each checked to hold 4 bytes, read as an
            // int, and narrowed to a short.
            case 16:
                int versionEnd = ParcelHelper.readHeader(parcel);
                int versionValue = 0;
                short firstShort = 0;
                short secondShort = 0;
                while (parcel.dataPosition() < versionEnd) {
                    int versionHeader = parcel.readInt();
                    char versionField = (char) versionHeader;
                    if (versionField != 1) {
                        if (versionField != 2) {
                            if (versionField != 3) {
                                ParcelHelper.skipUnknownField(parcel, versionHeader);
                            } else {
                                // The size check runs before the raw parcel.readInt. The bare read
                                // does not look at the header itself, so this check is what ties
                                // the value's size to the header.
                                ParcelHelper.enforceSize(parcel, versionHeader, 4);
                                // Narrowing keeps only the low 16 bits. For example, 70000 becomes
                                // 70000 − 65536 = 4464, and 65535 becomes −1.
                                secondShort = (short) parcel.readInt();
                            }
                        } else {
                            ParcelHelper.enforceSize(parcel, versionHeader, 4);
                            firstShort = (short) parcel.readInt();
                        }
                    } else {
                        versionValue = ParcelHelper.readInt(parcel, versionHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, versionEnd);
                return new VersionData(versionValue, firstShort, secondShort);
            // Five fields: four nested objects at fields 1 to 4, using the types built under kinds
            // 15, 19, 18 and 20, then a string at field 5. The arguments follow field order.
            case 17:
                ListData compositeList = null;
                KeyPairData compositeKeyPair = null;
                BooleanData compositeBoolean = null;
                KeyFlagData compositeKeyFlag = null;
                int compositeEnd = ParcelHelper.readHeader(parcel);
                String compositeLast = null;
                while (parcel.dataPosition() < compositeEnd) {
                    int compositeHeader = parcel.readInt();
                    char compositeField = (char) compositeHeader;
                    if (compositeField != 1) {
                        if (compositeField != 2) {
                            if (compositeField != 3) {
                                if (compositeField != 4) {
                                    if (compositeField != 5) {
                                        ParcelHelper.skipUnknownField(parcel, compositeHeader);
                                    } else {
                                        compositeLast = ParcelHelper.readString(parcel, compositeHeader);
                                    }
                                } else {
                                    compositeKeyFlag = (KeyFlagData) ParcelHelper.readParcelable(parcel, compositeHeader, KeyFlagData.CREATOR);
                                }
                            } else {
                                compositeBoolean = (BooleanData) ParcelHelper.readParcelable(parcel, compositeHeader, BooleanData.CREATOR);
                            }
                        } else {
                            compositeKeyPair = (KeyPairData) ParcelHelper.readParcelable(parcel, compositeHeader, KeyPairData.CREATOR);
                        }
                    } else {
                        compositeList = (ListData) ParcelHelper.readParcelable(parcel, compositeHeader, ListData.CREATOR);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, compositeEnd);
                return new CompositeData(compositeList, compositeKeyPair, compositeBoolean, compositeKeyFlag, compositeLast);
            // One boolean at field 1. It defaults to false, so a missing field and an explicit
            // false give the same result.
            case 18:
                int booleanEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < booleanEnd) {
                    int booleanHeader = parcel.readInt();
                    if (((char) booleanHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, booleanHeader);
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, booleanHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, booleanEnd);
                return new BooleanData(flag);
            // Two byte-array fields. Field 1 becomes the first constructor argument and field 2
            // the second.
            case 19:
                int keyPairEnd = ParcelHelper.readHeader(parcel);
                byte[] secondBytes = null;
                byte[] firstBytes = null;
                while (parcel.dataPosition() < keyPairEnd) {
                    int keyPairHeader = parcel.readInt();
                    char keyPairField = (char) keyPairHeader;
                    if (keyPairField != 1) {
                        if (keyPairField != 2) {
                            ParcelHelper.skipUnknownField(parcel, keyPairHeader);
                        } else {
                            secondBytes = ParcelHelper.readByteArray(parcel, keyPairHeader);
                        }
                    } else {
                        firstBytes = ParcelHelper.readByteArray(parcel, keyPairHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, keyPairEnd);
                // Each array goes through ByteEncoder.bytes with its own full length. A missing
                // field stays null, so the length is never read from a null array.
                return new KeyPairData(firstBytes == null ? null : ByteEncoder.bytes(firstBytes, firstBytes.length), secondBytes == null ? null : ByteEncoder.bytes(secondBytes, secondBytes.length));
            // Field 1 is a boolean and field 2 is a byte array. The bytes pass through
            // ByteEncoder.bytes only when present, as in kind 19.
            case 20:
                int keyFlagEnd = ParcelHelper.readHeader(parcel);
                byte[] keyFlagBytes = null;
                while (parcel.dataPosition() < keyFlagEnd) {
                    int keyFlagHeader = parcel.readInt();
                    char keyFlagField = (char) keyFlagHeader;
                    if (keyFlagField != 1) {
                        if (keyFlagField != 2) {
                            ParcelHelper.skipUnknownField(parcel, keyFlagHeader);
                        } else {
                            keyFlagBytes = ParcelHelper.readByteArray(parcel, keyFlagHeader);
                        }
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, keyFlagHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, keyFlagEnd);
                return new KeyFlagData(flag, keyFlagBytes == null ? null : ByteEncoder.bytes(keyFlagBytes, keyFlagBytes.length));
            // Five byte-array fields numbered 2 to 6. Field 1 is not matched and gets skipped. The
            // arrays reach the constructor in field order.
            case 21:
                int byteArrayEnd = ParcelHelper.readHeader(parcel);
                byte[] byteArrayFirst = null;
                byte[] byteArraySecond = null;
                byte[] byteArrayThird = null;
                byte[] byteArrayFourth = null;
                byte[] byteArrayFifth = null;
                while (parcel.dataPosition() < byteArrayEnd) {
                    int byteArrayHeader = parcel.readInt();
                    char byteArrayField = (char) byteArrayHeader;
                    if (byteArrayField != 2) {
                        if (byteArrayField != 3) {
                            if (byteArrayField != 4) {
                                if (byteArrayField != 5) {
                                    if (byteArrayField != 6) {
                                        ParcelHelper.skipUnknownField(parcel, byteArrayHeader);
                                    } else {
                                        byteArrayFifth = ParcelHelper.readByteArray(parcel, byteArrayHeader);
                                    }
                                } else {
                                    byteArrayFourth = ParcelHelper.readByteArray(parcel, byteArrayHeader);
                                }
                            } else {
                                byteArrayThird = ParcelHelper.readByteArray(parcel, byteArrayHeader);
                            }
                        } else {
                            byteArraySecond = ParcelHelper.readByteArray(parcel, byteArrayHeader);
                        }
                    } else {
                        byteArrayFirst = ParcelHelper.readByteArray(parcel, byteArrayHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, byteArrayEnd);
                return new ByteArrayData(byteArrayFirst, byteArraySecond, byteArrayThird, byteArrayFourth, byteArrayFifth);
            // Byte arrays at fields 2, 3 and 4, and a string array at field 5. Numbering starts at
            // 2, so a field 1 goes to the skip helper.
            case 22:
                int byteListEnd = ParcelHelper.readHeader(parcel);
                byte[] byteListFirst = null;
                byte[] byteListSecond = null;
                byte[] byteListThird = null;
                String[] byteListStrings = null;
                while (parcel.dataPosition() < byteListEnd) {
                    int byteListHeader = parcel.readInt();
                    char byteListField = (char) byteListHeader;
                    if (byteListField != 2) {
                        if (byteListField != 3) {
                            if (byteListField != 4) {
                                if (byteListField != 5) {
                                    ParcelHelper.skipUnknownField(parcel, byteListHeader);
                                } else {
                                    byteListStrings = ParcelHelper.readStringArray(parcel, byteListHeader);
                                }
                            } else {
                                byteListThird = ParcelHelper.readByteArray(parcel, byteListHeader);
                            }
                        } else {
                            byteListSecond = ParcelHelper.readByteArray(parcel, byteListHeader);
                        }
                    } else {
                        byteListFirst = ParcelHelper.readByteArray(parcel, byteListHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, byteListEnd);
                return new ByteListData(byteListFirst, byteListSecond, byteListThird, byteListStrings);
            // Ints at fields 2 and 4 and a string at field 3. Field 1 is not matched.
            case 23:
                int rangeEnd = ParcelHelper.readHeader(parcel);
                int rangeFirst = 0;
                String rangeText = null;
                int rangeSecond = 0;
                while (parcel.dataPosition() < rangeEnd) {
                    int rangeHeader = parcel.readInt();
                    char rangeField = (char) rangeHeader;
                    if (rangeField != 2) {
                        if (rangeField != 3) {
                            if (rangeField != 4) {
                                ParcelHelper.skipUnknownField(parcel, rangeHeader);
                            } else {
                                rangeSecond = ParcelHelper.readInt(parcel, rangeHeader);
                            }
                        } else {
                            rangeText = ParcelHelper.readString(parcel, rangeHeader);
                        }
                    } else {
                        rangeFirst = ParcelHelper.readInt(parcel, rangeHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, rangeEnd);
                // The constructor gets field 2, then field 4, then the field 3 string, so its
                // argument order differs from the field order.
                return new RangeData(rangeFirst, rangeSecond, rangeText);
            // Kind 24 reads one plain int with no header, loop or end check, and maps it through
            // EnumData.forInt.
            case 24:
                try {
                    return EnumData.forInt(parcel.readInt());
                } catch (ParseException e) {
                    // ParseException is wrapped in the unchecked IllegalArgumentException, since
                    // createFromParcel cannot declare checked exceptions. The cause stays
                    // attached.
                    throw new IllegalArgumentException(e);
                }
            // A single boolean at field 1, read into the shared flag, which stays false when the
            // field is absent.
            case 25:
                int flagDataEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < flagDataEnd) {
                    int flagDataHeader = parcel.readInt();
                    if (((char) flagDataHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, flagDataHeader);
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, flagDataHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, flagDataEnd);
                return new FlagData(flag);
            // Like kind 10, every field is skipped and the object is built with no arguments. The
            // header and end check still bound the read.
            case 26:
                int emptyFlagEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < emptyFlagEnd) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, emptyFlagEnd);
                return new EmptyFlagData();
            // Another fieldless type that reads and discards its whole region, in the same way as
            // kinds 10 and 26.
            case 27:
                int emptyMarkerEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < emptyMarkerEnd) {
                    ParcelHelper.skipUnknownField(parcel, parcel.readInt());
                }
                ParcelHelper.enforceFullyRead(parcel, emptyMarkerEnd);
                return new EmptyMarkerData();
            // A single boolean at field 1, the same layout as kinds 18 and 25, returned as its own
            // type.
            case 28:
                int valueFlagEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < valueFlagEnd) {
                    int valueFlagHeader = parcel.readInt();
                    if (((char) valueFlagHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, valueFlagHeader);
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, valueFlagHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, valueFlagEnd);
                return new ValueFlagData(flag);
            // Reached for any kind outside 0 to 28. It reads the same single-boolean layout, so an
            // unexpected kind still consumes one header-bounded object instead of failing.
            default:
                int defaultFlagEnd = ParcelHelper.readHeader(parcel);
                while (parcel.dataPosition() < defaultFlagEnd) {
                    int defaultFlagHeader = parcel.readInt();
                    if (((char) defaultFlagHeader) != 1) {
                        ParcelHelper.skipUnknownField(parcel, defaultFlagHeader);
                    } else {
                        flag = ParcelHelper.readBoolean(parcel, defaultFlagHeader);
                    }
                }
                ParcelHelper.enforceFullyRead(parcel, defaultFlagEnd);
                return new DefaultFlagData(flag);
        }
    }

    /**
     * Returns an empty typed array of the requested size for the same kind, so arrays and elements
     * from one instance always share a type.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case numbers here must line up with those in createFromParcel. Changing one mapping
        // without the other would give arrays whose element type differs from the objects that
        // fill them.
        switch (this.kind) {
            case 0:
                return new TokenData[size];
            case 1:
                return new StringPairData[size];
            case 2:
                return new TripleStringData[size];
            case 3:
                return new FlagStringData[size];
            case 4:
                return new TimedStringData[size];
            case 5:
                return new NameData[size];
            case 6:
                return new TimedTokenData[size];
            case 7:
                return new PairStringData[size];
            case 8:
                return new StringFlagsData[size];
            case 9:
                return new ProfileData[size];
            case 10:
                return new EmptyData[size];
            case 11:
                return new AccountData[size];
            case 12:
                return new SettingsData[size];
            case 13:
                return new SingleStringData[size];
            case 14:
                return new ResultData[size];
            case 15:
                return new ListData[size];
            case 16:
                return new VersionData[size];
            case 17:
                return new CompositeData[size];
            case 18:
                return new BooleanData[size];
            case 19:
                return new KeyPairData[size];
            case 20:
                return new KeyFlagData[size];
            case 21:
                return new ByteArrayData[size];
            case 22:
                return new ByteListData[size];
            case 23:
                return new RangeData[size];
            case 24:
                // Kind 24 gets an EnumData array even though its objects come from EnumData.forInt
                // rather than a header-bounded read.
                return new EnumData[size];
            case 25:
                return new FlagData[size];
            case 26:
                return new EmptyFlagData[size];
            case 27:
                return new EmptyMarkerData[size];
            case 28:
                return new ValueFlagData[size];
            // Any kind not listed, including negative values, gets DefaultFlagData, which matches
            // the default branch of createFromParcel.
            default:
                return new DefaultFlagData[size];
        }
    }

}
