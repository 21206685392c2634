package remote;

/**
 * The backend's REST service (ApiModule.createRestApi builds it from the AuthSession); no caller
 * uses an endpoint of it.
 */
public interface RestApi {
}
