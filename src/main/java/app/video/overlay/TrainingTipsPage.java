/*
 * Overlay page that shows the training tips of the current video in italics, the video chosen by
 * the index in the first config value. The constructor narrows the auto-size range so long tips
 * shrink to fit.
 */
package app.video.overlay;

import app.util.StringUtils;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import ui.timer.WorkoutView;
import app.util.EmptyUtils;

import de.lorletec.core.model.VideoSimple;
import de.lorletec.core.model.playlists.Playlist;

import eightbitlab.com.blurview.BlurView;

import java.util.ArrayList;

public class TrainingTipsPage extends BasePage {
    private AppCompatTextView tipsView;
    private ArrayList<VideoSimple> videos;

    public TrainingTipsPage(WorkoutView host, BlurView blurView, ArrayList<VideoSimple> videos, Playlist playlist, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, playlist, inflater, container, 2131558522);
        this.videos = videos;

        // tipsView is bound by bindViews in the super constructor before this runs.
        int minTextSize = TextViewCompat.getAutoSizeMinTextSize(tipsView);
        // Half the maximum, truncated; if that is not above the minimum it becomes min + 1,
        // because the configuration call rejects a maximum that is not greater than the minimum.
        int maxTextSize = (int) (TextViewCompat.getAutoSizeMaxTextSize(tipsView) * 0.5);
        if (maxTextSize <= minTextSize) {
            maxTextSize = minTextSize + 1;
        }
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tipsView, minTextSize, maxTextSize, 1, 0);
    }

    @Override
    protected void bindViews(View view) {
        tipsView = (AppCompatTextView) view.findViewById(2131363811);
    }

    @Override
    public void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);

        int index = val[0];
        // A null video or empty tips clear the text; an index past the list keeps the old text.
        if (index < videos.size()) {
            VideoSimple video = videos.get(index);
            if (video != null && !EmptyUtils.isEmptyString(video.training_tips)) {
                tipsView.setMaxLines(Integer.MAX_VALUE);
                tipsView.setText(StringUtils.withSpan(video.training_tips, new StyleSpan(Typeface.ITALIC)));
            } else {
                tipsView.setText("");
            }

        }
    }
}
