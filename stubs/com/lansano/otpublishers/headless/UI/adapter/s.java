// Stands in for the unserved consent SDK: how a consent list tells its screen that the stored
// groups changed, so the screen reloads them.
package com.lansano.otpublishers.headless.UI.adapter;

public interface s {
    void a();
}
