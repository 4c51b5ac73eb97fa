/*
 * Helpers for a hash table stored in compact arrays. The bucket table is a byte, short or int
 * array, chosen by capacity. Each entry's int keeps the high hash bits above the mask and, below
 * it, the 1-based index of the next entry in its chain. A zero in a bucket or a next field ends
 * the chain.
 */
package o;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class CompactHashing {
   static Object createTable(int index) {
      StringBuilder builder = null;
      // Only powers of two from 2 to 2^30 are accepted. For example, 256 gives a byte[256], 512
      // gives a short[512], and 100 is rejected.
      if(index >= 2 && index <= 1073741824 && Integer.highestOneBit(index) == index) {
         if(index <= 256) {
            return (Object)(new byte[index]);
         } else {
            return index <= 65536?(Object)(new short[index]):(Object)(new int[index]);
         }
      } else {
         builder = new StringBuilder(52);
         throw new IllegalArgumentException(builder.append("must be power of 2 between 2^1 and 2^30: ").append(index).toString());
      }
   }

   // Finds the matching entry and unlinks it from its bucket chain; returns its index or -1.
   static int findEntry(@NullableDecl Object key, @NullableDecl Object value, int mask, Object table, int[] entries, Object[] keys, @NullableDecl Object[] values) {
      int hash = HashUtil.hash(key);
      // The low bits pick the bucket. A bucket holds its first entry's index plus one, so zero can
      // mean empty.
      int tableIndex = hash & mask;
      int next = CompactHashing.tableGet(table, tableIndex);
      if(next == 0) {
         return -1;
      } else {
         // Each entry stores the high bits of its hash, so most mismatches are rejected before
         // equals is called.
         int hashPrefixMask = ~mask;
         int previous = -1;
         while(true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // When values is null, only keys are compared; otherwise both the key and the value
            // must match.
            if((entry & hashPrefixMask) == (hash & hashPrefixMask) && ObjectUtil.areEqual(key, keys[entryIndex]) && (values == null || ObjectUtil.areEqual(value, values[entryIndex]))) {
               int newNext = entry & mask;
               // A match at the head of the chain is unlinked by pointing the bucket at its
               // successor. Otherwise only the next bits of the predecessor entry are rewritten.
               if(previous == -1) {
                  CompactHashing.tableSet(table, tableIndex, newNext);
               } else {
                  entries[previous] = CompactHashing.maskBits(entries[previous], newNext, mask);
               }
               return entryIndex;
            }

            next = entry & mask;
            if(next == 0) {
               return -1;
            }

            previous = entryIndex;
         }
      }
   }

   // Grows by a factor of 4 while small, by 2 afterwards.
   static int nextCapacity(int size) {
      // For example, size 10 gives (10 + 1) * 4 = 44, and size 40 gives (40 + 1) * 2 = 82.
      return (size < 32 ? 4 : 2) * (size + 1);
   }

   static int maskBits(int value, int mask, int forMask) {
      // Keeps the bits of value outside forMask and takes the bits of mask inside it.
      return value & ~forMask | mask & forMask;
   }

   static int tableGet(Object table, int index) {
      // Masking with 255 and 0xFFFF reads byte and short slots as unsigned, so a byte table can
      // hold indexes up to 255.
      return table instanceof byte[]?((byte[])((byte[])table))[index] & 255:(table instanceof short[]?((short[])((short[])table))[index] & '\uffff':((int[])((int[])table))[index]);
   }

   static void tableSet(Object table, int index, int mask) {
      if(table instanceof byte[]) {
         ((byte[])((byte[])table))[index] = (byte)mask;
      } else if(table instanceof short[]) {
         ((short[])((short[])table))[index] = (short)mask;
      } else {
         ((int[])((int[])table))[index] = mask;
      }
   }
}
