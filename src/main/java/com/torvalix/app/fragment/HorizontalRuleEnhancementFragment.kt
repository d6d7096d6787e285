/*
 * Fragment data: a required typename plus a nullable list of nullable markup strings.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

data class HorizontalRuleEnhancementFragment(
  val __typename: String,
  val markup: List<String?>?,
) : Fragment.Data
