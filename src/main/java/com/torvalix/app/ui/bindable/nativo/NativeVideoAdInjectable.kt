package com.torvalix.app.ui.bindable.nativo

import androidx.annotation.Keep

/**
 * The class the native-ad SDK is given for its video ads (registerClassForVideoAd at start-up);
 * the SDK builds it by reflection when it places a video ad.
 */
@Keep
class NativeVideoAdInjectable
