/*
 * Static setters that store an AppConfig in the config field and a ServiceClient in the
 * membershipInfo field of a MembershipFormAdapter, from code outside that class.
 */
package app.profile.edit;

import app.contract.AppConfig;

import app.image.ServiceClient;

// Setters for the injected fields of MembershipFormAdapter
public final class MembershipFormAccessors {

    public static void setProfileData(MembershipFormAdapter fieldsBuilder, AppConfig profileData) {
        fieldsBuilder.config = profileData;
    }

    public static void setMembershipInfo(MembershipFormAdapter fieldsBuilder, ServiceClient membershipInfo) {
        fieldsBuilder.membershipInfo = membershipInfo;
    }

}
