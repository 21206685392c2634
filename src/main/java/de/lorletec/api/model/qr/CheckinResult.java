/*
 * Maps a check-in response (code, message, is_out flag and an optional RichError) and reads the
 * error's title and facility without failing on null.
 */
package de.lorletec.api.model.qr;

import com.google.gson.annotations.SerializedName;

public class CheckinResult {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("is_out")
    public boolean is_out;

    @SerializedName("desc_obj")
    public RichError desc_obj;

    /**
     * Returns null instead of throwing when the response carries no desc_obj.
     */
    public String getErrorTitle()
    {
        if( this.desc_obj == null )
            return null;

        return this.desc_obj.title;
    }

    public String getFacility()
    {
        if( this.desc_obj == null )
            return null;

        return this.desc_obj.facility;
    }

    @Override
    public String toString() {
        return "code=" + code +
                ", message='" + message + '\'' +
                ", desc_obj=" + desc_obj +
                '}';
    }
}
