package net.sydalor.android.parcel;

import android.app.PendingIntent;
import android.media.MediaDescription;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto;
import com.torvalix.app.core.common.model.ads.NativoAdModel;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel;
import com.torvalix.app.core.common.model.graphql.poll.PollDropDown;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModel;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModelPaperDto;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.graphql.poll.PollRow;
import com.torvalix.app.core.common.model.graphql.poll.PollRowPaperDto;
import com.torvalix.app.core.common.model.graphql.poll.TeamModuleModel;
import com.torvalix.app.core.common.model.graphql.video.DataLayerModel;
import com.torvalix.app.core.common.model.graphql.video.DfpModel;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.jwplayer.api.json.helpers.CaptionJsonHelper;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.HashSet;

import net.sydalor.android.adbreak.AdBreakJson;
import net.sydalor.android.captions.CaptionBuilder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.helpers2.CommonUtils;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.parcellists.ParcelListHelper;
import net.sydalor.android.strings.StringConcat;

import org.json.JSONException;
import org.json.JSONObject;

// One creator shared by several parcelable types; kind selects the type that is read.
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects which type both createFromParcel and newArray produce. It is fixed at construction,
     * so one instance always yields one type.
     */
    public final int kind;

    /**
     * Any value not matched by a case, including negatives and anything above 28, falls to the
     * default branch and yields a DataLayerModel.
     */
    public ParcelableFactory(int i) {
        this.kind = i;
    }

    /**
     * Every branch must read fields in exactly the order and form the matching writer used. A
     * single extra or missing read shifts every later value and misreads the rest of the parcel.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            // An AdBreak is carried as one JSON string. A null string yields null. Text that fails
            // to parse yields the empty AdBreak built beforehand, not null.
            case 0:
                Object unused = AdBreakJson.INSTANCE;
                String readString = parcel.readString();
                // This fallback is built before the null check. It is returned only when the JSON
                // cannot be parsed.
                AdBreak adBreak = new AdBreak(new AdBreakBuilder(), (byte) 0);
                if (readString == null) {
                    return null;
                }
                try {
                    return AdBreakJson.parseAdBreak(new JSONObject(readString));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return adBreak;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The sixth argument is a nullable Boolean sent as two ints: a presence flag, then
                // the value. A flag of 0 means null and no value int follows. Otherwise any
                // nonzero value means true.
                return new IFrameModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 3:
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 4:
                return new MediaMetadataCompat(parcel);
            case 5:
                // The rating style int is read before the float value. The two must stay in this
                // order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 6:
                // This works like case 0. A null string yields null, and unparseable JSON yields
                // the all-default AudioTrack.
                String readString2 = parcel.readString();
                AudioTrack audioTrack = new AudioTrack(null, null, null, false, false);
                if (readString2 == null) {
                    return null;
                }
                try {
                    JSONObject jSONObject = new JSONObject(readString2);
                    // Missing keys fall back to optString's empty string and to false for both
                    // booleans. Only malformed JSON reaches the catch.
                    return new AudioTrack(jSONObject.optString("name"), jSONObject.optString("language"), jSONObject.optString("groupid"), jSONObject.optBoolean("defaulttrack", false), jSONObject.optBoolean("autoselect", false));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return audioTrack;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PollDropDown(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // These thirteen strings are read before the three optional lists, matching the
                // order the constructor takes them in.
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                ImmutableList itemCollection;
                // Each optional list is a presence int (0 means null), then a count, then that
                // many items. An empty but present list is the int 1 followed by a count of 0.
                if (parcel.readInt() == 0) {
                    itemCollection = null;
                } else {
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    // readItem adds one element read through the creator and returns the next index
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollDropDown.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection = CollectionUtils.toItemCollection(list);
                }
                ImmutableList itemCollection2;
                if (parcel.readInt() == 0) {
                    itemCollection2 = null;
                } else {
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    // The middle list holds PollRow items. The first and third lists both hold
                    // PollDropDown.
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollRow.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection2 = CollectionUtils.toItemCollection(list);
                }
                ImmutableList itemCollection3;
                if (parcel.readInt() == 0) {
                    itemCollection3 = null;
                } else {
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollDropDown.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection3 = CollectionUtils.toItemCollection(list);
                }
                // Lists are wrapped in ImmutableList only when present. A null flag passes null
                // through unchanged.
                return new PollModuleModel(readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, readString14, readString15, itemCollection, itemCollection2, itemCollection3);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String readString16 = parcel.readString();
                String readString17 = parcel.readString();
                String readString18 = parcel.readString();
                String readString19 = parcel.readString();
                String readString20 = parcel.readString();
                String readString21 = parcel.readString();
                String readString22 = parcel.readString();
                String readString23 = parcel.readString();
                String readString24 = parcel.readString();
                String readString25 = parcel.readString();
                String readString26 = parcel.readString();
                String readString27 = parcel.readString();
                String readString28 = parcel.readString();
                ArrayList<PollDropDown> nullableList;
                // This has the same wire form as case 8, but the lists are passed as plain
                // ArrayLists. The middle list uses PollRowPaperDto items.
                if (parcel.readInt() == 0) {
                    nullableList = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollDropDown.CREATOR, parcel, nullableList, i, 1)) {
                    }
                }
                ArrayList<PollRowPaperDto> nullableList2;
                if (parcel.readInt() == 0) {
                    nullableList2 = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList2 = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollRowPaperDto.CREATOR, parcel, nullableList2, i, 1)) {
                    }
                }
                ArrayList<PollDropDown> nullableList3;
                if (parcel.readInt() == 0) {
                    nullableList3 = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList3 = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ParcelListHelper.readItem(PollDropDown.CREATOR, parcel, nullableList3, i, 1)) {
                    }
                }
                return new PollModuleModelPaperDto(readString16, readString17, readString18, readString19, readString20, readString21, readString22, readString23, readString24, readString25, readString26, readString27, readString28, nullableList, nullableList2, nullableList3);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This reads two optional nested objects. Each is a presence int followed by the
                // object's own fields when the int is nonzero. The GraphqlQueryType sits after six
                // strings, and the NewsImage comes last.
                return new PollModuleRow(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : GraphqlQueryType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The three optional parts each have their own presence int. Any mix of them may
                // be null.
                return new PollRow(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This mirrors PollRow, except the ad model is the paper DTO variant.
                return new PollRowPaperDto(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModelPaperDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Nineteen strings come first, then an optional NewsImage with its presence int.
                return new TeamModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 14:
                // Safe-parcel form: a header gives the end position of this object. Fields are
                // then read until that position is reached.
                int end = CommonUtils.validateObjectHeader(parcel);
                boolean z = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The low 16 bits of each field header hold the field id, which is why it is
                    // cast to char. Unknown ids are skipped, so fields added by newer writers do
                    // not break reading.
                    if (((char) readInt) != 1) {
                        CommonUtils.skipUnknownField(readInt, parcel);
                    } else {
                        z = CommonUtils.readBoolean(readInt, parcel);
                    }
                }
                // This confirms the reads ended exactly at the object's end and did not run past
                // it.
                CommonUtils.ensureAtEnd(end, parcel);
                return new AdManagerAdViewOptions(z);
            case 15:
                int end2 = CommonUtils.validateObjectHeader(parcel);
                // Binder fields absent from the parcel stay null, and the flag stays false.
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                boolean z2 = false;
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                CommonUtils.skipUnknownField(readInt2, parcel);
                            } else {
                                iBinder2 = CommonUtils.readIBinder(readInt2, parcel);
                            }
                        } else {
                            iBinder = CommonUtils.readIBinder(readInt2, parcel);
                        }
                    } else {
                        z2 = CommonUtils.readBoolean(readInt2, parcel);
                    }
                }
                CommonUtils.ensureAtEnd(end2, parcel);
                return new PublisherAdViewOptions(z2, iBinder, iBinder2);
            case 16:
                return new MediaSessionCompat.QueueItem(parcel);
            case 17:
                return new MediaSessionCompat.ResultReceiverWrapper(parcel);
            case 18:
                return new MediaSessionCompat.Token(parcel.readParcelable(null));
            case 19:
                return new ParcelableVolumeInfo(parcel);
            case 20:
                return new PlaybackStateCompat(parcel);
            case 21:
                int end3 = CommonUtils.validateObjectHeader(parcel);
                // This records which field ids were actually present. An absent field can then be
                // told apart from one that held the default 0 or null.
                HashSet hashSet = new HashSet();
                int i = 0;
                int i2 = 0;
                ArrayList arrayList = null;
                zzs payload = null;
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    char c2 = (char) readInt3;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 3) {
                                if (c2 != 4) {
                                    CommonUtils.skipUnknownField(readInt3, parcel);
                                } else {
                                    // Field 4 is a nested object read through zzs's creator. It
                                    // stays null when absent.
                                    payload = (zzs) CommonUtils.createParcelable(parcel, readInt3, zzs.CREATOR);
                                    hashSet.add(4);
                                }
                            } else {
                                i2 = CommonUtils.readInt(readInt3, parcel);
                                hashSet.add(3);
                            }
                        } else {
                            // Field 2 is a typed list of zzu items.
                            arrayList = CommonUtils.createTypedList(parcel, readInt3, zzu.CREATOR);
                            hashSet.add(2);
                        }
                    } else {
                        i = CommonUtils.readInt(readInt3, parcel);
                        hashSet.add(1);
                    }
                }
                // Unlike ensureAtEnd, this check is written inline. Stopping anywhere other than
                // exactly at the end throws ParseException naming the end offset.
                if (parcel.dataPosition() == end3) {
                    return new zzo(hashSet, i, arrayList, i2, payload);
                }
                throw new SafeParcelReader.ParseException(StringConcat.append(end3, "Overread allowed size end="), parcel);
            case 22:
                int end4 = CommonUtils.validateObjectHeader(parcel);
                ArrayList arrayList2 = null;
                ArrayList arrayList3 = null;
                ArrayList arrayList4 = null;
                ArrayList arrayList5 = null;
                ArrayList arrayList6 = null;
                int i3 = 0;
                // This type keeps no presence set. Absent lists stay null, and an absent field 1
                // stays 0.
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 1:
                            i3 = CommonUtils.readInt(readInt4, parcel);
                            break;
                        case 2:
                            arrayList2 = CommonUtils.createStringList(readInt4, parcel);
                            break;
                        case 3:
                            arrayList3 = CommonUtils.createStringList(readInt4, parcel);
                            break;
                        case 4:
                            arrayList4 = CommonUtils.createStringList(readInt4, parcel);
                            break;
                        case 5:
                            arrayList5 = CommonUtils.createStringList(readInt4, parcel);
                            break;
                        case 6:
                            arrayList6 = CommonUtils.createStringList(readInt4, parcel);
                            break;
                        default:
                            CommonUtils.skipUnknownField(readInt4, parcel);
                            break;
                    }
                }
                CommonUtils.ensureAtEnd(end4, parcel);
                return new zzs(i3, arrayList2, arrayList3, arrayList4, arrayList5, arrayList6);
            case 23:
                int end5 = CommonUtils.validateObjectHeader(parcel);
                HashSet hashSet2 = new HashSet();
                String str = null;
                String str2 = null;
                String str3 = null;
                zzw payload2 = null;
                int i4 = 0;
                // Presence is tracked for ids 1 through 5. Skipped unknown ids are not recorded.
                while (parcel.dataPosition() < end5) {
                    int readInt5 = parcel.readInt();
                    char c3 = (char) readInt5;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            if (c3 != 3) {
                                if (c3 != 4) {
                                    if (c3 != 5) {
                                        CommonUtils.skipUnknownField(readInt5, parcel);
                                    } else {
                                        str3 = CommonUtils.createString(readInt5, parcel);
                                        hashSet2.add(5);
                                    }
                                } else {
                                    str2 = CommonUtils.createString(readInt5, parcel);
                                    hashSet2.add(4);
                                }
                            } else {
                                str = CommonUtils.createString(readInt5, parcel);
                                hashSet2.add(3);
                            }
                        } else {
                            // Field 2 is a nested zzw, which case 24 reads.
                            payload2 = (zzw) CommonUtils.createParcelable(parcel, readInt5, zzw.CREATOR);
                            hashSet2.add(2);
                        }
                    } else {
                        i4 = CommonUtils.readInt(readInt5, parcel);
                        hashSet2.add(1);
                    }
                }
                if (parcel.dataPosition() == end5) {
                    return new zzu(hashSet2, i4, payload2, str, str2, str3);
                }
                throw new SafeParcelReader.ParseException(StringConcat.append(end5, "Overread allowed size end="), parcel);
            case 24:
                int end6 = CommonUtils.validateObjectHeader(parcel);
                HashSet hashSet3 = new HashSet();
                String str4 = null;
                PendingIntent pendingIntent = null;
                int i5 = 0;
                int i9 = 0;
                byte[] bArr = null;
                DeviceMetaData deviceMetaData = null;
                // Each of the six known fields adds its id to the presence set. A field repeated
                // in the parcel overwrites the earlier value.
                while (parcel.dataPosition() < end6) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            i5 = CommonUtils.readInt(readInt6, parcel);
                            hashSet3.add(1);
                            break;
                        case 2:
                            str4 = CommonUtils.createString(readInt6, parcel);
                            hashSet3.add(2);
                            break;
                        case 3:
                            i9 = CommonUtils.readInt(readInt6, parcel);
                            hashSet3.add(3);
                            break;
                        case 4:
                            // Field 4 is a byte array and stays null when absent.
                            bArr = CommonUtils.createByteArray(readInt6, parcel);
                            hashSet3.add(4);
                            break;
                        case 5:
                            // The PendingIntent and DeviceMetaData are read through their own
                            // creators. DeviceMetaData is read by case 25.
                            pendingIntent = (PendingIntent) CommonUtils.createParcelable(parcel, readInt6, PendingIntent.CREATOR);
                            hashSet3.add(5);
                            break;
                        case 6:
                            deviceMetaData = (DeviceMetaData) CommonUtils.createParcelable(parcel, readInt6, DeviceMetaData.CREATOR);
                            hashSet3.add(6);
                            break;
                        default:
                            CommonUtils.skipUnknownField(readInt6, parcel);
                            break;
                    }
                }
                if (parcel.dataPosition() == end6) {
                    return new zzw(hashSet3, i5, str4, i9, bArr, pendingIntent, deviceMetaData);
                }
                throw new SafeParcelReader.ParseException(StringConcat.append(end6, "Overread allowed size end="), parcel);
            case 25:
                int end7 = CommonUtils.validateObjectHeader(parcel);
                boolean z3 = false;
                long j = 0;
                boolean z4 = false;
                int i6 = 0;
                // Fields arrive by id, not position, yet the constructor takes them as int,
                // boolean (field 2), long, boolean (field 4). Keep that mapping when editing.
                while (parcel.dataPosition() < end7) {
                    int readInt7 = parcel.readInt();
                    char c4 = (char) readInt7;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                if (c4 != 4) {
                                    CommonUtils.skipUnknownField(readInt7, parcel);
                                } else {
                                    z3 = CommonUtils.readBoolean(readInt7, parcel);
                                }
                            } else {
                                j = CommonUtils.readLong(readInt7, parcel);
                            }
                        } else {
                            z4 = CommonUtils.readBoolean(readInt7, parcel);
                        }
                    } else {
                        i6 = CommonUtils.readInt(readInt7, parcel);
                    }
                }
                CommonUtils.ensureAtEnd(end7, parcel);
                return new DeviceMetaData(i6, z4, j, z3);
            case 26:
                // The layout is a count, then all keys as an int array, then all values as a
                // boolean array. The arrays are sized to the count first because readIntArray and
                // readBooleanArray expect an array of the written length.
                int readInt8 = parcel.readInt();
                ParcelableSparseBooleanArray parcelableSparseBooleanArray = new ParcelableSparseBooleanArray(readInt8);
                int[] iArr = new int[readInt8];
                boolean[] zArr = new boolean[readInt8];
                parcel.readIntArray(iArr);
                parcel.readBooleanArray(zArr);
                // Keys and values pair by index. A duplicate key keeps the later value.
                for (int i7 = 0; i7 < readInt8; i7++) {
                    parcelableSparseBooleanArray.put(iArr[i7], zArr[i7]);
                }
                return parcelableSparseBooleanArray;
            case 27:
                // This has the same layout as case 26, with int values instead of booleans.
                int readInt9 = parcel.readInt();
                ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt9);
                int[] iArr2 = new int[readInt9];
                int[] iArr3 = new int[readInt9];
                parcel.readIntArray(iArr2);
                parcel.readIntArray(iArr3);
                for (int i8 = 0; i8 < readInt9; i8++) {
                    parcelableSparseIntArray.put(iArr2[i8], iArr3[i8]);
                }
                return parcelableSparseIntArray;
            case 28:
                String readString29 = parcel.readString();
                // The fallback Caption is returned when parsing throws JSONException.
                Caption caption = new Caption(new CaptionBuilder());
                try {
                    return CaptionJsonHelper.c(new JSONObject(readString29));
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                return caption;
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The optional DfpModel uses a presence int. The two string lists are read after
                // the third string, in this order.
                return new DataLayerModel(parcel.readString(), parcel.readInt() == 0 ? null : DfpModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList());
        }
    }

    /**
     * The element type must match the type createFromParcel returns for the same kind, or typed
     * array reads fail to store the elements.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new AdBreak[i];
            case 1:
                return new IFrameModuleModel[i];
            case 2:
                return new MediaBrowserCompat.MediaItem[i];
            case 3:
                return new MediaDescriptionCompat[i];
            case 4:
                return new MediaMetadataCompat[i];
            case 5:
                return new RatingCompat[i];
            case 6:
                return new AudioTrack[i];
            case 7:
                return new PollDropDown[i];
            case 8:
                return new PollModuleModel[i];
            case 9:
                return new PollModuleModelPaperDto[i];
            case 10:
                return new PollModuleRow[i];
            case 11:
                return new PollRow[i];
            case 12:
                return new PollRowPaperDto[i];
            case 13:
                return new TeamModuleModel[i];
            case 14:
                return new AdManagerAdViewOptions[i];
            case 15:
                return new PublisherAdViewOptions[i];
            case 16:
                return new MediaSessionCompat.QueueItem[i];
            case 17:
                return new MediaSessionCompat.ResultReceiverWrapper[i];
            case 18:
                return new MediaSessionCompat.Token[i];
            case 19:
                return new ParcelableVolumeInfo[i];
            case 20:
                return new PlaybackStateCompat[i];
            case 21:
                return new zzo[i];
            case 22:
                return new zzs[i];
            case 23:
                return new zzu[i];
            case 24:
                return new zzw[i];
            case 25:
                return new DeviceMetaData[i];
            case 26:
                return new ParcelableSparseBooleanArray[i];
            case 27:
                return new ParcelableSparseIntArray[i];
            case 28:
                return new Caption[i];
            // Like createFromParcel, any unmatched kind maps to DataLayerModel.
            default:
                return new DataLayerModel[i];
        }
    }
}
