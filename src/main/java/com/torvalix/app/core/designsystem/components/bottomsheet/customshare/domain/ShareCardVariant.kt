/*
 * Five share card layouts; two of them leave out the byline.
 */
package com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain

enum class ShareCardVariant {
    LEAD_IMAGE,
    HEADLINE,
    HEADLINE_WITHOUT_BYLINE,
    SELECTED_TEXT,
    LEAD_IMAGE_WITHOUT_BYLINE,
}
