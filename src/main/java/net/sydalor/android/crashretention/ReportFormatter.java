package net.sydalor.android.crashretention;

import net.sydalor.android.ar0.Intrinsics;
import net.sydalor.android.ar0.Lambda;
import net.sydalor.android.diagnostics.StoredLogFile;
import net.sydalor.android.zq0.Function1;

/**
 * Formats a stored report as "id=<id> bytes=<length>"; a report holding 3 bytes with id 7 gives
 * "id=7 bytes=3".
 */
public final class ReportFormatter extends Lambda implements Function1 {
    public static final ReportFormatter INSTANCE = new ReportFormatter();

    public ReportFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        StoredLogFile report = (StoredLogFile) obj;
        // A null report is rejected here before any field is read.
        Intrinsics.g(report, "report");
        return "id=" + report.id + " bytes=" + report.bytes.length;
    }
}
