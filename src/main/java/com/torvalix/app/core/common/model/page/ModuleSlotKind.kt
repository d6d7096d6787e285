/*
 * Enumerates three module slot kinds: live updates, read more and more coverage.
 */
package com.torvalix.app.core.common.model.page

enum class ModuleSlotKind {
    LiveUpdates, ReadMore, MoreCoverage
}
