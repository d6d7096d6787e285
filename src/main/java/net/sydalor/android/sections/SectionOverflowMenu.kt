package net.sydalor.android.sections

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.sections.SectionsDetailFragment
import mnn.Android.R

/**
 * The section page's overflow menu (the toolbar's section_overflow): the more button opens it; it
 * holds the page's comments (while comments are on for the page) and its bookmark, the actions a
 * narrow toolbar has no room for. Its open state is the fragment's showSectionControls, which the
 * toolbar's layout closes when the menu is hidden.
 */
@Composable
fun SectionOverflowMenu(fragment: SectionsDetailFragment) {
    val expanded = fragment.showSectionControls
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(painterResource(R.drawable.ic_more), contentDescription = null)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            if (fragment.viafouraEnabled) {
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.section_menu_comments)) },
                    onClick = {
                        expanded.value = false
                        fragment.pageData?.let { fragment.openComments(it) }
                    },
                )
            }
            DropdownMenuItem(
                text = { Text(stringResource(R.string.section_menu_bookmark)) },
                onClick = {
                    expanded.value = false
                    fragment.toggleBookmark(fragment.sectionUrl.ifEmpty { fragment.sectionId() }, fragment.sectionName, GraphqlQueryType.PAGE)
                },
            )
        }
    }
}
