package app.autoplay;

import android.content.Context;

import app.image.ServiceClient;
import app.prefs.PreferenceStore;

import com.alsavio.ui.ExoPlayerView;

import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;

/**
 * Plays the videos of a stream in place while the stream shows them: one player at a time, and
 * none while autoplay is off.
 */
public class AutoplayController {
    public boolean enabled;
    private ExoPlayerView activePlayer;

    public AutoplayController(Context context, PreferenceStore prefs, boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            release();
        }
    }

    public void togglePlayback(boolean play, ExoPlayerView player, StreamItem item, Image image, ServiceClient client) {
        if (!play) {
            player.pausePlayer();
            return;
        }
        if (!enabled) {
            return;
        }
        if (activePlayer != null && activePlayer != player) {
            activePlayer.pausePlayer();
        }
        activePlayer = player;
        player.startPlayer();
    }

    /**
     * Whether a video is playing.
     */
    public boolean isShowing() {
        return activePlayer != null && activePlayer.isPlaying();
    }

    /**
     * Pauses the playing video.
     */
    public void dismiss() {
        if (activePlayer != null) {
            activePlayer.pausePlayer();
        }
    }

    public void release() {
        if (activePlayer != null) {
            activePlayer.stop(false, true);
            activePlayer = null;
        }
    }
}
