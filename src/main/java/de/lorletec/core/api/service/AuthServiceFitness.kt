/*
 * Wraps the auth and profile APIs for login-time work: loading countries into the local database,
 * choosing the login call from the credentials, and patching the profile after login.
 * patchProfileOnLogin collects patch operations first and sends one request only if any exist. It
 * then copies the returned values onto the given profile.
 */
package de.lorletec.core.api.service

import api.RequestBodies

import app.config.BoolConstants
import app.contract.AppConfig
import app.db.store.DatabaseStore
import app.json.PatchOperation
import app.util.EqualityUtils

import com.google.gson.Gson

import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.AuthApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.db.model.Country
import de.lorletec.core.model.LoginResponse
import de.lorletec.core.model.user.Profile

import model.LoginRequest

import app.login.LoginCredentials

class AuthServiceFitness(
    private val authApi: AuthApi,
    private val profileApi: ProfileApi,
    private val settings: AppConfig,
    private val gson: Gson
) {

    fun loadCountries(): List<Country>? {
        val countries = profileApi.getCountries("tnt::02d06611-f388-4c08-8d89-53727a3c9e3d").data?.toMutableList()
        // Entries without a name show their code instead; a null data list is saved and returned
        // as null.
        countries?.forEach {
            if (it.name.isNullOrEmpty()) {
                it.name = it.code
            }
        }
        DatabaseStore.saveCountries(countries)
        return countries
    }

    fun login(data: LoginCredentials): LoginResponse? {
        val projectId = ProjectManager.APP_PROJECT
        // Branches are checked in order: loginType 2 wins over a Facebook token, and anything else
        // uses username, password and start code.
        return when {
            data.loginType == 2 -> {
                authApi.loginLucy(LoginRequest(data.username, data.password, data.is_confirm), projectId).data
            }

            data.facebookAccessToken?.isNotEmpty() == true -> {
                authApi.loginWithFacebook(AuthApi.FacebookRequest(data.facebookAccessToken, projectId), projectId).data
            }

            else -> {
                authApi.login(AuthApi.LoginRequest(data.username, data.password, data.start_code, projectId), projectId).data
            }
        }
    }

    fun patchProfileOnLogin(profile: Profile, s: String?, token: String) {
        // True whenever s is null or empty, since the fixed country string is never empty.
        val changeCountry = s.isNullOrEmpty() && "es".isNotEmpty()
        var changeStudio = false
        var params: ArrayList<PatchOperation>? = if (changeCountry) {
            arrayListOf(PatchOperation.replace("country", "es"))
        } else {
            null
        }
        if (BoolConstants.CUSTOM_APP && !profile.poi.isNullOrEmpty()) {
            val set = settings.session.selectedPois
            val poiCount = set?.size ?: 0
            if (poiCount > 0) {
                val st = set?.firstOrNull {
                    EqualityUtils.equalNonEmpty(profile.poi, it)
                }
                // if the saved studios do not contain the profile studio and there is only one, update it
                if (st == null && poiCount == 1) {
                    if (params == null) params = arrayListOf()
                    RequestBodies.addStudioParams(params, set?.first(), true)
                    changeStudio = true
                }
            }
        }

        if (!params.isNullOrEmpty()) {
            profileApi.updateOnLogin(profile.id, RequestBodies.toRequestBody(gson, params), token).data?.let {
                // Only the fields that were patched are copied back from the response.
                if (changeStudio) profile.updatePoi(it.poi, it.share_data_to_gym)
                if (changeCountry) profile.country = it.country
            }
        }
    }
}
