package net.sydalor.android.settings2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torvalix.app.ui.topstories.PreferencesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uikit.ActivityRestarter;

/**
 * The OK button of the settings screen's "restart required" dialog: the dialog closes and the app
 * restarts, so the saved consent choices take effect. (The obfuscated build had merged this class
 * into callbacks5.MultiCallback as its kind 11.)
 */
public final class RestartDialogCallback implements Function1<MaterialDialog, Unit> {

    public final MaterialDialog dialog;
    public final PreferencesFragment fragment;

    public RestartDialogCallback(MaterialDialog dialog, PreferencesFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        Intrinsics.checkNotNullParameter(it, "it");
        dialog.dismiss();
        ActivityRestarter.restart(fragment.requireActivity());
        return Unit.INSTANCE;
    }
}
