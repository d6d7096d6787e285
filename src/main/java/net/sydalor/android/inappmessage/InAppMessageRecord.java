/*
 * Mutable holder pairing a timestamp and key with an in-app message prompt; every field starts
 * null.
 */
package net.sydalor.android.inappmessage;

import com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt;

public final class InAppMessageRecord {

    public Long timestamp;
    public String key;
    public InAppMessagePrompt prompt;
}
