/*
 * Device command "PcModulePowerAction" that switches the PC module on or off. parse must run
 * before execute, because execute reads the "switch" value that parse stores. execute calls the
 * manager only when the requested state differs from PcModule.powerState().
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class PcModulePowerCommand extends DeviceCommand {
    private Boolean switchOn;

    public PcModulePowerCommand() {
        super("PcModulePowerAction");
    }

    public final void parse(Intent intent) {
        this.switchOn = IntentExtras.getBoolean(intent, "switch");
    }

    public final void execute(Context context) {
        try {
            // If switchOn is null, unboxing it throws NullPointerException in the On or Off
            // branch; the finally block still calls finish before the exception propagates.
            switch(PcModule.powerState()) {
                case On: {
                    if(!this.switchOn.booleanValue()) {
                        PcModuleManager.getInstance().powerOff();
                    }
                    break;
                }
                case Off: {
                    if(this.switchOn.booleanValue()) {
                        PcModuleManager.getInstance().powerOn();
                        break;
                    }
                }
            }
        }
        finally {
            // finish runs on every path, including when powerOn or powerOff throws, so the command
            // always ends.
            this.finish();
        }
    }
}
