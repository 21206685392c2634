/*
 * Flat description of a video. It is built either from a bare URL, which leaves every other field
 * null or zero, or by copying field by field from a PlaylistMedia.
 */
package de.lorletec.core.model;

import de.lorletec.core.model.playlists.PlaylistMedia;

public class VideoSimple {

    public String url;
    public String thumbUrl;
    public String title;
    public String attention;
    public String training_tips;
    public int duration;
    public int width;
    public int height;

    public VideoSimple(String url) {
        this.url = url;
    }

    public VideoSimple(PlaylistMedia playNode) {
        this.url = playNode.getVideoUrl();
        this.thumbUrl = playNode.getThumb();
        this.title = playNode.title;
        this.attention = playNode.attention;
        this.training_tips = playNode.training_tips;
        // Cast to int, dropping any fractional part or wider range of the playlist duration.
        this.duration = (int) playNode.duration;
        this.width = playNode.width;
        this.height = playNode.height;
    }
}
