/*
 * Overlay page that shows the attention note of the current video in italics, the video chosen by
 * the index in the first config value. The constructor narrows the text's auto-size range so long
 * notes shrink to fit.
 */
package app.video.overlay;

import app.util.StringUtils;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import ui.timer.WorkoutView;
import app.util.EmptyUtils;

import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class ExerciseAttentionPage extends BasePage {
    private TextView attentionView;
    private ArrayList<VideoSimple> videos;

    public ExerciseAttentionPage(WorkoutView host, BlurView blurView, ArrayList<VideoSimple> videos, Playlist playlist, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, playlist, inflater, container, 2131558522);
        this.videos = videos;

        // attentionView exists here because bindViews ran in the super constructor.
        int minTextSize = TextViewCompat.getAutoSizeMinTextSize(attentionView);
        // The upper bound is halved and truncated, e.g. 40 px becomes 20; if that is not above the
        // minimum, say 12 with 20 giving 10, it becomes min + 1, 13, since the configuration call
        // rejects a maximum that is not greater than the minimum.
        int maxTextSize = (int) (TextViewCompat.getAutoSizeMaxTextSize(attentionView) * 0.5);
        if (maxTextSize <= minTextSize) {
            maxTextSize = minTextSize + 1;
        }
        // Granularity 1 in unit 0, TypedValue.COMPLEX_UNIT_PX, matching the pixel sizes read
        // above.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(attentionView, minTextSize, maxTextSize, 1, 0);
    }

    @Override
    protected void bindViews(View view) {
        attentionView = (TextView) view.findViewById(2131363811);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);

        int index = val[0];
        // An index past the list, a null video or an empty note leaves the previous text in place.
        if (index < videos.size()) {
            VideoSimple video = videos.get(index);
            if (video != null && !EmptyUtils.isEmptyString(video.attention)) {
                attentionView.setMaxLines(Integer.MAX_VALUE);
                attentionView.setText(StringUtils.withSpan(video.attention, new StyleSpan(Typeface.ITALIC)));
            }
        }
    }
}
