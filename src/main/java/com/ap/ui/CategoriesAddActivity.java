/*
 * Shows a screen of tiles the user can add to the news list, plus an optional panel linking to
 * local news settings. Once BaseActivity reports that registration and data retrieval are
 * finished, onVerveRegistrationAndDataRetrieveFinished fills catField with one row per slot from
 * getSubcategories. Tapping a row marks that slot displayed and user-added, syncs the tiles
 * through application and closes the screen. Rows whose slot has subcategories also get a button
 * that opens a dialog listing the subcategory slots not yet displayed, and picking one there does
 * the same marking before dismissing the dialog and finishing. The local news panel is inflated in
 * a tablet-landscape or default variant and is rebuilt when a tablet rotates.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileSlot;

import java.util.ArrayList;

import mnn.Android.R;

import si.garratia.inuit.android.io.ImageHelper;

public class CategoriesAddActivity  extends BaseActivity {
	
    protected APActionBar actionBar;
	protected LinearLayout catField;
    /**
     * Holds the single inflated local news panel; its child is swapped on tablet rotation, so
     * lookups inside it must be redone after each swap.
     */
    protected ViewGroup moreLocalNewsContainer;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar = new APActionBar(this, getSupportActionBar(), true);
        actionBar.setTitle(getResources().getString(R.string.categories_add));

        setContentView(R.layout.activity_categories_add);
        
     // More local news
        moreLocalNewsContainer = (ViewGroup) findViewById(R.id.settingsMoreLNews);           
        LayoutInflater inflater;
        inflater = LayoutInflater.from(this);              
        // Tablets in landscape get the landscape variant; phones in either orientation and tablets
        // in portrait get the default one.
        if (isTablet() && !isPortrait()) {
		    moreLocalNewsContainer.addView(inflater.inflate(R.layout.settings_more_local_news_landscape, null));
        } else {     
        	moreLocalNewsContainer.addView(inflater.inflate(R.layout.settings_more_local_news, null));
        }
        
        // Tiles
		catField = (LinearLayout) findViewById(R.id.cat_field);
		
        // Local news
		initMoreLocalNews();  
    }

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		super.onConfigurationChanged(_newConfig);
		
		// Only tablets rebuild the panel; on phones the default layout from onCreate is kept,
		// which matches onCreate never choosing the landscape variant there.
		if(isTablet()) {
			if (moreLocalNewsContainer != null) {
				LayoutInflater inflater = LayoutInflater.from(this);
				if(isPortrait()) {
					// The old panel is removed first so the container never holds two panels at
					// once.
					moreLocalNewsContainer.removeAllViews(); 
					moreLocalNewsContainer.addView(inflater.inflate(R.layout.settings_more_local_news, null));
			    } else {
					moreLocalNewsContainer.removeAllViews(); 
			    	moreLocalNewsContainer.addView(inflater.inflate(R.layout.settings_more_local_news_landscape, null));
			    }
				
				// The earlier click listener belonged to the removed view, so it is attached again
				// to the new one, and visibility is re-evaluated.
				initMoreLocalNews();    
		    }
		}
        	
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home button closes this screen without adding anything.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Rebuilds the row list from scratch each time data arrives; clearing catField first keeps
     * repeated calls from duplicating rows.
     */
    @Override
    protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {

		catField.removeAllViews();
		
		LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );                 
        
        // Each pair holds a slot and whether it has subcategories; the list comes from the
        // inherited getSubcategories.
        ArrayList<Pair<TileSlot, Boolean>> tiles = getSubcategories();

		for (Pair<TileSlot, Boolean> pair : tiles) {
			// Final so the click listeners below can capture it; every slot here must hold at
			// least one tile, since tiles.get(0) is read without a size check.
			final TileSlot tileSlot = pair.first;
            boolean hasSubcategories = pair.second;

			FrameLayout itemLayout = (FrameLayout)inflater.inflate(R.layout.categories_add_list_item, null);

            if(hasSubcategories) {
                RelativeLayout subcatButton;
                subcatButton = (RelativeLayout)itemLayout.findViewById(R.id.subcat_button);
                subcatButton.setVisibility(View.VISIBLE);
                subcatButton.setOnClickListener(new View.OnClickListener(){
                    @Override public void onClick(View arg0) {
                        showSubcatSelectionDialog(tileSlot);
                    }
                });
            }

			ImageView imageView = (ImageView)itemLayout.findViewById(R.id.imageview);
			
		    // A home URL on the first tile wins; only local tiles without one fall back to their
		    // source image, and other tiles without a URL get no image load.
		    if (tileSlot.tiles.get(0).tileProperties.homeURL != null) {
              ImageHelper.onImageView(imageView, tileSlot.tiles.get(0).tileProperties.homeURL).load();
		    } else if ( tileSlot.type == TileSlot.TileType.E_TILE_LOCAL) {
				String imageUrl = ((TileLocalObject)tileSlot.tiles.get(0)).getSourceImageUrl();
				if ( imageUrl != null) {
					ImageHelper.onImageView(imageView, imageUrl).load();
				}
			}
		    
			final TextView textView = (TextView)itemLayout.findViewById(R.id.textview);
		    
		    // Big story and saved items rows use fixed string resources, local rows use their
		    // source name, and all other types use the first tile's caption.
		    if ( tileSlot.type == TileSlot.TileType.E_TILE_BIG_STORY ) {
		    	textView.setText(getResources().getString(R.string.big_stories));
		    } else if ( tileSlot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS) {
		    	textView.setText(getResources().getString(R.string.saved_items));
			} else if ( tileSlot.type == TileSlot.TileType.E_TILE_LOCAL) {
				StringBuffer sourceName = new StringBuffer(((TileLocalObject)tileSlot.tiles.get(0)).getSource().getSourceName());					
				textView.setText(sourceName.toString());
		    } else {
		    	textView.setText(tileSlot.tiles.get(0).caption);
            }
			
			// Tapping a row shows the slot: the flags are set before syncTilesToStorage so the
			// synced state includes them, the application's restart flag for the news list is
			// raised, and the tracker receives the row label as displayed.
			itemLayout.setOnClickListener(new View.OnClickListener(){
				@Override public void onClick(View arg0) {
					tileSlot.isDisplayed = true;
					tileSlot.setAddedByUser(true);
					application.syncTilesToStorage();
					application.setRestartNewsListActivity(true);
					application.getTracker().trackGATileShown(textView.getText().toString());                                                                        
					tileSlot.lastAdded = true;
                    finish();
				}
			});            
			catField.addView(itemLayout);
		}
    }
    
    /**
     * Shows the panel and wires its tap to SettingsManageLocalNews only when the application
     * reports local news as available; otherwise the whole container is hidden. It is called again
     * after each tablet rotation because the panel view is replaced.
     */
    protected void initMoreLocalNews() {    	
		if (application.localNewsAvailable()) {
			moreLocalNewsContainer.setVisibility(View.VISIBLE);
			ViewGroup frameLay = (ViewGroup) moreLocalNewsContainer.findViewById(R.id.settinsLnMoreLocalNews);
			
			frameLay.setOnClickListener(new View.OnClickListener(){
				@Override public void onClick(View arg0) {
					 Intent intent = new Intent(CategoriesAddActivity.this, SettingsManageLocalNews.class);        
					 CategoriesAddActivity.this.startActivity(intent);
				}
			});	
		} else {
			moreLocalNewsContainer.setVisibility(View.GONE);
		}
    }

    /**
     * Lists the subcategories of tileSlot's first tile that match a known slot and are not yet
     * displayed, in the order of that tile's subCategories.
     */
    protected void showSubcatSelectionDialog(final TileSlot tileSlot) {

        // Create the object of AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));

        // Set the title of the dialog

        builder.setTitle(tileSlot.tiles.get(0).caption);



        builder.setCancelable(true);

        // Collect subcategories that are not displayed yet
        ArrayList<TileSlot> tileSlots = application.getTiles();
        final ArrayList<TileSlot> displayObjects = new ArrayList<TileSlot>();
        // For example, with subCategoryIds 5 and 7, where the slot for 5 is already displayed and
        // the slot for 7 is not, only the slot for 7 is listed; an id with no matching slot is
        // skipped.
        for(TileObject.TileSubcategory subCat: tileSlot.tiles.get(0).subCategories) {
            TileSlot subCatSlot = null;
            // Linear search over all tiles for each subcategory; the first slot whose first tile
            // has a data source with the same id wins, and slots with no tiles or no data source
            // are passed over.
            for(TileSlot s: tileSlots) {
                if(s.tiles != null && s.tiles.size() > 0 && s.tiles.get(0).dataSourceProperties != null &&
                    s.tiles.get(0).dataSourceProperties.id == subCat.subCategoryId) {
                    subCatSlot = s;
                    break;
                }
            }
            if(subCatSlot != null && !subCatSlot.isDisplayed) {
                displayObjects.add(subCatSlot);
            }
        }

        DialogAdapter da = new DialogAdapter(this, R.layout.subcategories_add_list_item, R.id.textview, displayObjects);
        // No dialog click listener is given; row taps are handled by the listeners set in
        // DialogAdapter.getView instead.
        builder.setAdapter(da, null);

        // Create the object of AlertDialog class and display it
        AlertDialog alert = builder.create();
        // The adapter gets the dialog before it is shown so that a row tap can dismiss it; the
        // null check in the row listener covers the case where it was never set.
        da.setAlertDialog(alert);
        alert.show();
        alert.setCanceledOnTouchOutside(true);


    }

    // Adapter that marks the clicked subcategory as displayed and closes the dialog.
    private class DialogAdapter extends ArrayAdapter<TileSlot> {
        /**
         * The same list passed to the ArrayAdapter superclass, read by position in getView.
         */
        private ArrayList<TileSlot> displayObjects;
        private AlertDialog dialog = null;

        public DialogAdapter(Context context, int resource, int textViewResourceId, ArrayList<TileSlot> objects) {
            super(context, resource, textViewResourceId, objects);
            displayObjects = objects;
        }

        /**
         * Must be called before the dialog is shown for a row tap to close it.
         */
        public void setAlertDialog(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            View v;

            LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );

            final TileSlot tileSlot = displayObjects.get(position);
                v = inflater.inflate(R.layout.subcategories_add_list_item, null);


            final TextView textView = (TextView)v.findViewById(R.id.textview);
            // Caption of the first tile, or empty text when the slot has no tiles.
            if(tileSlot.tiles != null && tileSlot.tiles.size() > 0) textView.setText(tileSlot.tiles.get(0).caption);
            else textView.setText("");

            ImageView imageView = (ImageView)v.findViewById(R.id.imageview);

            // Only a home URL loads an image here; there is no local source image fallback as in
            // the main list.
            if (tileSlot.tiles.get(0).tileProperties.homeURL != null) {
                ImageHelper.onImageView(imageView, displayObjects.get(position).tiles.get(0).tileProperties.homeURL).load();
            }
            // Same marking, sync and tracking as a main-list tap, then the dialog is dismissed
            // before the activity finishes.
            v.setOnClickListener(new View.OnClickListener(){
                @Override public void onClick(View arg0) {
                    displayObjects.get(position).isDisplayed = true;
                    displayObjects.get(position).setAddedByUser(true);
                    application.syncTilesToStorage();
                    application.setRestartNewsListActivity(true);
                    application.getTracker().trackGATileShown(textView.getText().toString());
                    displayObjects.get(position).lastAdded = true;
                    if (dialog != null)
                        dialog.dismiss();
                    finish();
                }
            });


            return v;
        }
    }


}
