/*
 * Builds Parcelable objects and typed arrays for one of thirty type slots, chosen by an integer
 * fixed at construction. newArray and createFromParcel switch on the same kind value, so each
 * instance acts as the creator for a single type. Most slots hand the parcel straight to that
 * type's own CREATOR, slot 19 reads tab data field by field, and slots 16 to 18 reject input. Any
 * kind outside 0 to 28 falls to the default branch, which handles RegisteredKey.
 */
package net.sydalor.android.parcel2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.zzh;
import com.google.android.gms.fido.fido2.api.common.zzq;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import java.util.ArrayList;

import net.sydalor.android.collections.CollectionUtils;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.parcel.ClassListReader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable creator shared by several types; {@code kind} selects which one is built.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type for both methods; 0 to 28 pick explicit cases, and every other
     * value, including negatives, selects RegisteredKey.
     */
    public final int kind;

    /**
     * Stores the selector as given with no range check, so an unknown value maps to the default
     * type rather than failing here.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new zzh[i];
            case 1:
                return new AuthenticatorAssertionResponse[i];
            case 2:
                return new AuthenticatorAttestationResponse[i];
            case 3:
                return new AuthenticatorErrorResponse[i];
            case 4:
                return new AuthenticatorSelectionCriteria[i];
            case 5:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 6:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 7:
                return new zzq[i];
            case 8:
                return new zzs[i];
            case 9:
                return new zzu[i];
            case 10:
                return new FidoAppIdExtension[i];
            case 11:
                return new FidoCredentialDetails[i];
            case 12:
                return new zaa[i];
            case 13:
                return new zag[i];
            case 14:
                return new zai[i];
            case 15:
                return new zak[i];
            // Slots 16 to 18 use a plain Parcelable array because createFromParcel builds no
            // concrete type for them; the array can still be made even though reading an element
            // throws.
            case 16:
                return new Parcelable[i];
            case 17:
                return new Parcelable[i];
            case 18:
                return new Parcelable[i];
            case 19:
                return new TabItemData[i];
            case 20:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 21:
                return new SignInConfiguration[i];
            case 22:
                return new ChannelIdValue[i];
            case 23:
                return new ErrorCode[i];
            case 24:
                return new ErrorResponseData[i];
            case 25:
                return new KeyHandle[i];
            case 26:
                return new RegisterRequest[i];
            case 27:
                return new RegisterRequestParams[i];
            case 28:
                return new RegisterResponseData[i];
            // Mirrors the default in createFromParcel, so kind 29 or -1 both give RegisteredKey
            // arrays.
            default:
                return new RegisteredKey[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // Delegating branches read nothing themselves; the type's CREATOR consumes the
                // fields and advances the parcel.
                return zzh.CREATOR.createFromParcel(parcel);
            }
            case 1: {
                return AuthenticatorAssertionResponse.CREATOR.createFromParcel(parcel);
            }
            case 2: {
                return AuthenticatorAttestationResponse.CREATOR.createFromParcel(parcel);
            }
            case 3: {
                return AuthenticatorErrorResponse.CREATOR.createFromParcel(parcel);
            }
            case 4: {
                return AuthenticatorSelectionCriteria.CREATOR.createFromParcel(parcel);
            }
            case 5: {
                return BrowserPublicKeyCredentialCreationOptions.CREATOR.createFromParcel(parcel);
            }
            case 6: {
                return BrowserPublicKeyCredentialRequestOptions.CREATOR.createFromParcel(parcel);
            }
            case 7: {
                return zzq.CREATOR.createFromParcel(parcel);
            }
            case 8: {
                return zzs.CREATOR.createFromParcel(parcel);
            }
            case 9: {
                return zzu.CREATOR.createFromParcel(parcel);
            }
            case 10: {
                return FidoAppIdExtension.CREATOR.createFromParcel(parcel);
            }
            case 11: {
                return FidoCredentialDetails.CREATOR.createFromParcel(parcel);
            }
            case 12: {
                return zaa.CREATOR.createFromParcel(parcel);
            }
            case 13: {
                return zag.CREATOR.createFromParcel(parcel);
            }
            case 14: {
                return zai.CREATOR.createFromParcel(parcel);
            }
            case 15: {
                return zak.CREATOR.createFromParcel(parcel);
            }
            case 16: {
                // ExternalMetadata is not in a served library.
                throw new BadParcelableException("ExternalMetadata");
            }
            case 17: {
                // MediaSource is not in a served library.
                throw new BadParcelableException("MediaSource");
            }
            case 18: {
                // PlaylistItem is not in a served library.
                throw new BadParcelableException("PlaylistItem");
            }
            case 19: {
                // Throws NullPointerException for a null parcel before any read, matching Kotlin's
                // non-null parameter contract.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three leading strings, an optional list, a fourth string and a flag int are read
                // in exactly this order; moving any read shifts every later field.
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ImmutableList itemCollection = null;
                // A zero marker means the item list was absent, leaving itemCollection null; any
                // nonzero marker means a size and the items follow.
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    // Size is used as initial capacity; for example, a marker of 1 then a size of
                    // 2 allocates room for two items and loops until the returned index reaches 2.
                    ArrayList items = new ArrayList(size);
                    int index = 0;
                    while (index != size) {
                        // Each call passes the current index and gets back the index to continue
                        // from, so the loop ends only when that value equals size.
                        index = ClassListReader.readInto(TabItemData.class, parcel, items, index, 1);
                    }
                    // The list read above is passed through CollectionUtils.toItemList before it
                    // reaches TabItemData.
                    itemCollection = CollectionUtils.toItemList(items);
                }
                // The last two constructor arguments are read inline, left to right: a string,
                // then an int where any nonzero value becomes true.
                return new TabItemData(firstText, secondText, thirdText, itemCollection, parcel.readString(), parcel.readInt() != 0);
            }
            case 20: {
                return GoogleSignInOptionsExtensionParcelable.CREATOR.createFromParcel(parcel);
            }
            case 21: {
                return SignInConfiguration.CREATOR.createFromParcel(parcel);
            }
            case 22: {
                return ChannelIdValue.CREATOR.createFromParcel(parcel);
            }
            case 23:
                // ErrorCode is rebuilt from a single int read from the parcel through its lookup
                // method instead of a CREATOR.
                return ErrorCode.toErrorCode(parcel.readInt());
            case 24: {
                return ErrorResponseData.CREATOR.createFromParcel(parcel);
            }
            case 25: {
                return KeyHandle.CREATOR.createFromParcel(parcel);
            }
            case 26: {
                return RegisterRequest.CREATOR.createFromParcel(parcel);
            }
            case 27: {
                return RegisterRequestParams.CREATOR.createFromParcel(parcel);
            }
            case 28: {
                return RegisterResponseData.CREATOR.createFromParcel(parcel);
            }
            // Any kind not matched above, including negative values, decodes a RegisteredKey.
            default: {
                return RegisteredKey.CREATOR.createFromParcel(parcel);
            }
        }
    }
}
