package net.sydalor.android.explore;

import com.torvalix.app.core.common.model.image.ApImage;

/**
 * One search result or explore module entry as the promo rows show it and the host activity opens
 * it: what it is, where it leads, and what the row prints.
 */
public final class ModuleEvent {
    public final String id;
    public final String title;
    public final String section;
    public final String url;
    public final String description;
    public final long publishedTime;
    public final String byline;
    public final ApImage image;
    /** The content type (a GraphqlQueryType value); empty when the source gives none. */
    public final String type;

    /**
     * The last argument marks the fields left at their defaults: the entry carries no content type.
     */
    public ModuleEvent(String id, String title, String section, String url, String description, long publishedTime,
            String byline, ApImage image, int defaults) {
        this(id, title, section, url, description, publishedTime, byline, image, "");
    }

    /** An entry of the given content type (a spotlight's graphqlQueryType). */
    public ModuleEvent(String id, String title, String section, String url, String description, long publishedTime,
            String byline, ApImage image, String type) {
        this.id = id;
        this.title = title;
        this.section = section;
        this.url = url;
        this.description = description;
        this.publishedTime = publishedTime;
        this.byline = byline;
        this.image = image;
        this.type = type;
    }
}
