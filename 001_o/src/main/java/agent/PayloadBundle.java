/*
 * Turns each string entry of the object's "payloads" array into a PayloadItem, then adds a "crc"
 * string to the same object. A JSONException stops the loop quietly and keeps the items already
 * added. The checksum is the absolute value of the CRC32 of the object's text, cast to int.
 */
package agent;

import java.util.ArrayList;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBundle {
    private JSONObject json;
    public ArrayList<PayloadItem> payloads;

    public PayloadBundle(JSONObject object) {
        this.json = object;
        try {
            this.payloads = new ArrayList();
            JSONArray array = object.getJSONArray("payloads");
            for (int i = 0; i < array.length(); i++) {
                PayloadItem payloadItem = new PayloadItem(array.getString(i));
                this.payloads.add(payloadItem);
            }
        } catch (JSONException e) {
        }
        // The text is taken before the put, so an existing crc key is part of the checksum and is
        // then overwritten.
        try {
            JSONObject target = this.json;
            String text = this.json.toString();
            CRC32 crc32 = new CRC32();
            crc32.update(text.getBytes());
            target.put("crc", String.valueOf(Integer.valueOf(Math.abs((int) crc32.getValue()))));
        } catch (JSONException e) {
        }
    }
}
