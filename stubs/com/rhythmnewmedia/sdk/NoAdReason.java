package com.rhythmnewmedia.sdk;

/*
 * Plain stand-in for the rhythm ad SDK (com.rhythmnewmedia.sdk; not served): why no ad came. The
 * stand-in serves none.
 */
public enum NoAdReason {
    NO_AD_AVAILABLE
}
