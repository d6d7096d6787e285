package com.garrotor.capi;

import java.util.List;

/** Receives the outcome of Verve.registerWithVerve. */
public interface RegistrationListener {

    void onRegistrationFinished();

    void onRegistrationFailed(VerveError error);

    /** Registration needs the user to choose one of these locales first. */
    void onRegistrationLocaleNeeded(List<Locale> locales);
}
