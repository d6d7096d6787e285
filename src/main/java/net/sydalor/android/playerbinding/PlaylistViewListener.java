/*
 * Binds playlist view state to model changes through one Observer class, with the kind chosen at
 * construction picking the value handled. The view's F flag, written by kind 7, is shared state
 * read by later kinds: it decides whether y receives the playlist and whether the trailing item is
 * set. Kind 5 reacts to fullscreen by registering or clearing three observers on the next-up view
 * C, with E as the lifecycle owner. Kinds 4, 3 and the default keep y and z in step with the
 * current index and the item list.
 */
package net.sydalor.android.playerbinding;

import android.widget.TextView;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;
import com.jwplayer.ui.views.PlaylistView;

import androidx.lifecycle.Observer;
import net.sydalor.android.playlist.PlaylistAdapter;

import java.util.List;

public final class PlaylistViewListener implements Observer {
    public final int kind;
    public final PlaylistView view;

    public PlaylistViewListener(PlaylistView paramPlaylistView, int paramInt) {
        this.kind = paramInt;
        this.view = paramPlaylistView;
    }

    @Override
    public final void onChanged(Object paramObject) {
        boolean bool = true;
        switch (this.kind) {
            case 7:
                Boolean localBoolean1 = (Boolean) paramObject;
                TextView localTextView = this.view.D;
                PlaylistView localPlaylistView = this.view;
                // A null value counts as false, so F is set only by a true change.
                if (localBoolean1 != null) {
                    bool = localBoolean1.booleanValue();
                } else {
                    bool = false;
                }
                localPlaylistView.F = bool;
                this.view.y.trailingItem = false;
                // With F set, the header text becomes J and the current model playlist is pushed
                // into y right away rather than waiting for the next list change; otherwise the
                // header becomes I. Gravity 17 is Gravity.CENTER in both branches.
                if (this.view.F) {
                    localTextView.setGravity(17);
                    localTextView.setText(this.view.J);
                    paramObject = (List) this.view.r.playlistItems.getValue();
                    this.view.y.setPlaylist((List) paramObject, this.view.F);
                    this.view.G.setVisibility(8);
                } else {
                    localTextView.setText(this.view.I);
                    localTextView.setGravity(17);
                }
                return;
            case 6:
                this.view.y.hasRelatedItems = ((Boolean) paramObject).booleanValue();
                return;
            case 5:
                Boolean localBoolean2 = (Boolean) paramObject;
                this.view.t.setVisibility(localBoolean2.booleanValue() ? 0 : 8);
                // The fullscreen flag is copied into both y and z, and each is refreshed after its
                // own change.
                this.view.y.fullscreen = localBoolean2;
                this.view.y.refresh();
                this.view.z.fullscreen = localBoolean2;
                this.view.z.refresh();
                // Next-up wiring happens only in fullscreen with F set; calling removeObservers
                // before each observe keeps a single observer per value even when this fires
                // repeatedly.
                if ((localBoolean2.booleanValue()) && (this.view.F)) {
                    this.view.r.nextUpTitleState.removeObservers(this.view.E);
                    this.view.r.nextUpTitleState.observe(this.view.E, new NextUpTextListener(this.view.C, 0));
                    this.view.r.countdownVisibleState.removeObservers(this.view.E);
                    this.view.r.countdownVisibleState.observe(this.view.E, new PlaylistViewListener(this.view, 1));
                    this.view.r.countdownTextState.removeObservers(this.view.E);
                    this.view.r.countdownTextState.observe(this.view.E, new NextUpTextListener(this.view.C, 1));
                    // Tapping C selects item 0 through a kind 0 click listener.
                    this.view.C.setOnClickListener(new PlaylistClickListener(this.view, 0));
                    this.view.C.setVisibility(0);
                } else {
                    // Otherwise C is hidden, its title is cleared, t is called on it and its click
                    // listener is removed, so a hidden C ignores taps.
                    this.view.C.setVisibility(8);
                    this.view.C.setTitle("");
                    this.view.C.t();
                    this.view.C.setOnClickListener(null);
                }
                return;
            case 4:
                int localIndex = (Integer) paramObject;
                PlaylistAdapter localPlaylistAdapter = this.view.y;
                // The new index reaches y only while scrollLocked is off, but r() runs and the
                // trailing item is recomputed either way.
                if (!localPlaylistAdapter.scrollLocked) {
                    localPlaylistAdapter.currentIndex = localIndex;
                    localPlaylistAdapter.refresh();
                }
                this.view.r();
                // The trailing item is set only for a non-empty model playlist with F off; 4 items
                // with F false gives true, while a null or empty list gives false.
                if ((this.view.r.playlistItems.getValue() == null) || (((List) this.view.r.playlistItems.getValue()).size() <= 0) || (this.view.F)) {
                    bool = false;
                }
                this.view.y.trailingItem = bool;
                this.view.y.refresh();
                return;
            case 3:
                // A new list goes to y with the current F, and G is hidden.
                this.view.y.setPlaylist((List) paramObject, this.view.F);
                this.view.G.setVisibility(8);
                return;
            case 2:
                paramObject = (Boolean) paramObject;
                if (paramObject != null) {
                    bool = ((Boolean) paramObject).booleanValue();
                } else {
                    bool = false;
                }
                boolean bool2 = true;
                // An unset isUiLayerVisible counts as true and a null change as false; the view
                // shows only when both are true.
                Boolean localBoolean = (Boolean) this.view.r.isUiLayerVisible.getValue();
                if (localBoolean != null) {
                    bool2 = localBoolean.booleanValue();
                }
                this.view.setVisibility((!bool2) || (!bool) ? 8 : 0);
                if ((bool2) && (bool)) {
                    bool = true;
                } else {
                    bool = false;
                }
                this.view.setVisibility(bool ? 0 : 8);
                // When the view is shown and y's mCarouselView flag is set, y is refreshed and u's
                // j0 is called with y's next index.
                if (bool) {
                    PlaylistAdapter localPlaylistAdapter2 = this.view.y;
                    if (localPlaylistAdapter2.mCarouselView) {
                        localPlaylistAdapter2.refresh();
                        this.view.u.j0(this.view.y.nextIndex());
                    }
                }
                return;
            case 1:
                Boolean localBoolean5 = (Boolean) paramObject;
                PlaylistFullscreenNextUpView localNextUpView = this.view.C;
                // True starts C's countdown from the model's autoPlayTimer and countdownSeconds;
                // false calls t on C.
                if (localBoolean5.booleanValue()) {
                    localNextUpView.s(this.view.r.autoPlayTimer, this.view.r.countdownSeconds);
                } else {
                    localNextUpView.t();
                }
                return;
            case 0:
                Boolean localBoolean3 = (Boolean) paramObject;
                paramObject = this.view;
                // Here a null change counts as true and an unset isVisible as false, so the view
                // follows isVisible unless the change is false.
                if (localBoolean3 != null) {
                    bool = localBoolean3.booleanValue();
                } else {
                    bool = true;
                }
                boolean bool1 = false;
                Boolean localBoolean4 = (Boolean) this.view.r.isVisible.getValue();
                if (localBoolean4 != null) {
                    bool1 = localBoolean4.booleanValue();
                }
                if (bool) {
                    ((PlaylistView) paramObject).setVisibility(bool1 ? 0 : 8);
                } else {
                    ((PlaylistView) paramObject).setVisibility(8);
                }
                return;
            default:
                List localList = (List) paramObject;
                // z always gets the list; y gets it here only when F is set, and with F off y
                // receives lists in this class only through kind 3.
                this.view.z.setPlaylist(localList, this.view.F);
                boolean bool6 = this.view.F;
                if (bool6) {
                    this.view.y.setPlaylist(localList, bool6);
                }
                // The trailing item is set for a non-empty list with F off; a null list throws at
                // size().
                if ((localList.size() == 0) || (this.view.F)) {
                    bool = false;
                }
                this.view.y.trailingItem = bool;
                this.view.y.refresh();
                return;
        }
    }
}
