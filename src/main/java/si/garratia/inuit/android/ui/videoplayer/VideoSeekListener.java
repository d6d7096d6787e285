/*
 * Callback pair giving the position where a seek starts and where it ends.
 */
package si.garratia.inuit.android.ui.videoplayer;

public interface VideoSeekListener {

	public void onSeekStart(int pos);

	public void onSeekEnd(int pos);

}
