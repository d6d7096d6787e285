/*
 * Holds a fragment's type name plus optional row data, which the matching adapter fills only for
 * the PollModuleRow type.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment.Data as FragmentData

data class PollModuleViewRowsFieldFragment(
  val __typename: String,
  val onPollModuleRow: OnPollModuleRow?
) :FragmentData {
  data class OnPollModuleRow(
    val __typename: String,
    val pollModuleRowFragment: PollModuleRowFragment
  )
}
