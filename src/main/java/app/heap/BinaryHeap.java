/*
 * Keeps HeapNode entries in an array-backed min-heap ordered by their compareTo. Each node records
 * its own slot index, which lets removeAt take a node out of the middle. add places a node at the
 * end and sifts it up. removeAt swaps the target with the last entry and then sifts the moved
 * entry up or down. Both move entries only through swap, which rewrites each moved node's index
 * field so it stays in step with its slot. The element count lives in a volatile field that is
 * read and written only through the shared AtomicIntegerFieldUpdater.
 */
package app.heap;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;
import scheduler.HeapNode;
import scheduler.HeapOwner;

public class BinaryHeap {
    /**
     * The updater binds to the field by its name string, so renaming _size$volatile makes class
     * initialization fail. Every read and write of the count in this class goes through this
     * updater.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size$volatile");

    private volatile int _size$volatile;
    /**
     * Backing array, created with length 4 by the first add and doubled when full. For each slot
     * below the count, the node there has its index field equal to that slot.
     */
    public HeapNode[] items;

    public final void add(HeapNode heapNode) {
        // Sets this heap as the node's owner before the node is placed; removeAt sets the owner
        // back to null.
        heapNode.setHeap((HeapOwner) this);
        HeapNode[] heapNodeArr = this.items;
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        if (heapNodeArr == null) {
            heapNodeArr = new HeapNode[4];
            this.items = heapNodeArr;
        } else if (atomicIntegerFieldUpdater.get(this) >= heapNodeArr.length) {
            Object[] copyOf = Arrays.copyOf(heapNodeArr, atomicIntegerFieldUpdater.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            heapNodeArr = (HeapNode[]) copyOf;
            this.items = heapNodeArr;
        }
        // The old count is the new node's slot. For example, with 3 entries the node goes into
        // slot 3 and the count becomes 4.
        int size = atomicIntegerFieldUpdater.get(this);
        atomicIntegerFieldUpdater.set(this, size + 1);
        heapNodeArr[size] = heapNode;
        heapNode.index = size;
        // Restores heap order from the new leaf upward.
        siftUp(size);
    }

    // Moves the last node into the freed slot, restores heap order and detaches the removed node.
    public final HeapNode removeAt(int index) {
        HeapNode[] heapNodeArr = this.items;
        Intrinsics.checkNotNull(heapNodeArr);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = sizeUpdater;
        // The count is shrunk first, so afterwards it equals the slot of the last entry, and that
        // is where the removed node ends up.
        atomicIntegerFieldUpdater.set(this, atomicIntegerFieldUpdater.get(this) - 1);
        reorder: {
            // When the removed slot is not the last, the last entry is swapped into it and must be
            // re-placed. Removing the last slot needs no reordering.
            if (index < atomicIntegerFieldUpdater.get(this)) {
                swap(index, atomicIntegerFieldUpdater.get(this));
                int parent = (index - 1) / 2;
                // The moved entry came from a leaf elsewhere in the tree, so it may be smaller
                // than its new parent. In that case it only needs to go up, and the downward pass
                // is skipped.
                if (index > 0) {
                    HeapNode current = heapNodeArr[index];
                    Intrinsics.checkNotNull(current);
                    HeapNode parentNode = heapNodeArr[parent];
                    Intrinsics.checkNotNull(parentNode);
                    if (current.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break reorder;
                    }
                }
                // Sift down: the children of slot i are 2i+1 and 2i+2, so for index 1 they are
                // slots 3 and 4. The loop ends when the left child is not below the count.
                while (true) {
                    int child = index * 2;
                    int left = child + 1;
                    if (left >= atomicIntegerFieldUpdater.get(this)) {
                        break;
                    }
                    HeapNode[] heapNodeArr2 = this.items;
                    Intrinsics.checkNotNull(heapNodeArr2);
                    child += 2;
                    if (child < atomicIntegerFieldUpdater.get(this)) {
                        HeapNode rightNode = heapNodeArr2[child];
                        Intrinsics.checkNotNull(rightNode);
                        HeapNode leftNode = heapNodeArr2[left];
                        Intrinsics.checkNotNull(leftNode);
                        // Keeps the smaller child; on a tie the left one is chosen.
                        if (rightNode.compareTo(leftNode) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    HeapNode node = heapNodeArr2[index];
                    Intrinsics.checkNotNull(node);
                    HeapNode childNode = heapNodeArr2[child];
                    Intrinsics.checkNotNull(childNode);
                    // Stops once the entry is no greater than its smaller child.
                    if (node.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // The removed node now sits at the slot equal to the reduced count. It is detached from
        // this heap, its index is set to -1, and the slot is nulled.
        HeapNode removed = heapNodeArr[atomicIntegerFieldUpdater.get(this)];
        Intrinsics.checkNotNull(removed);
        removed.setHeap(null);
        removed.index = -1;
        heapNodeArr[atomicIntegerFieldUpdater.get(this)] = null;
        return removed;
    }

    // Moves the node at the index towards the root while it is smaller than its parent.
    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] heapNodeArr = this.items;
            Intrinsics.checkNotNull(heapNodeArr);
            // The parent of slot i is (i-1)/2, so slots 5 and 6 both have parent 2.
            int parent = (index - 1) / 2;
            Comparable comparable = heapNodeArr[parent];
            Intrinsics.checkNotNull(comparable);
            HeapNode node = heapNodeArr[index];
            Intrinsics.checkNotNull(node);
            // Equal keys stop the climb, so a node never passes a parent that compares equal.
            if (comparable.compareTo(node) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    /**
     * Exchanges two slots and rewrites both nodes' index fields, which removeAt depends on. Both
     * slots must hold non-null nodes.
     */
    public final void swap(int first, int second) {
        HeapNode[] heapNodeArr = this.items;
        Intrinsics.checkNotNull(heapNodeArr);
        HeapNode heapNode = heapNodeArr[second];
        Intrinsics.checkNotNull(heapNode);
        HeapNode heapNode2 = heapNodeArr[first];
        Intrinsics.checkNotNull(heapNode2);
        heapNodeArr[first] = heapNode;
        heapNodeArr[second] = heapNode2;
        heapNode.index = first;
        heapNode2.index = second;
    }
}
