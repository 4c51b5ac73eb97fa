package o;

import android.view.View;

/**
 * The recycling list's item types that its item animators work with: the holder of an item view
 * and the animator base with the bounds it compares. The list view itself is not in the first
 * commit.
 */
public final class ItemListView {
    private ItemListView() {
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
}
