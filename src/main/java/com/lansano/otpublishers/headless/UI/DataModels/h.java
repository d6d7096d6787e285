/*
 * Declares an empty final class with no fields and no methods.
 */
package com.lansano.otpublishers.headless.UI.DataModels;

public final class h {
}
