package com.ap.ui.swipegallery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.data.AttachmentDownloadListener;
import com.ap.share.ShareHandler;
import com.ap.share.StoryShareHandler;
import com.ap.ui.SwipeSavedPhotoGallery;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.MediaItem;

import mnn.Android.R;

/**
 * Base page of the swipe gallery. It must be attached to a SwipePhotoGallery, and item must be set
 * before the view or menu is used, because several methods read item.first with no null check on
 * item.
 */
public abstract class SwipePhotoGalleryFragment extends Fragment {

    protected SwipePhotoGallery activity;
    private int pos;
    protected Menu menu;
    private boolean optionsMenuPrepared;
    private ShareHandler shareHandler;
    private SwipePhotoGallery.SwipePhotoGalleryType galleryType;

    protected boolean infoVisible = true;

    protected Pair<ContentItem, MediaItem> item;

    protected int position;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing fast here lets the rest of the class use activity as a SwipePhotoGallery without
        // casting again.
        if (!(activity instanceof SwipePhotoGallery)) {
            throw new IllegalStateException(
                    "this fragment can be attached only to SwipePhotoGallery activity");
        }
        this.activity = (SwipePhotoGallery) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A reattached fragment gets a new menu, so it must run initOptionsMenu again.
        optionsMenuPrepared = false;
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the type saved in onSaveInstanceState. valueOf throws if the key is
            // missing, so both methods must keep the same "galleryType" key.
            galleryType = SwipePhotoGallery.SwipePhotoGalleryType.valueOf(savedInstanceState.getString("galleryType"));
        }

        // getActivity() is non-null during onCreate, and the global setting wins over the field's
        // default of true.
        APApplication app = (APApplication) getActivity().getApplication();
        infoVisible = app.isGalleryTextVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // galleryType must be set before the state is saved, or name() throws
        // NullPointerException.
        outState.putString("galleryType", galleryType.name());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any share still running so it does not outlive the fragment.
        if (shareHandler != null) {
            shareHandler.cancel();
        }
    }

    protected void setGalleryType(SwipePhotoGallery.SwipePhotoGalleryType galleryType) {
        this.galleryType = galleryType;
    }

    /**
     * Message handler for this instance.
     *
     * @param msg Id of the message.
     * @param obj Data of the message (may be anything).
     */
    void receiveMessage( String msg, Object obj) {
        // Only "overlay_visibility" is handled. Its obj must be a Boolean, or the cast throws. A
        // null obj throws when it is unboxed.
        if ( msg.equals( "overlay_visibility")) {
            boolean newInfoVisible = (Boolean) obj;
            // The page is redrawn only on a real change, so repeated broadcasts of the same value
            // cost nothing.
            if ( newInfoVisible != infoVisible) {
                infoVisible = newInfoVisible;
                updateVisibilityOnPage();
            }
        }
    }

    /**
     * Toggles visibility
     */
    public void toggleVisibility() {
        boolean toBeVisible = !infoVisible;
        // Only the activity is told here. infoVisible changes when the activity sends
        // "overlay_visibility" back through receiveMessage, so all pages stay in step.
        activity.setOverlayInfoVisibility(toBeVisible);
    }

    /**
     * Updates visibility on page
     */
    protected abstract void updateVisibilityOnPage();

    /**
     * Sets item
     *
     * @param item Item
     */
    protected void setItem(Pair<ContentItem, MediaItem> item) {
        this.item = item;
    }

    /**
     * Sets the page to be primary
     */
    public void onPrimaryItem() {
        // CHILDREN CAN OVERRIDE -- DO NOT ADD ABSTRACT
    }

    /**
     * This is invoked when a certain page is taken off the ViewPager.
     */
    public void onPageOffscreen() {
        // The next page shown becomes primary and initializes the menu again for its own item.
        optionsMenuPrepared = false;
    }

    /**
     * Sets position
     *
     * @param pos Position
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Gets position
     *
     * @return Position
     */
    public int getPos() {
        return this.pos;
    }

    /**
     * Prepares the options menu; it is initialized only once until the page goes offscreen.
     *
     * @param menu       Menu to prepare
     */
    public final void onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        // initOptionsMenu runs at most once per time on screen, while the menu reference is
        // updated on every call.
        if (!optionsMenuPrepared) {
            initOptionsMenu(menu);
            optionsMenuPrepared = true;
        }
    }

    /**
     * Refreshes menu
     */
    protected void refreshMenu() {
        if (menu != null) {
            // Does nothing until onPrepareOptionsMenu has stored a menu.
            changeStarIcon(menu, isSavedStory());
        }
    }

    /**
     * On page scrolled
     *
     * @param positionOffset Position offset
     */
    public void onPageScrolled(float positionOffset) {
        // DO NOTHING -- CHILDREN CAN OVERRIDE
    }

    /**
     * On preroll ad finished
     */
    public void onPrerollAdFinished() {
        // DO NOTHING -- CHILDREN CAN OVERRIDE
    }

    /**
     * Initializes option menu
     *
     * @param menu Menu
     */
    protected void initOptionsMenu(Menu menu) {
        changeStarIcon(menu, isSavedStory());
    }

    /**
     * Change star icon of menu
     *
     * @param menu  Menu
     * @param saved <b>True</b> if item is saved, <b>false</b> otherwise
     */
    protected void changeStarIcon(Menu menu, boolean saved) {
        // Skips menus with fewer than two items, where the star item may not be there yet.
        if (menu != null && menu.size() >= 2) {
            MenuItem item = menu.findItem(R.id.menu_story_details_star);

            // Sharing is left visible only for STORY and BREAKING_NEWS_STORY. The share item is
            // never made visible again here.
            if(galleryType != SwipePhotoGallery.SwipePhotoGalleryType.STORY
                    && galleryType != SwipePhotoGallery.SwipePhotoGalleryType.BREAKING_NEWS_STORY) {
                MenuItem itemShare = menu.findItem(R.id.menu_story_details_share);
                if(itemShare != null) {
                    itemShare.setVisible(false);
                }
            }

            item.setIcon(R.drawable.action_bookmarked_small);
            if (saved) {
                item.setIcon(R.drawable.action_bookmarked_small);
                item.setTitle(R.string.delete);
            } else {
                item.setIcon(R.drawable.action_unbookmarked_small);
                item.setTitle(R.string.save);
            }
            item.setVisible(true);
        }
    }

    /**
     * Checks whether story is saved
     *
     * @return <b>TRUE</b> if story is saved, otherwise <b>FALSE</b>.
     */
    private boolean isSavedStory() {
        boolean saved = false;
        // Throws if item was never set. A null ContentItem counts as not saved.
        ContentItem item = this.item.first;
        if (item != null) {
            saved = item.isSaved();
        }
        return saved;
    }

    /**
     * Gets called on menu item selected
     *
     * @param menuItem Selected menu item
     * @return TRUE if the menu item was handled.
     */
    public boolean onMenuItemSelected( MenuItem menuItem) {
        boolean consumed = true;
        switch ( menuItem.getItemId()) {
            case R.id.menu_story_details_share:
                menuShareClick();
                break;
            case R.id.menu_story_details_star:
                menuStarClick();
                break;
            default:
                consumed = false;
                break;
        }
        return consumed;
    }

    /**
     * Share click
     */
    private void menuShareClick() {
        // Ignores a tap while a share is still running. Otherwise a new handler would replace the
        // running one.
        if (shareHandler == null || !shareHandler.isShareInProgress()) {
            AttachmentDownloadListener listener = new AttachmentDownloadListener() {
                @Override
                public void attachmentReceived() {
                    // do nothing
                }

                @Override
                public void attachmentFailed() {
                    // do nothing
                }

                @Override
                public void startGettingAttachment() {
                    // do nothing
                }
            };
            if (galleryType == SwipePhotoGallery.SwipePhotoGalleryType.STORY) {
                // The last argument tells breaking-news stories apart from plain stories. Other
                // gallery types use the subclass handler.
                shareHandler = new StoryShareHandler(activity, listener, item, false);
            } else if (galleryType == SwipePhotoGallery.SwipePhotoGalleryType.BREAKING_NEWS_STORY) {
                shareHandler = new StoryShareHandler(activity, listener, item, true);
            } else {
                shareHandler = createShareHandler(activity, listener, item);
            }
            shareHandler.show();
        }
    }

    protected abstract ShareHandler createShareHandler(SwipePhotoGallery activity,  AttachmentDownloadListener listener, Pair<ContentItem, MediaItem> item);

    /**
     * Star (save/unsave) click
     */
    private void menuStarClick() {
        ContentItem item = this.item.first;
        if (item != null) {
            // The handlers check the state again and return false if it is already in the wanted
            // state.
            if (item.isSaved()) {
                onRemoveItem(position);
            } else {
                onSaveItem(position);
            }
            // Reads isSaved after the change, so the icon matches the new state.
            changeStarIcon(menu, item.isSaved());
        }
    }

    /**
     * Save item
     *
     * @param position Position
     * @return True if OK
     */
    protected boolean onSaveItem(int position) {
        boolean ok = true;
        APApplication app = (APApplication) getActivity().getApplication();

        ContentItem item = this.item.first;
        if (item == null || item.isSaved()) {
            ok = false;
        } else {
            // The API is called first, then the local flag and the changed-content marker are set,
            // so the home list reloads.
            app.getApi().save(item, false);
            item.setSaved(true);
            app.setSavedContentChanged(true);
            Toast.makeText(activity, getString(R.string.saved_item_to_home),
                    Toast.LENGTH_SHORT).show();

            app.getTracker().trackGASaveStory(item.getTitle());
            // Result 1111 marks a save to the calling activity. 666 marks a removal.
            getActivity().setResult(SwipePhotoGallery.SAVE_CODE);
        }
        return ok;
    }

    /**
     * Remove item
     *
     * @param position Position
     * @return True if OK
     */
    protected boolean onRemoveItem(int position) {
        boolean ok = true;
        APApplication app = (APApplication) getActivity().getApplication();
        ContentItem item = this.item.first;
        if (item == null || !item.isSaved()) {
            ok = false;
        } else {
            // Same steps as onSaveItem, but without a toast.
            app.getApi().unsave(item, false);
            item.setSaved(false);
            app.setSavedContentChanged(true);

            app.getTracker().trackGAUnsaveStory(item.getTitle());

            getActivity().setResult(SwipeSavedPhotoGallery.DELETE_CODE);
        }
        return ok;
    }
}
