// Stand-in for the board vendor's listener types of the "customOpenSdk" client (no registry serves
// them): what a client registers to hear of custom SDK state changes.
package o;

public interface SdkListener {

    interface StateListener {

        void onStateChanged(boolean active);
    }
}
