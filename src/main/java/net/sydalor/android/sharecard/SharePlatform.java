package net.sydalor.android.sharecard;

/**
 * A share target with its own fixed label and icon, offered next to the system share sheet.
 */
public enum SharePlatform {
    WHATSAPP
}
