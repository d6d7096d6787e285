package com.torvalix.app.ui.bindable.nativo

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

/**
 * The landing page of a sponsored story, the activity the native-ad SDK is given at start-up
 * (registerClassForLandingPage) and opens when a sponsored item is tapped.
 */
@Keep
class SponsoredContentActivity : AppCompatActivity()
