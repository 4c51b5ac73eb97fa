// Stand-in for the board vendor's OpenSDK (not served by any registry): the command that
// adds a no-touch area for a widget, or moves it; the reply is the area id.
package com.renvivex.sdk.internal.command.touch;

import android.graphics.Rect;

import com.renvivex.sdk.internal.model.SDKParsable;

public class CmdAddOrUpdateNoTouchArea implements SDKParsable {
    public int widgetId;
    public Rect rect;
    public boolean shouldShowOSD;

    private CmdAddOrUpdateNoTouchArea() {
    }

    public CmdAddOrUpdateNoTouchArea(int widgetId, Rect rect, boolean shouldShowOSD) {
        this.widgetId = widgetId;
        this.rect = rect;
        this.shouldShowOSD = shouldShowOSD;
    }
}
