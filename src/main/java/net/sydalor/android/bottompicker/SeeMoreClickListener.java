package net.sydalor.android.bottompicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.sydalor.android.disclaimer.TopCommentsDisclaimerFragment;
import net.sydalor.android.trending2.TrendingVerticalFragment;

/**
 * Click listener shared by the comments SDK's views; kind picks the action for the owner it was
 * made with. Kind 10 is the "powered by" footer (owner: its Context), which opens the SDK maker's
 * site. Kind 6 is the top-comments notice's dimmed background (owner: its
 * TopCommentsDisclaimerFragment), which closes the notice. Kind 7 is the trending list's view-more
 * button (owner: its TrendingVerticalFragment), which lists every trending article fetched and
 * hides the button. Kind 0 (BottomPickerDialog) belongs to a screen still out of the build.
 */
public final class SeeMoreClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SeeMoreClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 10: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://viafoura.com"));
                // The owner may be a plain Context rather than an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) this.owner).startActivity(intent);
                break;
            }
            case 7: {
                TrendingVerticalFragment fragment = (TrendingVerticalFragment) this.owner;
                fragment.viewModel.seeMoreHidden = true;
                fragment.adapter.maxItemCount = null;
                fragment.showItems(fragment.viewModel.items);
                break;
            }
            case 6:
                TopCommentsDisclaimerFragment.dismissAnimated((TopCommentsDisclaimerFragment) this.owner);
                break;
            default:
                break;
        }
    }
}
