/*
 * Item query that offers the check and read capabilities. It delegates check to a CheckTask and
 * completes read through a result holder taken from the SDK.
 */
package o;

import java.util.Objects;

final class ItemsSource implements ItemQuery {
    final ItemStore source;
    final OpenSDK sdk;

    @Override
    public final int getCapabilities() {
        return CapabilityFlags.CHECK | CapabilityFlags.READ;
    }

    @Override
    public final Object check(RequestTarget target, CallContext context) {
        return (Boolean) new CheckTask(this, target, context).invoke();
    }

    @Override
    public final Object read(RequestTarget target, CallContext context) {
        // The target must be a PendingRequest and the holder must be non-null. The request fills
        // the holder, and the holder's value is then returned.
        ResultHolder holder = (ResultHolder) this.sdk.write();
        PendingRequest request = (PendingRequest) target;
        Objects.requireNonNull(holder);
        request.write(request.write(holder), context);
        return holder.value;
    }

    ItemsSource(ItemStore itemStore, OpenSDK openSDK) {
        this.source = itemStore;
        this.sdk = openSDK;
    }
}
