/*
 * Wraps one seat number and exposes it as both title and value for TitleValue. The title is the
 * index as decimal text, so 7 shows as "7".
 */
package de.lorletec.core.model.ds;

import android.content.Context;

import de.lorletec.api.model.TitleValue;

import org.parceler.Parcel;

@Parcel
public class DsPlaylistSeat implements TitleValue {
    public int index;

    public DsPlaylistSeat() {
    }

    public DsPlaylistSeat(Integer index) {
        this.index = index;
    }

    @Override
    public String getTitle(Context context) {
        return index + "";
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
