/*
 * Holds one playlist class entry with its title, index, device names, seat count and free seat
 * numbers, and supplies a display title and an int value through TitleValue.
 */
package de.lorletec.core.model.ds;

import app.util.EmptyUtils;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class DsPlaylistClassItem implements TitleValue {
    public String title;
    public int index;

    public ArrayList<String> devices;
    public int seats;
    public ArrayList<Integer> free_seats;

    public DsPlaylistClassItem() {
    }

    public DsPlaylistClassItem(String title, int index) {
        this.title = title;
        this.index = index;
    }

    @Override
    public String getTitle(Context context) {
        // A title that EmptyUtils reports empty falls back to a one-based label, so index 0 gives
        // "Station 1".
        if (EmptyUtils.isEmptyString(title)) {
            return "Station " + (index + 1);
        }
        return title;
    }

    @Override
    public int getValue() {
        return index;
    }

    @Override
    public String toString() {
        return getTitle(null);
    }
}
