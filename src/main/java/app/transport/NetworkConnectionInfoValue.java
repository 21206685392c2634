/*
 * Immutable value implementation of NetworkConnectionInfo holding a network type and a mobile
 * subtype, either of which may be null. Its nested builder collects the two fields, and build
 * passes them to the private constructor. equals, hashCode and toString are all derived from those
 * two fields.
 */
package app.transport;

final class NetworkConnectionInfoValue extends NetworkConnectionInfo {

  private final NetworkConnectionInfo.NetworkType networkType;
  private final NetworkConnectionInfo.MobileSubtype mobileSubtype;

  @Override
  public NetworkConnectionInfo.MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public NetworkConnectionInfo.NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters of any NetworkConnectionInfo, not only this class, and treats
    // two nulls as equal.
    if (o instanceof NetworkConnectionInfo) {
      NetworkConnectionInfo that = (NetworkConnectionInfo) o;
      return ((this.networkType == null) ? (that.getNetworkType() == null)
              : this.networkType.equals(that.getNetworkType()))
          && ((this.mobileSubtype == null) ? (that.getMobileSubtype() == null)
              : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by the prime 1000003 and then XORs in each field's hash. Int overflow wraps, so
    // with both fields null the result is 1000003 squared wrapped to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (networkType == null) ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // With both fields unset this prints NetworkConnectionInfo{networkType=null,
    // mobileSubtype=null}.
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType
        + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }

  static final class NetworkConnectionInfoValueBuilder extends NetworkConnectionInfoBuilder {

    /**
     * Unset fields stay null and build passes them through as null. The builder can be reused, and
     * each build captures the current field values in a new object.
     */
    private NetworkConnectionInfo.NetworkType networkType;
    private NetworkConnectionInfo.MobileSubtype mobileSubtype;

    @Override
    public NetworkConnectionInfo build() {
      return new NetworkConnectionInfoValue(
          this.networkType,
          this.mobileSubtype);
    }

    @Override
    public NetworkConnectionInfoBuilder setMobileSubtype(NetworkConnectionInfo.MobileSubtype mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      return this;
    }

    @Override
    public NetworkConnectionInfoBuilder setNetworkType(NetworkConnectionInfo.NetworkType networkType) {
      this.networkType = networkType;
      return this;
    }
  }

  /**
   * Private, so code outside this class creates instances only through the nested builder.
   */
  private NetworkConnectionInfoValue(NetworkConnectionInfo.NetworkType networkType, NetworkConnectionInfo.MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

}
