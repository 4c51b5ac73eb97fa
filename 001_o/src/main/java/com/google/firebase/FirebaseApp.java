package com.google.firebase;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;

import com.google.firebase.internal.DataCollectionConfigStorage;

/**
 * A Firebase app: its name and Google app id. Its stored settings live under its persistence key.
 */
public class FirebaseApp {
    private final Context applicationContext;
    private final String name;
    private final String applicationId;

    public FirebaseApp(Context context, String name, String applicationId) {
        this.applicationContext = androidx.appcompat.R.RemoteActionCompatParcelizer(context).getApplicationContext();
        this.name = androidx.appcompat.R.read(name);
        this.applicationId = androidx.appcompat.R.read(applicationId);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }

    /** The name and the app id, each URL-safe Base64 without padding, joined by '+'. */
    public String getPersistenceKey() {
        return encode(name) + "+" + encode(applicationId);
    }

    private static String encode(String value) {
        return Base64.encodeToString(value.getBytes(Charset.defaultCharset()),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** The app's data-collection setting, made on first use (the app's lazy provider calls this). */
    public static DataCollectionConfigStorage write(FirebaseApp app, Context context) {
        return new DataCollectionConfigStorage(context, app.getPersistenceKey());
    }
}
