/*
 * Carries a list of Poi entries on top of BaseModel and makes it Parcelable. writeToParcel lets
 * the base class write first and then appends the list, and the Parcel constructor reads in that
 * same order, so both must change together.
 */
package de.lorletec.core.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;

public class Favorites extends BaseModel implements Parcelable {

    private ArrayList<Poi> pois;

    public Favorites() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Poi> getPois() {
        return pois;
    }

    public ArrayList<Poi> getSafePois() {
        // Returns a new empty list when pois is null, so callers can iterate without checking;
        // items added to that list are not kept here.
        return pois == null ? new ArrayList<Poi>() : pois;
    }

    public void setPois(ArrayList<Poi> pois) {
        this.pois = pois;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(pois);
    }

    protected Favorites(Parcel in) {
        super(in);
        this.pois = in.createTypedArrayList(Poi.CREATOR);
    }

    public static final Creator<Favorites> CREATOR = new Creator<Favorites>() {
        public Favorites createFromParcel(Parcel source) {
            return new Favorites(source);
        }

        public Favorites[] newArray(int size) {
            return new Favorites[size];
        }
    };
}
