/*
 * Static yes/no checks that combine app configuration, stored preferences and login state to
 * decide whether booking and membership features apply. canBook delegates one of its alternatives
 * to isSportrickEnabled. isMembershipRestricted answers differently depending on whether the
 * Magicline flag is enabled.
 */
package app.db.store;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;
import app.contract.KeyValueStore;

import app.prefs.AuthDataStore;

import app.config.BoolConstants;

public class MembershipFeatureChecks {

    public static boolean isFeatureDisabled(){
        return false;
    }

    /**
     * Because && binds tighter than ||, this reads (hasEsolution && enableEsolutionBooking) ||
     * isBookingAllowed || isSportrickEnabled. Booking is allowed as soon as any one of the three
     * holds. The preference store is passed first and the config second, matching
     * isSportrickEnabled's parameter order.
     */
    public static boolean canBook(AppConfig config, PreferenceStore source, AuthDataStore auth) {
        return config.hasEsolution()
                && config.getProjectData().enableEsolutionBooking()
                || config.getProjectData().isBookingAllowed() || isSportrickEnabled(source, config, auth);
    }

    public static boolean isMembershipRestricted(AppConfig config){
        // With Magicline enabled, the user is restricted exactly when there is no membership
        // billing. Otherwise the user is restricted only if membership management is on, there is
        // no active membership and the user is at least 16.
        if(config.getProjectData().enableMagicline()){
            return !config.hasMembershipBilling();
        } else {
            return config.getProjectData().enableMembershipManagement() && !config.getProfileInfo().hasActiveMembership()
                    && config.getProfileInfo().isAtLeast16();
        }
    }

    public static boolean isSportrickEnabled(KeyValueStore preferenceStore, AppConfig configData, AuthDataStore auth) {
        // All four conditions must hold. The preference check tests only that the key is present,
        // not its stored value.
        return BoolConstants.BOOL_ALIAS_31 && configData.getProjectData().enableSportrick() && preferenceStore.contains("SPORTRICK_ENABLED") && auth.isLoggedIn();
    }

}
