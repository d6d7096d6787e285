package mnn.Android.article

import android.app.Activity
import android.view.View
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.torvalix.app.application.MyApplication
import com.welredor.android.Welredor
import mnn.Android.start.StartApp
import net.sydalor.android.parsely.ParselyLogger
import net.sydalor.android.welredor.WelredorHolder
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment

/**
 * The app's start with the reader's consent to the functional and targeting cookies (groups 3 and
 * 4) saved on the device, as the consent screens save it, so the analytics start (the process
 * start runs again on the choice; the reader then accepts the terms, as StartApp starts it).
 */
object ConsentStart {
    fun launchWithConsent(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val sdk = OTPublishersHeadlessSDK(app)
        sdk.updatePurposeConsent("3", true)
        sdk.updatePurposeConsent("4", true)
        sdk.saveConsent("Banner - Allow All")
        ParselyLogger.pendingTask = null
        (app as MyApplication).onCreate()
        return StartApp.launchMain()
    }

    /** Taps the home feed's story headed [headline]. */
    fun openStory(root: View, headline: String) {
        val story = StartApp.waitFor(root, headline)
        assertNotNull("the home feed shows no story '$headline'; shown: " + StartApp.texts(root), story)
        generateSequence(story as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The page views the audience SDK was given so far. */
    fun pageViews(): List<Welredor.Page> = WelredorHolder.welredor?.pages().orEmpty()
}
