/*
 * Base class for read-only maps. Subclasses supply get, size and factories for the entry, key and
 * value views, and this class derives the rest of the Map contract from those. The four plain
 * mutators always throw UnsupportedOperationException. The Java 8 default operations go to
 * MapDefaults after their java.util.function arguments are wrapped by the converter classes. Views
 * are built lazily and held in transient fields, so a deserialized map rebuilds them on first use.
 */
package internal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import app.SetUtils;
import o.BaseImmutableCollection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableMapBase<K, V> implements Serializable, Map<K, V>, MapCompat {
   private transient ImmutableSetBase<K> cachedKeySet;
   private transient BaseImmutableCollection<V> cachedValues;
   private static final Map.Entry<?, ?>[] EMPTY_ENTRY_ARRAY = new Map.Entry[0];
   private transient ImmutableSetBase<Map.Entry<K, V>> cachedEntrySet;

   protected ImmutableMapBase() {
   }

   @Override
   @Deprecated
   public final V put(K key, V value) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final V remove(Object key) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void putAll(Map<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      if (this.size() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public boolean containsKey(@NullableDecl Object key) {
      boolean contained;
      // A key counts as present only when get returns non-null, so a subclass's get must return
      // null for absent keys; a key mapped to null reads as absent.
      if (this.get(key) != null) {
         contained = true;
      } else {
         contained = false;
      }

      return contained;
   }

   @Override
   public boolean containsValue(@NullableDecl Object value) {
      return ((BaseImmutableCollection)this.values()).contains(value);
   }

   @Override
   public final V getOrDefault(@NullableDecl Object key, @NullableDecl V defaultValue) {
      V value = this.get(key);
      // A null from get, as for a missing key, yields defaultValue, so getOrDefault(missingKey, 0)
      // returns 0.
      if (value == null) {
         return defaultValue;
      } else {
         return value;
      }
   }

   @Override
   public boolean equals(@NullableDecl Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Map)) {
         return false;
      } else {
         Map map = (Map)other;
         // Any Map implementation compares equal when its entry set equals this map's entry set.
         return this.entrySet().equals(map.entrySet());
      }
   }

   @Override
   public int hashCode() {
      // Derived from the same entry set view that equals compares, which keeps hashCode consistent
      // with equals.
      return SetUtils.hashCodeOf((ImmutableSetBase)this.entrySet());
   }

   @Override
   public String toString() {
      int size = this.size();
      if (size < 0) {
         StringBuilder message = new StringBuilder("size".length() + 40);
         message.append("size").append(" cannot be negative but was: ").append(size);
         throw new IllegalArgumentException(message.toString());
      } else {
         // Capacity assumes about eight characters per entry, capped at 2^30: a 3-entry map starts
         // at 24. The shift is done in long, so a huge size cannot overflow before the cap
         // applies.
         StringBuilder builder = new StringBuilder((int)Math.min((long)size << 3, 1073741824L));
         builder.append('{');
         Iterator iterator = this.entrySet().iterator();

         boolean first;
         // first is true only on the first pass, so ", " falls between entries, giving output such
         // as {a=1, b=2}.
         for(first = true; iterator.hasNext(); first = false) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (!first) {
               builder.append(", ");
            }

            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
         }

         builder.append('}');
         return builder.toString();
      }
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      // On a miss the view is built by createEntrySet and stored. There is no locking, so
      // concurrent first calls may each build and return their own view.
      ImmutableSetBase<Map.Entry<K, V>> entries = this.cachedEntrySet;
      if (entries == null) {
         entries = this.createEntrySet();
         this.cachedEntrySet = entries;
         return entries;
      } else {
         return entries;
      }
   }

   @Override
   public Collection<V> values() {
      // Same lazy caching as entrySet, using createValues.
      BaseImmutableCollection<V> values = this.cachedValues;
      if (values == null) {
         values = this.createValues();
         this.cachedValues = values;
         return values;
      } else {
         return values;
      }
   }

   @Override
   public Set<K> keySet() {
      // Same lazy caching as entrySet, using createKeySet.
      ImmutableSetBase<K> keys = this.cachedKeySet;
      if (keys == null) {
         keys = this.createKeySet();
         this.cachedKeySet = keys;
         return keys;
      } else {
         return keys;
      }
   }

   /**
    * Each Compat method passes the map itself to the matching MapDefaults helper, and the Map
    * default methods funnel into these after converting their function arguments.
    */
   public Object computeIfPresentCompat(Object key, BiFunctionCompat function) {
      return MapDefaults.computeIfPresent(this, key, function);
   }

   protected abstract ImmutableSetBase<Map.Entry<K, V>> createEntrySet();

   public void replaceAllCompat(BiFunctionCompat function) {
      MapDefaults.replaceAll(this, function);
   }

   protected abstract BaseImmutableCollection<V> createValues();

   @Override
   public Object compute(Object key, BiFunction function) {
      // Because compute routes through computeCompat, a subclass that overrides computeCompat also
      // changes compute.
      return this.computeCompat(key, BiFunctionConverter.convert(function));
   }

   @Override
   public Object computeIfAbsent(Object key, Function function) {
      return this.computeIfAbsentCompat(key, FunctionConverter.convert(function));
   }

   @Override
   public Object computeIfPresent(Object key, BiFunction function) {
      return this.computeIfPresentCompat(key, BiFunctionConverter.convert(function));
   }

   @Override
   public void forEach(BiConsumer consumer) {
      this.forEachCompat(BiConsumerConverter.convert(consumer));
   }

   @Override
   public abstract V get(@NullableDecl Object key);

   @Override
   public Object merge(Object key, Object value, BiFunction function) {
      return this.mergeCompat(key, value, BiFunctionConverter.convert(function));
   }

   @Override
   public Object putIfAbsent(Object key, Object value) {
      // Unlike put, the methods putIfAbsent, two-argument remove and both replace forms are not
      // final; they defer to MapDefaults instead of throwing here.
      return MapDefaults.putIfAbsent(this, key, value);
   }

   public Object computeCompat(Object key, BiFunctionCompat function) {
      return MapDefaults.compute(this, key, function);
   }

   protected abstract ImmutableSetBase<K> createKeySet();

   public void forEachCompat(BiConsumerCompat consumer) {
      MapDefaults.forEach(this, consumer);
   }

   @Override
   public boolean remove(Object key, Object value) {
      return MapDefaults.remove(this, key, value);
   }

   @Override
   public Object replace(Object key, Object value) {
      return MapDefaults.replace(this, key, value);
   }

   @Override
   public boolean replace(Object key, Object oldValue, Object newValue) {
      return MapDefaults.replaceIfEquals(this, key, oldValue, newValue);
   }

   @Override
   public void replaceAll(BiFunction function) {
      this.replaceAllCompat(BiFunctionConverter.convert(function));
   }

   public Object computeIfAbsentCompat(Object key, FunctionCompat function) {
      return MapDefaults.computeIfAbsent(this, key, function);
   }

   public Object mergeCompat(Object key, Object value, BiFunctionCompat function) {
      return MapDefaults.merge(this, key, value, function);
   }
}
