/*
 * Describes the client that sends log events as an abstract value with a client type and details.
 * Instances are built through the builder that builder() supplies as a ClientInfoValueBuilder.
 */
package app.transport;

public abstract class ClientInfo {

  /**
   * Each constant carries a fixed numeric code: 0 for UNKNOWN and 23 for ANDROID_FIREBASE.
   */
  public enum ClientType {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);
    private final int value;
    ClientType(int value) {
      this.value = value;
    }
  }

  public abstract ClientInfo.ClientType getClientType();

  public abstract ClientDetails getClientDetails();

  public static ClientInfo.ClientInfoBuilder builder() {
    return new ClientInfoValue.ClientInfoValueBuilder();
  }

  public abstract static class ClientInfoBuilder {

    public abstract ClientInfo.ClientInfoBuilder setClientType(ClientInfo.ClientType clientType);

    public abstract ClientInfo.ClientInfoBuilder setClientDetails(ClientDetails clientDetails);

    public abstract ClientInfo build();

  }

}
