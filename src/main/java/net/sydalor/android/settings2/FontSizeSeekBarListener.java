/*
 * Routes seek bar events either to one of four text-size sliders on the font size screen or to a
 * video player, depending on the action code. For codes 0 to 3 the target is the font size
 * fragment. A user drag turns the progress into a scale for the headline, excerpt, topic or body,
 * replaces that one field of the fragment's FontSize, and sends the result to the view model. It
 * then mirrors the scale into DisplayScale and redraws the preview. For any other code, a drag
 * moves the player's position. Each branch casts the target, so the code and the target type must
 * agree.
 */
package net.sydalor.android.settings2;

import android.widget.SeekBar;

import com.torvalix.app.ui.topstories.FontSizeFragment;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.event3.ThemeStateHolder;
import net.sydalor.android.display.DisplayScale;
import net.sydalor.android.logging.LogTree;
import com.jwplayer.pub.view.StandInPlayer;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.preferences.FontSize;

public final class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Chooses both the branch and the expected target type: 0 headline, 1 excerpt, 2 topic, 3
     * body, and any other value the player.
     */
    public final int action;
    /**
     * A FontSizeFragment for codes 0 to 3. Otherwise it is a JWPlayer that must also be a
     * StandInPlayer. A mismatch fails with ClassCastException on the first event.
     */
    public final Object target;

    public FontSizeSeekBarListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    private final void handleSeekBar(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float scale;
        FontSize fontSize;
        ThemeStateHolder themeState;
        FontSize updatedFontSize;
        switch (action) {
            case 0:
                FontSizeFragment headlineFragment = (FontSizeFragment) target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Progress set from code arrives with fromUser false and is ignored, so restoring
                // slider positions never writes sizes back.
                if (fromUser) {
                    // Each slider passes its own three numbers with the progress: here 21, 28 and
                    // 40; for excerpt 14, 14 and 24; for topic 12, 12 and 24; for body 14, 16 and
                    // 28.
                    scale = headlineFragment.progressToScale(21.0f, 28.0f, 40.0f, progress);
                    fontSize = headlineFragment.fontSize;
                    if (fontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    // Only the first argument is non-null, and the mask 14 (binary 1110) has only
                    // bit 0 clear. The excerpt, topic and body branches pass their scale in
                    // positions two, three and four with masks 13, 11 and 7. Each of those masks
                    // clears only the bit of the position being replaced.
                    headlineFragment.fontSize = FontSize.copy(fontSize, scale, null, null, null, 14);
                    themeState = headlineFragment.getViewModel();
                    // The field is read back after the assignment, so the view model receives
                    // exactly the instance the fragment now holds.
                    updatedFontSize = headlineFragment.fontSize;
                    if (updatedFontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    themeState.updateFontSize(updatedFontSize, false);
                    DisplayScale.setHeadline(scale);
                    headlineFragment.applyTextSizes();
                    // Every user drag raises the size-changed flag. The reset listener clears it
                    // again after restoring 1.0.
                    DisplayScale.setSizeChanged(true);
                    return;
                }
                return;
            case 1:
                FontSizeFragment excerptFragment = (FontSizeFragment) target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    scale = excerptFragment.progressToScale(14.0f, 14.0f, 24.0f, progress);
                    fontSize = excerptFragment.fontSize;
                    if (fontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    excerptFragment.fontSize = FontSize.copy(fontSize, null, scale, null, null, 13);
                    themeState = excerptFragment.getViewModel();
                    updatedFontSize = excerptFragment.fontSize;
                    if (updatedFontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    themeState.updateFontSize(updatedFontSize, false);
                    DisplayScale.setExcerpt(scale);
                    excerptFragment.applyTextSizes();
                    DisplayScale.setSizeChanged(true);
                    return;
                }
                return;
            case 2:
                FontSizeFragment topicFragment = (FontSizeFragment) target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    scale = topicFragment.progressToScale(12.0f, 12.0f, 24.0f, progress);
                    fontSize = topicFragment.fontSize;
                    if (fontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    topicFragment.fontSize = FontSize.copy(fontSize, null, null, scale, null, 11);
                    themeState = topicFragment.getViewModel();
                    updatedFontSize = topicFragment.fontSize;
                    if (updatedFontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    themeState.updateFontSize(updatedFontSize, false);
                    DisplayScale.setTopic(scale);
                    topicFragment.applyTextSizes();
                    DisplayScale.setSizeChanged(true);
                    return;
                }
                return;
            case 3:
                FontSizeFragment bodyFragment = (FontSizeFragment) target;
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    scale = bodyFragment.progressToScale(14.0f, 16.0f, 28.0f, progress);
                    fontSize = bodyFragment.fontSize;
                    if (fontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    bodyFragment.fontSize = FontSize.copy(fontSize, null, null, null, scale, 7);
                    themeState = bodyFragment.getViewModel();
                    updatedFontSize = bodyFragment.fontSize;
                    if (updatedFontSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fontSize");
                        throw null;
                    }
                    themeState.updateFontSize(updatedFontSize, false);
                    DisplayScale.setBody(scale);
                    bodyFragment.applyTextSizes();
                    DisplayScale.setSizeChanged(true);
                    return;
                }
                return;
            default:
                // The cast to StandInPlayer fails for any other JWPlayer type. Only user drags
                // seek, and they use the raw progress as the position.
                JWPlayer controller = (JWPlayer) target;
                if (fromUser) {
                    StandInPlayer bridge = (StandInPlayer) controller;
                    bridge.seekTo(progress);
                    LogTree.logger.info("Marlow");
                    LogTree.log();
                    bridge.replayAd();
                    return;
                }
                return;
        }
    }

    /**
     * For the size sliders, the start of a touch only checks that the bar is non-null. For the
     * player branch, it logs and calls skipAd on the target.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                LogTree.logger.info("Marlow");
                LogTree.log();
                ((StandInPlayer) (JWPlayer) target).skipAd();
                return;
        }
    }

    /**
     * No branch reacts to the end of a drag. The size codes only check the argument, and the
     * player branch returns at once.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                return;
        }
    }
}
