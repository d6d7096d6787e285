/*
 * Wraps one of five composable calls as a two-argument function that takes a Composer and a
 * changed-flags Integer, so the same call can be run again later with the same arguments. Each
 * constructor fixes caseIndex and spreads its arguments over captureA, captureB, captureC and
 * flag. invoke casts these back to the types that case expects and calls the matching composable
 * with the composer it was given.
 */
package net.sydalor.android.signin;

import androidx.fragment.app.j;

import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError;

import net.sydalor.android.finder.ViewFinderState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.results.ResultChecks;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.news.SectionsHeaderUi;
import net.sydalor.android.news.SubSectionChips;
import androidx.compose.ui.Modifier;
import net.sydalor.android.viewfinder.ViewFinder;

public final class ContentLambda2 implements Function2 {
    /**
     * The role and type of each capture depend on caseIndex: captureA is the registration error in
     * case 0, the chip label in case 2 and the row title in case 4, so a mismatched constructor
     * fails with ClassCastException in invoke.
     */
    public final Object captureA;
    public final Object captureB;
    public final Object captureC;
    /**
     * Set only by the constructors: 0 is the error message, 1 the view finder, 2 the chip, 3 the
     * sections header, and any other value (constructors use 4) the check row.
     */
    public final int caseIndex;
    /**
     * The boolean goes to a different argument position per case: second for cases 0 and 2, first
     * for cases 1 and 3, fourth for case 4.
     */
    public final boolean flag;

    public ContentLambda2(Modifier modifier, boolean flag, RegistrationError registrationError, Function0 function0, int changed) {
        this.caseIndex = 0;
        this.captureC = modifier;
        this.flag = flag;
        this.captureA = registrationError;
        this.captureB = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(1);
                SignInComposablesKt.RegistrationErrorMessage((Modifier) this.captureC, this.flag, (RegistrationError) this.captureA, (Function0) this.captureB, composer, changedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(1);
                // Only in case 1 does captureC hold the activity rather than a Modifier.
                ViewFinder.show(this.flag, (j) this.captureC, (ViewFinderState) this.captureA, (Function1) this.captureB, composer2, changedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags3 = ComposerUtils.updateChangedFlags(1);
                SubSectionChips.Chip((String) this.captureA, this.flag, (Function0) this.captureB, (Modifier) this.captureC, composer3, changedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags4 = ComposerUtils.updateChangedFlags(7);
                // captureB goes before captureA here, matching the case-3 constructor, which
                // stores its first function in captureB and its second in captureA.
                SectionsHeaderUi.SectionsHeader(this.flag, (Function0) this.captureB, (Function0) this.captureA, (Modifier) this.captureC, composer4, changedFlags4);
                return unit;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags5 = ComposerUtils.updateChangedFlags(3073);
                ResultChecks.checkRow((String) this.captureA, (String) this.captureB, (Modifier) this.captureC, this.flag, composer5, changedFlags5);
                return unit;
        }
    }

    /**
     * Chip constructor, case 2.
     */
    public ContentLambda2(String label, boolean flag, Function0 function0, Modifier modifier2, int changed) {
        this.caseIndex = 2;
        this.captureA = label;
        this.flag = flag;
        this.captureB = function0;
        this.captureC = modifier2;
    }

    public ContentLambda2(boolean flag, Function0 function0, Function0 function02, Modifier modifier2, int changed) {
        this.caseIndex = 3;
        this.flag = flag;
        this.captureB = function0;
        this.captureA = function02;
        this.captureC = modifier2;
    }

    /**
     * Check-row constructor; case 4 is reached through the default branch of invoke.
     */
    public ContentLambda2(String title, String value, Modifier modifier2, boolean flag, int changed) {
        this.caseIndex = 4;
        this.captureA = title;
        this.captureB = value;
        this.captureC = modifier2;
        this.flag = flag;
    }

    /**
     * View-finder constructor, case 1.
     */
    public ContentLambda2(boolean flag, j activity, ViewFinderState finderState, Function1 function1, int changed) {
        this.caseIndex = 1;
        this.flag = flag;
        this.captureC = activity;
        this.captureA = finderState;
        this.captureB = function1;
    }
}
