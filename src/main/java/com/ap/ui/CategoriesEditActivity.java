/*
 * Lets the user choose which tiles the news list shows. When BaseActivity reports that data
 * retrieval is finished, one row is built per slot from application.getTiles, skipping ad, feature
 * and subcategory slots. Removable rows other than big story get a checkbox bound to isDisplayed,
 * and every toggle writes through to the slot, syncs storage and tracks the change. Rows with
 * subcategories open a dialog of checkboxes for all matching subcategory slots, displayed or not,
 * and a static tile row opens CategoriesAddActivity.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.ap.service.Logger;
import com.ap.service.tile.TileLocalObject;
import com.ap.service.tile.TileObject;
import com.ap.service.tile.TileSlot;

import java.util.ArrayList;

import mnn.Android.R;

public class CategoriesEditActivity extends BaseActivity {	
	
    private static final Logger logger = new Logger(CategoriesEditActivity.class);
    
    /** Class used to describe a list item component */
    private class ListItem {

        /** Tile */
        public TileSlot tileSlot;
        
        /** Tile view */
        public RelativeLayout view;

    	/**
    	 * Pairs a listed slot with the row view built for it.
    	 */
    	public ListItem(TileSlot _tileSlot,  RelativeLayout _view) {
    		tileSlot = _tileSlot;
    		view = _view;
		}
    }
    
	/** Category list */
	private LinearLayout catField;
	/**
	 * Rebuilt with one ListItem per row on each data callback.
	 */
	private ArrayList<ListItem> listItems;
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The action bar wrapper is created for its setup effects only; no reference to it is
		// kept.
		new APActionBar(this, getSupportActionBar(), true);		
		setContentView(R.layout.activity_categories_edit);
		
		catField = (LinearLayout) findViewById(R.id.cat_field);
	}
	
    @Override
    protected void onResume() {
        super.onResume();

        logger.d("onResume()");
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only forwards to super; the rows are not rebuilt on rotation.
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home button closes the screen; every toggle has already been saved when it
			// happened.
			case android.R.id.home:
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
    @Override
    protected void onVerveRegistrationAndDataRetrieveFinished(boolean forceRefresh) {

		// Clears the old rows and the list before rebuilding so repeated data callbacks do not
		// duplicate them; a null tile list leaves the screen empty.
		catField.removeAllViews();
		listItems = null;
		LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        
        ArrayList<TileSlot> tiles = application.getTiles();
        
        listItems = new ArrayList<ListItem>();
        
        if(tiles != null) {
			for (final TileSlot tileSlot: tiles) {

                // Ad and feature slots are never offered for editing, and subcategory slots appear
                // only inside their parent's dialog.
                if(tileSlot.type == TileSlot.TileType.E_TILE_AD || tileSlot.type == TileSlot.TileType.E_TILE_FEATURE) continue;

                if(tileSlot.isSubcategory) continue;

                RelativeLayout itemLayout = (RelativeLayout)inflater.inflate(R.layout.categories_edit_list_item, null);     
                
                // Add item to the list
                ListItem listItem = new ListItem(tileSlot, itemLayout);
                listItems.add(listItem);
                
			    final TextView textView = (TextView)itemLayout.findViewById(R.id.textview);
			    
			    // Label rules match CategoriesAddActivity, but the size checks keep a slot with no
			    // tiles from throwing; such a row's text is left unset.
			    if (tileSlot.type == TileSlot.TileType.E_TILE_BIG_STORY) {
			    	textView.setText(getResources().getString(R.string.big_stories));
			    } else if (tileSlot.type == TileSlot.TileType.E_TILE_SAVED_ITEMS) {
			    	textView.setText(getResources().getString(R.string.saved_items));
				} else if ( tileSlot.type == TileSlot.TileType.E_TILE_LOCAL && tileSlot.tiles.size() > 0) {
					textView.setText(((TileLocalObject)tileSlot.tiles.get(0)).getSource().getSourceName());
			    } else if (tileSlot.tiles.size() > 0) {
			    	textView.setText(tileSlot.tiles.get(0).caption);
                }
			    
				// The checkbox appears only when the first tile's properties mark it removable,
				// and never for big story; other rows cannot be hidden from this screen.
				if (tileSlot.type != TileSlot.TileType.E_TILE_BIG_STORY && tileSlot.tiles.size() > 0
                        && tileSlot.tiles.get(0).tileProperties != null && tileSlot.tiles.get(0).tileProperties.removable) {
					CheckBox checkBox = (CheckBox)itemLayout.findViewById(R.id.checkbox);
					checkBox.setVisibility(View.VISIBLE);
					
					// The initial state is set before the listener is attached, so building the
					// list does not itself save or track anything.
					if (tileSlot.isDisplayed) {
						checkBox.setChecked(true);
					}
					
					checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							// isDisplayed and the user-added flag follow the box together, and
							// storage is synced on every toggle; for example, unchecking a shown
							// tile sets both to false and records a hidden event with the row
							// label.
							tileSlot.isDisplayed = isChecked;
							tileSlot.setAddedByUser(isChecked);
							application.syncTilesToStorage();
							application.setRestartNewsListActivity(true);
							if (isChecked) {
								application.getTracker().trackGATileShown(textView.getText().toString());
							} else {
								application.getTracker().trackGATileHidden(textView.getText().toString());
							}
						}		
					});
				}

                // Requires at least one subcategory on the first tile.
                if(tileSlot.type != TileSlot.TileType.E_TILE_BIG_STORY && !tileSlot.isSubcategory &&
                    tileSlot.tiles.size() > 0 && tileSlot.tiles.get(0).subCategories != null && tileSlot.tiles.get(0).subCategories.size() > 0) {
                    RelativeLayout subcatButton;
                    subcatButton = (RelativeLayout)itemLayout.findViewById(R.id.subcat_button);
                    subcatButton.setVisibility(View.VISIBLE);
                    subcatButton.setOnClickListener(new View.OnClickListener(){
                        @Override public void onClick(View arg0) {
                            showSubcatSelectionDialog(tileSlot);
                        }
                    });
                }

				// Only static tile rows get a row click, which opens CategoriesAddActivity.
				if (tileSlot.type == TileSlot.TileType.E_TILE_STATIC) {
					itemLayout.setOnClickListener(new View.OnClickListener() {
						@Override public void onClick(View arg0) {
							startActivity(new Intent(CategoriesEditActivity.this, CategoriesAddActivity.class));
						}
					});
				}

				catField.addView(itemLayout);
			}
        }
    }

    /**
     * Unlike the add screen's dialog, this one lists every matching subcategory slot, shown or
     * hidden, each with a checkbox, and stays open after a toggle.
     */
    private void showSubcatSelectionDialog(final TileSlot tileSlot) {

        // Create the object of AlertDialog Builder class
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the title of the dialog

        builder.setTitle(tileSlot.tiles.get(0).caption);



        builder.setCancelable(true);

        ArrayList<TileSlot> tileSlots = application.getTiles();
        final ArrayList<TileSlot> displayObjects = new ArrayList<TileSlot>();
        for(TileObject.TileSubcategory subCat: tileSlot.tiles.get(0).subCategories) {
            TileSlot subCatSlot = null;
            // Matches a subcategory to the first slot whose first tile's data source id equals
            // subCategoryId; an id with no loaded slot gets no row.
            for(TileSlot s: tileSlots) {
                if(s.tiles != null && s.tiles.size() > 0 && s.tiles.get(0).dataSourceProperties != null &&
                    s.tiles.get(0).dataSourceProperties.id == subCat.subCategoryId) {
                    subCatSlot = s;
                    break;
                }
            }
            if(subCatSlot != null) {
                displayObjects.add(subCatSlot);
            }
        }

        // Anonymous adapter over displayObjects; rows are inflated fresh on each call, so each
        // checkbox listener is bound to that row's position.
        ListAdapter da = new ArrayAdapter<TileSlot>(this, R.layout.subcategories_edit_list_item, R.id.textview, displayObjects) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                View v;

                LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                
                final TileSlot tileSlot = displayObjects.get(position);
                v = inflater.inflate(R.layout.subcategories_edit_list_item, null);


                final TextView textView = (TextView)v.findViewById(R.id.textview);
                if(tileSlot.tiles != null && tileSlot.tiles.size() > 0) textView.setText(tileSlot.tiles.get(0).caption);
                else textView.setText("");


                CheckBox checkBox = (CheckBox)v.findViewById(R.id.checkbox);
                // The checked state is set before the listener is attached, so rendering a row
                // never triggers a save.
                checkBox.setChecked(displayObjects.get(position).isDisplayed);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Each toggle updates the subcategory slot and syncs storage at once; the
                        // dialog stays open so several can be changed.
                        displayObjects.get(position).isDisplayed = isChecked;
                        displayObjects.get(position).setAddedByUser(isChecked);
                        application.syncTilesToStorage();
                        application.setRestartNewsListActivity(true);
                        if (isChecked) {
                            application.getTracker().trackGATileShown(textView.getText().toString());
                        } else {
                            application.getTracker().trackGATileHidden(textView.getText().toString());
                        }
                    }
                });

                return v;
            }
        };

        // No item click listener is set; changes come only from the checkboxes.
        builder.setAdapter(da, null);

        // Create the object of AlertDialog class and display it
        AlertDialog alert = builder.show();
        alert.setCanceledOnTouchOutside(true);
    }

}
