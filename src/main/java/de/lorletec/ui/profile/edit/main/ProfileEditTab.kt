package de.lorletec.ui.profile.edit.main

import androidx.fragment.app.Fragment

/**
 * Holds a tab's position, its fragment class and its toolbar title resource.
 */
class ProfileEditTab(val position: Int, val fragmentClass: Class<out Fragment>, val toolbarTitle: Int)
