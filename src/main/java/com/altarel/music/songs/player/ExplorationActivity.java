/*
 * Main screen that shows tracks, artists, albums and playlists as four swipeable pages, each
 * filled with a list read from its database helper when the activity is created. onCreate applies
 * the saved theme colour, builds the fragments, attaches them to a titled pager and shows the
 * add-playlist action only while page index 3 is selected. Creating a playlist takes two steps:
 * createPlaylist stores the name and opens a track picker, then addTracksToPlaylist writes the
 * playlist and its tracks and adds the new entry to the playlist page. Rename updates the database
 * and the page, while adding one track to several playlists only writes to the database.
 */
package com.altarel.music.songs.player;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.ads.core.AdManager;
import com.altarel.music.songs.player.adapters.TitledFragmentStateAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.database.AlbumQuery;
import com.altarel.music.songs.player.database.ArtistQuery;
import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.database.TrackQuery;
import com.altarel.music.songs.player.fragments.AlbumListFragment;
import com.altarel.music.songs.player.fragments.ArtistListFragment;
import com.altarel.music.songs.player.fragments.PlaylistListFragment;
import com.altarel.music.songs.player.fragments.TrackListFragment;
import com.altarel.music.songs.player.fragments.TrackSelectDialog;
import com.altarel.music.songs.player.listeners.PlaylistCreateListener;
import com.altarel.music.songs.player.listeners.PlaylistNameListener;
import com.altarel.music.songs.player.listeners.PlaylistRenameListener;
import com.altarel.music.songs.player.models.Album;
import com.altarel.music.songs.player.models.Artist;
import com.altarel.music.songs.player.models.Playlist;
import com.altarel.music.songs.player.models.Track;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ExplorationActivity extends ActionBarParentActivity implements ActionBar.TabListener,
																			PlaylistNameListener,
																			PlaylistCreateListener,
																			PlaylistRenameListener
{
	private ViewPager pager;
	private ArrayList<Fragment> fragments;
	private ArrayList<String> tabTitles;
	private TitledFragmentStateAdapter pagerAdapter;
	TrackQuery trackDb;
	
	Bundle fragmentArgs;
	/**
	 * Name typed in the create dialog. It is kept from createPlaylist until addTracksToPlaylist,
	 * because the track picker runs between the two calls.
	 */
	String pendingPlaylistName;
	
	/**
	 * These are separate from the base class's private sets of the same names. Only
	 * visibleMenuItems reaches the base class, through setVisibleMenuItems.
	 */
	LinkedHashSet<Integer> hiddenMenuItems = new LinkedHashSet<Integer>();
	LinkedHashSet<Integer> visibleMenuItems = new LinkedHashSet<Integer>();
	
	/**
	 * Each query helper is closed right after its read, so the fragments get only in-memory lists.
	 * A new Bundle is made for each fragment, so no two fragments share one argument bundle.
	 */
	private void setupFragments(){
				
		fragments = new 	ArrayList<Fragment>();
		tabTitles = new  	ArrayList<String>();
		
		TrackQuery tqh = new TrackQuery(this);
		ArrayList<Track> tracks = tqh.getAllTracks();
		
		fragmentArgs = new Bundle();
		fragmentArgs.putParcelableArrayList(ArgKeys.TRACKS, tracks);
		
		TrackListFragment tf = TrackListFragment.newInstance();
		
		tf.setArguments(fragmentArgs);
		
		tqh.close();
		
		ArtistListFragment af = ArtistListFragment.newInstance();
		ArtistQuery aqh = new ArtistQuery(this);
		ArrayList<Artist> artists = aqh.getAllArtists();
		
		this.fragmentArgs = new Bundle();
		this.fragmentArgs.putParcelableArrayList(ArgKeys.ARTISTS, artists);
		
		af.setArguments(this.fragmentArgs);
		
		aqh.close();
		
		AlbumListFragment bf = AlbumListFragment.newInstance();
		AlbumQuery bqh = new AlbumQuery(this);
		ArrayList<Album> albums = bqh.getAllAlbums();
		
		this.fragmentArgs = new Bundle();
		this.fragmentArgs.putParcelableArrayList(ArgKeys.ALBUMS, albums);
		
		bf.setArguments(this.fragmentArgs);
		
		bqh.close();
		
		PlaylistListFragment pf = PlaylistListFragment.newInstance();
		PlaylistDatabase pdb = new PlaylistDatabase(this);
		ArrayList<Playlist> playlists = pdb.getAllPlaylists();
		
		fragmentArgs = new Bundle();
		fragmentArgs.putParcelableArrayList(ArgKeys.PLAYLISTS, playlists);
		pf.setArguments(fragmentArgs);
		
		pdb.close();
	
		// The add order fixes the page indices: 0 tracks, 1 artists, 2 albums, 3 playlists.
		// tabTitles must follow the same order, and the getItem(3) casts below depend on playlists
		// being index 3.
		fragments.add(tf);
		fragments.add(af);
		fragments.add(bf);
		fragments.add(pf);
				
		tabTitles.add(getResources().getString(R.string.track_label));
		tabTitles.add(getResources().getString(R.string.artist_label));
		tabTitles.add(getResources().getString(R.string.album_label));
		tabTitles.add(getResources().getString(R.string.playlist_label));
		
		
	}
	@Override
    protected void onDestroy() {
		super.onDestroy();
    }
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
			case R.id.pp:
				onlinePrivacy(null);
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The View parameter is not used; the menu handler passes null. Both buttons share one
	 * listener, and only the positive button opens the policy page in a browser.
	 */
	public void onlinePrivacy(View view){
		DialogInterface.OnClickListener acceptListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch(which){
			    case DialogInterface.BUTTON_POSITIVE:
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/"));
					startActivity(intent);
			        break;
			    case DialogInterface.BUTTON_NEGATIVE:
			        break;
				}
			}
		};
		new AlertDialog.Builder(this).setMessage("privacy policy will open in browser agree ?").setPositiveButton("Yes",acceptListener).setNegativeButton("No",acceptListener).show();
	}
	void requestStoragePermissionIfNeeded() {
		// Runtime permission checks apply only from API 23 (M). Older versions grant storage
		// access at install.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermission()) {
			requestStoragePermission();
		}
	}

	private boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED;
	}

	private void requestStoragePermission() {
		final String[] array = { Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE };
		// 101 is the request code Android hands back with the permission result.
		ActivityCompat.requestPermissions(this, array, 101);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Ads are set up and storage permission is requested before any layout or data loading.
		AdManager.initialize(this);
		requestStoragePermissionIfNeeded();

		// The saved colour loads before ThemeManager.applyTheme and the bar colours below. When nothing
		// is saved, the current static value is kept. The preferences are private to this activity.
		ThemeColors.color = getPreferences(MODE_PRIVATE).getInt("color", ThemeColors.color);
		ThemeManager.applyTheme(this);

		setContentView(R.layout.exploration_activity_layout);
    
		// This must run before the adapter is built, because the adapter takes the fragment and
		// title lists as they stand.
		setupFragments();
		
        this.pager = (ViewPager) this.findViewById(R.id.pager);
        pagerAdapter = new TitledFragmentStateAdapter(
                getSupportFragmentManager(), this.fragments, tabTitles);
        this.pager.setAdapter(pagerAdapter);
        
        PagerTitleStrip pts = (PagerTitleStrip) findViewById(R.id.pager_title_strip);
        pts.setBackgroundColor(ThemeColors.color);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ThemeColors.color));
        
        // The base class will show whatever ids end up in visibleMenuItems. It holds the same set
        // object, so the page listener only has to mutate it.
        setVisibleMenuItems(visibleMenuItems);
        
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
			public void onPageSelected(int position)
            {
            	// Each page change empties the set the base class reads and records add-playlist
            	// as hidden. Only position 3 reverses this. Example: swiping to page 3 leaves
            	// visible = {add-playlist}, while swiping back to page 1 leaves visible empty.
            	visibleMenuItems.clear();
            	hiddenMenuItems.add(R.id.btn_action_add_playlist);
            	switch(position){
            	case 3:
            		hiddenMenuItems.clear();
            		visibleMenuItems.add(R.id.btn_action_add_playlist);
                    // This is the same object registered in onCreate, so the call sets the
                    // identical reference again.
                    setVisibleMenuItems(visibleMenuItems);
            		break;
            	}
            	// Makes the base class run onPrepareOptionsMenu again with the updated set.
            	invalidateMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    
	}

	@Override
	protected void onStart() {
		super.onStart();

	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		
	}
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		
	}
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
		
	}
	/**
	 * Second step of creation, relying on pendingPlaylistName set by createPlaylist.
	 * insertPlaylist's returned id links every selected track to the new playlist. Both helpers
	 * are closed before the page is updated; with an empty list only the playlist row is written.
	 */
	@Override
	public void addTracksToPlaylist(ArrayList<Track> tracks) {
		// Create the playlist ...
		// Update the database ...
		PlaylistDatabase db = new PlaylistDatabase(this);
		int plId = db.insertPlaylist(pendingPlaylistName);
		
		trackDb = new TrackQuery(this);
		trackDb.openWritableDatabase();
		
		for(int i = 0 ; i < tracks.size() ; i++)
		{
			trackDb.insertTrack(tracks.get(i), plId);
		}
		
		db.close();
		trackDb.close();
		
		if(pagerAdapter != null)
		{
			// The cast holds only because setupFragments put the playlist fragment at index 3.
			PlaylistListFragment playlistFragment = (PlaylistListFragment) pagerAdapter.getItem(3);
			Playlist newPL = new Playlist();
			newPL.setId(plId);
			newPL.setName(pendingPlaylistName);
			playlistFragment.addPlaylist(newPL);
		}
		
	}
	@Override
	public void createPlaylist(String text) {
		pendingPlaylistName = text;
		PlaylistDatabase db = new PlaylistDatabase(this);
		// For a duplicate name no picker opens, so addTracksToPlaylist is never reached for that
		// name, even though pendingPlaylistName already holds it.
		if(!db.hasPlaylist(text))
		{
			TrackSelectDialog trackSelectDialog = TrackSelectDialog.newInstance();
			trackSelectDialog.show(getSupportFragmentManager(), "dialog");
		}
		else
		{
			// Show error message
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.exist_label));
			builder.setNegativeButton(getResources().getString(R.string.ok_label), 
									  new DialogInterface.OnClickListener() {
									
										// The listener is empty; the button only dismisses the
										// dialog, which AlertDialog does by default.
										@Override
										public void onClick(DialogInterface dialog, int which) {
											
										}
									});
			
			AlertDialog msgBox = builder.create();
			msgBox.show();
		}
		// The helper is closed on both branches, after the existence check.
		db.close();
	}
	/**
	 * Writes the one track under each chosen playlist id; an empty list writes nothing. No page is
	 * updated here.
	 */
	@Override
	public void addTrackToPlaylists(Track track, ArrayList<Playlist> playlists) {
		TrackQuery tdb = new TrackQuery(this);
		tdb.openWritableDatabase();
		for(int i = 0 ; i < playlists.size() ; i++)
		{
			tdb.insertTrack(track, playlists.get(i).getId());
		}
		tdb.close();
	}
	/**
	 * The database is changed first; then the caller's Playlist object itself is renamed and
	 * passed to the playlist page.
	 */
	@Override
	public void renamePlaylist(String name, Playlist p) {
		// First rename the playlist in the database...
		PlaylistDatabase db = new PlaylistDatabase(this);
		db.renamePlaylist(name, p.getId());
		db.close();
		
		if(pagerAdapter != null)
		{
			PlaylistListFragment playlistFragment = (PlaylistListFragment) pagerAdapter.getItem(3);
			p.setName(name);
			playlistFragment.updatePlaylist(p);
		}
	}

}
