package si.garratia.inuit.android.share;

/**
 * Receives the choice made in a share dialog of {@link Share}. Missing from the tree; written
 * from its callers.
 */
public interface ShareListener {
    void onShareSelected(String shareName);

    void onShareAttachmentSelected(String name, String packageName, String activityName, String title, String content);

    void onDialogCanceled();
}
