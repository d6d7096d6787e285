package net.sydalor.android.author;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import com.torvalix.app.core.common.model.ads.AdSizeData;
import com.torvalix.app.core.common.model.ads.AdSizeMap;
import com.torvalix.app.core.common.model.article.ArticleAuthorSocial;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.article.ArticleImageEnhancement;
import com.torvalix.app.core.common.model.article.ArticleImageTwoUp;
import com.torvalix.app.core.common.model.article.ArticleInfoBox;
import com.torvalix.app.core.common.model.article.ArticleLink;
import com.torvalix.app.core.common.model.article.ArticleList;
import com.torvalix.app.core.common.model.article.ArticleNativoAd;
import com.torvalix.app.core.common.model.article.ArticlePageList;
import com.torvalix.app.core.common.model.article.ArticlePagePromoEnhancement;
import com.torvalix.app.core.common.model.article.ArticlePromo;
import com.torvalix.app.core.common.model.article.ArticlePullQuote;
import com.torvalix.app.core.common.model.article.ArticleRichHeading;
import com.torvalix.app.core.common.model.article.ArticleVideoEnhancement;
import com.torvalix.app.core.common.model.article.ArticleVideoLead;
import com.torvalix.app.core.common.model.article.BlendedGallery;
import com.torvalix.app.core.common.model.article.GoogleDfPAdModel;
import com.torvalix.app.core.common.model.article.PromoDescription;
import com.torvalix.app.core.common.model.article.Topic;
import com.torvalix.app.core.common.model.article.Topics;
import com.torvalix.app.core.common.model.article.base_article.AttachmentEnhancement;
import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.auth.zzaq;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.parcel.ClassListReader;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.collections.CollectionUtils;

public final class ModelParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList<ArticleImage> items = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    i = ToStringHelper.readCreatorElement(ArticleImage.CREATOR, parcel, items, i, 1);
                }
                return new ArticleImageEnhancement(items);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ArticleImageTwoUp(
                        ArticleImage.CREATOR.createFromParcel(parcel),
                        ArticleImage.CREATOR.createFromParcel(parcel));
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList items = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    i = ClassListReader.readClassElement(ArticleInfoBox.class, parcel, items, i, 1);
                }
                String lead = parcel.readString();
                return new ArticleInfoBox(items, lead);
            }
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ArticleLink(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        GraphqlQueryType.CREATOR.createFromParcel(parcel));
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList<ArticlePageList> items = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    i = ToStringHelper.readCreatorElement(ArticlePageList.CREATOR, parcel, items, i, 1);
                }
                return new ArticleList(items);
            }
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ArticleNativoAd(parcel.readString(),
                        parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            case 6: {
                Boolean flag;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String articleIndex = parcel.readString();
                String itemID = parcel.readString();
                Boolean bool = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String sourceID = parcel.readString();
                String type = parcel.readString();
                String title = parcel.readString();
                String promoTitle = parcel.readString();
                if (parcel.readInt() == 0) {
                    flag = null;
                } else {
                    boolean z = parcel.readInt() != 0;
                    flag = Boolean.valueOf(z);
                }
                String description = parcel.readString();
                String updateDate = parcel.readString();
                String lang = parcel.readString();
                String publishDate = parcel.readString();
                String displayDate = parcel.readString();
                String thumb = parcel.readString();
                String star = parcel.readString();
                int size2 = parcel.readInt();
                ArrayList items2 = new ArrayList<>(size2);
                int pageIndex = 0;
                while (pageIndex != size2) {
                    pageIndex = ClassListReader.readClassElement(ArticlePageList.class, parcel, items2, pageIndex, 1);
                }
                String rating = parcel.readString();
                boolean hidePremiumLabel = parcel.readInt() != 0;
                return new ArticlePageList(articleIndex, itemID, bool, sourceID, type, title, promoTitle, flag, description, updateDate, lang, publishDate, displayDate, thumb, star, items2, rating, hidePremiumLabel);
            }
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size3 = parcel.readInt();
                ArrayList<ArticlePromo> items3 = new ArrayList<>(size3);
                int promoIndex = 0;
                while (promoIndex != size3) {
                    promoIndex = ToStringHelper.readCreatorElement(ArticlePromo.CREATOR, parcel, items3, promoIndex, 1);
                }
                return new ArticlePagePromoEnhancement(items3);
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ArticlePromo(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        readImageList(parcel),
                        readNullableImageList(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                        readAuthorSocialList(parcel));
            case 9: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList first = new ArrayList(size);
                for (int i = 0; i != size; ) {
                    i = ClassListReader.readClassElement(ArticlePullQuote.class, parcel, first, i, 1);
                }
                size = parcel.readInt();
                ArrayList second = new ArrayList(size);
                for (int i = 0; i != size; ) {
                    i = ClassListReader.readClassElement(ArticlePullQuote.class, parcel, second, i, 1);
                }
                return new ArticlePullQuote(first, second);
            }
            case 10: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i != size; ) {
                    i = ClassListReader.readClassElement(ArticleRichHeading.class, parcel, items, i, 1);
                }
                return new ArticleRichHeading(items);
            }
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Parcelable video = (VideoModel) parcel.readParcelable(ArticleVideoEnhancement.class.getClassLoader());
                return new ArticleVideoEnhancement((VideoModel) video, parcel.readInt() == 0 ? null : ArticleImage.CREATOR.createFromParcel(parcel));
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Parcelable parcelable = parcel.readParcelable(ArticleVideoLead.class.getClassLoader());
                return new ArticleVideoLead((VideoModel) parcelable);
            case 13: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String headline = parcel.readString();
                String link = parcel.readString();
                String thumbnail = parcel.readString();
                int size = parcel.readInt();
                ArrayList items = new ArrayList<>(size);
                int i = 0;
                while (i != size) {
                    i = ClassListReader.readClassElement(BlendedGallery.class, parcel, items, i, 1);
                }
                return new BlendedGallery(headline, link, thumbnail, items);
            }
            case 14: {
                ImmutableList items;
                ImmutableList items2;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String adId = parcel.readString();
                String adUnitPath = parcel.readString();
                String adNetwork = parcel.readString();
                int adsNeeded = parcel.readInt();
                if (parcel.readInt() == 0) {
                    items = null;
                } else {
                    int sizeCount = parcel.readInt();
                    ArrayList sizeMaps = new ArrayList<>(sizeCount);
                    int i = 0;
                    while (i != sizeCount) {
                        i = ToStringHelper.readCreatorElement(AdSizeMap.CREATOR, parcel, sizeMaps, i, 1);
                    }
                    items = CollectionUtils.toItemCollection(sizeMaps);
                }
                String adRequestQueryString = parcel.readString();
                if (parcel.readInt() == 0) {
                    items2 = null;
                } else {
                    int sizeCount = parcel.readInt();
                    ArrayList sizeData = new ArrayList<>(sizeCount);
                    int i = 0;
                    while (i != sizeCount) {
                        i = ToStringHelper.readCreatorElement(AdSizeData.CREATOR, parcel, sizeData, i, 1);
                    }
                    items2 = CollectionUtils.toItemCollection(sizeData);
                }
                int updateIntervalInSecs = parcel.readInt();
                Boolean fluid = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Double ratio = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                String adSlotIdentifier = parcel.readString();
                String adsPlacement = parcel.readString();
                String adType = parcel.readString();
                String fpCalc = parcel.readString();
                Boolean yoyo = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String chID = parcel.readString();
                Double refreshRate = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
                Boolean autoRefresh = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String chName = parcel.readString();
                String campaignId = parcel.readString();
                Boolean nativeFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean sponsoredFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean videoFlag = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String adGroupId = parcel.readString();
                String pId = parcel.readString();
                String mediaId = parcel.readString();
                String title = parcel.readString();
                String shortName = parcel.readString();
                ImmutableList keywords = CollectionUtils.toItemCollection(parcel.createStringArrayList());
                String width = parcel.readString();
                String height = parcel.readString();
                Boolean responsive = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                String creativeID = parcel.readString();
                String lineItemId = parcel.readString();
                return new GoogleDfPAdModel(adId, adUnitPath, adNetwork, adsNeeded, items, adRequestQueryString, items2, updateIntervalInSecs, fluid, ratio, adSlotIdentifier, adsPlacement, adType, fpCalc, yoyo, chID, refreshRate, autoRefresh, chName, campaignId, nativeFlag, sponsoredFlag, videoFlag, adGroupId, pId, mediaId, title, shortName, keywords, width, height, responsive, creativeID, lineItemId);
            }
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PromoDescription(parcel.readString(), parcel.readString());
            case 16: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                String nativo_id = parcel.readString();
                String preferred_label = parcel.readString();
                boolean isTopOfModalSelected = parcel.readInt() != 0;
                boolean isChanged = parcel.readInt() != 0;
                return new Topic(id, nativo_id, preferred_label, isTopOfModalSelected, isChanged);
            }
            case 17: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);
                for (int i = 0; i != size; ) {
                    i = ToStringHelper.readCreatorElement(Topic.CREATOR, parcel, items, i, 1);
                }
                ImmutableList topics = CollectionUtils.toItemCollection(items);
                return new Topics(topics);
            }
            case 18: {
                return zzc.CREATOR.createFromParcel(parcel);
            }
            case 19: {
                return AdOverlayInfoParcel.CREATOR.createFromParcel(parcel);
            }
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AttachmentEnhancement(parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Html5AudioPlayerSource(parcel.readString(), parcel.readString());
            case 22: {
                return zzba.CREATOR.createFromParcel(parcel);
            }
            case 23: {
                return ConnectionResult.CREATOR.createFromParcel(parcel);
            }
            case 24: {
                return Feature.CREATOR.createFromParcel(parcel);
            }
            case 25: {
                // zzp is not in the served library.
                throw new BadParcelableException("zzp");
            }
            case 26: {
                // zzr is not in the served library.
                throw new BadParcelableException("zzr");
            }
            case 27: {
                // zzt is not in the served library.
                throw new BadParcelableException("zzt");
            }
            case 28: {
                // VersionInfoParcel is not in the served library.
                throw new BadParcelableException("VersionInfoParcel");
            }
            default: {
                return zzaq.CREATOR.createFromParcel(parcel);
            }
        }
    }

    // Reads an optional (presence-flagged) list of images.
    private static ArrayList<ArticleImage> readImageList(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        ArrayList<ArticleImage> items = new ArrayList<>(size);
        int i = 0;
        while (i != size) {
            i = ToStringHelper.readCreatorElement(ArticleImage.CREATOR, parcel, items, i, 1);
        }
        return items;
    }

    // Reads an optional list whose elements are each presence-flagged and may be null.
    private static ArrayList<ArticleImage> readNullableImageList(Parcel parcel) {
        if (parcel.readInt() == 0) {
            return null;
        }
        int size = parcel.readInt();
        ArrayList<ArticleImage> items = new ArrayList<>(size);
        for (int i = 0; i != size; i++) {
            items.add(parcel.readInt() == 0 ? null : ArticleImage.CREATOR.createFromParcel(parcel));
        }
        return items;
    }

    private static ArrayList<ArticleAuthorSocial> readAuthorSocialList(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList<ArticleAuthorSocial> items = new ArrayList<>(size);
        int i = 0;
        while (i != size) {
            i = ToStringHelper.readCreatorElement(ArticleAuthorSocial.CREATOR, parcel, items, i, 1);
        }
        return items;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: {
                return new ArticleImageEnhancement[size];
            }
            case 1: {
                return new ArticleImageTwoUp[size];
            }
            case 2: {
                return new ArticleInfoBox[size];
            }
            case 3: {
                return new ArticleLink[size];
            }
            case 4: {
                return new ArticleList[size];
            }
            case 5: {
                return new ArticleNativoAd[size];
            }
            case 6: {
                return new ArticlePageList[size];
            }
            case 7: {
                return new ArticlePagePromoEnhancement[size];
            }
            case 8: {
                return new ArticlePromo[size];
            }
            case 9: {
                return new ArticlePullQuote[size];
            }
            case 10: {
                return new ArticleRichHeading[size];
            }
            case 11: {
                return new ArticleVideoEnhancement[size];
            }
            case 12: {
                return new ArticleVideoLead[size];
            }
            case 13: {
                return new BlendedGallery[size];
            }
            case 14: {
                return new GoogleDfPAdModel[size];
            }
            case 15: {
                return new PromoDescription[size];
            }
            case 16: {
                return new Topic[size];
            }
            case 17: {
                return new Topics[size];
            }
            case 18: {
                return new zzc[size];
            }
            case 19: {
                return new AdOverlayInfoParcel[size];
            }
            case 20: {
                return new AttachmentEnhancement[size];
            }
            case 21: {
                return new Html5AudioPlayerSource[size];
            }
            case 22: {
                return new zzba[size];
            }
            case 23: {
                return new ConnectionResult[size];
            }
            case 24: {
                return new Feature[size];
            }
            case 25: {
                return new Parcelable[size];
            }
            case 26: {
                return new Parcelable[size];
            }
            case 27: {
                return new Parcelable[size];
            }
            case 28: {
                return new Parcelable[size];
            }
            default: {
                return new zzaq[size];
            }
        }
    }
}
