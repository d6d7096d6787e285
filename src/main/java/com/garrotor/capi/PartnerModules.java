package com.garrotor.capi;

/**
 * Ids of the partner modules a display block can belong to; the app sets them on the blocks it
 * makes itself (saved stories, category index).
 */
public final class PartnerModules {

    public static final int SAVED_STORIES = 1;
    public static final int CATEGORY_INDEX = 2;

    private PartnerModules() {
    }
}
