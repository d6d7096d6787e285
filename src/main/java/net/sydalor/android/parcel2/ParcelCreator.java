package net.sydalor.android.parcel2;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zaw;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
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
import com.jwplayer.api.json.helpers.PlaylistItemJsonHelper;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;

import net.sydalor.android.bytes.ByteArrays;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.helpers2.CommonUtils;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.mediaparsing.Handler2;
import net.sydalor.android.parcelreaders.ClassListReader;
import net.sydalor.android.playlist2.PlaylistConfig;
import net.sydalor.android.playlist2.PlaylistItemData;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable creator shared by several types; {@code kind} selects which one is built.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects which type this creator builds. It is fixed at construction, and newArray and
     * createFromParcel switch on it with the same numbering, so both methods must agree on every
     * value.
     */
    public final int kind;

    /**
     * Any value outside 0 to 28, including negatives, falls to the default branch in both methods
     * and so builds RegisteredKey rather than failing.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Returns a typed array of length i whose element type matches the kind that createFromParcel
     * builds. A kind added in one switch must get the same number in the other, or readers of
     * typed arrays get a mismatched element type.
     */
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
            case 16:
                return new ExternalMetadata[i];
            case 17:
                return new MediaSource[i];
            case 18:
                return new PlaylistItem[i];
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
            // Kinds 29 and up, and negative kinds, all land here. This matches the default branch
            // of createFromParcel.
            default:
                return new RegisteredKey[i];
        }
    }

    /**
     * Most kinds read a length-framed object. The first call gives the end position, then the loop
     * reads one header int per field until that end is reached. The field id is the header cast to
     * char, which keeps its low 16 bits, so 0x00080002 gives field 2. Fields may arrive in any
     * order, and if an id repeats, the last value read wins. Unknown ids are skipped, so extra
     * fields from a writer do not break reading. Fields never seen keep their initial value: null,
     * 0, 0L or false. Kinds 16 to 19 and 23 are not framed this way and read values positionally.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                // Everything up to this position belongs to the object. The loop must not read
                // past it, and the check after the loop compares the final position with it.
                int end = CommonUtils.readObjectHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The low 16 bits of the header are the field id. The full header is still
                    // passed to the readers and to skipField.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Unknown ids are passed over using the header, which keeps the stream
                            // aligned for the next field.
                            CommonUtils.skipField(header, parcel);
                        } else {
                            bytes = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        flag = CommonUtils.readBoolean(header, parcel);
                    }
                }
                // Runs after the loop ends, so a field that overran the object's end is caught
                // before any object is built.
                CommonUtils.validateParcelPosition(end, parcel);
                // The byte array is wrapped only when field 2 was present. Otherwise null is
                // passed, not an empty wrapper.
                return new zzh(flag, bytes != null ? ByteArrays.wrap(bytes.length, bytes) : null);
            }
            case 1: {
                // Field ids for this kind start at 2. A field with id 1 is skipped like any other
                // unknown id.
                int end = CommonUtils.readObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    if (fieldId != 6) {
                                        CommonUtils.skipField(header, parcel);
                                    } else {
                                        fifthBytes = CommonUtils.readByteArray(header, parcel);
                                    }
                                } else {
                                    fourthBytes = CommonUtils.readByteArray(header, parcel);
                                }
                            } else {
                                thirdBytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            secondBytes = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        firstBytes = CommonUtils.readByteArray(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The five arrays are passed in field order 2 to 6. Any field that was absent
                // stays null.
                return new AuthenticatorAssertionResponse(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            case 2: {
                int end = CommonUtils.readObjectHeader(parcel);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    CommonUtils.skipField(header, parcel);
                                } else {
                                    // Field 5 is a String array. The three byte arrays come from
                                    // fields 2 to 4.
                                    strings = CommonUtils.readStringArray(header, parcel);
                                }
                            } else {
                                thirdBytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            secondBytes = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        firstBytes = CommonUtils.readByteArray(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new AuthenticatorAttestationResponse(firstBytes, secondBytes, thirdBytes, strings);
            }
            case 3: {
                int end = CommonUtils.readObjectHeader(parcel);
                // Both ints default to 0 when their field is absent.
                int firstValue = 0;
                String text = null;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                secondValue = CommonUtils.readInt(header, parcel);
                            }
                        } else {
                            text = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        firstValue = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 2 becomes the first argument and field 4 the third.
                return new AuthenticatorErrorResponse(firstValue, text, secondValue);
            }
            case 4: {
                int end = CommonUtils.readObjectHeader(parcel);
                String firstText = null;
                Boolean bool = null;
                String secondText = null;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    CommonUtils.skipField(header, parcel);
                                } else {
                                    thirdText = CommonUtils.readString(header, parcel);
                                }
                            } else {
                                secondText = CommonUtils.readString(header, parcel);
                            }
                        } else {
                            // The Boolean is tri-state. A size of 0 in the header means the writer
                            // stored null, so bool is left null instead of false.
                            int size = CommonUtils.readHeaderSize(header, parcel);
                            if (size == 0) {
                                bool = null;
                            } else {
                                // A present value must take 4 bytes, which is one int. Any nonzero
                                // int reads as true.
                                CommonUtils.checkSize(parcel, size, 4);
                                bool = Boolean.valueOf(parcel.readInt() != 0);
                            }
                        }
                    } else {
                        firstText = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 3, the nullable Boolean, is the second constructor argument and sits
                // between fields 2 and 4.
                return new AuthenticatorSelectionCriteria(firstText, bool, secondText, thirdText);
            }
            case 5: {
                int end = CommonUtils.readObjectHeader(parcel);
                PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                bytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            // The Uri is read through its own CREATOR inside the framed field.
                            uri = (Uri) CommonUtils.readParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        // Nested options use their own CREATOR, which reads its own framed object
                        // from inside this one.
                        publicKeyCredentialCreationOptions = (PublicKeyCredentialCreationOptions) CommonUtils.readParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field order 2, 3, 4. Each is null when its field is absent.
                return new BrowserPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions, uri, bytes);
            }
            case 6: {
                int end = CommonUtils.readObjectHeader(parcel);
                PublicKeyCredentialRequestOptions publicKeyCredentialRequestOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                bytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            uri = (Uri) CommonUtils.readParcelable(parcel, header, Uri.CREATOR);
                        }
                    } else {
                        publicKeyCredentialRequestOptions = (PublicKeyCredentialRequestOptions) CommonUtils.readParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // This mirrors kind 5, but with request options in field 2.
                return new BrowserPublicKeyCredentialRequestOptions(publicKeyCredentialRequestOptions, uri, bytes);
            }
            case 7: {
                int end = CommonUtils.readObjectHeader(parcel);
                // This kind starts at field 1, which is a long that defaults to 0L.
                long number = 0L;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    CommonUtils.skipField(header, parcel);
                                } else {
                                    thirdBytes = CommonUtils.readByteArray(header, parcel);
                                }
                            } else {
                                secondBytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            firstBytes = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        number = CommonUtils.readLong(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The long comes first, then the byte arrays from fields 2 to 4.
                return new zzq(number, firstBytes, secondBytes, thirdBytes);
            }
            case 8: {
                int end = CommonUtils.readObjectHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        // Field 1 is a typed list whose elements are built by zzq's creator. The
                        // list stays null when the field is absent.
                        entries = CommonUtils.readTypedArrayList(parcel, header, zzq.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzs(entries);
            }
            case 9: {
                int end = CommonUtils.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        // Only field 1 is read. The flag defaults to false.
                        flag = CommonUtils.readBoolean(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzu(flag);
            }
            case 10: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read. Field 1 is skipped as unknown.
                    if (((char) header) != 2) {
                        CommonUtils.skipField(header, parcel);
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The text is null when field 2 is absent.
                return new FidoAppIdExtension(text);
            }
            case 11: {
                int end = CommonUtils.readObjectHeader(parcel);
                String firstText = null;
                String secondText = null;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                Account account = null;
                long time = 0L;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Fields 1 to 9 map one to one onto locals. The constructor takes them in a
                    // different order: fields 5 and 6 come before 7 and 8, and field 9 comes last.
                    switch ((char) header) {
                        case 1:
                            firstText = CommonUtils.readString(header, parcel);
                            break;
                        case 2:
                            secondText = CommonUtils.readString(header, parcel);
                            break;
                        case 3:
                            firstBytes = CommonUtils.readByteArray(header, parcel);
                            break;
                        case 4:
                            secondBytes = CommonUtils.readByteArray(header, parcel);
                            break;
                        case 5:
                            firstFlag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 6:
                            secondFlag = CommonUtils.readBoolean(header, parcel);
                            break;
                        case 7:
                            // Field 7 is a long that defaults to 0L.
                            time = CommonUtils.readLong(header, parcel);
                            break;
                        case 8:
                            account = (Account) CommonUtils.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 9:
                            thirdFlag = CommonUtils.readBoolean(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The argument order differs from the field order: the flags from fields 5 and 6
                // come before the long from field 7 and the Account from field 8.
                return new FidoCredentialDetails(firstText, secondText, firstBytes, secondBytes, firstFlag, secondFlag, time, account, thirdFlag);
            }
            case 12: {
                int end = CommonUtils.readObjectHeader(parcel);
                // secondValue holds field 2 and firstValue holds field 1. The constructor takes
                // field 1 first.
                int secondValue = 0;
                int firstValue = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                intent = (Intent) CommonUtils.readParcelable(parcel, header, Intent.CREATOR);
                            }
                        } else {
                            secondValue = CommonUtils.readInt(header, parcel);
                        }
                    } else {
                        firstValue = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zaa(firstValue, secondValue, intent);
            }
            case 13: {
                int end = CommonUtils.readObjectHeader(parcel);
                ArrayList strings = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            text = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        // Field 1 is a list of strings, and field 2 is a single string.
                        strings = CommonUtils.readStringArrayList(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zag(strings, text);
            }
            case 14: {
                int end = CommonUtils.readObjectHeader(parcel);
                int value = 0;
                zaw request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            // Field 2 is read through the CREATOR of zaw.
                            request = (zaw) CommonUtils.readParcelable(parcel, header, zaw.CREATOR);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zai(value, request);
            }
            case 15: {
                int end = CommonUtils.readObjectHeader(parcel);
                int value = 0;
                ConnectionResult connectionResult = null;
                zay response = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                // Field 3 is read through the CREATOR of zay. Field 2 is a
                                // ConnectionResult.
                                response = (zay) CommonUtils.readParcelable(parcel, header, zay.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) CommonUtils.readParcelable(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zak(value, connectionResult, response);
            }
            case 16: {
                // This kind is not framed. The whole object is one JSON string.
                String json = parcel.readString();
                // Fallback returned when the JSON cannot be parsed: id 0 with both times set to
                // 0.0.
                ExternalMetadata externalMetadata = new ExternalMetadata(0, 0.0d, 0.0d);
                // A null string yields null, not the fallback.
                if (json == null) {
                    return null;
                }
                try {
                    JSONObject object = new JSONObject(json);
                    // "id" and "startTime" are required, and a missing one throws into the
                    // fallback. "endTime" is optional, and optDouble gives NaN when it is absent.
                    return new ExternalMetadata(object.getInt("id"), object.getDouble("startTime"), object.optDouble("endTime"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The parse error is printed and swallowed, so the caller gets the zero-valued
                    // metadata.
                    return externalMetadata;
                }
            }
            case 17: {
                // A single JSON string holds the whole media source.
                String json = parcel.readString();
                // Fallback returned when parsing throws JSONException: a MediaSource built over an
                // empty PlaylistItemData.
                MediaSource mediaSource = new MediaSource(new PlaylistItemData(), (byte) 0);
                try {
                    return Handler2.parseMediaSource(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return mediaSource;
                }
            }
            case 18: {
                // The helper is created before any read, so it exists when the JSON is parsed
                // below.
                PlaylistItemJsonHelper jsonHelper = CommonUtils.createJsonHelper();
                // Three values are read in order: JSON string, DRM callback, then live sync
                // duration. The writer must write them in that same order.
                String json = parcel.readString();
                // The callback is read with its own class loader, so the parcel can resolve its
                // concrete class.
                MediaDrmCallback mediaDrmCallback = (MediaDrmCallback) parcel.readParcelable(MediaDrmCallback.class.getClassLoader());
                double liveSyncDuration = parcel.readDouble();
                try {
                    PlaylistConfig playlistConfig = new PlaylistConfig(jsonHelper.b(new JSONObject(json)));
                    // The callback and the duration are applied after the config is built from
                    // JSON, so they are set after, and on top of, the values parsed from JSON.
                    playlistConfig.drmCallback = mediaDrmCallback;
                    playlistConfig.setLiveSyncDuration(liveSyncDuration);
                    return playlistConfig.toPlaylistItem();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike kinds 16 and 17, a parse failure here yields null rather than a
                    // default object.
                    return null;
                }
            }
            case 19: {
                // Throws if parcel is null, before any read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Positional layout: three strings, an int presence flag, an optional list, one
                // more string, then an int flag.
                String firstText = parcel.readString();
                String secondText = parcel.readString();
                String thirdText = parcel.readString();
                ImmutableList itemCollection = null;
                // A nonzero int means a list follows. Zero leaves itemCollection null and reads
                // nothing more for it.
                if (parcel.readInt() != 0) {
                    // The item count comes next, and it also sets the initial capacity of the
                    // list.
                    int size = parcel.readInt();
                    ArrayList items = new ArrayList(size);
                    int index = 0;
                    // The reader returns the next index, and the loop stops when that index equals
                    // size. A size of 0 reads no items and gives an empty collection.
                    while (index != size) {
                        index = ClassListReader.readTypedListItem2(TabItemData.class, parcel, items, index, 1);
                    }
                    itemCollection = CollectionUtils.toItemList(items);
                }
                // Arguments are evaluated left to right, so the fifth string is read before the
                // final int. Any nonzero int becomes true.
                return new TabItemData(firstText, secondText, thirdText, itemCollection, parcel.readString(), parcel.readInt() != 0);
            }
            case 20: {
                int end = CommonUtils.readObjectHeader(parcel);
                Bundle bundle = null;
                int secondValue = 0;
                int firstValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                // Field 3 is a Bundle, and fields 1 and 2 are ints.
                                bundle = CommonUtils.readBundle(header, parcel);
                            }
                        } else {
                            secondValue = CommonUtils.readInt(header, parcel);
                        }
                    } else {
                        firstValue = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 1 is the first argument and field 2 the second. Both default to 0.
                return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
            }
            case 21: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Only fields 2 and 5 are read. Ids 3 and 4 are skipped as unknown.
                    if (fieldId != 2) {
                        if (fieldId != 5) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            googleSignInOptions = (GoogleSignInOptions) CommonUtils.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        text = CommonUtils.readString(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Either argument is null when its field is absent.
                return new SignInConfiguration(text, googleSignInOptions);
            }
            case 22: {
                int end = CommonUtils.readObjectHeader(parcel);
                int value = 0;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                secondText = CommonUtils.readString(header, parcel);
                            }
                        } else {
                            firstText = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 2 is an int, and fields 3 and 4 are strings.
                return new ChannelIdValue(value, firstText, secondText);
            }
            // This kind is not framed. One raw int is read and mapped by ErrorCode.toErrorCode.
            case 23:
                return ErrorCode.toErrorCode(parcel.readInt());
            case 24: {
                int end = CommonUtils.readObjectHeader(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            CommonUtils.skipField(header, parcel);
                        } else {
                            text = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 2 is an int code and field 3 is the text.
                return new ErrorResponseData(value, text);
            }
            case 25: {
                int end = CommonUtils.readObjectHeader(parcel);
                int value = 0;
                byte[] bytes = null;
                ArrayList transports = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    CommonUtils.skipField(header, parcel);
                                } else {
                                    // Field 4 is a typed list built by Transport's creator.
                                    transports = CommonUtils.readTypedArrayList(parcel, header, Transport.CREATOR);
                                }
                            } else {
                                text = CommonUtils.readString(header, parcel);
                            }
                        } else {
                            bytes = CommonUtils.readByteArray(header, parcel);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // The argument order differs from the field order: the text from field 3 comes
                // before the transports from field 4.
                return new KeyHandle(value, bytes, text, transports);
            }
            case 26: {
                int end = CommonUtils.readObjectHeader(parcel);
                int value = 0;
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    CommonUtils.skipField(header, parcel);
                                } else {
                                    secondText = CommonUtils.readString(header, parcel);
                                }
                            } else {
                                bytes = CommonUtils.readByteArray(header, parcel);
                            }
                        } else {
                            firstText = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        value = CommonUtils.readInt(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Field 3 is the byte array, and fields 2 and 4 are strings.
                return new RegisterRequest(value, firstText, bytes, secondText);
            }
            case 27: {
                int end = CommonUtils.readObjectHeader(parcel);
                Integer number = null;
                Double decimal = null;
                Uri uri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Fields 2 and 3 are boxed, so they stay null when absent rather than
                            // defaulting to 0.
                            number = CommonUtils.readIntegerOrNull(header, parcel);
                            break;
                        case 3:
                            decimal = CommonUtils.readDoubleOrNull(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) CommonUtils.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Fields 5 and 6 are typed lists read through the RegisterRequest and
                            // RegisteredKey creators.
                            registerRequests = CommonUtils.readTypedArrayList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = CommonUtils.readTypedArrayList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) CommonUtils.readParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = CommonUtils.readString(header, parcel);
                            break;
                        default:
                            CommonUtils.skipField(header, parcel);
                            break;
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                // Arguments follow field order 2 to 8. Every one is null when its field is absent.
                return new RegisterRequestParams(number, decimal, uri, registerRequests, registeredKeys, channelIdValue, text);
            }
            case 28: {
                int end = CommonUtils.readObjectHeader(parcel);
                byte[] bytes = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                secondText = CommonUtils.readString(header, parcel);
                            }
                        } else {
                            firstText = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        // Field 2 is the byte array, and fields 3 and 4 are strings.
                        bytes = CommonUtils.readByteArray(header, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new RegisterResponseData(bytes, firstText, secondText);
            }
            // This branch covers kind 29 and any value outside 0 to 28.
            default: {
                int end = CommonUtils.readObjectHeader(parcel);
                KeyHandle keyHandle = null;
                String firstText = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                CommonUtils.skipField(header, parcel);
                            } else {
                                secondText = CommonUtils.readString(header, parcel);
                            }
                        } else {
                            firstText = CommonUtils.readString(header, parcel);
                        }
                    } else {
                        // Field 2 is a nested KeyHandle that is read through its own CREATOR.
                        keyHandle = (KeyHandle) CommonUtils.readParcelable(parcel, header, KeyHandle.CREATOR);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new RegisteredKey(keyHandle, firstText, secondText);
            }
        }
    }
}
