/*
 * Immutable value pairing a client type with Android client info, created through the nested
 * Builder and compared field by field. Either field may be null, and equals, hashCode and toString
 * all treat null as an ordinary value, so two instances holding the same pair are equal and hash
 * alike.
 */
package o;

final class AutoValue_ClientInfo
  extends ClientInfo
{
  private final AndroidClientInfo androidClientInfo;
  private final ClientInfo.ClientType clientType;
  
  AutoValue_ClientInfo(ClientInfo.ClientType paramClientType, AndroidClientInfo paramAndroidClientInfo)
  {
    this.clientType = paramClientType;
    this.androidClientInfo = paramAndroidClientInfo;
  }
  
  @Override
  public final AndroidClientInfo androidClientInfo()
  {
    return this.androidClientInfo;
  }
  
  @Override
  public final ClientInfo.ClientType clientType()
  {
    return this.clientType;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof ClientInfo)) {
      return false;
    }
    AutoValue_ClientInfo localClientInfo = (AutoValue_ClientInfo)paramObject;
    // Each field uses null-safe equality: null matches only null, otherwise the field's own equals
    // decides.
    ClientInfo.ClientType localClientType = this.clientType;
    if (localClientType == null ? localClientInfo.clientType != null : !localClientType.equals(localClientInfo.clientType)) {
      return false;
    }
    AndroidClientInfo localAndroidClientInfo = this.androidClientInfo;
    if (localAndroidClientInfo == null) {
      return localClientInfo.androidClientInfo == null;
    }
    return localAndroidClientInfo.equals(localClientInfo.androidClientInfo);
  }
  
  @Override
  public final int hashCode()
  {
    ClientInfo.ClientType localClientType = this.clientType;
    int i = localClientType == null ? 0 : localClientType.hashCode();
    // 0xF4243 is 1000003, the same multiplier, so with both fields null the result is (0 ^
    // 1000003) * 1000003, which overflows int to -721379959.
    int j = (i ^ 0xF4243) * 1000003;
    AndroidClientInfo localAndroidClientInfo = this.androidClientInfo;
    int k = localAndroidClientInfo == null ? 0 : localAndroidClientInfo.hashCode();
    return j ^ k;
  }
  
  @Override
  public final String toString()
  {
    // Null fields print as the text null.
    return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
  }
  
  /**
   * Mutable builder: fields never set stay null and build passes them through unchecked, each call
   * creating a new instance.
   */
  public static final class Builder
    extends ClientInfo.Builder
  {
    private AndroidClientInfo androidClientInfo;
    private ClientInfo.ClientType clientType;
    
    @Override
    public final ClientInfo build()
    {
      return new AutoValue_ClientInfo(this.clientType, this.androidClientInfo);
    }
    
    @Override
    public final ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo paramAndroidClientInfo)
    {
      this.androidClientInfo = paramAndroidClientInfo;
      return this;
    }
    
    @Override
    public final ClientInfo.Builder setClientType(ClientInfo.ClientType paramClientType)
    {
      this.clientType = paramClientType;
      return this;
    }
  }
}
