package app.dorvovex

import app.prefs.PreferenceStore
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import de.lorletec.core.model.media.Media

/**
 * Routing into the dorvovex chat and persisting of the bot profile
 */
object DorvovexSetup {

	/**
	 * No tags selected yet -> open the tag selection screen
	 * OR onboarding completed -> open the main chat
	 *
	 * @param activity used to invoke other activity
	 * @return `true` if an activity was started, `false` if tags exist but the onboarding is not yet completed
	 */
	@JvmStatic
	fun routeToDorvovex(activity: Activity, prefs: PreferenceStore): Boolean {
		// tags already selected -> chat, if onboarding is done
		val tags = prefs.getString("DORVOVEX_TAGS", null)
		// An empty tag string is treated like no tags.
		val i = if (tags != null && tags.isNotEmpty()) {
			// onboarding COMPLETED?
			if (prefs.readBoolean("DORVOVEX_ONBOARDING_COMPLETED")) {
				// The class is looked up by name at runtime, so a renamed class throws
				// ClassNotFoundException here.
				Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexMainChatActivity"))
			} else {
				// user has not finished the onboarding yet
				null
			}

		} else {
			// no tags yet ... show the tag selection screen
			Intent(activity, Class.forName("de.lorletec.ui.dorvovex.DorvovexTagSelectActivity"))
		}

		if (i != null) {
			// start in a fresh task
			i.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			activity.startActivity(i)
			return true
		}
		// Tags exist but onboarding is unfinished. Nothing is started, and the caller decides
		// where to go.
		return false
	}

	@JvmStatic
	fun saveBotProfile(editor: SharedPreferences.Editor, name: String?, botAvatar: Media?) {
		// This only stages values, and nothing is stored until the caller applies or commits the
		// editor. Without an avatar, any earlier avatar keys stay as they were.
		editor.putBoolean("DORVOVEX_AVATAR_COMPLETED", true)
			.putString("DORVOVEX_BOT_NAME", name)

		if (botAvatar != null) {
			editor.putString("DORVOVEX_BOT_AVATAR_CLOUD", botAvatar.cloudinaryName)
				.putString("DORVOVEX_BOT_AVATAR_ID", botAvatar.cloudinaryId)
				.putInt("DORVOVEX_BOT_AVATAR_W", botAvatar.width.toInt())
				.putInt("DORVOVEX_BOT_AVATAR_H", botAvatar.height.toInt())
		}
	}
}
