/*
 * Turns gallery items into pager fragments and keeps track of the fragment on screen. getItem
 * reuses a live fragment for a position through a weak reference, or asks the item to create one;
 * destroyItem drops that entry. setPrimaryItem records the fragment on screen, refreshes the menu
 * through it, and tells every other attached fragment that it is offscreen. Menu preparation, menu
 * clicks and scroll progress go only to that on-screen fragment.
 */
package com.ap.ui.swipegallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SwipePhotoGalleryAdapter extends FragmentStatePagerAdapter
{
	public static interface SwipePhotoGalleryAdapterItem {
		public SwipePhotoGalleryFragment create(int pos);
		void onConfigChange();
	}

	private List<SwipePhotoGalleryAdapterItem> items = new ArrayList<SwipePhotoGalleryAdapterItem>();
	private SparseArray<WeakReference<SwipePhotoGalleryFragment>> activeFragments = new SparseArray<WeakReference<SwipePhotoGalleryFragment>>();

	private WeakReference<SwipePhotoGalleryFragment> currentPrimaryFragment = new WeakReference<SwipePhotoGalleryFragment>(null);
	private SwipePhotoGallery activity;
	private int currentPos = -1;
	private Menu menu;

	public SwipePhotoGalleryAdapter(FragmentManager fm, SwipePhotoGallery activity) {
		super(fm);
		this.activity = activity;
	}
	
	public void add(SwipePhotoGalleryAdapterItem item) {
		this.items.add(item);
		
	}

	public SwipePhotoGalleryAdapterItem get(int pos) {
		return this.items.get(pos);
	}

	@Override
	public Fragment getItem(int pos) {
		SwipePhotoGalleryFragment ret;
		// Weak references do not keep fragments alive. A cleared reference falls through to
		// creating a new fragment, which then replaces the stale entry.
		WeakReference<SwipePhotoGalleryFragment> weakR = activeFragments.get(pos);
		if(weakR!=null)
		{
			ret = weakR.get();
		}
		else
		{
			ret=null;
		}
		if (ret == null)
		{
			ret = items.get(pos).create(pos);
			ret.setPos(pos);
			activeFragments.put(pos, new WeakReference<SwipePhotoGalleryFragment>(ret));
		}
		return ret;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		activeFragments.remove(position);
		super.destroyItem(container, position, object);
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		this.currentPos = position;
		if (object !=  null && object instanceof SwipePhotoGalleryFragment)
		{
			final SwipePhotoGalleryFragment primaryFragment = (SwipePhotoGalleryFragment) object;
			primaryFragment.onPrimaryItem();
			currentPrimaryFragment = new WeakReference<SwipePhotoGalleryFragment>(primaryFragment);
			updateMenu();
			activity.callToFragments(new SwipePhotoGallery.CallToFragment() {
				
				@Override
				public void call(SwipePhotoGalleryFragment f) {
					if (f.getPos() != primaryFragment.getPos())
					{
						f.onPageOffscreen();
					}
					
				}
			});
		}
	}

	public void onPrepareOptionsMenu(Menu menu) {
		// The menu is kept so that later changes of the on-screen page can update it directly.
		this.menu = menu;
		updateMenu();
		
	}

	private void updateMenu() {
		if (menu != null)
		{
			SwipePhotoGalleryFragment f = currentPrimaryFragment.get();
			if (f !=  null)
			{
				f.onPrepareOptionsMenu(menu);
			}
		}
	}

	public boolean onMenuItemSelected(MenuItem item) {
		boolean ret = false;
		
		SwipePhotoGalleryFragment f = currentPrimaryFragment.get();
		if (f != null)
		{
			ret = f.onMenuItemSelected(item);
		}
		return ret;
	}

	/**
	 * The pager reports the left page of the pair being dragged. Moving toward the next page gives
	 * position equal to currentPos with an offset rising from 0. Moving back gives position
	 * currentPos minus 1 with an offset falling from 1, so 1 - offset rises from 0. For example,
	 * currentPos 3, position 2 and offset 0.75 pass 0.25.
	 */
	public void onPageScrolled(int position, float positionOffset) {
		SwipePhotoGalleryFragment f = currentPrimaryFragment.get();
		if (f != null)
		{
			if (position ==  currentPos)
			{
				f.onPageScrolled(positionOffset);
			}
			else
			{
				if (position  < currentPos)
				{
					f.onPageScrolled(1.0f - positionOffset);
				}
				
			}
		}
		
	}

	public void onOrientationChanged() {
		
	}

}
