/*
 * A raw ParcelSerializer whose read always returns null and whose write leaves the parcel
 * untouched.
 */
package parcelable;

import android.os.Parcel;

public class ParcelConverter implements ParcelSerializer {

    @Override
    public Object read(Parcel in) {
        return null;
    }

    @Override
    public void write(Object value, Parcel dest) {
    }
}
