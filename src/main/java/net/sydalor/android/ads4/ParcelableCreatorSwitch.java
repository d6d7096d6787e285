/*
 * Rebuilds objects of twenty-eight different types from a Parcel through one Parcelable.Creator,
 * whose behaviour is picked by an int fixed at construction. For indexes 0 through 25,
 * createFromParcel reads a record's end offset with CommonUtils.readObjectHeader. It then loops
 * over tagged fields, sends each by the low 16 bits of its header to a typed CommonUtils reader,
 * and skips ids it does not know. Once the loop ends it checks the final position and passes the
 * collected values to a constructor. Index 26, and every index outside 0 to 26, hands the raw
 * Parcel to the zzq or zzp constructor. newArray uses the same index-to-type mapping, so one
 * instance creates both the objects and the arrays of a single type.
 */
package net.sydalor.android.ads4;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbru;
import com.google.android.gms.internal.ads.zzbrw;
import com.google.android.gms.internal.ads.zzbsh;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzcal;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbe;
import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcco;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcdo;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.android.gms.internal.ads.zzfns;
import com.google.android.gms.internal.ads.zzfzi;
import com.google.android.gms.internal.ads.zzfzl;
import com.google.android.gms.internal.ads.zzfzn;
import com.google.android.gms.internal.ads.zzfzu;
import com.google.android.gms.internal.ads.zzfzw;
import com.google.android.gms.internal.ads.zzp;
import com.google.android.gms.internal.ads.zzq;

import net.sydalor.android.helpers2.CommonUtils;

import java.util.ArrayList;

/**
 * Holds no state beyond the index, so one instance can be reused for any number of parcels. Each
 * creatorIndex value selects one type in both createFromParcel and newArray, and any value outside
 * 0 to 26 falls through to zzp in both methods.
 */
public final class ParcelableCreatorSwitch implements Parcelable.Creator<Object> {
    /**
     * Set once in the constructor and never changed. Values 0 to 25 select a field-by-field
     * reader, 26 selects zzq, and any other value, negative ones included, selects zzp.
     */
    public final int creatorIndex;

    /**
     * Does no range check. An unexpected index is accepted here and only shows up later, as zzp
     * objects and zzp arrays.
     */
    public ParcelableCreatorSwitch(int i) {
        this.creatorIndex = i;
    }

    /**
     * Consumes the parcel from its current position. Each branch from 0 to 25 works the same way:
     * readObjectHeader gives the record's end offset, and fields are read until dataPosition
     * reaches it. A field id absent from the record leaves its local at its initial value (null, 0
     * or false), which the constructor then receives. A repeated id overwrites the earlier value,
     * so the last occurrence wins, and fields may arrive in any order.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must match those in newArray, since both switch on the same index;
        // a mismatch would give objects of one type but arrays of another.
        switch (this.creatorIndex) {
            // Reads field ids 2 to 6. Id 1 has no branch and goes to skipField like any other
            // unknown id.
            case 0: {
                // The loop compares this value directly with dataPosition, so it is used as an
                // absolute parcel offset marking where the record stops, not as a length.
                int end = CommonUtils.readObjectHeader(parcel);
                // Stays null when field 2 is missing, and the null is passed on to the constructor
                // unchanged.
                ParcelFileDescriptor parcelFileDescriptor = null;
                long longValue = 0;
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                // Every branch, skipField included, receives the header so it can consume that
                // field's bytes. Without that advance, dataPosition would never reach end.
                while (parcel.dataPosition() < end) {
                    // Each field starts with one int header that carries the id in its low half;
                    // the readers get the whole header back.
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits as the field id. For example, a header
                    // of 0x00040003 gives id 3 and takes the flag branch.
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        // Read through ParcelFileDescriptor.CREATOR rather than a primitive
                        // reader, and cast back because readParcelable is typed for any creator.
                        parcelFileDescriptor = (ParcelFileDescriptor) CommonUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    } else if (fieldId == 3) {
                        flag = CommonUtils.readBoolean(header, parcel);
                    } else if (fieldId == 4) {
                        flag2 = CommonUtils.readBoolean(header, parcel);
                    } else if (fieldId == 5) {
                        longValue = CommonUtils.readLong(header, parcel);
                    } else if (fieldId != 6) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        flag3 = CommonUtils.readBoolean(header, parcel);
                    }
                }
                // Reached once dataPosition is at or past end. end is passed in so the final
                // position can be compared with the boundary that readObjectHeader reported.
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 2 through 6, so the descriptor comes first and
                // the id 6 flag last.
                return new zzbho(parcelFileDescriptor, flag, flag2, longValue, flag3);
            }
            // Reads field ids 2 to 11; id 1 is skipped. The char labels '\b', '\t' and '\n' below
            // are ids 8, 9 and 10.
            case 1: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                Bundle bundle = null;
                long longValue = 0;
                long longValue2 = 0;
                int number = 0;
                boolean flag = false;
                String text5 = null;
                // Same bounded loop as index 0, written as a switch on the 16-bit id instead of an
                // if chain.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch works on the char value, so labels such as 11 and '\b' are
                    // compared as plain numbers 11 and 8.
                    switch ((char) header) {
                        case 2:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            longValue = CommonUtils.readLong(header, parcel);
                            break;
                        case 4:
                            text2 = CommonUtils.readString(header, parcel);
                            break;
                        case 5:
                            text3 = CommonUtils.readString(header, parcel);
                            break;
                        case 6:
                            text4 = CommonUtils.readString(header, parcel);
                            break;
                        case 7:
                            // A missing bundle stays null here rather than becoming an empty
                            // Bundle.
                            bundle = CommonUtils.readBundle(header, parcel);
                            break;
                        case '\b':
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\t':
                            longValue2 = CommonUtils.readLong(header, parcel);
                            break;
                        case '\n':
                            text5 = CommonUtils.readString(header, parcel);
                            break;
                        case 11:
                            number = CommonUtils.readInt(header, parcel);
                            break;
                        // Any id other than 2 to 11 lands here and is skipped using its header.
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments are passed in field id order, from text at id 2 through number at id
                // 11.
                return new zzbhr(text, longValue, text2, text3, text4, bundle, flag, longValue2, text5, number);
            }
            // Reads field ids 1 to 11 into ints, booleans and one nested zzfw. This index builds
            // zzbmk, the same type that index 10 reads as a nested field with id 29.
            case 2: {
                int end = CommonUtils.readObjectHeader(parcel);
                zzfw parcelable = null;
                int number = 0;
                boolean flag = false;
                int number2 = 0;
                boolean flag2 = false;
                int number3 = 0;
                boolean flag3 = false;
                int number4 = 0;
                int number5 = 0;
                boolean flag4 = false;
                int number6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 3:
                            number2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            flag2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            number3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 6:
                            // The nested zzfw comes through its own CREATOR, so its encoding is
                            // decided by that creator and not by this switch.
                            parcelable = (zzfw) CommonUtils.readParcelable(parcel, header, zzfw.CREATOR);
                            break;
                        case 7:
                            flag3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\b':
                            number4 = CommonUtils.readInt(header, parcel);
                            break;
                        case '\t':
                            number5 = CommonUtils.readInt(header, parcel);
                            break;
                        case '\n':
                            flag4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 11:
                            number6 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                // The nested read above has to leave the position on or before end for this record
                // to keep its boundary.
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1 through 11.
                return new zzbmk(number, flag, number2, flag2, number3, parcelable, flag3, number4, number5, flag4, number6);
            }
            // Reads a string at id 1 and two string arrays at ids 2 and 3; either array stays null
            // when absent.
            case 3: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                String[] stringArray = null;
                String[] stringArray2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Tests are nested in negated form: id 1 falls to the outer else, id 2 is read
                    // next, and id 3 is reached through the inner else.
                    if (fieldId != 1) {
                        if (fieldId == 2) {
                            stringArray = CommonUtils.readStringArray(header, parcel);
                        } else if (fieldId != 3) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            stringArray2 = CommonUtils.readStringArray(header, parcel);
                        }
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2, 3.
                return new zzbru(text, stringArray, stringArray2);
            }
            // Reads field ids 1 to 8, mixing a byte array, two string arrays and primitives; the
            // label '\b' is id 8.
            case 4: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                byte[] byteArray = null;
                String[] stringArray = null;
                String[] stringArray2 = null;
                long longValue = 0;
                int number = 0;
                boolean flag = false;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 2:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            number = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            // A missing byte array stays null rather than empty.
                            byteArray = CommonUtils.readByteArray(header, parcel);
                            break;
                        case 5:
                            stringArray = CommonUtils.readStringArray(header, parcel);
                            break;
                        case 6:
                            stringArray2 = CommonUtils.readStringArray(header, parcel);
                            break;
                        case 7:
                            flag2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\b':
                            longValue = CommonUtils.readLong(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order, so the id 1 flag comes first even though it is
                // declared last among the locals.
                return new zzbrw(flag, text, number, byteArray, stringArray, stringArray2, flag2, longValue);
            }
            // Reads a string at id 1, a boolean at id 2, an int at id 3 and a second string at id
            // 4.
            case 5: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                boolean flag = false;
                int number = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 is tested first in negated form and handled in the outer else. Id 4 is
                    // handled in the inner else after the skip test.
                    if (fieldId != 1) {
                        if (fieldId == 2) {
                            flag = CommonUtils.readBoolean(header, parcel);
                        } else if (fieldId == 3) {
                            number = CommonUtils.readInt(header, parcel);
                        } else if (fieldId != 4) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            text2 = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1 to 4.
                return new zzbsh(text, flag, number, text2);
            }
            // Reads a string at id 1 and a Bundle at id 2; each stays null when absent.
            case 6: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        bundle = CommonUtils.readBundle(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Both arguments may be null if the record carries neither field.
                return new zzbsr(text, bundle);
            }
            // Reads ints at ids 1, 3 and 1000 and a string at id 2. The local names do not follow
            // the id order.
            case 7: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number3 = 0;
                int number = 0;
                int number2 = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Id 1 fills number2, not number, so take care when matching locals to
                    // constructor slots.
                    if (fieldId == 1) {
                        number2 = CommonUtils.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 3) {
                        number3 = CommonUtils.readInt(header, parcel);
                    } else if (fieldId != 1000) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The value from id 1000 is passed first, then ids 1, 2 and 3. A record without id
                // 1000 gives 0 in that first slot.
                return new zzbst(number, number2, text, number3);
            }
            // Reads three ints at ids 1, 2 and 3; a missing one stays 0.
            case 8: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                int number2 = 0;
                int number3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = CommonUtils.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        number2 = CommonUtils.readInt(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        number3 = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2, 3.
                return new zzbyi(number, number2, number3);
            }
            // Reads two binders at ids 1 and 2 with readBinder; either stays null when absent.
            case 9: {
                int end = CommonUtils.readObjectHeader(parcel);
                IBinder binder = null;
                IBinder binder2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        binder = CommonUtils.readBinder(header, parcel);
                    } else if (fieldId != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        binder2 = CommonUtils.readBinder(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2.
                return new zzcal(binder, binder2);
            }
            // The largest record. It reads ids 1 to 65 except 17, 22, 23, 24, 32, 38 and 62, which
            // fall to skipField. Labels written as characters are ids: '!' is 33, '(' is 40, '0'
            // is 48, ':' is 58, '?' is 63 and 'A' is 65.
            case 10: {
                int end = CommonUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                zzm parcelable = null;
                zzr parcelable2 = null;
                String text = null;
                ApplicationInfo applicationInfo = null;
                PackageInfo packageInfo = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                VersionInfoParcel versionInfoParcel = null;
                Bundle bundle2 = null;
                // Raw ArrayList locals receive the results of readStringArrayList (ids 14, 27, 30,
                // 55, 60) and readIntegerList (id 53); their element types are not checked here.
                ArrayList list = null;
                Bundle bundle3 = null;
                String text5 = null;
                String text6 = null;
                ArrayList list2 = null;
                String text7 = null;
                zzbmk parcelable3 = null;
                ArrayList list3 = null;
                String text8 = null;
                String text9 = null;
                String text10 = null;
                Bundle bundle4 = null;
                String text11 = null;
                zzee parcelable4 = null;
                Bundle bundle5 = null;
                String text12 = null;
                String text13 = null;
                String text14 = null;
                ArrayList list4 = null;
                String text15 = null;
                ArrayList list5 = null;
                ArrayList list6 = null;
                String text16 = null;
                zzbst parcelable5 = null;
                String text17 = null;
                Bundle bundle6 = null;
                // Numeric and boolean locals default to 0, 0.0f and false, so an absent id is
                // indistinguishable from a field written with that value.
                int number = 0;
                int number2 = 0;
                boolean flag = false;
                int number3 = 0;
                int number4 = 0;
                boolean flag2 = false;
                int number5 = 0;
                int number6 = 0;
                boolean flag3 = false;
                boolean flag4 = false;
                int number7 = 0;
                boolean flag5 = false;
                boolean flag6 = false;
                int number8 = 0;
                boolean flag7 = false;
                boolean flag8 = false;
                boolean flag9 = false;
                float floatValue = 0;
                float floatValue2 = 0;
                long longValue = 0;
                long longValue2 = 0;
                // Fields are matched purely by id, so an id written twice keeps its later value,
                // and ids missing from the switch cost only a skip.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            bundle = CommonUtils.readBundle(header, parcel);
                            break;
                        case 3:
                            // Nested parcelables at ids 3, 4, 6, 7, 11, 29, 46 and 63 are each
                            // read through their own type's CREATOR.
                            parcelable = (zzm) CommonUtils.readParcelable(parcel, header, zzm.CREATOR);
                            break;
                        case 4:
                            parcelable2 = (zzr) CommonUtils.readParcelable(parcel, header, zzr.CREATOR);
                            break;
                        case 5:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 6:
                            applicationInfo = (ApplicationInfo) CommonUtils.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                            break;
                        case 7:
                            packageInfo = (PackageInfo) CommonUtils.readParcelable(parcel, header, PackageInfo.CREATOR);
                            break;
                        case '\b':
                            text2 = CommonUtils.readString(header, parcel);
                            break;
                        case '\t':
                            text3 = CommonUtils.readString(header, parcel);
                            break;
                        case '\n':
                            text4 = CommonUtils.readString(header, parcel);
                            break;
                        case 11:
                            versionInfoParcel = (VersionInfoParcel) CommonUtils.readParcelable(parcel, header, VersionInfoParcel.CREATOR);
                            break;
                        case '\f':
                            bundle2 = CommonUtils.readBundle(header, parcel);
                            break;
                        case '\r':
                            number2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 14:
                            list = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 15:
                            bundle3 = CommonUtils.readBundle(header, parcel);
                            break;
                        // Id 16 is followed directly by id 18; a header with id 17 reaches default
                        // and is skipped.
                        case 16:
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 18:
                            number3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 19:
                            number4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 20:
                            floatValue = CommonUtils.readFloat(header, parcel);
                            break;
                        case 21:
                            text5 = CommonUtils.readString(header, parcel);
                            break;
                        // Ids 22 to 24 have no labels, so this case handles the next id present,
                        // 25.
                        case 25:
                            longValue = CommonUtils.readLong(header, parcel);
                            break;
                        case 26:
                            text6 = CommonUtils.readString(header, parcel);
                            break;
                        case 27:
                            list2 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 28:
                            text7 = CommonUtils.readString(header, parcel);
                            break;
                        case 29:
                            // Id 29 nests a zzbmk, the type that index 2 produces, inside this
                            // record.
                            parcelable3 = (zzbmk) CommonUtils.readParcelable(parcel, header, zzbmk.CREATOR);
                            break;
                        case 30:
                            list3 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 31:
                            longValue2 = CommonUtils.readLong(header, parcel);
                            break;
                        // Id 32 has no label; '!' is id 33, where this run of character labels
                        // begins.
                        case '!':
                            text8 = CommonUtils.readString(header, parcel);
                            break;
                        case '\"':
                            floatValue2 = CommonUtils.readFloat(header, parcel);
                            break;
                        case '#':
                            number5 = CommonUtils.readInt(header, parcel);
                            break;
                        case '$':
                            number6 = CommonUtils.readInt(header, parcel);
                            break;
                        case '%':
                            flag3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        // '\'' is id 39; id 38 ('&') is absent and skipped.
                        case '\'':
                            text9 = CommonUtils.readString(header, parcel);
                            break;
                        case '(':
                            // The boolean read from id 40 goes into flag2, which the constructor
                            // takes earlier than its id suggests.
                            flag2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case ')':
                            text10 = CommonUtils.readString(header, parcel);
                            break;
                        case '*':
                            flag4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '+':
                            number7 = CommonUtils.readInt(header, parcel);
                            break;
                        case ',':
                            bundle4 = CommonUtils.readBundle(header, parcel);
                            break;
                        case '-':
                            text11 = CommonUtils.readString(header, parcel);
                            break;
                        case '.':
                            parcelable4 = (zzee) CommonUtils.readParcelable(parcel, header, zzee.CREATOR);
                            break;
                        case '/':
                            flag5 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '0':
                            bundle5 = CommonUtils.readBundle(header, parcel);
                            break;
                        case '1':
                            text12 = CommonUtils.readString(header, parcel);
                            break;
                        case '2':
                            text13 = CommonUtils.readString(header, parcel);
                            break;
                        case '3':
                            text14 = CommonUtils.readString(header, parcel);
                            break;
                        case '4':
                            flag6 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '5':
                            // The only integer list; readIntegerList is used here instead of
                            // readStringArrayList.
                            list4 = CommonUtils.readIntegerList(header, parcel);
                            break;
                        case '6':
                            text15 = CommonUtils.readString(header, parcel);
                            break;
                        case '7':
                            list5 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case '8':
                            number8 = CommonUtils.readInt(header, parcel);
                            break;
                        case '9':
                            flag7 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case ':':
                            flag8 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case ';':
                            flag9 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '<':
                            list6 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case '=':
                            text16 = CommonUtils.readString(header, parcel);
                            break;
                        // '?' is id 63; id 62 ('>') has no label and is skipped.
                        case '?':
                            parcelable5 = (zzbst) CommonUtils.readParcelable(parcel, header, zzbst.CREATOR);
                            break;
                        case '@':
                            text17 = CommonUtils.readString(header, parcel);
                            break;
                        case 'A':
                            bundle6 = CommonUtils.readBundle(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                // Checks the final position against end once every recognized field has been read.
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order with one exception: flag2 from id 40 sits
                // between floatValue2 (id 34) and number5 (id 35). When reordering fields, match
                // each argument to its local, not to its id.
                return new zzcba(number, bundle, parcelable, parcelable2, text, applicationInfo, packageInfo, text2, text3, text4, versionInfoParcel, bundle2, number2, list, bundle3, flag, number3, number4, floatValue, text5, longValue, text6, list2, text7, parcelable3, list3, longValue2, text8, floatValue2, flag2, number5, number6, flag3, text9, text10, flag4, number7, bundle4, text11, parcelable4, flag5, bundle5, text12, text13, text14, flag6, list4, text15, list5, number8, flag7, flag8, flag9, list6, text16, parcelable5, text17, bundle6);
            }
            // Reads a boolean at id 2 and a string list at id 3; id 1 is skipped.
            case 11: {
                int end = CommonUtils.readObjectHeader(parcel);
                boolean flag = false;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        flag = CommonUtils.readBoolean(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        list = CommonUtils.readStringArrayList(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 2, 3.
                return new zzcbc(flag, list);
            }
            // A single string field at id 1; every other id is skipped.
            case 12: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast and comparison are done inline because only one id matters.
                    if ((char) header != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Gives a zzcbe holding null when id 1 is absent.
                return new zzcbe(text);
            }
            // A single ParcelFileDescriptor at id 2, read the same way as in index 0; id 1 and all
            // others are skipped.
            case 13: {
                int end = CommonUtils.readObjectHeader(parcel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        parcelFileDescriptor = (ParcelFileDescriptor) CommonUtils.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Gives a zzcbt with a null descriptor when id 2 is absent.
                return new zzcbt(parcelFileDescriptor);
            }
            // Reads ids 1 to 7 and 9 to 14; id 8 has no label and is skipped. '\t' is 9, '\n' 10,
            // '\f' 12 and '\r' 13.
            case 14: {
                int end = CommonUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                VersionInfoParcel versionInfoParcel = null;
                ApplicationInfo applicationInfo = null;
                String text = null;
                ArrayList list = null;
                PackageInfo packageInfo = null;
                String text2 = null;
                String text3 = null;
                zzfns parcelable = null;
                String text4 = null;
                Bundle bundle2 = null;
                boolean flag = false;
                boolean flag2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = CommonUtils.readBundle(header, parcel);
                            break;
                        case 2:
                            // VersionInfoParcel, ApplicationInfo, PackageInfo and zzfns are each
                            // read through their own CREATOR.
                            versionInfoParcel = (VersionInfoParcel) CommonUtils.readParcelable(parcel, header, VersionInfoParcel.CREATOR);
                            break;
                        case 3:
                            applicationInfo = (ApplicationInfo) CommonUtils.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                            break;
                        case 4:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 5:
                            list = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 6:
                            packageInfo = (PackageInfo) CommonUtils.readParcelable(parcel, header, PackageInfo.CREATOR);
                            break;
                        case 7:
                            text2 = CommonUtils.readString(header, parcel);
                            break;
                        case '\t':
                            text3 = CommonUtils.readString(header, parcel);
                            break;
                        case '\n':
                            // Id 10 nests a zzfns, the type that index 20 produces.
                            parcelable = (zzfns) CommonUtils.readParcelable(parcel, header, zzfns.CREATOR);
                            break;
                        case 11:
                            text4 = CommonUtils.readString(header, parcel);
                            break;
                        case '\f':
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\r':
                            flag2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 14:
                            bundle2 = CommonUtils.readBundle(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1 through 14, with id 8 absent.
                return new zzcbv(bundle, versionInfoParcel, applicationInfo, text, list, packageInfo, text2, text3, parcelable, text4, flag, flag2, bundle2);
            }
            // Reads a nested zzm at id 2 and a string at id 3.
            case 15: {
                int end = CommonUtils.readObjectHeader(parcel);
                zzm parcelable = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        parcelable = (zzm) CommonUtils.readParcelable(parcel, header, zzm.CREATOR);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 2, 3.
                return new zzcco(parcelable, text);
            }
            // Reads a string at id 2 and an int at id 3; id 1 is skipped.
            case 16: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                int number = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 2, 3; a missing int arrives as 0.
                return new zzcct(text, number);
            }
            // Reads two strings at ids 1 and 2.
            case 17: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        text2 = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2.
                return new zzcdo(text, text2);
            }
            // Reads ids 2 to 9: two strings, four booleans and two string lists. Id 1 is skipped.
            case 18: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                String text2 = null;
                ArrayList list = null;
                ArrayList list2 = null;
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            text2 = CommonUtils.readString(header, parcel);
                            break;
                        case 4:
                            flag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 5:
                            flag2 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            list = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        case 7:
                            flag3 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\b':
                            flag4 = CommonUtils.readBoolean(header, parcel);
                            break;
                        case '\t':
                            list2 = CommonUtils.readStringArrayList(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 2 through 9.
                return new zzcec(text, text2, flag, flag2, list, flag3, flag4, list2);
            }
            // Reads two strings at ids 1 and 2, a nested zzr at id 3 and a nested zzm at id 4.
            case 19: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                String text2 = null;
                zzr parcelable = null;
                zzm parcelable2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 2) {
                        text2 = CommonUtils.readString(header, parcel);
                    } else if (fieldId == 3) {
                        parcelable = (zzr) CommonUtils.readParcelable(parcel, header, zzr.CREATOR);
                    } else if (fieldId != 4) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        parcelable2 = (zzm) CommonUtils.readParcelable(parcel, header, zzm.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1 to 4.
                return new zzcfi(text, text2, parcelable, parcelable2);
            }
            // Reads ints at ids 1 to 4, 6 and 7, and a string at id 5.
            case 20: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                int number2 = 0;
                int number3 = 0;
                int number4 = 0;
                int number5 = 0;
                int number6 = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            number = CommonUtils.readInt(header, parcel);
                            break;
                        case 2:
                            number2 = CommonUtils.readInt(header, parcel);
                            break;
                        case 3:
                            number3 = CommonUtils.readInt(header, parcel);
                            break;
                        case 4:
                            number4 = CommonUtils.readInt(header, parcel);
                            break;
                        case 5:
                            // The string sits at id 5 between the ints, which is why number5 and
                            // number6 come from ids 6 and 7.
                            text = CommonUtils.readString(header, parcel);
                            break;
                        case 6:
                            number5 = CommonUtils.readInt(header, parcel);
                            break;
                        case 7:
                            number6 = CommonUtils.readInt(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1 through 7, with the string in fifth place.
                return new zzfns(number, number2, number3, number4, text, number5, number6);
            }
            // Reads an int at id 1 and a byte array at id 2; the field layout is the same as index
            // 23.
            case 21: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                byte[] byteArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Negated nesting: id 1 falls to the outer else and id 2 to the inner else.
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            byteArray = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2.
                return new zzfzi(number, byteArray);
            }
            // Reads an int at id 1 and strings at ids 2 and 3.
            case 22: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                int number = 0;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        number = CommonUtils.readInt(header, parcel);
                    } else if (fieldId == 2) {
                        text = CommonUtils.readString(header, parcel);
                    } else if (fieldId != 3) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        text2 = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2, 3.
                return new zzfzl(number, text, text2);
            }
            // Same layout and reads as index 21, an int at id 1 and a byte array at id 2, but it
            // builds zzfzn instead of zzfzi.
            case 23: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                byte[] byteArray = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            byteArray = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2.
                return new zzfzn(number, byteArray);
            }
            // Reads ints at ids 1, 2 and 5 and strings at ids 3 and 4, through nested negated
            // tests.
            case 24: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                int number2 = 0;
                int number3 = 0;
                String text = null;
                String text2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Only ids other than 1 and 2 reach this level; 3 and 4 fill the
                            // strings, 5 fills number3.
                            if (fieldId == 3) {
                                text = CommonUtils.readString(header, parcel);
                            } else if (fieldId == 4) {
                                text2 = CommonUtils.readString(header, parcel);
                            } else if (fieldId != 5) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                number3 = CommonUtils.readInt(header, parcel);
                            }
                        } else {
                            number2 = CommonUtils.readInt(header, parcel);
                        }
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments are not in id order: number3 from id 5 comes before the strings from
                // ids 3 and 4.
                return new zzfzu(number, number2, number3, text, text2);
            }
            // Reads an int at id 1, a byte array at id 2 and an int at id 3.
            case 25: {
                int end = CommonUtils.readObjectHeader(parcel);
                int number = 0;
                byte[] byteArray = null;
                int number2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                number2 = CommonUtils.readInt(header, parcel);
                            }
                        } else {
                            byteArray = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        number = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field id order 1, 2, 3.
                return new zzfzw(number, byteArray, number2);
            }
            // Unlike cases 0 to 25, no header is read and no end is checked here; the parcel is
            // handed to the zzq constructor at its current position.
            case 26:
                return new zzq(parcel);
            // Reached by every index other than 0 to 26, including negative values, and again
            // passes the raw parcel to a constructor.
            default:
                return new zzp(parcel);
        }
    }

    /**
     * Uses the same index-to-type mapping as createFromParcel. The result is an array of the
     * concrete type, not a plain Object[], and its elements start as null. A negative i makes the
     * array creation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must stay in step with the switch in createFromParcel; each case number here names the
        // type built by the case with that number there.
        switch (this.creatorIndex) {
            case 0:
                return new zzbho[i];
            case 1:
                return new zzbhr[i];
            case 2:
                return new zzbmk[i];
            case 3:
                return new zzbru[i];
            case 4:
                return new zzbrw[i];
            case 5:
                return new zzbsh[i];
            case 6:
                return new zzbsr[i];
            case 7:
                return new zzbst[i];
            case 8:
                return new zzbyi[i];
            case 9:
                return new zzcal[i];
            // Index 10 returns zzcba arrays, matching the large record above.
            case 10:
                return new zzcba[i];
            case 11:
                return new zzcbc[i];
            case 12:
                return new zzcbe[i];
            case 13:
                return new zzcbt[i];
            case 14:
                return new zzcbv[i];
            case 15:
                return new zzcco[i];
            case 16:
                return new zzcct[i];
            case 17:
                return new zzcdo[i];
            case 18:
                return new zzcec[i];
            case 19:
                return new zzcfi[i];
            case 20:
                return new zzfns[i];
            case 21:
                return new zzfzi[i];
            case 22:
                return new zzfzl[i];
            case 23:
                return new zzfzn[i];
            case 24:
                return new zzfzu[i];
            case 25:
                return new zzfzw[i];
            // Index 26 and the default mirror the two branches that pass the parcel straight to
            // zzq and zzp.
            case 26:
                return new zzq[i];
            // Any index outside 0 to 26 gets zzp arrays, just as it gets zzp objects.
            default:
                return new zzp[i];
        }
    }
}
