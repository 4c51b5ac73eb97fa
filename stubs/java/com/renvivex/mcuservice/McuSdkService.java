// Stand-in for the board's MCU/SDK system service (package com.renvivex.mcuservice, binder
// "opensdk"), a device: a plain store that keeps what is set and answers what is asked.
package com.renvivex.mcuservice;

import android.content.res.Resources;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.util.DisplayMetrics;
import android.util.Log;

import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.util.JsonHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Commands are told apart by class name. CmdSetX stores its argument under X and CmdGetX, CmdIsX
 * or CmdHasX answers what X holds; CmdConfigure does the same with SET_X, GET_X/IS_X and CLEAR_X.
 * Settings start at the board's factory values. Changing the screen or touch state tells the
 * clients registered for the matching OSEvent, and CmdPostEvent hands an event to them.
 * Power control tasks are kept by id; reboot, power-off and key events are only logged.
 */
public class McuSdkService extends ISDKService.Stub {
    private static final String OS_EVENT = "com.renvivex.sdk.event.OSEvent$";

    private final Map<String, String> mPackagesByToken = new HashMap<>();
    private final Map<String, Object> mSettings = new HashMap<>();
    private final Map<String, Object> mConfigurations = new HashMap<>();
    private final Map<Integer, Object> mNoTouchAreas = new HashMap<>();
    private int mNextAreaId = 1;
    private final Map<Integer, Object> mPowerControlTasks = new TreeMap<>();
    private int mNextTaskId = 1;
    private final Map<String, List<LibMcuCallback>> mCallbacksByEvent = new HashMap<>();

    public McuSdkService() {
        mSettings.put("ScreenStatus", true);
        mSettings.put("Rs232Status", false);
        mSettings.put("PowerState", "ON");
        mSettings.put("HdmiOutEncryptionEnabled", false);
        mSettings.put("AutoUpgrade", false);
        mSettings.put("DeviceAliasName", Build.MODEL);
        mSettings.put("ToolBarState", "HIDDEN");
        mSettings.put("TOOL_BAR_TYPE", "NONE");
        mSettings.put("TouchStatus", true);
        mSettings.put("OsdStatus", false);
        mSettings.put("CurrentSource", "ANDROID");
        mSettings.put("Solution", "SOLUTION_16_9");
        mSettings.put("ShotType", "VIDEO_AND_OSD");
        mSettings.put("GalleryType", false);
        mSettings.put("Brightness", 50);
        mSettings.put("Contrast", 50);
        mSettings.put("Sharpness", 50);
        mSettings.put("Hue", 50);
        mSettings.put("Backlight", 100);
        mSettings.put("AutoBacklightEnable", false);
        mSettings.put("ColorTemp", "MS_COLOR_TEMP_NATURE");
        mSettings.put("PictureMode", "PICTURE_NORMAL");
        mSettings.put("PictureModeValue", 0);
        // What the board is, not settings: nothing sets these.
        mSettings.put("WifiModule", true);
        mSettings.put("LuxSensorValue", 0);
        mSettings.put("SupportAutoBacklight", true);
        mSettings.put("PictureItemsSupported", new JSONArray(Arrays.asList("BRIGHTNESS", "CONTRAST", "HUE", "COLOR_TEMP")));
        mSettings.put("UsbItemList", new JSONArray());
        mSettings.put("TouchPoint", 20);
        mSettings.put("MachineSN", SystemProperties.get("ro.serialno", ""));
        mSettings.put("MaxSupportedPowerControlTaskNumber", 10);
        mSettings.put("Mac", "02:00:00:00:00:00");
        mSettings.put("CableNetworkConnected", false);
        mSettings.put("Volume", 30);
        mSettings.put("MuteEnabled", false);
        mSettings.put("Balance", 50);
        mSettings.put("Bass", 50);
        mSettings.put("Treble", 50);
        mSettings.put("PcModule", true);
        mSettings.put("PCStatus", "OFF");
        mSettings.put("OpenSDKServiceVersion", "1.0");
        mSettings.put("ProductVersion", Build.DISPLAY);
        mSettings.put("ReleaseVersion", Build.VERSION.INCREMENTAL);
        mSettings.put("MainCodeVersion", "");
        mSettings.put("PanelVersion", "");
        mSettings.put("McuVersion", "");
        mSettings.put("TouchVersion", "");
        mSettings.put("HDCP1", "");
        mSettings.put("HDCP2", "");
        mSettings.put("BoardType", Build.BOARD);
        mSettings.put("MultiPointsWriting", true);
        mSettings.put("CpuTemperature", "40");
        mSettings.put("ProductModel", Build.MODEL);
        mSettings.put("BootVersion", Build.BOOTLOADER);
    }

    @Override
    public synchronized String getToken(String packageName, String key) {
        String token = UUID.randomUUID().toString();
        mPackagesByToken.put(token, packageName);
        return token;
    }

    @Override
    public String sendMessage(String token, String requestJson) {
        List<Runnable> notifications = new ArrayList<>();
        String reply = handle(token, requestJson, notifications);
        for (Runnable notification : notifications) {
            notification.run();
        }
        return reply;
    }

    @Override
    public void postMessage(String token, String requestJson, LibMcuCallback callback) throws RemoteException {
        String reply = sendMessage(token, requestJson);
        if (callback != null) {
            callback.onCall(reply);
        }
    }

    @Override
    public synchronized void registerCallback(String token, String eventTypeJson, LibMcuCallback callback) {
        String eventType = eventType(token, eventTypeJson);
        if (eventType != null && callback != null) {
            List<LibMcuCallback> callbacks = mCallbacksByEvent.get(eventType);
            if (callbacks == null) {
                callbacks = new CopyOnWriteArrayList<>();
                mCallbacksByEvent.put(eventType, callbacks);
            }
            callbacks.add(callback);
        }
    }

    @Override
    public synchronized void unregisterCallback(String token, String eventTypeJson, LibMcuCallback callback) {
        String eventType = eventType(token, eventTypeJson);
        List<LibMcuCallback> callbacks = eventType == null ? null : mCallbacksByEvent.get(eventType);
        if (callbacks != null && callback != null) {
            for (LibMcuCallback registered : callbacks) {
                if (registered.asBinder() == callback.asBinder()) {
                    callbacks.remove(registered);
                }
            }
        }
    }

    private String eventType(String token, String eventTypeJson) {
        SDKEventType event = JsonHelper.fromJson(eventTypeJson, SDKEventType.class);
        return mPackagesByToken.containsKey(token) && event != null ? event.getEventType() : null;
    }

    private synchronized String handle(String token, String requestJson, List<Runnable> notifications) {
        if (!mPackagesByToken.containsKey(token)) {
            return JsonHelper.toJson(new SDKResponse(SDKResponse.Status.INVALID_TOKEN));
        }
        SDKRequest request = JsonHelper.fromJson(requestJson, SDKRequest.class);
        try {
            String name = request.getRequestName();
            JSONObject params = new JSONObject(request.getParamsJson());
            JSONObject result = command(name.substring(name.lastIndexOf('.') + 1), params, notifications);
            if (result != null) {
                return JsonHelper.toJson(new SDKResponse(name, result.toString()));
            }
        } catch (JSONException | RuntimeException e) {
            // A request the service cannot read is answered like an unknown command.
        }
        return JsonHelper.toJson(new SDKResponse(SDKResponse.Status.UNSUPPORTED));
    }

    /**
     * Returns the result object, or null for a command the service does not know.
     */
    private JSONObject command(String name, JSONObject params, List<Runnable> notifications) throws JSONException {
        Object data = params.opt("mData");
        switch (name) {
            case "CmdConfigure":
                return configure(params.getString("mType"), data);
            case "CmdSwitchScreenStatus":
                return set("ScreenStatus", !Boolean.TRUE.equals(mSettings.get("ScreenStatus")), notifications);
            case "CmdIsOsdOn":
                return reply("result", mSettings.get("OsdStatus"));
            case "CmdIs4k2kResolution":
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                return reply("result", Math.max(metrics.widthPixels, metrics.heightPixels) >= 3840);
            case "CmdIsSolutionSupportedInCurrentSource":
                return reply("result", !"ANDROID".equals(mSettings.get("CurrentSource")));
            case "CmdIsPictureItemSupportedInCurrentSource":
                return reply("result", contains((JSONArray) mSettings.get("PictureItemsSupported"), data));
            case "CmdAddOrUpdateNoTouchArea":
                return addOrUpdateNoTouchArea(params);
            case "CmdRemoveNoTouchArea":
                mNoTouchAreas.remove(params.getInt("mData"));
                return new JSONObject();
            case "CmdRemoveAllNoTouchAreaAndOsd":
                mNoTouchAreas.clear();
                mSettings.put("OsdStatus", false);
                return new JSONObject();
            case "CmdAddPowerControlTask":
                if (mPowerControlTasks.size() >= (Integer) mSettings.get("MaxSupportedPowerControlTaskNumber")) {
                    return reply("result", -1);
                }
                mPowerControlTasks.put(mNextTaskId, data);
                return reply("result", mNextTaskId++);
            case "CmdRemovePowerControlTask":
                return reply("result", mPowerControlTasks.remove(params.getInt("mData")) != null);
            case "CmdClearPowerControlTask":
                mPowerControlTasks.clear();
                return new JSONObject();
            case "CmdGetAddedPowerControlTaskIDs":
                return reply("result", new JSONArray(mPowerControlTasks.keySet()));
            case "CmdReboot":
            case "CmdPowerOff":
            case "CmdSendKeyEvent":
                Log.i("McuSdkService", name + (data == null ? "" : " " + data));
                return new JSONObject();
            case "CmdStartPc":
            case "CmdStopPc":
                if (Boolean.TRUE.equals(mSettings.get("PcModule"))) {
                    mSettings.put("PCStatus", "CmdStartPc".equals(name) ? "ON" : "OFF");
                }
                return new JSONObject();
            case "CmdPostEvent":
                String eventType = params.getString("mEventType");
                String eventJson = params.getString("mEventJson");
                notifications.add(() -> notify(eventType, eventJson));
                return new JSONObject();
            default:
                break;
        }
        if (name.startsWith("CmdSet") && params.has("mData")) {
            return set(name.substring("CmdSet".length()), data, notifications);
        }
        for (String prefix : new String[]{"CmdGet", "CmdIs", "CmdHas"}) {
            String key = name.startsWith(prefix) ? name.substring(prefix.length()) : null;
            if (key != null && mSettings.containsKey(key)) {
                return reply(replyField(key), mSettings.get(key));
            }
        }
        return null;
    }

    private JSONObject configure(String type, Object data) throws JSONException {
        if ("SET_CONFIGURATION".equals(type)) {
            JSONArray keyAndValue = (JSONArray) data;
            mConfigurations.put(keyAndValue.getString(0), keyAndValue.opt(1));
            return reply("result", true);
        }
        if ("GET_CONFIGURATION".equals(type)) {
            return reply("result", mConfigurations.get(String.valueOf(data)));
        }
        String key = type.substring(type.indexOf('_') + 1);
        if (type.startsWith("SET_")) {
            mSettings.put(key, data);
            return new JSONObject();
        }
        if (type.startsWith("CLEAR_")) {
            mSettings.remove(key);
            return new JSONObject();
        }
        if (type.startsWith("GET_") || type.startsWith("IS_")) {
            return reply(replyField(key), mSettings.get(key));
        }
        return null;
    }

    private JSONObject addOrUpdateNoTouchArea(JSONObject params) throws JSONException {
        int widgetId = params.getInt("widgetId");
        Integer areaId = null;
        for (Map.Entry<Integer, Object> area : mNoTouchAreas.entrySet()) {
            if (((JSONObject) area.getValue()).getInt("widgetId") == widgetId) {
                areaId = area.getKey();
            }
        }
        if (areaId == null) {
            areaId = mNextAreaId++;
        }
        mNoTouchAreas.put(areaId, params);
        if (params.optBoolean("shouldShowOSD")) {
            mSettings.put("OsdStatus", true);
        }
        return reply("result", areaId);
    }

    /**
     * Stores value under key; a change of screen or touch state is told to the clients after the
     * reply is made.
     */
    private JSONObject set(String key, Object value, List<Runnable> notifications) throws JSONException {
        Object old = mSettings.put(key, value);
        if (!value.equals(old)) {
            String event = null;
            String field = null;
            if ("ScreenStatus".equals(key)) {
                event = "ScreenStateChanged";
                field = "isScreenOn";
            } else if ("TouchStatus".equals(key)) {
                event = "TouchStateChanged";
                field = "isTouchEnabled";
            }
            if (event != null) {
                String eventType = OS_EVENT + event;
                String eventJson = reply(field, value).toString();
                notifications.add(() -> notify(eventType, eventJson));
            }
        }
        return new JSONObject();
    }

    private void notify(String eventType, String eventJson) {
        List<LibMcuCallback> callbacks;
        synchronized (this) {
            callbacks = mCallbacksByEvent.get(eventType);
        }
        if (callbacks == null) {
            return;
        }
        String response = JsonHelper.toJson(new SDKResponse(eventType, eventJson));
        for (LibMcuCallback callback : callbacks) {
            try {
                callback.onCall(response);
            } catch (RemoteException e) {
                callbacks.remove(callback);
            }
        }
    }

    private static boolean contains(JSONArray items, Object item) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.get(i).equals(item)) {
                return true;
            }
        }
        return false;
    }

    private static String replyField(String key) {
        switch (key) {
            case "PowerState":
                return "powerState";
            case "UsbItemList":
            case "SignalSources":
                return "list";
            case "ToolBarState":
                return "toolBarState";
            case "TOOL_BAR_TYPE":
                return "toolbarType";
            case "CurrentSource":
                return "sourceItem";
            case "Solution":
                return "solution";
            case "ShotType":
                return "shotType";
            case "PCStatus":
                return "pcStatus";
            default:
                return "result";
        }
    }

    private static JSONObject reply(String field, Object value) throws JSONException {
        JSONObject result = new JSONObject();
        result.put(field, value == null ? JSONObject.NULL : value);
        return result;
    }
}
