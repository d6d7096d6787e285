/*
 * Lets a signed-in user edit and post a Twitter status prefilled with the given update text. A
 * text watcher keeps characterCount and a counter view in step with the field, turning the counter
 * red above 140. Pressing update warns and keeps the dialog open when over the limit; otherwise it
 * hides the keyboard and posts on a new thread. A content item already recorded in
 * Settings.twitterMap is reported as posted without posting again, and a new successful post
 * records it there and starts a share notification.
 */
package com.ap.widgets.twitter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.Settings;
import com.ap.model.Content;
import com.ap.service.ApAlertDialogs;
import com.ap.service.block.content.ShareNotificationRunnable;
import com.ap.service.social.TwitterUtils;
import com.ap.utils.App;
import com.ap.widgets.NoAction;

import mnn.Android.R;

public class TwitterCommentDialog extends Dialog {
    
    //
    // Private Fields
    //

    private final Content content;
    /**
     * Length of the current text, read by the update button to enforce the 140-character limit.
     */
    private int characterCount;
    private final InputMethodManager inputMethodManager;
    private final String update;
    
    //
    // Constructors
    //
    
    public TwitterCommentDialog(Context context, Content content, String update) {
        super(context);
        this.content = content;
        this.update = update;
        // update must be non-null, since its length is read here.
        this.characterCount = update.length();
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //
    // Protected Methods
    //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.twitter_comment_dialog);
        setTitle(getContext().getString(R.string.twitter_update));
        
        initializeUpdateEditText();
        initializeUpdateButton();
    }

    private void initializeUpdateEditText() {
        final EditText updateEditText = (EditText) findViewById(R.id.twitter_comment_update);
        // The watcher is attached before the text is set, so setting the prefill already runs
        // afterTextChanged; the lines after set the same count again.
        updateEditText.addTextChangedListener(new MyTextWatcher());
        updateEditText.setText(update);
        final Editable editableUpdateEditText = updateEditText.getText();
        int updateLength = update.length();
        characterCount = updateLength;
        // Puts the cursor after the prefilled text so typing appends to it.
        Selection.setSelection(editableUpdateEditText, updateLength);
        updateCharacterCount(updateLength);
    }
    
    private void initializeUpdateButton() {
        final Button updateButton = (Button) findViewById(R.id.twitter_comment_update_button);
        updateButton.setOnClickListener(new UpdateOnClickListener());
    }
    
    private void updateCharacterCount(int charLength) {
        final TextView characterCountTextView = (TextView) findViewById(R.id.twitter_comment_character_count);
        characterCountTextView.setText(String.valueOf(charLength));
        
        // Exactly 140 still shows white; 141 turns the counter red.
        if (charLength > 140) {
            characterCountTextView.setTextColor(getContext().getResources().getColor(R.color.red));
        } else {
            characterCountTextView.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }
    
    private void removeKeyboard() {
        final EditText updateEditText = (EditText) findViewById(R.id.twitter_comment_update);
        getInputMethodManager().hideSoftInputFromWindow(updateEditText.getWindowToken(), 0);
    }
    
    private InputMethodManager getInputMethodManager() {
        return this.inputMethodManager;
    }

    //
    // Listeners
    //

    private final class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable e) {
            updateCharacterCount(e.length());
            characterCount = e.length();
        }
    }
    
    private final class UpdateOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final Context context = getContext();
            // Same limit as the counter: a 141-character status shows the warning and nothing is
            // posted.
            if (characterCount > 140) {
                ApAlertDialogs.inform(context, context.getString(R.string.twitter_warning), context.getString(R.string.twitter_excess_charcter_count), context.getString(R.string.OK), new NoAction());
            } else {
                removeKeyboard();
                new Thread(new UpdateStatusRunnable()).start();
            }
        }
    }
    
    private final class UpdateStatusRunnable implements Runnable {
        @Override
        public void run() {
            // The text posted is whatever the field holds when this runs, not the original update.
            final EditText updateEditText = (EditText) findViewById(R.id.twitter_comment_update);
            final Context context = getContext();
            // twitterMap marks content ids already shared, so a second post for the same content
            // skips TwitterUtils and just reports success.
            if (content != null && Settings.twitterMap.containsKey(content.getId())) {
                ApAlertDialogs.inform(context, context.getString(R.string.twitter_status_update_successful), context.getString(R.string.twitter_status_updated_message), context.getString(R.string.OK), new NoAction());
                
                try {
                    dismiss();
                } catch (Exception e) {
                    App.e(getClass(), e);
                }
            } else if (TwitterUtils.postUpdate(context, updateEditText.getText().toString())) {
                ApAlertDialogs.inform(context, context.getString(R.string.twitter_status_update_successful), context.getString(R.string.twitter_status_update_successful_message), context.getString(R.string.OK), new NoAction());
                
                if (content != null) {
                    // Recording the id here means a later post of the same content takes the first
                    // branch.
                    Settings.twitterMap.put(content.getId(), Boolean.TRUE);
                    // The notification is sent on its own thread with the Twitter share method
                    // name.
                    new Thread(new ShareNotificationRunnable(context, content, getContext().getString(R.string.twitter_share_method))).start();
                }
                
                try {
                    dismiss();
                } catch (Exception e) {
                    App.e(getClass(), e);
                }
            } else {
                // On failure the dialog stays open with its text so the user can try again.
                ApAlertDialogs.inform(context, context.getString(R.string.twitter_status_update_failed), context.getString(R.string.twitter_status_update_failed_message), context.getString(R.string.OK), new NoAction());
            }
        }
    }
}
