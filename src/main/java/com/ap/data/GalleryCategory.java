/*
 * Holds a category display block with its content display block, plus saved and local flags. The
 * constructor sets every field once, and the getters only read them afterwards.
 */
package com.ap.data;

import com.garrotor.capi.DisplayBlock;

public class GalleryCategory {
    private DisplayBlock categoryBlock;
    private DisplayBlock contentBlock;

    private boolean saved;
    private boolean local;

    /**
     * Arguments come category first, then content; swapping them would swap what the two getters
     * return.
     */
    public GalleryCategory(DisplayBlock category, DisplayBlock content, boolean saved, boolean local) {
        super();

        this.contentBlock = content;
        this.categoryBlock = category;
        this.saved = saved;
        this.local = local;
    }

    /**
     * @return the categoryBlock
     */
    public DisplayBlock getCategoryBlock() {
        return categoryBlock;
    }

    /**
     * @return the contentBlock
     */
    public DisplayBlock getContentBlock() {
        return contentBlock;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isSaved() {
        return saved;
    }
}
