package de.lorletec.core.db.model;

import de.lorletec.core.model.gyms.Poi;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Id, title and city of a gym, as stored in the PoiSimple table.
 */
@Parcel
public class PoiSimple {

    public String id;
    public String title;
    public String city;

    public PoiSimple() {
    }

    public PoiSimple(Poi poi) {
        id = poi.getId();
        title = poi.getTitle();
        city = poi.getCity();
    }

    /**
     * A null list gives an empty one.
     */
    public static ArrayList<PoiSimple> fromList(List<Poi> pois) {
        ArrayList<PoiSimple> list = new ArrayList<>();
        if (pois != null) {
            for (Poi poi : pois) {
                list.add(new PoiSimple(poi));
            }
        }
        return list;
    }
}
