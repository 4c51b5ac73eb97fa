package com.google.android.apps.work.dpcsupport;

import com.android.volley.VolleyError;

import internal.RequestRetryPolicy;

public final class R implements RequestRetryPolicy {
    private final float read;
    private final int MediaBrowserCompat$CustomActionResultReceiver;
    private int write;
    private int IconCompatParcelizer;

    public static final class bool {
        public static final int dpcsupport_enable_receiver = 2130968579;

        private bool() {
        }
    }

    public R() {
        this(2500, 1);
    }

    public R(int initialTimeout, int maxRetries) {
        this.IconCompatParcelizer = initialTimeout;
        this.MediaBrowserCompat$CustomActionResultReceiver = maxRetries;
        this.read = 1.0f;
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return this.write;
    }

    @Override
    public final int MediaBrowserCompat$CustomActionResultReceiver() {
        return this.IconCompatParcelizer;
    }

    @Override
    public final void write(VolleyError volleyError) throws VolleyError {
        this.write++;
        int timeout = this.IconCompatParcelizer;
        this.IconCompatParcelizer = timeout + ((int) (((float) timeout) * this.read));
        boolean hasAttemptLeft = this.write <= this.MediaBrowserCompat$CustomActionResultReceiver;
        if (!hasAttemptLeft) {
            throw volleyError;
        }
    }
}
