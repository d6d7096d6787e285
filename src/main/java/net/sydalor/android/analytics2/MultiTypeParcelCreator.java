/*
 * Builds many unrelated Parcelable types through one Parcelable.Creator, where an integer kind
 * fixed at construction picks the target type in both methods. newArray returns a typed array for
 * that kind. createFromParcel either hands the parcel to that type's own CREATOR or reads the
 * fields itself, in the exact order the writer used. The hand-written branches share one
 * convention: a leading int of 0 marks an absent nullable value or list, and any other value means
 * the data follows. Kinds 0, 1 and 7 yield Parcelable arrays but throw on creation, and any kind
 * below 0 or above 28 falls to the story-content default.
 */
package net.sydalor.android.analytics2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.ads.AdData;
import com.torvalix.app.core.common.model.ads.AdDataPaperDto;
import com.torvalix.app.core.common.model.ads.AdSizeData;
import com.torvalix.app.core.common.model.ads.AdSizeMap;
import com.torvalix.app.core.common.model.ads.AdSizeMapPaperDto;
import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto;
import com.torvalix.app.core.common.model.ads.NativoAdModel;
import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.ads.SponsoredAdModelPaperDto;
import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;
import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;
import com.facebook.share.internal.ShareFeedContent;
import com.facebook.share.model.AppGroupCreationContent;
import com.facebook.share.model.CameraEffectArguments;
import com.facebook.share.model.CameraEffectTextures;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareCameraEffectContent;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareStoryContent;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.parcel.ClassListReader;


/**
 * Apart from kind, an instance holds no state, so one creator per kind can be reused for any
 * number of parcels. Implementing the raw Creator type is why both methods return Object.
 */
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * No range check is made. Any int is accepted, and values outside 0 to 28 take the default
     * branch of each switch, so a mistyped kind silently yields ShareStoryContent instead of
     * failing.
     */
    public MultiTypeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's element type must match what createFromParcel returns for the same kind,
        // otherwise storing a created object in it would throw ArrayStoreException. The kinds that
        // only throw on creation get plain Parcelable arrays, since no concrete type is built for
        // them.
        switch (this.kind) {
            case 0:
                return new Parcelable[size];
            case 1:
                return new Parcelable[size];
            case 2:
                return new ApImage[size];
            case 3:
                return new NewsImage[size];
            case 4:
                return new ShareFeedContent[size];
            case 5:
                return new ProxyRequest[size];
            case 6:
                return new ProxyResponse[size];
            case 7:
                return new Parcelable[size];
            case 8:
                return new AdData[size];
            case 9:
                return new AdDataPaperDto[size];
            case 10:
                return new AdSizeData[size];
            case 11:
                return new AdSizeMap[size];
            case 12:
                return new AdSizeMapPaperDto[size];
            case 13:
                return new GoogleDfPAdModelPaperDto[size];
            case 14:
                return new NativoAdModel[size];
            case 15:
                return new SponsoredAdModel[size];
            case 16:
                return new SponsoredAdModelPaperDto[size];
            case 17:
                return new PostItemData[size];
            case 18:
                return new AppGroupCreationContent[size];
            case 19:
                return new CameraEffectArguments[size];
            case 20:
                return new CameraEffectTextures[size];
            case 21:
                return new GameRequestContent[size];
            case 22:
                return new ShareCameraEffectContent[size];
            case 23:
                return new ShareHashtag[size];
            case 24:
                return new ShareLinkContent[size];
            case 25:
                return new ShareMediaContent[size];
            case 26:
                return new ShareMessengerURLActionButton[size];
            case 27:
                return new SharePhoto[size];
            case 28:
                return new SharePhotoContent[size];
            // Reached for kind 29 and for every out-of-range value, including negatives, mirroring
            // the default branch of createFromParcel.
            default:
                return new ShareStoryContent[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every hand-written branch reads fields strictly in sequence from the parcel's current
        // position. So a branch must consume exactly what the writer wrote, in the same order: one
        // extra or missing read shifts every later field and corrupts the rest of the object.
        switch (this.kind) {
            // These kinds never return an object; they fail at once with BadParcelableException
            // carrying the type name, before reading anything from the parcel.
            case 0: {
                // zzpl is not in the served library.
                throw new BadParcelableException("zzpl");
            }
            case 1: {
                // zzr is not in the served library.
                throw new BadParcelableException("zzr");
            }
            case 2:
                // Kotlin's null check throws before any read if parcel is null; the other
                // hand-written branches repeat it for the same reason.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates the arguments left to right, which fixes the read order: string,
                // string, nullable Integer, nullable Integer, flag. Each nullable Integer reads
                // its second int only when the first is non-zero. For example, the ints 1, 640, 0,
                // 1 after the two strings give 640, null and true.
                return new ApImage(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0);
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The nested ApImage has no presence flag in front of it, so the writer must
                // always write one and this field can never come back null.
                return new NewsImage(parcel.readString(), parcel.readString(), parcel.readString(), ApImage.CREATOR.createFromParcel(parcel), parcel.readString());
            case 4:
                // Delegating kinds take their wire format entirely from the target type's own
                // CREATOR, so nothing here needs to change when those formats change.
                return ShareFeedContent.CREATOR.createFromParcel(parcel);
            case 5: {
                return ProxyRequest.CREATOR.createFromParcel(parcel);
            }
            case 6: {
                return ProxyResponse.CREATOR.createFromParcel(parcel);
            }
            case 7: {
                // Metadata is not in the served library.
                throw new BadParcelableException("Metadata");
            }
            case 8: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each model has its own presence int. For example, the sequence 0, 1, then a
                // Nativo model, gives a null Google model and a present Nativo one. The reversed
                // test on the next line means the same thing: zero is absent.
                GoogleDfPAdModel googleAdModel = parcel.readInt() == 0 ? null : GoogleDfPAdModel.CREATOR.createFromParcel(parcel);
                NativoAdModel nativoAdModel = parcel.readInt() != 0 ? NativoAdModel.CREATOR.createFromParcel(parcel) : null;
                return new AdData(googleAdModel, nativoAdModel);
            }
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same layout as kind 8, except the first model is the paper DTO variant; the
                // Nativo part is shared.
                GoogleDfPAdModelPaperDto googleAdModel = parcel.readInt() == 0 ? null : GoogleDfPAdModelPaperDto.CREATOR.createFromParcel(parcel);
                NativoAdModel nativoAdModel = parcel.readInt() != 0 ? NativoAdModel.CREATOR.createFromParcel(parcel) : null;
                return new AdDataPaperDto(googleAdModel, nativoAdModel);
            }
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings in a fixed order, each of which readString may return as null.
                return new AdSizeData(parcel.readString(), parcel.readString(), parcel.readString());
            case 11: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                // A zero flag means the whole list is absent, giving null. That differs from a
                // present list with count 0, which gives an empty list.
                if (parcel.readInt() == 0) {
                    return new AdSizeMap(string1, null);
                }
                // A negative count makes the ArrayList constructor throw IllegalArgumentException
                // before any entry is read.
                int count = parcel.readInt();
                ArrayList sizes = new ArrayList(count);
                int index = 0;
                while (index != count) {
                    // Unlike the lists in later kinds, each entry here carries its own presence
                    // int, so entries may be null. For example, 1, 2, 1, data, 0 after the string
                    // yields two entries, the second null.
                    sizes.add(parcel.readInt() == 0 ? null : AdSizeData.CREATOR.createFromParcel(parcel));
                    index++;
                }
                // The collected list is converted with toItemList before construction, whereas
                // kind 12 passes the ArrayList through unchanged.
                return new AdSizeMap(string1, CollectionUtils.toItemList(sizes));
            }
            case 12: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                if (parcel.readInt() == 0) {
                    return new AdSizeMapPaperDto(string1, null);
                }
                int count = parcel.readInt();
                ArrayList sizes = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    sizes.add(parcel.readInt() == 0 ? null : AdSizeData.CREATOR.createFromParcel(parcel));
                }
                // Same wire layout as kind 11, including the per-entry null flags; only the
                // container handed to the constructor differs.
                return new AdSizeMapPaperDto(string1, sizes);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                // A plain int with no presence flag, so it is always present, unlike the nullable
                // numbers further down.
                int int1 = parcel.readInt();
                ArrayList<AdSizeMapPaperDto> sizeMaps;
                if (parcel.readInt() == 0) {
                    sizeMaps = null;
                } else {
                    int count = parcel.readInt();
                    sizeMaps = new ArrayList<>(count);
                    // readNext adds one entry from the parcel and returns the advanced index
                    for (int index = 0; index != count; index = ClassListReader.readInto(AdSizeMapPaperDto.CREATOR, parcel, sizeMaps, index, 1)) {}
                }
                String string4 = parcel.readString();
                ArrayList<AdSizeData> sizes;
                if (parcel.readInt() == 0) {
                    sizes = null;
                } else {
                    int count = parcel.readInt();
                    sizes = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(AdSizeData.CREATOR, parcel, sizes, index, 1)) {}
                }
                int int2 = parcel.readInt();
                // A nullable Boolean takes two ints: a presence flag, then the value. For example,
                // 1, 0 gives FALSE and 1, 5 gives TRUE, while a lone 0 gives null and consumes
                // only one int.
                Boolean bool1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                // A nullable Double is a presence int followed by a double only when that int is
                // non-zero.
                Double double1 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                String string8 = parcel.readString();
                Boolean bool2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string9 = parcel.readString();
                Double double2 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Boolean bool3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string10 = parcel.readString();
                String string11 = parcel.readString();
                Boolean bool4 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean bool5 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean bool6 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string12 = parcel.readString();
                String string13 = parcel.readString();
                String string14 = parcel.readString();
                String string15 = parcel.readString();
                String string16 = parcel.readString();
                // createStringArrayList reads its own length and may return null, so there is no
                // separate presence flag before it.
                ArrayList<String> stringList = parcel.createStringArrayList();
                String string17 = parcel.readString();
                String string18 = parcel.readString();
                // The reversed test reads the same format as the earlier nullable Booleans:
                // non-zero means a value int follows.
                Boolean bool7 = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
                // The last two strings are read inside the argument list. Left-to-right evaluation
                // places them after bool7, matching the writer's order.
                return new GoogleDfPAdModelPaperDto(string1, string2, string3, int1, sizeMaps, string4, sizes, int2, bool1, double1, string5, string6, string7, string8, bool2, string9, double2, bool3, string10, string11, bool4, bool5, bool6, string12, string13, string14, string15, string16, stringList, string17, string18, bool7, parcel.readString(), parcel.readString());
            }
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads one string, a nullable Boolean as presence int plus value, then eight more
                // strings, all in argument order.
                return new NativoAdModel(parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 15: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                Boolean bool1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string7 = parcel.readString();
                // Each of the three lists is written as a presence int, a count and the entries,
                // with no per-entry null flag. Non-null lists are converted with toItemList.
                ImmutableList ads;
                if (parcel.readInt() == 0) {
                    ads = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(AdData.CREATOR, parcel, list, index, 1)) {}
                    ads = CollectionUtils.toItemList(list);
                }
                ImmutableList images1;
                if (parcel.readInt() == 0) {
                    images1 = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(ApImage.CREATOR, parcel, list, index, 1)) {}
                    images1 = CollectionUtils.toItemList(list);
                }
                // Same ApImage layout as images1. The two lists are told apart only by their
                // position in the parcel.
                ImmutableList images2;
                if (parcel.readInt() == 0) {
                    images2 = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(ApImage.CREATOR, parcel, list, index, 1)) {}
                    images2 = CollectionUtils.toItemList(list);
                }
                return new SponsoredAdModel(string1, string2, string3, string4, string5, string6, bool1, string7, ads, images1, images2);
            }
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                Boolean bool1 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String string7 = parcel.readString();
                // Wire layout matches kind 15, but the lists stay as ArrayLists and the ad entries
                // use the AdDataPaperDto creator.
                ArrayList<AdDataPaperDto> ads;
                if (parcel.readInt() == 0) {
                    ads = null;
                } else {
                    int count = parcel.readInt();
                    ads = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(AdDataPaperDto.CREATOR, parcel, ads, index, 1)) {}
                }
                ArrayList<ApImage> images1;
                if (parcel.readInt() == 0) {
                    images1 = null;
                } else {
                    int count = parcel.readInt();
                    images1 = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(ApImage.CREATOR, parcel, images1, index, 1)) {}
                }
                ArrayList<ApImage> images2;
                if (parcel.readInt() == 0) {
                    images2 = null;
                } else {
                    int count = parcel.readInt();
                    images2 = new ArrayList<>(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(ApImage.CREATOR, parcel, images2, index, 1)) {}
                }
                return new SponsoredAdModelPaperDto(string1, string2, string3, string4, string5, string6, bool1, string7, ads, images1, images2);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string1 = parcel.readString();
                String string2 = parcel.readString();
                ImmutableList posts;
                if (parcel.readInt() == 0) {
                    posts = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    // Entries are PostItemData again, so posts can nest to any depth. This reader
                    // is given the class object rather than a creator.
                    for (int index = 0; index != count; index = ClassListReader.readInto(PostItemData.class, parcel, list, index, 1)) {}
                    posts = CollectionUtils.toItemList(list);
                }
                // A nullable Long is a presence int followed by a long only when that int is
                // non-zero.
                Long long1 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                String string3 = parcel.readString();
                ImmutableList authors;
                if (parcel.readInt() == 0) {
                    authors = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(ArticleAuthor.CREATOR, parcel, list, index, 1)) {}
                    authors = CollectionUtils.toItemList(list);
                }
                ImmutableList tabs;
                if (parcel.readInt() == 0) {
                    tabs = null;
                } else {
                    int count = parcel.readInt();
                    ArrayList list = new ArrayList(count);
                    for (int index = 0; index != count; index = ClassListReader.readInto(TabItemData.CREATOR, parcel, list, index, 1)) {}
                    tabs = CollectionUtils.toItemList(list);
                }
                // The trailing ApImage presence int is read inside the argument list, after the
                // tabs list, so it must be the last value the writer put down.
                return new PostItemData(string1, string2, posts, long1, string3, authors, tabs, parcel.readInt() != 0 ? ApImage.CREATOR.createFromParcel(parcel) : null);
            }
            case 18:
                // Like kinds 4 to 6, kinds 18 to 28 hand the parcel to each share-model type's own
                // CREATOR.
                return AppGroupCreationContent.CREATOR.createFromParcel(parcel);
            case 19:
                return CameraEffectArguments.CREATOR.createFromParcel(parcel);
            case 20:
                return CameraEffectTextures.CREATOR.createFromParcel(parcel);
            case 21:
                return GameRequestContent.CREATOR.createFromParcel(parcel);
            case 22:
                return ShareCameraEffectContent.CREATOR.createFromParcel(parcel);
            case 23:
                return ShareHashtag.CREATOR.createFromParcel(parcel);
            case 24:
                return ShareLinkContent.CREATOR.createFromParcel(parcel);
            case 25:
                return ShareMediaContent.CREATOR.createFromParcel(parcel);
            case 26:
                return ShareMessengerURLActionButton.CREATOR.createFromParcel(parcel);
            case 27:
                return SharePhoto.CREATOR.createFromParcel(parcel);
            case 28:
                return SharePhotoContent.CREATOR.createFromParcel(parcel);
            // Reached for kind 29 and every out-of-range kind, matching the array type that
            // newArray returns for them.
            default:
                return ShareStoryContent.CREATOR.createFromParcel(parcel);
        }
    }

}
