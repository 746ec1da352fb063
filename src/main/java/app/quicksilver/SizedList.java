/*
 * Pairs a list with its size as read at construction; later changes to the list leave size
 * unchanged.
 */
package app.quicksilver;

import java.util.List;

public final class SizedList {

    public final List items;

    public final int size;

    public SizedList(List list) {
        this.items = list;
        this.size = list.size();
    }
}
