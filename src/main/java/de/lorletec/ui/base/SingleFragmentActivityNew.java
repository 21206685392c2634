package de.lorletec.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.databinding.ActivitySingleFragmentNewBinding;

import app.contract.Checkable;
import app.core.ui.ThemeManager;

/**
 * An activity for the UI that simply shows one single fragment.
 * Fragments can be used to control the behaviour.
 */
public class SingleFragmentActivityNew extends BaseActivity<ActivitySingleFragmentNewBinding>
        implements LoadingHost {

    ThemeManager presenter;

    /**
     * The support action bar
     */
    protected ActionBar actionBar;

    /**
     * Packs the fragment class into the extras under "EXTRA_CLASS", the key createFragment reads.
     * A given extras bundle is changed in place, not copied, and every entry in it later becomes
     * the fragment's arguments.
     */
    public static void startWithFragment(Context context, Bundle extras, Class<?> fragmentClass) {
        Intent intent = new Intent(context, SingleFragmentActivityNew.class);
        Bundle args = extras;
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("EXTRA_CLASS", fragmentClass);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * Starts an intent to show the given fragment in an activity by itself
     *
     * @param context       Application context
     * @param fragmentClass class of the fragment to show
     */
    public static void start(Context context, Class<?> fragmentClass) {
        // Passing null makes startWithFragment create a fresh bundle that holds only the class.
        startWithFragment(context, null, fragmentClass);
    }

    /**
     * Screens without a navigation drawer return false.
     */
    public boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public boolean shouldCheckNetwork() {
        return false;
    }

    @Override
    protected void onPostViewCreated() {
        // presenter must already be injected here; toolbar styling is skipped while themes are
        // off.
        if (presenter.isThemeEnabled()) {
            presenter.tintToolbarAndParent(this, binding.toolbar);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        // Null until the binding exists, so callers must handle a missing progress bar.
        return binding == null ? null : binding.progressBar;
    }

    @Override
    protected ActivitySingleFragmentNewBinding createBinding(LayoutInflater inflater) {
        return ActivitySingleFragmentNewBinding.inflate(inflater);
    }

    /**
     * Creates a fragment based on the given arguments.
     * Make sure to fill the bundle with the extras necessary!
     *
     * @param extras The arguments that are used for this fragment.
     *               The "EXTRA_CLASS" entry tells what Fragment to load with the given arguments
     * @return created fragment or null if the creation failed.
     */
    public Fragment createFragment(Bundle extras) {
        // Returns null when the bundle is null, lacks "EXTRA_CLASS" or maps it to null. A value
        // under that key that is not a Class throws ClassCastException at the cast.
        if (extras != null) {
            if (extras.containsKey("EXTRA_CLASS")) {
                Class fragClass = (Class) extras.getSerializable("EXTRA_CLASS");
                if (fragClass == null) {
                    return null;
                }
                // Built by class name with the activity's class loader. The whole bundle,
                // including "EXTRA_CLASS" and "EXTRA_TITLE", becomes its arguments.
                Fragment fragment = getSupportFragmentManager().getFragmentFactory().
                        instantiate(getClassLoader(), fragClass.getName());
                fragment.setArguments(extras);
                return fragment;
            }
        }
        return null;
    }

    /**
     * Shows or hides the loading indicator
     *
     * @param loading true to show, false to hide
     */
    @Override
    public void setProgressVisible(boolean loading) {
        LoadingIndicator.setLoading(this, loading);
    }

    public Toolbar getToolbar() {
        return binding == null ? null : binding.toolbar;
    }

    /**
     * extras must not be null, and the title changes only when the key is present.
     */
    protected void applyTitle(Bundle extras) {
        if (extras.containsKey("EXTRA_TITLE")) {
            actionBar.setTitle(extras.getString("EXTRA_TITLE"));
        }
    }

    @Override
    protected ViewGroup getFragmentContainer() {
        return binding.contentLayout;
    }

    @Override
    public void onBackPressed() {
        // As on the main screen, a Checkable fragment handles Back first.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (f instanceof Checkable && ((Checkable) f).handleBack()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }

        Bundle extras;
        // Saved state is used only when there is no intent; otherwise the intent's extras win,
        // even if they are null.
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }

        if (extras != null) {
            applyTitle(extras);
            // A missing key reads as false, so only an explicit true changes the flag.
            if (extras.getBoolean("EXTRA_DONT_CHECK_NETWORK")) {
                showNoNetworkDialog = false;
            }
            // Runs on first creation only, with a fragment built from the whole bundle; on
            // recreation the restored fragment is kept.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frameLayout, createFragment(extras))
                        .commit();
            }
        } else {
            // Without any bundle, createFragment(null) returns null.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frameLayout, createFragment(null))
                    .commit();
        }
    }
}
