/*
 * Pushes observed values into a MenuView, choosing the branch by kind. Two kinds set the menu's
 * visibility from a Boolean combined with b's visible or controlsState flag, and one opens the
 * submenu named by a UiGroup. One kind rebuilds list J of SubmenuEntry pairs, stores a HashMap in
 * D, and refreshes with g(). Two kinds store a quality label in B and a string in C, and one calls
 * h() on true. The last rebuilds the constraints of the fullscreen audio/captions layout.
 */
package net.sydalor.android.playerbinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.ui.views.MenuView;

import java.util.ArrayList;
import java.util.HashMap;

import mnn.Android.R;

import net.sydalor.android.v9.i0;

public final class MenuViewBinder implements i0
{
    public final int kind;
    public final MenuView view;
    
    public MenuViewBinder(final MenuView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }
    
    @Override
    public final void a(final Object o) {
        final int kind = this.kind;
        final MenuView view = this.view;
        switch (kind) {
            case 0: {
                final Boolean b4 = (Boolean)o;
                final Boolean b5 = (Boolean)view.b.visible.getValue();
                final boolean booleanValue = b5 != null ? b5 : false;
                // A null value counts as true, and visibility then follows b.visible, where null
                // means hidden.
                if (b4 != null ? b4 : true) {
                    view.setVisibility(booleanValue ? 0 : 8);
                }
                else {
                    view.setVisibility(8);
                }
                return;
            }
            case 1: {
                final TextView o2 = view.o;
                final UiGroup uiGroup = (UiGroup)o;
                // Quality and playback open the same way as MenuClickListener kinds 1 and 2, while
                // captions and audio tracks both go through c(); any other UiGroup changes
                // nothing.
                if (uiGroup == UiGroup.SETTINGS_QUALITY_SUBMENU) {
                    view.d();
                    o2.setText((CharSequence)view.I);
                    view.c.setVisible(Boolean.TRUE);
                }
                if (uiGroup == UiGroup.SETTINGS_CAPTIONS_SUBMENU) {
                    view.c();
                }
                if (uiGroup == UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU) {
                    view.c();
                }
                if (uiGroup == UiGroup.SETTINGS_PLAYBACK_SUBMENU) {
                    view.d();
                    o2.setText((CharSequence)view.H);
                    view.f.setVisible(Boolean.TRUE);
                }
                return;
            }
            case 2: {
                final HashMap d = (HashMap)o;
                final ArrayList j = view.J;
                // J is cleared first so that repeated updates do not pile up entries; entries are
                // added in the order quality, captions, playback, audio tracks.
                j.clear();
                final SubmenuEntry quality = new SubmenuEntry(UiGroup.SETTINGS_QUALITY_SUBMENU, view.i);
                final SubmenuEntry captions = new SubmenuEntry(UiGroup.SETTINGS_CAPTIONS_SUBMENU, view.j);
                final SubmenuEntry audioTracks = new SubmenuEntry(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU, view.k);
                final SubmenuEntry playback = new SubmenuEntry(UiGroup.SETTINGS_PLAYBACK_SUBMENU, view.l);
                j.add(quality);
                j.add(captions);
                j.add(playback);
                j.add(audioTracks);
                // Both D and J are updated before g() is called.
                view.D = d;
                view.g();
                return;
            }
            case 3: {
                final Boolean b2 = (Boolean)o;
                final boolean booleanValue = b2 != null ? b2 : false;
                final Boolean b3 = (Boolean)view.b.controlsState.getValue();
                final boolean booleanValue2 = b3 != null ? b3 : true;
                // The menu is shown only when both the value (null as false) and b.controlsState
                // (null as true) are true.
                view.setVisibility(booleanValue2 && booleanValue ? 0 : 8);
                return;
            }
            case 4: {
                final QualityLevel qualityLevel = (QualityLevel)o;
                // A null quality level leaves the previous label in B unchanged.
                if (qualityLevel != null) {
                    view.B = qualityLevel.getLabel();
                }
                return;
            }
            case 5: {
                view.C = (String)o;
                return;
            }
            case 6: {
                final Boolean b = (Boolean)o;
                // Only true triggers h(); false does nothing.
                if (b) {
                    view.h();
                }
                return;
            }
            default: {
                final Boolean booleanValue3 = (Boolean)o;
                // The container's current constraints are copied into a fresh set, rewired below,
                // and applied back with set.b.
                final ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(R.id.submenu_audio_captions_fullscreen);
                final net.sydalor.android.r6.o set = new net.sydalor.android.r6.o();
                set.e(constraintLayout);
                // True anchors the captions text and list to the guideline and sets e0 to 0.5 and
                // x to 0 on both lists. False anchors the captions text to the audio tracks list,
                // adds side-7 anchors for both lists, and sets e0 to 1.0.
                if (booleanValue3) {
                    set.g(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    set.g(R.id.menu_submenu_audio_text, 3, view.getId(), 3);
                    set.g(R.id.submenu_audiotracks_view, 6, view.getId(), 6);
                    set.g(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    set.g(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    set.g(R.id.menu_submenu_caption_text, 3, ((View)view.getParent()).getId(), 3);
                    set.g(R.id.submenu_captions_view, 6, R.id.submenu_audio_captions_fullscreen_guideline, 7);
                    set.g(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    set.j(R.id.submenu_captions_view).e.e0 = 0.5f;
                    set.j(R.id.submenu_captions_view).e.x = 0.0f;
                    set.j(R.id.submenu_audiotracks_view).e.e0 = 0.5f;
                    set.j(R.id.submenu_audiotracks_view).e.x = 0.0f;
                }
                else {
                    set.g(R.id.menu_submenu_audio_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    set.g(R.id.menu_submenu_audio_text, 3, view.getId(), 3);
                    set.g(R.id.submenu_audiotracks_view, 6, view.getId(), 6);
                    set.g(R.id.submenu_audiotracks_view, 7, view.getId(), 7);
                    set.g(R.id.submenu_audiotracks_view, 3, R.id.menu_submenu_audio_text, 4);
                    set.g(R.id.menu_submenu_caption_text, 6, R.id.submenu_audio_captions_fullscreen, 6);
                    set.g(R.id.menu_submenu_caption_text, 3, R.id.submenu_audiotracks_view, 4);
                    set.g(R.id.submenu_captions_view, 6, view.getId(), 6);
                    set.g(R.id.submenu_captions_view, 7, view.getId(), 7);
                    set.g(R.id.submenu_captions_view, 3, R.id.menu_submenu_caption_text, 4);
                    set.j(R.id.submenu_captions_view).e.e0 = 1.0f;
                    set.j(R.id.submenu_audiotracks_view).e.e0 = 1.0f;
                }
                set.b(constraintLayout);
                view.e(false);
                return;
            }
        }
    }
}
