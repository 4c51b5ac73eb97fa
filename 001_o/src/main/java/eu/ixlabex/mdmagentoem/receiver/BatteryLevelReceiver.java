/*
 * Tracks low-battery state from the system BATTERY_LOW and BATTERY_OKAY broadcasts, counting each
 * one in the numOfBatteryActions preference. A low broadcast, when no low state is stored, reads
 * the current charge. At 15% or less it stores batteryOnTheLowSide, reports the low state and asks
 * CommandReceiver for updateInfosCommand. An okay broadcast, while the low state is stored and no
 * timer is pending, waits 60 seconds if the charge is above 15%. It then clears the state, reports
 * recovery and sends the same command.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;

import agent.AgentApp;
import agent.AgentState;
import agent.CommandReceiver;
import agent.PrefsHelper;

public class BatteryLevelReceiver extends BroadcastReceiver {
    public static String TAG = "BatteryLevelReceiver";
    /**
     * Static, so it lasts only as long as the process; the batteryOkayDelay preference written
     * alongside it is not read in this class.
     */
    private static boolean okayDelayPending = false;
    @Override
    public void onReceive(Context context, Intent modularReceiver) {
        switch (modularReceiver.getAction()){
            case Intent.ACTION_BATTERY_LOW:
                // The counter is read, incremented and written back without any locking; both
                // cases do this.
                int numBatAc = PrefsHelper.getInt(
                        AgentApp.getContext(),"IxlabexAgentPrefs","numOfBatteryActions");
                PrefsHelper.putInt(AgentApp.getContext(), "IxlabexAgentPrefs", "numOfBatteryActions",(numBatAc+1));
                // The stored flag stops a second low report until the delayed okay handling has
                // cleared it.
                if((!PrefsHelper.getBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOnTheLowSide"))) {
                    // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED
                    // intent without registering anything.
                    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
                    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,100);
                    // Integer percentage, truncated: level 31 on scale 200 gives 3100 / 200 = 15,
                    // which still counts as low below; a missing level gives -1.
                    int batteryPct = level * 100 / scale;
                    if(batteryPct<=15){
                        PrefsHelper.putBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOnTheLowSide",true);
                        AgentState.reportBatteryLow(true, batteryPct);
                        Intent updaterIntent = new Intent(context, CommandReceiver.class);
                        updaterIntent.putExtra("COMMAND", "updateInfosCommand");
                        updaterIntent.putExtra("caller", TAG);
                        context.sendBroadcast(updaterIntent);
                    }
                }
                break;
            case Intent.ACTION_BATTERY_OKAY:
                // numBatAc was declared in the previous case; switch cases share one scope, so
                // here it is only reassigned.
                numBatAc = PrefsHelper.getInt(
                        AgentApp.getContext(),"IxlabexAgentPrefs","numOfBatteryActions");
                PrefsHelper.putInt(AgentApp.getContext(), "IxlabexAgentPrefs", "numOfBatteryActions",(numBatAc+1));
                // Recovery applies only after a low was reported. okayDelayPending prevents a
                // second timer while one is pending in this process.
                if((!okayDelayPending)
                        &&((PrefsHelper.getBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOnTheLowSide")))){
                    Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,-1);
                    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,100);
                    int batteryPct = level * 100 / scale;
                    // Strictly above 15, so a reading of exactly 15 keeps the low state.
                    if(batteryPct>15){
                        PrefsHelper.putBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOkayDelay",true);
                        okayDelayPending = true;
                        // The Handler binds to the looper of the thread running onReceive, so the
                        // runnable later runs on that same thread.
                        final Handler okButActionHandler = new Handler();
                        okButActionHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PrefsHelper.putBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOkayDelay",false);
                                okayDelayPending = false;
                                PrefsHelper.putBoolean(AgentApp.getContext(),"IxlabexAgentPrefs","batteryOnTheLowSide",false);
                                // batteryPct is the reading taken when the okay broadcast arrived,
                                // not a fresh reading after the delay.
                                AgentState.reportBatteryLow(false, batteryPct);
                                Intent updaterIntent = new Intent(AgentApp.getContext(), CommandReceiver.class);
                                updaterIntent.putExtra("COMMAND", "updateInfosCommand");
                                updaterIntent.putExtra("caller", TAG);
                                AgentApp.getContext().sendBroadcast(updaterIntent);
                                okButActionHandler.removeCallbacks(this);
                            }
                        },60000L);
                    }
                }
                break;
            default:

                break;
        }
    }
}
