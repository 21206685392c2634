package app.core.intro;

/**
 * Boxed Boolean, so null (unset) is different from false.
 */
public class VideoSettings {
    @B5.c_2("is_video_muted")
    public Boolean is_video_muted;
}
