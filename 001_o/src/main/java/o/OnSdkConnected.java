/*
 * Links a child to a parent job's cancellation. Both invoke and handle ignore their argument and
 * tell the delegate that the parent, the inherited job, was cancelled.
 */
package o;

import java.util.concurrent.CancellationException;

@InternalApi
public final class OnSdkConnected extends CmdSetLineOutSource implements SDKBooleanCallback {
    public final ChildNode delegate;

    @Override
    public final Object invoke(Object obj) {
        this.delegate.onParentCancelled((CmdSetSoundOutputType) job);
        return kotlin.Unit.INSTANCE;
    }

    public OnSdkConnected(ChildNode delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void handle(Throwable th) {
        this.delegate.onParentCancelled((CmdSetSoundOutputType) job);
    }

    @Override
    public final boolean onChildCancelled(Throwable th) {
        // A CancellationException counts as handled without touching the job; any other throwable
        // is passed to job.tryCancel, and its result is returned.
        return (th instanceof CancellationException) || job.tryCancel((Object) th);
    }
}
