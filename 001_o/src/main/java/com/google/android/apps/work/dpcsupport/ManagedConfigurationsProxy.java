/*
 * Builds one Messenger around a ManagedConfigurationsHandler on the application context when the
 * service is created, and hands its binder to every client that binds.
 */
package com.google.android.apps.work.dpcsupport;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import internal.ManagedConfigurationsHandler;

public class ManagedConfigurationsProxy extends Service {
    private Messenger read;

    @Override
    public void onCreate() {
        this.read = new Messenger(new ManagedConfigurationsHandler(getApplicationContext()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.read.getBinder();
    }
}
