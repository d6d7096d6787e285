package net.sydalor.android.appconfig

import com.torvalix.app.core.common.models.Environment

/**
 * The app's environment configuration (the environments file the start-up reads): the forced
 * update, the upgrade message and store link, and the image and ad switches. It holds the
 * defaults until the file has been read.
 */
object AppConfigHolder {
    @JvmField
    @Volatile
    var config: Environment = Environment()

    val instance: Environment
        get() = config
}
