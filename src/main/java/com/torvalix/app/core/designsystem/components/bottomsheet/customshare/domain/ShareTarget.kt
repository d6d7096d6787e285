package com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain

/**
 * Enum representing available share targets in the custom share bottom sheet.
 */
enum class ShareTarget {
    /**
     * The numbered comments give the intended display order, which matches declaration order and
     * so ordinal.
     */
    COPY_LINK,          // 1. Copy link
    MESSAGE,            // 2. Message
    INSTAGRAM_STORY,    // 3. Instagram story
    INSTAGRAM_OPEN,     // 4. Instagram button
    FACEBOOK_STORY,     // 5. Facebook story
    FACEBOOK_OPEN,      // 6. Facebook button
    WHATSAPP_CONTACT,   // 7. WhatsApp contact
    WHATSAPP_STATUS,    // 8. WhatsApp status
    EMAIL,              // 9. Email
    MESSENGER,          // 10. Messenger
    X,                  // 11. X button
    LINKEDIN,           // 12. LinkedIn
    BLUESKY,            // 13. Bluesky
    SAVE_IMAGE,         // 14. Save image
    MORE                // 15. (…) More
}
