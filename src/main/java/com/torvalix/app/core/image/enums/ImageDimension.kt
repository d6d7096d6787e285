package com.torvalix.app.core.image.enums

/**
 * The two dimensions of an image.
 *
 * - WIDTH: the image's width.
 * - HEIGHT: the image's height.
 */
enum class ImageDimension {
    /**
     * Order matters if callers rely on ordinal values: WIDTH is 0, HEIGHT is 1.
     */
    WIDTH,
    HEIGHT
}
