package com.torvalix.app.ui.article.data.model

/**
 * The social services an author's profile links can point to; the author card picks the link's
 * icon from it and leaves out links to any other service.
 */
enum class SocialLinksPlatform {
    TWITTER,
    INSTAGRAM,
    FACEBOOK,
    LINKEDIN,
    MAILTO,
    UNKNOWN,
}

/**
 * The platform a social entry's service name stands for, ignoring case and surrounding blanks;
 * X is the same service as Twitter, and an e-mail entry is a mailto link.
 */
fun String?.toSocialLinksPlatform(): SocialLinksPlatform =
    when (this?.trim()?.lowercase()) {
        "twitter", "x" -> SocialLinksPlatform.TWITTER
        "instagram" -> SocialLinksPlatform.INSTAGRAM
        "facebook" -> SocialLinksPlatform.FACEBOOK
        "linkedin" -> SocialLinksPlatform.LINKEDIN
        "mailto", "email", "mail" -> SocialLinksPlatform.MAILTO
        else -> SocialLinksPlatform.UNKNOWN
    }
