package app.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.ui.multimode.InstagramModeActivity;

import java.util.ArrayList;
import java.util.List;

import intents.IntentLauncher;
import media.MediaItem;
import media.MediaSource2;
import media.Project;
import resources.StringRes;

public class ImagePicker {
    /**
     * True only for request code 100, which every launcher here uses, result -1 and a non-null
     * intent.
     */
    public static boolean isPickerResult(int i, int i2, Intent intent) {
        return i2 == -1 && i == 100 && intent != null;
    }

    /**
     * Returns null for a null intent, and also when the extra is absent.
     */
    public static List<MediaItem> getPickedImages(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableArrayListExtra("ImagePickerImages");
    }

    public static abstract class BaseBuilder {
        protected Project config;

        /**
         * Starting config for every launcher. With ready true and max Integer.MAX_VALUE,
         * checkLimit never refuses a selection.
         */
        public BaseBuilder() {
            Project imagePickerConfig = new Project();
            this.config = imagePickerConfig;
            imagePickerConfig.setFlagged(false);
            this.config.setReady(true);
            this.config.setHidden(true);
            this.config.setVisible(true);
            this.config.setMax(Integer.MAX_VALUE);
            this.config.setStart(StringRes.startLabel);
            this.config.setEnd(StringRes.endLabel);
            this.config.setStep(StringRes.stepLabel);
            this.config.setCount(StringRes.countLabel);
            this.config.setCamera(MediaSource2.CAMERA);
            this.config.setAutoRefresh(false);
            this.config.setExpanded(false);
            // Starts empty, so setupAdapter passes no preselection.
            this.config.setItems(new ArrayList());
        }
    }

    /**
     * Each setter writes one config field and returns this for chaining. setMaxCount writes cols,
     * while checkLimit reads max.
     */
    public static abstract class Builder extends BaseBuilder {
        public Builder setSpanCount(int spanCount) {
            this.config.setRows(spanCount);
            return this;
        }

        public Builder setShowCamera(boolean show) {
            this.config.setChecked(show);
            return this;
        }

        public Builder setMaxCount(int count) {
            this.config.setCols(count);
            return this;
        }

        public Builder setMultipleMode(boolean isMultiple) {
            this.config.setEnabled(isMultiple);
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

        public abstract void start();
    }

    static class FragmentLauncher extends Builder {
        private Fragment fragment;

        public FragmentLauncher(Fragment fragment) {
            this.fragment = fragment;
        }

        public Intent createIntent() {
            return new Intent(this.fragment.getActivity(), InstagramModeActivity.class).putExtra("ImagePickerConfig", this.config).addFlags(65536);
        }

        /**
         * The config is put into the intent when start runs, so builder calls after that have no
         * effect. When flagged, overridePendingTransition(0, 0) comes first.
         */
        @Override
        public void start() {
            Intent intent = createIntent();
            if (!this.config.isFlagged()) {
                this.fragment.startActivityForResult(intent, 100);
                return;
            }
            this.fragment.getActivity().overridePendingTransition(0, 0);
            this.fragment.startActivityForResult(intent, 100);
        }
    }

    public static Builder with(Activity activity) {
        return new ActivityLauncher(activity);
    }

    static class ActivityLauncher extends Builder {
        private Activity activity;
        private launch.ActivityResultCaller component;
        private launch.LaunchCallback<launch.LaunchResult> callback;

        public ActivityLauncher(Activity activity) {
            this.activity = activity;
        }

        /**
         * Leaves activity null, so this launcher must go through the component path in start().
         */
        public ActivityLauncher(launch.ActivityResultCaller component, launch.LaunchCallback<launch.LaunchResult> callback) {
            this.component = component;
            this.callback = callback;
        }

        public Intent createIntent() {
            return new Intent(this.activity, InstagramModeActivity.class).putExtra("ImagePickerConfig", this.config).addFlags(65536);
        }

        /**
         * The component path takes precedence. A null intent from IntentLauncher ends start
         * without launching or calling the callback.
         */
        @Override
        public void start() {
            Intent intent;
            launch.ActivityResultCaller activityHandle = this.component;
            if (activityHandle != null) {
                Intent intent2 = IntentLauncher.createIntent(activityHandle, InstagramModeActivity.class);
                if (intent2 == null) {
                    return;
                }
                intent = intent2.putExtra("ImagePickerConfig", this.config).addFlags(65536);
                IntentLauncher.startForResult(this.component, intent, 100, this.callback);
                return;
            }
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

    public static Builder withLauncher(launch.ActivityResultCaller component, launch.LaunchCallback<launch.LaunchResult> callback) {
        return new ActivityLauncher(component, callback);
    }
}
