/*
 * Lets the user pick a news edition and register for it during the first-run registration flow. It
 * also works as a picker started for a result. loadEditions uses the stored editions when there
 * are any, downloads them otherwise, and toggles the loading, empty/retry and spinner views. The
 * select button clears the app's saved location and edition, then registers in the background.
 * After that it either returns RESULT_OK to the caller or continues the init flow, as chosen by
 * the CALL_FOR_RESULT extra that callMe sets.
 */
package com.ap.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ap.ApApplication;
import com.ap.model.Edition;
import com.ap.service.ApAlertDialogs;
import com.ap.service.edition.EditionUtils;
import com.ap.service.registration.RegistrationUtils;
import com.ap.widgets.dialogs.ApProgressDialog;
import com.ap.widgets.edition.EditionAdapter;

import java.util.List;

import mnn.Android.R;

/**
 * Class to handle the UI for the editions.
 */
public class EditionActivity extends AbstractInitActivity {

    public static final String CALL_FOR_RESULT = "CALL_FOR_RESULT";
    /**
     * Request code that callMe uses with startActivityForResult. Callers match it in their own
     * onActivityResult.
     */
    public static final int EDITION_REQUEST_CODE = 44324;

    /**
     * Read from the intent in onCreate. It decides whether a successful registration finishes with
     * RESULT_OK or moves on to the init dispatch.
     */
    private boolean calledForResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edition_layout);

        final Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means false, so the screen continues the registration flow instead
            // of returning a result.
            calledForResult = intent.getBooleanExtra(CALL_FOR_RESULT, false);
        }

        loadEditions();
    }

    /**
     * Main method to load the screen interface.
     */
    private void loadEditions() {
        // Establish Elements
        final TextView loadingMessage = (TextView) findViewById(R.id.loadingMessage);
        final View noEditionsFoundMessage = findViewById(R.id.noEditionsFoundMessage);
        final View loadEditionsRetry = findViewById(R.id.load_editions_retry);
        final Spinner editionSpinner = (Spinner) findViewById(R.id.edition_spinner);
        final Button selectEditionButton = (Button) findViewById(R.id.edition_select_button);

        // Initialize the Visibility
        loadingMessage.setVisibility(View.VISIBLE);
        noEditionsFoundMessage.setVisibility(View.GONE);
        loadEditionsRetry.setVisibility(View.GONE);
        editionSpinner.setVisibility(View.GONE);
        selectEditionButton.setVisibility(View.GONE);

        new AsyncTask() {
            @Override
            protected Object doInBackground(Object... objects) {
                List<Edition> editions = EditionUtils.getEditions();
                // A null from the stored editions triggers a download. A null download result
                // leads to the no-editions state below.
                if (editions == null) {
                    editions = EditionUtils.downloadEditions(EditionActivity.this);
                }

                return editions;
            }

            @Override
            protected void onPostExecute(Object o) {
                final List<Edition> editions = (List<Edition>) o;
                if (editions == null) {
                    Toast.makeText(EditionActivity.this, getString(R.string.no_editions_found), Toast.LENGTH_LONG).show();

                    // Update Interface Element Visibility
                    loadingMessage.setVisibility(View.GONE);
                    noEditionsFoundMessage.setVisibility(View.VISIBLE);
                    loadEditionsRetry.setVisibility(View.VISIBLE);
                    editionSpinner.setVisibility(View.GONE);
                    selectEditionButton.setVisibility(View.GONE);

                    // Retry just calls loadEditions again, which repeats the stored-then-download
                    // lookup.
                    loadEditionsRetry.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            loadEditions();
                        }
                    });
                } else {
                    // A non-null but empty list still shows the spinner and button. The click
                    // handler then finds no selection and does nothing.
                    editionSpinner.setAdapter(new EditionAdapter(EditionActivity.this, editions));

                    // Update Interface Element Visibility
                    loadingMessage.setVisibility(View.GONE);
                    noEditionsFoundMessage.setVisibility(View.GONE);
                    loadEditionsRetry.setVisibility(View.GONE);
                    editionSpinner.setVisibility(View.VISIBLE);
                    selectEditionButton.setVisibility(View.VISIBLE);

                    selectEditionButton.setOnClickListener(new SelectEditionOnClickListener(editionSpinner));
                }
            }
        }.execute();
    }

    /**
     * This screen is part of the initial registration flow.
     *
     * @return True, always.
     */
    @Override
    protected boolean isInitialRegistrationFlow() {
        return true;
    }

    private final class SelectEditionOnClickListener implements View.OnClickListener {
        private final Spinner editionSpinner;

        public SelectEditionOnClickListener(Spinner editionSpinner) {
            this.editionSpinner = editionSpinner;
        }

        @Override
        public void onClick(View view) {
            // With no items the spinner has no selected edition, so nothing is registered.
            final Edition edition = (Edition) editionSpinner.getSelectedItem();
            if (edition == null) {
                return;
            }

            final ApProgressDialog progressDialog = new ApProgressDialog(EditionActivity.this);
            progressDialog.show(getString(R.string.registering_for_content), getString(R.string.registering_for) + " " + edition.getName() + ".", false);

            // Clear the previous location and edition.
            final ApApplication apApplication = (ApApplication) getApplicationContext();
            // The old location and edition are cleared before registration starts. A failed
            // registration therefore leaves neither one set.
            apApplication.clearLocationEdition();


            new AsyncTask<Void, Integer, RegistrationUtils.RegistrationStatus>() {

                @Override
                protected RegistrationUtils.RegistrationStatus doInBackground(final Void... values) {
                    return RegistrationUtils.register(EditionActivity.this, edition);
                }

                @Override
                protected void onPostExecute(final RegistrationUtils.RegistrationStatus registrationStatus) {
                    progressDialog.dismiss();

                    // Only UNSUCCESSFUL counts as failure. Any other status is handled as success.
                    if (registrationStatus == RegistrationUtils.RegistrationStatus.UNSUCCESSFUL) {
                        ApAlertDialogs.inform(EditionActivity.this, getString(R.string.registration_failed), getString(R.string.please_try_again_later), getString(R.string.OK), null);
                    } else {
                        if (calledForResult) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // An indeterminate progress dialog with no title or message is passed
                            // to callInitDispatch from the parent class.
                            callInitDispatch(ProgressDialog.show(EditionActivity.this, null, null, true));
                        }
                    }

                }
            }.execute();
        }
    }

    /**
     * Starts EditionActivity with the CALL_FOR_RESULT extra. When callForResult is true it is
     * started for a result with EDITION_REQUEST_CODE, so the caller can catch the RESULT_OK sent
     * after a successful registration.
     */
    public static void callMe(final Activity c, boolean callForResult) {
        final Intent intent = new Intent(c, EditionActivity.class);
        intent.putExtra(CALL_FOR_RESULT, callForResult);

        if (callForResult) {
            c.startActivityForResult(intent, EDITION_REQUEST_CODE);
        } else {
            c.startActivity(intent);
        }
    }

}
