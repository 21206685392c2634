/*
 * Overlay page for the user's profile score: it shows name and avatar and, once showScore runs, an
 * estimated calorie count colored by intensity zone. It takes turns with a second container: hide
 * fades root out and container2 in, while a step after completion fades container2 out. The public
 * complete flag is read by CountdownPage, and adjustTime uses it to decide whether the timer's ms
 * is zeroed.
 */
package app.video.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ui.timer.WorkoutView;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;

import de.lorletec.core.db.model.UserProfile;

import androidx.appcompat.content.res.AppCompatResources;

import eightbitlab.com.blurview.BlurView;

import fitness.CalorieEstimator;

public class ProfileScorePage extends BasePage {
    private ViewGroup container2;

    private ImageView photoView;
    private ImageView leftIconView;
    private ImageView rightIconView;
    private TextView nameView;
    private TextView subtitleView;
    private TextView scoreTitleView;
    private TextView scoreValueView;

    private int colorStart, colorMid, colorHigh, colorMax, colorFail;
    private CalorieEstimator scorer;
    private boolean paused;

    /**
     * Set by showScore or setComplete; once true, adjustTime leaves the timer alone and
     * CountdownPage may shorten its countdown.
     */
    public boolean complete;

    public ProfileScorePage(WorkoutView host, BlurView blurView, Context context, UserProfile profile, ViewGroup container2, LayoutInflater inflater, ViewGroup container1) {
        // bindViews runs inside this super call, so the icon, name and photo views used below are
        // already bound; container1 becomes the base container that root joins.
        super(host, blurView, inflater, container1, 2131558517);
        this.container2 = container2;
        this.leftIconView.setImageDrawable(AppCompatResources.getDrawable(context, 2131231180));
        this.rightIconView.setImageDrawable(AppCompatResources.getDrawable(context, 2131231157));

        this.colorStart = ContextCompat.getColor(context, 2131099906);
        this.colorMid = ContextCompat.getColor(context, 2131099905);
        this.colorHigh = ContextCompat.getColor(context, 2131099909);
        this.colorMax = ContextCompat.getColor(context, 2131099908);
        this.colorFail = ContextCompat.getColor(context, 2131099907);

        this.scorer = new CalorieEstimator(profile);
        nameView.setText(profile.username);
        // Glide loads the avatar asynchronously into photoView, tied to context.
        Glide.with(context).load(profile.avatarUrl).into(photoView);
    }

    private void setColor(int col) {
        ViewUtils.applyColor(root, col);
    }

    @Override
    protected void bindViews(View view) {
        photoView = (ImageView) view.findViewById(2131362002);
        leftIconView = (ImageView) view.findViewById(2131362762);
        rightIconView = (ImageView) view.findViewById(2131362165);
        nameView = (TextView) view.findViewById(2131363151);
        subtitleView = (TextView) view.findViewById(2131363845);
        scoreTitleView = (TextView) view.findViewById(2131362760);
        scoreValueView = (TextView) view.findViewById(2131362170);
    }

    @Override
    public long adjustTime(long ms, int ...val) {
        if (complete) {
            return -1;
        }
        // While not complete, zero is returned, so onStop sets the timer's ms to 0, which onStep
        // treats as a pause.
        return 0;
    }

    @Override
    protected void hide() {
        // pausing does not hide the overlay
        if (paused) return;
        super.hide();
        // container2 is faded back in as root fades out.
        fadeIn(container2, 350);
    }

    @Override
    protected void onStep(long ms, int ...val) {
        // A zero ms marks the page paused and shows nothing, so the hide that comes with a pause
        // is skipped.
        if (ms == 0) {
            paused = true;
            return;
        }
        paused = false;
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);
        if (complete) {
            fadeOut(container2, 350);
        }
    }

    public void showScore(float percent, String xp) {
        // complete is set even while not attached, so later steps and adjustTime see it; the views
        // are filled only when attached.
        this.complete = true;
        if (!attached) return;

        scoreTitleView.setText(xp);
        if (scorer != null) {
            // %.0f rounds to a whole number in the default locale, e.g. 123.6 becomes 124.
            scoreValueView.setText(String.format("%.0f", scorer.calculateCalories(percent)));

            // Zone 0 takes the start color, 1 the max, 2 the high, 3 the mid, and any other zone
            // the fail color.
            switch (scorer.getIntensityZone(percent)) {
                case 0:
                    setColor(colorStart);
                    break;
                case 1:
                    setColor(colorMax);
                    break;
                case 2:
                    setColor(colorHigh);
                    break;
                case 3:
                    setColor(colorMid);
                    break;
                default:
                    setColor(colorFail);
                    break;
            }

        }
    }

    public void setTimerText(String msg) {
        if (!attached) return;

        // The message is padded with a space on each side.
        subtitleView.setText(" " + msg + " ");
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
