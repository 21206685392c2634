package references;

import com.google.gson.annotations.SerializedName;

/**
 * A referenced object as the backend embeds it, known by its refId.
 */
public class ReferenceItem {

    @SerializedName("refId")
    public String refId;
}
