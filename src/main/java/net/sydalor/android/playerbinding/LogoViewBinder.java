/*
 * Binds observed Boolean values to a LogoView, choosing the branch by kind. Kinds 0 and 1 combine
 * the value with the s model's visible or controlsState flag to show or hide the whole view. Any
 * other kind, on true, queues a poster-load task for the configured source onto image view r. It
 * then gives r a density-scaled margin and pins it to a corner through a constraint set. In every
 * case it finishes by showing or hiding r.
 */
package net.sydalor.android.playerbinding;

import android.util.TypedValue;
import android.widget.ImageView;

import com.jwplayer.ui.views.LogoView;

import net.sydalor.android.playerconfig.ConsentPreferences;
import net.sydalor.android.images.PosterLoadTask;
import net.sydalor.android.v9.i0;

public final class LogoViewBinder implements i0
{
    public final int kind;
    public final LogoView view;

    public LogoViewBinder(final LogoView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void a(final Object o) {
        final int kind = this.kind;
        final LogoView view = this.view;
        final Boolean b = (Boolean)o;
        switch (kind) {
            case 0: {
                final Boolean b5 = (Boolean)view.s.visible.getValue();
                final boolean booleanValue = b5 != null ? b5 : false;
                // A null value counts as true, and visibility then follows s.visible, where null
                // means hidden; a false value always hides the view.
                if (b != null ? b : true) {
                    view.setVisibility(booleanValue ? 0 : 8);
                }
                else {
                    view.setVisibility(8);
                }
                return;
            }
            case 1: {
                final boolean booleanValue = b != null ? b : false;
                final Boolean b3 = (Boolean)view.s.controlsState.getValue();
                // The view is shown only when both the value (null as false) and s.controlsState
                // (null as true) are true.
                final boolean booleanValue2 = b3 != null ? b3 : true;
                view.setVisibility(booleanValue2 && booleanValue ? 0 : 8);
                return;
            }
            default: {
                final ConsentPreferences p = view.s.config;
                // The same unboxed value drives both the layout work below and r's final
                // visibility.
                final boolean booleanValue3 = b;
                final ImageView r = view.r;
                if (booleanValue3) {
                    // The load is queued on r's UI-thread message queue rather than run
                    // immediately.
                    r.post(new PosterLoadTask(p.source, r, 1));
                    final Integer c = p.margin;
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and a null margin falls back to 8 dp;
                    // for example, 8 dp on a screen of density 2.0 gives 16 px on every side.
                    final int n = (int)TypedValue.applyDimension(1, c == null ? 8 : c, view.getContext().getResources().getDisplayMetrics());
                    final net.sydalor.android.r6.e layoutParams = (net.sydalor.android.r6.e)r.getLayoutParams();
                    layoutParams.setMargins(n, n, n, n);
                    // Fields i, l, h and e are set to -1 before the params are reapplied to r and
                    // before set.e(view) copies the view's layout.
                    layoutParams.i = -1;
                    layoutParams.l = -1;
                    layoutParams.h = -1;
                    layoutParams.e = -1;
                    r.setLayoutParams(layoutParams);
                    final net.sydalor.android.r6.o set = new net.sydalor.android.r6.o();
                    set.e(view);
                    String d = p.position;
                    if (d == null) {
                        // A missing position falls back to topLeft, which maps to corner 1.
                        d = "topLeft";
                    }
                    int corner = -1;
                    // The switch maps the position string to a corner index; any other string
                    // leaves corner at -1, which uses the default anchoring below.
                    switch (d) {
                        case "bottomLeft": {
                            corner = 0;
                            break;
                        }
                        case "topLeft": {
                            corner = 1;
                            break;
                        }
                        case "bottomRight": {
                            corner = 2;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // Each case passes two matching side pairs for r's id to set.f; for example,
                    // bottomLeft uses 1/1 and 4/4, and the default uses 3/3 and 2/2.
                    switch (corner) {
                        case 0: {
                            set.f(r.getId(), 1, 1);
                            set.f(r.getId(), 4, 4);
                            break;
                        }
                        case 1: {
                            set.f(r.getId(), 3, 3);
                            set.f(r.getId(), 1, 1);
                            break;
                        }
                        case 2: {
                            set.f(r.getId(), 4, 4);
                            set.f(r.getId(), 2, 2);
                            break;
                        }
                        default: {
                            set.f(r.getId(), 3, 3);
                            set.f(r.getId(), 2, 2);
                            break;
                        }
                    }
                    // The edited set is written back to the view only after all the anchoring
                    // calls.
                    set.b(view);
                }
                // This runs for both true and false, so a false value only hides r and skips all
                // the layout work above.
                r.setVisibility(b ? 0 : 8);
                return;
            }
        }
    }
}
