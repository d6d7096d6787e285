/*
 * Carries one immutable snapshot of settings for a GraphQL-typed object. It holds an id pair, a
 * path and query type for each of several page requests, hrefs, legal and support texts, two flags
 * and two raw lists. The constructor sets each of the 26 final fields once, without checks or
 * copies. equals, hashCode and toString all walk those fields in declaration order, so a new field
 * has to be threaded through all four methods in the same place. Callers read the public fields
 * directly.
 */
package net.sydalor.android.graphql;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.hashing.HashUtils;

/**
 * Configuration values for the app.
 */
public final class AppConfig {

    /**
     * The type name printed under the __typename label. hashCode starts from typename.hashCode()
     * with no null test, so hashing expects it to be set.
     */
    public final String typename;

    public final String id;

    public final String typeId;

    /**
     * The access-delete, home page, privacy, search page and video page settings each store a path
     * and a matching query type as two separate strings. Nothing here parses them or checks that a
     * path comes with its type.
     */
    public final String accessDeleteGraphqlPath;

    public final String accessDeleteGraphqlQueryType;

    /**
     * Only the access-delete and privacy settings also carry an href string. Like every other
     * field, it is compared, hashed and printed.
     */
    public final String accessDeleteHref;

    /**
     * A raw List with no element type. Equality and hashing defer to the list's own equals and
     * hashCode, which for standard lists compare elements in order.
     */
    public final List about;

    public final String homePageGraphQlPath;

    /**
     * A boxed Boolean, so it has three states: true, false and null. equals keeps all three
     * distinct.
     */
    public final Boolean disableNativoTestAds;

    public final String homePageGraphQlQueryType;

    /**
     * A primitive flag, so it is never null. It is the one field compared with != instead of
     * Intrinsics.areEqual.
     */
    public final boolean androidAdminAccess;

    /**
     * Kept as plain text. Nothing in this class parses or validates it as a UUID, and the same
     * holds for localNewsModuleUUID.
     */
    public final String pageNavigationUUID;

    public final String privacyGraphqlPath;

    public final String privacyGraphqlQueryType;

    public final String privacyHref;

    public final String searchPageGraphQlPath;

    public final String searchPageGraphQlQueryType;

    public final String videoPageGraphQlPath;

    public final String videoPageGraphQlQueryType;

    public final String localNewsModuleUUID;

    /**
     * This field and the four after it are free-text legal and support strings, stored as given.
     */
    public final String collectionNotice;

    public final String informationDisclosure;

    public final String informationSharing;

    public final String supportEmailAddress;

    public final String termsOfUse;

    /**
     * A raw List handled like about, so element order matters to equality for standard list types.
     */
    public final List newsAlertGroups;

    /**
     * The 26 positional arguments are assigned to the field of the same name with no null check or
     * copy. Two things follow. Swapping two adjacent String arguments still compiles and silently
     * misplaces values. A List passed in and later mutated by the caller changes what equals,
     * hashCode and toString see.
     */
    public AppConfig(
            String typename,
            String id,
            String typeId,
            String accessDeleteGraphqlPath,
            String accessDeleteGraphqlQueryType,
            String accessDeleteHref,
            List about,
            String homePageGraphQlPath,
            Boolean disableNativoTestAds,
            String homePageGraphQlQueryType,
            boolean androidAdminAccess,
            String pageNavigationUUID,
            String privacyGraphqlPath,
            String privacyGraphqlQueryType,
            String privacyHref,
            String searchPageGraphQlPath,
            String searchPageGraphQlQueryType,
            String videoPageGraphQlPath,
            String videoPageGraphQlQueryType,
            String localNewsModuleUUID,
            String collectionNotice,
            String informationDisclosure,
            String informationSharing,
            String supportEmailAddress,
            String termsOfUse,
            List newsAlertGroups
    ) {
        this.typename = typename;
        this.id = id;
        this.typeId = typeId;
        this.accessDeleteGraphqlPath = accessDeleteGraphqlPath;
        this.accessDeleteGraphqlQueryType = accessDeleteGraphqlQueryType;
        this.accessDeleteHref = accessDeleteHref;
        this.about = about;
        this.homePageGraphQlPath = homePageGraphQlPath;
        this.disableNativoTestAds = disableNativoTestAds;
        this.homePageGraphQlQueryType = homePageGraphQlQueryType;
        this.androidAdminAccess = androidAdminAccess;
        this.pageNavigationUUID = pageNavigationUUID;
        this.privacyGraphqlPath = privacyGraphqlPath;
        this.privacyGraphqlQueryType = privacyGraphqlQueryType;
        this.privacyHref = privacyHref;
        this.searchPageGraphQlPath = searchPageGraphQlPath;
        this.searchPageGraphQlQueryType = searchPageGraphQlQueryType;
        this.videoPageGraphQlPath = videoPageGraphQlPath;
        this.videoPageGraphQlQueryType = videoPageGraphQlQueryType;
        this.localNewsModuleUUID = localNewsModuleUUID;
        this.collectionNotice = collectionNotice;
        this.informationDisclosure = informationDisclosure;
        this.informationSharing = informationSharing;
        this.supportEmailAddress = supportEmailAddress;
        this.termsOfUse = termsOfUse;
        this.newsAlertGroups = newsAlertGroups;
    }

    /**
     * Tests identity, then type, then each field in declaration order, and returns false at the
     * first mismatch. Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on
     * this object's value.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppConfig)) {
            return false;
        }
        AppConfig other = (AppConfig) o;
        if (!Intrinsics.areEqual(this.typename, other.typename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeId, other.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessDeleteGraphqlPath, other.accessDeleteGraphqlPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessDeleteGraphqlQueryType, other.accessDeleteGraphqlQueryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessDeleteHref, other.accessDeleteHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.about, other.about)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePageGraphQlPath, other.homePageGraphQlPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disableNativoTestAds, other.disableNativoTestAds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homePageGraphQlQueryType, other.homePageGraphQlQueryType)) {
            return false;
        }
        // The primitive flag needs a plain comparison, since it cannot be null or boxed here.
        if (this.androidAdminAccess != other.androidAdminAccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageNavigationUUID, other.pageNavigationUUID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyGraphqlPath, other.privacyGraphqlPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyGraphqlQueryType, other.privacyGraphqlQueryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.privacyHref, other.privacyHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchPageGraphQlPath, other.searchPageGraphQlPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchPageGraphQlQueryType, other.searchPageGraphQlQueryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoPageGraphQlPath, other.videoPageGraphQlPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoPageGraphQlQueryType, other.videoPageGraphQlQueryType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localNewsModuleUUID, other.localNewsModuleUUID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionNotice, other.collectionNotice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.informationDisclosure, other.informationDisclosure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.informationSharing, other.informationSharing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.supportEmailAddress, other.supportEmailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsOfUse, other.termsOfUse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newsAlertGroups, other.newsAlertGroups)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from the typename hash. For each later field, the running value is multiplied by 31
     * and that field's hash, or 0 for null, is added. int arithmetic wraps silently on overflow.
     * Example: a typename hash of 2 with id and typeId both null gives 2, then 62 after id, then
     * 1922 after typeId.
     */
    @Override
    public final int hashCode() {
        int result = this.typename.hashCode();
        String id = this.id;
        int result2 = result * 31;
        // A null field contributes 0, matching equals, which treats two nulls as equal.
        int hashCode = id == null ? 0 : id.hashCode();
        String typeId = this.typeId;
        int result3 = result2 + hashCode;
        int result4 = result3 * 31;
        int result5 = result4 + (typeId == null ? 0 : typeId.hashCode());
        String accessDeleteGraphqlPath = this.accessDeleteGraphqlPath;
        int result6 = result5 * 31;
        int result7 = result6 + (accessDeleteGraphqlPath == null ? 0 : accessDeleteGraphqlPath.hashCode());
        String accessDeleteGraphqlQueryType = this.accessDeleteGraphqlQueryType;
        int result8 = result7 * 31;
        int result9 = result8 + (accessDeleteGraphqlQueryType == null ? 0 : accessDeleteGraphqlQueryType.hashCode());
        String accessDeleteHref = this.accessDeleteHref;
        int result10 = result9 * 31;
        int result11 = result10 + (accessDeleteHref == null ? 0 : accessDeleteHref.hashCode());
        List about = this.about;
        int result12 = result11 * 31;
        int result13 = result12 + (about == null ? 0 : about.hashCode());
        String homePageGraphQlPath = this.homePageGraphQlPath;
        int result14 = result13 * 31;
        int result15 = result14 + (homePageGraphQlPath == null ? 0 : homePageGraphQlPath.hashCode());
        Boolean disableNativoTestAds = this.disableNativoTestAds;
        int result16 = result15 * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null adds 0, so the three
        // states hash apart.
        int result17 = result16 + (disableNativoTestAds == null ? 0 : disableNativoTestAds.hashCode());
        String homePageGraphQlQueryType = this.homePageGraphQlQueryType;
        int result18 = result17 * 31;
        int result19 = result18 + (homePageGraphQlQueryType == null ? 0 : homePageGraphQlQueryType.hashCode());
        int result20 = result19 * 31;
        // folds the admin flag into the running hash and multiplies by 31
        int result21 = HashUtils.appendBooleanHash(result20, 31, this.androidAdminAccess);
        String pageNavigationUUID = this.pageNavigationUUID;
        // No multiply by 31 appears just before this addition, unlike every other step. The value
        // returned by the helper call is used as is.
        int result23 = result21 + (pageNavigationUUID == null ? 0 : pageNavigationUUID.hashCode());
        String privacyGraphqlPath = this.privacyGraphqlPath;
        int result24 = result23 * 31;
        int result25 = result24 + (privacyGraphqlPath == null ? 0 : privacyGraphqlPath.hashCode());
        String privacyGraphqlQueryType = this.privacyGraphqlQueryType;
        int result26 = result25 * 31;
        int result27 = result26 + (privacyGraphqlQueryType == null ? 0 : privacyGraphqlQueryType.hashCode());
        String privacyHref = this.privacyHref;
        int result28 = result27 * 31;
        int result29 = result28 + (privacyHref == null ? 0 : privacyHref.hashCode());
        String searchPageGraphQlPath = this.searchPageGraphQlPath;
        int result30 = result29 * 31;
        int result31 = result30 + (searchPageGraphQlPath == null ? 0 : searchPageGraphQlPath.hashCode());
        String searchPageGraphQlQueryType = this.searchPageGraphQlQueryType;
        int result32 = result31 * 31;
        int result33 = result32 + (searchPageGraphQlQueryType == null ? 0 : searchPageGraphQlQueryType.hashCode());
        String videoPageGraphQlPath = this.videoPageGraphQlPath;
        int result34 = result33 * 31;
        int result35 = result34 + (videoPageGraphQlPath == null ? 0 : videoPageGraphQlPath.hashCode());
        String videoPageGraphQlQueryType = this.videoPageGraphQlQueryType;
        int result36 = result35 * 31;
        int result37 = result36 + (videoPageGraphQlQueryType == null ? 0 : videoPageGraphQlQueryType.hashCode());
        String localNewsModuleUUID = this.localNewsModuleUUID;
        int result38 = result37 * 31;
        int result39 = result38 + (localNewsModuleUUID == null ? 0 : localNewsModuleUUID.hashCode());
        String collectionNotice = this.collectionNotice;
        int result40 = result39 * 31;
        int result41 = result40 + (collectionNotice == null ? 0 : collectionNotice.hashCode());
        String informationDisclosure = this.informationDisclosure;
        int result42 = result41 * 31;
        int result43 = result42 + (informationDisclosure == null ? 0 : informationDisclosure.hashCode());
        String informationSharing = this.informationSharing;
        int result44 = result43 * 31;
        int result45 = result44 + (informationSharing == null ? 0 : informationSharing.hashCode());
        String supportEmailAddress = this.supportEmailAddress;
        int result46 = result45 * 31;
        int result47 = result46 + (supportEmailAddress == null ? 0 : supportEmailAddress.hashCode());
        String termsOfUse = this.termsOfUse;
        int result48 = result47 * 31;
        int result49 = result48 + (termsOfUse == null ? 0 : termsOfUse.hashCode());
        List newsAlertGroups = this.newsAlertGroups;
        int result50 = result49 * 31;
        int result51 = result50 + (newsAlertGroups == null ? 0 : newsAlertGroups.hashCode());
        // No field should be hashed that equals ignores. Otherwise two equal configs could produce
        // different hashes and be lost in hash-based collections.
        return result51;
    }

    /**
     * Produces data-class style text with fields in declaration order. StringBuilder.append writes
     * a null field as the text null, and lists print through their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppConfig(__typename=");
        sb.append(this.typename);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", typeId=");
        sb.append(this.typeId);
        sb.append(", accessDeleteGraphqlPath=");
        sb.append(this.accessDeleteGraphqlPath);
        sb.append(", accessDeleteGraphqlQueryType=");
        sb.append(this.accessDeleteGraphqlQueryType);
        sb.append(", accessDeleteHref=");
        sb.append(this.accessDeleteHref);
        sb.append(", about=");
        sb.append(this.about);
        sb.append(", homePageGraphQlPath=");
        sb.append(this.homePageGraphQlPath);
        sb.append(", disableNativoTestAds=");
        sb.append(this.disableNativoTestAds);
        sb.append(", homePageGraphQlQueryType=");
        sb.append(this.homePageGraphQlQueryType);
        sb.append(", androidAdminAccess=");
        sb.append(this.androidAdminAccess);
        sb.append(", pageNavigationUUID=");
        sb.append(this.pageNavigationUUID);
        sb.append(", privacyGraphqlPath=");
        sb.append(this.privacyGraphqlPath);
        sb.append(", privacyGraphqlQueryType=");
        sb.append(this.privacyGraphqlQueryType);
        sb.append(", privacyHref=");
        sb.append(this.privacyHref);
        sb.append(", searchPageGraphQlPath=");
        sb.append(this.searchPageGraphQlPath);
        sb.append(", searchPageGraphQlQueryType=");
        sb.append(this.searchPageGraphQlQueryType);
        sb.append(", videoPageGraphQlPath=");
        sb.append(this.videoPageGraphQlPath);
        sb.append(", videoPageGraphQlQueryType=");
        sb.append(this.videoPageGraphQlQueryType);
        sb.append(", localNewsModuleUUID=");
        sb.append(this.localNewsModuleUUID);
        sb.append(", collectionNotice=");
        sb.append(this.collectionNotice);
        sb.append(", informationDisclosure=");
        sb.append(this.informationDisclosure);
        sb.append(", informationSharing=");
        sb.append(this.informationSharing);
        sb.append(", supportEmailAddress=");
        sb.append(this.supportEmailAddress);
        sb.append(", termsOfUse=");
        sb.append(this.termsOfUse);
        sb.append(", newsAlertGroups=");
        // The last field and the ')' character go to StringUtils.appendWithSuffix, and its String
        // result is returned unchanged.
        return StringUtils.appendWithSuffix(sb, this.newsAlertGroups, ')');
    }
}
