/*
 * Builds a tint list that uses the primary text color when activated and the secondary color
 * otherwise.
 */
package app.ui.util;

import android.content.res.ColorStateList;

public class TintColorStates {

    public static ColorStateList createTintStateList() {
        int[][] states = new int[2][];
        int[] colors = new int[2];

        states[0] = new int[] { android.R.attr.state_activated };
        colors[0] = ThemeUtils.primaryTextColor;

        // The empty set matches any state, so it must stay last. Both colors are 0 until
        // loadStyleAttributes runs.
        states[1] = new int[] { };
        colors[1] = ThemeUtils.secondaryTextColor;

        return new ColorStateList(states, colors);
    }
}
