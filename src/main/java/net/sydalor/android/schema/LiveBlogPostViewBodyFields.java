/*
 * Creates the LiveBlogPostViewBodyField schema field after forcing initialization of each type
 * that can appear in a live blog post body. Each read runs the type's static initializer only the
 * first time, in the listed order, and the read values are kept only in unused locals. For
 * example, if StoryPageViewStoryBodyFields was initialized earlier, the same types have already
 * been read there and these reads start no new initializer.
 */
package net.sydalor.android.schema;

public abstract class LiveBlogPostViewBodyFields {

    public static final net.sydalor.android.schemamodel.SchemaField liveBlogPostViewBodyField;

    static {
        // Initialize the possible member types first.
        int bodyText = BodyTextType.bodyTextTypeId;
        int bodyHeading = BodyHeadingType.bodyHeadingTypeId;
        int infobox = InfoboxType.infoboxTypeId;
        int imageTwoUpEnhancement = ImageTwoUpEnhancementType.imageTwoUpEnhancementTypeId;
        int bodyEmbed = BodyEmbedType.bodyEmbedTypeId;
        int bodyTable = BodyTableType.bodyTableTypeId;
        int bodyList = BodyListType.bodyListTypeId;
        int pageListEnhancement = PageListEnhancementType.pageListEnhancementTypeId;
        int bodyDivider = BodyDividerType.bodyDividerTypeId;
        int bodyCaption = BodyCaptionType.bodyCaptionTypeId;
        net.sydalor.android.schemamodel.SchemaType linkEnhancement = LinkEnhancementType.linkEnhancementDescriptor;
        int imageEnhancement = ImageEnhancementType.imageEnhancementTypeId;
        int externalContentWrapper = ExternalContentWrapperType.externalContentWrapperTypeId;
        int blockQuote = BlockQuoteType.blockQuoteTypeId;
        int videoEnhancement = VideoEnhancementType.videoEnhancementTypeId;
        int bodyMarkup = BodyMarkupType.bodyMarkupTypeId;
        int carouselEnhancement = CarouselEnhancementType.carouselEnhancementTypeId;
        int pagePromoEnhancement = PagePromoEnhancementType.pagePromoEnhancementTypeId;
        int iframeModuleEnhancement = IframeModuleEnhancementType.iframeModuleEnhancementTypeId;
        int bodySnippet = BodySnippetType.bodySnippetTypeId;
        // Reached only if every read above completes; an initializer failure leaves this field
        // unset and the class unusable.
        liveBlogPostViewBodyField = new net.sydalor.android.schemamodel.SchemaField("LiveBlogPostViewBodyField");
    }
}
