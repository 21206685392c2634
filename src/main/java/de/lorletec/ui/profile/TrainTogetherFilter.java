/*
 * Holds the criteria for finding training partners: gender, studio, city and sport. A filter can
 * be built empty, copied from a FilterModel or copied from another filter. The @Parcel marker lets
 * Parceler move its public fields through the companion wrapper.
 */
package de.lorletec.ui.profile;

import app.model3.Gender;
import app.util.EmptyUtils;

import de.lorletec.ui.search.FilterModel;

import org.parceler.Parcel;

@Parcel
public class TrainTogetherFilter {

    public Gender gender;

    public String studioName;
    public String studioId;
    public String cityFull;
    public String city;
    public String sport;

    public TrainTogetherFilter() {
        // The defaults are empty strings and a null gender, so a new filter starts with no
        // criteria set.
        city = "";
        cityFull = "";
        studioId = "";
        studioName = "";
        sport = "";
        gender = null;
    }

    public TrainTogetherFilter( FilterModel filter ) {
        gender = filter.gender;
        studioId = filter.locationId;
        studioName = filter.locationName;
        city = filter.city;
        cityFull = filter.cityFull;
        sport = filter.sport;
    }

    public TrainTogetherFilter( TrainTogetherFilter filter ) {
        // A null source leaves every field null, including the strings, unlike the no-argument
        // constructor.
        if(filter == null) {
            return;
        }
        gender = filter.gender;
        studioId = filter.studioId;
        studioName = filter.studioName;
        city = filter.city;
        cityFull = filter.cityFull;
        sport = filter.sport;
    }

    public boolean isEmpty() {
        // Only studioId, city, sport and gender are checked; studioName and cityFull never affect
        // the result.
        return EmptyUtils.isEmptyString(studioId)
            && EmptyUtils.isEmptyString(city)
            && EmptyUtils.isEmptyString(sport)
            && gender == null;
    }
}
