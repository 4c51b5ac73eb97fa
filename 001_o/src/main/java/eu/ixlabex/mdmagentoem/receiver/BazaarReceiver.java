/*
 * Answers one request from another app. When the device is enrolled and the broadcast has the
 * expected request action with request code 1, it replies with an explicit broadcast to a fixed
 * component. The reply carries code 1 and the string from AgentInfo.getBazaarValue().
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import agent.AgentInfo;
import agent.AgentState;

public class BazaarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action==null){
            return;
        }
        if(AgentState.isEnrolled(context)){
            if(action.equals("ixlabex.bazaar.requestAction") && intent.hasExtra("ixlabexBazaarRequest")){
                // Every code other than 1 is ignored.
                switch(intent.getIntExtra("ixlabexBazaarRequest",-1)){
                    case 1:
                        String gps = AgentInfo.getBazaarValue();
                        Intent toBazaar = new Intent();
                        toBazaar.setAction("ixlabex.agent.requestAction");
                        toBazaar.putExtra("ixlabexAgentRequest",1);
                        toBazaar.putExtra("ixlabexAgentValue",gps);
                        // Lets the reply reach the target package even while it is in the stopped
                        // state, such as never launched or force-stopped.
                        toBazaar.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        toBazaar.setComponent(new ComponentName("eu.ixlabex.chimpabazaar2","eu.ixlabex.chimpabazaar2.receiver.AgentReceiver"));
                        context.sendBroadcast(toBazaar);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
