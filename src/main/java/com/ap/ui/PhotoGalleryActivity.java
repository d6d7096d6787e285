package com.ap.ui;

/**
 * The list of the photo galleries of a photo block: the block's list screen, opened for photo
 * modules.
 */
public class PhotoGalleryActivity extends ArticleListActivity {
}
