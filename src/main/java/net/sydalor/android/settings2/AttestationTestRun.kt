package net.sydalor.android.settings2

import androidx.appcompat.app.AlertDialog
import com.torvalix.app.ui.topstories.PreferencesFragment
import kotlinx.coroutines.CoroutineScope
import mnn.Android.R
import net.sydalor.android.attestation.AttestationTester

/**
 * The settings screen's attestation test run (case 10 of the merged
 * continuations2.DispatchingSuspendLambda): the results are shown one a line in a dialog, only
 * while the screen is still added; otherwise they are dropped without a message.
 */
object AttestationTestRun {

    @JvmStatic
    fun block(fragment: PreferencesFragment): suspend CoroutineScope.() -> Unit = {
        val testResults = AttestationTester().runTests()
        if (fragment.isAdded) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle("App attestation")
                .setMessage(testResults.joinToString("\n"))
                .setPositiveButton(fragment.getString(R.string.ok), null)
                .show()
        }
    }
}
