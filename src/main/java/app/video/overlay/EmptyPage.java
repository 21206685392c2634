/*
 * Page with no data of its own: each step fades in its layout through the base onStep and hides
 * the blur behind it.
 */
package app.video.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ui.timer.WorkoutView;

import eightbitlab.com.blurview.BlurView;

public class EmptyPage extends BasePage {

    public EmptyPage(WorkoutView host, BlurView blurView, LayoutInflater inflater, ViewGroup container) {
        super(host, blurView, inflater, container, 2131558520);
    }

    @Override
    protected void onStep(long ms, int ...val) {
        super.onStep(ms, val);
        blurView.setVisibility(View.INVISIBLE);
    }
}
