package net.sydalor.android.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ContextThemeWrapper;
import android.view.View;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;

import io.paperdb.Paper;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.promote.FeaturePromoteManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap on a toolbar icon ends the promotion of its target, as a tap on a promoted tab does: the
 * target's token is stored as dismissed, so the manager promotes nothing after it; a tap on an
 * icon that is not promoted leaves the promotion as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeaturePromoteHelperTest {

    @Test
    public void tapOnThePromotedIconDismissesItsPromotion() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        Function0<String> promotedToken = () -> " Nav_Share ";
        FeaturePromoteManager manager = new FeaturePromoteManager(promotedToken);
        // The icons live in the app's (Material) theme, which the badge needs.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), mnn.Android.R.style.AppTheme);
        View shareIcon = new View(themed);
        View bookmarkIcon = new View(themed);
        assertEquals(FeaturePromoteTarget.NavShare, manager.findTarget());

        FeaturePromoteHelper.showPromo(manager, FeaturePromoteTarget.NavBookmark, bookmarkIcon);
        assertEquals(FeaturePromoteTarget.NavShare, manager.findTarget());

        FeaturePromoteHelper.showBadge(shareIcon, manager.isCurrentTarget(FeaturePromoteTarget.NavShare));
        FeaturePromoteHelper.showPromo(manager, FeaturePromoteTarget.NavShare, shareIcon);
        assertEquals("nav_share", Paper.book().read("feature_promote_dismissed_token"));
        assertNull(manager.findTarget());
    }
}
