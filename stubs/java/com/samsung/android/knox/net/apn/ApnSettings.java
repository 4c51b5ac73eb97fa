// Stand-in for com.samsung.android.knox.net.apn.ApnSettings of the vendor's enterprise SDK (no registry serves it): the fields of one APN entry that the agent sets and compares.
package com.samsung.android.knox.net.apn;

public class ApnSettings {
    public long id = -1;
    public String name;
    public String apn;
    public String type;
    public String user;
    public String password;
    public String proxy;
    public int port = -1;
    public String mmsProxy;
    public String mmsPort;
    public String mmsc;
    public String mcc;
    public String mnc;
    public String mvno_type;
    public String mvno_value;
    public String protocol;
    public String roamingProtocol;
    public int authType = -1;
}
