package de.lorletec.ui.base;

import com.birbit.android.jobqueue.JobManager;

import androidx.viewbinding.ViewBinding;

/**
 * Injects the request dispatcher into a {@link BaseFragment}.
 */
public final class FragmentBinder<B extends ViewBinding> {

    /**
     * Must run before any submit call, since those dereference requestDispatcher.
     */
    public static <B extends ViewBinding> void bind(BaseFragment<B> target, JobManager dispatcher) {
        target.requestDispatcher = dispatcher;
    }
}
