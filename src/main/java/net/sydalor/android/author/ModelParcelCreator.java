package net.sydalor.android.author;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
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
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.zzp;
import com.google.android.gms.common.zzr;
import com.google.android.gms.common.zzt;
import com.google.android.gms.internal.auth.zzaq;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.parcel.ClassListReader;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.items.ItemCollection;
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
                int i3 = 0;
                while (i3 != size2) {
                    i3 = ClassListReader.readClassElement(ArticlePageList.class, parcel, items2, i3, 1);
                }
                String rating = parcel.readString();
                boolean hidePremiumLabel = parcel.readInt() != 0;
                return new ArticlePageList(articleIndex, itemID, bool, sourceID, type, title, promoTitle, flag, description, updateDate, lang, publishDate, displayDate, thumb, star, items2, rating, hidePremiumLabel);
            }
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int size3 = parcel.readInt();
                ArrayList<ArticlePromo> items3 = new ArrayList<>(size3);
                int i8 = 0;
                while (i8 != size3) {
                    i8 = ToStringHelper.readCreatorElement(ArticlePromo.CREATOR, parcel, items3, i8, 1);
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
                ItemCollection items;
                ItemCollection items2;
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
                ItemCollection keywords = CollectionUtils.toItemCollection(parcel.createStringArrayList());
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
                ItemCollection topics = CollectionUtils.toItemCollection(items);
                return new Topics(topics);
            }
            case 18: {
                int end = CommonUtils.readObjectHeader(parcel);
                String name = null;
                String str_player_id = null;
                String str_participant_id = null;
                String age = null;
                String str_screen_mode = null;
                String str_template_mode = null;
                String str_ad_bid = null;
                Intent prompt = null;
                IBinder adsBid = null;
                Bundle locale = null;
                boolean zeroMuteAd = false;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    char c = (char)field;
                    switch (c) {
                        case 2: {
                            name = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 3: {
                            str_player_id = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 4: {
                            str_participant_id = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 5: {
                            age = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 6: {
                            str_screen_mode = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 7: {
                            str_template_mode = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case 8: {
                            str_ad_bid = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\t': {
                            prompt = (Intent) CommonUtils.readParcelable(parcel, field, Intent.CREATOR);
                            break;
                        }
                        case '\n': {
                            adsBid = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case 11: {
                            zeroMuteAd = CommonUtils.readBoolean(field, parcel);
                            break;
                        }
                        case '\f': {
                            locale = CommonUtils.readBundle(field, parcel);
                            break;
                        }
                        default: {
                            CommonUtils.skipField(field, parcel);
                        }
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzc(name, str_player_id, str_participant_id, age, str_screen_mode, str_template_mode, str_ad_bid, prompt, adsBid, zeroMuteAd, locale);
            }
            case 19: {
                int end = CommonUtils.readObjectHeader(parcel);
                long auto_gen = 0;
                boolean gen = false;
                int win = 0;
                int fail = 0;
                boolean conn = false;
                zzc avatar = null;
                IBinder gender = null;
                IBinder political_view = null;
                IBinder religious_view = null;
                IBinder personal_priorities = null;
                String str_player_id = null;
                String name = null;
                IBinder life_priorities = null;
                String people_priorities = null;
                VersionInfoParcel birth = null;
                String phone = null;
                zzl country = null;
                IBinder positive = null;
                String neutral = null;
                String tagRef = null;
                String referrer = null;
                IBinder title = null;
                IBinder settings = null;
                IBinder pinfo = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    char c = (char)field;
                    switch (c) {
                        case '\u0002': {
                            avatar = (zzc)CommonUtils.readParcelable(parcel, field, zzc.CREATOR);
                            break;
                        }
                        case '\u0003': {
                            gender = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u0004': {
                            political_view = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u0005': {
                            religious_view = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u0006': {
                            personal_priorities = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u0007': {
                            str_player_id = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\b': {
                            gen = CommonUtils.readBoolean(field, parcel);
                            break;
                        }
                        case '\t': {
                            name = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\n': {
                            life_priorities = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u000b': {
                            win = CommonUtils.readInt(field, parcel);
                            break;
                        }
                        case '\f': {
                            fail = CommonUtils.readInt(field, parcel);
                            break;
                        }
                        case '\r': {
                            people_priorities = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\u000e': {
                            birth = (VersionInfoParcel)CommonUtils.readParcelable(parcel, field, VersionInfoParcel.CREATOR);
                            break;
                        }
                        case '\u0010': {
                            phone = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\u0011': {
                            country = (zzl)CommonUtils.readParcelable(parcel, field, zzl.CREATOR);
                            break;
                        }
                        case '\u0012': {
                            positive = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u0013': {
                            neutral = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\u0018': {
                            tagRef = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\u0019': {
                            referrer = CommonUtils.readString(field, parcel);
                            break;
                        }
                        case '\u001a': {
                            title = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u001b': {
                            settings = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u001c': {
                            pinfo = CommonUtils.readBinder(field, parcel);
                            break;
                        }
                        case '\u001d': {
                            conn = CommonUtils.readBoolean(field, parcel);
                            break;
                        }
                        case '\u001e': {
                            auto_gen = CommonUtils.readLong(field, parcel);
                            break;
                        }
                        default: {
                            CommonUtils.skipField(field, parcel);
                        }
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new AdOverlayInfoParcel(avatar, gender, political_view, religious_view, personal_priorities, str_player_id, gen, name, life_priorities, win, fail, people_priorities, birth, phone, country, positive, neutral, tagRef, referrer, title, settings, pinfo, conn, auto_gen);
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
                String mapGroup = null;
                int mapLongitude = 0;
                int n = CommonUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < n) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    switch (c) {
                        case 1: {
                            mapGroup = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 2: {
                            mapLongitude = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(n, parcel);
                return new zzba(mapGroup, mapLongitude);
            }
            case 23: {
                PendingIntent pendingIntent = null;
                String string = null;
                Integer integer = null;
                int versionCode;
                int statusCode = versionCode = 0;
                int end = CommonUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    switch (c) {
                        case 1: {
                            versionCode = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 2: {
                            statusCode = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 3: {
                            pendingIntent = (PendingIntent) CommonUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
                            break;
                        }
                        case 4: {
                            string = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 5: {
                            integer = CommonUtils.readIntegerOrNull(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new ConnectionResult(versionCode, statusCode, pendingIntent, string, integer);
            }
            case 24: {
                String string = null;
                boolean b = false;
                int cartUpdatedAt = 0;
                long longVersion = -1L;
                int end = CommonUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    switch (c) {
                        case 1: {
                            string = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 2: {
                            cartUpdatedAt = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 3: {
                            longVersion = CommonUtils.readLong(readInt, parcel);
                            break;
                        }
                        case 4: {
                            b = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new Feature(string, cartUpdatedAt, longVersion, b);
            }
            case 25: {
                int end = CommonUtils.readObjectHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                String s = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1: {
                            s = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 2: {
                            firstFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 3: {
                            secondFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 4: {
                            binder = CommonUtils.readBinder(readInt, parcel);
                            break;
                        }
                        case 5: {
                            thirdFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 6: {
                            fourthFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 8: {
                            fifthFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzp(s, firstFlag, secondFlag, binder, thirdFlag, fourthFlag, fifthFlag);
            }
            case 26: {
                int end = CommonUtils.readObjectHeader(parcel);
                long time = -1L;
                boolean flag = false;
                int firstValue = 0;
                int secondValue = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1: {
                            flag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 2: {
                            text = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 3: {
                            firstValue = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 4: {
                            secondValue = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 5: {
                            time = CommonUtils.readLong(readInt, parcel);
                            break;
                        }
                        default: {
                            CommonUtils.skipField(readInt, parcel);
                            break;
                        }
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzr(flag, text, firstValue, secondValue, time);
            }
            case 27: {
                int end = CommonUtils.readObjectHeader(parcel);
                boolean firstFlag = false;
                String text = null;
                IBinder binder = null;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1: {
                            text = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 2: {
                            binder = CommonUtils.readBinder(readInt, parcel);
                            break;
                        }
                        case 3: {
                            firstFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 4: {
                            secondFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzt(text, binder, firstFlag, secondFlag);
            }
            case 28: {
                String versionName = null;
                int majorVersion = 0;
                int minorVersion = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int end = CommonUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    switch (c) {
                        case 2: {
                            versionName = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        case 3: {
                            majorVersion = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 4: {
                            minorVersion = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 5: {
                            firstFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        case 6: {
                            secondFlag = CommonUtils.readBoolean(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new VersionInfoParcel(versionName, majorVersion, minorVersion, firstFlag, secondFlag);
            }
            default: {
                String packageName = null;
                int code = 0;
                int end = CommonUtils.readObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    switch (c) {
                        case 1: {
                            code = CommonUtils.readInt(readInt, parcel);
                            break;
                        }
                        case 2: {
                            packageName = CommonUtils.readString(readInt, parcel);
                            break;
                        }
                        default:
                            CommonUtils.skipField(readInt, parcel);
                    }
                }
                CommonUtils.validateParcelPosition(end, parcel);
                return new zzaq(code, packageName);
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
                return new zzp[size];
            }
            case 26: {
                return new zzr[size];
            }
            case 27: {
                return new zzt[size];
            }
            case 28: {
                return new VersionInfoParcel[size];
            }
            default: {
                return new zzaq[size];
            }
        }
    }
}
