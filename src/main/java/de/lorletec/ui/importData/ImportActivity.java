/*
 * Runs a step-by-step import flow for the source passed in the EXTRA_DATA extra. Fragments report
 * back through onAuthResult, which adds the next fragment on top of the previous one. The fragment
 * type and the source decide the next step. A finished flow returns RESULT_OK with a list of codes
 * from setBackEnabled and then closes.
 */
package de.lorletec.ui.importData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import activity.ImportAuthFragment;
import activity.ImportAuthHost;
import activity.ImportProcessFragment;
import activity.ImportSelectDataFragment;
import de.lorletec.R;
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob;
import de.lorletec.databinding.ActivityRuntasticImportBinding;
import de.lorletec.ui.base.QueuedEventActivity;
import app.fitness.data.ImportSource;
import app.locale.ActivityLauncher;
import app.prefs.PreferenceStore;
import app.core.ui.ThemeManager;

import java.util.ArrayList;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;

public class ImportActivity extends QueuedEventActivity<ActivityRuntasticImportBinding> implements ImportAuthHost {

    ThemeManager viewHelper;
    PreferenceStore dataSource;
    private ImportSource importType;
    private ActionBar actionBar;
    private Object result;

    public static void start(ActivityResultCaller sender, ImportSource importSource, ActivityResultCallback<ActivityResult> callback) {
        Intent intent = null;

        // Only an Activity or a Fragment can supply the Context. Any other caller leaves the
        // intent null, so nothing is launched and the callback never runs.
        if (sender instanceof Activity) {
            intent = new Intent((Context) sender, ImportActivity.class);
        } else if (sender instanceof Fragment) {
            Fragment f = (Fragment) sender;
            intent = new Intent(f.getContext(), ImportActivity.class);
        }
        if (intent == null) {
            return;
        }
        intent.putExtra("EXTRA_DATA", importSource);

        // analytics screen
        if (importSource == ImportSource.runtastic) {
            intent.putExtra("analytics_screen", "Runtastic Import settings");
        } else if (importSource == ImportSource.google_fit) {
            intent.putExtra("analytics_screen", "Google Fit Import settings");
        }
        ActivityLauncher.launchForResult(sender,
                intent,
                257,
                callback);
    }

    @Override
    public ImportSource getSourceType() {
        return importType;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public void onAuthResult(Fragment currentFragment, Object result) {
        if (currentFragment instanceof ImportAuthFragment) {

            // The result is stored before branching. For import_steps neither branch applies, so
            // no further fragment is shown.
            this.result = result;
            if (importType == ImportSource.google_fit) {
                // For Google Fit, a Boolean result is treated as unsupported: a toast appears and
                // the auth step is popped. Any other result goes to the process fragment.
                if (result instanceof Boolean) {
                    Toast.makeText(this, R.string.google_fitness_import_not_supported, Toast.LENGTH_SHORT).show();
                    getSupportFragmentManager().popBackStack();
                } else {
                    showFragment(ImportProcessFragment.newInstance(result), true);
                }
            } else if (importType == ImportSource.runtastic) {
                // The job ignores errors, and the process fragment is shown at once without
                // waiting for the job.
                dispatch(RuntasticSubscriptionJob.create(sessionId).withAction(1).withIgnoreError(true).build());
                showFragment(ImportProcessFragment.newInstance(this.result), true);
            }
        } else if (currentFragment instanceof ImportSelectDataFragment) {
            showFragment(new ImportAuthFragment(), true);
        }
    }

    @Override
    public void onAuthResultHandled(Fragment currentFragment) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onPostViewCreated() {
        if (viewHelper.isThemeEnabled()) {
            viewHelper.tintToolbarAndParent(this, binding.toolbar);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        useInlineProgress = true;

        // Without a source there is nothing to show, so the activity finishes before adding any
        // fragment.
        importType = (ImportSource) getIntent().getSerializableExtra("EXTRA_DATA");
        if (importType == null) {
            finish();
            return;
        }

        switch (importType) {
            case runtastic:
                actionBar.setTitle(R.string.runtastic_import);
                // The first fragment is added only on a fresh start, because after recreation the
                // fragment manager restores the existing fragments.
                if (savedInstanceState == null) showFragment(new ImportSelectDataFragment(), false);
                break;
            case google_fit:
                actionBar.setTitle(R.string.google_fit_import);
                if (savedInstanceState == null) showFragment(new ImportSelectDataFragment(), false);
                break;
            case import_steps:
                if (savedInstanceState == null) showFragment(new ImportAuthFragment(), false);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // super.onBackPressed pops the fragment back stack first, so the activity finishes
            // only from the first fragment.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ActivityRuntasticImportBinding createBinding(LayoutInflater inflater) {
        return ActivityRuntasticImportBinding.inflate(inflater);
    }

    /**
     * Uses add, not replace, so earlier fragments stay in the container below the new one. The
     * first fragment is never on the back stack, so backing out of it closes the activity.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    @Override
    public void setBackEnabled(boolean clubRegistered, boolean knowledgeAdded, boolean customerOpportunity) {
        // Maps the flags to fixed codes: clubRegistered to 0, knowledgeAdded to 2 and
        // customerOpportunity to 3. For example, true, false, true gives [0, 3], and all false
        // still sends an empty list.
        ArrayList<Integer> list = new ArrayList<>();
        if (clubRegistered) list.add(0);
        if (knowledgeAdded) list.add(2);
        if (customerOpportunity) list.add(3);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TIMELINES_SHARED", list);

        setResult(RESULT_OK, intent);
        finish();
    }
}
