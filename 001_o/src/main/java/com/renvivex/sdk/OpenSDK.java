/*
 * Client entry point that finds the "opensdk" system binder, gets a token for this app's package
 * and forwards JSON-encoded commands and event registrations to it. mSDKService being non-null
 * means connected. A death recipient clears that state, marks callbacks for re-registration and
 * starts a main-looper loop that restarts McuService and retries every second until binding
 * succeeds. Queued OnSdkConnected listeners are drained once a connection is announced. When the
 * service package is not installed, most calls short-circuit: listeners fire at once and
 * postCommand answers with a void result. SDKRequest objects are reused through a pool locked on
 * this instance.
 */
package com.renvivex.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.renvivex.sdk.interfaces.OnSdkConnected;
import com.renvivex.sdk.internal.model.ISDKService;
import com.renvivex.sdk.internal.model.IWatchDogService;
import com.renvivex.sdk.internal.model.LibMcuCallback;
import com.renvivex.sdk.internal.model.ResponseCallback;
import com.renvivex.sdk.internal.model.SDKEventType;
import com.renvivex.sdk.internal.model.SDKParsable;
import com.renvivex.sdk.internal.model.SDKRequest;
import com.renvivex.sdk.internal.model.SDKResponse;
import com.renvivex.sdk.internal.response.common.RespVoidResult;
import com.renvivex.sdk.pcremotesp20.SDKPCRemoteSp20Command;
import com.renvivex.sdk.sensor.SDKSensorManager;
import com.renvivex.sdk.touch.SDKTouch;
import com.renvivex.sdk.util.ParseUtil;
import com.renvivex.sdk.util.RLog;
import com.renvivex.sdk.util.pool.SDKPoolObject;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * SDK入口
 *
 */
public class OpenSDK {
    private static final String TAG = "OpenSDK";

    private static final int ACTION_RECONNECT = 0x03E9;
    private static final int ACTION_CONNECTED = 0x03EA;
    private static final String SDK_SERVICE_PACKAGE_NAME = "com.renvivex.mcuservice";
    private static OpenSDK sInstance;
    private Context mContext;
    /**
     * The pool of reusable request envelopes is accessed only inside synchronized (this), in
     * popRequest and pushRequest.
     */
    private LinkedList<SDKRequest> mRequestPool = new LinkedList<>();
    private ISDKService mSDKService;
    private IWatchDogService mWatchDogService;
    private String mToken;
    /**
     * Registrations are kept per event class so registerCallbacksAgain can replay them after a
     * reconnect. Registering the same class again replaces the earlier callback.
     */
    private Map<Class<?>, LibMcuCallback> mEventCallbackMaps = new HashMap<>();
    /**
     * Listeners wait here until ACTION_CONNECTED. Polling removes each one, so every queued
     * listener runs at most once per connection.
     */
    private ConcurrentLinkedQueue<OnSdkConnected> mOnSdkConnected = new ConcurrentLinkedQueue<>();
    /**
     * This is set when the binder dies, or when a callback is registered while disconnected. It is
     * consumed once by the next ACTION_CONNECTED.
     */
    private boolean mIsRegisterAgainNecessary = false;

    /**
     * The handler is bound to the main looper, so reconnect attempts, callback replay and
     * connected listeners all run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTION_RECONNECT:
                    RLog.w(TAG, "SDKService reconnecting...");
                    // On failure the service is started again and another attempt is queued 1000
                    // ms later. The loop ends only when innerConnect succeeds or disconnect()
                    // clears the queue.
                    if (!innerConnect()) {
                        RLog.e(TAG, "SDKService connecting fail!");
                        startSDKService();
                        mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, 1000);
                    }
                    break;
                case ACTION_CONNECTED:
                    // This drops any retry still queued, for example one posted by connect()
                    // before a binding succeeded elsewhere.
                    mHandler.removeMessages(ACTION_RECONNECT);
                    RLog.i(TAG, "SDKService connected!");
                    if (mIsRegisterAgainNecessary) {
                        registerCallbacksAgain();
                        mIsRegisterAgainNecessary = false;
                    }
                    while (true) {
                        OnSdkConnected l = mOnSdkConnected.poll();

                        if (l == null) {
                            break;
                        }

                        l.onSdkConnected();
                    }
                    break;

            }
        }
    };

    /**
     * Fires when the remote process dies. Clearing state first makes isConnected() false before
     * the reconnect loop starts.
     */
    private IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            RLog.e(TAG, "SDKService connection interrupt!");
            processWhenDisconnected();
            mIsRegisterAgainNecessary = true;
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    };

    private OpenSDK() {
    }

    public static OpenSDK getInstance() {
        if (sInstance == null) {
            sInstance = new OpenSDK();
        }

        return sInstance;
    }

    /**
     * 连接
     *
     * @param context 上下文
     */
    public void connect(Context context) {
        // connect to SDKService
        connect(context, null);
    }

    /**
     * 连接
     *
     * @param context 上下文
     * @param l       连接回调
     */
    public void connect(Context context, OnSdkConnected l) {
        // mContext must be set before isSDKServiceNotExist runs, because that method dereferences
        // it.
        mContext = context.getApplicationContext();
        if (isSDKServiceNotExist()) {
            if (l != null) {
                l.onSdkConnected();
            }
            return;
        }

        // The listener is queued before connecting so the ACTION_CONNECTED posted by bindSDK
        // drains it. If already connected, addSDKConnectedCallback calls it at once instead.
        addSDKConnectedCallback(l);
        if (!innerConnect()) {
            mHandler.sendEmptyMessage(ACTION_RECONNECT);
        }
    }

    /**
     * 断开
     */
    public void disconnect() {
        if (isSDKServiceNotExist()) {
            return;
        }
        // Removing every pending message stops both the reconnect loop and any queued connected
        // notification.
        mHandler.removeCallbacksAndMessages(null);
        processWhenDisconnected();
    }

    /**
     * @return 是否连接成功
     */
    public boolean isConnected() {
        return mSDKService != null;
    }

    /**
     * 添加OpenSDK连接的回调
     *
     * @param l 连接回调
     */
    public void addSDKConnectedCallback(OnSdkConnected l) {
        if (l == null) {
            return;
        }
        if (!isSDKServiceNotExist() && !isConnected()) {
            // The contains check keeps one listener from being queued twice and then called twice.
            if (!mOnSdkConnected.contains(l)) {
                mOnSdkConnected.add(l);
            }
        } else {
            // With no service package, or when already connected, the listener runs immediately on
            // the caller's thread.
            l.onSdkConnected();
        }
    }

    private void startSDKService() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(OpenSDK.SDK_SERVICE_PACKAGE_NAME,
                "com.renvivex.mcuservice.McuService");
        intent.setComponent(componentName);
        mContext.startService(intent);
    }

    /**
     * The touch, sensor and PC remote managers are asked to reconnect on every attempt, even if
     * the opensdk binder is absent. The result is true only when the binder exists and both bind
     * steps finish without RemoteException.
     */
    private boolean innerConnect() {
        // try to reconnect touch, sensor and pc remote
        SDKTouch.getInstance().reConnect();
        SDKSensorManager.getInstance().reConnect();
        SDKPCRemoteSp20Command.getInstance().reConnect();
        IBinder binder = ServiceManager.getService("opensdk");
        IBinder watchDogBinder = ServiceManager.getService("opensdk_watchdog");
        if (binder != null) {
            try {
                bindSDK(binder);
                bindWatchDog(watchDogBinder);
            } catch (RemoteException e) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    private void registerCallbacksAgain() {
        // registerCallback puts the same keys back into this HashMap. Replacing the value of an
        // existing key is not a structural change, so iterating the key set meanwhile does not
        // throw.
        Set<Class<?>> keys = mEventCallbackMaps.keySet();
        for (Class<?> key : keys) {
            registerCallback(key, mEventCallbackMaps.get(key));
        }
    }

    private void bindSDK(IBinder binder) throws RemoteException {
        // Linking happens before the token call, so a death during setup is caught. If getToken
        // fails, the link and the service field are undone before rethrowing.
        binder.linkToDeath(mDeathRecipient, 0);
        mSDKService = ISDKService.Stub.asInterface(binder);
        String packageName = mContext.getPackageName();
        try {
            mToken = mSDKService.getToken(packageName, null);
        } catch (RemoteException e) {
            binder.unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
            throw e;
        }
        // Connection completion is posted rather than handled inline, so listener draining and
        // callback replay always run on the main looper.
        mHandler.sendEmptyMessage(ACTION_CONNECTED);
    }

    private void bindWatchDog(IBinder binder) throws RemoteException {
        // A null watchdog binder yields a null interface from the generated asInterface, so the
        // bind call is skipped.
        mWatchDogService = IWatchDogService.Stub.asInterface(binder);
        if (mWatchDogService != null) {
            mWatchDogService.bindWatchDog(new Binder(), mContext.getPackageName());
        }
    }

    /**
     * Unlinking first means a later death of the old binder will not schedule a reconnect.
     * mWatchDogService is not cleared here.
     */
    private void processWhenDisconnected() {
        if (mSDKService != null) {
            mSDKService.asBinder().unlinkToDeath(mDeathRecipient, 0);
            mSDKService = null;
        }
        if (mWatchDogService != null) {
            try {
                mWatchDogService.unbindWatchDog(mContext.getPackageName());
            } catch (RemoteException e) {
                RLog.e(TAG, e);
            }
        }
    }

    /**
     * 发送命令，同步
     *
     * @param obj SDKParsable
     * @return SDKResponse
     */
    SDKResponse sendCommand(SDKParsable obj) {
        SDKResponse response = null;
        // With no context the code only creates an exception without throwing it, so the result
        // falls through to SDK_NOT_CONNECTED below.
        if (mContext == null) {
            new SDKNotConnectedException();
        } else if (!isSDKServiceNotExist()) {
            try {
                // A local copy is used because binderDied can null the field on another thread
                // between the check and the call.
                ISDKService service = mSDKService;
                if (null == service) {
                    response = new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND);
                } else {
                    SDKRequest request = popRequest();
                    request.setRequestName(ParseUtil.getClassName(obj));
                    request.setParamsJson(ParseUtil.encodeJSON(obj));
                    final String json = ParseUtil.encodeJSON(request);
                    // The envelope is returned to the pool as soon as it is serialized, since only
                    // the JSON string crosses the binder.
                    pushRequest(request);

                    String ret = service.sendMessage(mToken, json);
                    // This blocks until the remote side returns a JSON reply, which is decoded
                    // into the response.
                    response = ParseUtil.decodeJSON(ret, SDKResponse.class);
                }
            } catch (RemoteException e) {
                // A RemoteException leaves response null, which becomes SDK_NOT_CONNECTED below.
                e.getMessage();
            }
        }

        // Pooled parameter objects are recycled on every path once encoded, so callers must not
        // touch obj after this call.
        if (obj instanceof SDKPoolObject) {
            ((SDKPoolObject) obj).recycle();
        }

        if (response == null) {
            // 说明sdk未连接上
            response = new SDKResponse(SDKResponse.Status.SDK_NOT_CONNECTED);
        }

        return response;
    }

    /**
     * 发送命令，异步
     *
     * @param obj      SDKParsable
     * @param callback ResponseCallback
     */
    boolean postCommand(SDKParsable obj, final ResponseCallback callback) {
        // Returns true when the service package is absent (a void result is faked) or the post was
        // accepted. Returns false when not connected or when the remote call throws.
        boolean isSuccess = true;
        ISDKService service = mSDKService;
        if (isSDKServiceNotExist()) {
            if (null != callback) {
                callback.onCall(new SDKResponse(new RespVoidResult()));
            }
        } else if (service != null) {
            try {
                SDKRequest request = popRequest();
                request.setRequestName(ParseUtil.getClassName(obj));
                request.setParamsJson(ParseUtil.encodeJSON(obj));
                final String json = ParseUtil.encodeJSON(request);
                // The remote side calls this stub back through binder, so the user callback runs
                // on a binder thread. A null callback still sends the command.
                service.postMessage(mToken, json, new LibMcuCallback.Stub() {
                    @Override
                    public void onCall(String ret) {
                        if (null != callback) {
                            callback.onCall(ParseUtil.decodeJSON(ret, SDKResponse.class));
                        }
                    }
                });
                pushRequest(request);
            } catch (RemoteException e) {
                e.getMessage();
                isSuccess = false;
            }
        } else {
            if (null != callback) {
                callback.onCall(new SDKResponse(SDKResponse.Status.SERVICE_NOT_FOUND));
            }
            isSuccess = false;
        }

        if (obj instanceof SDKPoolObject) {
            ((SDKPoolObject) obj).recycle();
        }

        return isSuccess;
    }

    /**
     * 注册事件监听
     *
     * @param eventType SDKEventType
     * @param callback  LibMcuCallback
     */
    void registerCallback(Class<?> eventType, final LibMcuCallback callback) {
        // The non-short-circuit | evaluates both operands, so isSDKServiceNotExist runs, and needs
        // mContext, even when callback is null.
        if (isSDKServiceNotExist() | null == callback) {
            return;
        }
        // The callback is stored before the remote call so a reconnect can replay it. While
        // disconnected it is only stored and flagged for replay.
        mEventCallbackMaps.put(eventType, callback);
        if (mSDKService != null) {
            try {
                SDKEventType event = new SDKEventType();
                event.setEventType(eventType.getName());
                mSDKService.registerCallback(mToken, ParseUtil.encodeJSON(event), callback);
            } catch (RemoteException e) {
                e.getMessage();
            }
        } else {
            mIsRegisterAgainNecessary = true;
        }
    }

    /**
     * 取消注册事件监听
     *
     * @param eventType SDKEventType
     * @param callback  LibMcuCallback
     */
    void unregisterCallback(Class<?> eventType, final LibMcuCallback callback) {
        if (isSDKServiceNotExist() | null == callback) {
            return;
        }
        // The entry is removed by event class alone, whichever callback was stored for it.
        mEventCallbackMaps.remove(eventType);
        if (mSDKService != null) {
            try {
                SDKEventType event = new SDKEventType();
                event.setEventType(eventType.getName());
                mSDKService.unregisterCallback(mToken, ParseUtil.encodeJSON(event),
                        callback);
            } catch (RemoteException e) {
                e.getMessage();
            }
        }
    }

    /**
     * This checks PackageManager on each call. The service counts as present exactly when its
     * package is installed.
     */
    private boolean isSDKServiceNotExist() {
        try {
            mContext.getPackageManager().getApplicationInfo(SDK_SERVICE_PACKAGE_NAME,
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
        return false;
    }


    private SDKRequest popRequest() {
        SDKRequest request;
        synchronized (this) {
            // Requests are reused oldest first. A new one is created only when the pool is empty,
            // so the pool grows to the peak number of concurrent commands.
            request = !mRequestPool.isEmpty() ? mRequestPool.removeFirst() : new SDKRequest();
        }
        return request;
    }

    private void pushRequest(SDKRequest request) {
        synchronized (this) {
            mRequestPool.addLast(request);
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * SDK没有链接异常
     */
    public class SDKNotConnectedException extends RuntimeException {
        SDKNotConnectedException() {
            super("Make sure OpenSDKService has been connected!!!");
        }
    }
}
