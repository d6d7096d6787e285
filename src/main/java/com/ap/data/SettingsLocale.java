/*
 * Pairs a Locale with a checked flag, a mutable holder for one selectable locale entry.
 */
package com.ap.data;

import com.garrotor.capi.Locale;

public class SettingsLocale {

    private Locale locale;
    /**
     * Whether this locale is currently selected; it is set at construction and changed through
     * setChecked.
     */
    private boolean checked;

    public SettingsLocale(Locale locale, boolean checked) {
        this.locale = locale;
        this.checked = checked;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
