/*
 * Supplies a BalanceJob with its ProfileApi and AppConfig by assigning its package-visible fields
 * directly.
 */
package de.lorletec.core.jobs.course;

public final class ProfileJobInjector {

    public static void setProfileApi( de.lorletec.core.jobs.course.BalanceJob instance, de.lorletec.core.api.interfaces.ProfileApi v ) {
         instance.api = v;
     }

    public static void setSettings( de.lorletec.core.jobs.course.BalanceJob instance, app.contract.AppConfig v ) {
         instance.settings = v;
     }
}
