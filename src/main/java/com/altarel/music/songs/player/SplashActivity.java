package com.altarel.music.songs.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends Activity {
	private Handler handler = new Handler();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The user has left: the next screen must not open.
		handler.removeCallbacksAndMessages(null);
		ThemeManager.applyExitTransition(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeManager.applyTheme(this);
		setContentView(R.layout.splash_layout);
		// A colour saved in this activity's preferences replaces the default. Without one, the
		// current value is kept.
		ThemeColors.primaryColor = getPreferences(MODE_PRIVATE).getInt("color", ThemeColors.primaryColor);
		//change the colors of the splash screen based on color chosen by user
		findViewById(R.id.splashscreen).setBackgroundColor(ThemeColors.primaryColor);
		// The delay comes from a string resource. A non-numeric value throws
		// NumberFormatException.
		int SPLASH_TIME_OUT = Integer.parseInt(getResources().getString(R.string.splash_time_out));
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Intent i = new Intent(SplashActivity.this, ExplorationActivity.class);
				startActivity(i);
				// Finishing removes the splash from the back stack.
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
