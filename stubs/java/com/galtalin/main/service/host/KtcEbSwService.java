// Stand-in for the factory-test area (Android-9 API) of the TV board's system service "ktc_service", a device:
// it keeps what is set and answers what is asked (the board's values until set).
package com.galtalin.main.service.host;

import com.galtalin.main.service.IKtcEbSw;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class KtcEbSwService extends IKtcEbSw.Stub {
    /** What is set, by name ("Volume", "SourceName/HDMI2", ...), sorted for printing. */
    public final Map<String, Object> values = new TreeMap<>();
    /** The calls that set nothing (start, stop, shutdown ...), in order. */
    public final List<String> calls = new CopyOnWriteArrayList<>();

    protected synchronized void put(String name, Object value) {
        values.put(name, value);
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T value(String name, T otherwise) {
        Object value = values.get(name);
        return value == null ? otherwise : (T) value;
    }

    @Override public int app_getTempSensorValue() { calls.add("app_getTempSensorValue"); return 0; }
    @Override public boolean checkPidVid(int pid, int vid) { calls.add("checkPidVid"); return true; }
    @Override public boolean getI2cList() { return value("I2cList", false); }
    @Override public int getK8aBoardVerison() { return value("K8aBoardVerison", 0); }
    @Override public String getSkgVersion() { return value("SkgVersion", ""); }
    @Override public boolean getUsbList() { return value("UsbList", false); }
    @Override public boolean installDriver(int type) { calls.add("installDriver"); return true; }
    @Override public String lyd_eeprom_if(String cmd, int addr, String value) { calls.add("lyd_eeprom_if"); return ""; }
    @Override public boolean lyd_lightsensor1_z1_exist() { calls.add("lyd_lightsensor1_z1_exist"); return true; }
    @Override public int lyd_lightsensor1_z1_value() { calls.add("lyd_lightsensor1_z1_value"); return 0; }
    @Override public boolean lyd_lightsensor1_z4_exist() { calls.add("lyd_lightsensor1_z4_exist"); return true; }
    @Override public int lyd_lightsensor1_z4_value() { calls.add("lyd_lightsensor1_z4_value"); return 0; }
    @Override public boolean lyd_lightsensor2_z1_exist() { calls.add("lyd_lightsensor2_z1_exist"); return true; }
    @Override public int lyd_lightsensor2_z1_value() { calls.add("lyd_lightsensor2_z1_value"); return 0; }
    @Override public boolean lyd_lightsensor2_z4_exist() { calls.add("lyd_lightsensor2_z4_exist"); return true; }
    @Override public int lyd_lightsensor2_z4_value() { calls.add("lyd_lightsensor2_z4_value"); return 0; }
    @Override public boolean modifiedApRegion(String region) { calls.add("modifiedApRegion"); return true; }
    @Override public int portIdentify(int port, String name) { calls.add("portIdentify"); return 0; }
    @Override public int ports_ctrl_set(int port, int value) { calls.add("ports_ctrl_set"); return 0; }
    @Override public int ports_ctrl_start(int port) { calls.add("ports_ctrl_start"); return 0; }
    @Override public int ports_ctrl_stop() { calls.add("ports_ctrl_stop"); return 0; }
    @Override public boolean removeDriver(int type) { calls.add("removeDriver"); return true; }
    @Override public boolean testSourceSwDpHdmi(int mode, String source) { calls.add("testSourceSwDpHdmi"); return true; }
    @Override public boolean testSource_sw_test() { calls.add("testSource_sw_test"); return true; }
}
