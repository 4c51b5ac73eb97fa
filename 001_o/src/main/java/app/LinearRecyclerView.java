/*
 * RecyclerHost subclass that installs a LinearLayoutManager as its layout controller on every
 * constructor path and ignores enabled-state changes.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

import o.ItemMenu;
import o.LinearLayoutManager;
import o.RecyclerHost;

public class LinearRecyclerView extends RecyclerHost implements EnabledListener {

  public LinearRecyclerView(Context context) {
    this(context, null);
  }

  public LinearRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Both shorter constructors delegate here, so every instance gets this controller.
    setLayoutController(new LinearLayoutManager());
  }

  @Override public final void onEnabledChanged(ItemMenu of) {}
}
