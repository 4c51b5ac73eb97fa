package o;

public final class GlobalProxyPortCheck extends PolicyCheck
{
  /**
   * Reports the http.proxyPort system property, or null when unset, as globalProxyPort.
   */
  public GlobalProxyPortCheck()
  {
    super("globalProxyPort", new StringPolicy(System.getProperty("http.proxyPort")));
  }
}
