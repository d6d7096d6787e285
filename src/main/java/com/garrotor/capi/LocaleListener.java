package com.garrotor.capi;

import java.util.List;

/** Receives the locales offered by the content service (Verve.getLocales). */
public interface LocaleListener {

    void onLocalesRecieved(List<Locale> locales);

    void onLocalesFailed(VerveError error);
}
