package net.sydalor.android.prompt;

/**
 * What the ratings prompt (com.dorvolia.src.view.VFRatingsPromptView) asks of its host when the
 * signed-in user's review actions are tapped: remove it, edit it, or write one.
 */
public interface RatingsPromptInterface {
    void removeReview();

    void editReview();

    void writeReview();
}
