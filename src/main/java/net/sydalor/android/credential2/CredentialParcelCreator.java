/*
 * Rebuilds credential-manager, Block Store, FIDO U2F sign and AndroidX activity-result objects
 * from a Parcel, picking the target type by an integer fixed at construction. createFromParcel and
 * newArray switch on that same integer: 0 gives SignRequestParams, 28 gives
 * ImportCredentialsRequest, and every other value gives ImportCredentialsResponse. Most branches
 * read a framed object: CommonUtils.readObjectHeader returns an end position, tagged fields are
 * read until dataPosition reaches it, and validateParcelPosition then receives that same bound.
 * Kinds 2 to 4 pass the parcel to the target's own constructor, and kind 8 reads a fixed sequence
 * with its own bounds checks. An instance holds no state but its kind, so one instance can serve
 * every parcel of its type.
 */
package net.sydalor.android.credential2;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.identitycredentials.CallingAppInfoParcelable;
import com.google.android.gms.identitycredentials.ClearCreationOptionsResponse;
import com.google.android.gms.identitycredentials.ClearCredentialStateRequest;
import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;
import com.google.android.gms.identitycredentials.ClearExportRequest;
import com.google.android.gms.identitycredentials.ClearExportResponse;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.CreateCredentialHandle;
import com.google.android.gms.identitycredentials.CreateCredentialRequest;
import com.google.android.gms.identitycredentials.CreateCredentialResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.CredentialTransferCapabilities;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupRequest;
import com.google.android.gms.identitycredentials.ExportCredentialsToDeviceSetupResponse;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialResponse;
import com.google.android.gms.identitycredentials.GetCredentialTransferCapabilitiesRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsForDeviceSetupResponse;
import com.google.android.gms.identitycredentials.ImportCredentialsRequest;
import com.google.android.gms.identitycredentials.ImportCredentialsResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.helpers2.CommonUtils;

/**
 * The kind numbering is shared by both methods below. Adding or moving a type means editing the
 * case with the same number in each. Otherwise the two default branches fall through to
 * ImportCredentialsResponse, and createFromParcel and newArray stop agreeing on the type.
 */
public final class CredentialParcelCreator implements Parcelable.Creator {

    /**
     * Chooses the branch in both createFromParcel and newArray. It is final, so a given instance
     * always produces the same type.
     */
    public final int kind;

    /**
     * The value is not range-checked. Any int is accepted, and a value outside 0 to 28, including
     * a negative one, reaches the default branches.
     */
    public CredentialParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value of kind never changes, so each call on an instance takes the same branch. Only
        // the parcel contents vary from call to call.
        switch (this.kind) {
            case 0:
                // The returned int is used as the exclusive end position of this object's fields:
                // the loop below stops once dataPosition reaches it.
                int readObjectHeader = CommonUtils.readObjectHeader(parcel);
                // Every field starts as null, so a field the writer left out reaches the
                // SignRequestParams constructor as null rather than failing the read.
                String str2 = null;
                ArrayList list = null;
                Double d = null;
                Integer num = null;
                ChannelIdValue channelIdValue = null;

                Uri uri = null;
                byte[] bArr = null;

                // Each pass consumes one field: a header int, then whatever the matching reader
                // takes. Fields may arrive in any order. If an id appears twice, the later value
                // overwrites the earlier one.
                while (parcel.dataPosition() < readObjectHeader) {
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00100005 gives id 5. The full int, not just the id, is passed on
                    // to the reader or to skipField.
                    switch ((char) readInt) {
                        case 2:
                            num = CommonUtils.readIntegerOrNull(readInt, parcel);
                            break;
                        case 3:
                            d = CommonUtils.readDoubleOrNull(readInt, parcel);
                            break;
                        case 4:
                            uri = (Uri) CommonUtils.readParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 5:
                            bArr = CommonUtils.readByteArray(readInt, parcel);
                            break;
                        case 6:
                            list = CommonUtils.readTypedArrayList(parcel, readInt, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) CommonUtils.readParcelable(parcel, readInt, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            str2 = CommonUtils.readString(readInt, parcel);
                            break;
                        // Ids this branch does not know, including id 1, which is never read for
                        // this type, are handed to skipField so the loop can move on to the next
                        // header.
                        default:
                            CommonUtils.skipField(readInt, parcel);
                            break;
                    }
                }
                // Receives the same end bound the loop used, once the loop has stopped on
                // dataPosition reaching or passing it.
                CommonUtils.validateParcelPosition(readObjectHeader, parcel);

                // Constructor arguments follow field-id order 2 through 8: integer, double, Uri,
                // bytes, RegisteredKey list, channel id and string.
                return new SignRequestParams(num, d, uri, bArr, list, channelIdValue, str2);
            case 1:
                // Same framed layout as kind 0, with ids 2 to 5 holding bytes, string, bytes and
                // bytes.
                int readObjectHeader2 = CommonUtils.readObjectHeader(parcel);

                String str5 = null;
                byte[] bArr5 = null;
                byte[] bArr6 = null;
                byte[] bArr7 = null;
                while (parcel.dataPosition() < readObjectHeader2) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 2:
                            bArr5 = CommonUtils.readByteArray(readInt2, parcel);
                            break;
                        case 3:
                            str5 = CommonUtils.readString(readInt2, parcel);
                            break;
                        case 4:
                            bArr6 = CommonUtils.readByteArray(readInt2, parcel);
                            break;
                        case 5:
                            bArr7 = CommonUtils.readByteArray(readInt2, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt2, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader2, parcel);
                // Arguments follow id order 2, 3, 4, 5. Any byte array whose field was absent
                // stays null.
                return new SignResponseData(bArr5, str5, bArr6, bArr7);
            case 2:
                // ParcelImpl reads the parcel itself, so no object header or field loop is applied
                // for this kind.
                return new ParcelImpl(parcel);
            case 3:
                // Throws before the constructor runs if parcel is null. The name given is what the
                // failure reports.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ActivityResult(parcel);
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // Same null check as kind 3, under a different parameter name, then
                // IntentSenderRequest reads the parcel directly.
                return new IntentSenderRequest(parcel);
            case 5:
                // Id 1 is a string list and id 2 a boolean. Any other id is skipped.
                int readObjectHeader3 = CommonUtils.readObjectHeader(parcel);

                ArrayList arrayList3 = null;
                // An absent boolean field leaves false, and an absent list field leaves null.
                boolean z9 = false;

                while (parcel.dataPosition() < readObjectHeader3) {
                    int readInt3 = parcel.readInt();
                    if (((char) readInt3) == 1) {
                        arrayList3 = CommonUtils.readStringArrayList(readInt3, parcel);
                    } else if (((char) readInt3) != 2) {
                        CommonUtils.skipField(readInt3, parcel);
                    } else {
                        z9 = CommonUtils.readBoolean(readInt3, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader3, parcel);

                // Arguments are list then flag, matching ids 1 and 2.
                return new DeleteBytesRequest(arrayList3, z9);
            case 6:
                // Same field layout as kind 5, but it builds a RetrieveBytesRequest. The two
                // branches are separate copies, so a change to one does not reach the other.
                int readObjectHeader4 = CommonUtils.readObjectHeader(parcel);

                ArrayList arrayList4 = null;
                boolean z10 = false;
                while (parcel.dataPosition() < readObjectHeader4) {

                    int readInt4 = parcel.readInt();
                    if (((char) readInt4) == 1) {
                        arrayList4 = CommonUtils.readStringArrayList(readInt4, parcel);
                    } else if (((char) readInt4) != 2) {
                        CommonUtils.skipField(readInt4, parcel);
                    } else {
                        z10 = CommonUtils.readBoolean(readInt4, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader4, parcel);

                return new RetrieveBytesRequest(arrayList4, z10);
            case 7:

                int readObjectHeader5 = CommonUtils.readObjectHeader(parcel);
                // Used as the key when field 3 never appears. A field 3 that is present replaces
                // it with whatever readString returns.
                String str10 = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";
                byte[] bArr9 = null;
                boolean z11 = false;
                while (parcel.dataPosition() < readObjectHeader5) {
                    int readInt5 = parcel.readInt();
                    char c = (char) readInt5;
                    // Id 1 is the byte payload, id 2 a boolean and id 3 the key string. Every
                    // other id is skipped.
                    if (c == 1) {
                        bArr9 = CommonUtils.readByteArray(readInt5, parcel);
                    } else if (c == 2) {
                        z11 = CommonUtils.readBoolean(readInt5, parcel);
                    } else if (c != 3) {
                        CommonUtils.skipField(readInt5, parcel);
                    } else {
                        str10 = CommonUtils.readString(readInt5, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader5, parcel);

                // Arguments follow id order 1, 2, 3. An absent payload reaches the constructor as
                // null.
                return new StoreBytesData(bArr9, z11, str10);
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "source");
                // This kind has no object header or field ids. It reads in a fixed order: a
                // string, an entry count, that many byte-array entries, then a second string.
                String str6 = parcel.readString();
                // A negative count stands for a null list; each entry is a length-prefixed byte array
                int size = parcel.readInt();
                // dataAvail is the number of unread bytes, and each entry needs at least a length
                // int. A count beyond that cannot be satisfied. For example, a count of 50 with 30
                // bytes left throws here, before new ArrayList<>(50) is reached.
                if (size > parcel.dataAvail()) {
                    throw new BadParcelableException("List size " + size + " exceeds available data");
                }
                ArrayList arrayList5;
                // A null list here later makes the whole method return null, as checked at the
                // return below.
                if (size < 0) {
                    arrayList5 = null;
                } else if (size == 0) {
                    arrayList5 = new ArrayList<>();
                } else {
                    arrayList5 = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        int length = parcel.readInt();
                        // Rejects a length that is negative, which new byte[] would otherwise
                        // refuse with NegativeArraySizeException, or larger than the unread bytes.
                        // For example, 1000 with 200 bytes left throws BadParcelableException.
                        if (length < 0 || length > parcel.dataAvail()) {
                            throw new BadParcelableException("Invalid byte array length " + length);
                        }
                        byte[] bArr10 = new byte[length];
                        parcel.readByteArray(bArr10);
                        arrayList5.add(bArr10);
                    }
                }
                // Read even when the result will be null, so the parcel position still moves past
                // this object's last value.
                String str7 = parcel.readString();
                // Returns null when the first string is null or the count was negative. Callers of
                // createFromParcel must therefore accept null for this kind. The trailing string
                // may be null in a built object.
                return str6 != null && arrayList5 != null ? new CallingAppInfoParcelable(str6, arrayList5, str7) : null;
            case 9:
                // A single boolean at id 1. It defaults to false if absent.
                int readObjectHeader6 = CommonUtils.readObjectHeader(parcel);

                boolean z12 = false;
                while (parcel.dataPosition() < readObjectHeader6) {
                    int readInt6 = parcel.readInt();
                    if (((char) readInt6) != 1) {
                        CommonUtils.skipField(readInt6, parcel);
                    } else {
                        z12 = CommonUtils.readBoolean(readInt6, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader6, parcel);

                return new ClearCreationOptionsResponse(z12);
            case 10:
                int readObjectHeader7 = CommonUtils.readObjectHeader(parcel);
                // ClearCredentialStateRequest carries no fields, so every field present is
                // skipped. The loop still has to run so the position reaches the object's end
                // before the check.
                while (parcel.dataPosition() < readObjectHeader7) {

                    CommonUtils.skipField(parcel.readInt(), parcel);
                }
                CommonUtils.validateParcelPosition(readObjectHeader7, parcel);

                return new ClearCredentialStateRequest();
            case 11:
                int readObjectHeader8 = CommonUtils.readObjectHeader(parcel);
                // Same empty handling as kind 10, for ClearCredentialStateResponse.
                while (parcel.dataPosition() < readObjectHeader8) {

                    CommonUtils.skipField(parcel.readInt(), parcel);
                }
                CommonUtils.validateParcelPosition(readObjectHeader8, parcel);

                return new ClearCredentialStateResponse();
            // The ids are the reverse of kinds 5 and 6: the boolean is id 1 and the string list is
            // id 2.
            case 12:
                int readObjectHeader9 = CommonUtils.readObjectHeader(parcel);
                ArrayList list2 = null;
                boolean z13 = false;
                while (parcel.dataPosition() < readObjectHeader9) {
                    int readInt7 = parcel.readInt();
                    if (((char) readInt7) == 1) {
                        z13 = CommonUtils.readBoolean(readInt7, parcel);
                    } else if (((char) readInt7) != 2) {
                        CommonUtils.skipField(readInt7, parcel);
                    } else {
                        list2 = CommonUtils.readStringArrayList(readInt7, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader9, parcel);

                // The constructor takes the boolean first, matching id order.
                return new ClearExportRequest(z13, list2);
            case 13:
                int readObjectHeader10 = CommonUtils.readObjectHeader(parcel);
                boolean z14 = false;
                // A lone boolean at id 1, read the same way as kind 9.
                while (parcel.dataPosition() < readObjectHeader10) {
                    int readInt8 = parcel.readInt();
                    if (((char) readInt8) != 1) {
                        CommonUtils.skipField(readInt8, parcel);
                    } else {
                        z14 = CommonUtils.readBoolean(readInt8, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader10, parcel);

                return new ClearExportResponse(z14);
            case 14:
                int readObjectHeader11 = CommonUtils.readObjectHeader(parcel);

                boolean z15 = false;
                // Again a lone boolean at id 1, defaulting to false, for ClearRegistryResponse.
                while (parcel.dataPosition() < readObjectHeader11) {
                    int readInt9 = parcel.readInt();
                    if (((char) readInt9) != 1) {
                        CommonUtils.skipField(readInt9, parcel);
                    } else {
                        z15 = CommonUtils.readBoolean(readInt9, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader11, parcel);

                return new ClearRegistryResponse(z15);
            case 15:
                int readObjectHeader12 = CommonUtils.readObjectHeader(parcel);
                CreateCredentialResponse createCredentialResponse = null;
                PendingIntent pendingIntent = null;
                // Id 1 is a PendingIntent and id 2 a nested CreateCredentialResponse. Each is read
                // through its own CREATOR, so the nested object's framing is handled inside that
                // read.
                while (parcel.dataPosition() < readObjectHeader12) {
                    int readInt10 = parcel.readInt();
                    char c2 = (char) readInt10;
                    if (c2 == 1) {
                        pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, readInt10, PendingIntent.CREATOR);
                    } else if (c2 != 2) {
                        CommonUtils.skipField(readInt10, parcel);
                    } else {
                        createCredentialResponse = (CreateCredentialResponse) CommonUtils.readParcelable(parcel, readInt10, CreateCredentialResponse.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader12, parcel);
                // Either argument may be null if its field was absent.
                return new CreateCredentialHandle(pendingIntent, createCredentialResponse);
            case 16:
                int readObjectHeader13 = CommonUtils.readObjectHeader(parcel);

                String str15 = null;
                ResultReceiver resultReceiver = null;
                Bundle bundle2 = null;
                Bundle bundle3 = null;
                String str16 = null;
                String str17 = null;
                // Six fields: ids 1, 4 and 5 are strings, ids 2 and 3 bundles, and id 6 a
                // ResultReceiver.
                while (parcel.dataPosition() < readObjectHeader13) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            str15 = CommonUtils.readString(readInt11, parcel);
                            break;
                        case 2:
                            bundle3 = CommonUtils.readBundle(readInt11, parcel);
                            break;
                        case 3:
                            bundle2 = CommonUtils.readBundle(readInt11, parcel);
                            break;
                        case 4:
                            str16 = CommonUtils.readString(readInt11, parcel);
                            break;
                        case 5:
                            str17 = CommonUtils.readString(readInt11, parcel);
                            break;
                        case 6:
                            resultReceiver = (ResultReceiver) CommonUtils.readParcelable(parcel, readInt11, ResultReceiver.CREATOR);
                            break;
                        default:
                            CommonUtils.skipField(readInt11, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader13, parcel);

                // Arguments are in id order 1 to 6. bundle3 holds id 2 and bundle2 holds id 3,
                // despite the numbering of the local names.
                return new CreateCredentialRequest(str15, bundle3, bundle2, str16, str17, resultReceiver);
            case 17:
                int readObjectHeader14 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle4 = null;
                String str18 = null;
                // Id 1 is a string and id 2 a bundle. Both default to null.
                while (parcel.dataPosition() < readObjectHeader14) {
                    int readInt12 = parcel.readInt();
                    char c3 = (char) readInt12;
                    if (c3 == 1) {
                        str18 = CommonUtils.readString(readInt12, parcel);
                    } else if (c3 != 2) {
                        CommonUtils.skipField(readInt12, parcel);
                    } else {
                        bundle4 = CommonUtils.readBundle(readInt12, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader14, parcel);

                return new CreateCredentialResponse(str18, bundle4);
            case 18:
                int readObjectHeader15 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle5 = null;
                String str19 = null;
                // Same two-field layout as kind 17, but it builds a Credential.
                while (parcel.dataPosition() < readObjectHeader15) {
                    int readInt24 = parcel.readInt();
                    char c8 = (char) readInt24;
                    if (c8 == 1) {
                        str19 = CommonUtils.readString(readInt24, parcel);
                    } else if (c8 != 2) {
                        CommonUtils.skipField(readInt24, parcel);
                    } else {
                        bundle5 = CommonUtils.readBundle(readInt24, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader15, parcel);

                return new Credential(str19, bundle5);
            case 19:
                int readObjectHeader16 = CommonUtils.readObjectHeader(parcel);
                // Ids 1, 5 and 6 default to an empty string rather than null, while id 4 defaults
                // to null and both bundles to null. str24 starts equal to str23 but is assigned
                // independently below.
                String str22 = null;
                String str23 = "";
                String str24 = str23;
                String str25 = "";
                Bundle bundle6 = null;
                Bundle bundle7 = null;
                while (parcel.dataPosition() < readObjectHeader16) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 1:
                            str25 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case 2:
                            bundle7 = CommonUtils.readBundle(readInt13, parcel);
                            break;
                        case 3:
                            bundle6 = CommonUtils.readBundle(readInt13, parcel);
                            break;
                        case 4:
                            str22 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case 5:
                            str24 = CommonUtils.readString(readInt13, parcel);
                            break;
                        case 6:
                            str23 = CommonUtils.readString(readInt13, parcel);
                            break;
                        default:
                            CommonUtils.skipField(readInt13, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader16, parcel);

                // Arguments in id order: id 1 string, bundles at 2 and 3, then the strings at 4, 5
                // and 6.
                return new CredentialOption(str25, bundle7, bundle6, str22, str24, str23);
            case 20:
                int readObjectHeader17 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle8 = null;
                // The only field is a bundle at id 1, which is null if absent.
                while (parcel.dataPosition() < readObjectHeader17) {
                    int readInt14 = parcel.readInt();
                    if (((char) readInt14) != 1) {
                        CommonUtils.skipField(readInt14, parcel);
                    } else {
                        bundle8 = CommonUtils.readBundle(readInt14, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader17, parcel);

                return new CredentialTransferCapabilities(bundle8);
            case 21:
                int readObjectHeader18 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle9 = null;
                Uri uri2 = null;
                // Id 1 is a Uri read through Uri.CREATOR and id 2 a bundle.
                while (parcel.dataPosition() < readObjectHeader18) {
                    int readInt15 = parcel.readInt();
                    char c4 = (char) readInt15;
                    if (c4 == 1) {
                        uri2 = (Uri) CommonUtils.readParcelable(parcel, readInt15, Uri.CREATOR);
                    } else if (c4 != 2) {
                        CommonUtils.skipField(readInt15, parcel);
                    } else {
                        bundle9 = CommonUtils.readBundle(readInt15, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader18, parcel);

                return new ExportCredentialsToDeviceSetupRequest(uri2, bundle9);
            case 22:
                int readObjectHeader19 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle10 = null;
                // A single bundle at id 1, as in kind 20, for the export response.
                while (parcel.dataPosition() < readObjectHeader19) {
                    int readInt16 = parcel.readInt();
                    if (((char) readInt16) != 1) {
                        CommonUtils.skipField(readInt16, parcel);
                    } else {
                        bundle10 = CommonUtils.readBundle(readInt16, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader19, parcel);

                return new ExportCredentialsToDeviceSetupResponse(bundle10);
            case 23:
                int readObjectHeader20 = CommonUtils.readObjectHeader(parcel);
                String str26 = null;
                ResultReceiver resultReceiver2 = null;
                ArrayList list3 = null;
                Bundle bundle11 = null;
                // Id 1 is a typed list of CredentialOption, each entry built through
                // CredentialOption.CREATOR. Id 2 is a bundle, id 3 a string and id 4 a
                // ResultReceiver.
                while (parcel.dataPosition() < readObjectHeader20) {

                    int readInt17 = parcel.readInt();
                    char c5 = (char) readInt17;
                    if (c5 == 1) {
                        list3 = CommonUtils.readTypedArrayList(parcel, readInt17, CredentialOption.CREATOR);
                    } else if (c5 == 2) {
                        bundle11 = CommonUtils.readBundle(readInt17, parcel);
                    } else if (c5 == 3) {
                        str26 = CommonUtils.readString(readInt17, parcel);
                    } else if (c5 != 4) {
                        CommonUtils.skipField(readInt17, parcel);
                    } else {
                        resultReceiver2 = (ResultReceiver) CommonUtils.readParcelable(parcel, readInt17, ResultReceiver.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader20, parcel);

                // Arguments follow id order 1 to 4. Any absent field is null.
                return new GetCredentialRequest(list3, bundle11, str26, resultReceiver2);
            case 24:
                int readObjectHeader21 = CommonUtils.readObjectHeader(parcel);

                Credential credential = null;
                // Id 1 holds a nested Credential read through Credential.CREATOR. Without it the
                // response is built with null.
                while (parcel.dataPosition() < readObjectHeader21) {
                    int readInt18 = parcel.readInt();
                    if (((char) readInt18) != 1) {
                        CommonUtils.skipField(readInt18, parcel);
                    } else {
                        credential = (Credential) CommonUtils.readParcelable(parcel, readInt18, Credential.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader21, parcel);

                return new GetCredentialResponse(credential);
            case 25:
                int readObjectHeader22 = CommonUtils.readObjectHeader(parcel);

                Bundle bundle12 = null;
                // A single bundle at id 1, for the transfer-capabilities request.
                while (parcel.dataPosition() < readObjectHeader22) {
                    int readInt19 = parcel.readInt();
                    if (((char) readInt19) != 1) {
                        CommonUtils.skipField(readInt19, parcel);
                    } else {
                        bundle12 = CommonUtils.readBundle(readInt19, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader22, parcel);

                return new GetCredentialTransferCapabilitiesRequest(bundle12);
            case 26:
                int readObjectHeader23 = CommonUtils.readObjectHeader(parcel);

                String str27 = null;
                Uri uri3 = null;
                Bundle bundle13 = null;
                // Id 1 is a string, id 2 a Uri and id 3 a bundle, all defaulting to null.
                while (parcel.dataPosition() < readObjectHeader23) {
                    int readInt20 = parcel.readInt();
                    char c6 = (char) readInt20;
                    if (c6 == 1) {
                        str27 = CommonUtils.readString(readInt20, parcel);
                    } else if (c6 == 2) {
                        uri3 = (Uri) CommonUtils.readParcelable(parcel, readInt20, Uri.CREATOR);
                    } else if (c6 != 3) {
                        CommonUtils.skipField(readInt20, parcel);
                    } else {
                        bundle13 = CommonUtils.readBundle(readInt20, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader23, parcel);

                return new ImportCredentialsForDeviceSetupRequest(str27, uri3, bundle13);
            case 27:
                int readObjectHeader24 = CommonUtils.readObjectHeader(parcel);
                Bundle bundle14 = null;
                // A single bundle at id 1 for the import response.
                while (parcel.dataPosition() < readObjectHeader24) {
                    int readInt21 = parcel.readInt();
                    if (((char) readInt21) != 1) {
                        CommonUtils.skipField(readInt21, parcel);
                    } else {
                        bundle14 = CommonUtils.readBundle(readInt21, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader24, parcel);

                return new ImportCredentialsForDeviceSetupResponse(bundle14);
            case 28:

                int readObjectHeader26 = CommonUtils.readObjectHeader(parcel);
                Uri uri4 = null;
                String str28 = null;
                // Id 1 is a string and id 2 a Uri. The constructor takes them in that order.
                while (parcel.dataPosition() < readObjectHeader26) {
                    int readInt22 = parcel.readInt();
                    char c7 = (char) readInt22;
                    if (c7 == 1) {
                        str28 = CommonUtils.readString(readInt22, parcel);
                    } else if (c7 != 2) {
                        CommonUtils.skipField(readInt22, parcel);
                    } else {
                        uri4 = (Uri) CommonUtils.readParcelable(parcel, readInt22, Uri.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader26, parcel);
                return new ImportCredentialsRequest(str28, uri4);
            default:
                // Reached for every kind outside 0 to 28, including negatives. It reads a single
                // string at id 1.
                int readObjectHeader27 = CommonUtils.readObjectHeader(parcel);
                String str29 = null;
                while (parcel.dataPosition() < readObjectHeader27) {
                    int readInt23 = parcel.readInt();
                    if (((char) readInt23) != 1) {
                        CommonUtils.skipField(readInt23, parcel);
                    } else {
                        str29 = CommonUtils.readString(readInt23, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(readObjectHeader27, parcel);
                return new ImportCredentialsResponse(str29);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new SignRequestParams[i];
            case 1:
                return new SignResponseData[i];
            case 2:
                return new ParcelImpl[i];
            case 3:
                return new ActivityResult[i];
            case 4:
                return new IntentSenderRequest[i];
            case 5:
                return new DeleteBytesRequest[i];
            case 6:
                return new RetrieveBytesRequest[i];
            case 7:
                return new StoreBytesData[i];
            case 8:
                return new CallingAppInfoParcelable[i];
            case 9:
                return new ClearCreationOptionsResponse[i];
            case 10:
                return new ClearCredentialStateRequest[i];
            case 11:
                return new ClearCredentialStateResponse[i];
            case 12:
                return new ClearExportRequest[i];
            case 13:
                return new ClearExportResponse[i];
            case 14:
                return new ClearRegistryResponse[i];
            case 15:
                return new CreateCredentialHandle[i];
            case 16:
                return new CreateCredentialRequest[i];
            case 17:
                return new CreateCredentialResponse[i];
            case 18:
                return new Credential[i];
            case 19:
                return new CredentialOption[i];
            case 20:
                return new CredentialTransferCapabilities[i];
            case 21:
                return new ExportCredentialsToDeviceSetupRequest[i];
            case 22:
                return new ExportCredentialsToDeviceSetupResponse[i];
            case 23:
                return new GetCredentialRequest[i];
            case 24:
                return new GetCredentialResponse[i];
            case 25:
                return new GetCredentialTransferCapabilitiesRequest[i];
            case 26:
                return new ImportCredentialsForDeviceSetupRequest[i];
            case 27:
                return new ImportCredentialsForDeviceSetupResponse[i];
            case 28:
                return new ImportCredentialsRequest[i];
            // Mirrors createFromParcel's default, so an unmatched kind still yields arrays of the
            // type it builds.
            default:
                return new ImportCredentialsResponse[i];
        }
    }
}
