package de.lorletec.core.model.user;

/**
 * The answer to a forgotten-username request.
 */
public class RetrieveUsernameResponse {
    public String username;
}
