/*
 * Converts social-link response JSON to and from SocialLinksFragment, using one adapter object per
 * level. The top adapter reads four fields by name and passes each icon object to the DarkIcon or
 * Icon adapter. Those adapters are wrapped so that a JSON null gives a null icon and the icon
 * object is buffered. Each icon adapter first reads only __typename. If the type is Figure, it
 * rewinds the reader and lets the figure fragment adapter read the same object again. Writing
 * follows the same shape in reverse, placing the figure fields inline in the icon object.
 */
package com.torvalix.app.fragment

import com.apollographql.apollo.api.Adapter as a
import com.apollographql.apollo.api.CustomScalarAdapters as p
import com.apollographql.apollo.api.json.JsonReader as e
import com.apollographql.apollo.api.json.JsonWriter as f
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

object SocialLinksFragmentImpl_ResponseAdapter {
    object SocialLinksFragment : a<com.torvalix.app.fragment.SocialLinksFragment> {
        /**
         * Each name's index here is the branch number matched in fromJson, so reordering this list
         * would send values to the wrong fields.
         */
        val RESPONSE_NAMES = listOf(
            "darkIcon",
            "icon",
            "socialLink",
            "socialNetwork"
        )

        /**
         * Every field starts at null, so a field absent from the JSON stays null in the result
         * instead of causing a failure.
         */
        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.SocialLinksFragment {
            var darkIcon: com.torvalix.app.fragment.SocialLinksFragment.DarkIcon? = null
            var icon: com.torvalix.app.fragment.SocialLinksFragment.Icon? = null
            var socialLink: String? = null
            var socialNetwork: String? = null
            loop@ while (true) {
                // selectName gives the index of the next field in RESPONSE_NAMES, and any result
                // outside 0 to 3 ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The true flag asks ObjectAdapter to buffer the icon object, which the rewind
                    // in DarkIcon.fromJson depends on.
                    0 -> darkIcon = NullableAdapter(ObjectAdapter(DarkIcon, true)).fromJson(
                        reader, customScalarAdapters)
                    1 -> icon = NullableAdapter(ObjectAdapter(Icon, true)).fromJson(reader,
                        customScalarAdapters)
                    2 -> socialLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> socialNetwork = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.torvalix.app.fragment.SocialLinksFragment(
                darkIcon = darkIcon,
                icon = icon,
                socialLink = socialLink,
                socialNetwork = socialNetwork
            )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order inside an object the caller has opened;
         * NullableAdapter writes null values as JSON null rather than leaving them out.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.SocialLinksFragment
        ) {
            writer.name("darkIcon")
            NullableAdapter(ObjectAdapter(DarkIcon, true)).toJson(
                writer, customScalarAdapters, value.darkIcon)
            writer.name("icon")
            NullableAdapter(ObjectAdapter(Icon, true)).toJson(writer, customScalarAdapters,
                value.icon)
            writer.name("socialLink")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.socialLink)
            writer.name("socialNetwork")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.socialNetwork)
        }
    }

    object DarkIcon : a<com.torvalix.app.fragment.SocialLinksFragment.DarkIcon> {
        /**
         * Only __typename is listed, so the first pass reads nothing else and leaves the figure
         * fields for the second pass.
         */
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.SocialLinksFragment.DarkIcon {
            var __typename: String? = null
            var figureFragment: FigureFragment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException, because the figure check below
            // cannot be decided without it.
            check(__typename != null) {
                "__typename was not found"
            }
            // The figure fields are read again from the start only when the type is a Figure
            val condition_1 = possibleTypes(("Figure")).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            // The first pass has already moved past __typename, so rewind goes back to the start
            // of the object for the figure adapter to read its own fields. With a __typename such
            // as Other this is skipped and figureFragment stays null.
            if (condition_1) {
                reader.rewind()
                figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.fromJson(reader, customScalarAdapters)
            }
            return com.torvalix.app.fragment.SocialLinksFragment.DarkIcon(__typename = __typename, figureFragment)
        }

        /**
         * Writes __typename and then, when present, the figure fields into the same JSON object
         * with no separate key, matching how fromJson read both from one object.
         */
        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.SocialLinksFragment.DarkIcon
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val otherValue_1 = value.figureFragment
            if (otherValue_1 != null) {
                FigureFragmentImpl_ResponseAdapter.FigureFragment.toJson(writer, customScalarAdapters, otherValue_1)
            }
        }
    }

    /**
     * Uses the same two-pass reading and inline writing as DarkIcon, for the light icon.
     */
    object Icon : a<com.torvalix.app.fragment.SocialLinksFragment.Icon> {
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: e,
            customScalarAdapters: p
        ): com.torvalix.app.fragment.SocialLinksFragment.Icon {
            var __typename: String? = null
            var figureFragment: FigureFragment? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }
            // The figure fields are read again from the start only when the type is a Figure
            val condition_1 = possibleTypes(("Figure")).evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)
            if (condition_1) {
                reader.rewind()
                figureFragment = FigureFragmentImpl_ResponseAdapter.FigureFragment.fromJson(reader, customScalarAdapters)
            }
            return com.torvalix.app.fragment.SocialLinksFragment.Icon(__typename = __typename, figureFragment)
        }

        override fun toJson(
            writer: f,
            customScalarAdapters: p,
            value: com.torvalix.app.fragment.SocialLinksFragment.Icon
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            val otherValue_1 = value.figureFragment
            if (otherValue_1 != null) {
                FigureFragmentImpl_ResponseAdapter.FigureFragment.toJson(writer, customScalarAdapters, otherValue_1)
            }
        }
    }
}
