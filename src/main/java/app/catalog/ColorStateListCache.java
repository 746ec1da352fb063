package app.catalog;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/** The color state list cache of {@link QuicksilverUtils#getColorStateListCompat}. */
final class ColorStateListCache {
    static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    static final WeakHashMap<Key, SparseArray<Entry>> CACHE = new WeakHashMap<>(0);
    static final Object LOCK = new Object();

    private ColorStateListCache() {
    }

    /** Cache key: the resources and the theme a list was inflated for. */
    static final class Key {
        final Resources resources;
        final Resources.Theme theme;

        Key(Resources resources, Resources.Theme theme) {
            this.resources = resources;
            this.theme = theme;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && resources.equals(((Key) other).resources) && Objects.equals(theme, ((Key) other).theme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(resources, theme);
        }
    }

    /** One inflated list with the configuration and theme hash it was made under. */
    static final class Entry {
        final ColorStateList value;
        final Configuration configuration;
        final int themeHash;

        Entry(ColorStateList value, Configuration configuration, Resources.Theme theme) {
            this.value = value;
            this.configuration = configuration;
            this.themeHash = theme == null ? 0 : theme.hashCode();
        }
    }
}
