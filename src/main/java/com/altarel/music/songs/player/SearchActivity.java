package com.altarel.music.songs.player;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.altarel.music.songs.player.adapters.TitledFragmentStateAdapter;
import com.altarel.music.songs.player.constants.ArgKeys;
import com.altarel.music.songs.player.database.AlbumQuery;
import com.altarel.music.songs.player.database.ArtistQuery;
import com.altarel.music.songs.player.database.PlaylistDatabase;
import com.altarel.music.songs.player.database.TrackQuery;
import com.altarel.music.songs.player.fragments.AlbumListFragment;
import com.altarel.music.songs.player.fragments.ArtistListFragment;
import com.altarel.music.songs.player.fragments.NoResultFragment;
import com.altarel.music.songs.player.fragments.PlaylistListFragment;
import com.altarel.music.songs.player.fragments.TrackListFragment;
import com.altarel.music.songs.player.models.Album;
import com.altarel.music.songs.player.models.Artist;
import com.altarel.music.songs.player.models.Playlist;
import com.altarel.music.songs.player.models.Track;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Search results screen with one tab per result kind: tracks, artists, albums and playlists, in
 * that order.
 */
public class SearchActivity extends ActionBarParentActivity {

	private ArrayList<Fragment> fragments;
	private ArrayList<String> tabTitles;
	private ViewPager vwPager;
	private TitledFragmentStateAdapter pAdapter;
	String q = null;

	@Override
	public void onBackPressed() {
		// Applies the theme transition to the finish started by super.onBackPressed().
		super.onBackPressed();
		ThemeManager.applyTransition(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exploration_activity_layout); 
		// get the intent, verify the action and get the query
		Intent intent = getIntent();
		handleIntent(intent);
		ThemeManager.applyTransition(SearchActivity.this);
		try {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ThemeColors.primaryColor));
		} catch (Exception e) {
			// the action bar may be unavailable; keep the default colour
		}
	}

	

	//populate the tabs with content based on the search result stored in ArrayLists
	private void populateTabs(){
		// Fresh lists on every call, so a new search yields exactly four tabs and never adds to
		// the previous ones.
		fragments = new ArrayList<Fragment>();
		tabTitles = new ArrayList<String>();	
		Fragment trackList = null;
		TrackQuery trackDB = new TrackQuery(this);
		ArrayList<Track> trackSearch = trackDB.searchTracks(q);
		Bundle b = new Bundle();
		// A null or empty result becomes a NoResultFragment. The fragment list therefore always
		// gets one entry per kind and stays index-aligned with tabTitles.
		if(trackSearch != null && trackSearch.isEmpty() == false){ 
			// track search ArrayList is not empty, create fragment pass ArrayList to fragment
			b.putParcelableArrayList(ArgKeys.TRACKS, trackSearch);
			trackList =  TrackListFragment.newInstance();
			trackList.setArguments(b);
			fragments.add(trackList);
		}else{
			// no tracks found, show empty message
			trackList =  NoResultFragment.newInstance();
			fragments.add(trackList);
		}
		// The list is already built, so the query helper can be closed before the fragment reads
		// its arguments.
		trackDB.close();
		// Each title is added right after its fragment, because the adapter pairs fragments and
		// titles by position.
		tabTitles.add(getResources().getString(R.string.track_label));

		Fragment artistList = ArtistListFragment.newInstance();
		ArtistQuery artistDB = new ArtistQuery(this);
		ArrayList<Artist> artistSearch = artistDB.searchArtists(q);
		b = new Bundle();
		if(artistSearch != null && artistSearch.isEmpty() == false){ 
			// artist search ArrayList is not empty, pass ArrayList to fragment
			b.putParcelableArrayList(ArgKeys.ARTISTS, artistSearch);
			artistList.setArguments(b);
			fragments.add(artistList);
		}else{
			// no artists found, show empty message
			artistList =  NoResultFragment.newInstance();
			fragments.add(artistList);
		}
		artistDB.close();
		tabTitles.add(getResources().getString(R.string.artist_label));

		Fragment albumList = AlbumListFragment.newInstance();
		AlbumQuery albumDB = new AlbumQuery(this);
		ArrayList<Album> albumSearch = albumDB.searchAlbums(q);
		b = new Bundle();
		if(albumSearch != null && albumSearch.isEmpty() == false){ 
			// album search ArrayList is not empty, pass ArrayList to fragment
			b.putParcelableArrayList(ArgKeys.ALBUMS, albumSearch);
			albumList.setArguments(b);
			fragments.add(albumList);
		}else{
			// no albums found, show empty message
			albumList =  NoResultFragment.newInstance();
			fragments.add(albumList);
		}
		albumDB.close();
		tabTitles.add(getResources().getString(R.string.album_label));

		Fragment playlistList = PlaylistListFragment.newInstance();
		PlaylistDatabase playlistDB = new PlaylistDatabase(this);
		ArrayList<Playlist> playlistSearch = playlistDB.searchPlaylists(q);
		b = new Bundle();
		if(playlistSearch != null && playlistSearch.isEmpty() == false){ 
			// playlist search ArrayList is not empty, pass ArrayList to fragment
			b.putParcelableArrayList(ArgKeys.PLAYLISTS, playlistSearch);
			playlistList.setArguments(b);
			fragments.add(playlistList);
		}else{
			// no playlists found, show empty message
			playlistList =  NoResultFragment.newInstance();
			fragments.add(playlistList);
		}
		playlistDB.close();
		tabTitles.add(getResources().getString(R.string.playlist_label));

	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);

	}


	/**
	 * Only ACTION_SEARCH intents rebuild the tabs. Any other action leaves the current pager
	 * untouched. A search delivered through onNewIntent replaces the adapter with a fresh one.
	 */
	private void handleIntent(Intent intent) {
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			q = intent.getStringExtra(SearchManager.QUERY);
			//search based on the query string
			populateTabs();
			// Layout with tabs
			vwPager = (ViewPager)findViewById(R.id.pager);

			// Set the View Pager Adapter
			pAdapter =new TitledFragmentStateAdapter(getSupportFragmentManager(), fragments,tabTitles);
			// The adapter must be built after populateTabs, because it takes the fragment and
			// title lists built there.
			vwPager.setAdapter(pAdapter);

			// URL-encode the query
			try {
				// This runs after the searches, so the queries above receive the raw query text.
				q = URLEncoder.encode(q, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

}
