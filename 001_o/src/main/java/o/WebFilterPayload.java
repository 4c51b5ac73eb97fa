/*
 * Turns a JSON payload into a web filter command entirely inside the constructor. It broadcasts a
 * start notice tagged with a random id, then reads the whiteList, blackList and bookmarksList
 * arrays into static lists. It broadcasts a failure notice for each key whose parsing throws.
 * Finally it sends the three lists as JSON strings to CommandReceiver. Because the lists are
 * static, each new instance discards what the previous one collected.
 */
package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public final class WebFilterPayload extends JsonPayload
{
    /**
     * Shared by all instances; the constructor replaces each list with a new empty one before
     * parsing.
     */
    private static ArrayList<String> whiteList;
    private static ArrayList<String> blackList;
    private static ArrayList<HashMap<String, String>> bookmarksList;
    private final static String CALLER = "WebContentFilterKnobset";
    private Context context;
    private Integer uuid;
    
    public WebFilterPayload(final String s) {
        super(s);
        this.context = AppContextHolder.getContext();
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646. The same id goes into the start
        // broadcast, each failure broadcast and the final command.
        this.uuid = new Random().nextInt(Integer.MAX_VALUE);
        final Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.uuid);
        intent.putExtra("payloadType", 6);
        this.context.sendBroadcast(intent);
        WebFilterPayload.whiteList = new ArrayList<String>();
        WebFilterPayload.blackList = new ArrayList<String>();
        WebFilterPayload.bookmarksList = new ArrayList<HashMap<String, String>>();
        // Keys other than the three handled below match no case and are skipped.
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            // The try covers one key, so a JSONException stops only that key. Entries already
            // added from its array stay in the list, and the loop continues with the next key.
            try {
                final String s2 = keys.next();
                switch (s2) {
                    case "whiteList": {
                        final JSONArray jsonArray = json.getJSONArray(s2);
                        final int length = jsonArray.length();
                        int n2 = 0;
                        while (n2 < length) {
                            final String string = jsonArray.getString(n2);
                            WebFilterPayload.whiteList.add(string);
                            ++n2;
                        }
                        break;
                    }
                    case "blackList": {
                        final JSONArray jsonArray2 = json.getJSONArray(s2);
                        if (jsonArray2.length() > 0) {
                            final int length2 = jsonArray2.length();
                            int n3 = 0;
                            while (n3 < length2) {
                                final String string2 = jsonArray2.getString(n3);
                                WebFilterPayload.blackList.add(string2);
                                ++n3;
                            }
                        }
                        break;
                    }
                    case "bookmarksList": {
                        final JSONArray jsonArray3 = json.getJSONArray(s2);
                        final int length3 = jsonArray3.length();
                        int n4 = 0;
                        while (n4 < length3) {
                            final String string3 = jsonArray3.getString(n4);
                            final HashMap<String, String> hashMap = new HashMap<String, String>();
                            hashMap.put("name", string3);
                            // The same string serves as both the name and the url of a bookmark.
                            hashMap.put("url", string3);
                            WebFilterPayload.bookmarksList.add(hashMap);
                            ++n4;
                        }
                        break;
                    }
                }
            }
            catch (JSONException ex) {
                // One failure broadcast per failing key, carrying errorType 1, error code
                // errorcode_P0601 and the exception message.
                final String message = ex.getMessage();
                final Intent intent2 = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
                intent2.setAction("payloadFail");
                intent2.putExtra("payloadType", 6);
                intent2.putExtra("errorType", 1);
                intent2.putExtra("payloadUuid", this.uuid);
                intent2.putExtra("errorMessage", message);
                intent2.putExtra("errorCode", "errorcode_P0601");
                this.context.sendBroadcast(intent2);
            }
        }
        // with a whitelist present, every other site is blocked
        if (WebFilterPayload.whiteList.size() > 0) {
            // For example, whiteList ["a"] with no blackList key sends blackList ["*"].
            WebFilterPayload.blackList.add("*");
        }
        // Each list is serialized to a JSON array string, because the intent carries the lists as
        // String extras.
        final JSONArray jsonArray4 = new JSONArray(WebFilterPayload.whiteList);
        final JSONArray jsonArray5 = new JSONArray(WebFilterPayload.blackList);
        final JSONArray jsonArray6 = new JSONArray(WebFilterPayload.bookmarksList);
        final String string4 = jsonArray4.toString();
        final String string5 = jsonArray5.toString();
        final String string6 = jsonArray6.toString();
        final Intent intent3 = new Intent(this.context, CommandReceiver.class);
        intent3.putExtra("COMMAND", "webFilterCommand");
        intent3.putExtra("whiteList", string4);
        intent3.putExtra("blackList", string5);
        intent3.putExtra("bookmarksList", string6);
        // This command uses the key UUID, while the start and failure broadcasts use payloadUuid.
        intent3.putExtra("UUID", this.uuid);
        intent3.putExtra("caller", WebFilterPayload.CALLER);
        this.context.sendBroadcast(intent3);
    }
}
