/*
 * Runs a single runtime-permission request as an activity, so a caller can get the answer back
 * through onActivityResult. The request is sent from onCreate, and the answer arrives in
 * onRequestPermissionsResult, which sets the result and closes the screen. A missing permission
 * extra ends the screen at once as cancelled.
 */
package mnn.Android.ui

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 * Asks for the runtime permission named under [EXTRA_PERMISSION] and finishes with RESULT_OK
 * when the user grants it, RESULT_CANCELED otherwise.
 */
class PermissionRequestActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permission = intent.getStringExtra(EXTRA_PERMISSION)
        if (permission == null) {
            setResult(RESULT_CANCELED)
            finish()
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is interrupted, counts as denied, just like
        // any single denied entry.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        setResult(if (granted) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Same key as ScreenIntentData.INTENT_PERMISSION_NAME, so callers may fill the intent with
         * either name.
         */
        const val EXTRA_PERMISSION = ScreenIntentData.INTENT_PERMISSION_NAME
        private const val REQUEST_CODE = 1
    }
}
