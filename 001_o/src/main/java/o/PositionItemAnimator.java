/*
 * Turns the list's per-item disappearance, appearance, persistence and change callbacks into
 * simpler hooks that subclasses implement: add, move, remove and a change between two positions.
 * Each callback compares the left and top of the before and after bounds to pick a hook, and
 * returns whatever that hook returns.
 */
package o;

import android.view.View;

public abstract class PositionItemAnimator extends ItemListView.Animator {
   /**
    * Never changed here, so canReuseHolder depends only on flag bit 4 of the holder.
    */
   private boolean enabled = true;

   @Override
   public final boolean canReuseHolder(ItemListView.Holder holder) {
      return !this.enabled || (holder.flags & 4) != 0;
   }

   @Override
   public final boolean animateDisappearance(ItemListView.Holder holder, ItemListView.Animator.Bounds preBounds, ItemListView.Animator.Bounds postBounds) {
      int oldLeft = preBounds.left;
      int oldTop = preBounds.top;
      View view = holder.itemView;
      int newLeft;
      // Without post bounds, the view's current position is taken as the target.
      if (postBounds == null) {
         newLeft = view.getLeft();
      } else {
         newLeft = postBounds.left;
      }

      int newTop;
      if (postBounds == null) {
         newTop = view.getTop();
      } else {
         newTop = postBounds.top;
      }

      // With flag 8 set the holder is animated as removed even if its position changed.
      boolean skipMove;
      if ((holder.flags & 8) != 0) {
         skipMove = true;
      } else {
         skipMove = false;
      }

      if (!skipMove) {
         if (oldLeft != newLeft || oldTop != newTop) {
            // The view is laid out at its target, keeping its size, before the move hook runs; a
            // 100x50 view going from (0,0) to (0,80) is laid out as (0,80,100,130).
            view.layout(newLeft, newTop, view.getWidth() + newLeft, view.getHeight() + newTop);
            return this.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
         }
      }

      return this.animateRemove(holder);
   }

   @Override
   public final boolean animateAppearance(ItemListView.Holder holder, ItemListView.Animator.Bounds preBounds, ItemListView.Animator.Bounds postBounds) {
      // Null pre bounds, or the same position, lead to add; post bounds must not be null.
      if (preBounds != null && (preBounds.left != postBounds.left || preBounds.top != postBounds.top)) {
         return this.animateMove(holder, preBounds.left, preBounds.top, postBounds.left, postBounds.top);
      } else {
         return this.animateAdd(holder);
      }
   }

   @Override
   public final boolean animatePersistence(ItemListView.Holder holder, ItemListView.Animator.Bounds preBounds, ItemListView.Animator.Bounds postBounds) {
      // Both bounds must be non-null here.
      if (preBounds.left != postBounds.left || preBounds.top != postBounds.top) {
         return this.animateMove(holder, preBounds.left, preBounds.top, postBounds.left, postBounds.top);
      } else {
         // With no move, the listener, if set, is told at once that the item is finished, and
         // false means no animation was started.
         ItemListView.Animator.FinishListener finishListener = this.listener;
         if (finishListener != null) {
            finishListener.onAnimationFinished(holder);
         }

         return false;
      }
   }

   public abstract boolean animateAdd(ItemListView.Holder holder);

   public abstract boolean animateMove(ItemListView.Holder holder, int fromLeft, int fromTop, int toLeft, int toTop);

   public abstract boolean animateRemove(ItemListView.Holder holder);

   @Override
   public final boolean animateChange(ItemListView.Holder oldHolder, ItemListView.Holder newHolder, ItemListView.Animator.Bounds preBounds, ItemListView.Animator.Bounds postBounds) {
      int fromLeft = preBounds.left;
      int fromTop = preBounds.top;
      // With flag 128 set on the new holder the target position is the starting one.
      boolean usePreBounds;
      if ((newHolder.flags & 128) != 0) {
         usePreBounds = true;
      } else {
         usePreBounds = false;
      }

      int toLeft;
      int toTop;
      if (usePreBounds) {
         toLeft = preBounds.left;
         toTop = preBounds.top;
      } else {
         toLeft = postBounds.left;
         toTop = postBounds.top;
      }

      // Example: pre (10,20) and post (10,60) give the target (10,60) with bit 128 clear, and
      // (10,20) with it set.
      return this.animateChangeBetween(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
   }

   public abstract boolean animateChangeBetween(ItemListView.Holder oldHolder, ItemListView.Holder newHolder, int fromLeft, int fromTop, int toLeft, int toTop);
}
