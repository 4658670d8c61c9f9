package com.altarel.music.songs.player;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Robolectric's own AbsSpinner shadow calls onItemSelected on every setSelection, also where the
 * selection does not change; the adapters' menus reset to entry 0 from that callback and would
 * never return. This shadow leaves AbsSpinner's real code in place, which calls it only on a change.
 */
@Implements(AbsSpinner.class)
public class RealAbsSpinner extends ShadowAdapterView<SpinnerAdapter> {
}
