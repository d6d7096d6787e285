/*
 * Enumerates rate types, each tied to its own distinct integer code.
 */
package com.sydalor.core

/**
 * Every constant sets its code explicitly, and the default 2 equals CPM's.
 */
public enum class CoreRateType(public val value: Int = 2) {
    CPM(value = 2),
    VCPM(value = 3),
    CPC(value = 4),
    CPV(value = 5),
    CPCV(value = 6),
    VIDEO_CPM(value = 7),
    VCPM_70(value = 8);

    public companion object
}
