/*
 * Holds the criteria of an advanced gym search: a point of interest given by name, place or
 * coordinates, a distance, service names and a category id. Numeric fields are boxed, so each can
 * be null to mean unset. isDefaultLocation treats a null or zero coordinate as no location.
 */
package de.lorletec.core.model.gyms;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AdvancedGymSearchModel {
    /**
     * Coordinate value that isDefaultLocation counts as an unset location, alongside null.
     */
    public static final double DEFAULT_LOCATION_VALUE = 0D;

    private String poiPlace;
    private Integer distance;
    private Double latitude;
    private Double longitude;
    private ArrayList<String> services;
    private String categoryId;
    private String poiName;

    public AdvancedGymSearchModel() {
    }

    /**
     * Category-based form; poiName and poiPlace stay null.
     */
    public AdvancedGymSearchModel(Double latitude, Double longitude, Integer distance, ArrayList<String> services, String categoryId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.services = services;
        this.categoryId = categoryId;
    }

    /**
     * Point-of-interest form; categoryId stays null.
     */
    public AdvancedGymSearchModel(String poiName, String poiPlace, Double latitude, Double longitude, Integer distance, ArrayList<String> services) {
        this.poiName = poiName;
        this.poiPlace = poiPlace;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.services = services;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Integer getDistance() {
        return distance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getPoiPlace() {
        return poiPlace;
    }

    public ArrayList<String> getServices() {
        return services;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setPoiPlace(String poiPlace) {
        this.poiPlace = poiPlace;
    }

    public void setServices(ArrayList<String> services) {
        this.services = services;
    }

    /**
     * Returns true if both latitude and longitude are null or equal to the default location value.
     */
    public boolean isDefaultLocation() {
        // Each Double is unboxed for the == comparison only after its null check, so null never
        // reaches it. Examples: (null, 0.0) gives true, (0.0, 13.4) gives false, and (52.5, null)
        // gives false because both sides must hold.
        return (latitude == null || latitude == DEFAULT_LOCATION_VALUE) &&
                (longitude == null || longitude == DEFAULT_LOCATION_VALUE);
    }
}
