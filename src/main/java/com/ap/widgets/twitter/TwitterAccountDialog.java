/*
 * Lets the user sign in to Twitter or sign out, and can hand off to a comment dialog after signing
 * in. onCreate picks one of two panels in the same layout: the login form when any of the stored
 * username, token or token secret is missing, else a logged-in panel with a logout button. Login
 * reads the typed name and password on the UI thread, calls TwitterUtils.login in an AsyncTask and
 * reports the result in an alert. Dismissing checks the stored credentials again and, if both
 * content and update text were given, opens a TwitterCommentDialog for them.
 */
package com.ap.widgets.twitter;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ap.model.Content;
import com.ap.service.ApAlertDialogs;
import com.ap.service.Logger;
import com.ap.service.social.TwitterUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.widgets.NoAction;

import mnn.Android.R;

public class TwitterAccountDialog extends Dialog {
    
    //
    // Private Static Fields
    //
    
    private static final Logger logger = new Logger(TwitterAccountDialog.class);
    
    //
    // Private Fields
    //

    private final Content content;
    /**
     * Kept to hide the soft keyboard before a login starts.
     */
    private final InputMethodManager inputMethodManager;
    /**
     * Text to prefill the comment dialog with; null, as with content, means authenticate only.
     */
    private final String update;

    //
    // Constructors
    //
    
    /**
     * Use this constructor to authenticate only
     */
    public TwitterAccountDialog(Context context) {
        this(context, null, null);
    }

    /**
     * Use this constructor to authenticate before commenting
     */
    public TwitterAccountDialog(Context context, Content content, String update) {
        super(context);
        this.content = content;
        this.update = update;
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //
    // Protected Methods
    //

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.twitter_account_dialog);
        setTitle(getContext().getString(R.string.twitter_credentials));
        
        if (isLoggedIn()) {
            initializeLoggedInLayout();
        } else {
            initializeLoginLayout();
        }
    }
    
    /**
     * Every dismissal, including the one after a successful login, passes through here. The
     * comment dialog opens only when all three credentials are stored and both content and update
     * are set, so closing the dialog while logged out opens nothing.
     */
    @Override
    public void dismiss() {
        
        // A failure while closing is logged and the follow-up checks still run.
        try {
            super.dismiss();
        } catch (Exception e) {
            App.e(getClass(), e);
        }
        
        final UserProfileStore userProfileStore = new UserProfileStore(getContext());
        if (userProfileStore.getTwitterUsername() == null || userProfileStore.getTwitterToken() == null || userProfileStore.getTwitterTokenSecret() == null) {
            return;
        }
        
        final Content content = getContent();
        final String update = getUpdate();
        if (content == null || update == null) {
            return;
        }
        
        new TwitterCommentDialog(getContext(), getContent(), getUpdate()).show();
    }
    
    /**
     * Shows the login panel and hides the logout panel; both live in the one content view set in
     * onCreate.
     */
    private void initializeLoginLayout() {
        final LinearLayout loginLayout = (LinearLayout) findViewById(R.id.twitter_account_login);
        loginLayout.setVisibility(View.VISIBLE);
        
        final LinearLayout logoutLayout = (LinearLayout) findViewById(R.id.twitter_account_logout);
        logoutLayout.setVisibility(View.GONE);

        // Both fields are cleared each time, so after a logout the form starts empty.
        initializeUsername();
        initializePassword();
        initializeSaveButton();
    }
    
    private void initializeLoggedInLayout() {
        final LinearLayout loginLayout = (LinearLayout) findViewById(R.id.twitter_account_login);
        loginLayout.setVisibility(View.GONE);
        
        final LinearLayout logoutLayout = (LinearLayout) findViewById(R.id.twitter_account_logout);
        logoutLayout.setVisibility(View.VISIBLE);
        
        initializeLoggedInTextView();
        initializeLogOutButton();
    }
    
    private void initializeLoggedInTextView() {
        final UserProfileStore userProfileStore = new UserProfileStore(getContext());
        final TextView loggedInTextView = (TextView) findViewById(R.id.twitter_account_logged_in_username);
        // The username comes from the profile store rather than the form, so it shows the stored
        // account.
        loggedInTextView.setText(getContext().getString(R.string.you_are_currently_logged_in_as) + " " + userProfileStore.getTwitterUsername());
    }
    
    private void initializeLogOutButton() {
        Button logoutButton = (Button) findViewById(R.id.twitter_account_logout_button);
        logoutButton.setOnClickListener(new LogoutClickListener());
    }

    private void initializeUsername() {
        final EditText usernameEditText = (EditText) findViewById(R.id.twitter_account_username);
        usernameEditText.setText("");
        usernameEditText.setSingleLine();
        // The keyboard's action moves focus on to the next field instead of ending input.
        usernameEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    private void initializePassword() {
        final EditText passwordEditText = (EditText) findViewById(R.id.twitter_account_password);
        passwordEditText.setText("");
        // Enter in the password field starts a login, the same as the save button.
        passwordEditText.setOnKeyListener(new MyOnKeyListener());
    }

    private void initializeSaveButton() {
        final Button saveButton = (Button) findViewById(R.id.twitter_account_save_button);
        saveButton.setOnClickListener(new SaveClickListener());
    }

    private boolean isLoggedIn() {
        final UserProfileStore userProfileStore = new UserProfileStore(getContext());
        
        // Logged in only when all three values are non-null; a stored username without a token
        // counts as logged out.
        if (userProfileStore.getTwitterUsername() == null || userProfileStore.getTwitterToken() == null || userProfileStore.getTwitterTokenSecret() == null) {
            return false;
        } else {
            return true;
        }
    }

    private void login() {
        // These views and the keyboard are used on the UI thread before the task starts.
        final EditText usernameEditText = (EditText) findViewById(R.id.twitter_account_username);
        final EditText passwordEditText = (EditText) findViewById(R.id.twitter_account_password);
        removeKeyboard(passwordEditText);
        final String username = usernameEditText.getText().toString();
        final String password = passwordEditText.getText().toString();
        // The login call runs in doInBackground; onPostExecute runs on the UI thread, where the
        // dialogs and alerts are touched.
        final AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                boolean success = TwitterUtils.login(getContext(), username, password);
                return success;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                final Context context = getContext();
                if (success) {
                    try {
                        // On success, dismiss may open the comment dialog, so the success alert is
                        // shown only when no comment is pending.
                        dismiss();
                    } catch (Exception e) {
                        App.e(getClass(), e);
                    }
                    if (getContent() == null || getUpdate() == null) {
                        ApAlertDialogs.inform(context, context.getString(R.string.twitter_authentication_successful), context.getString(R.string.twitter_authentication_successful_message), context.getString(R.string.OK), new NoAction());
                    }
                } else {
                    // On failure the dialog stays open with the typed values, so the user can
                    // retry.
                    ApAlertDialogs.inform(context, context.getString(R.string.twitter_authentication_failed), context.getString(R.string.twitter_authentication_failed_message), context.getString(R.string.OK), new NoAction());
                }

                super.onPostExecute(success);
            }
        };

        asyncTask.execute();
    }

    private void removeKeyboard(EditText passwordEditText) {
        getInputMethodManager().hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
    }
    
    private InputMethodManager getInputMethodManager() {
        return this.inputMethodManager;
    }
    
    private Content getContent() {
        return this.content;
    }
    
    private String getUpdate() {
        return this.update;
    }

    //
    // Listeners
    //

    private final class MyOnKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled = false;
            // Only the key-down event counts, so one Enter press starts one login rather than one
            // for down and one for up.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                login();
                handled = true;
            }
            return handled;
        }
    }
    
    private final class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            login();
        }
    }
    
    private final class LogoutClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clearing all three values makes isLoggedIn false; the dialog stays open and switches
            // to the login panel in place.
            UserProfileStore userProfileStore = new UserProfileStore(getContext());
            userProfileStore.setTwitterUsername(null);
            userProfileStore.setTwitterToken(null);
            userProfileStore.setTwitterTokenSecret(null);
            initializeLoginLayout();
        }
    }
}
