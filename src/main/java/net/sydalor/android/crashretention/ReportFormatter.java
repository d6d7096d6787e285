/*
 * Singleton one-argument function that turns a StoredLogFile into a short summary; for example, id
 * 7 holding 2048 bytes gives "id=7 bytes=2048".
 */
package net.sydalor.android.crashretention;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.diagnostics.StoredLogFile;
import kotlin.jvm.functions.Function1;

public final class ReportFormatter extends Lambda implements Function1 {
    public static final ReportFormatter INSTANCE = new ReportFormatter();

    public ReportFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StoredLogFile report = (StoredLogFile) obj;
        // A null argument fails here, before any field is read.
        Intrinsics.checkNotNullParameter(report, "report");
        return "id=" + report.id + " bytes=" + report.bytes.length;
    }
}
