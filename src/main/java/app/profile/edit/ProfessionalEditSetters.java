/*
 * Static setter assigning an AppConfig to OptionListAdapter's settings field from outside that
 * class.
 */
package app.profile.edit;

import app.contract.AppConfig;

public final class ProfessionalEditSetters {
    public static void setRepository(OptionListAdapter target, AppConfig value) {
        target.settings = value;
    }
}
