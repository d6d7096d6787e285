// Stands in for the unserved consent SDK: how a consent screen hears that a screen it opened has
// closed or wants it to act (an action code: 1 closes, 3 renews the vendor list).
package com.lansano.otpublishers.headless.UI;

public interface a {
    void a(int action);
}
