/*
 * Declares three callbacks, each given a Bundle: start, resume and save.
 */
package net.sydalor.android.hsdpprewarm;

import android.os.Bundle;

public interface PrewarmLifecycleCallbacks {
    void onPrewarmStart(Bundle bundle);

    void onPrewarmResume(Bundle bundle);

    void onPrewarmSave(Bundle bundle);
}
