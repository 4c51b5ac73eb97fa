/*
 * A LinkFactory that keeps a kind code and a value; createLink uses the kind to choose which
 * ChainLink type to build, passing this factory and the next link.
 */
package o;

final class RoutedChainLink extends LinkFactory {
   // Selects which link type createLink builds
   private int kind;
   final Object value;

   public RoutedChainLink(LinkRequest request, int position, Object value, int kind) {
      this.kind = kind;
      this.value = value;
      super(request, position);
   }

   @Override
   final ChainLink createLink(int index, ChainLink next) {
      // Kinds 1 to 4 all build a ModeLink and differ only in its third argument (0, 4, 5, 6). Any
      // kind outside 0 to 6 falls back to DefaultLink, and index is not used.
      switch (this.kind) {
         case 0:
            return new ValueLink(this, next, 6);
         case 1:
            return new ModeLink(this, next, 0);
         case 2:
            return new ModeLink(this, next, 4);
         case 3:
            return new ModeLink(this, next, 5);
         case 4:
            return new ModeLink(this, next, 6);
         case 5:
            return new FilterLink(this, next, 4);
         case 6:
            return new StepLink(this, next, 5);
         default:
            return new DefaultLink(this, next);
      }
   }
}
