/*
 * Describes a job-like element with state queries, cancellation, child attachment and completion
 * handlers, registered under a singleton Key. DefaultImpls fills in default arguments for
 * invokeOnCompletion. It also doubles as a Transform that reads one long from a cursor.
 */
package o;

import android.database.Cursor;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

@ClassMetadata
public interface CmdSetArrayMicEnable extends OSEvent$BackLightHolderChanged.Element {
    public static final Key INSTANCE = Key.INSTANCE;

    SDKBooleanCallback attachChild(ChildNode child);

    boolean isActive();

    CancellationException getCancellationException();

    boolean isCompleted();

    void cancel(CancellationException cause);

    CmdGetAudioSetting invokeOnCompletion(boolean whenCancelling, boolean immediately, OSEvent$HidUpgradeProgressUpdated<? super Throwable, Unit> handler);

    @ClassMetadata
    final class DefaultImpls implements Transforms.Transform {
        public static final DefaultImpls INSTANCE = new DefaultImpls();

        /** Bit 0 of the mask selects the default for the first flag, bit 1 the default for the second. */
        public static CmdGetAudioSetting invokeOnCompletionWithDefaults(CmdSetArrayMicEnable job, boolean whenCancelling, boolean immediately, OSEvent$HidUpgradeProgressUpdated handler, int defaultsMask, Object superCall) {
            // A non-null superCall means a super call, which is rejected. Example: mask 3 with
            // whenCancelling=true and immediately=false becomes invokeOnCompletion(false, true,
            // handler).
            if (superCall == null) {
                if ((defaultsMask & 1) != 0) {
                    whenCancelling = false;
                }
                if ((defaultsMask & 2) != 0) {
                    immediately = true;
                }
                return job.invokeOnCompletion(whenCancelling, immediately, handler);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
        }

        /** Reads the first column of the next row as a long, or null when no row is left. */
        @Override // o.Transforms.Transform
        public final Object apply(Object value) {
            Cursor cursor = (Cursor) value;
            // Each call advances the cursor one row, so repeated calls read successive rows until
            // null.
            if (!cursor.moveToNext()) {
                return null;
            }
            return cursor.getLong(0);
        }

        private DefaultImpls() {
        }
    }

    @ClassMetadata
    final class Key implements OSEvent$BackLightHolderChanged.Key<CmdSetArrayMicEnable> {
        /**
         * A single shared instance, so every element of this type uses the same key object.
         */
        static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
