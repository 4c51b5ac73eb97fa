/*
 * Reports the http.proxyPort system property, null when unset, as globalProxyPort.
 */
package o;

public final class GlobalProxyPortCheck extends ReportEntry
{
  public GlobalProxyPortCheck()
  {
    super("globalProxyPort", new StringValue(System.getProperty("http.proxyPort")));
  }
}
