package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvalix.app.core.common.model.firebase.featureflag.FirebaseFeatureFlag;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.uiutil.UiHelper;

/**
 * The top stories page's donation line (case 21, {@link TopStoriesFragment}), taken out of the
 * rows' shared click listener, where the obfuscated build had merged it, so the page does not
 * wait on the feed's other rows.
 */
public final class DonationClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of the shared click listener. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public DonationClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		// Stays empty unless a configured donation URL is found, so the open call can still
		// receive an empty string.
		String result = "";
		Object receiver = this.captured;
		switch (this.caseIndex) {
            case 21: {
                TopStoriesFragment this_ = (TopStoriesFragment) receiver;
                LinkedHashSet linkedHashSet = TopStoriesFragment.seenStoryIds;
                Context requireContext = this_.getContext();

                // A fragment that is not attached has no context; the click is then ignored.
                if (requireContext != null){
                    Intrinsics.checkNotNullParameter(FirebaseFeatureFlag.AndroidDonationUrl, "flag");
                    String key = FirebaseFeatureFlag.AndroidDonationUrl.getKey();
                    Intrinsics.checkNotNullParameter(key, "key");
                    // Remote Config's string lookup: the active remote value wins over the default;
                    // with neither, the URL stays empty.
                    result = FirebaseRemoteConfig.getInstance().getString(key);
                    UiHelper.openUrl(requireContext, result);
                }
				return;
			}
			default:
				return;
		}
	}
}
