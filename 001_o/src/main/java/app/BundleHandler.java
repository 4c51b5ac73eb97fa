package app;

import android.os.Bundle;

/** Handles a bundle of extras for two targets within a timeout (see {@link HandleBundleTask}). */
interface BundleHandler {
    void handle(Bundle extras, BundleTarget first, BundleTarget second, long timeout);
}
