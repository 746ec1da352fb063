/*
 * Holds one page of movie results: the item list plus total, limit and offset counters. All four
 * values are required. PagedMoviesSerializer.deserialize calls the mask-taking constructor, which
 * throws when any value is missing. Only the item list needs a lazily built serializer, held at
 * index 0 of childSerializers.
 */
package api;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PagedMovies {
   public final List items;
   public final long total;
   public final int limit;
   public final int offset;
   public static final PagedMoviesCompanion Companion = new PagedMoviesCompanion();
   public static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(19)), null, null, null};

   public PagedMovies(int seen1, List items, long total, int limit, int offset) {
      // Mask 15 covers bits 1, 2, 4 and 8 for items, total, limit and offset. A page missing
      // offset gives mask 7, 7 & 15 = 7 is not 15, and throwMissingFieldException throws.
      if (15 != (seen1 & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 15, PagedMoviesSerializer.INSTANCE.getDescriptor());
      }

      this.items = items;
      this.total = total;
      this.limit = limit;
      this.offset = offset;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PagedMovies)) {
         return false;
      } else {
         PagedMovies movies = (PagedMovies)other;
         if (!Intrinsics.areEqual(this.items, movies.items)) {
            return false;
         } else if (this.total != movies.total) {
            return false;
         } else if (this.limit != movies.limit) {
            return false;
         } else {
            return this.offset == movies.offset;
         }
      }
   }

   @Override
   public int hashCode() {
      // items is dereferenced directly and must be non-null; the three counters fold in after it
      // with multiplier 31.
      int hash = this.items.hashCode();
      hash = hash * 31 + Long.hashCode(this.total);
      hash = hash * 31 + Integer.hashCode(this.limit);
      return hash * 31 + Integer.hashCode(this.offset);
   }

   @Override
   public String toString() {
      return "PagedMovies(items=" + this.items + ", total=" + this.total + ", limit=" + this.limit + ", offset=" + this.offset + ")";
   }
}
