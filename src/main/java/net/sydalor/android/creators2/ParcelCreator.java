/*
 * Builds Parcelable objects from a Parcel by switching on an integer tag fixed at construction, so
 * one Creator class serves many model types. Some tags hand the whole parcel to another class's
 * own CREATOR. Others read each field inline in a fixed order and call the model's constructor,
 * nesting other creators for sub-objects. createFromParcel and newArray switch on the same tag, so
 * each tag pairs a decoder with a matching array type. A few tags only throw
 * BadParcelableException, and for those newArray falls back to a plain Parcelable array.
 */
package net.sydalor.android.creators2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.JwVideoPlayerModelLite;
import com.torvalix.app.core.common.model.video.VideoAdMetaData;
import com.torvalix.app.core.common.model.video.VideoModelType;
import com.torvalix.app.core.common.model.video.VideoOrientation;
import com.torvalix.app.core.common.model.video.VideoSettings;
import com.torvalix.app.core.common.model.video.YouTubeVideoPlayerModelLite;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.torvalix.app.core.common.section.SectionTopStoryV2;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.ui.sections.SectionTopStory;
import com.torvalix.app.ui.sections.SectionTopic;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.auth.zzav;
import com.google.android.gms.internal.auth.zzax;
import com.google.android.gms.internal.auth.zzaz;
import com.google.android.gms.internal.auth.zzbb;
import com.google.android.gms.internal.auth.zzbw;
import com.google.android.material.badge.BadgeState;

import java.util.ArrayList;


/**
 * The tag is the only state and is final, so one instance per tag holds nothing that changes
 * between reads.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable class this creator builds.
    public final int type;

    /**
     * Any int is accepted here; a tag outside 0 to 28 is only caught later, when createFromParcel
     * throws for it.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and leaves it just past the consumed fields, so the
     * caller's next read starts after this object. A Parcel carries no field names, so fields must
     * be read in exactly the order the writer wrote them.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Tags 0 to 5, 12, 13, 16, 19, 21, 23, 26 and 28 delegate the whole read to that
            // class's own CREATOR, so their layout is defined there.
            case 0: {
                return zzav.CREATOR.createFromParcel(parcel);
            }
            case 1: {
                return zzax.CREATOR.createFromParcel(parcel);
            }
            case 2: {
                return zzaz.CREATOR.createFromParcel(parcel);
            }
            case 3: {
                return zzbb.CREATOR.createFromParcel(parcel);
            }
            case 4: {
                return zzbw.CREATOR.createFromParcel(parcel);
            }
            case 5:
                return BadgeState.State.CREATOR.createFromParcel(parcel);
            case 6: {
                // The embedded player model is read before any of the video model's own fields, so
                // the writer must also write it first.
                JwVideoPlayerModelLite playerModel = JwVideoPlayerModelLite.CREATOR.createFromParcel(parcel);
                // Java evaluates arguments left to right, so these reads follow the constructor's
                // parameter order. Each nullable value is preceded by an int flag: 0 gives null
                // and reads nothing more, and any other value means the value follows. For the
                // Boolean, the ints 1 then 0 give Boolean.FALSE. VideoOrientation.valueOf throws
                // IllegalArgumentException when the string names no constant.
                return new JwVideoModel(playerModel, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(), parcel.readString(), parcel.readInt() == 0 ? null : VideoSettings.CREATOR.createFromParcel(parcel), parcel.readString(), VideoOrientation.valueOf(parcel.readString()), (VideoModelType) parcel.readParcelable(JwVideoModel.class.getClassLoader()), parcel.readString());
            }
            case 7:
                // The trailing Double uses the same flag scheme: the int 1 followed by the double
                // 12.5 gives 12.5, while a lone 0 gives null and reads no double.
                return new JwVideoPlayerModelLite(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 8:
                // createStringArrayList returns null when the writer stored a null list, and
                // otherwise returns a new list of the stored strings.
                return new VideoAdMetaData(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.createStringArrayList());
            case 9:
                // The three optional Booleans each carry their own flag. For example, the ints 0,
                // then 1 1, then 0 yield null, TRUE and null. The ad metadata at the end is
                // decoded by VideoAdMetaData.CREATOR only when its flag is nonzero.
                return new VideoSettings(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : VideoAdMetaData.CREATOR.createFromParcel(parcel));
            case 10:
                // Same shape as tag 7, but with two strings instead of four before the flagged
                // Double.
                return new YouTubeVideoPlayerModelLite(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble()));
            case 11:
                // Follows tag 6's order up to the optional image. It then skips the string list,
                // the two strings around the settings and the orientation, going straight to the
                // settings, the model type and the final string.
                return new YtVideoModel(YouTubeVideoPlayerModelLite.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NewsImage.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : VideoSettings.CREATOR.createFromParcel(parcel), (VideoModelType) parcel.readParcelable(YtVideoModel.class.getClassLoader()), parcel.readString());
            case 12: {
                return BitmapTeleporter.CREATOR.createFromParcel(parcel);
            }
            case 13: {
                return DataHolder.CREATOR.createFromParcel(parcel);
            }
            case 14:
                // The last field is a boolean stored as an int, where any nonzero value reads as
                // true.
                return new SectionTopStory(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 15: {
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException,
                // while a count of 0 skips the loop and gives an empty list.
                int topicCount = parcel.readInt();
                ArrayList<SectionTopic> topics = new ArrayList<>(topicCount);
                // Elements are read back to back with no per-element null flag, so the stream must
                // hold exactly topicCount encoded topics.
                for (int index = 0; index != topicCount; index++) {
                    topics.add(SectionTopic.CREATOR.createFromParcel(parcel));
                }
                // readParcelable expects a class-name header before the data and can return null.
                // Tag 18 differs here: it decodes the same field directly with
                // GraphqlQueryType.CREATOR and expects no header.
                GraphqlQueryType queryType = (GraphqlQueryType) parcel.readParcelable(SectionTopic.class.getClassLoader());
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                int storyCount = parcel.readInt();
                ArrayList<SectionTopStory> stories = new ArrayList<>(storyCount);
                for (int index = 0; index != storyCount; index++) {
                    stories.add(SectionTopStory.CREATOR.createFromParcel(parcel));
                }
                return new SectionTopic(string1, string2, string3, topics, queryType, string4, string5, string6, stories);
            }
            case 16: {
                return WebImage.CREATOR.createFromParcel(parcel);
            }
            case 17:
                // Same field layout as tag 14, read into the V2 type.
                return new SectionTopStoryV2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 18: {
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                int topicCount = parcel.readInt();
                ArrayList<SectionTopicV2> topics = new ArrayList<>(topicCount);
                for (int index = 0; index != topicCount; index++) {
                    topics.add(SectionTopicV2.CREATOR.createFromParcel(parcel));
                }
                // No class-name header precedes the query type here, so a parcel written for tag
                // 15 would not decode under this tag.
                GraphqlQueryType queryType = GraphqlQueryType.CREATOR.createFromParcel(parcel);
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                int storyCount = parcel.readInt();
                ArrayList<SectionTopStoryV2> stories = new ArrayList<>(storyCount);
                for (int index = 0; index != storyCount; index++) {
                    stories.add(SectionTopStoryV2.CREATOR.createFromParcel(parcel));
                }
                return new SectionTopicV2(string1, string2, string3, topics, queryType, string4, string5, string6, stories);
            }
            case 19: {
                return ClientIdentity.CREATOR.createFromParcel(parcel);
            }
            // Tags 20, 22, 24, 25 and 27 read nothing from the parcel and fail at once with
            // BadParcelableException.
            case 20: {
                // zaaa is not in the served library.
                throw new BadParcelableException("zaaa");
            }
            case 21: {
                return TelemetryData.CREATOR.createFromParcel(parcel);
            }
            case 22: {
                // zab is not in the served library.
                throw new BadParcelableException("zab");
            }
            case 23: {
                return MethodInvocation.CREATOR.createFromParcel(parcel);
            }
            case 24: {
                // zaw is not in the served library.
                throw new BadParcelableException("zaw");
            }
            case 25: {
                // zay is not in the served library.
                throw new BadParcelableException("zay");
            }
            case 26: {
                return RootTelemetryConfiguration.CREATOR.createFromParcel(parcel);
            }
            case 27: {
                // zzai is not in the served library.
                throw new BadParcelableException("zzai");
            }
            case 28:
                return BinderWrapper.CREATOR.createFromParcel(parcel);
            // Any tag not listed above, including negatives and values above 28, lands here and
            // throws.
            default: {
                // zzj is not in the served library.
                throw new BadParcelableException("zzj");
            }
        }
    }

    /**
     * Allocates an array of the given length whose element type matches the tag, with every slot
     * null. A negative size throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new zzav[size];
            case 1:
                return new zzax[size];
            case 2:
                return new zzaz[size];
            case 3:
                return new zzbb[size];
            case 4:
                return new zzbw[size];
            case 5:
                return new BadgeState.State[size];
            case 6:
                return new JwVideoModel[size];
            case 7:
                return new JwVideoPlayerModelLite[size];
            case 8:
                return new VideoAdMetaData[size];
            case 9:
                return new VideoSettings[size];
            case 10:
                return new YouTubeVideoPlayerModelLite[size];
            case 11:
                return new YtVideoModel[size];
            case 12:
                return new BitmapTeleporter[size];
            case 13:
                return new DataHolder[size];
            case 14:
                return new SectionTopStory[size];
            case 15:
                return new SectionTopic[size];
            case 16:
                return new WebImage[size];
            case 17:
                return new SectionTopStoryV2[size];
            case 18:
                return new SectionTopicV2[size];
            case 19:
                return new ClientIdentity[size];
            // Tags with no decoder still get an array, typed only as Parcelable.
            case 20:
                return new Parcelable[size];
            case 21:
                return new TelemetryData[size];
            case 22:
                return new Parcelable[size];
            case 23:
                return new MethodInvocation[size];
            case 24:
                return new Parcelable[size];
            case 25:
                return new Parcelable[size];
            case 26:
                return new RootTelemetryConfiguration[size];
            case 27:
                return new Parcelable[size];
            case 28:
                return new BinderWrapper[size];
            // Unknown tags get a Parcelable array here instead of an exception, unlike
            // createFromParcel.
            default:
                return new Parcelable[size];
        }
    }
}
