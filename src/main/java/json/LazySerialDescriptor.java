/*
 * Descriptor that forwards its name, kind and element queries to another descriptor, produced by
 * the given supplier and reached through a lazy wrapper. Annotations, nullability and inline
 * status are fixed answers rather than forwarded ones, so the wrapped descriptor's values for
 * those are never seen.
 */
package json;

import base.LazyValue;
import base.ResultUtils;
import collections.EmptyList;
import descriptors.SerialDescriptor;
import functions.Supplier;
import java.util.List;
import layout.ConstraintUtils;
import runtime.Intrinsics;

public final class LazySerialDescriptor implements SerialDescriptor {
    public final LazyValue delegate;

    public LazySerialDescriptor(Supplier supplier) {
        // The supplier is wrapped here, not called. getDelegate pulls the value from the wrapper
        // on each forwarded call.
        this.delegate = ResultUtils.lazy(supplier);
    }

    public final SerialDescriptor getDelegate() {
        // The supplier's result must be a SerialDescriptor, or this cast throws
        // ClassCastException.
        return (SerialDescriptor) this.delegate.getValue();
    }

    @Override
    public String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public ConstraintUtils getKind() {
        return getDelegate().getKind();
    }

    @Override
    public int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // A null name fails here, before the delegate is reached.
        return getDelegate().getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    @Override
    public List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
