// Stand-in for the board vendor's OpenSDK (not served by any registry): the reply
// listing the USB items.
package com.renvivex.sdk.internal.response.device;

import com.renvivex.sdk.model.SDKUsbItem;
import java.util.List;
import com.renvivex.sdk.internal.model.SDKParsable;

public class RespGetUsbItemList implements SDKParsable {
    public List<SDKUsbItem> list;
}
