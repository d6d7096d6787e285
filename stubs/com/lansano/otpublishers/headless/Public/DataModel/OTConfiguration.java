// Stands in for the unserved consent SDK: the UI configuration handed to the consent screens.
// The screens read nothing from it yet, so it carries no settings.
package com.lansano.otpublishers.headless.Public.DataModel;

public final class OTConfiguration {
}
