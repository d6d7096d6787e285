package com.ap.data;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ap.APApplication;
import com.ap.SettingsManager;
import com.ap.ui.BreakingNewsRelativeLayout;
import com.ap.ui.StoryDetailsActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.Locale;
import com.garrotor.capi.Verve;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mnn.Android.R;

/**
 * This class handles breaking news in an activity
 * it parses and generates the banners with breaking news
 * it tries it's best to be easily detachable from the activity so that it can
 * be used inside any provided Breaking News R.id from the xml layout
 */
public class BreakingNewsHandler implements BreakingNewsAlertListener,
        BreakingNewsStoryListener, BreakingNewsRelativeLayout.ShowListener {

    /**
     * Request URL for the breaking news
     * %s is the app base url
     * <p/>
     * invoke it like this: String.format(BREAKING_NEWS_IDS_URL, baseUrl)
     */
    private static final String BREAKING_NEWS_IDS_URL = "%s/rest/v1/appush/getbreakinglist";
    /**
     * The time in minutes after which breaking news expires
     */
    private static final int BREAKING_NEWS_EXPIRATION_TIME = 60;
    /**
     * task for downloading the Ids of the latest active breaking news
     */
    private BreakingNewsAlertTask breakingNewsIdsTask;

    /**
     * task for downloading the actual breaking news
     */
    private BreakingNewsStoryTask breakingNewsTask;
    /**
     * R.id of breaking news menu icon
     */
    private static final int MENU_ICON = R.id.menu_breaking_news;
    /**
     * options menu, used to hide or show the breaking news action item
     */
    private Menu optionsMenu;
    /**
     * action bar, used to position the breaking news banner
     */
    private ActionBar actionbar;
    /**
     * activity calling it
     */
    private Activity baseActivity;
    /**
     * breaking news is a story or an alert
     */
    private boolean story = false;

    /**
     * Set once a banner has been filled in; checkLastAlert uses it so the menu icon is shown only
     * after a banner existed, and it is cleared when the news expires.
     */
    private boolean viewGenerated = false;

    /**
     * Applies the stored dismissed state at once, so a dismissed banner stays hidden before any
     * request returns.
     */
    public BreakingNewsHandler(Activity activity, ActionBar actionBar) {
        this.baseActivity = activity;
        this.actionbar = actionBar;
        handleVisibility();
    }

    /**
     * request in a new thread a breaking news
     * passes parameters to the <b>breakingNewsIdsTask</b>
     *
     * @see BreakingNewsAlertTask
     */
    public void requestBreakingNews() {
        // Only the en-US locale gets requests; for any other locale no task starts and no listener
        // callback fires.
        if (isCurrentLocaleSupported()) {
            breakingNewsIdsTask = new BreakingNewsAlertTask(this);
            breakingNewsIdsTask.execute(String.format(BREAKING_NEWS_IDS_URL,
                    APApplication.getInstance().getApBaseUrl()));
        }
    }

    /**
     * makes a check if the current locale is supported through the Breaking Alerts
     *
     * @return <b>true</b> or <b>false</b>
     */
    public boolean isCurrentLocaleSupported() {
        APApplication application = APApplication.getInstance(baseActivity);
        Verve api = application.getApi();
        Locale locale = api.getLocale();
        // A null locale counts as unsupported.
        return locale != null && "en-US".equals(locale.getKey());
    }

    /**
     * Cancel all current requests for breaking news
     */
    public void cancel() {
        // Both tasks are cancelled and dropped, so a later request always creates new task
        // instances.
        if (breakingNewsIdsTask != null) {
            breakingNewsIdsTask.cancel(true);
            breakingNewsIdsTask = null;
        }
        if (breakingNewsTask != null) {
            breakingNewsTask.cancel(true);
            breakingNewsTask = null;
        }
    }

    /**
     * get last received breaking news from settings manager
     * if it exists, hide the banner when it is expired or dismissed
     * and update the action button accordingly
     *
     * @see com.ap.SettingsManager#getLastBreakingNews(android.content.Context)
     */
    private void checkLastAlert() {
        BreakingNews breakingNews = SettingsManager.getLastBreakingNews(baseActivity);
        if (breakingNews != null) {
            boolean dissmised = SettingsManager.getLastBreakingNewsDismissed(baseActivity);
            boolean breakingNewsExpired = isBreakingNewsExpired(breakingNews.getDate());
            // Either condition hides the banner, but only expiry clears the dismissed flag and the
            // generated state.
            if (breakingNewsExpired || dissmised) {
                View alertLayout = baseActivity.findViewById(R.id.breaking_id);
                setLayoutVisibility((BreakingNewsRelativeLayout) alertLayout, View.GONE);
            }
            // show action button only if there have been received breaking news previously
            if (breakingNewsExpired) {
                SettingsManager.setLastBreakingNewsDismissed(baseActivity, false);
                viewGenerated = false;
                hideActionButton(MENU_ICON);
            } else {
                // The icon comes back only when the user dismissed a banner that was actually
                // built in this handler.
                if (dissmised && viewGenerated) {
                    showActionButton(MENU_ICON);
                }
            }
        }
    }

    /**
     * called by <b>breakingNewsIdsTask</b> success
     * if is <b>null</b> then just check if breaking news was received and can be displayed
     * <p/>
     * check the type of the brealking news if story /banner tries to get it from the server
     * if alert if just generates the banner bound to it, but without a story
     */
    @Override
    public void breakingNewsAlertReceived(BreakingNews breakingNews) {
        // A null result means the server had no active item, so the stored news alone decides what
        // is shown.
        if (breakingNews == null) {
            checkLastAlert();
        } else {
            BreakingNews lastBreakingNews = SettingsManager.getLastBreakingNews(baseActivity);
            boolean dismised = SettingsManager.getLastBreakingNewsDismissed(baseActivity);
            // Expiry is checked on the incoming news, so news older than 60 minutes is never
            // stored or shown.
            if (isBreakingNewsExpired(breakingNews.getDate())) {
                View alertLayout = baseActivity.findViewById(R.id.breaking_id);
                setLayoutVisibility((BreakingNewsRelativeLayout) alertLayout, View.GONE);
                hideActionButton(MENU_ICON);
                SettingsManager.setLastBreakingNewsDismissed(baseActivity, false);
                viewGenerated = false;
            } else {
                // A different id or timestamp counts as new news: the dismissed flag is reset so
                // it shows again. A stored item with no date also counts as new.
                if (lastBreakingNews == null || !lastBreakingNews.getId().equals(breakingNews.getId()) ||
                        lastBreakingNews.getDate() == null || lastBreakingNews.getDate().getTime() !=
                        breakingNews.getDate().getTime()) {
                    SettingsManager.setLastBreakingNewsDismissed(baseActivity, false);
                    SettingsManager.setLastBreakingNews(baseActivity, breakingNews);
                } else {
                    // The same news of the same type that the user already dismissed stays hidden,
                    // even though the banner is rebuilt below.
                    if (dismised && lastBreakingNews.getType().equals(breakingNews.getType())) {
                        View alertLayout = baseActivity.findViewById(R.id.breaking_id);
                        setLayoutVisibility((BreakingNewsRelativeLayout) alertLayout, View.GONE);
                    }
                }
                // A banner needs its story downloaded first; an alert is built at once. Any other
                // type builds nothing.
                if ("banner".equals(breakingNews.getType())) {
                    String url = baseActivity.getResources().getString(R.string.breaking_news_url,
                            APApplication.getInstance().getApBaseUrl(), breakingNews.getId());
                    breakingNewsTask = new BreakingNewsStoryTask(this);
                    breakingNewsTask.execute(url);
                } else if ("alert".equals(breakingNews.getType())) {
                    showAlertBreakingNewsBanner(breakingNews);
                }
            }
        }
    }

    /**
     * if the breaking news was not found
     */
    @Override
    public void breakingNewsAlertFailed() {
        checkLastAlert();
    }

    /**
     * called when the breaking news story has been downloaded
     *
     * @param storyItem the content item that will be displayed
     */
    @Override
    public void breakingNewsReceived(ContentItem storyItem) {
        showStoryBreakingNewsBanner(storyItem);
    }

    /**
     * called from <b>BreakingNewsStoryTask</b>
     * if downloading or parsing the story failed
     */
    @Override
    public void breakingNewsFailed() {
        // The story failed, so the banner falls back to the stored news state without story
        // behaviour.
        story = false;
        checkLastAlert();
    }

    /**
     * it was either dismissed by clicking on the hide button or via the transition button
     *
     * @return <b>true</b> if the breaking news alert section should not be visible
     */
    public boolean isDissmised() {
        return SettingsManager.getLastBreakingNewsDismissed(baseActivity);
    }

    public boolean isViewGenerated() {
        return viewGenerated;
    }

    /**
     * called from the parent activity when the breaking news button is pressed
     * reset dismiss
     */
    public void onIconClicked() {
        // Clearing the flag first keeps the banner shown on the next resume or refresh.
        SettingsManager.setLastBreakingNewsDismissed(baseActivity, false);
        View alertLayout = baseActivity.findViewById(R.id.breaking_id);
        setLayoutVisibility((BreakingNewsRelativeLayout) alertLayout, View.VISIBLE);
        hideActionButton(MENU_ICON);
    }

    // ** generating it
    private void showAlertBreakingNewsBanner(BreakingNews breakingNews) {
        generateBreakingNewsBanner(breakingNews, null);
    }

    /**
     * after the news story has been created show the breaking news banner
     *
     * @param breakingNewsStory the new story
     */
    private void showStoryBreakingNewsBanner(ContentItem breakingNewsStory) {
        // The story task gives only the content, so the title and type come from the news stored
        // in breakingNewsAlertReceived.
        BreakingNews breakingNews = SettingsManager.getLastBreakingNews(baseActivity);
        if (breakingNews != null) {
            generateBreakingNewsBanner(breakingNews, breakingNewsStory);
        }
    }

    /**
     * generate a breaking new banner by using the received breaking news alert or story
     *
     * @param breakingNewsAlert the received breaking news alert
     * @param breakingNewsStory the story if it exists
     */
    private void generateBreakingNewsBanner(BreakingNews breakingNewsAlert, ContentItem
            breakingNewsStory) {
        // Only a banner with a downloaded story is a story. If the type is neither alert nor
        // banner and a story exists, the previous value of story is kept.
        if ("alert".equals(breakingNewsAlert.getType())) {
            story = false;
        } else if (breakingNewsStory != null) {
            if ("banner".equals(breakingNewsAlert.getType())) {
                story = true;
            }
        } else {
            story = false;
        }

        ImageView image = (ImageView) baseActivity.findViewById(R.id.allert_image);
        if (story) {
            image.setImageResource(R.drawable.breaking_news_alert_story);
        } else {
            image.setImageResource(R.drawable.breaking_news_alert);
        }

        viewGenerated = true;

        String breakingText = breakingNewsAlert.getTitle();

        final BreakingNewsRelativeLayout root = (BreakingNewsRelativeLayout) baseActivity.findViewById(R.id.breaking_id);
        // Capped to the action bar height, so the action bar must already be laid out when this
        // runs.
        root.setMaxHeight(actionbar.getHeight());

        TextView breakingBanner = (TextView) baseActivity.findViewById(R.id.breaking_news_text);
        // make text scroll
        breakingBanner.setSelected(true);
        breakingBanner.setText(breakingText);

        ImageView buttonDismissed = (ImageView) baseActivity.findViewById(R.id.button_dismissed);
        buttonDismissed.setClickable(true);

        // The banner is rebuilt even when dismissed, so the menu icon can bring it back without a
        // new request.
        if (isDissmised()) {
            setLayoutVisibility(root, View.GONE);
            showActionButton(MENU_ICON);
        } else {
            setLayoutVisibility(root, View.VISIBLE);
            hideActionButton(MENU_ICON);
        }
        ((APApplication) baseActivity.getApplication()).getTracker().trackGAShowBreakingNews(breakingText);
        final String title = breakingText;
        buttonDismissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLayoutVisibility(root, View.GONE);
                SettingsManager.setLastBreakingNewsDismissed(baseActivity, true);
                ((APApplication) baseActivity.getApplication()).getTracker().trackGAHideBreakingNews(title);
            }
        });

        // Only story banners open details on tap; for alerts the root click listener is cleared.
        if (breakingNewsStory != null && story) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLayoutVisibility(root, View.GONE);
                    SettingsManager.setLastBreakingNewsDismissed(baseActivity, true);
                    ((APApplication) baseActivity.getApplication()).getTracker().trackGAHideBreakingNews(title);

                    List<LoadedContentItem> items = new ArrayList<LoadedContentItem>();

                    // The story is given the news id as its guid before it is opened in the
                    // details screen.
                    breakingNewsStory.setGuid(breakingNewsAlert.getId());
                    LoadedContentItem item = new LoadedContentItem(0,
                            baseActivity.getResources().getString(R.string.breaking_news), breakingNewsStory);
                    items.add(item);
                    Intent intent = StoryDetailsActivity.createIntent(baseActivity, items, 0,
                            false, true, false);
                    baseActivity.startActivity(intent);
                }
            });
        } else {
            root.setOnClickListener(null);
        }
    }

    /**
     * Set layout visibility and add listener that fires events when layout is shown or hidden
     */
    private void setLayoutVisibility(BreakingNewsRelativeLayout layout, int visibility) {

        // The listener is set again on every call, because the layout may be a new view after the
        // activity is recreated.
        layout.setShowListener(this);

        // show or hide runs only on a real change, so onHide does not fire again for a banner that
        // is already hidden.
        if (layout.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                layout.show();
            } else if (visibility == View.GONE) {
                layout.hide();
            }
        }
    }

    /**
     * handleVisibility should be called from the OnResume from the activity
     * in order to ensure that back press doesnt affect the visibility of the breaking news banner
     */
    public void handleVisibility() {
        boolean dismissed = SettingsManager.getLastBreakingNewsDismissed(baseActivity);
        // if close icon was pressed but the allert view has not been hiden further
        View alertVisibility = baseActivity.findViewById(R.id.breaking_id);
        // Unsupported locales also hide the banner, because no request will ever refresh it.
        if (dismissed || !isCurrentLocaleSupported()) {
            setLayoutVisibility((BreakingNewsRelativeLayout) alertVisibility, View.GONE);
        }
    }

    /**
     * check if breaking news is expiered, via its time
     *
     * @return true if breaking news has expiered
     */
    private boolean isBreakingNewsExpired(Date breakingNewsTimeDate) {
        long breakingNewsTime = breakingNewsTimeDate.getTime();
        // System.currentTimeMillis() return the time in milliseconds
        // convert to get the time in minutes
        long minutes = ((System.currentTimeMillis() - breakingNewsTime) / 1000) / 60;
        // Strictly greater, so news exactly 60 minutes old still counts as live.
        return (int) minutes > BREAKING_NEWS_EXPIRATION_TIME;
    }

    /**
     * hold a reference of the menu from the activity
     * it will be used to hide or show the breaking news action
     *
     * @param optionsMenu reference of the options menu
     */
    public void setOptionsMenu(Menu optionsMenu) {
        this.optionsMenu = optionsMenu;
    }

    /**
     * using the reference of the menu, hides the specified action item
     *
     * @param id R.id of the menu item that should be invisible
     */
    private void hideActionButton(int id) {
        // Before setOptionsMenu is called, menu changes are skipped and only made again on a later
        // state change.
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                MenuItem item = optionsMenu.getItem(i);
                if (item.getItemId() == id) {
                    item.setVisible(false).setEnabled(false);
                }
            }
        }
    }

    /**
     * using the reference of the menu, shows the specified action item
     *
     * @param id R.id of the menu item that should be visible
     */
    private void showActionButton(int id) {
        if (optionsMenu != null) {
            for (int i = 0; i < optionsMenu.size(); i++) {
                MenuItem item = optionsMenu.getItem(i);
                if (item.getItemId() == id) {
                    item.setVisible(true).setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        // Each hide, whether by dismiss, tap or expiry, brings back the menu icon; hide paths that
        // must not show it call hideActionButton afterwards.
        showActionButton(MENU_ICON);
    }
}
