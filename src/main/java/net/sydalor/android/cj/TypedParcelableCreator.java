/*
 * Rebuilds parcelable objects from a Parcel and allocates typed arrays for them, with one
 * Parcelable.Creator class serving many types through an integer id fixed at construction.
 * createFromParcel switches on that id: ids 0 to 8 read the fields of the video and image model
 * types by hand in a fixed order, ids 9 to 20 hand the parcel to the matching type's own CREATOR,
 * and every other id throws BadParcelableException. newArray switches on the same id, so one
 * instance allocates arrays of the same type it reads. A Parcel carries no field names, so each
 * hand-written read order must match the order in which the data was written.
 */
package net.sydalor.android.cj;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import com.torvalix.app.core.common.model.graphql.video.DataLayerModel;
import com.torvalix.app.core.common.model.graphql.video.DfpModel;
import com.torvalix.app.core.common.model.graphql.video.EntryModel;
import com.torvalix.app.core.common.model.graphql.video.JwVideoPlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlayerModel;
import com.torvalix.app.core.common.model.graphql.video.PlaylistModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistItemModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModelPaperDto;
import com.torvalix.app.core.common.model.graphql.video.YouTubePlayerModel;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.identity.SignInPassword;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;

/**
 * One creator class shared by many parcelable types; {@link #typeId} selects which type is read or allocated.
 */
public final class TypedParcelableCreator implements Parcelable.Creator {
    /**
     * Set once per instance and never changed. Both methods switch on it, so an id chooses the
     * read layout and the array element type together. Values from 21 up, and negative values,
     * reach the throwing cases in createFromParcel and get plain Parcelable arrays in newArray.
     */
    public final int typeId;

    /**
     * The id is stored as given, with no range check, and only the two switch statements give it
     * meaning.
     */
    public TypedParcelableCreator(int typeId) {
        this.typeId = typeId;
    }

    /**
     * For ids 0 to 8 it reads that layout's fields in order from the parcel's current position,
     * leaving the parcel at whatever follows. A caller reading several values in sequence
     * therefore stays aligned only if every layout here matches the written data.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.typeId) {
            case 0: {
                // Fails fast on a null parcel before any read. Cases 9 and up skip this check and
                // pass the parcel straight on.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A nullable list is written as an int presence marker, then, when that marker is
                // non-zero, an int count and that many elements. For example, a lone 0 gives a
                // DfpModel with a null list, while 1 then 2 gives a list sized 2 that is filled by
                // two element reads.
                ArrayList entries = null;
                if (parcel.readInt() != 0) {
                    // A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException before any element is read.
                    int entryCount = parcel.readInt();
                    entries = new ArrayList(entryCount);
                    int entryIndex = 0;
                    // The helper's return value becomes the next index, and the loop ends only
                    // when that value equals entryCount, so the count read above decides how many
                    // EntryModel records are consumed.
                    while (entryIndex != entryCount) {
                        entryIndex = ToStringHelper.readIntoList(EntryModel.CREATOR, parcel, entries, entryIndex, 1);
                    }
                }
                return new DfpModel(entries);
            }
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Either string may come back null, because readString returns null for a null
                // string that was written.
                return new EntryModel(parcel.readString(), parcel.readString());
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so this argument list is itself the wire
                // layout. A nullable Boolean is an int marker, then, if the marker is non-zero, an
                // int whose non-zero value means true: 1,0 gives false, and a lone 0 gives null
                // after one int. The nullable Double and the nested NewsImage and DataLayerModel
                // use the same marker before their payload, so reordering any argument shifts
                // every later read.
                return new JwVideoPlayerModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : DataLayerModel.CREATOR.createFromParcel(parcel));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each nested model is preceded by an int marker. Zero yields null without calling
                // that model's creator, and non-zero hands the parcel to the creator, which reads
                // the nested fields in place before the next argument is read.
                return new PlayerModel(parcel.readString(), parcel.readInt() == 0 ? null : JwVideoPlayerModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : YouTubePlayerModel.CREATOR.createFromParcel(parcel));
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The optional item follows the string and is guarded by its own marker.
                return new PlaylistModel(parcel.readString(), parcel.readInt() == 0 ? null : VideoPlaylistItemModel.CREATOR.createFromParcel(parcel));
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested PlayerModel can itself carry a JwVideoPlayerModel and a
                // YouTubePlayerModel, so one item may pull a deep tree from the parcel. The two
                // trailing NewsImage values are independent, and each has its own marker.
                return new VideoPlaylistItemModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel));
            case 6: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Fields are read into locals because the playlist list needs a loop that cannot
                // sit inside the constructor call. The locals keep the same order as the
                // constructor arguments.
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                // This boolean has no presence marker: it is a single int, non-zero meaning true,
                // so unlike the Boolean arguments read later it is never null.
                boolean flag = parcel.readInt() != 0;
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                String tenthString = parcel.readString();
                String eleventhString = parcel.readString();
                String twelfthString = parcel.readString();
                String thirteenthString = parcel.readString();
                String fourteenthString = parcel.readString();
                // The player and its marker are read before the playlist marker, because the list
                // comes after them in the layout.
                PlayerModel player = parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel);
                ImmutableList playlists = null;
                if (parcel.readInt() != 0) {
                    int playlistCount = parcel.readInt();
                    // The elements are gathered in a plain ArrayList sized by the count, and the
                    // list is converted only after the loop has filled it.
                    ArrayList playlistItems = new ArrayList(playlistCount);
                    int playlistIndex = 0;
                    while (playlistIndex != playlistCount) {
                        playlistIndex = ToStringHelper.readIntoList(PlaylistModel.CREATOR, parcel, playlistItems, playlistIndex, 1);
                    }
                    // This layout is identical to case 7. The only difference is that the list is
                    // wrapped as a ImmutableList here, while case 7 hands over the ArrayList
                    // itself. A change to either layout must be made in both.
                    playlists = CollectionUtils.toItemList(playlistItems);
                }
                // The trailing arguments are evaluated only after all locals, so in the parcel
                // they follow the last playlist element: an optional Boolean, a string, two
                // optional Booleans, then two strings.
                return new VideoPlaylistModuleModel(firstString, secondString, thirdString, flag, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, tenthString, eleventhString, twelfthString, thirteenthString, fourteenthString, player, playlists, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
            }
            case 7: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                boolean flag = parcel.readInt() != 0;
                String fourthString = parcel.readString();
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                String seventhString = parcel.readString();
                String eighthString = parcel.readString();
                String ninthString = parcel.readString();
                String tenthString = parcel.readString();
                String eleventhString = parcel.readString();
                String twelfthString = parcel.readString();
                String thirteenthString = parcel.readString();
                String fourteenthString = parcel.readString();
                PlayerModel player = parcel.readInt() == 0 ? null : PlayerModel.CREATOR.createFromParcel(parcel);
                // The ArrayList stays null when the marker is zero.
                ArrayList playlists = null;
                if (parcel.readInt() != 0) {
                    int playlistCount = parcel.readInt();
                    playlists = new ArrayList(playlistCount);
                    int playlistIndex = 0;
                    while (playlistIndex != playlistCount) {
                        playlistIndex = ToStringHelper.readIntoList(PlaylistModel.CREATOR, parcel, playlists, playlistIndex, 1);
                    }
                }
                // The trailing reads follow the playlist elements here too, in the same order as
                // case 6.
                return new VideoPlaylistModuleModelPaperDto(firstString, secondString, thirdString, flag, fourthString, fifthString, sixthString, seventhString, eighthString, ninthString, tenthString, eleventhString, twelfthString, thirteenthString, fourteenthString, player, playlists, parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This layout opens with an optional Boolean, not with a string: a marker int,
                // then the value only when the marker is non-zero.
                Boolean firstFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String firstString = parcel.readString();
                Boolean secondFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean thirdFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String secondString = parcel.readString();
                // An optional Double is a marker int followed by a double only when the marker is
                // non-zero. A marker of 0 yields null, and no double is read.
                Double number = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                NewsImage firstImage = parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel);
                NewsImage secondImage = parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel);
                String fifthString = parcel.readString();
                String sixthString = parcel.readString();
                return new YouTubePlayerModel(firstFlag, firstString, secondFlag, thirdFlag, secondString, number, thirdString, fourthString, firstImage, secondImage, fifthString, sixthString);
            }
            case 9:
                // The delegated cases pass the parcel to the type's own creator, so that type
                // defines the layout, and no null check is done here.
                return ResultReceiver.CREATOR.createFromParcel(parcel);
            case 10: {
                // Ids 10 to 20 each map to one identity type from the imports, and newArray must
                // use the same mapping so that arrays match the objects read.
                return AuthorizationRequest.CREATOR.createFromParcel(parcel);
            }
            case 11: {
                return AuthorizationResult.CREATOR.createFromParcel(parcel);
            }
            case 12: {
                return BeginSignInResult.CREATOR.createFromParcel(parcel);
            }
            case 13: {
                return GetPhoneNumberHintIntentRequest.CREATOR.createFromParcel(parcel);
            }
            case 14: {
                return GetSignInIntentRequest.CREATOR.createFromParcel(parcel);
            }
            case 15: {
                return SaveAccountLinkingTokenRequest.CREATOR.createFromParcel(parcel);
            }
            case 16: {
                return SaveAccountLinkingTokenResult.CREATOR.createFromParcel(parcel);
            }
            case 17: {
                return SavePasswordRequest.CREATOR.createFromParcel(parcel);
            }
            case 18: {
                return SavePasswordResult.CREATOR.createFromParcel(parcel);
            }
            case 19: {
                return SignInCredential.CREATOR.createFromParcel(parcel);
            }
            case 20: {
                return SignInPassword.CREATOR.createFromParcel(parcel);
            }
            // Ids 21 to 28 and the default case read nothing from the parcel and end by throwing,
            // with a message naming the type.
            case 21: {
                // zzaf is not in the served library.
                throw new BadParcelableException("zzaf");
            }
            case 22: {
                // zzah is not in the served library.
                throw new BadParcelableException("zzah");
            }
            case 23: {
                // zzao is not in the served library.
                throw new BadParcelableException("zzao");
            }
            case 24: {
                // zzbf is not in the served library.
                throw new BadParcelableException("zzbf");
            }
            case 25: {
                // zzbh is not in the served library.
                throw new BadParcelableException("zzbh");
            }
            case 26: {
                // zzoh is not in the served library.
                throw new BadParcelableException("zzoh");
            }
            case 27: {
                // zzom is not in the served library.
                throw new BadParcelableException("zzom");
            }
            case 28: {
                // zzoo is not in the served library.
                throw new BadParcelableException("zzoo");
            }
            // Reached by every id above 28 and by every negative id.
            default: {
                // zzoq is not in the served library.
                throw new BadParcelableException("zzoq");
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.typeId) {
            case 0:
                // Element types follow the same id table as createFromParcel: 0 DfpModel through 8
                // YouTubePlayerModel, 9 ResultReceiver, and 10 to 20 the identity types.
                return new DfpModel[size];
            case 1:
                return new EntryModel[size];
            case 2:
                return new JwVideoPlayerModel[size];
            case 3:
                return new PlayerModel[size];
            case 4:
                return new PlaylistModel[size];
            case 5:
                return new VideoPlaylistItemModel[size];
            case 6:
                return new VideoPlaylistModuleModel[size];
            case 7:
                return new VideoPlaylistModuleModelPaperDto[size];
            case 8:
                return new YouTubePlayerModel[size];
            case 9:
                return new ResultReceiver[size];
            case 10:
                return new AuthorizationRequest[size];
            case 11:
                return new AuthorizationResult[size];
            case 12:
                return new BeginSignInResult[size];
            case 13:
                return new GetPhoneNumberHintIntentRequest[size];
            case 14:
                return new GetSignInIntentRequest[size];
            case 15:
                return new SaveAccountLinkingTokenRequest[size];
            case 16:
                return new SaveAccountLinkingTokenResult[size];
            case 17:
                return new SavePasswordRequest[size];
            case 18:
                return new SavePasswordResult[size];
            case 19:
                return new SignInCredential[size];
            case 20:
                return new SignInPassword[size];
            case 21:
                // Ids 21 and up have no concrete type here, so the array is typed to the
                // Parcelable interface. A size of zero gives an empty array, and a negative size
                // makes the allocation throw NegativeArraySizeException.
                return new Parcelable[size];
            case 22:
                return new Parcelable[size];
            case 23:
                return new Parcelable[size];
            case 24:
                return new Parcelable[size];
            case 25:
                return new Parcelable[size];
            case 26:
                return new Parcelable[size];
            case 27:
                return new Parcelable[size];
            case 28:
                return new Parcelable[size];
            default:
                return new Parcelable[size];
        }
    }
}
