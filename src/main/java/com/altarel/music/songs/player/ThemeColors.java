package com.altarel.music.songs.player;

/**
 * The colours the screens are drawn in. primaryColor and color can be replaced by a colour saved
 * in the preferences.
 */
public class ThemeColors {
    public static int primaryColor = 0xFF3F51B5;
    public static int color = 0xFF3F51B5;
    public static int textColor = 0xFF212121;
    public static int backgroundColor = 0xFFE0E0E0;
}
