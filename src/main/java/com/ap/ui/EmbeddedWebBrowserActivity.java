/*
 * Shows a web page inside the home screen layout. The URL, tab index and category text arrive as
 * intent extras and are stored in fields. Those fields then drive the tab selection, the category
 * header bar and a JavaScript-enabled WebView appended to the home holder layout. Followed links
 * stay inside that WebView, while the options menu can hand the same URL to an outside app through
 * an ACTION_VIEW intent.
 */
package com.ap.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ap.Enums.AppIntent;
import com.ap.utils.App;

import mnn.Android.R;

/**
 * Embeds a web browser to view a web page within the app.
 */
public class EmbeddedWebBrowserActivity extends HomeActivity
{
    /**
     * Read from the intent extra; it is null when the extra was not supplied.
     */
    private String url;
    /**
     * Tab index from the intent, or -1 when the extra is missing.
     */
    private int selectedTab;
    private String categoryDescription;

    @Override
    protected void initPassedData(final Bundle savedInstanceState)
    {
        super.initPassedData(savedInstanceState);
        final Intent intent = getIntent();
        final String url = intent.getStringExtra(AppIntent.EMBEDDED_WEB_BROWSER_URL.toString());
        setUrl(url);
        selectedTab = intent.getIntExtra(AppIntent.SELECTED_TAB.toString(), -1);
        categoryDescription = intent.getStringExtra(AppIntent.CATEGORY_DESCRIPTION.toString());
    }

    @Override
    protected void showDataOnScreen()
    {
        super.showDataOnScreen();
        selectTab(selectedTab);
        updateCategoryHeaderBar(categoryDescription);

        openBrowserTab();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        // Stored under the same keys the launching intent uses; the tab stored is the inherited
        // tabViewIndex rather than the selectedTab field.
        outState.putString(AppIntent.EMBEDDED_WEB_BROWSER_URL.toString(), getUrl());
        outState.putInt(AppIntent.SELECTED_TAB.toString(), tabViewIndex);
        outState.putString(AppIntent.CATEGORY_DESCRIPTION.toString(), getCategoryDescription());
        super.onSaveInstanceState(outState);
    }

    /**
     * Empty: nothing needs refreshing here when a download completes.
     */
    @Override
    public void finishDownloadAction()
    {
    }

    @Override
    protected void finishSourceMediaDownloadAction()
    {
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.embedded_web_browser, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        final boolean returnValue;
        // Only the browser item is handled here; every other item falls through to the superclass.
        switch (item.getItemId())
        {
            case R.id.browser:
                openBrowser();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    /**
     * This switches user from embedded browser to execute an external browser app of their choice
     */
    private void openBrowser()
    {
        // ACTION_VIEW with the parsed URI lets the system pick any app registered for it;
        // startActivity throws ActivityNotFoundException when no app matches.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl()));
        startActivity(intent);
    }

    /**
     * NOTE that this always adds a new web browser to the holder layout.
     */
    private void openBrowserTab()
    {
        final LinearLayout holderLayout = (LinearLayout) findViewById(R.id.home_holder);
        final View embeddedBrowserHolderView = View.inflate(this, R.layout.embedded_web_browser, null);
        generateBrowser(embeddedBrowserHolderView);
        holderLayout.addView(embeddedBrowserHolderView);
    }

    /***
     * Actually set up the web browser
     * 
     * @param embeddedBrowserHolderView inflated view holding the web view
     */
    private void generateBrowser(final View embeddedBrowserHolderView)
    {
        final WebView browser = (WebView) embeddedBrowserHolderView.findViewById(R.id.embedded_web_browser_webview);
        // Script-driven pages need JavaScript enabled to render and behave as they would in a
        // normal browser.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.setWebViewClient(new EmbeddedWebViewClient());
        App.i(EmbeddedWebBrowserActivity.class, "EmbeddedWebBrowserActivity#generateBrowser - Trying to open URL "
                + getUrl());
        browser.loadUrl(getUrl());
    }

    private void setUrl(final String url)
    {
        this.url = url;
    }

    private String getUrl()
    {
        return url;
    }

    private final class EmbeddedWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url)
        {
            view.loadUrl(url);
            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView instead of letting the system open another app.
            return true;
        }
    }
}
