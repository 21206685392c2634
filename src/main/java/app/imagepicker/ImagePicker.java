/*
 * Builds a picker configuration held in a Project object using chained setters, then starts
 * InstagramModeActivity with request code 100 and the config in the ImagePickerConfig extra. There
 * are three entry points: with(Activity), withFragment, and withLauncher for an
 * ActivityResultCaller with a callback. Each returns a Builder whose start decides how the intent
 * is sent. isPickerResult and getPickedImages read the answer from the result intent's
 * ImagePickerImages extra.
 */
package app.imagepicker;

import de.lorletec.R;
import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.multimode.InstagramModeActivity;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;
import media.MediaSource2;
import media.Project;

public class ImagePicker {
    /**
     * Returns true only for request code 100, which every start here uses, result code -1
     * (Activity.RESULT_OK), and a non-null intent.
     */
    public static boolean isPickerResult(int i, int i2, Intent intent) {
        return i2 == -1 && i == 100 && intent != null;
    }

    public static List<MediaItem> getPickedImages(Intent intent) {
        if (intent == null) {
            // A null intent gives null rather than an empty list. An intent without the extra also
            // yields null from the getter.
            return null;
        }
        return intent.getParcelableArrayListExtra("ImagePickerImages");
    }

    public static abstract class BaseBuilder {
        protected Project config;

        public BaseBuilder() {
            // These are the defaults every builder starts from. Max is Integer.MAX_VALUE, so
            // checkLimit does not stop selection until setMaxCount lowers it. Ready true puts
            // PickerGridController in multi-select mode. Hidden true is read there as showCamera.
            // The start, end, step and count fields hold string resource ids, and count is the
            // format string that checkLimit fills with max.
            Project imagePickerConfig = new Project();
            this.config = imagePickerConfig;
            imagePickerConfig.setFlagged(false);
            this.config.setReady(true);
            this.config.setHidden(true);
            this.config.setVisible(true);
            this.config.setMax(Integer.MAX_VALUE);
            this.config.setStart(R.string.startLabel);
            this.config.setEnd(R.string.endLabel);
            this.config.setStep(R.string.stepLabel);
            this.config.setCount(R.string.countLabel);
            this.config.setCamera(MediaSource2.CAMERA);
            this.config.setAutoRefresh(false);
            this.config.setExpanded(false);
            // An empty items list makes PickerGridController.setupAdapter pass null as the
            // preselected images.
            this.config.setItems(new ArrayList());
        }
    }

    /**
     * Each setter writes one config field and returns this for chaining. setMaxCount writes max,
     * which checkLimit reads.
     */
    public static abstract class Builder extends BaseBuilder {
        public Builder setSpanCount(int spanCount) {
            this.config.setCols(spanCount);
            return this;
        }

        /**
         * Writes hidden, the flag PickerGridController copies into showCamera to choose the
         * smaller column count.
         */
        public Builder setShowCamera(boolean show) {
            this.config.setHidden(show);
            return this;
        }

        public Builder setMaxCount(int count) {
            this.config.setMax(count);
            return this;
        }

        /**
         * Several setters share fields, so the last call wins. setMultipleMode and allowMultiple
         * both write checked. setShowVideos and showVideo both write locked. setToolbarColor and
         * primaryColor both write position.
         */
        public Builder setMultipleMode(boolean isMultiple) {
            this.config.setChecked(isMultiple);
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.config.setLocked(showVideos);
            return this;
        }

        public Builder setToolbarColor(int color) {
            this.config.setPosition(color);
            return this;
        }

        /*
         * The options that the pages read (MediaPreviewPagerAdapter): enabled shows the gallery's
         * images and the camera page, locked the video page, checked allows several items, rows is
         * the accent colour and position the toolbar colour.
         */
        public Builder title(int titleRes) {
            this.config.setTitle(titleRes);
            return this;
        }

        public Builder showImages(boolean showImages) {
            this.config.setEnabled(showImages);
            return this;
        }

        public Builder showVideo(boolean showVideo) {
            this.config.setLocked(showVideo);
            return this;
        }

        public Builder allowMultiple(boolean allowMultiple) {
            this.config.setChecked(allowMultiple);
            return this;
        }

        public Builder primaryColor(int color) {
            this.config.setPosition(color);
            return this;
        }

        public Builder accentColor(int color) {
            this.config.setRows(color);
            return this;
        }

        /**
         * Each launcher subclass builds the intent from its own host and sends it with request
         * code 100.
         */
        public abstract void start();
    }

    static class FragmentLauncher extends Builder {
        private Fragment fragment;

        public FragmentLauncher(Fragment fragment) {
            this.fragment = fragment;
        }

        public Intent createIntent() {
            // getActivity supplies the Context, so the fragment must be attached when this runs.
            return new Intent(this.fragment.getActivity(), InstagramModeActivity.class).putExtra("ImagePickerConfig", this.config).addFlags(65536);
        }

        @Override
        public void start() {
            Intent intent = createIntent();
            // Both branches start the same intent. A flagged config first calls
            // overridePendingTransition(0, 0) on the host activity. BaseBuilder sets flagged to
            // false and no Builder setter writes it.
            if (!this.config.isFlagged()) {
                this.fragment.startActivityForResult(intent, 100);
                return;
            }
            this.fragment.getActivity().overridePendingTransition(0, 0);
            this.fragment.startActivityForResult(intent, 100);
        }
    }

    /**
     * Uses the Activity constructor, so component stays null and start takes the activity path.
     */
    public static Builder with(Activity activity) {
        return new ActivityLauncher(activity);
    }

    static class ActivityLauncher extends Builder {
        private Activity activity;
        /**
         * Set only by the two-argument constructor. When it is non-null, start uses it and ignores
         * activity, which is null in that case.
         */
        private ActivityResultCaller component;
        private ActivityResultCallback<ActivityResult> callback;

        public ActivityLauncher(Activity activity) {
            this.activity = activity;
        }

        public ActivityLauncher(ActivityResultCaller component, ActivityResultCallback<ActivityResult> callback) {
            this.component = component;
            this.callback = callback;
        }

        public Intent createIntent() {
            return new Intent(this.activity, InstagramModeActivity.class).putExtra("ImagePickerConfig", this.config).addFlags(65536);
        }

        @Override
        public void start() {
            Intent intent;
            ActivityResultCaller activityHandle = this.component;
            if (activityHandle != null) {
                // The intent is built from the result caller. A null return ends start without
                // launching anything.
                Intent intent2 = app.locale.ActivityLauncher.createIntent(activityHandle, InstagramModeActivity.class);
                if (intent2 == null) {
                    return;
                }
                intent = intent2.putExtra("ImagePickerConfig", this.config).addFlags(65536);
                // launch receives the caller, the intent, code 100 and the callback that was given
                // to withLauncher.
                app.locale.ActivityLauncher.launch(this.component, intent, 100, this.callback);
                return;
            }
            // This activity path matches FragmentLauncher.start, using this.activity as the host.
            intent = createIntent();
            if (!this.config.isFlagged()) {
                this.activity.startActivityForResult(intent, 100);
            } else {
                this.activity.overridePendingTransition(0, 0);
                this.activity.startActivityForResult(intent, 100);
            }
        }
    }

    public static Builder withFragment(Fragment fragment) {
        return new FragmentLauncher(fragment);
    }

    /**
     * Results for this builder go to the supplied callback instead of an onActivityResult
     * override.
     */
    public static Builder withLauncher(ActivityResultCaller component, ActivityResultCallback<ActivityResult> callback) {
        return new ActivityLauncher(component, callback);
    }
}
