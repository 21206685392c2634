package de.lorletec.api.model.qr;

import B5.c_2;

/**
 * Held by CheckinResult as desc_obj and read through its getErrorTitle and getFacility.
 */
public class RichError {

    @c_2("title")
    public String title;

    @c_2("sub_title")
    public String sub_title;

    @c_2("facility")
    public String facility;

    @c_2("poi")
    public String poi;
}
