/*
 * Wraps a container holding a message text and a loader, and switches it between three states:
 * text shown with the loader hidden, loader shown with the text hidden, or the whole container
 * hidden. Both child views are looked up once in the constructor, so the container must include
 * the textViewMessage and messageLoader ids.
 */
package com.ap.ui;

import android.view.View;
import android.widget.TextView;

import mnn.Android.R;

/**
 * Used for message (loader) control.
 */
public class MessageView {

    private View container;
    private ViewHolder viewHolder;

    public MessageView(View container) {
        this.container = container;
        this.viewHolder = new ViewHolder();
        this.viewHolder.message = (TextView)container.findViewById(R.id.textViewMessage);
        this.viewHolder.loader = container.findViewById(R.id.messageLoader);
    }

    public void showMessage(String text) {
        container.setVisibility(View.VISIBLE);
        viewHolder.message.setText(text);
        viewHolder.message.setVisibility(View.VISIBLE);
        viewHolder.loader.setVisibility(View.GONE);
    }

    public void showLoader() {
        container.setVisibility(View.VISIBLE);
        viewHolder.message.setVisibility(View.GONE);
        viewHolder.loader.setVisibility(View.VISIBLE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    private class ViewHolder {
        public TextView message;
        public View loader;
    }
}
