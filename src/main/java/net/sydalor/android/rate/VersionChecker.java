/*
 * Compares a requested version string with the installed app's version name and reports whether
 * the requested one is greater. A static field holds the current dialog so a dismiss listener can
 * close it.
 */
package net.sydalor.android.rate;

import android.content.Context;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import net.sydalor.android.text.StringUtils;
import kotlin.LazyKt;

public final class VersionChecker {
    /**
     * Shared with DismissClickListener, which dismisses it only when it is non-null.
     */
    public static AlertDialog dialog;

    /**
     * Returns true only when appVersion compares greater than the installed version; a failed
     * lookup or a version name without digits yields false.
     */
    public static final boolean isAppVersionNewerThan(Context context, String appVersion) {
        String installedVersion = null;
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName != null) {
                // Take the leading numeric part (up to three components) of the installed version name
                Pattern pattern = Pattern.compile("(\\d+[.]?\\d*[.]?\\d*)");
                Matcher matcher = pattern.matcher(versionName);
                // Group 0 of the first match is the whole match, so "2.10.3-beta" gives "2.10.3"
                // and "v7" gives "7".
                MatchResult match = new Regex(pattern.pattern()).find(versionName, 0);
                MatchGroupCollection groups;
                if (match != null) {
                    groups = match.getGroups();
                } else {
                    groups = null;
                }
                if (groups != null) {
                    MatchGroup group = groups.get(0);
                    if (group != null) {
                        installedVersion = group.getValue();
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, leaving installedVersion null so the method
            // returns false.
            LogTree.logError(new Object[0]);
        }
        boolean newer = false;
        if (installedVersion != null) {
            LogTree.logDebug(new Object[0]);
            List requested = StringUtils.split(appVersion, new String[]{"."}, 0, 6);
            List installed = StringUtils.split(installedVersion, new String[]{"."}, 0, 6);
            int max = Math.max(requested.size(), installed.size());
            int comparison = 0;
            // Missing or non-numeric parts count as 0
            for (int i = 0; i < max && comparison == 0; i++) {
                String requestedPart = (String) CollectionsKt.getOrNull(requested, i);
                Integer requestedNumber;
                int requestedValue;
                if (requestedPart != null && (requestedNumber = StringsKt.toIntOrNull(requestedPart)) != null) {
                    requestedValue = requestedNumber;
                } else {
                    requestedValue = 0;
                }
                String installedPart = (String) CollectionsKt.getOrNull(installed, i);
                Integer installedNumber;
                int installedValue;
                if (installedPart != null && (installedNumber = StringsKt.toIntOrNull(installedPart)) != null) {
                    installedValue = installedNumber;
                } else {
                    installedValue = 0;
                }
                // Stops at the first unequal part: requested "1.2.10" against installed "1.2.9"
                // ties on 1 and 2, then 10 beats 9 and gives 1.
                comparison = Intrinsics.compare(requestedValue, installedValue);
            }
            // When every padded part ties, a requested version with more parts still counts as
            // greater, so "1.2.0" against "1.2" returns true.
            if (comparison == 0 && requested.size() > installed.size()) {
                comparison = 1;
            }
            newer = comparison > 0;
        }
        LogTree.logDebug(new Object[0]);
        return newer;
    }
}
