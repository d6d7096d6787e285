/*
 * Sealed branch of BaseArticleModel for lead types such as ArticleVideoLead.
 */
package com.torvalix.app.core.common.model.article

import androidx.annotation.Keep

@Keep
sealed class BaseLeadType : BaseArticleModel()
