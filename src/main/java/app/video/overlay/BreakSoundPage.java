/*
 * Overlay page for the break between sections: each step loads one of two audio clips chosen by
 * its first config value, then fades in the page's layout and hides the blur.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.timer.WorkoutView;

import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import player.AudioStreamPlayer;

public class BreakSoundPage extends BasePage {

    private AudioStreamPlayer audio;

    public BreakSoundPage(WorkoutView host, BlurView blurView, AudioStreamPlayer audio, Playlist playlist, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, playlist, inflater, container, 2131558521);
        this.audio = audio;
    }

    @Override
    public void onStep(long ms, int ...val) {
        int breakInForeground = val[0];
        // A value of 1 selects break.mp3; any other value, including 0, selects rest.mp3.
        if (breakInForeground == 1) {
            audio.load("asset:///break.mp3");
        } else {
            audio.load("asset:///rest.mp3");
        }

        root.setVisibility(View.INVISIBLE);
        // The fade here takes 150 ms rather than the base class's 350 ms.
        fadeIn(root, 150);
        container.addView(root);

        attached = true;
        blurView.setVisibility(View.INVISIBLE);
    }
}
