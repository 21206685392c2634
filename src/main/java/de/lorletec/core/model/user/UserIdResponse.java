package de.lorletec.core.model.user;

/**
 * The body the server returns for a conversation patch; the app reads nothing of it.
 */
public class UserIdResponse {
}
