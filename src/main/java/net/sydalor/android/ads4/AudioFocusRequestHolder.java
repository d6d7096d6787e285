/*
 * Builds one AudioFocusRequest from a focus listener, handler and audio configuration, and keeps
 * the request with those inputs. Equality and hashing use only the three inputs. Two holders built
 * from equal inputs therefore compare equal, even though each builds its own request object.
 */
package net.sydalor.android.ads4;

import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequestHolder {
	public final AudioFocusRequest focusRequest;
	public final FocusListener focusChangeListener;
	public final Handler handler;
	public final AudioConfig owner;
	
	@Override
	public final boolean equals(Object otherObject) {
		boolean z;
		if (this == otherObject) {
			return true;
		}
		if (!(otherObject instanceof AudioFocusRequestHolder)) {
			z = false;
		} else {
			AudioFocusRequestHolder other = (AudioFocusRequestHolder) otherObject;
			if ((this.focusChangeListener.equals(other.focusChangeListener)) && (Objects.equals(this.handler, other.handler)) && (Objects.equals(this.owner, other.owner))) {
				z = true;
			} else {
				z = false;
			}
		}
		return z;
	}
	
	@Override
	public final int hashCode() {
		return Objects.hash(new Object[]{1, this.focusChangeListener, this.handler, this.owner, Boolean.FALSE});
	}
	
	public AudioFocusRequestHolder(FocusListener listener, Handler handler, AudioConfig config) {
		this.handler = handler;
		this.owner = config;
		this.focusChangeListener = listener;
		// Gain type 1 is AUDIOFOCUS_GAIN. Accepting delayed gain lets the system grant focus later
		// through the listener. Not pausing when ducked lets the system lower the volume
		// automatically.
		this.focusRequest = new AudioFocusRequest.Builder(1).setAudioAttributes(config.toAttributes()).setWillPauseWhenDucked(false).setOnAudioFocusChangeListener(listener, handler).setAcceptsDelayedFocusGain(true).build();
	}
}
