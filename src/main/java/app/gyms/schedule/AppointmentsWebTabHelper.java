/*
 * Lets callers inject the URL provider that AppointmentsWebTab.loadPage reads, by assigning its
 * package-private field directly.
 */
package app.gyms.schedule;

import app.image.ServiceClient;

public final class AppointmentsWebTabHelper {
    public static void setUrlProvider(AppointmentsWebTab page, ServiceClient webUrlHelper) {
        page.urlProvider = webUrlHelper;
    }
}
