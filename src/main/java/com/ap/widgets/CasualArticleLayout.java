/*
 * Builds a list item view for one Content, fitting its title to three lines and its snippet to
 * four by measuring with each TextView's paint against the display width less a fixed margin; text
 * that is cut gets "..." appended.
 */
package com.ap.widgets;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.model.Content;
import com.ap.service.BackgroundContextService;

import mnn.Android.R;

public class CasualArticleLayout extends LinearLayout {

	final private Content content;

	public CasualArticleLayout(final Context context, final Content content) {

		super(context);

		this.content = content;

		final int screenWidth = BackgroundContextService.getDefaultDisplayWidth();

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as root attaches the inflated layout to this view, so the lookups below
		// find its children.
		final View layout = inflater.inflate(R.layout.casual_article, this);

		String title = content.getTitle();

		TextView textView = (TextView) layout.findViewById(R.id.casual_article_title);
		TextPaint textPaint = textView.getPaint();

		// count how many characters fit on the first three lines
		int textLength = 0;
		for (int i = 0; i < 3; ++i) {
			// Each pass adds the number of characters breakText fits on one line, starting after
			// those already counted; at 40 per line a 150-character title keeps 120 characters
			// plus "...".
			textLength += textPaint.breakText(title.substring(textLength), true, screenWidth - 125, null);
		}

		if (textLength < title.length()) {
			title = title.substring(0, textLength) + "...";
		}

		textView.setText(title);

		String summary = content.getSnippet();
		if (summary != null) {
			textView = (TextView) layout.findViewById(R.id.casual_article_summary);
			textPaint = textView.getPaint();

			// count how many characters fit on the first four lines
			textLength = 0;
			for (int i = 0; i < 4; ++i) {
				textLength += textPaint.breakText(summary.substring(textLength), true, screenWidth - 130, null);
			}

			summary = summary.substring(0, textLength) + "...";
			textView.setText(summary);
		}

	}

	public Content getContent() {
		return this.content;
	}

}
