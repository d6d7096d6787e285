/*
 * Names the screens an ad placement can target, each paired with a lowercase string kept in raw.
 */
package com.torvalix.app.core.common.model.ads

enum class ScreenTypeAdsPlacement(val raw: String) {
  TOP_NEWS("top_news"),
  SECTIONS("sections"),
  SECTION_PAGE("section_page"),
  EXPLORE("explore"),
  ARTICLE("article"),
  WEB_ARTICLE("web_article"),
  VIDEO("video"),
  BOOKMARKS("bookmarks"),
  PREFERENCES("preferences"),
  NONE("none"),
}
