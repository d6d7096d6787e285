/*
 * Runnable that calls applySettings on an AdsInitializer while holding that initializer's
 * settingsLock. Both branches of the switch run the same code, so mode does not change what
 * happens.
 */
package net.sydalor.android.ads2;

public final class DeferredAction implements Runnable {
    public final AdsInitializer target;
    public final int mode;

    public DeferredAction(AdsInitializer target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AdsInitializer target = this.target;
                // Holding settingsLock keeps applySettings from overlapping other code that
                // synchronizes on the same lock.
                synchronized (target.settingsLock) {
                    target.applySettings();
                }
                return;
            default:
                AdsInitializer target2 = this.target;
                synchronized (target2.settingsLock) {
                    target2.applySettings();
                }
                return;
        }
    }
}
