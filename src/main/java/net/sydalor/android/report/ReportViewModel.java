/*
 * Holds the report dialog's state: the ids and theme the model is built with, the reason list, the
 * selected reason (null until one is chosen, which makes submit skip sending) and the fragment set
 * in onCreate.
 */
package net.sydalor.android.report;

import android.app.Application;

import java.util.ArrayList;
import java.util.UUID;

import net.sydalor.android.viafour.ReportReason;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.ui5.AppViewModel;

public final class ReportViewModel extends AppViewModel {
    public UUID reportedId;
    public UUID parentId;
    public UUID userId;
    public ThemeState themeBundle;
    public ArrayList reasons;
    public ReportReason selectedReason;
    public ReportDialogFragment fragment;

    public ReportViewModel(Application app) {
        super(app);
    }
}
