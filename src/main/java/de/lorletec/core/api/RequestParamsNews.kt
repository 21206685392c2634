/*
 * Builds the query parameters for news requests, for the home screen or the categories screen,
 * from the profile and app settings. Both factories call getNewsParams. It first picks a project
 * ID and decides whether POI filtering applies. With POI filtering it sets include flags, project,
 * POI and excluded categories from the screen's settings; otherwise it uses a fixed project
 * narrowed by subproject IDs and includes only departments. The build-time CUSTOM_APP flag changes
 * both the starting project and whether POI handling is on.
 */
package de.lorletec.core.api

import app.config.BoolConstants
import app.contract.AppConfig
import app.db.adapter.AppSettings
import extensions.resolveProject
import app.extensions.select
import app.core.ui.Language
import app.util.StringUtils

import de.lorletec.BaseApp

class RequestParamsNews(
    language: Language,
) : RequestParams() {

    /**
     * These flags are only set to true or left null, never false, because each argument given to
     * select is true or null.
     */
    var includeVT: Boolean? = null
    var includeCF: Boolean? = null
    var includeFNVT: Boolean? = null
    var includeFNCF: Boolean? = null
    var includeDepartments: Boolean? = null
    var filterProject: String? = null

    init {
        this.language = language.languageCode()
    }

    companion object {
        private fun getNewsParams(settings: AppConfig, language: Language, isHome: Boolean): RequestParamsNews {
            val news = RequestParamsNews(language)
            if (isHome) {
                // On home the category starts as null, which lets the exclusion list below be
                // built.
                news.category = "".ifEmpty { null }
            }

            val t = settings.profileSettings

            var poiEnabled: Boolean =
                if (BoolConstants.CUSTOM_APP) {
                    true
                } else {
                    !t.poiId.isNullOrEmpty()
                }

            val isTablet = BaseApp.isTablet()

            val s = settings.session.settings as AppSettings
            var projectId: String? = if (BoolConstants.CUSTOM_APP) {
                "prj::10e243b5-b84b-471a-9e78-745184c30de4"
            } else {
                t.project
            }

            // Outside custom builds the profile decides the project. Custom-app POIs may switch to
            // the subproject. Tablets drop both project and POI filtering and reach the else
            // branch below. Other devices get a fixed project.
            if (!BoolConstants.CUSTOM_APP) {
                val customProjectId = t.subprojectId
                if (ProjectManager.isPoiFromCustomApp(projectId, customProjectId)) {
                    if (ProjectManager.isCustomAppProjectNormal(projectId)) {
                        projectId = customProjectId
                    }
                } else if (isTablet) {
                    projectId = null
                    poiEnabled = false
                } else {
                    projectId = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c"
                }
            }

            if (poiEnabled) {
                val poiId = t.poiId
                val customPoiId = t.subSubprojectId
                // Each setting has a home and a news variant, and select is given both together
                // with isHome.
                val projectEnabled = select(isHome, s.newsHomeAppsProject, s.newsNewsAppsProject)
                val cfEnabled = select(isHome, s.newsHomeSubSubProject, s.newsNewsSubSubProject)
                        && !customPoiId.isNullOrEmpty()
                val fnvtEnabled = select(isHome, s.newsHomePoi, s.newsNewsPoi)
                        && !poiId.isNullOrEmpty()

                news.includeVT = select(
                    isHome, if (s.newsHomeVideoTutorials) true else null, if (s.newsNewsVideoTutorials) true else null)
                news.includeCF = select(
                    isHome, if (s.newsHomeCompanyFitness) true else null, if (s.newsNewsCompanyFitness) true else null)
                news.includeFNVT = select(
                    isHome, if (s.newsHomeVideoTutorialsFN) true else null, if (s.newsNewsVideoTutorialsFN) true else null)
                news.includeFNCF = select(
                    isHome, if (s.newsHomeCompanyFitnessFN) true else null, if (s.newsNewsCompanyFitnessFN) true else null)
                news.includeDepartments = select(
                    isHome, if (s.newsHomeDepartmentsNews) true else null, if (s.newsNewsDepartmentsNews) true else null)
                // The project is assigned only when the setting allows it. It may then be
                // overridden by the two resolveProject calls in order, with the tablet call
                // applied last.
                if (projectEnabled) {
                    news.project = projectId
                }

                // override project
                news.project = news.project.resolveProject(cfEnabled, customPoiId)
                news.project = news.project.resolveProject(isTablet, "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c")

                // override studio ids
                if (fnvtEnabled) {
                    news.poiId = poiId
                }
                // exclude categories depending on the preferences
                if (isHome && news.category == null) {
                    // Example: newsGym and newsMainProject off, newsMasterProject on gives "-" +
                    // first ID + "+-" + second ID. With all three on, category stays null.
                    val str = StringBuilder()
                    if (!s.newsGym) {
                        str.append("-").append("cat::4833e587-9ad8-4699-89e1-c9500889ceeb")
                    }
                    if (!s.newsMainProject) {
                        str.append(if (str.isNotEmpty()) "+-" else "-").append("cat::6e275e52-e40a-492e-958d-a2463d190860")
                    }
                    if (!s.newsMasterProject) {
                        str.append(if (str.isNotEmpty()) "+-" else "-").append("cat::41c65cc5-b636-45c9-9aa3-4461b04a9f54")
                    }
                    if (str.isNotEmpty()) {
                        news.category = str.toString()
                    }
                }

                // If no include flag is true, the request is returned without filterProject.
                if (news.includeVT != true && news.includeCF != true
                    && news.includeFNVT != true && news.includeFNCF != true
                    && news.includeDepartments != true
                ) {
                    return news
                }
                news.filterProject = projectId
            } else {
                // Starts from a fixed project. Each pick call gets whether the subproject or
                // sub-subproject ID is non-empty, the current value and that ID, so the
                // sub-subproject call runs last.
                news.project = "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c"
                news.project = StringUtils.pick(!t.subprojectId.isNullOrEmpty(), news.project, t.subprojectId)
                news.project = StringUtils.pick(!t.subSubprojectId.isNullOrEmpty(), news.project, t.subSubprojectId)
                news.includeDepartments = true
            }

            return news
        }

        @JvmStatic
        fun newsHome(
            settings: AppConfig,
            language: Language,
        ): RequestParamsNews {
            return getNewsParams(settings, language, true)
        }

        /**
         * Same builder with isHome false, so the news-screen variants are read and no category
         * exclusions are added.
         */
        fun categories(settings: AppConfig, language: Language): RequestParamsNews {
            return getNewsParams(settings, language, false)
        }
    }
}
