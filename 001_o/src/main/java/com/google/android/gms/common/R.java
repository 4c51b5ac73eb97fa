package com.google.android.gms.common;

/**
 * One HTTP header as the HTTP code reads it (Volley's Header): write is the name, read the value.
 */
public final class R {
    public final String write;
    public final String read;

    public R(String name, String value) {
        this.write = name;
        this.read = value;
    }
}
