package app.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Creates a new fragment instance using the supplied class.
 *
 * @param fragmentClass The class of the fragment to instantiate.
 * @return A new instance of the fragment.
 */
internal fun FragmentActivity.createFragment(fragmentClass: Class<out Fragment>): Fragment {
    // Goes through the manager's fragment factory, so a custom factory set on it builds the
    // fragment.
    return supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.name)
}

/**
 * Creates a new fragment instance using its fully qualified class name.
 *
 * @param fragmentClassName The fully qualified class name of the fragment to instantiate.
 * @return A new instance of the fragment.
 */
internal fun FragmentActivity.createFragmentByName(fragmentClassName: String): Fragment {
    // The name must load through the activity's class loader, or instantiation throws.
    return supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)
}
