/*
 * Rebuilds objects of many unrelated types from a Parcel through one Parcelable.Creator, with the
 * integer kind chosen at construction selecting both the type that createFromParcel builds and the
 * element type of the array from newArray. Each app-model branch reads its fields strictly in
 * sequence, so its read order has to mirror the order the matching writer used; library types are
 * handed to their own CREATOR instead. The branches here share a few encodings: an int flag before
 * each optional object or list (0 means null), an int size before list items, and ints for
 * booleans, where any non-zero value is true. Enum-like values are rebuilt either from their
 * constant name string or through their own creator.
 */
package net.sydalor.android.parcel5;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.ads.GoogleDfPAdModelPaperDto;
import com.torvalix.app.core.common.model.ads.NativoAdModel;
import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.ads.SponsoredAdModelPaperDto;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.article.ArticleLink;
import com.torvalix.app.core.common.model.article.BaseLeadType;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataPaperDto;
import com.torvalix.app.core.common.model.graphql.KitchenSinkDataType;
import com.torvalix.app.core.common.model.graphql.ListStyle;
import com.torvalix.app.core.common.model.graphql.NotARealNewsModel;
import com.torvalix.app.core.common.model.graphql.PromoDescriptionModel;
import com.torvalix.app.core.common.model.graphql.TopNewsList;
import com.torvalix.app.core.common.model.graphql.TopNewsListPaperDto;
import com.torvalix.app.core.common.model.graphql.ad.ListInjectedAdModel;
import com.torvalix.app.core.common.model.graphql.ad.ListInjectedAdModelPaperDto;
import com.torvalix.app.core.common.model.graphql.enums.ContainerStyle;
import com.torvalix.app.core.common.model.graphql.enums.ListType;
import com.torvalix.app.core.common.model.graphql.enums.OverhangStyle;
import com.torvalix.app.core.common.model.graphql.html.HtmlModuleModel;
import com.torvalix.app.core.common.model.graphql.iframe.IFrameModuleModel;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModel;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleModelPaperDto;
import com.torvalix.app.core.common.model.graphql.poll.PollModuleRow;
import com.torvalix.app.core.common.model.graphql.poll.TeamModuleModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModel;
import com.torvalix.app.core.common.model.graphql.video.VideoPlaylistModuleModelPaperDto;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.core.common.model.page.PageDataPaperDTO;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.common.model.page.TitleData;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.SingleDateSelector;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.parcel.ClassListReader;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;


// One creator shared by many parcelable types; the kind picks which type is read and built.
public final class MultiTypeParcelCreator implements Parcelable.Creator {
    /**
     * Selector fixed at construction and read by both methods, so a creator built with kind 7 both
     * decodes TopNewsList and allocates TopNewsList arrays. Values outside 0 to 28 make
     * createFromParcel throw and newArray return a plain Parcelable array.
     */
    public final int kind;

    /**
     * The value is stored without a range check, so an unknown kind only shows up when a parcel is
     * read.
     */
    public MultiTypeParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads one object of the kind's type from the parcel's current position and moves the
     * position past every field it consumes. App-model branches check the parcel for null first,
     * while library branches pass it straight to that library's creator.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Holders for kind 1's seven optional lists, declared before the switch so each if/else
        // can assign them; each ends up either null or an ImmutableList built from the items read.
        ImmutableList itemCollection;
        ImmutableList itemCollection2;
        ImmutableList itemCollection3;
        ImmutableList itemCollection4;
        ImmutableList itemCollection5;
        ImmutableList itemCollection6;
        ImmutableList itemCollection7;
        // Holders for three of kind 2's optional lists, which stay as plain ArrayList objects.
        ArrayList arrayList15;
        ArrayList arrayList16;
        ArrayList arrayList18;
        boolean z = false;
        switch (this.kind) {
            case 0:
                // The Kotlin runtime check throws, naming the parameter, before any read happens
                // on a null parcel.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is stored as its constant name, so the string must match a
                // GraphqlQueryType constant exactly; Enum.valueOf throws IllegalArgumentException
                // for an unknown name and NullPointerException for a null one.
                return GraphqlQueryType.valueOf(parcel.readString());
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Kind 1 rebuilds a KitchenSinkData by reading about seventy fields in fixed
                // order. Moving, adding or dropping a single read shifts every later field and
                // corrupts or breaks the rest of the parse, so any change here must be matched in
                // the writer.
                KitchenSinkDataType createFromParcel = KitchenSinkDataType.CREATOR.createFromParcel(parcel);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                // Booleans travel as ints: 0 gives false, and 1 or any other non-zero value gives
                // true.
                boolean z2 = parcel.readInt() != 0;
                boolean z3 = parcel.readInt() != 0;
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                String readString5 = parcel.readString();
                boolean z6 = parcel.readInt() != 0;
                boolean z7 = parcel.readInt() != 0;
                boolean z8 = parcel.readInt() != 0;
                String readString6 = parcel.readString();
                // PageDisplayDate is rebuilt from its constant name string, so it has the same
                // failure modes as Enum.valueOf on an unknown or null name.
                PageDisplayDate valueOf = PageDisplayDate.valueOf(parcel.readString());
                String readString7 = parcel.readString();
                boolean z9 = parcel.readInt() != 0;
                String readString8 = parcel.readString();
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                // Optional object: an int flag comes first, and the object's fields follow only
                // when the flag is non-zero. A flag of 0 consumes nothing more and yields null.
                ApImage createFromParcel2 = parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel);
                String readString11 = parcel.readString();
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                String readString14 = parcel.readString();
                boolean z10 = parcel.readInt() != 0;
                boolean z11 = parcel.readInt() != 0;
                // A long occupies eight bytes in the parcel and an int four, so swapping these two
                // reads against the writer would misalign every field after them.
                long readLong = parcel.readLong();
                int readInt = parcel.readInt();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                String readString17 = parcel.readString();
                String readString18 = parcel.readString();
                String readString19 = parcel.readString();
                boolean z12 = parcel.readInt() != 0;
                GraphqlQueryType createFromParcel3 = GraphqlQueryType.CREATOR.createFromParcel(parcel);
                String readString20 = parcel.readString();
                // Optional list: a flag int, then a size, then the items. For example, the ints 1
                // and 2 followed by two encoded items give a two-element collection, while a
                // leading 0 gives null and no size is read.
                if (parcel.readInt() == 0) {
                    itemCollection = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList19 = new ArrayList(size);
                    // The reading happens in the loop's update expression, and the helper's return
                    // value becomes the next index. The loop stops only when that index equals
                    // size exactly, and a size of 0 reads no items.
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(KitchenSinkData.CREATOR, parcel, arrayList19, index, 1)) {
                    }
                    // The model receives an ImmutableList built from the buffer rather than the
                    // mutable ArrayList itself.
                    itemCollection = CollectionUtils.toItemCollection(arrayList19);
                }
                if (parcel.readInt() == 0) {
                    itemCollection2 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList20 = new ArrayList(size);
                    // This second list goes through ClassListReader with the Class object rather
                    // than through the CREATOR, so its items follow that helper's encoding and the
                    // writer must have used the matching form.
                    for (int index = 0; index != size; index = ClassListReader.readInto(KitchenSinkData.class, parcel, arrayList20, index, 1)) {
                    }
                    itemCollection2 = CollectionUtils.toItemCollection(arrayList20);
                }
                boolean z13 = parcel.readInt() != 0;
                String readString21 = parcel.readString();
                // ListStyle and ListType are taken through their creators here, whereas kinds 4
                // and 18 of this class decode those same types from a name string.
                ListStyle createFromParcel4 = ListStyle.CREATOR.createFromParcel(parcel);
                ListType createFromParcel5 = ListType.CREATOR.createFromParcel(parcel);
                boolean z14 = parcel.readInt() != 0;
                // Each of these three optional modules has its own presence flag, read immediately
                // before it.
                VideoPlaylistModuleModel createFromParcel6 = parcel.readInt() == 0 ? null : VideoPlaylistModuleModel.CREATOR.createFromParcel(parcel);
                GoogleDfPAdModel createFromParcel7 = parcel.readInt() == 0 ? null : GoogleDfPAdModel.CREATOR.createFromParcel(parcel);
                NativoAdModel createFromParcel8 = parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() == 0) {
                    itemCollection3 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList21 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(SponsoredAdModel.CREATOR, parcel, arrayList21, index, 1)) {
                    }
                    itemCollection3 = CollectionUtils.toItemCollection(arrayList21);
                }
                // Two ListInjectedAdModel values are read in a row, each with its own flag, so
                // either one can be null while the other is present.
                ListInjectedAdModel createFromParcel9 = parcel.readInt() == 0 ? null : ListInjectedAdModel.CREATOR.createFromParcel(parcel);
                ListInjectedAdModel createFromParcel10 = parcel.readInt() == 0 ? null : ListInjectedAdModel.CREATOR.createFromParcel(parcel);
                String readString22 = parcel.readString();
                PollModuleModel createFromParcel11 = parcel.readInt() == 0 ? null : PollModuleModel.CREATOR.createFromParcel(parcel);
                PollModuleRow createFromParcel12 = parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel);
                TeamModuleModel createFromParcel13 = parcel.readInt() == 0 ? null : TeamModuleModel.CREATOR.createFromParcel(parcel);
                boolean z15 = parcel.readInt() != 0;
                PageData createFromParcel14 = parcel.readInt() == 0 ? null : PageData.CREATOR.createFromParcel(parcel);
                boolean z16 = parcel.readInt() != 0;
                // OverhangStyle is decoded from its name string, while ContainerStyle on the next
                // line uses its creator.
                OverhangStyle overhangStyle = OverhangStyle.valueOf(parcel.readString());
                ContainerStyle createFromParcel15 = ContainerStyle.CREATOR.createFromParcel(parcel);
                HtmlModuleModel createFromParcel16 = parcel.readInt() == 0 ? null : HtmlModuleModel.CREATOR.createFromParcel(parcel);
                IFrameModuleModel createFromParcel17 = parcel.readInt() == 0 ? null : IFrameModuleModel.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() == 0) {
                    itemCollection4 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList22 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(PromoDescriptionModel.CREATOR, parcel, arrayList22, index, 1)) {
                    }
                    itemCollection4 = CollectionUtils.toItemCollection(arrayList22);
                }
                if (parcel.readInt() == 0) {
                    itemCollection5 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList23 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(NotARealNewsModel.CREATOR, parcel, arrayList23, index, 1)) {
                    }
                    itemCollection5 = CollectionUtils.toItemCollection(arrayList23);
                }
                // readParcelable reads a class name from the parcel and resolves it with this
                // loader, which lets each lead value be any BaseLeadType subtype; the loader is
                // fetched once and reused for both reads.
                ClassLoader classLoader = KitchenSinkData.class.getClassLoader();
                // A parcelable of an unrelated class fails this cast with ClassCastException, and
                // a value written as null comes back as null.
                BaseLeadType baseLeadType = (BaseLeadType) parcel.readParcelable(classLoader);
                BaseLeadType baseLeadType2 = (BaseLeadType) parcel.readParcelable(classLoader);
                // GtmModule has no presence flag, so it is always present in the stream at this
                // point.
                GtmModule createFromParcel18 = GtmModule.CREATOR.createFromParcel(parcel);
                if (parcel.readInt() == 0) {
                    itemCollection6 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList24 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(ArticleLink.CREATOR, parcel, arrayList24, index, 1)) {
                    }
                    itemCollection6 = CollectionUtils.toItemCollection(arrayList24);
                }
                if (parcel.readInt() == 0) {
                    itemCollection7 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList25 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(TitleData.CREATOR, parcel, arrayList25, index, 1)) {
                    }
                    itemCollection7 = CollectionUtils.toItemCollection(arrayList25);
                }
                // The trailing ApImage is read inside the argument list. Java evaluates arguments
                // left to right, and every earlier argument is a local that has already been read,
                // so this flag and image are the last data consumed for kind 1.
                return new KitchenSinkData(createFromParcel, readString, readString2, readString3, readString4, z2, z3, z4, z5, readString5, z6, z7, z8, readString6, valueOf, readString7, z9, readString8, readString9, readString10, createFromParcel2, readString11, readString12, readString13, readString14, z10, z11, readLong, readInt, readString15, readString16, readString17, readString18, readString19, z12, createFromParcel3, readString20, itemCollection, itemCollection2, z13, readString21, createFromParcel4, createFromParcel5, z14, createFromParcel6, createFromParcel7, createFromParcel8, itemCollection3, createFromParcel9, createFromParcel10, readString22, createFromParcel11, createFromParcel12, createFromParcel13, z15, createFromParcel14, z16, overhangStyle, createFromParcel15, createFromParcel16, createFromParcel17, itemCollection4, itemCollection5, baseLeadType, baseLeadType2, createFromParcel18, itemCollection6, itemCollection7, parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel));
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Kind 2 follows kind 1's pattern for KitchenSinkDataPaperDto, but the layouts
                // differ. It reads two strings after the int instead of five, adds three strings
                // after ContainerStyle, uses the paper DTO variants for nested video, ad, poll and
                // page data, and hands its lists over as ArrayList. A parcel written for one kind
                // cannot be read as the other.
                KitchenSinkDataType createFromParcel19 = KitchenSinkDataType.CREATOR.createFromParcel(parcel);
                String readString23 = parcel.readString();
                String readString24 = parcel.readString();
                String readString25 = parcel.readString();
                String readString26 = parcel.readString();
                boolean z17 = parcel.readInt() != 0;
                boolean z18 = parcel.readInt() != 0;
                boolean z19 = parcel.readInt() != 0;
                boolean z20 = parcel.readInt() != 0;
                String readString27 = parcel.readString();
                boolean z21 = parcel.readInt() != 0;
                boolean z22 = parcel.readInt() != 0;
                boolean z23 = parcel.readInt() != 0;
                String readString28 = parcel.readString();
                PageDisplayDate valueOf2 = PageDisplayDate.valueOf(parcel.readString());
                String readString29 = parcel.readString();
                boolean z24 = parcel.readInt() != 0;
                String readString30 = parcel.readString();
                String readString31 = parcel.readString();
                String readString32 = parcel.readString();
                ApImage createFromParcel20 = parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel);
                String readString33 = parcel.readString();
                String readString34 = parcel.readString();
                String readString35 = parcel.readString();
                String readString36 = parcel.readString();
                boolean z25 = parcel.readInt() != 0;
                boolean z26 = parcel.readInt() != 0;
                long readLong2 = parcel.readLong();
                // Only two strings follow here, where kind 1 reads five at the same point.
                int readInt9 = parcel.readInt();
                String readString37 = parcel.readString();
                String readString38 = parcel.readString();
                boolean z27 = parcel.readInt() != 0;
                GraphqlQueryType createFromParcel21 = GraphqlQueryType.CREATOR.createFromParcel(parcel);
                String readString39 = parcel.readString();
                if (parcel.readInt() == 0) {
                    arrayList15 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList15 = new ArrayList(size);
                    // Items are KitchenSinkDataPaperDto values, so nested entries use the paper
                    // layout rather than kind 1's.
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(KitchenSinkDataPaperDto.CREATOR, parcel, arrayList15, index, 1)) {
                    }
                }
                if (parcel.readInt() == 0) {
                    arrayList16 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList16 = new ArrayList(size);
                    // As in kind 1, the second list goes through ClassListReader with the Class
                    // object, here for the paper DTO type.
                    for (int index = 0; index != size; index = ClassListReader.readInto(KitchenSinkDataPaperDto.class, parcel, arrayList16, index, 1)) {
                    }
                }
                boolean z28 = parcel.readInt() != 0;
                String readString40 = parcel.readString();
                ListStyle createFromParcel22 = ListStyle.CREATOR.createFromParcel(parcel);
                ListType createFromParcel23 = ListType.CREATOR.createFromParcel(parcel);
                boolean z29 = parcel.readInt() != 0;
                VideoPlaylistModuleModelPaperDto createFromParcel24 = parcel.readInt() == 0 ? null : VideoPlaylistModuleModelPaperDto.CREATOR.createFromParcel(parcel);
                GoogleDfPAdModelPaperDto createFromParcel25 = parcel.readInt() == 0 ? null : GoogleDfPAdModelPaperDto.CREATOR.createFromParcel(parcel);
                NativoAdModel createFromParcel26 = parcel.readInt() == 0 ? null : NativoAdModel.CREATOR.createFromParcel(parcel);
                // The items go into a separate buffer that is then assigned, which leaves
                // arrayList18 holding the same ArrayList either way.
                if (parcel.readInt() == 0) {
                    arrayList18 = null;
                } else {
                    int size = parcel.readInt();
                    ArrayList arrayList26 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(SponsoredAdModelPaperDto.CREATOR, parcel, arrayList26, index, 1)) {
                    }
                    arrayList18 = arrayList26;
                }
                ListInjectedAdModelPaperDto createFromParcel27 = parcel.readInt() == 0 ? null : ListInjectedAdModelPaperDto.CREATOR.createFromParcel(parcel);
                ListInjectedAdModelPaperDto createFromParcel28 = parcel.readInt() == 0 ? null : ListInjectedAdModelPaperDto.CREATOR.createFromParcel(parcel);
                String readString41 = parcel.readString();
                PollModuleModelPaperDto createFromParcel29 = parcel.readInt() == 0 ? null : PollModuleModelPaperDto.CREATOR.createFromParcel(parcel);
                PollModuleRow createFromParcel30 = parcel.readInt() == 0 ? null : PollModuleRow.CREATOR.createFromParcel(parcel);
                TeamModuleModel createFromParcel31 = parcel.readInt() == 0 ? null : TeamModuleModel.CREATOR.createFromParcel(parcel);
                boolean z30 = parcel.readInt() != 0;
                PageDataPaperDTO createFromParcel32 = parcel.readInt() == 0 ? null : PageDataPaperDTO.CREATOR.createFromParcel(parcel);
                boolean z31 = parcel.readInt() != 0;
                OverhangStyle overhangStyle2 = OverhangStyle.valueOf(parcel.readString());
                ContainerStyle createFromParcel33 = ContainerStyle.CREATOR.createFromParcel(parcel);
                // Three extra strings with no counterpart in kind 1's layout; a writer for this
                // kind must emit them between ContainerStyle and the optional HTML module.
                String readString42 = parcel.readString();
                String readString43 = parcel.readString();
                String readString44 = parcel.readString();
                HtmlModuleModel createFromParcel34 = parcel.readInt() == 0 ? null : HtmlModuleModel.CREATOR.createFromParcel(parcel);
                IFrameModuleModel createFromParcel35 = parcel.readInt() == 0 ? null : IFrameModuleModel.CREATOR.createFromParcel(parcel);
                ArrayList arrayList21;
                if (parcel.readInt() == 0) {
                    arrayList21 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList21 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(PromoDescriptionModel.CREATOR, parcel, arrayList21, index, 1)) {
                    }
                }
                ArrayList arrayList22;
                if (parcel.readInt() == 0) {
                    arrayList22 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList22 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(NotARealNewsModel.CREATOR, parcel, arrayList22, index, 1)) {
                    }
                }
                // Each lead value asks for the class loader separately, but both calls return the
                // loader of the same class, so resolution matches kind 1.
                BaseLeadType baseLeadType3 = (BaseLeadType) parcel.readParcelable(KitchenSinkDataPaperDto.class.getClassLoader());
                BaseLeadType baseLeadType4 = (BaseLeadType) parcel.readParcelable(KitchenSinkDataPaperDto.class.getClassLoader());
                GtmModule createFromParcel36 = GtmModule.CREATOR.createFromParcel(parcel);
                ArrayList arrayList23;
                if (parcel.readInt() == 0) {
                    arrayList23 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList23 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(ArticleLink.CREATOR, parcel, arrayList23, index, 1)) {
                    }
                }
                ArrayList arrayList24;
                if (parcel.readInt() == 0) {
                    arrayList24 = null;
                } else {
                    int size = parcel.readInt();
                    arrayList24 = new ArrayList(size);
                    for (int index = 0; index != size; index = ToStringHelper.addFromCreator(TitleData.CREATOR, parcel, arrayList24, index, 1)) {
                    }
                }
                // Argument positions must line up with the reads above, and the trailing optional
                // image is again the last value taken from the parcel.
                return new KitchenSinkDataPaperDto(createFromParcel19, readString23, readString24, readString25, readString26, z17, z18, z19, z20, readString27, z21, z22, z23, readString28, valueOf2, readString29, z24, readString30, readString31, readString32, createFromParcel20, readString33, readString34, readString35, readString36, z25, z26, readLong2, readInt9, readString37, readString38, z27, createFromParcel21, readString39, arrayList15, arrayList16, z28, readString40, createFromParcel22, createFromParcel23, z29, createFromParcel24, createFromParcel25, createFromParcel26, arrayList18, createFromParcel27, createFromParcel28, readString41, createFromParcel29, createFromParcel30, createFromParcel31, z30, createFromParcel32, z31, overhangStyle2, createFromParcel33, readString42, readString43, readString44, createFromParcel34, createFromParcel35, arrayList21, arrayList22, baseLeadType3, baseLeadType4, createFromParcel36, arrayList23, arrayList24, parcel.readInt() == 0 ? null : ApImage.CREATOR.createFromParcel(parcel));
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same name-string decoding as kind 0, applied to KitchenSinkDataType.
                return KitchenSinkDataType.valueOf(parcel.readString());
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Name-string decoding for ListStyle; kind 1 reads the same type through its
                // creator instead.
                return ListStyle.valueOf(parcel.readString());
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Constructor arguments are evaluated left to right, so the first string in the
                // parcel becomes the first argument; either string is null if it was written as
                // null.
                return new NotARealNewsModel(parcel.readString(), parcel.readString());
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same two-string layout as kind 5, used for PromoDescriptionModel.
                return new PromoDescriptionModel(parcel.readString(), parcel.readString());
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The size comes first with no presence flag, so a TopNewsList always gets a list,
                // which is empty when size is 0.
                int readInt17 = parcel.readInt();
                ArrayList arrayList27 = new ArrayList(readInt17);
                for (int index = 0; index != readInt17; index = ToStringHelper.addFromCreator(KitchenSinkData.CREATOR, parcel, arrayList27, index, 1)) {
                }
                // The conversion argument is evaluated first, so every list item is read before
                // readLong runs and the long is the final field.
                return new TopNewsList(CollectionUtils.toItemCollection(arrayList27), parcel.readLong());
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same layout as kind 7, but with KitchenSinkDataPaperDto items.
                int readInt18 = parcel.readInt();
                ArrayList arrayList28 = new ArrayList(readInt18);
                for (int index = 0; index != readInt18; index = ToStringHelper.addFromCreator(KitchenSinkDataPaperDto.CREATOR, parcel, arrayList28, index, 1)) {
                }
                // The paper variant keeps the raw ArrayList instead of converting it to an
                // ImmutableList.
                return new TopNewsListPaperDto(arrayList28, parcel.readLong());
            case 9:
                // Kinds 9 to 14 hand the parcel straight to library creators with no null check
                // here, so the byte layout is whatever those classes define.
                return zam.CREATOR.createFromParcel(parcel);
            case 10:
                return zan.CREATOR.createFromParcel(parcel);
            case 11:
                return zal.CREATOR.createFromParcel(parcel);
            case 12:
                return SafeParcelResponse.CREATOR.createFromParcel(parcel);
            case 13:
                // The Material date picker selectors in kinds 13 and 14 are decoded entirely by
                // their own creators.
                return RangeDateSelector.CREATOR.createFromParcel(parcel);
            case 14:
                return SingleDateSelector.CREATOR.createFromParcel(parcel);
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Layout is a string, then a flag and an optional GoogleDfPAdModel, then a flag
                // and an optional NativoAdModel. The second ternary tests the flag the other way
                // round, but both treat 0 as null. For example, flags 0 and 1 give a null ad model
                // and a present Nativo model.
                return new ListInjectedAdModel(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? NativoAdModel.CREATOR.createFromParcel(parcel) : null);
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same three-part layout as kind 15, with the paper DTO variant of the first ad
                // model.
                return new ListInjectedAdModelPaperDto(parcel.readString(), parcel.readInt() == 0 ? null : GoogleDfPAdModelPaperDto.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? NativoAdModel.CREATOR.createFromParcel(parcel) : null);
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ContainerStyle decoded from its constant name; an unknown or null name throws as
                // in kind 0.
                return ContainerStyle.valueOf(parcel.readString());
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // ListType decoded from its constant name, with the same failure modes.
                return ListType.valueOf(parcel.readString());
            case 19:
                // Kinds 19 to 25 delegate to Facebook SDK creators, and this class adds no checks
                // of its own.
                return AccessToken.CREATOR.createFromParcel(parcel);
            case 20:
                return AuthenticationToken.CREATOR.createFromParcel(parcel);
            case 21:
                return AuthenticationTokenClaims.CREATOR.createFromParcel(parcel);
            case 22:
                return AuthenticationTokenHeader.CREATOR.createFromParcel(parcel);
            case 23:
                return FacebookRequestError.CREATOR.createFromParcel(parcel);
            case 24:
                return GraphRequest.ParcelableResourceWithMimeType.CREATOR.createFromParcel(parcel);
            case 25:
                return Profile.CREATOR.createFromParcel(parcel);
            case 26:
                // Kinds 26 to 28 delegate to Google Play services classes, which read the whole
                // object themselves.
                return zza.CREATOR.createFromParcel(parcel);
            case 27:
                return zzc.CREATOR.createFromParcel(parcel);
            case 28:
                return WakeLockEvent.CREATOR.createFromParcel(parcel);
            default:
                // Every unlisted kind lands here. The object is carried as a JSON string and
                // parsed back.
                // The player SDK's ad object (com.jwplayer.api.a.a.a.b) is not in a served library.
                throw new BadParcelableException("com.jwplayer.api.a.a.a.b");
        }
    }

    /**
     * Allocates an array whose component type matches the kind's result type, so the objects
     * createFromParcel returns can be stored without ArrayStoreException. Entries start as null,
     * and a negative length makes Java throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new GraphqlQueryType[i];
            case 1:
                return new KitchenSinkData[i];
            case 2:
                // Element type is the paper DTO, matching what kind 2 of createFromParcel returns.
                return new KitchenSinkDataPaperDto[i];
            case 3:
                return new KitchenSinkDataType[i];
            case 4:
                return new ListStyle[i];
            case 5:
                return new NotARealNewsModel[i];
            case 6:
                return new PromoDescriptionModel[i];
            case 7:
                return new TopNewsList[i];
            case 8:
                // Element type matches kind 8's result, not kind 7's TopNewsList.
                return new TopNewsListPaperDto[i];
            case 9:
                return new zam[i];
            case 10:
                return new zan[i];
            case 11:
                return new zal[i];
            case 12:
                return new SafeParcelResponse[i];
            case 13:
                return new RangeDateSelector[i];
            case 14:
                return new SingleDateSelector[i];
            case 15:
                return new ListInjectedAdModel[i];
            case 16:
                return new ListInjectedAdModelPaperDto[i];
            case 17:
                return new ContainerStyle[i];
            case 18:
                return new ListType[i];
            case 19:
                return new AccessToken[i];
            case 20:
                return new AuthenticationToken[i];
            case 21:
                return new AuthenticationTokenClaims[i];
            case 22:
                return new AuthenticationTokenHeader[i];
            case 23:
                return new FacebookRequestError[i];
            case 24:
                return new GraphRequest.ParcelableResourceWithMimeType[i];
            case 25:
                return new Profile[i];
            case 26:
                return new zza[i];
            case 27:
                return new zzc[i];
            case 28:
                return new WakeLockEvent[i];
            default:
                // Unknown kinds get a plain Parcelable array even though createFromParcel throws
                // for them, so such an array can be sized but not filled through this creator.
                return new Parcelable[i];
        }
    }
}
