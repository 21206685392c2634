package app.deeplink2;

import static app.util.EmptyUtils.isEmptyString;

/**
 * At most one field is set: a non-empty id wins, otherwise only the type is kept.
 */
public class FacilityRef {

    @B5.c_2("facility_type")
    public String facility_type;
    @B5.c_2("facility_id")
    public String facility_id;

    public FacilityRef(String facilityType, String facilityId) {
        if (!isEmptyString(facilityId)) facility_id = facilityId;
        else facility_type = facilityType;
    }
}
