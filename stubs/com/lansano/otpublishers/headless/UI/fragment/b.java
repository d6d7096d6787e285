// Stands in for the unserved consent SDK: how a consent screen tells the screen that opened it
// that it closed (the cross-launch mode: 1 saved, 2 closed without saving).
package com.lansano.otpublishers.headless.UI.fragment;

public interface b {
    void a(int otCrossLaunchMode);
}
