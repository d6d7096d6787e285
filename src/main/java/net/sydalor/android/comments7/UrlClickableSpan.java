/*
 * Clickable span for a link inside comment text. On click it cuts the URL out of the full text and
 * opens it with an ACTION_VIEW intent started from the holder's presenter fragment.
 */
package net.sydalor.android.comments7;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class UrlClickableSpan extends ClickableSpan {
    public final CommentViewHolder holder;
    public final SpannableString $fullText;
    public final List $range;

    public UrlClickableSpan(CommentViewHolder holder, SpannableString $fullText, List $range) {
        super();
        this.holder = holder;
        this.$fullText = $fullText;
        this.$range = $range;
    }

    @Override
    public final void onClick(View $v) {
        Fragment fragment = this.holder.presenter;
        // The range holds the start and end index of the link within the text
        String url = this.$fullText.toString().substring(((Integer) this.$range.get(0)).intValue(), ((Integer) this.$range.get(1)).intValue());
        // substring treats the end index as exclusive, so a range of 4 and 10 opens characters 4
        // to 9.
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
