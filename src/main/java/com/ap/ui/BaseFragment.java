/*
 * Registers result listeners and starts result-producing activities by passing each call up the
 * chain of parent fragments, so the listener list on the outermost fragment collects them and the
 * outermost fragment issues the request.
 */
package com.ap.ui;

import android.content.Intent;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Base Fragment class used for providing OnActivityResult in fragment instead
 * of activity. It always pass fragment to parent activity or supported
 * fragment.
 */
public class BaseFragment extends SherlockFragment {
	
	private List<OnActivityResultListener> onActivityResultListeners = new ArrayList<OnActivityResultListener>();
	
	public void addOnActivityResultListener(OnActivityResultListener listener) {
		SherlockFragment parent = (SherlockFragment)this.getParentFragment();
		if (parent!=null) {
			if (parent instanceof BaseFragment) {
				((BaseFragment)parent).addOnActivityResultListener(listener);	
			} else{
				// Nesting requires every parent to be a BaseFragment; any other parent type stops
				// registration with IllegalStateException.
				throw new IllegalStateException("no");
			}
				
		} else {
			onActivityResultListeners.add(listener);
		}
	}

	public void removeOnActivityResultListener(OnActivityResultListener listener) {
		SherlockFragment parent = (SherlockFragment)this.getParentFragment();
		if (parent!=null) {			
			((BaseFragment)parent).removeOnActivityResultListener(listener);
		} else {
			// Only the root keeps listeners; List.remove drops the first equal entry and ignores
			// one never added.
			onActivityResultListeners.remove(listener);
		}
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		SherlockFragment parent = (SherlockFragment)this.getParentFragment();
		if (parent!=null) {			
			// A BaseFragment parent repeats this check, so the request climbs to the root
			// fragment.
			parent.startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
				
		
	}
}
