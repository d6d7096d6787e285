/*
 * Fixes a build mode once at class load and answers several environment lookups from it. Each
 * lookup maps currentMode through ModeSwitchMap to case 1, 2 or 3 and returns a constant string
 * for that case. A mode missing from the map gives 0 and makes the lookup throw
 * NoWhenBranchMatchedException. Because Mode enum names are unique and the search below looks for
 * PROD, with Mode.PROD as the fallback, currentMode is always Mode.PROD, so every lookup takes
 * case 3.
 */
package net.sydalor.android.environment;

import com.torvalix.app.core.common.variant.Mode;

import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppEnvironment {
    public static final Mode currentMode;

    // Picks the mode named "PROD", falling back to Mode.PROD.
    static {
        Object candidate;
        // getClass only makes a null companion throw; the entries are then scanned in declaration
        // order and the first match ends the loop.
        Mode.Companion.getClass();
        Iterator it = Mode.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                candidate = null;
                break;
            }
            candidate = it.next();
            if (Intrinsics.areEqual(((Mode) candidate).name(), "PROD")) {
                break;
            }
        }
        Mode mode = (Mode) candidate;
        if (mode != null) {
            currentMode = mode;
        } else {
            currentMode = Mode.PROD;
        }
    }

    public static String encodedValue() {
        // The lookup goes through ModeSwitchMap rather than the raw ordinal, so reordering the
        // Mode constants does not change the branch: QA gives 1, UAT gives 2 and PROD gives 3.
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        // Cases 1 and 3 return the same string and case 2 a different one; any other case number
        // throws.
        if (i != 1) {
            if (i == 2) {
                return "YzA5MWM1NTI1ZWE5ODg1NjIxOGRiNzI5NDlkZTE2NTE=";
            }
            if (i == 3) {
                return "ZGVidWc6ZWU5MjRkYjE3YjQyZTFkNmFlNmI2MTY4ODEzOTk3Mjc=";
            }
            throw new NoWhenBranchMatchedException();
        }
        return "ZGVidWc6ZWU5MjRkYjE3YjQyZTFkNmFlNmI2MTY4ODEzOTk3Mjc=";
    }

    public static String webUrl() {
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        if (i == 1) {
            return "https://qa.portal.example";
        }
        if (i == 2) {
            return "https://uat.portal.example";
        }
        if (i == 3) {
            return "https://portal.example";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static String apiUrl() {
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        // QA and UAT share one API address here, unlike webUrl, where each mode has its own.
        if (i == 1 || i == 2) {
            return "https://uat-api.portal.example";
        }
        if (i == 3) {
            return "https://prod-api.portal.example";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static String graphqlUrl() {
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        if (i == 1) {
            return "https://origin.qa.portal.example/graphql/delivery/site/v1";
        }
        if (i == 2) {
            return "https://uat.portal.example/graphql/delivery/site/v1";
        }
        if (i == 3) {
            return "https://portal.example/graphql/delivery/site/v1";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Differs from webUrl only in case 3, which returns the www host.
     */
    public static String wwwUrl() {
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        if (i == 1) {
            return "https://qa.portal.example";
        }
        if (i == 2) {
            return "https://uat.portal.example";
        }
        if (i == 3) {
            return "https://www.portal.example";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static String publicUrl() {
        int i = ModeSwitchMap.$SwitchMap$com$torvalix$app$core$common$variant$Mode[currentMode.ordinal()];
        // QA and UAT both resolve to the UAT address.
        if (i == 1 || i == 2) {
            return "https://uat.portal.example";
        }
        if (i == 3) {
            return "https://portal.example";
        }
        throw new NoWhenBranchMatchedException();
    }
}
