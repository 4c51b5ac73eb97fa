package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The recycling list: a scrolling view group whose layout controller places the
 * children, which draws its item decorations over them, hands touch events to its item touch
 * listeners before handling them itself and tells its scroll listeners after each scroll. Its item
 * holders and item animators are the nested Holder and Animator.
 */
public class RecyclerHost extends ViewGroup {
    final ArrayList<ItemDecorationBase> itemDecorations = new ArrayList<>();
    final ArrayList<TouchListener> touchListeners = new ArrayList<>();
    /** The listener that took over the current gesture; it gets every event until the gesture ends. */
    TouchListener interceptingTouchListener;
    /** Created when the first listener is added. */
    List<ScrollListener> scrollListeners;
    LayoutController layoutController;
    /** The decorations' offsets of each child, read again after markDecorationInsetsDirty. */
    private final HashMap<View, Rect> decorationInsets = new HashMap<>();
    private boolean inLayoutOrScroll;

    public RecyclerHost(Context context) {
        super(context);
    }

    public RecyclerHost(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** One item view of the list with its state flags (4 invalid, 8 removed, 128 ignored). */
    public abstract static class Holder {
        public final View itemView;
        int flags;

        public Holder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Animates items that appear, disappear, stay or change between two layouts. */
    public abstract static class Animator {
        FinishListener listener;

        /** Told when an item's animation has ended, so the list can recycle its holder. */
        public interface FinishListener {
            void onAnimationFinished(Holder holder);
        }

        /** An item's edges at one layout. */
        public static class Bounds {
            public int left;
            public int top;
            public int right;
            public int bottom;

            /** Reads the edges of the holder's item view. */
            public Bounds setFrom(Holder holder) {
                View view = holder.itemView;
                this.left = view.getLeft();
                this.top = view.getTop();
                this.right = view.getRight();
                this.bottom = view.getBottom();
                return this;
            }
        }

        void setListener(FinishListener listener) {
            this.listener = listener;
        }

        public abstract boolean canReuseHolder(Holder holder);

        public abstract boolean animateDisappearance(Holder holder, Bounds preBounds, Bounds postBounds);

        public abstract boolean animateAppearance(Holder holder, Bounds preBounds, Bounds postBounds);

        public abstract boolean animatePersistence(Holder holder, Bounds preBounds, Bounds postBounds);

        public abstract boolean animateChange(Holder oldHolder, Holder newHolder, Bounds preBounds, Bounds postBounds);
    }

    /** Draws and positions an item decoration over the list's children. */
    public abstract static class ItemDecorationBase {
        public abstract void onDraw(Canvas c);

        /** The space this decoration keeps around a child; none unless a decoration says so. */
        public void getItemOffsets(Rect outRect, View child) {
            outRect.setEmpty();
        }
    }

    /** Sees touch events before the list's own handling and may take over a gesture. */
    public interface TouchListener {
        boolean onInterceptTouchEvent(MotionEvent motionEvent);

        void onTouchEvent(MotionEvent motionEvent);
    }

    public abstract static class ScrollListener {
        public abstract void onScrolled(RecyclerHost recyclerView);
    }

    /** Places the host's children; decorations may not change while it lays them out. */
    public abstract static class LayoutController {
        RecyclerHost host;

        public abstract void layoutChildren(RecyclerHost host, int width, int height);

        /** Throws IllegalStateException with message while the host is in a layout or scroll pass. */
        public void checkNotInLayoutOrScroll(String message) {
            if (host != null && host.inLayoutOrScroll) {
                throw new IllegalStateException(message);
            }
        }
    }

    public void setLayoutController(LayoutController layoutController) {
        if (this.layoutController != null) {
            this.layoutController.host = null;
        }
        this.layoutController = layoutController;
        if (layoutController != null) {
            layoutController.host = this;
        }
        requestLayout();
    }

    void markDecorationInsetsDirty() {
        decorationInsets.clear();
    }

    /** The sum of every decoration's offsets around child. */
    public Rect getDecorationInsets(View child) {
        Rect insets = decorationInsets.get(child);
        if (insets == null) {
            insets = new Rect();
            Rect offsets = new Rect();
            for (ItemDecorationBase decoration : itemDecorations) {
                decoration.getItemOffsets(offsets, child);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            decorationInsets.put(child, insets);
        }
        return insets;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layoutController == null) {
            return;
        }
        inLayoutOrScroll = true;
        try {
            layoutController.layoutChildren(this, right - left, bottom - top);
        } finally {
            inLayoutOrScroll = false;
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (int i = 0; i < itemDecorations.size(); i++) {
            itemDecorations.get(i).onDraw(c);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            interceptingTouchListener = null;
        }
        for (int i = 0; i < touchListeners.size(); i++) {
            TouchListener listener = touchListeners.get(i);
            if (listener.onInterceptTouchEvent(e) && action != MotionEvent.ACTION_CANCEL) {
                interceptingTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        TouchListener listener = interceptingTouchListener;
        if (listener == null) {
            return super.onTouchEvent(e);
        }
        listener.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            interceptingTouchListener = null;
        }
        return true;
    }

    @Override
    public void scrollBy(int x, int y) {
        inLayoutOrScroll = true;
        try {
            super.scrollBy(x, y);
        } finally {
            inLayoutOrScroll = false;
        }
        if (scrollListeners != null) {
            for (int i = scrollListeners.size() - 1; i >= 0; i--) {
                scrollListeners.get(i).onScrolled(this);
            }
        }
    }

    /** The children's extent: from 0 to the furthest child edge plus the padding, at least the view's width. */
    @Override
    public int computeHorizontalScrollRange() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            right = Math.max(right, getChildAt(i).getRight());
        }
        return Math.max(getWidth(), right + getPaddingRight());
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeVerticalScrollRange() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            bottom = Math.max(bottom, getChildAt(i).getBottom());
        }
        return Math.max(getHeight(), bottom + getPaddingBottom());
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }
}
