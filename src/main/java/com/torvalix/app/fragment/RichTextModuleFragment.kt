/*
 * Holds one rich-text module: a required type name, optional descriptive strings, and an optional
 * list whose entries may each be null.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Fragment

  public data class RichTextModuleFragment(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val typeId: String?,
    public val gtmModuleTopic: String?,
    public val gtmModuleStyle: String?,
    public val gtmModuleName: String?,
    public val gtmModuleHeadline: String?,
    public val items: List<Item?>?,
  ) : Fragment.Data {
    /**
     * The fragment is non-null only when the item's type matched.
     */
    public data class Item(
      public val __typename: String,
      public val storyPageViewStoryBodyFieldFragment: StoryPageViewStoryBodyFieldFragment?,
    )
  }
