package o;

public abstract class LongMath {
   /**
    * Static overflow-checked long arithmetic plus floor division and floor modulo. The abstract
    * toLong plays no part in them.
    */
   public static long floorMod(long x, long y) {
      long opSign = x % y;
      if (opSign == 0L) {
         return 0L;
      } else {
         // ((x ^ y) >> 63 | 1) is -1 when the signs differ and 1 otherwise. Example: floorMod(-7,
         // 3) gives -7 % 3 = -1, the signs differ, so the result is -1 + 3 = 2.
         return ((x ^ y) >> 63 | 1L) <= 0L ? opSign + y : opSign;
      }
   }

   public static long checkedSubtract(long x, long y) {
      long difference = x - y;
      if (((y ^ x) >= 0L) | ((x ^ difference) >= 0L)) {
         return difference;
      } else {
         throw new ArithmeticException();
      }
   }

   public static long checkedMultiply(long x, long y) {
      // A sum above 65 means the product always fits. From 64 to 65 the division check decides.
      // Negative x with MIN_VALUE is refused because MIN_VALUE / -1 wraps back to MIN_VALUE and
      // would pass the check.
      int leadingZeros = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x) + Long.numberOfLeadingZeros(y) + Long.numberOfLeadingZeros(~y);
      if (leadingZeros > 65) {
         return x * y;
      } else if (leadingZeros >= 64 && (x >= 0L | y != Long.MIN_VALUE)) {
         long result = x * y;
         if (x != 0L && result / x != y) {
            throw new ArithmeticException();
         } else {
            return result;
         }
      } else {
         throw new ArithmeticException();
      }
   }

   public static long checkedAdd(long x, long mask) {
      long s = x + mask;
      if (((mask ^ x) < 0L) | ((x ^ s) >= 0L)) {
         return s;
      } else {
         throw new ArithmeticException();
      }
   }

   public static long floorDiv(long signFlag, long y) {
      long div = signFlag / y;
      // Example: floorDiv(-7, 3) has div -2 and remainder -1, and the signs differ, so the result
      // is -3.
      return signFlag - y * div == 0L ? div : (((signFlag ^ y) >> 63 | 1L) < 0L ? div - 1L : div);
   }

   public abstract long toLong();
}
