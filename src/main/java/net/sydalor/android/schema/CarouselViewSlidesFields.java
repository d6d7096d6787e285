/*
 * Creates the CarouselViewSlidesField schema field only after initializing the video player, slide
 * media and carousel slide types, so those descriptors exist before the field does.
 */
package net.sydalor.android.schema;

public abstract class CarouselViewSlidesFields {

    public static final net.sydalor.android.schemamodel.SchemaField carouselViewSlidesField;

    static {
        // Initialize the possible member types first.
        int jwVideoPlayer = JwVideoPlayerType.jwVideoPlayerTypeId;
        int slideMedia = SlideMediaType.slideMediaTypeId;
        net.sydalor.android.schemamodel.SchemaType carouselSlide = CarouselSlideType.carouselSlideDescriptor;
        carouselViewSlidesField = new net.sydalor.android.schemamodel.SchemaField("CarouselViewSlidesField");
    }
}
