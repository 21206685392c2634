/*
 * Static setters that assign PersonalInfoAdapter's package-private gson and repository fields from
 * outside the class, for field injection.
 */
package app.profile.edit;

import app.contract.AppConfig;

import com.google.gson.Gson;

public final class PersonalInfoSetters {
    public static void setGson(PersonalInfoAdapter target, Gson value) {
        target.gson = value;
    }

    public static void setRepository(PersonalInfoAdapter target, AppConfig value) {
        target.repository = value;
    }
}
