package net.sydalor.android.events

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.section.SectionTopicV2

/**
 * What a tap on a section menu entry asks for (listitems.ClickAction cases 8 and 9): a section
 * page, an article, or the saved bookmarks. The screen's callback decides where it goes.
 */
sealed class SectionEvent

/** A section page entry was chosen. */
class SectionSelectedEvent(@JvmField val topic: SectionTopicV2) : SectionEvent()

/** An entry that opens as an article was chosen. */
class ArticleSelectedEvent(@JvmField val article: Article) : SectionEvent()

/** The saved bookmarks entry was chosen. */
object BookmarksSelectedEvent : SectionEvent()
