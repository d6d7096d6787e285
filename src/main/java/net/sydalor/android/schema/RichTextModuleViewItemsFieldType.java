/*
 * Defines the RichTextModuleViewItemsField union over twenty-one element and enhancement types.
 * Each member class is initialized before the union itself is constructed.
 */
package net.sydalor.android.schema;

import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.UnionType;

public abstract class RichTextModuleViewItemsFieldType {
    public static final UnionType type;

    static {
        // Member types are read so that their classes are initialized first.
        int richTextHeading = RichTextHeadingType.version;
        // Java runs these reads top to bottom, so member classes initialize in the listed order. A
        // class already initialized elsewhere does not run its static block again.
        int horizontalRule = HorizontalRuleType.version;
        int richTextRule = RichTextRuleType.version;
        int pullQuoteEnhancement = PullQuoteEnhancementType.version;
        int pullQuote = PullQuoteType.version;
        int adRichTextElement = AdRichTextElementType.version;
        int htmlString = HtmlStringType.version;
        int notificationCategoryEnhancement = NotificationCategoryEnhancementType.version;
        int videoPlaylistEnhancement = VideoPlaylistEnhancementType.version;
        int htmlModuleEnhancement = HtmlModuleEnhancementType.version;
        // LinkType is the only member read through an ObjectType field. All the others expose an
        // int version.
        ObjectType link = LinkType.type;
        int imageEnhancement = ImageEnhancementType.version;
        int carouselEnhancement = CarouselEnhancementType.version;
        int bracketEnhancement = BracketEnhancementType.version;
        int videoEnhancement = VideoEnhancementType.version;
        int audioEnhancement = AudioEnhancementType.version;
        int socialBarEnhancement = SocialBarEnhancementType.version;
        int navigationItemEnhancement = NavigationItemEnhancementType.version;
        int notificationCategoryRichTextElement = NotificationCategoryRichTextElementType.version;
        int iframeModuleEnhancement = IframeModuleEnhancementType.version;
        int attachmentEnhancement = AttachmentEnhancementType.version;
        // Construction runs last, after every member read above has finished, and it receives only
        // the union's name.
        type = new UnionType("RichTextModuleViewItemsField");
    }
}
