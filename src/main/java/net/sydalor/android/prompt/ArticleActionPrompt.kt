package net.sydalor.android.prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mnn.Android.R

/**
 * The web article screen's page-not-found content: its title, description and navigation hint,
 * and the button that takes the reader home (onHomeClick). Written from its caller, as the tree's
 * version (ic0/AppUtils.PageNotFoundContent) stays out with the merged AppUtils, whose theme
 * locals are declared nowhere.
 */
@Composable
fun ArticleActionPrompt(modifier: Modifier?, onHomeClick: () -> Unit) {
    Column((modifier ?: Modifier).fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp)) {
        Text(stringResource(R.string.page_not_found_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.page_not_found_description), Modifier.padding(top = 16.dp))
        Text(stringResource(R.string.page_unavailable_navigation), Modifier.padding(top = 16.dp))
        Button(onClick = onHomeClick, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.page_unavailable_home))
        }
    }
}
