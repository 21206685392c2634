/*
 * Assigns each injected dependency straight into the fragment's package-private fields through
 * static setters, which is why it shares the fragment's package. Each setter overwrites one field
 * and does nothing else, so the fragment's lifecycle methods read whatever value was last set.
 */
package app.ui;

import app.contract.AppConfig;

import org.greenrobot.eventbus.EventBus;

import app.core.ui.ThemeManager;

import app.image2.ImageLoader;

import com.birbit.android.jobqueue.JobManager;

import app.prefs.PreferenceStore;

public final class WhatsOnYourMindInjector {
	public static void setEventBus(WhatsOnYourMindFragment fragment, EventBus value) {
		fragment.eventBus = value;
	}
	
	public static void setImagePicker(WhatsOnYourMindFragment fragment, ThemeManager value) {
		fragment.imagePicker = value;
	}
	
	/**
	 * This sets avatarLoader, the loader used by onViewCreated and onStart to fill the avatar
	 * image.
	 */
	public static void setAvatarLoader(WhatsOnYourMindFragment fragment, ImageLoader value) {
		fragment.avatarLoader = value;
	}
	
	public static void setJobManager(WhatsOnYourMindFragment fragment, JobManager value) {
		fragment.jobManager = value;
	}
	
	public static void setUserSession(WhatsOnYourMindFragment fragment, PreferenceStore value) {
		fragment.userSession = value;
	}
	
	public static void setAccountManager(WhatsOnYourMindFragment fragment, AppConfig value) {
		fragment.accountManager = value;
	}
}
