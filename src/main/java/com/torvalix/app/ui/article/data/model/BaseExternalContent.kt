/*
 * Sealed base for external content, holding its embed string.
 */
package com.torvalix.app.ui.article.data.model

sealed class BaseExternalContent(
  val embed: String
)
