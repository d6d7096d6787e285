package com.lansano.otpublishers.headless.UI.DataModels;

/**
 * The consent shown for one vendor of the vendor list: given or withheld.
 */
public enum l {
    Grant,
    Deny
}
