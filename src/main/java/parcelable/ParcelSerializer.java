/*
 * Pairs reading a U from a Parcel with writing an L, where U extends L.
 */
package parcelable;

import android.os.Parcel;

public interface ParcelSerializer<L, U extends L> {

    U read(final Parcel src);

    void write(L obj, final Parcel dest);
}
