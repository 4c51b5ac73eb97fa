package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearRecyclerView extends RecyclerViewBase implements EnabledListener {

  public LinearRecyclerView(Context context) {
    this(context, null);
  }

  public LinearRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The other constructors chain here with null attrs and defStyle 0, so every path installs the
   * linear layout manager.
   */
  public LinearRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setLayoutManager(new LinearLayoutManager());
  }

  /**
   * Divider enablement changes have no effect here.
   */
  @Override public final void onEnabledChanged(GroupDividerEnabled of) {}
}
