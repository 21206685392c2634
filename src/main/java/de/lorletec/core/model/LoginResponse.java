/*
 * Holds a login result made of tokens, IDs, the user and the profile; errors is transient and
 * skipped by serialization, and isUserConfirmed is false when user is null.
 */
package de.lorletec.core.model;

import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.User;

import java.util.List;

public class LoginResponse {
    public String token;
    public String authentication;
    public transient List<Throwable> errors;

    public User user;

    public String userId;
    public String profileId;
    public String refreshToken;

    public Profile profile;

    public boolean isUserConfirmed() {
        return user != null && user.isConfirmed();
    }
}
