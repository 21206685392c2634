/*
 * Gson-mapped video flag, boxed so that null means the key was absent.
 */
package app.core.intro;

import com.google.gson.annotations.SerializedName;

public class VideoSettings {
    @SerializedName("is_video_muted")
    public Boolean is_video_muted;
}
