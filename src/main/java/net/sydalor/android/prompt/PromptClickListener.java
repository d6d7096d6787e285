package net.sydalor.android.prompt;

import android.view.View;

import com.dorvolia.src.view.VFRatingsPromptView;

/**
 * The ratings prompt's clicks, by the index its constructor gives: 0 remove and 1 edit the shown
 * review, 2 write a review (through the prompt's host); 3 the picture, 4 the name, 5 the avatar
 * and 6 the login text go to VFRatingsPromptView.handleClick (the profile, or sign-in when no
 * user is shown). Without a host the review actions do nothing.
 */
public final class PromptClickListener implements View.OnClickListener {
    public final VFRatingsPromptView view;
    public final int index;

    public PromptClickListener(VFRatingsPromptView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        RatingsPromptInterface host = view.promptInterface;
        switch (index) {
            case 0:
                if (host != null) host.removeReview();
                break;
            case 1:
                if (host != null) host.editReview();
                break;
            case 2:
                if (host != null) host.writeReview();
                break;
            default:
                if (host != null) VFRatingsPromptView.handleClick(view);
                break;
        }
    }
}
