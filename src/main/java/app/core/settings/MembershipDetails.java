/*
 * Gson-mapped membership offering with a title, full and cropped descriptions and its auto-renewal
 * cases; buildDescription joins the two descriptions into one text.
 */
package app.core.settings;

import com.google.gson.annotations.SerializedName;
import app.util.EmptyUtils;

import java.util.List;

public class MembershipDetails {
    @SerializedName("_id")
    public String _id;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("desc_crop")
    public String descShort;

    @SerializedName("cases")
    public List<AutoRenewalInfo> cases;

    public String getId() {
        return _id;
    }

    public String buildDescription() {
        if (EmptyUtils.isEmptyString(descShort) && EmptyUtils.isEmptyString(desc)) {
            return "";
        }

        // Nulls become "" in the fields themselves, so the call changes this object. E.g.
        // descShort "A" and desc "B" give "A\nB", and desc "B" alone gives "B".
        if (this.desc == null) {
            this.desc = "";
        }
        if (this.descShort == null) {
            this.descShort = "";
        }

        return descShort + (!EmptyUtils.isEmptyString(desc) ? (EmptyUtils.isEmptyString(descShort) ? desc : "\n" + desc) : "");
    }
}
