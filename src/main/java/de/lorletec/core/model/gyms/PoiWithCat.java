package de.lorletec.core.model.gyms;

import de.lorletec.core.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * A gym as the category endpoints return it: with its category as an object rather than in the
 * references. toPoi hands it on as a Poi whose getCategory gives that category.
 */
public class PoiWithCat extends Poi {

    public Category category;

    public static Poi toPoi(PoiWithCat poi) {
        if (poi == null) {
            return null;
        }
        poi.setCategory(poi.category);
        return poi;
    }

    /**
     * Like the id search without categories: null when the gym is missing, else a one-element list.
     */
    public static List<Poi> toPoiList(PoiWithCat poi) {
        if (poi == null) {
            return null;
        }
        List<Poi> list = new ArrayList<>(1);
        list.add(toPoi(poi));
        return list;
    }

    public static List<Poi> toPoiList(List<PoiWithCat> pois) {
        if (pois == null) {
            return null;
        }
        List<Poi> list = new ArrayList<>(pois.size());
        for (PoiWithCat poi : pois) {
            list.add(toPoi(poi));
        }
        return list;
    }
}
