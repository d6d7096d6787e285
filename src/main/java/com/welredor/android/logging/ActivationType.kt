/*
 * Pairs each activation kind with a readable name held in activationName.
 */
package com.welredor.android.logging

enum class ActivationType(val activationName: String) {
    APP_NEXUS("AppNexus"),
    GAM("Google");
}
