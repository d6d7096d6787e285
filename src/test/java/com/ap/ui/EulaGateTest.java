package com.ap.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.ap.OldApTesting;
import com.ap.server.LocalContentService;
import com.ap.service.store.UserProfileStore;

import java.util.concurrent.Callable;

import mnn.Android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The EULA gate of the second layer: after the edition is chosen and registered, the start goes
 * to the EULA until it is accepted, and only then on to the front page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ap.ApApplication.class)
public class EulaGateTest {

    private LocalContentService service;

    @Before
    public void setUp() throws Exception {
        service = OldApTesting.startService();
    }

    @After
    public void tearDown() {
        OldApTesting.stopService(service);
    }

    /** Chooses the International edition on the edition screen; returns the next screen the app starts. */
    private Intent chooseEdition(Application app) throws Exception {
        final EditionActivity edition = Robolectric.buildActivity(EditionActivity.class).setup().get();
        final Spinner spinner = (Spinner) edition.findViewById(R.id.edition_spinner);
        OldApTesting.waitFor("the editions", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spinner.getVisibility() == View.VISIBLE && spinner.getCount() == 2;
            }
        });
        spinner.setSelection(1);
        edition.findViewById(R.id.edition_select_button).performClick();
        Intent next = OldApTesting.nextActivity(app);
        assertTrue(edition.isFinishing());
        return next;
    }

    @Test
    public void theStartWaitsForTheEulaAndGoesOnOnceItIsAccepted() throws Exception {
        Application app = OldApTesting.device();
        UserProfileStore profile = new UserProfileStore(app);

        Intent next = chooseEdition(app);
        assertEquals(EulaActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(profile.isEulaAccepted());
        assertNotNull("the edition screen registered before the gate", profile.getRegistration());
        assertFalse(service.getRequests().contains("GET /contentlist/db_101"));

        EulaActivity eula = Robolectric.buildActivity(EulaActivity.class, next).setup().get();
        eula.findViewById(R.id.eula_accept).performClick();
        assertTrue(profile.isEulaAccepted());
        assertEquals(EditionActivity.class.getName(), OldApTesting.nextActivity(app).getComponent().getClassName());

        next = chooseEdition(app);
        assertEquals(FrontpageActivity.class.getName(), next.getComponent().getClassName());
    }
}
