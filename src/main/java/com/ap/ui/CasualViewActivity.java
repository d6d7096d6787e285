/*
 * Shows a stream of articles from the user's front-page blocks, one at a time, under a horizontal
 * bar of block names. onCreate restores the selected block index, article index and slideshow
 * flag, then openCasualView loads the blocks, gives them display names and builds the name bar and
 * the first article. Arrow taps, flings, block-name taps and slideshow broadcasts all lead to
 * selectBlock and transitionToArticle, which share selectedBlockIndex, selectedArticleIndex and
 * currentBlockContent. Manual navigation cancels the pending slideshow transition first, and
 * transitionToArticle schedules the next one while the slideshow is playing.
 */
package com.ap.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.Enums.AppIntent;
import com.ap.model.Block;
import com.ap.model.Content;
import com.ap.service.Slideshows;
import com.ap.service.Toast;
import com.ap.service.block.BlockService;
import com.ap.service.block.content.ContentService;
import com.ap.service.store.UserProfileStore;
import com.ap.widgets.CasualArticleLayout;
import com.ap.widgets.PhotoArticleNavigationGestureListener;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

/**
 * This class is the controller activity for the casual view
 */
public class CasualViewActivity extends HomeActivity {

	/**
	 * Index into blockList and into the children of the block name bar; both are built in the same
	 * order, so index i names the same block in each.
	 */
	private int selectedBlockIndex;
	/**
	 * Index into currentBlockContent; the setter does no range check, so callers keep it in range.
	 */
	private int selectedArticleIndex;
	/**
	 * Replaced as a whole by setCurrentBlockContent each time a block is selected; it starts empty
	 * so reads before any load see an empty list.
	 */
	private List<Content> currentBlockContent = new ArrayList<Content>();

	/**
	 * Registered and unregistered through the registerBroadcastReceivers and
	 * unregisterBroadcastReceivers overrides below.
	 */
	private final BroadcastReceiver slideshowTransitionBroadcastReceiver = new SlideshowTransitionBroadcastReceiver();

	/**
	 * Filled once by initializeBlockNavigation with only the blocks that loaded, so a block's
	 * position here can differ from its id's position in the stored front-page ids.
	 */
	private final List<Block> blockList = new ArrayList<Block>();
	/**
	 * A fresh activity starts with the slideshow playing; a restored one uses the saved flag
	 * instead.
	 */
	private boolean slideshowPlaying = true;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only on re-creation; a new activity keeps the field defaults of block 0, article 0 and
		// playing.
		if (savedInstanceState != null) {
			// restore block, article and slideshow state
			setSelectedBlockIndex(savedInstanceState.getInt(AppIntent.CASUAL_SELECTED_BLOCK_INDEX.toString(), 0));
			setSelectedArticleIndex(savedInstanceState.getInt(
					AppIntent.CASUAL_SELECTED_ARTICLE_INDEX.toString(), 0));
			// A missing key restores as paused, unlike the true field default.
			setSlideshowPlaying(savedInstanceState.getBoolean(AppIntent.SLIDESHOW_PLAYING.toString(), false));
		}

		// no tab should be highlighted for the casual view
		selectTab(-1);

		// no breaking news headlines for the casual view
		updateCategoryHeaderBar(null);
		// Must run after the indices are restored, because article navigation reads them to pick
		// the starting block and article.
		openCasualView();
	}

	@Override
	protected void onStop() {
		// Stops any scheduled transition so no slideshow broadcast advances the view while the
		// activity is stopped.
		Slideshows.cancelSlideshowTransition(this);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		// onRestart follows an onStop that cancelled the timer, so the transition is scheduled
		// again only if the slideshow was playing.
		if (isSlideshowPlaying()) {
			// when restarting, start the timer again to schedule the transition
			Slideshows.scheduleSlideshowTransition(this);
		}
		super.onRestart();
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		// These keys are the same ones onCreate reads back.
		outState.putInt(AppIntent.CASUAL_SELECTED_BLOCK_INDEX.toString(), getSelectedBlockIndex());
		outState.putInt(AppIntent.CASUAL_SELECTED_ARTICLE_INDEX.toString(), getSelectedArticleIndex());
		outState.putBoolean(AppIntent.SLIDESHOW_PLAYING.toString(), isSlideshowPlaying());

		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.casual, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// change the appearing options menu entry based on slideshow state
		if (isSlideshowPlaying()) {
			final MenuItem playMenuItem = menu.findItem(R.id.play);
			if (playMenuItem != null) {
				playMenuItem.setVisible(false);
			}

			final MenuItem pauseMenuItem = menu.findItem(R.id.pause);
			if (pauseMenuItem != null) {
				pauseMenuItem.setVisible(true);
			}
		} else {
			final MenuItem playMenuItem = menu.findItem(R.id.play);
			if (playMenuItem != null) {
				playMenuItem.setVisible(true);
			}

			final MenuItem pauseMenuItem = menu.findItem(R.id.pause);
			if (pauseMenuItem != null) {
				pauseMenuItem.setVisible(false);
			}
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Play and pause are consumed here; any other item goes to the parent activity.
		boolean result = true;
		switch (item.getItemId()) {
			case R.id.play:
				playSlideshow();
				break;

			case R.id.pause:
				pauseSlideshow();
				break;

			default:
				result = super.onOptionsItemSelected(item);
				break;
		}

		return result;
	}

	@Override
	protected void registerBroadcastReceivers() {
		super.registerBroadcastReceivers();
		// register to receive broadcasts when slideshow transitions need to happen
		registerReceiver(slideshowTransitionBroadcastReceiver, new IntentFilter(AppIntent.SLIDESHOW_TRANSITION
				.toString()));
	}

	@Override
	protected void unregisterBroadcastReceivers() {
		super.unregisterBroadcastReceivers();
		unregisterReceiver(slideshowTransitionBroadcastReceiver);
	}

	// Noop.
	@Override
	protected void finishDownloadAction() {}

	// Noop.
	@Override
	protected void finishSourceMediaDownloadAction() {}

	/**
	 * Sets the flag before scheduling, because the receiver only acts on a broadcast while the
	 * flag is true.
	 */
	private void playSlideshow() {
		Toast.showNotification(getString(R.string.slideshow_started), 0);
		setSlideshowPlaying(true);
		Slideshows.scheduleSlideshowTransition(this);
	}

	/**
	 * Clearing the flag also makes the receiver ignore a transition broadcast that still arrives
	 * after the cancel.
	 */
	private void pauseSlideshow() {
		Toast.showNotification(getString(R.string.slideshow_paused), 0);
		setSlideshowPlaying(false);
		Slideshows.cancelSlideshowTransition(this);
	}

	/**
	 * Block navigation has to run before article navigation, because initializeArticleNavigation
	 * reads blockList to find the selected block.
	 */
	private void openCasualView() {
		final LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);

		// cast the scrollbar view into RelativeLayout so we can work with it
		final RelativeLayout subNavigation = (RelativeLayout) findViewById(R.id.category_scroll_bar);
		subNavigation.setVisibility(View.VISIBLE);

		final View casualView = View.inflate(this, R.layout.casual_view, null);

		initializeBlockNavigation(subNavigation);
		initializeArticleNavigation(casualView);

		holderLayout.addView(casualView);
	}

	private void initializeBlockNavigation(final View view) {
		final UserProfileStore userProfileStore = new UserProfileStore(this);

		final String[] frontpageBlockIds = userProfileStore.getFrontpageBlockIds();
		for (int i = 0; i < frontpageBlockIds.length; i++) {
			final String blockId = frontpageBlockIds[i];
			if (blockId != null) {
				// skip any blocks that may come back null
				// if there are issues with a block and it can't be
				// loaded, just omit it from this list
				final Block block = BlockService.loadBlock(this, blockId);
				if (block != null) {
					blockList.add(block);
				}
			}
		}

		// With no loaded blocks the bar stays empty, and initializeArticleNavigation also returns
		// early.
		if (blockList.isEmpty()) {
			return;
		}

		// Names are rewritten before the TextViews are built, since each view takes its text from
		// block.getName().
		generateBlockNames();

		final LinearLayout casualBlockHolder = (LinearLayout) view
				.findViewById(R.id.category_scroll_bar_view_holder);

		for (int i = 0; i < blockList.size(); i++) {
			final Block block = blockList.get(i);
			final TextView blockName = new TextView(this);
			blockName.setTextColor(getResources().getColorStateList(R.drawable.casual_block_color_selector));

			// set text size in sp pixels to stay consistent
			blockName.setTextSize(18);
			blockName.setPadding(10, 0, 10, 0);
			blockName.setText(block.getName());

			blockName.setFocusable(true);
			blockName.setClickable(true);
			// The loop index is copied into a final local so the click listener can capture it.
			final int clickedBlockIndex = i;

			blockName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					Slideshows.cancelSlideshowTransition(CasualViewActivity.this);
					final int previousBlockIndex = getSelectedBlockIndex();
					selectBlock(clickedBlockIndex, false);
					// The direction follows the tapped position: going from block 1 to block 3
					// slides the new article in as a forward move. Scrolling is off because the
					// tapped name is already on screen.
					transitionToArticle(0, clickedBlockIndex > previousBlockIndex);
				}
			});

			// if the current topic needs to be selected, do it now
			if (i == getSelectedBlockIndex()) {
				blockName.setSelected(true);
			}

			casualBlockHolder.addView(blockName);
		}
	}

	private void initializeArticleNavigation(final View view) {
		if (blockList.isEmpty()) {
			return;
		}

		final Block block = blockList.get(getSelectedBlockIndex());
		final UserProfileStore userProfileStore = new UserProfileStore(this);
		final List<Content> contents = ContentService.loadContentForBlock(this, block, 0,
					userProfileStore.getFrontpageItemCount(), true);
		setCurrentBlockContent(contents);
		// Clamps a restored index to the freshly loaded list: index 7 with 5 items becomes 4, and
		// with no items it becomes 0.
		if (getSelectedArticleIndex() >= contents.size()) {
			setSelectedArticleIndex(Math.max(contents.size() - 1, 0));
		}

		final LinearLayout articleHolder = (LinearLayout) view.findViewById(R.id.casual_article_holder);
		// An empty block shows no article, but the gesture pad and arrows are still wired.
		if (!contents.isEmpty()) {
			final Content firstContent = contents.get(getSelectedArticleIndex());

			final CasualArticleLayout firstArticle = new CasualArticleLayout(this, firstContent);

			articleHolder.addView(firstArticle);
		}

		final FrameLayout articleGesturePad = (FrameLayout) view.findViewById(R.id.casual_article_gesture_pad);
		// add a fling listener
		articleGesturePad.setOnTouchListener(new View.OnTouchListener() {
			// Every touch on the pad goes to this detector, whose listener calls next, previous or
			// select below.
			private GestureDetector gestureDetector = new GestureDetector(new MyGestureListener());

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});

		final ImageView previousArrow = (ImageView) view.findViewById(R.id.casual_article_previous_button);
		previousArrow.setOnClickListener(new PreviousArticleOnClickListener());
		// The previous arrow is hidden only at the very start of the stream, block 0 and article
		// 0.
		if (getSelectedBlockIndex() == 0 && getSelectedArticleIndex() == 0) {
			previousArrow.setVisibility(View.GONE);
		}

		final ImageView nextArrow = (ImageView) view.findViewById(R.id.casual_article_next_button);
		nextArrow.setOnClickListener(new NextArticleOnClickListener());

		// Starts the slideshow timer for the first article shown.
		if (isSlideshowPlaying()) {
			Slideshows.scheduleSlideshowTransition(this);
		}
	}

	/**
	 * Renames in place each block that has a loadable parent, so names in the bar stay apart;
	 * blocks without a parent, or whose parent fails to load, keep their names. A lone Headlines,
	 * Most Shared or Most Recent block under a parent named Sports is shown as Sports, or as
	 * Sports-Headlines when another block under Sports still carries one of those names. Children
	 * of Press Releases get a PR- prefix, and any other name already used by an earlier renamed
	 * block, compared case-insensitively, is prefixed with the parent name.
	 */
	private void generateBlockNames() {

		final List<String> currentlyUsedNames = new ArrayList<String>();
		for(int i = 0; i < blockList.size(); i++) {
			final Block block = blockList.get(i);
			final String parentId = block.getParentId();

			if(parentId != null) {
				final Block parentBlock = BlockService.loadBlock(this, parentId);
				if(parentBlock != null) {
					final String parentName = parentBlock.getName();
					final String name = block.getName();
					if(isSpecialSubCategory(name)) {
						String displayName = parentName;

						//if the parent shares any of these special categories, they need to be named differently
						if(parentSharesSpecialSubCategory(parentBlock, block)) {
							displayName += ("-" + name);
						}
						block.setName(displayName);
						currentlyUsedNames.add(displayName);

					} else if("Press Releases".equalsIgnoreCase(parentName)) {
						// press release blocks get a "PR-" prefix
						final String displayName = "PR-" + name;
						block.setName(displayName);
						currentlyUsedNames.add(displayName);
					}else {
						//ensure that there isn't a block that already has this name
						String displayName = name;
						if(conflictExists(name, currentlyUsedNames)) {
							displayName = parentName + "-" + name;
						}

						block.setName(displayName);
						currentlyUsedNames.add(displayName);
					}
				}
			}
		}
	}

	/**
	 * Checks, using the blocks' current names, whether another block in blockList has the same
	 * parent and one of the special sub-category names; earlier blocks may already have been
	 * renamed by generateBlockNames.
	 */
	private boolean parentSharesSpecialSubCategory(final Block parentBlock, final Block block) {
		for(int i = 0; i < blockList.size(); i++) {
			final Block currentBlock = blockList.get(i);
			final Block currentParentBlock = BlockService.loadBlock(this, currentBlock.getParentId());

			if(currentParentBlock != null) {
				if(parentBlock.equals(currentParentBlock)) {
					if(!block.equals(currentBlock)) {
						final String currentName = currentBlock.getName();
						if(isSpecialSubCategory(currentName)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Case-insensitive match against the three sub-category names that are replaced by their
	 * parent's name.
	 */
	private boolean isSpecialSubCategory(final String name) {
		return ("Headlines".equalsIgnoreCase(name) || "Most Shared".equalsIgnoreCase(name) || "Most Recent".equalsIgnoreCase(name));
	}

	/**
	 * Case-insensitive linear search, so news conflicts with an earlier News.
	 */
	private boolean conflictExists(final String name, final List<String> currentlyUsedNames) {
		for(int i = 0; i < currentlyUsedNames.size(); i++) {
			final String currentName = currentlyUsedNames.get(i);
			if(name.equalsIgnoreCase(currentName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Loads up to the front-page item count of articles for the block, starting at offset 0, and
	 * replaces currentBlockContent, but leaves the article index alone; callers follow it with
	 * transitionToArticle.
	 */
	private void selectBlock(final int blockIndex, final boolean scroll) {
		setSelectedBlockIndex(blockIndex);

		final UserProfileStore userProfileStore = new UserProfileStore(this);
		final Block selectedBlock = blockList.get(blockIndex);

		final List<Content> contents = ContentService.loadContentForBlock(this, selectedBlock, 0,
					userProfileStore.getFrontpageItemCount(), true);

		setCurrentBlockContent(contents);

		//highlight the selected block name and remember its position for scrolling
		int scrollValue = 0;
		final LinearLayout casualBlockHolder = (LinearLayout) findViewById(R.id.category_scroll_bar_view_holder);
		for (int i = 0; i < casualBlockHolder.getChildCount(); i++){
			final TextView blockName = (TextView) casualBlockHolder.getChildAt(i);
			if(i == blockIndex) {
				blockName.setSelected(true);
				scrollValue = blockName.getLeft();
			}else {
				blockName.setSelected(false);
			}
		}

		if(scroll) {
			final HorizontalScrollView scroller = (HorizontalScrollView) findViewById(R.id.category_scroll_bar_scrollView);
			scroller.smoothScrollTo(scrollValue, 0);
		}
	}

	/**
	 * Advances within the block, or moves to the first article of the next block. On the last
	 * article of the last block nothing happens and nothing is rescheduled, so a playing slideshow
	 * stops advancing there.
	 */
	private void nextArticle() {
		final int blockIndex = getSelectedBlockIndex();
		final int articleIndex = getSelectedArticleIndex();
		final List<Content> articles = getCurrentBlockContent();
		if (articleIndex < articles.size() - 1) {
			transitionToArticle(articleIndex + 1, true);
		} else {
			// if this is the last block, you're at the end of the content stream
			if (blockIndex < blockList.size() - 1) {
				//we have to advance the block index, since we have reached the end of the current blocks content
				selectBlock(blockIndex + 1, true);
				transitionToArticle(0, true);
			}
		}
	}

	private void previousArticle() {
		final int blockIndex = getSelectedBlockIndex();
		final int articleIndex = getSelectedArticleIndex();
		if (articleIndex > 0) {
			transitionToArticle(articleIndex - 1, false);
		} else {
			// if this is the first block don't do anything
			if (blockIndex > 0) {

				// Moving back into the previous block lands on the last article that was loaded
				// for it.
				selectBlock(blockIndex - 1, true);

				// If the previous block loaded no articles this passes -1, and transitionToArticle
				// then moves back one more block before any article is read.
				final int itemCount = getCurrentBlockContent().size();

				transitionToArticle(itemCount - 1, false);
			}
		}
	}

	/**
	 * Sets the article index, updates both arrows, then either skips past an empty block in the
	 * given direction or swaps the shown article with a slide animation.
	 */
	private void transitionToArticle(final int articleIndex, final boolean nextTransition) {
		setSelectedArticleIndex(articleIndex);

		final ImageView previousArrow = (ImageView) findViewById(R.id.casual_article_previous_button);
		if (getSelectedBlockIndex() == 0 && articleIndex == 0) {
			previousArrow.setVisibility(View.GONE);
		} else {
			previousArrow.setVisibility(View.VISIBLE);
		}

		final UserProfileStore userProfileStore = new UserProfileStore(this);
		final ImageView nextArrow = (ImageView) findViewById(R.id.casual_article_next_button);
		// Hidden on the last block when the index equals the configured item count minus one; with
		// a count of 10 that is index 9.
		if (getSelectedBlockIndex() == blockList.size() - 1 && articleIndex == userProfileStore.getFrontpageItemCount() - 1) {
			nextArrow.setVisibility(View.GONE);
		} else {
			nextArrow.setVisibility(View.VISIBLE);
		}

		final LinearLayout articleHolder = (LinearLayout) findViewById(R.id.casual_article_holder);

		// Taken before the new view is added; addView appends at the end, so the old article stays
		// at index 0.
		final CasualArticleLayout currentlyViewedArticle = (CasualArticleLayout) articleHolder.getChildAt(0);
		// Each recursive step moves one block and stops at either end of blockList, so a run of
		// empty blocks is skipped.
		if (getCurrentBlockContent().isEmpty()) {
			// this means the current block is empty
			// so we advance/recede to the next/previous block based on the nextTransition value
			final int currentBlockIndex = getSelectedBlockIndex();
			if (nextTransition) {
				if (currentBlockIndex < blockList.size() - 1) {
					selectBlock(currentBlockIndex + 1, true);
					transitionToArticle(0, true);
				}
			} else {
				if (currentBlockIndex > 0) {
					selectBlock(currentBlockIndex - 1, true);
					final int itemCount = getCurrentBlockContent().size();
					transitionToArticle(itemCount - 1, false);
				}
			}
		} else {
			final Content content = getCurrentBlockContent().get(articleIndex);
			final CasualArticleLayout articleToView = new CasualArticleLayout(this, content);

			// The slide-in animation plays only when an earlier article is being replaced, not for
			// the first one shown.
			if (articleHolder.getChildCount() > 0) {

				final int animationId;
				if (nextTransition) {
					animationId = R.anim.photo_slide_in_right_to_left;
				} else {
					animationId = R.anim.photo_slide_in_left_to_right;
				}

				final Animation animation = AnimationUtils.loadAnimation(this, animationId);

				articleToView.startAnimation(animation);
			}

			articleHolder.addView(articleToView);

			// After the add, more than one child means an old article is present; it gets its
			// slide-out animation and is removed so the holder keeps a single article.
			if (articleHolder.getChildCount() > 1) {
				final int animationId;
				if (nextTransition) {
					animationId = R.anim.photo_slide_out_right_to_left;
				} else {
					animationId = R.anim.photo_slide_out_left_to_right;
				}

				final Animation animation = AnimationUtils.loadAnimation(this, animationId);

				currentlyViewedArticle.startAnimation(animation);

				articleHolder.removeViewAt(0);
			}

			// Each shown article schedules the next transition; the empty-block branch leaves
			// scheduling to its recursive call.
			if (isSlideshowPlaying()) {
				Slideshows.scheduleSlideshowTransition(this);
			}
		}
	}

	private void setSelectedBlockIndex(final int selectedBlockIndex) {
		this.selectedBlockIndex = selectedBlockIndex;
	}

	private int getSelectedBlockIndex() {
		return selectedBlockIndex;
	}

	private void setSelectedArticleIndex(final int selectedArticleIndex) {
		this.selectedArticleIndex = selectedArticleIndex;
	}

	private int getSelectedArticleIndex() {
		return selectedArticleIndex;
	}

	private void setCurrentBlockContent(final List<Content> currentBlockContent) {
		this.currentBlockContent = currentBlockContent;
	}

	private List<Content> getCurrentBlockContent() {
		return currentBlockContent;
	}

	private void setSlideshowPlaying(final boolean slideshowPlaying) {
		this.slideshowPlaying = slideshowPlaying;
	}

	private boolean isSlideshowPlaying() {
		return slideshowPlaying;
	}

	/**
	 * Cancels the pending transition before moving; the move reschedules it if the slideshow is
	 * playing.
	 */
	private final class PreviousArticleOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View view) {
			Slideshows.cancelSlideshowTransition(CasualViewActivity.this);
			previousArticle();
		}
	}

	/**
	 * Same pattern as the previous-arrow listener, moving forward instead.
	 */
	private final class NextArticleOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View view) {
			Slideshows.cancelSlideshowTransition(CasualViewActivity.this);
			nextArticle();
		}
	}

	/**
	 * The parent gesture listener decides which gestures call next, previous and select; these map
	 * them onto the same navigation as the arrows.
	 */
	private final class MyGestureListener extends PhotoArticleNavigationGestureListener {
		@Override
		public void next() {
			Slideshows.cancelSlideshowTransition(CasualViewActivity.this);
			nextArticle();
		}

		@Override
		public void previous() {
			Slideshows.cancelSlideshowTransition(CasualViewActivity.this);
			previousArticle();
		}

		@Override
		public boolean select() {
			// Passes the ids of every loaded article in the current block plus the selected index,
			// so the article screen starts on the current article.
			final List<Content> content = getCurrentBlockContent();
			final String[] contentIds = new String[content.size()];
			for (int i = 0; i < content.size(); i++) {
				contentIds[i] = content.get(i).getId();
			}

			final Intent intent = new Intent(CasualViewActivity.this, ArticleActivity.class);
			intent.putExtra(AppIntent.ARTICLE_ACTIVITY_CONTENT_IDS.toString(), contentIds);
			intent.putExtra(AppIntent.ARTICLE_ACTIVITY_STARTING_CONTENT_INDEX.toString(),
					getSelectedArticleIndex());

			intent.putExtra(AppIntent.SELECTED_TAB.toString(), tabViewIndex);
			intent.putExtra(AppIntent.CATEGORY_DESCRIPTION.toString(), generateBlockCategoryText(blockList.get(getSelectedBlockIndex())));

			addBreakingContentToIntent(intent);

			addHorizontalScrollPositionToIntent(intent);

			// The flag value is kept as a decimal string in AppIntent and parsed into the int that
			// addFlags takes.
			intent.addFlags(Integer.parseInt(AppIntent.FLAG_ACTIVITY_NO_ANIMATION.toString()));
			startActivityForResult(intent, 0);

			return true;
		}
	}


	/**
	 * Broadcasts are ignored while paused; while playing, each advance goes through
	 * transitionToArticle, which schedules the next broadcast, so the slideshow runs as a chain of
	 * single timers.
	 */
	private final class SlideshowTransitionBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			if (isSlideshowPlaying()) {
				nextArticle();
			}
		}
	}

}
