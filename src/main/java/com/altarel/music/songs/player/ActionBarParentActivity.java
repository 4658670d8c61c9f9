/*
 * Base activity that turns on the Up button, builds the main options menu with a search view tied
 * to the system SearchManager, and opens the playlist dialog from the add-playlist action.
 * Subclasses pick which menu items to show by handing it a set of ids, then calling
 * invalidateMenu, which makes Android run onPrepareOptionsMenu again against the current sets.
 */
package com.altarel.music.songs.player;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.altarel.music.songs.player.dialogs.PlaylistDialogFragment;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class ActionBarParentActivity extends ActionBarActivity {

	/**
	 * Stored by reference, not copied, so a subclass that passes in its own set can later change
	 * that set and only needs to invalidate the menu.
	 */
	private LinkedHashSet<Integer> visibleMenuItems = new LinkedHashSet<Integer>();
	private LinkedHashSet<Integer> hiddenMenuItems = new LinkedHashSet<Integer>();
	private Iterator<Integer> menuIterator;
	
	public void setVisibleMenuItems(LinkedHashSet<Integer> items){
		visibleMenuItems = items;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

    	// Hidden ids are applied before visible ones, so an id in both sets ends up visible. Every
    	// id must exist in main_menu, because findItem gives null for an unknown id.
    	if(!hiddenMenuItems.isEmpty()){
    		menuIterator = hiddenMenuItems.iterator();
    		while( menuIterator.hasNext() ) {
    			int item = menuIterator.next();
    			menu.findItem(item).setVisible(false);
    		}
    	}
    	    	
    	if(!visibleMenuItems.isEmpty()){
    		menuIterator = visibleMenuItems.iterator();
    		while( menuIterator.hasNext() ) {
    			int item = menuIterator.next();
    			menu.findItem(item).setVisible(true);
    		}
    	}
    	return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up always leads back to ExplorationActivity, whichever subclass is showing.
                NavUtils.navigateUpTo(this, new Intent(this, ExplorationActivity.class));
                break;
            case R.id.btn_action_add_playlist:
            	PlaylistDialogFragment dialog = PlaylistDialogFragment.newInstance();
            	dialog.show(getSupportFragmentManager(), "dialog");
            	break;
        }
        // The super call also runs for handled ids, so the return value is whatever the framework
        // gives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.btn_action_search));
        // Queries go to the searchable configuration registered for this activity's own component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        return true;
    }
    
    /**
     * Public wrapper so other code can make onPrepareOptionsMenu run again after changing the id
     * sets.
     */
    public void invalidateMenu(){
    	supportInvalidateOptionsMenu();
    }
}
