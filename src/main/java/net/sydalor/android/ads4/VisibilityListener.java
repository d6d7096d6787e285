/*
 * One-method callback that receives the new mute state as a boolean.
 */
package net.sydalor.android.ads4;

public interface VisibilityListener{
    void onMuteChanged(boolean isMute);
}
