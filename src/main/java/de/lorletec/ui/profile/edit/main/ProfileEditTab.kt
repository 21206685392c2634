package de.lorletec.ui.profile.edit.main

import androidx.fragment.app.Fragment

/**
 * Holds a tab's title resource, its fragment class and its position.
 */
class ProfileEditTab(private val titleResId: Int, val fragment: Class<out Fragment>, val position: Int)
