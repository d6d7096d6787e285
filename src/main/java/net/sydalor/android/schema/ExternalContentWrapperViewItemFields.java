/*
 * Creates the ExternalContentWrapperViewItemField schema field after initializing FacebookUrlType,
 * TweetUrlType, InstagramUrlType and ExternalContentType in that order, so each builds its
 * descriptor first.
 */
package net.sydalor.android.schema;

public abstract class ExternalContentWrapperViewItemFields {

    public static final net.sydalor.android.schemamodel.SchemaField externalContentWrapperViewItemField;

    static {
        // Initialize the possible member types first.
        int facebookUrl = FacebookUrlType.facebookUrlTypeId;
        int tweetUrl = TweetUrlType.tweetUrlTypeId;
        int instagramUrl = InstagramUrlType.instagramUrlTypeId;
        int externalContent = ExternalContentType.externalContentTypeId;
        externalContentWrapperViewItemField = new net.sydalor.android.schemamodel.SchemaField("ExternalContentWrapperViewItemField");
    }
}
