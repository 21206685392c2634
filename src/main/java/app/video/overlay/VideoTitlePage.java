/*
 * Overlay page that shows the current video's title and, when the second config value is 1, a
 * label above it. The same flag moves the title's top constraint: below the label when the label
 * is shown, or to another view's top when the label is gone.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ui.timer.WorkoutView;
import app.util.EmptyUtils;

import de.lorletec.core.model.VideoSimple;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class VideoTitlePage extends BasePage {
    private TextView labelView;
    private TextView titleView;
    private Guideline guideline;
    private ArrayList<VideoSimple> videos;

    public VideoTitlePage(WorkoutView host, BlurView blurView, ArrayList<VideoSimple> videos, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, inflater, container, 2131558516);
        this.videos = videos;
    }

    @Override
    protected void bindViews(View view) {
        labelView = (TextView) view.findViewById(2131362488);
        titleView = (TextView) view.findViewById(2131362485);
        guideline = view.findViewById(2131362495);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);

        int index = val[0];
        // An out-of-range index, a null video or an empty title keeps the previous title.
        if (index < videos.size()) {
            VideoSimple video = videos.get(index);
            if (video != null && !EmptyUtils.isEmptyString(video.title)) {
                titleView.setText(video.title);
            }
        }

        // A one-value config counts as 0, which hides the label.
        int showPlaylistTitle = val.length > 1 ? val[1] : 0;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        // In each branch one of topToBottom and topToTop takes a view id and the other takes -1, ConstraintLayout's
        // UNSET, so only one of the two is set at a time.
        if (showPlaylistTitle == 1) {
            params.topToBottom = 2131362488;
            params.topToTop = -1;
            labelView.setVisibility(View.VISIBLE);
        } else {
            params.topToBottom = -1;
            params.topToTop = 2131362308;
            labelView.setVisibility(View.GONE);
        }
        // Setting the params again requests a layout, which makes the changed constraints take
        // effect.
        titleView.setLayoutParams(params);
    }
}
