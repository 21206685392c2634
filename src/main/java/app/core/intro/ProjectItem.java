package app.core.intro;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

/**
 * Project item; order_number is boxed and may be null, so comparisons need a null check.
 */
public class ProjectItem {
    @B5.c_2("id")
    public String id;

    @B5.c_2("project")
    public String project;

    @B5.c_2("title")
    public String title;

    @B5.c_2("desc")
    public String desc;

    @B5.c_2("media")
    public MediaSimple media;

    @B5.c_2("order_number")
    public Integer order_number;

    @B5.c_2("type")
    public String type;
}
