/*
 * Holds one list-view item's GraphQL data: its __typename plus one nullable slot per fragment, set
 * only when that fragment's type condition matched.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as u

data class PageListViewItemsFieldFragment(
  val __typename: String,
  val pagePromoFragment: PagePromoFragment?,
  val pagePromoModuleFragment: PagePromoModuleFragment?,
  val googleDfPAdModuleFragment: GoogleDfPAdModuleFragment?,
  val nativoAdFragment: NativoAdFragment?,
  val htmlModuleFragment: HtmlModuleFragment?,
) : u
