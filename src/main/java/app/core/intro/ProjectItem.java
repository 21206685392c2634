/*
 * Gson-mapped item that belongs to a project, with title, description, media and type.
 * order_number is a boxed Integer, so it stays null when the JSON omits it.
 */
package app.core.intro;

import de.lorletec.api.modelnoproguard.base.MediaSimple;

import com.google.gson.annotations.SerializedName;

public class ProjectItem {
    @SerializedName("id")
    public String id;

    @SerializedName("project")
    public String project;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String desc;

    @SerializedName("media")
    public MediaSimple media;

    @SerializedName("order_number")
    public Integer order_number;

    @SerializedName("type")
    public String type;
}
