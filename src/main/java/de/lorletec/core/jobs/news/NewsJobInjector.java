/*
 * Static setters that inject the news API, language and app config into a NewsListJob;
 * setMediaUploader stores the app config in the job's settings field.
 */
package de.lorletec.core.jobs.news;

import app.contract.AppConfig;
import app.core.ui.Language;
import de.lorletec.core.api.interfaces.NewsApi;

public final class NewsJobInjector {
    public static void setNewsApi(NewsListJob instance, NewsApi value) {
        instance.api = value;
    }

    public static void setLanguage(NewsListJob instance, Language value) {
        instance.language = value;
    }

    public static void setMediaUploader(NewsListJob instance, AppConfig value) {
        instance.settings = value;
    }
}
