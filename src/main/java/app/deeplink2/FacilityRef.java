/*
 * Gson-mapped facility reference whose constructor sets only one of its two fields: the id when it
 * is non-empty, otherwise the type. The other field stays null.
 */
package app.deeplink2;

import static app.util.EmptyUtils.isEmptyString;

import com.google.gson.annotations.SerializedName;

public class FacilityRef {

    @SerializedName("facility_type")
    public String facility_type;
    @SerializedName("facility_id")
    public String facility_id;

    public FacilityRef(String facilityType, String facilityId) {
        if (!isEmptyString(facilityId)) facility_id = facilityId;
        else facility_type = facilityType;
    }
}
