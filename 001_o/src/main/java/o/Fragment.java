package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * androidx Fragment under the method names the app's fragments call and override: each
 * lifecycle callback of the library hands on to the name the fragments use for it.
 */
public class Fragment extends androidx.fragment.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        read(savedInstanceState);
    }

    /** onCreate. */
    public void read(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        write(outState);
    }

    /** onSaveInstanceState. */
    public void write(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        setPadding();
    }

    /** onStart. */
    public void setPadding() {
    }

    @Override
    public void onResume() {
        super.onResume();
        setIcon();
    }

    /** onResume. */
    public void setIcon() {
    }

    @Override
    public void onPause() {
        super.onPause();
        setCheckable();
    }

    /** onPause. */
    public void setCheckable() {
    }

    @Override
    public void onStop() {
        super.onStop();
        setForceShowIcon();
    }

    /** onStop. */
    public void setForceShowIcon() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setItemInvoker();
    }

    /** onDestroy. */
    public void setItemInvoker() {
    }

    /** getActivity. */
    public final FragmentActivity write() {
        return getActivity();
    }

    /** startActivityForResult. */
    public final void write(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** getString. */
    public final String write(int resId) {
        return getString(resId);
    }

    /** getResources. */
    public final Resources R$color() {
        return getResources();
    }

    /** isAdded. */
    public final boolean R$styleable() {
        return isAdded();
    }

    /** requireContext. */
    public final Context MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver() {
        return requireContext();
    }
}
