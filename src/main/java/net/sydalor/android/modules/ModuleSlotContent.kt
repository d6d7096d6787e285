package net.sydalor.android.modules

import kotlinx.collections.immutable.ImmutableList
import net.sydalor.android.content.NewsItemData

/** What a module slot of a page shows (ComponentFactory.buildModuleSlot): its news items. */
data class ModuleSlotContent(val content: ImmutableList<NewsItemData>)
