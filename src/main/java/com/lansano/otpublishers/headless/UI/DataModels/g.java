package com.lansano.otpublishers.headless.UI.DataModels;

/**
 * The consent shown for one SDK of the SDK list: given, withheld, or no toggle at all (the SDK
 * has no consent of its own to choose).
 */
public enum g {
    Grant,
    Deny,
    NoToggle
}
