// Stand-in for the board's MCU/SDK system service (package com.renvivex.mcuservice, binder
// "opensdk_watchdog"), a device: it keeps the clients bound to it until they unbind or die.
package com.renvivex.mcuservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.renvivex.sdk.internal.model.IWatchDogService;

import java.util.HashMap;
import java.util.Map;

public class McuWatchDogService extends IWatchDogService.Stub {
    private final Map<String, IBinder> mClients = new HashMap<>();
    private final Map<String, IBinder.DeathRecipient> mDeathRecipients = new HashMap<>();

    @Override
    public synchronized void bindWatchDog(IBinder client, String packageName) throws RemoteException {
        unbindWatchDog(packageName);
        IBinder.DeathRecipient recipient = () -> {
            synchronized (McuWatchDogService.this) {
                if (mClients.get(packageName) == client) {
                    mClients.remove(packageName);
                    mDeathRecipients.remove(packageName);
                }
            }
        };
        client.linkToDeath(recipient, 0);
        mClients.put(packageName, client);
        mDeathRecipients.put(packageName, recipient);
    }

    @Override
    public synchronized void unbindWatchDog(String packageName) {
        IBinder client = mClients.remove(packageName);
        IBinder.DeathRecipient recipient = mDeathRecipients.remove(packageName);
        if (client != null) {
            client.unlinkToDeath(recipient, 0);
        }
    }
}
