package com.ap.ui;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.ap.Enums;
import com.ap.service.block.content.ContentUtils;

/**
 * The start screen of the second layer (com.ap.ui.SplashActivity is the first layer's): it runs the
 * init dispatch of AbstractInitActivity (EULA, registration, hierarchy, then the front page).
 * Asked to, it first drops the cached content, as after an edition change.
 */
public class ApSplashActivity extends AbstractInitActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra(Enums.AppIntent.DESTROY_CACHE_ON_RESTART.toString(), false)) {
			ContentUtils.destroyCache(this);
		}
		callInitDispatch(ProgressDialog.show(this, null, null, true));
	}

	/**
	 * A restart of the registered app, not its first start.
	 */
	@Override
	protected boolean isInitialRegistrationFlow() {
		return false;
	}
}
