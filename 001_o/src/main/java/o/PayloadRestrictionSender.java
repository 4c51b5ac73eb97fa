/*
 * Sends each entry of a JSON restriction payload as its own broadcast to CommandReceiver and
 * reports the payload's start, failures and finish to PayloadApplicationReceiver. The constructor
 * runs sendRestrictions, which announces the start under a random id, counts in totalCount the
 * keys that should get a reply and broadcasts one intent per usable key. It then reports finish at
 * once when nothing was sent, or else registers the inner receiver for the internal queue
 * broadcast. That receiver counts replies and errors in fields shared with the outer class, and
 * once replies reach totalCount it sends an error summary if needed and then the finish action.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;

public final class PayloadRestrictionSender extends JsonPayload {

    /**
     * Random non-negative id, sent with both the start and the finish actions.
     */
    public Integer payloadUuid;
    private final Context context;
    /**
     * Intents actually broadcast. Once sendRestrictions ends it equals totalCount, because every
     * remaining key either raises it or lowers totalCount.
     */
    private int sentCount;
    private int responseCount;
    private WindowHost receiver;
    /**
     * Replies carrying the ERROR flag. A failed reply with no RESTRICTION_NAME is still counted
     * but not named, so this can exceed the size of errorNames.
     */
    private int errorCount;
    private ArrayList<String> errorNames;
    /**
     * Replies expected. It starts at the key count and drops for each skipped, unusable or
     * unreadable key.
     */
    public int totalCount;
    private String callerName = "RestrictionsKnobSet";

    final class WindowHost extends BroadcastReceiver {

        private WindowHost() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Every broadcast with the registered action counts as a reply, whether or not it
            // reports an error.
            PayloadRestrictionSender.this.responseCount++;

            boolean myerror = intent.getBooleanExtra("ERROR", false);

            if (myerror) {
                PayloadRestrictionSender.this.errorCount++;
                if(intent.hasExtra("RESTRICTION_NAME")){

                	String res = intent.getStringExtra("RESTRICTION_NAME");
                	if(res != null){
                		PayloadRestrictionSender.this.errorNames.add(res);
                	}

                }


            }

            // With totalCount 3, the third reply triggers the summary, the unregistering and the
            // finish, so broadcasts after that are no longer received.
            if (PayloadRestrictionSender.this.sentCount == totalCount
                    && PayloadRestrictionSender.this.responseCount == totalCount) {

                //unregister the broadcast receiver
                context.unregisterReceiver(PayloadRestrictionSender.this.receiver);

                if(PayloadRestrictionSender.this.errorCount > 0) {
                    // we have to set the error message with the number of errors
                    // sending a fail action to the PayloadApplicationReceiver
                    Intent intent1 = new Intent(AppContextProvider.getContext(),
                            PayloadApplicationReceiver.class);
                    // Failures reported in replies use errorType 1, while keys that cannot be read
                    // in sendRestrictions use errorType 2.
                    intent1.setAction("payloadFail");
                    intent1.putExtra("payloadType", 8);
                    // error type 1
                    intent1.putExtra("errorType", 1);

                    // For example, errorCount 1 with the name camera gives "Found 1 errors :
                    // camera", with one space before each name.
                    String errorMsg = new StringBuilder().append("Found ")
                            .append(PayloadRestrictionSender.this.errorCount)
                            .append(" errors :").toString();

                    StringBuilder theString = new StringBuilder();
                    theString.append(errorMsg);

                    Iterator<String> iter = PayloadRestrictionSender.this.errorNames.iterator();
                    while (iter.hasNext()) {
                        theString.append(" ");
                        theString.append(iter.next());
                    }

                    intent1.putExtra("errorMessage", theString.toString());
                    // send the intent to the receiver
                    context.sendBroadcast(intent1);

                }

                // all the restrictions has been sent

                // we can send "finishPayloadAction"
                PayloadRestrictionSender.this.sendFinish();

                // Only the names are cleared here; the counters are reset by sendRestrictions.
                PayloadRestrictionSender.this.errorNames = new ArrayList<>();

            }

        }
    }

    /**
     * Reports completion for the current payloadUuid with the same payload type 8 as the start
     * action. It is called from the constructor when nothing was sent, or from the receiver after
     * the last reply.
     */
    private void sendFinish() {
        Intent finishIntent = new Intent(AppContextProvider.getContext(),
                PayloadApplicationReceiver.class);
        finishIntent.setAction("finishPayloadAction");
        finishIntent.putExtra("payloadUuid", payloadUuid);
        finishIntent.putExtra("payloadType", 8);

        // sending the intent to the receiver
        context.sendBroadcast(finishIntent);
    }

    public PayloadRestrictionSender(String str) {
        super(str);
        PayloadRestrictionSender.this.errorNames = new ArrayList<>();
        // The context is set before sendRestrictions, because that method broadcasts through it.
        this.context = ContextHolder.getContext();

        PayloadRestrictionSender.this.sendRestrictions();


        receiver = new WindowHost();

        // Nothing was sent, so no reply will come: report finish right away.
        if (totalCount == 0) {
            sendFinish();
            return;
        }

        // Being not exported, the receiver gets no broadcasts from other apps, and it stays
        // registered until the reply count reaches totalCount.
        ContextCompat.registerReceiver(context, receiver,
                new IntentFilter("restrictionInternalQueueBroadcast"),
                ContextCompat.RECEIVER_NOT_EXPORTED);

    }



    /**
     * Resets the counters and draws the id with nextInt(Integer.MAX_VALUE), which gives a value
     * from 0 to Integer.MAX_VALUE - 1.
     */
    private void sendRestrictions() {
        String restrictionName;

        // first of all we generate a random id for this payload
        PayloadRestrictionSender.this.payloadUuid = new Random()
                .nextInt(Integer.MAX_VALUE);

        // sending a start action to the PayloadApplicationReceiver
        Intent iR = new Intent(AppContextProvider.getContext(),
                PayloadApplicationReceiver.class);
        iR.setAction("startPayloadAction");

        // we set the payloadUuid
        iR.putExtra("payloadUuid", payloadUuid);
        // we set the payload type
        iR.putExtra("payloadType", 8);
        this.context.sendBroadcast(iR);

        // initialize the intent counters
        this.sentCount = 0;
        this.responseCount = 0;
        this.errorCount = 0;
        // The two keys checked next are never sent, so they are subtracted up front. For example,
        // {"a":1,"forceWiFiWhitelisting":true,"x":[1]} starts at 3 and becomes 2 here.
        totalCount = this.json.length();

        if(this.json.has("forceWiFiWhitelisting")) {
            totalCount--;
        }
        if(this.json.has("ratingApps")) {
            totalCount--;
        }
                                     
        // A fresh Intent is built for every key. Each branch sets COMMAND, RESTRICTION and
        // PARAM for that key.
        Intent intentToSend = new Intent(context, CommandReceiver.class);
        Iterator<String> iter = this.json.keys();
        while (iter.hasNext()) {

            try {
                intentToSend = new Intent(context, CommandReceiver.class);
                restrictionName = iter.next();
                Object o =  this.json.get(restrictionName);

                // These keys leave the loop before the hasExtra check below, so they are not
                // subtracted a second time.
                if(restrictionName.equals("forceWiFiWhitelisting")){
                    continue;
                }
                if(restrictionName.equals("ratingApps")){
                    continue;
                }

                // Branch order matters. Integer and Boolean values are taken first, so
                // homeLauncher reaches its branch only with another kind of value, and
                // accessibilityTools reaches its branch only when its value is not a string.
                if (o instanceof Integer) {
                    int intentValue = this.json.getInt(restrictionName);
                    intentToSend.putExtra("COMMAND", "restrictionCommand");
                    intentToSend.putExtra("RESTRICTION", restrictionName);
                    intentToSend.putExtra("PARAM", Integer.valueOf(intentValue));
                } else if  (o instanceof Boolean) {
                    boolean intentValue = this.json.getBoolean(restrictionName);
                    intentToSend.putExtra("COMMAND", "restrictionCommand");
                    intentToSend.putExtra("RESTRICTION", restrictionName);
                    intentToSend.putExtra("PARAM", Boolean.valueOf(intentValue));
                }else if (restrictionName.equalsIgnoreCase("homeLauncher")){
                    String intentValue = this.json.getString(restrictionName);
                    // When the key holds JSON null, the text that was read is replaced by a null
                    // PARAM.
                    if( this.json.isNull("homeLauncher")){
                        intentValue = null;
                    }
                    intentToSend.putExtra("COMMAND", "restrictionCommand");
                    intentToSend.putExtra("RESTRICTION", restrictionName);
                    intentToSend.putExtra("PARAM", intentValue);
                }else if (o instanceof String && !restrictionName.equalsIgnoreCase("homeLauncher")){
                    String intentValue =  this.json.getString(restrictionName);;
                    intentToSend.putExtra("COMMAND", "restrictionCommand");
                    intentToSend.putExtra("RESTRICTION", restrictionName);
                    intentToSend.putExtra("PARAM", intentValue);
                } else if(restrictionName.equalsIgnoreCase("accessibilityTools")){
                    // An empty array is the fallback, so a value that cannot be read as an array
                    // is sent as "[]". A JSON null sets no extras, and the key is then dropped
                    // below.
                    JSONArray intentValue = new JSONArray();
                    if(! this.json.isNull("accessibilityTools")){
                        try {
                            intentValue =  this.json.getJSONArray(restrictionName);
                        }catch(Exception e){

                        }
                        intentToSend.putExtra("COMMAND", "restrictionCommand");
                        intentToSend.putExtra("RESTRICTION", restrictionName);
                        intentToSend.putExtra("PARAM", intentValue.toString());
                    }
                }
                // Keys that set no extras are not sent and are left out of the expected count.
                if (!intentToSend.hasExtra("COMMAND")) {
                    // In the example above, "x" holds an array under another name, so no branch
                    // sets COMMAND. totalCount falls from 2 to 1, which matches the single sent
                    // key "a".
                    totalCount--;
                    continue;
                }
                // adding the caller at the end
                intentToSend.putExtra("caller", callerName);

                this.context.sendBroadcast(new Intent(intentToSend));
                this.sentCount++;
            } catch (org.json.JSONException e) {
                // if there is a problem decoding one of the restrictions
                // we have to set the error message
                // sending a fail action to the PayloadApplicationReceiver
                Intent intent1 = new Intent(AppContextProvider.getContext(),
                        PayloadApplicationReceiver.class);
                // A key that cannot be read is reported with errorType 2 and the exception
                // message, and the loop goes on with the next key.
                intent1.setAction("payloadFail");
                intent1.putExtra("payloadType",8 );
                // error type 2
                intent1.putExtra("errorType", 2);
                intent1.putExtra("errorMessage", e.getMessage());
                // send the intent to the receiver
                this.context.sendBroadcast(intent1);
                // this key will get no reply, so it is left out of the expected count
                totalCount--;
            }

        }
    }

}
