/*
 * Builds lists of named values for several record shapes. The no-argument constructor fills the
 * list with a fixed set of entries. The other constructors wrap each argument in a StringValue,
 * IntegerValue or LongValue and pair it with a field name, adding them in argument order. The
 * first two constructors hand ValueList a new ArrayList, while the last three use ValueList's
 * no-argument constructor instead.
 */
package o;

import java.util.ArrayList;

import app.WifiActiveProperty;

public class AuthenticationConfig extends ValueList {
   /**
    * Adds eight entries in a fixed order. Each is a new object, so separate configs never share
    * entries.
    */
   public AuthenticationConfig() {
      super(new ArrayList());
      addValue(new getApn());
      addValue(new EnterpriseBillingProfile());
      addValue(new EnterpriseApn());
      addValue(new removeDomainFilterRules());
      addValue(new getApnSettings());
      addValue(new removeFail());
      addValue(new WifiActiveProperty());
      addValue(new getApnsFromProfile());
   }

   /**
    * Connection details keyed HostName, InetAddr, Port, PckgName and TimeStmp. Only the port is
    * kept as an integer; the timestamp stays a string.
    */
   public AuthenticationConfig(String hostName, String inetAddress, int port, String packageName, String timestamp) {
      super(new ArrayList());
      StringValue hostNameValue = new StringValue(hostName);
      addValue(new NamedValue("HostName", hostNameValue));
      StringValue inetAddressValue = new StringValue(inetAddress);
      addValue(new NamedValue("InetAddr", inetAddressValue));
      IntegerValue portValue = new IntegerValue(port);
      addValue(new NamedValue("Port", portValue));
      StringValue packageNameValue = new StringValue(packageName);
      addValue(new NamedValue("PckgName", packageNameValue));
      StringValue timestampValue = new StringValue(timestamp);
      addValue(new NamedValue("TimeStmp", timestampValue));
   }

   /**
    * File details: last_update is stored under changeDate, and the size is kept as a long so sizes
    * past the int range still fit.
    */
   public AuthenticationConfig(String filename, String last_update, long file_size, String mime_type) {
      StringValue filenameValue = new StringValue(filename);
      addValue(new NamedValue("filename", filenameValue));
      StringValue changeDateValue = new StringValue(last_update);
      addValue(new NamedValue("changeDate", changeDateValue));
      LongValue sizeValue = new LongValue(file_size);
      addValue(new NamedValue("size", sizeValue));
      StringValue mimeTypeValue = new StringValue(mime_type);
      addValue(new NamedValue("mimetype", mimeTypeValue));
   }

   /**
    * All four device fields are kept as strings, keyed name, type, ip and mac.
    */
   public AuthenticationConfig(String name, String type, String ip, String mac) {
      StringValue nameValue = new StringValue(name);
      addValue(new NamedValue("name", nameValue));
      StringValue typeValue = new StringValue(type);
      addValue(new NamedValue("type", typeValue));
      StringValue ipValue = new StringValue(ip);
      addValue(new NamedValue("ip", ipValue));
      StringValue macValue = new StringValue(mac);
      addValue(new NamedValue("mac", macValue));
   }

   /**
    * A two-field record keyed id and alias, both stored as strings.
    */
   public AuthenticationConfig(String id, String alias) {
      StringValue idValue = new StringValue(id);
      addValue(new NamedValue("id", idValue));
      StringValue aliasValue = new StringValue(alias);
      addValue(new NamedValue("alias", aliasValue));
   }
}
