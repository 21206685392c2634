/*
 * Writes the ServiceClient that openInfo uses into BodyCheckFragment's package-private urlBuilder
 * field.
 */
package app.gyms.schedule;

import app.image.ServiceClient;

public final class BodyCheckFragmentBinder {
    public static void setUrlBuilder(BodyCheckFragment target, ServiceClient value) {
        target.urlBuilder = value;
    }
}
