/*
 * Builds, once during class initialization, read-only trees of GraphQL field selections that
 * describe what to request for an app configuration object. Two small lists come first, each a
 * __typename field plus a fragment spread limited to named possible types: one for story body
 * elements and one for news alert groups. A flat list of scalar configuration fields follows,
 * which reuses those two lists as the nested selections of its about and newsAlertGroups fields.
 * Finally, the whole flat list becomes the selections of one field named AppConfig. Each stage
 * reads the static fields assigned before it, so the order of the steps in the static block
 * matters.
 */
package net.sydalor.android.query;

import com.torvalix.app.fragment.selections.NewsAlertGroupFragmentSelections;
import com.torvalix.app.fragment.selections.StoryPageViewStoryBodyFieldFragmentSelections;

import java.util.List;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.graphql.FieldArgument;
import net.sydalor.android.graphql.FieldSelection;
import net.sydalor.android.graphql.FragmentSelection;
import net.sydalor.android.graphql.NamedType;
import net.sydalor.android.graphql.ObjectTypeRef;
import net.sydalor.android.graphql.TypeModifiers;
import net.sydalor.android.graphql.WrappedType;
import net.sydalor.android.schema.AppConfigType;
import net.sydalor.android.schema.NewsAlertGroupType;
import net.sydalor.android.schema.QueryType;
import net.sydalor.android.schema.ScalarTypes;
import net.sydalor.android.schema.StoryPageViewStoryBodyFields;
import net.sydalor.android.selection.Selection;
import net.sydalor.android.hashing.HashUtils;

/**
 * Holds only static data, and being abstract it cannot be instantiated; callers read the four
 * lists directly.
 */
public abstract class StoryQueryDefinitions {
    /**
     * One-element list whose only entry is the AppConfig field carrying topLevelFields as its
     * selections.
     */
    public static final List appConfigFields;
    /**
     * Two entries: the __typename field and the NewsAlertGroup fragment spread.
     */
    public static final List newsAlertFields;
    /**
     * Two entries: the __typename field and the StoryPageViewStoryBodyField fragment spread
     * restricted to 21 type names.
     */
    public static final List storyBodyFields;
    /**
     * The 28 field selections requested on the configuration object, in the order they are listed.
     */
    public static final List topLevelFields;

    static {
        // Scalar fields that are not wrapped by TypeModifiers.nonNull use this type directly, so
        // they are selected as nullable strings.
        NamedType stringType = ScalarTypes.stringType;
        // Every __typename selection in this block is non-null, because each one is built from
        // nonNull(stringType).
        WrappedType storyTypenameType = TypeModifiers.nonNull(stringType);
        List storyTypenameConditions = CollectionsKt.emptyList();
        List storyTypenameArguments = CollectionsKt.emptyList();
        List storyTypenameSelections = CollectionsKt.emptyList();
        // The constructor arguments are, in order, the field name, its type, then lists of
        // conditions, arguments and sub-selections; a leaf scalar gets empty lists for the last
        // three.
        FieldSelection storyTypenameField = new FieldSelection("__typename", storyTypenameType, storyTypenameConditions, storyTypenameArguments, storyTypenameSelections);
        // The fragment below applies only when the returned object's type name is one of these 21,
        // so a new body element type must be added here before its fields are selected.
        List storyPossibleTypes = CollectionsKt.listOf((Object[]) new String[]{"RichTextHeading", "HorizontalRule", "Infobox", "ImageTwoUpEnhancement", "PullQuote", "AdRichTextElement", "HtmlString", "PageListEnhancement", "VideoPlaylistEnhancement", "HtmlModuleEnhancement", "LinkEnhancement", "ImageEnhancement", "ExternalContentWrapper", "BlockQuote", "VideoEnhancement", "AudioEnhancement", "CarouselEnhancement", "PagePromoEnhancement", "NotificationCategoryRichTextElement", "IframeModuleEnhancement", "AttachmentEnhancement"});
        // The same list of names is passed both as the fragment's type names and through
        // HashUtils.checkPossibleTypes as its condition list, so the two stay in step.
        List storyCondition = HashUtils.checkPossibleTypes("possibleTypes", storyPossibleTypes);
        // The fragment's own sub-selections come from the generated
        // StoryPageViewStoryBodyFieldFragmentSelections root and are not built in this class.
        List storySelections = StoryPageViewStoryBodyFieldFragmentSelections.INSTANCE.get__root();
        // Must be assigned before aboutField is built, because the about field reads this static;
        // built later, it would still be null there.
        storyBodyFields = CollectionsKt.listOf((Object[]) new Selection[]{storyTypenameField, new FragmentSelection("StoryPageViewStoryBodyField", storyPossibleTypes, storyCondition, storySelections)});
        WrappedType alertTypenameType = TypeModifiers.nonNull(stringType);
        List alertTypenameConditions = CollectionsKt.emptyList();
        List alertTypenameArguments = CollectionsKt.emptyList();
        List alertTypenameSelections = CollectionsKt.emptyList();
        FieldSelection alertTypenameField = new FieldSelection("__typename", alertTypenameType, alertTypenameConditions, alertTypenameArguments, alertTypenameSelections);
        // The single-name list limits this fragment to objects whose type is NewsAlertGroup.
        List alertPossibleTypes = CollectionsKt.listOf("NewsAlertGroup");
        List alertCondition = HashUtils.checkPossibleTypes("possibleTypes", alertPossibleTypes);
        List alertSelections = NewsAlertGroupFragmentSelections.INSTANCE.get__root();
        // Assigned here so that the newsAlertGroups field built further down can take it as its
        // selections.
        newsAlertFields = CollectionsKt.listOf((Object[]) new Selection[]{alertTypenameField, new FragmentSelection("NewsAlertGroup", alertPossibleTypes, alertCondition, alertSelections)});
        // From here on, each FieldSelection is one entry of topLevelFields, built in the same
        // order that the final list places them.
        WrappedType configTypenameType = TypeModifiers.nonNull(stringType);
        List configTypenameConditions = CollectionsKt.emptyList();
        List configTypenameArguments = CollectionsKt.emptyList();
        List configTypenameSelections = CollectionsKt.emptyList();
        FieldSelection configTypenameField = new FieldSelection("__typename", configTypenameType, configTypenameConditions, configTypenameArguments, configTypenameSelections);
        List idConditions = CollectionsKt.emptyList();
        List idArguments = CollectionsKt.emptyList();
        List idSelections = CollectionsKt.emptyList();
        FieldSelection idField = new FieldSelection("id", stringType, idConditions, idArguments, idSelections);
        List typeIdConditions = CollectionsKt.emptyList();
        List typeIdArguments = CollectionsKt.emptyList();
        List typeIdSelections = CollectionsKt.emptyList();
        FieldSelection typeIdField = new FieldSelection("typeId", stringType, typeIdConditions, typeIdArguments, typeIdSelections);
        List accessDeletePathConditions = CollectionsKt.emptyList();
        List accessDeletePathArguments = CollectionsKt.emptyList();
        List accessDeletePathSelections = CollectionsKt.emptyList();
        FieldSelection accessDeletePathField = new FieldSelection("accessDeleteGraphqlPath", stringType, accessDeletePathConditions, accessDeletePathArguments, accessDeletePathSelections);
        List accessDeleteQueryTypeConditions = CollectionsKt.emptyList();
        List accessDeleteQueryTypeArguments = CollectionsKt.emptyList();
        List accessDeleteQueryTypeSelections = CollectionsKt.emptyList();
        FieldSelection accessDeleteQueryTypeField = new FieldSelection("accessDeleteGraphqlQueryType", stringType, accessDeleteQueryTypeConditions, accessDeleteQueryTypeArguments, accessDeleteQueryTypeSelections);
        List accessDeleteHrefConditions = CollectionsKt.emptyList();
        List accessDeleteHrefArguments = CollectionsKt.emptyList();
        List accessDeleteHrefSelections = CollectionsKt.emptyList();
        FieldSelection accessDeleteHrefField = new FieldSelection("accessDeleteHref", stringType, accessDeleteHrefConditions, accessDeleteHrefArguments, accessDeleteHrefSelections);
        // The about field is a list of story body elements, and its sub-selections are the whole
        // storyBodyFields tree built above.
        WrappedType aboutType = TypeModifiers.list(StoryPageViewStoryBodyFields.storyPageViewStoryBodyField);
        List aboutConditions = CollectionsKt.emptyList();
        // The argument slot of this field holds the result of HashUtils.checkSelections over the
        // same list that goes in as its selections.
        List aboutArguments = HashUtils.checkSelections("selections", storyBodyFields);
        List aboutSelections = storyBodyFields;
        FieldSelection aboutField = new FieldSelection("about", aboutType, aboutConditions, aboutArguments, aboutSelections);
        List homePagePathConditions = CollectionsKt.emptyList();
        List homePagePathArguments = CollectionsKt.emptyList();
        List homePagePathSelections = CollectionsKt.emptyList();
        FieldSelection homePagePathField = new FieldSelection("homePageGraphQlPath", stringType, homePagePathConditions, homePagePathArguments, homePagePathSelections);
        // The boolean scalar used by the two boolean fields below; only androidAdminAccess is
        // wrapped as non-null.
        NamedType booleanType = ScalarTypes.booleanType;
        List disableTestAdsConditions = CollectionsKt.emptyList();
        List disableTestAdsArguments = CollectionsKt.emptyList();
        List disableTestAdsSelections = CollectionsKt.emptyList();
        FieldSelection disableTestAdsField = new FieldSelection("disableNativoTestAds", booleanType, disableTestAdsConditions, disableTestAdsArguments, disableTestAdsSelections);
        List homePageQueryTypeConditions = CollectionsKt.emptyList();
        List homePageQueryTypeArguments = CollectionsKt.emptyList();
        List homePageQueryTypeSelections = CollectionsKt.emptyList();
        FieldSelection homePageQueryTypeField = new FieldSelection("homePageGraphQlQueryType", stringType, homePageQueryTypeConditions, homePageQueryTypeArguments, homePageQueryTypeSelections);
        List duplicateIdConditions = CollectionsKt.emptyList();
        List duplicateIdArguments = CollectionsKt.emptyList();
        List duplicateIdSelections = CollectionsKt.emptyList();
        FieldSelection duplicateIdField = new FieldSelection("id", stringType, duplicateIdConditions, duplicateIdArguments, duplicateIdSelections);
        // Marks androidAdminAccess as non-null, the only non-null field in topLevelFields apart
        // from __typename.
        WrappedType adminAccessType = TypeModifiers.nonNull(booleanType);
        List adminAccessConditions = CollectionsKt.emptyList();
        List adminAccessArguments = CollectionsKt.emptyList();
        List adminAccessSelections = CollectionsKt.emptyList();
        FieldSelection adminAccessField = new FieldSelection("androidAdminAccess", adminAccessType, adminAccessConditions, adminAccessArguments, adminAccessSelections);
        List pageNavigationConditions = CollectionsKt.emptyList();
        List pageNavigationArguments = CollectionsKt.emptyList();
        List pageNavigationSelections = CollectionsKt.emptyList();
        FieldSelection pageNavigationField = new FieldSelection("pageNavigationUUID", stringType, pageNavigationConditions, pageNavigationArguments, pageNavigationSelections);
        List privacyPathConditions = CollectionsKt.emptyList();
        List privacyPathArguments = CollectionsKt.emptyList();
        List privacyPathSelections = CollectionsKt.emptyList();
        FieldSelection privacyPathField = new FieldSelection("privacyGraphqlPath", stringType, privacyPathConditions, privacyPathArguments, privacyPathSelections);
        List privacyQueryTypeConditions = CollectionsKt.emptyList();
        List privacyQueryTypeArguments = CollectionsKt.emptyList();
        List privacyQueryTypeSelections = CollectionsKt.emptyList();
        FieldSelection privacyQueryTypeField = new FieldSelection("privacyGraphqlQueryType", stringType, privacyQueryTypeConditions, privacyQueryTypeArguments, privacyQueryTypeSelections);
        List privacyHrefConditions = CollectionsKt.emptyList();
        List privacyHrefArguments = CollectionsKt.emptyList();
        List privacyHrefSelections = CollectionsKt.emptyList();
        FieldSelection privacyHrefField = new FieldSelection("privacyHref", stringType, privacyHrefConditions, privacyHrefArguments, privacyHrefSelections);
        List searchPagePathConditions = CollectionsKt.emptyList();
        List searchPagePathArguments = CollectionsKt.emptyList();
        List searchPagePathSelections = CollectionsKt.emptyList();
        FieldSelection searchPagePathField = new FieldSelection("searchPageGraphQlPath", stringType, searchPagePathConditions, searchPagePathArguments, searchPagePathSelections);
        List searchPageQueryTypeConditions = CollectionsKt.emptyList();
        List searchPageQueryTypeArguments = CollectionsKt.emptyList();
        List searchPageQueryTypeSelections = CollectionsKt.emptyList();
        FieldSelection searchPageQueryTypeField = new FieldSelection("searchPageGraphQlQueryType", stringType, searchPageQueryTypeConditions, searchPageQueryTypeArguments, searchPageQueryTypeSelections);
        List duplicateTypeIdConditions = CollectionsKt.emptyList();
        List duplicateTypeIdArguments = CollectionsKt.emptyList();
        List duplicateTypeIdSelections = CollectionsKt.emptyList();
        FieldSelection duplicateTypeIdField = new FieldSelection("typeId", stringType, duplicateTypeIdConditions, duplicateTypeIdArguments, duplicateTypeIdSelections);
        List videoPagePathConditions = CollectionsKt.emptyList();
        List videoPagePathArguments = CollectionsKt.emptyList();
        List videoPagePathSelections = CollectionsKt.emptyList();
        FieldSelection videoPagePathField = new FieldSelection("videoPageGraphQlPath", stringType, videoPagePathConditions, videoPagePathArguments, videoPagePathSelections);
        List videoPageQueryTypeConditions = CollectionsKt.emptyList();
        List videoPageQueryTypeArguments = CollectionsKt.emptyList();
        List videoPageQueryTypeSelections = CollectionsKt.emptyList();
        FieldSelection videoPageQueryTypeField = new FieldSelection("videoPageGraphQlQueryType", stringType, videoPageQueryTypeConditions, videoPageQueryTypeArguments, videoPageQueryTypeSelections);
        List localNewsConditions = CollectionsKt.emptyList();
        List localNewsArguments = CollectionsKt.emptyList();
        List localNewsSelections = CollectionsKt.emptyList();
        FieldSelection localNewsField = new FieldSelection("localNewsModuleUUID", stringType, localNewsConditions, localNewsArguments, localNewsSelections);
        List collectionNoticeConditions = CollectionsKt.emptyList();
        List collectionNoticeArguments = CollectionsKt.emptyList();
        List collectionNoticeSelections = CollectionsKt.emptyList();
        FieldSelection collectionNoticeField = new FieldSelection("collectionNotice", stringType, collectionNoticeConditions, collectionNoticeArguments, collectionNoticeSelections);
        List disclosureConditions = CollectionsKt.emptyList();
        List disclosureArguments = CollectionsKt.emptyList();
        List disclosureSelections = CollectionsKt.emptyList();
        FieldSelection disclosureField = new FieldSelection("informationDisclosure", stringType, disclosureConditions, disclosureArguments, disclosureSelections);
        List sharingConditions = CollectionsKt.emptyList();
        List sharingArguments = CollectionsKt.emptyList();
        List sharingSelections = CollectionsKt.emptyList();
        FieldSelection sharingField = new FieldSelection("informationSharing", stringType, sharingConditions, sharingArguments, sharingSelections);
        List supportEmailConditions = CollectionsKt.emptyList();
        List supportEmailArguments = CollectionsKt.emptyList();
        List supportEmailSelections = CollectionsKt.emptyList();
        FieldSelection supportEmailField = new FieldSelection("supportEmailAddress", stringType, supportEmailConditions, supportEmailArguments, supportEmailSelections);
        List termsConditions = CollectionsKt.emptyList();
        List termsArguments = CollectionsKt.emptyList();
        List termsSelections = CollectionsKt.emptyList();
        FieldSelection termsField = new FieldSelection("termsOfUse", stringType, termsConditions, termsArguments, termsSelections);
        // The newsAlertGroups field is a list of NewsAlertGroupType objects whose sub-selections
        // are the newsAlertFields tree.
        WrappedType newsAlertGroupsType = TypeModifiers.list(NewsAlertGroupType.type);
        List newsAlertGroupsConditions = CollectionsKt.emptyList();
        // As with the about field, the argument slot gets the result of HashUtils.checkSelections
        // over the same list used as selections.
        List newsAlertGroupsArguments = HashUtils.checkSelections("selections", newsAlertFields);
        List newsAlertGroupsSelections = newsAlertFields;
        // The newsAlertGroups selection is built inline as the last entry; the list comes from
        // listOf over an array, so it has a fixed size and adding or removing entries throws.
        topLevelFields = CollectionsKt.listOf((Object[]) new FieldSelection[]{configTypenameField, idField, typeIdField, accessDeletePathField, accessDeleteQueryTypeField, accessDeleteHrefField, aboutField, homePagePathField, disableTestAdsField, homePageQueryTypeField, duplicateIdField, adminAccessField, pageNavigationField, privacyPathField, privacyQueryTypeField, privacyHrefField, searchPagePathField, searchPageQueryTypeField, duplicateTypeIdField, videoPagePathField, videoPageQueryTypeField, localNewsField, collectionNoticeField, disclosureField, sharingField, supportEmailField, termsField, new FieldSelection("newsAlertGroups", newsAlertGroupsType, newsAlertGroupsConditions, newsAlertGroupsArguments, newsAlertGroupsSelections)});
        // The outermost field is typed with AppConfigType, while topLevelFields supplies what is
        // selected inside it.
        ObjectTypeRef appConfigType = AppConfigType.type;
        List appConfigConditions = CollectionsKt.emptyList();
        CollectionsKt.emptyList();
        CollectionsKt.emptyList();
        ObjectTypeRef queryType = QueryType.type;
        // The AppConfig field receives two FieldArgument instances built with no arguments as its
        // argument list.
        List appConfigArguments = CollectionsKt.listOf(new FieldArgument(), new FieldArgument());
        // Built last, because it needs topLevelFields, which in turn needs storyBodyFields and
        // newsAlertFields.
        appConfigFields = CollectionsKt.listOf(new FieldSelection("AppConfig", appConfigType, appConfigConditions, appConfigArguments, topLevelFields));
    }
}
