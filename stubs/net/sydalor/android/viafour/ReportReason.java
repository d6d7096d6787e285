// Stand-in for the unserved comments SDK: one reason a user can give when reporting a comment
// (its id as the comments service knows it, and the title and description shown).
package net.sydalor.android.viafour;

public final class ReportReason {
    public final String reasonId;
    public final String title;
    public final String description;

    public ReportReason(String reasonId, String title, String description) {
        this.reasonId = reasonId;
        this.title = title;
        this.description = description;
    }
}
