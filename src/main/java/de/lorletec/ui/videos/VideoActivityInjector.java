package de.lorletec.ui.videos;

import app.core.ui.ThemeManager;

/**
 * Field injection helper for {@link VideoActivity}
 */
public final class VideoActivityInjector {

    /**
     * Must run before onCreate, which hands uploadConfig to the toolbar.
     */
    public static void injectUploadConfig(VideoActivity target, ThemeManager uploadConfig) {
        target.uploadConfig = uploadConfig;
    }
}
