/*
 * Wraps a Density-typed measure scope and forwards every unit-conversion, layout and density call
 * to it. It adds measureItem, which subcomposes the item at an index and memoises the measured
 * list per index. The item provider is read once from the ResultCache's slots supplier when the
 * scope is built. Each item's content comes from ResultCache.getOrCreateComposition, while
 * measured lists live only as long as this scope's LayoutCache.
 */
package app.dispatch;

import app.cache.CacheReset;
import app.cache.LayoutCache;
import app.functions.Action;
import app.functions.ComposableFunction2;
import app.functions.Supplier;
import app.layout.Density;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.ui.ItemProvider;
import app.units.LayoutDirection;

import java.util.List;
import java.util.Map;

public final class LazyMeasureScope implements MeasureScope {
   public final Density measureScope;
   public final ItemProvider itemProvider;
   public final LayoutCache itemCache;
   public final ResultCache factory;


   public LazyMeasureScope(ResultCache factory, Density measureScope) {
      this.factory = factory;
      this.measureScope = measureScope;
      Supplier slots = factory.slots;
      // Read only here, so an item provider replaced after construction is not seen; a new scope
      // is needed to pick it up.
      this.itemProvider = (ItemProvider)slots.get();
      // CacheReset.reset() runs on every construction, before the per-scope LayoutCache is
      // created.
      CacheReset.reset();
      this.itemCache = new LayoutCache();
   }

   @Override
   public final float toDp(float value) {
      return this.measureScope.toDp(value);
   }

   @Override
   public final float toDpFromSp(long value) {
      return this.measureScope.toDpFromSp(value);
   }

   @Override
   public final int roundToPx(float value) {
      return this.measureScope.roundToPx(value);
   }

   @Override
   public final long toPxFromSp(long value) {
      return this.measureScope.toPxFromSp(value);
   }

   /**
    * On a cache hit the stored list comes back without composing again, so a second call for index
    * 4 returns the same list as the first. On a miss it reads the key and type at the index,
    * obtains content from the factory, and subcomposes it with the key as the slot id before
    * caching the result.
    */
   public final List measureItem(int index) {
      LayoutCache cache = this.itemCache;
      List list = (List)cache.get(index);
      if (list != null) {
         return list;
      } else {
         ItemProvider provider = this.itemProvider;
         Object key = provider.getKey(index);
         Object type = provider.getType(index);
         ComposableFunction2 content = factory.getOrCreateComposition(key, index, type);
         List measured = this.measureScope.subcompose(content, key);
         cache.put(index, measured);
         return measured;
      }
   }

   @Override
   public final MeasureResult layout(int width, int height, Map map, Action action) {
      return this.measureScope.layout(width, height, map, action);
   }

   @Override
   public final float getDensity() {
      return this.measureScope.getDensity();
   }

   @Override
   public final float toSpFromSize(long value) {
      return this.measureScope.toSpFromSize(value);
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.measureScope.getLayoutDirection();
   }

   @Override
   public final long toSizeFromDp(float value) {
      return this.measureScope.toSizeFromDp(value);
   }

   @Override
   public final MeasureResult layout(int width, int height, Map map, Action action, Action otherAction) {
      return this.measureScope.layout(width, height, map, action, otherAction);
   }

   @Override
   public final float toDpFromInt(int value) {
      return this.measureScope.toDpFromInt(value);
   }

   @Override
   public final float getFontScale() {
      return this.measureScope.getFontScale();
   }

   @Override
   public final float toSpFromDp(float value) {
      return this.measureScope.toSpFromDp(value);
   }

   @Override
   public final boolean canScroll() {
      return this.measureScope.canScroll();
   }

   @Override
   public final long toDpSize(float value) {
      return this.measureScope.toDpSize(value);
   }

   @Override
   public final long toSizePx(long value) {
      return this.measureScope.toSizePx(value);
   }
}
