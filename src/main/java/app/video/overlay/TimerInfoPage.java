/*
 * Overlay page that shows the playlist's name over a summary of its class timer (work, rest,
 * exercises, rounds and break length), with the blur visible. It also shows which station the
 * playlist is, taken from playlistIndex, when there are several class items.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.autosize.AutoSizeText;
import ui.timer.WorkoutView;
import app.util.EmptyUtils;

import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import java.util.Locale;

public class TimerInfoPage extends BasePage {
    private TextView titleView;
    private TextView workView;
    private TextView restView;
    private TextView exercisesView;
    private TextView roundsView;
    private TextView breaksView;
    private TextView stationView;

    public TimerInfoPage(WorkoutView host, BlurView blurView, Playlist playlist, int playlistIndex, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, playlist, playlistIndex, inflater, container, 2131558518);
    }

    @Override
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(2131363882);
        workView = (TextView) view.findViewById(2131364127);
        restView = (TextView) view.findViewById(2131363507);
        exercisesView = (TextView) view.findViewById(2131363503);
        roundsView = (TextView) view.findViewById(2131363547);
        breaksView = (TextView) view.findViewById(2131362121);
        stationView = (TextView) view.findViewById(2131363729);
    }

    @Override
    public void setCompact(boolean compact) {
        // Fits the six info texts to their bounds, then fixes the work text at 100, in sp, the
        // unit setTextSize(float) uses.
        AutoSizeText.fitTextBothDimensions(workView, restView, exercisesView, roundsView, breaksView, stationView);
        workView.setTextSize(100);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.VISIBLE);

        titleView.setText(playlist.name);
        AutoSizeText.fitTextBothDimensions(workView, restView, exercisesView, roundsView, breaksView, stationView);

        // Locale.ROOT keeps the numbers in ASCII digits whatever the device locale.
        workView.setText(String.format(Locale.ROOT,"Work: %d sec", playlist.class_timer.work));
        restView.setText(String.format(Locale.ROOT,"Rest: %d sec", playlist.class_timer.rest));
        exercisesView.setText(String.format(Locale.ROOT,"Exercises: %d", playlist.class_timer.sets));
        roundsView.setText(String.format(Locale.ROOT,"Rounds: %d", playlist.class_timer.rounds));
        breaksView.setText(String.format(Locale.ROOT,"Breaks: %d sec", playlist.class_timer.breakBetweenRounds));
        // No items hide the station line; several show the 1-based index, e.g. playlistIndex 2
        // gives Station: 3; a single item reads Station: 1 whatever the index.
        if (EmptyUtils.isEmptyCollection(playlist.class_items)) {
            stationView.setVisibility(View.GONE);
        } else if (playlist.class_items.size() > 1) {
            stationView.setText(String.format(Locale.ROOT,"Station: %d", playlistIndex + 1));
        } else {
            stationView.setText("Station: 1");
        }
    }
}
