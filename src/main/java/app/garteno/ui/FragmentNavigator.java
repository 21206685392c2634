package app.garteno.ui;

import app.contract.MessageSink;

import app.util.AndroidUtils;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.WhatsOnYourMindFragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An object that is responsible for showing a fragment in a
 * activity's container view.
 */
@Deprecated
public class FragmentNavigator implements ActivityConfigurator {

    /**
     * Simple implementation.
     * @see FragmentNavigator#FragmentNavigator(String, String)
     */
    public FragmentNavigator(Class<? extends Fragment> fragmentClass, String tagName) {
        // The tag also becomes the initial title.
        this(fragmentClass.getName(), tagName);
    }

    /**
     * Use this constructor to fetch the title and the tag name from the resources
     * when the {@link #configure(MainActivityBase)} method is called.
     * @see FragmentNavigator#FragmentNavigator(String, String)
     */
    public FragmentNavigator(Class<? extends Fragment> fragmentClass, int titleId) {
        // A null tag makes both the tag and the title resolve lazily from titleResId in configure.
        this(fragmentClass, (String) null);
        titleResId = titleId;
    }

    /**
     * If {@code clearStack} is set, the fragment stack is cleared when configured and the
     * created fragment is reused until {@link #releaseFragment()} is called.
     * @see #FragmentNavigator(Class, String) FragmentNavigator(Class, String)
     */
    public FragmentNavigator(Class<? extends Fragment> fragmentClass, int titleId, boolean clearStack) {
        this(fragmentClass, titleId);
        this.clearStack = clearStack;
    }

    public FragmentNavigator(String fragmentClassName, String tagName) {
        this.fragmentClassName = fragmentClassName;
        this.fallbackTag = tagName;
        // The constructor's tag is stored in fallbackTag, not in the tagName field that configure
        // sends to MessageSink.
        this.titleText = tagName;
    }
    protected String titleText;
    protected String tagName;
    private String fallbackTag;
    private int titleResId;
    /**
     * Delivered parameters to be set on the fragment.
     * @see #putParams(String, Object)
     */
    protected Bundle arguments;
    private String fragmentClassName;
    /**
     * The fragment that will be showing up as soon as {@link #configure(MainActivityBase)} is
     * called.
     * @see #releaseFragment()
     */
    public Fragment currentFragment;

    /**
     * Whether to use the secondary container of {@link MainActivityBase#getContainerId(boolean)}.
     */
    public boolean useSecondaryContainer;
    private boolean clearStack;

    /**
     * Flush given fragment, so it can be GCed.
     */
    public void releaseFragment() {
        currentFragment = null;
    }

    /**
     * Stores {@code o} as an argument of the fragment, according to its type.
     */
    public void putParams(String key, Object o) {

        if (arguments == null) arguments = new Bundle();

        // Order matters. ArrayList is tested before Parcelable and Serializable, and String before
        // CharSequence. Null or unsupported types store a null String under the key.
        if (o instanceof String) arguments.putString(key, (String) o);
        else if (o instanceof Boolean) arguments.putBoolean(key, (Boolean) o);
        else if (o instanceof Integer) arguments.putInt(key, (Integer) o);
        else if (o instanceof Long) arguments.putLong(key, (Long) o);
        else if (o instanceof Double) arguments.putDouble(key, (Double) o);
        else if (o instanceof Byte) arguments.putByte(key, (Byte) o);
        else if (o instanceof Character) arguments.putChar(key, (Character) o);
        else if (o instanceof Short) arguments.putShort(key, (Short) o);
        else if (o instanceof Float) arguments.putFloat(key, (Float) o);
        else if (o instanceof ArrayList) arguments.putParcelableArrayList(key, (ArrayList) o);
        else if (o instanceof Parcelable) arguments.putParcelable(key, (Parcelable) o);
        else if (o instanceof Serializable) arguments.putSerializable(key, (Serializable) o);
        else if (o instanceof CharSequence) arguments.putCharSequence(key, (CharSequence) o);
        else if (o instanceof SparseArray) arguments.putSparseParcelableArray(key, (SparseArray) o);
        else arguments.putString(key, null);
    }

    private String resolveTagName(MainActivityBase activity) {

        // Resolved once and then cached.
        if (fallbackTag == null && titleResId != 0)
            fallbackTag = activity.getString(titleResId);

        return fallbackTag;
    }

    private String resolveTitle(MainActivityBase activity) {

        // Resolving the title also fills a missing tag, so both get the same text.
        if (titleText == null && titleResId != 0) {
            titleText = activity.getString(titleResId);
            if (fallbackTag == null) fallbackTag = titleText;
        }

        return this.titleText;
    }

    @Override
    public void configure(MainActivityBase activity) {

        withTitle(resolveTitle(activity));

        FragmentManager fm = activity.getSupportFragmentManager();

        if (clearStack) {

            // Clear the fragment stack and add the new fragment.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++)
                fm.popBackStack();

            // State loss is allowed because the activity state may already be saved.
            fm.beginTransaction()
                    .replace(activity.getContainerId(useSecondaryContainer), createFragment(activity, fm), resolveTagName(activity))
                    .commitAllowingStateLoss();

        } else {

            // The tag lookup decides between adding a new fragment and popping back to an existing
            // one.
            Fragment m = fm.findFragmentByTag(resolveTagName(activity));

            if (m == null) {

                //
                // Fragment not in backstack, create it.
                //
                FragmentTransaction ft = fm.beginTransaction();
                // hide keyboard
                m = findExistingFragment(activity);

                if (m != null && m instanceof WhatsOnYourMindFragment) {
                    AndroidUtils.hideKeyboard(activity);
                    ft.hide(m);
                }

                // Recorded in the back stack under the tag, so a later configure finds it and pops
                // back instead of adding it twice.
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(resolveTagName(activity))
                        .add(activity.getContainerId(useSecondaryContainer), createFragment(activity, fm), resolveTagName(activity))
                        .commitAllowingStateLoss();
            } else {

                if (m instanceof MessageSink) {
                    ((MessageSink) m).showMessage(this.tagName);
                }

                // Pop fragments up to this fragment.
                fm.popBackStack(resolveTagName(activity), 0);
            }
        }
    }

    /**
     * @return the current fragment to show.
     */
    protected Fragment createFragment(MainActivityBase activity, FragmentManager fm) {

        // The instance is reused only with clearStack; otherwise each call creates a new one and
        // replaces currentFragment.
        if (clearStack && currentFragment != null)
            return currentFragment;

        currentFragment = fm.getFragmentFactory().instantiate(activity.getClassLoader(), fragmentClassName);

        if (arguments != null) {
            currentFragment.setArguments(arguments);
        }

        return currentFragment;
    }


    /**
     * @return the fragment in the target container (if available).
     */
    public Fragment findExistingFragment(MainActivityBase activity) {
        // This can be a different fragment from currentFragment.
        return activity.findFragment(useSecondaryContainer);
    }

    /**
     * @return the fragment currently being installed or installed.
     */
    public Fragment getFragment() {
        return currentFragment;
    }

    /**
     * Title is explicitly set.
     * @param title title for the action bar
     */
    public FragmentNavigator withTitle(String title) {
        this.titleText = title;
        return this;
    }
}
