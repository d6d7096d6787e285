/*
 * Rebuilds objects from Android Parcel data for 29 numbered kinds plus a fallback, with one
 * creator instance per kind. The int given at construction fixes which branch both
 * createFromParcel and newArray take for that instance's whole life. Some kinds hand the parcel to
 * the target type's own CREATOR. Others read fields by hand, in the exact order the matching
 * writer wrote them. Six kinds (0, 6, 14, 15, 17, 28) throw BadParcelableException instead of
 * reading, and newArray gives them a plain Parcelable array.
 */
package net.sydalor.android.parcel;

import android.media.MediaDescription;
import android.os.BadParcelableException;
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
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;
import com.jwplayer.pub.api.media.ads.AdBreak;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.collections.CollectionUtils;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.parcel.ClassListReader;


// One creator shared by several parcelable types; kind selects the type that is read.
public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Selects the branch in both methods. It is never range-checked, so any value outside 0 to 28,
     * negatives included, lands in the DataLayerModel branch rather than failing.
     */
    public final int kind;

    /**
     * Callers must pass the number whose branch matches the bytes that were written; a mismatched
     * kind reads the stream as the wrong type.
     */
    public ParcelableFactory(int i) {
        this.kind = i;
    }

    /**
     * Parcel reads are positional and carry no field names, so each hand-written branch must
     * consume values in exactly the writer's order and count; one missing or extra read shifts
     * every later value. Branches that call Intrinsics.checkNotNullParameter throw on a null
     * parcel before reading anything, while delegating branches leave null handling to the library
     * creator.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // AdBreak is not in a served library.
                throw new BadParcelableException("AdBreak");
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Five strings, an optional Boolean, then nine strings. The Boolean takes up to
                // two ints: a presence flag, then the value. For example, ints 1, 0 give
                // Boolean.FALSE and 1, 7 give TRUE because any nonzero counts, while a lone 0
                // gives null and no second int is read. Java evaluates arguments left to right,
                // which keeps the reads in stream order.
                return new IFrameModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 2:
                return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
            case 3:
                // The bytes are in framework MediaDescription form, so they are read with the
                // platform creator and then converted; the result is the compat type, not the
                // framework one.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 4:
                return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            case 5:
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 6:
                // AudioTrack is not in a served library.
                throw new BadParcelableException("AudioTrack");
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Seven strings in order; any of them may come back null when a null string was
                // written.
                return new PollDropDown(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout for this kind is thirteen strings followed by three optional lists. Each
                // list starts with an int flag, where 0 means the list is absent and becomes null,
                // then an int count, then that many element bodies read through the element type's
                // creator.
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
                if (parcel.readInt() == 0) {
                    itemCollection = null;
                } else {
                    // Example: ints 1 and 2 followed by two PollDropDown bodies give a two-element
                    // list, while a flag of 0 skips the count entirely. A negative count makes the
                    // ArrayList constructor throw IllegalArgumentException before any element is
                    // read.
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    // readItem adds one element read through the creator and returns the next index
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollDropDown.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection = CollectionUtils.toItemCollection(list);
                }
                ImmutableList itemCollection2;
                if (parcel.readInt() == 0) {
                    itemCollection2 = null;
                } else {
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    // The middle list holds PollRow elements while the outer two hold
                    // PollDropDown, so swapping creators here would misread every following byte.
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollRow.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection2 = CollectionUtils.toItemCollection(list);
                }
                ImmutableList itemCollection3;
                if (parcel.readInt() == 0) {
                    itemCollection3 = null;
                } else {
                    int readInt = parcel.readInt();
                    ArrayList list = new ArrayList(readInt);
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollDropDown.CREATOR, parcel, list, i, 1)) {
                    }
                    itemCollection3 = CollectionUtils.toItemCollection(list);
                }
                // Lists are wrapped in ImmutableList only when present. A null flag passes null
                // through unchanged.
                return new PollModuleModel(readString3, readString4, readString5, readString6, readString7, readString8, readString9, readString10, readString11, readString12, readString13, readString14, readString15, itemCollection, itemCollection2, itemCollection3);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same byte layout as kind 8 except the middle list holds PollRowPaperDto
                // elements, and all three lists are passed on as mutable ArrayLists without the
                // immutable wrapping.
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
                if (parcel.readInt() == 0) {
                    nullableList = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollDropDown.CREATOR, parcel, nullableList, i, 1)) {
                    }
                }
                ArrayList<PollRowPaperDto> nullableList2;
                if (parcel.readInt() == 0) {
                    nullableList2 = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList2 = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollRowPaperDto.CREATOR, parcel, nullableList2, i, 1)) {
                    }
                }
                ArrayList<PollDropDown> nullableList3;
                if (parcel.readInt() == 0) {
                    nullableList3 = null;
                } else {
                    int readInt = parcel.readInt();
                    nullableList3 = new ArrayList<>(readInt);
                    for (int i = 0; i != readInt; i = ClassListReader.readInto(PollDropDown.CREATOR, parcel, nullableList3, i, 1)) {
                    }
                }
                return new PollModuleModelPaperDto(readString16, readString17, readString18, readString19, readString20, readString21, readString22, readString23, readString24, readString25, readString26, readString27, readString28, nullableList, nullableList2, nullableList3);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Six strings, an optional GraphqlQueryType, nine more strings, then an optional
                // NewsImage. Each optional object is guarded by an int flag read just before it; 0
                // yields null and consumes nothing further for that slot.
                return new PollModuleRow(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : GraphqlQueryType.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // One string then three optional objects in fixed order: the ad model, the Nativo
                // ad, then a nested PollModuleRow. Each has its own int flag, so a row holding
                // only the nested row is written as flags 0, 0, 1.
                return new PollRow(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same flag layout as kind 11; only the first optional object differs, read as
                // GoogleDfPAdModelPaperDto instead.
                return new PollRowPaperDto(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModelPaperDto.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel));
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A run of strings followed by one optional NewsImage behind an int flag; the
                // string count must equal what the writer emits or the flag is read from the wrong
                // position.
                return new TeamModuleModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 14:
                // AdManagerAdViewOptions is not in the served library.
                throw new BadParcelableException("AdManagerAdViewOptions");
            case 15:
                // PublisherAdViewOptions is not in the served library.
                throw new BadParcelableException("PublisherAdViewOptions");
            case 16:
                // Kinds 16 through 27 delegate entirely to each type's own CREATOR, so their byte
                // layout is whatever that type writes and nothing is read here first.
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 17:
                // MediaSessionCompat.ResultReceiverWrapper is not in the served library.
                throw new BadParcelableException("MediaSessionCompat.ResultReceiverWrapper");
            case 18:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 19:
                return ParcelableVolumeInfo.CREATOR.createFromParcel(parcel);
            case 20:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 21:
                // Used as they stand: these four kinds, like DeviceMetaData below, only forward to
                // the named class's CREATOR.
                return zzo.CREATOR.createFromParcel(parcel);
            case 22:
                return zzs.CREATOR.createFromParcel(parcel);
            case 23:
                return zzu.CREATOR.createFromParcel(parcel);
            case 24:
                return zzw.CREATOR.createFromParcel(parcel);
            case 25:
                return DeviceMetaData.CREATOR.createFromParcel(parcel);
            case 26:
                return ParcelableSparseBooleanArray.CREATOR.createFromParcel(parcel);
            case 27:
                return ParcelableSparseIntArray.CREATOR.createFromParcel(parcel);
            case 28:
                // Caption is not in a served library.
                throw new BadParcelableException("Caption");
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Fallback for every other kind value. It reads one string, an optional DfpModel
                // behind an int flag, another string, then two string lists. createStringArrayList
                // reads its own length and returns null for a list written as null, so no separate
                // flag precedes them.
                return new DataLayerModel(parcel.readString(), parcel.readInt() == 0 ? null : DfpModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList());
        }
    }

    /**
     * Returns an array of length i whose element type matches the kind, so storing read objects
     * into it does not fail a runtime type check. A negative i throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                // Kinds whose createFromParcel throws have no concrete type here, so a Parcelable
                // array stands in for them.
                return new Parcelable[i];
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
                return new Parcelable[i];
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
                return new Parcelable[i];
            case 15:
                return new Parcelable[i];
            case 16:
                return new MediaSessionCompat.QueueItem[i];
            case 17:
                return new Parcelable[i];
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
                return new Parcelable[i];
            default:
                // Mirrors the createFromParcel fallback, so kind values outside 0 to 28 yield
                // DataLayerModel arrays consistently.
                return new DataLayerModel[i];
        }
    }
}
