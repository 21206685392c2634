package app.core.settings;

import B5.c_2;

/**
 * Has no equals or hashCode, so instances compare by identity.
 */
public class AutoRenewalInfo {
    @c_2("id")
    public String id;
    @c_2("auto_renewal")
    public boolean auto_renewal;
}
