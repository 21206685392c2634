package app.model4;

import B5.c_2;

public class ShareLinks {
    /**
     * Each c_2 string repeats its field's name.
     */
    @c_2("backLink")
    public String backLink;
    @c_2("link")
    public String link;
}
