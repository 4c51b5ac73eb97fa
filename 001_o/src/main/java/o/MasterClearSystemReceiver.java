package o;

import android.view.View;

/** The relative-padding view helpers that {@link SnackbarContentLayout} calls. */
final class MasterClearSystemReceiver {
    private MasterClearSystemReceiver() {
    }

    static boolean isPaddingRelative(View view) {
        return view.isPaddingRelative();
    }

    static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }

    static int getPaddingStart(View view) {
        return view.getPaddingStart();
    }

    static int getPaddingEnd(View view) {
        return view.getPaddingEnd();
    }
}
