/*
 * Overlay page that shows one string resource, taken from the first config value, in its title,
 * subtitle and time views, and plays a clip for one particular resource.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.timer.WorkoutView;

import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import player.AudioStreamPlayer;

public class StartPage extends BasePage {
    private TextView titleView;
    private TextView subtitleView;
    private TextView timeView;
    private AudioStreamPlayer audio;

    public StartPage(WorkoutView host, BlurView blurView, AudioStreamPlayer audio, Playlist playlist, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, playlist, inflater, container, 2131558522);
        this.audio = audio;
    }

    @Override
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(2131363880);
        subtitleView = (TextView) view.findViewById(2131363881);
        timeView = (TextView) view.findViewById(2131363811);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);

        int value = val[0];
        // Only this one resource loads cmon.mp3; any other value plays nothing.
        if (value == 2131952016) {
            audio.load("asset:///cmon.mp3");
        }
        // setText(int) treats value as a string resource id, so a value that is not one throws
        // Resources.NotFoundException.
        titleView.setText(value);
        subtitleView.setText(value);
        timeView.setText(value);
    }
}
