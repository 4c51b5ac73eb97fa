/*
 * A pipeline stage whose behaviour is chosen by the constructor that built it and recorded in
 * state. State 0 drops repeated elements, tracking seen ones in a HashSet created in begin and
 * cleared in onComplete. States 1, 2 and 3 flat-map: each element goes through the source
 * operation's mapper, and every item of the returned stream is passed in sequence to a forwarding
 * consumer built around downstream. Every state announces size -1 downstream, because the output
 * count is not known in advance.
 */
package o;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

final class getContext extends changeToLastSource {

  private int state;
  /**
   * The operation that built this stage; in flat-map states its mapper supplies each element's
   * stream.
   */
  private Object source;
  /**
   * The seen-set in state 0, or the consumer forwarding mapped items in states 1 to 3.
   */
  private Object holder;

  @Override
  public final void begin(long l) {
    switch (this.state) {
      default: {
        this.downstream.begin(-1L);
        return;
      }
      case 2: {
        this.downstream.begin(-1L);
        return;
      }
      case 1: {
        this.downstream.begin(-1L);
        return;
      }
      case 0: {
        this.holder = new HashSet<>();
        this.downstream.begin(-1L);
        return;
      }
    }
  }

  @Override
  public final void accept(Object object) {
    switch (this.state) {
      case 0: {
        // pass each element on only the first time it is seen
        if (!((Set) this.holder).contains(object)) {
          ((Set) this.holder).add(object);
          this.downstream.accept(object);
        }
        return;
      }
      case 1: {
        // try-with-resources closes each mapped stream after it is drained; a null result adds
        // nothing.
        try (setAutoUpgrade upgrade =
            (setAutoUpgrade) ((verifyBundle) ((registerNotifyListener) this.source).mapper).apply(object)) {
          if (upgrade != null) {
            upgrade.sequential().forEach((InternalPictureHelper) this.holder);
          }
        }
        return;
      }
      case 2: {
        try (setSoundMode mode =
            (setSoundMode) ((verifyBundle) ((getBalance) this.source).mapper).apply(object)) {
          if (mode != null) {
            mode.sequential().forEach((BackgroundThread) this.holder);
          }
        }
        return;
      }
      default: {
        try (OsEventBus bus =
            (OsEventBus) ((verifyBundle) ((isMuteEnabled) this.source).mapper).apply(object)) {
          if (bus != null) {
            bus.sequential().forEach((SecureChannelManager) this.holder);
          }
        }
        return;
      }
    }
  }

  @Override
  public final void onComplete() {
    if (this.state != 0) {
      this.downstream.onComplete();
      return;
    }
    // Drops the seen-set once the stream ends so its elements can be collected.
    this.holder = null;
    this.downstream.onComplete();
  }

  public getContext(isConnected op, SDKPictureHelper$2 downstream) {
    super(downstream);
    this.state = 0;
    this.source = op;
  }

  public getContext(getBalance op, SDKPictureHelper$2 downstream) {
    super(downstream);
    this.state = 2;
    this.source = op;
    Objects.requireNonNull(this.downstream);
    this.holder = new R(this.downstream, 0);
  }

  public getContext(registerNotifyListener op, SDKPictureHelper$2 downstream) {
    super(downstream);
    this.state = 1;
    this.source = op;
    Objects.requireNonNull(this.downstream);
    this.holder = new getScreenLockPassword(this.downstream, 0);
  }

  public getContext(isMuteEnabled op, SDKPictureHelper$2 downstream) {
    super(downstream);
    this.state = 3;
    this.source = op;
    Objects.requireNonNull(this.downstream);
    this.holder = new unregisterCallback(this.downstream, 0);
  }
}
