/*
 * Holds the hero card and next-episode list for the Tonight section, and derives a read-only list
 * of item keys from them once, at construction. equals, hashCode and toString use only hero and
 * next, because items is derived from them.
 */
package app.home;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import java.util.ArrayList;

public final class TonightContent {
    public final TonightHeroContent hero;
    public final ListBuilder items;
    public final ArrayList next;

    public TonightContent(TonightHeroContent hero, ArrayList next) {
        this.hero = hero;
        this.next = next;
        // Keys in display order: play, the optional secondary action, then one per next episode
        ListBuilder keys = (ListBuilder) CollectionsKt.createListBuilder();
        keys.add(PlayKey.INSTANCE);
        if (hero.secondary != null) {
            keys.add(SecondaryKey.INSTANCE);
        }
        int size = next.size();
        int i = 0;
        // A hero with a secondary action and two next episodes yields four keys: play, secondary,
        // then one NextEpisodeKey per episodeId in list order.
        while (i < size) {
            Object o = next.get(i);
            i++;
            TonightNextContent nextContent = (TonightNextContent) o;
            keys.add(new NextEpisodeKey(nextContent.episodeId));
        }
        // Later changes to next are not reflected in items.
        this.items = (ListBuilder) CollectionsKt.build(keys);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TonightContent) {
            TonightContent other = (TonightContent) obj;
            if (this.hero.equals(other.hero) && this.next.equals(other.next)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.next.hashCode() + (this.hero.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TonightContent(hero=" + this.hero + ", next=" + this.next + ')';
    }
}
