/*
 * Overlay page that names the current exercise and the one after it, with the blur visible behind
 * them. The round and video index from the config decide both entries, wrapping to the list start
 * between rounds but not after the last round. Each entry's text, line and icon are shown or
 * hidden together depending on whether its title is empty.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ui.timer.WorkoutView;
import app.util.EmptyUtils;

import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.PlaylistTimer;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class NextExercisePage extends BasePage {
    private TextView titleView;
    private TextView nextTitleView;
    private View titleLine;
    private View nextLine;
    private View titleIcon;
    private View nextIcon;

    private ArrayList<VideoSimple> videos;
    private PlaylistTimer timer;

    public NextExercisePage(WorkoutView host, BlurView blurView, ArrayList<VideoSimple> videos, PlaylistTimer timer, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, inflater, container, 2131558519);
        this.videos = videos;
        this.timer = timer;
    }

    @Override
    protected void bindViews(View view) {
        titleView = (TextView) view.findViewById(2131363730);
        nextTitleView = (TextView) view.findViewById(2131363732);
        titleLine = view.findViewById(2131363731);
        nextLine = view.findViewById(2131363733);
        titleIcon = view.findViewById(2131361983);
        nextIcon = view.findViewById(2131361984);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.VISIBLE);

        // Expects val[0] as round and val[1] as index; videos must not be empty, since both
        // branches may read element 0.
        int round = val[0];
        int index = val[1];
        VideoSimple video, next = null;
        if (index < videos.size()) {
            video = videos.get(index);
            // Example with three videos and timer.rounds 2: round 0, index 2 gives videos[0] as
            // next; round 1, index 2 gives no next.
            if (index + 1 < videos.size()) {
                next = videos.get(index + 1);
            } else if (round != timer.rounds - 1) {
                next = videos.get(0);
            }
        } else {
            // An index past the list falls back to the first video as the current one.
            video = videos.get(0);
            // if the list contains only one item, there is no next item
            if (videos.size() > 1 && round != timer.rounds - 1) {
                next = videos.get(1);
            }
        }

        String title = video.title;
        // No next video becomes an empty title, which hides the whole next row below.
        String nextTitle = next == null ? "" : next.title;

        if (EmptyUtils.isEmptyString(title)) {
            titleView.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
            titleIcon.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
            titleIcon.setVisibility(View.VISIBLE);
        }
        if (EmptyUtils.isEmptyString(nextTitle)) {
            nextTitleView.setVisibility(View.GONE);
            nextLine.setVisibility(View.GONE);
            nextIcon.setVisibility(View.GONE);
        } else {
            nextTitleView.setText(nextTitle);
            nextTitleView.setVisibility(View.VISIBLE);
            nextLine.setVisibility(View.VISIBLE);
            nextIcon.setVisibility(View.VISIBLE);
        }
    }
}
