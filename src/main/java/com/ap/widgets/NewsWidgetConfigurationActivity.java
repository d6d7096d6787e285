/*
 * Lets the user choose a news category, or one of its subcategories, for a home-screen news
 * widget, saves the choice per widget id and asks that widget to refresh. onCreate reads the
 * widget id and shows a loader. When the inherited data retrieval finishes,
 * onVerveRegistrationAndDataRetrieveFinished builds one clickable row per entry from
 * getCategories. Rows flagged as having subcategories also open a dialog whose adapter lists the
 * matching tiles. Both the row click and the dialog click end in selectCategoryAndFinish, which
 * stores four settings keyed by mAppWidgetId, returns RESULT_OK and broadcasts an update to
 * NewsWidget.
 */
package com.ap.widgets;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ap.Enums;
import com.ap.SettingsManager;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileSlot;
import com.ap.ui.CategoriesAddActivity;

import java.util.ArrayList;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;
import si.garratia.inuit.android.log.Logger;

public class NewsWidgetConfigurationActivity extends CategoriesAddActivity {

    static final String TAG = "NewsWidgetConfigurationActivity";

    /**
     * Key for every saved setting and the id handed back to the widget host; it stays
     * INVALID_APPWIDGET_ID when the intent carries no extras.
     */
    private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * Fallback id read from the app's own intent key, used only when the standard widget id extra
     * is absent.
     */
    private int oteherWidgetId;
    /**
     * Both ids stay -1 until a row is clicked; a category-only choice saves -1 as the subcategory
     * id.
     */
    private int categoryDataSourcePropertiesId = -1;
    private int subCategoryDataSourcePropertiesId = -1;
    /**
     * Holds only the subcategory dialog that is currently open, and is null when none is open, so
     * closeDialog can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected boolean shouldInitializePrerollAds() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        application.setAppKilled(false);

        actionBar.setTitle(getResources().getString(
                R.string.news_widget_category_dialog_title));

        // The more-local-news section stays hidden here, and the loader replaces the scroll view
        // until the category rows are built; the end of onVerveRegistrationAndDataRetrieveFinished
        // swaps the two back.
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.moreLocalNewsLayout);
        viewGroup.setVisibility(View.GONE);

        View loader = findViewById(R.id.widget_loader);
        loader.setVisibility(View.VISIBLE);

        View layout = findViewById(R.id.activity_categories_add_scrollView);
        layout.setVisibility(View.GONE);

        // Set the result to CANCELED. This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
        setResult(RESULT_CANCELED);

        // Find the widget id from the intent.
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras both ids keep their defaults, so the choice would be saved under
        // INVALID_APPWIDGET_ID.
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
            oteherWidgetId = extras.getInt(
                    Enums.AppIntent.WIDGET_ID.toString(),
                    AppWidgetManager.INVALID_APPWIDGET_ID);

            // For example, if the host sends no EXTRA_APPWIDGET_ID but the app key carries 7, the
            // id becomes 7; if the host sends 42, that value wins.
            if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID)
                mAppWidgetId = oteherWidgetId;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps an open dialog from outliving its activity window.
        closeDialog();
    }

    // Create selectable views for the available categories
    @Override
    protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {

        // Existing rows are cleared first, so a repeated call rebuilds the list instead of
        // appending duplicates.
        catField.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ArrayList<Pair<TileSlot, Boolean>> tiles = getCategories();

		/*
         * Create views for categories
		 */

        for (Pair<TileSlot, Boolean> pair : tiles) {

            final TileSlot tileSlot = pair.first;
            boolean shouldHaveSubCats = pair.second;

            // Slots without tiles are skipped because everything below reads tiles.get(0).
            if (tileSlot.tiles.size() == 0) {
                continue;
            }

            FrameLayout tileView = (FrameLayout) inflater.inflate(
                    R.layout.categories_add_list_item, null);

            if (shouldHaveSubCats) {

                RelativeLayout subcatButton = (RelativeLayout) tileView.findViewById(R.id.subcat_button);
                subcatButton.setVisibility(View.VISIBLE);

                subcatButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        showSubcatSelectionDialog(tileSlot);
                    }
                });
            }

            ImageView imageView = (ImageView) tileView.findViewById(R.id.imageview);

            // The image comes from the first tile's homeURL; local tiles without one fall back to
            // their source image URL; otherwise no image is loaded.
            if (tileSlot.tiles.get(0).tileProperties.homeURL != null) {
                ImageHelper.onImageView(imageView, tileSlot.tiles.get(0).tileProperties.homeURL).load();
            }
            else if (tileSlot.type == TileSlot.TileType.E_TILE_LOCAL) {
                final String imageUrl = ((TileLocalObject) tileSlot.tiles.get(0)).getSourceImageUrl();
                if (imageUrl != null) {
                    ImageHelper.onImageView(imageView, imageUrl).load();
                }
            }

            final TextView textView = (TextView) tileView
                    .findViewById(R.id.textview);

            // Local tiles are labelled with their source name and others with their caption. Both
            // store the data source id as the view tag, and the click handler reads that tag back.
            if(tileSlot.type == TileSlot.TileType.E_TILE_LOCAL) {
                StringBuffer sourceName = new StringBuffer(((TileLocalObject)tileSlot.tiles
                        .get(0)).getSource().getSourceName());
                textView.setText(sourceName.toString());
                textView.setTag(tileSlot.tiles.get(0).dataSourceProperties.id);
            } else {
                textView.setText(tileSlot.tiles.get(0).caption);
                textView.setTag(tileSlot.tiles.get(0).dataSourceProperties.id);
            }

            tileView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    categoryDataSourcePropertiesId = (Integer) textView.getTag();
                    // An empty subcategory name and -1 id record that only a top-level category
                    // was chosen.
                    selectCategoryAndFinish(textView.getText().toString(), categoryDataSourcePropertiesId, "", -1);
                }
            });

            catField.addView(tileView);
        }

        findViewById(R.id.widget_loader).setVisibility(View.GONE);
        findViewById(R.id.activity_categories_add_scrollView).setVisibility(View.VISIBLE);
    }

    private void selectCategoryAndFinish(String category, int categoryDataSourcePropertiesId, String subCategory, int subCategoryDataSourcePropertiesId) {

        Logger.d(TAG + ":selectCategoryAndFinish: category: " + category);

        // All four values are keyed by mAppWidgetId, so each placed widget keeps its own
        // selection.
        SettingsManager.setNewsWidgetSelectedCategory(NewsWidgetConfigurationActivity.this, mAppWidgetId, category);
        SettingsManager.setNewsWidgetSubCategorySelected(NewsWidgetConfigurationActivity.this, mAppWidgetId, subCategory);
        SettingsManager.setNewsWidgetCategorySelectedId(NewsWidgetConfigurationActivity.this, mAppWidgetId, categoryDataSourcePropertiesId);
        SettingsManager.setNewsWidgetSubCategorySelectedId(NewsWidgetConfigurationActivity.this, mAppWidgetId, subCategoryDataSourcePropertiesId);

        application.getTracker().trackGAWidgetAdded(category);

        // Make sure we pass back the original appWidgetId
        Intent resultValue = new Intent();
        resultValue.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // RESULT_OK with the same id overrides the RESULT_CANCELED set in onCreate, so the host
        // keeps the widget.
        setResult(RESULT_OK, resultValue);
        // close this activity
        finish();

        // force widget update
        Intent intent = new Intent(this, NewsWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // finish() only schedules the close, so the broadcast below still runs. The ids array
        // holds just this widget, so only it refreshes, and the extra flag asks it to show
        // progress.
        int[] ids = {mAppWidgetId};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        intent.putExtra("com.ap.widgets.NewsWidget.SHOW_PROGRESS", true);
        sendBroadcast(intent);
    }

    /**
     * Can be called repeatedly, because the field is cleared after dismissing.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    // no more news for this activity
    @Override
    protected void initMoreLocalNews() {
    }

    @Override
    protected void showSubcatSelectionDialog(final TileSlot tileSlot) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(new ContextThemeWrapper(NewsWidgetConfigurationActivity.this, R.style.AlertDialogCustom));
        builder.setTitle(tileSlot.tiles.get(0).caption);
        builder.setCancelable(true);

        // For each subcategory id of the parent's first tile, all app tiles are scanned for a slot
        // whose first tile has that data source id; the first match wins, and subcategories with
        // no tile are dropped. For example, subcategories 5 and 9 with a tile only for 9 give a
        // one-row dialog.
        ArrayList<TileSlot> tileSlots = application.getTiles();
        final ArrayList<TileSlot> displayObjects = new ArrayList<TileSlot>();
		for (TileObject.TileSubcategory subCat : tileSlot.tiles.get(0).subCategories) {
			// check if subcat has tile
			TileSlot subCatSlot = null;
			for (TileSlot s : tileSlots) {
				if (s.tiles != null && s.tiles.size() > 0 && s.tiles.get(0).dataSourceProperties != null && s.tiles.get(0).dataSourceProperties.id == subCat.subCategoryId) {
					subCatSlot = s;
					break;
				}
			}
			if (subCatSlot != null) {
				displayObjects.add(subCatSlot);
			}
		}
        // The parent's caption and id are passed in, so a row click can save the category
        // alongside the subcategory.
        final NewsWidgetDialogAdapter adapter = new NewsWidgetDialogAdapter(
                NewsWidgetConfigurationActivity.this,
                R.layout.subcategories_add_list_item, R.id.textview,
                displayObjects, tileSlot.tiles.get(0).caption, tileSlot.tiles.get(0).dataSourceProperties.id);

        // No dialog click listener is set, because each row installs its own in getView.
        builder.setAdapter(adapter, null);

        dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Pairs each slot that passes showTile with a flag. The flag is true only for a slot that is
     * not a big story or subcategory, has tiles, and whose first tile has a non-empty
     * subCategories list.
     */
    public ArrayList<Pair<TileSlot, Boolean>> getCategories() {
        ArrayList<Pair<TileSlot, Boolean>> categoryList = new ArrayList<Pair<TileSlot, Boolean>>();
        ArrayList<TileSlot> tiles = application.getTiles();

        for (TileSlot tileSlot : tiles) {

            if (showTile(tileSlot)) {

                boolean shouldHaveSubCats = false;

                if (tileSlot.type != TileSlot.TileType.E_TILE_BIG_STORY) {

                    if (tileSlot.isSubcategory == false) {

                        if (tileSlot.tiles.size() > 0) {

                            if (tileSlot.tiles.get(0).subCategories != null) {

                                if (tileSlot.tiles.get(0).subCategories.size() > 0) {
                                    shouldHaveSubCats = true;
                                }
                            }
                        }
                    }
                }

                categoryList.add(new Pair<TileSlot, Boolean>(tileSlot,
                        shouldHaveSubCats));
            }
        }

        return categoryList;
    }

    /**
     * Admits only E_TILE_NORMAL slots that are not subcategories.
     */
    private boolean showTile(TileSlot slot) {

        if (slot.isSubcategory) return false;

        if (slot.type == TileSlot.TileType.E_TILE_NORMAL) {

            return true;
        } else {

            return false;
        }
    }

    private class NewsWidgetDialogAdapter extends ArrayAdapter<TileSlot> {

        private ArrayList<TileSlot> displayObjects;
        private String currentCategory;
        private int currentCategoryId;

        public NewsWidgetDialogAdapter(Context context, int resource,
                                       int textViewResourceId, ArrayList<TileSlot> objects, String currentCategory, int currentCategoryId) {

            super(context, resource, textViewResourceId, objects);
            // Keeps a reference to the same list given to the superclass, which getView indexes by
            // position.
            this.displayObjects = objects;
            this.currentCategory = currentCategory;
            this.currentCategoryId = currentCategoryId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View v = inflater.inflate(R.layout.subcategories_add_list_item, null);

            final TextView textView = (TextView) v.findViewById(R.id.textview);

            // A slot without tiles gets blank text and no tag.
            if (displayObjects.get(position).tiles != null && displayObjects.get(position).tiles.size() > 0) {
                textView.setText(displayObjects.get(position).tiles.get(0).caption);
                textView.setTag(displayObjects.get(position).tiles.get(0).dataSourceProperties.id);
            }
            else {
                textView.setText("");
            }

            ImageView imageView = (ImageView) v.findViewById(R.id.imageview);

            if (displayObjects.get(position).tiles.get(0).tileProperties.homeURL != null) {
                ImageHelper.onImageView(imageView, displayObjects.get(position).tiles.get(0).tileProperties.homeURL).load();
            }

            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The tag set above is read back as the subcategory id and saved together with
                    // the parent category passed to the constructor.
                    subCategoryDataSourcePropertiesId = (Integer)textView.getTag();
                    selectCategoryAndFinish(currentCategory, currentCategoryId, textView.getText().toString(), subCategoryDataSourcePropertiesId);
                }
            });

            return v;
        }
    }
}
