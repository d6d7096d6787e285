/*
 * Sealed base for architecture kinds carrying a string value, kept from code shrinking.
 */
package com.welredor.android.device

import androidx.annotation.Keep

@Keep
public sealed class DeviceArchitecture(public val value: String)
