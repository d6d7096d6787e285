package mnn.Android.ui.ads

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mnn.Android.R

/**
 * Shows the landing page of a native ad: the section URL, campaign id and the hash of the
 * scrolling container that held the ad come as extras; the native-ad SDK fills the page's views.
 * Without a section URL there is no ad to show, and the screen closes.
 */
class NativoWebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getStringExtra("Nativo.sectionUrl") == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_nativo_webview)
    }
}
