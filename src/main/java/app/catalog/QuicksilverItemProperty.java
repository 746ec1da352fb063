/*
 * Kotlin property reference for QuicksilverCard.item held as a singleton. get casts its receiver
 * to QuicksilverCard and returns the item field, so any other receiver throws ClassCastException.
 */
package app.catalog;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class QuicksilverItemProperty extends PropertyReference1Impl {
  public static final QuicksilverItemProperty INSTANCE = new QuicksilverItemProperty(QuicksilverCard.class, "item",
      "getItem()Lorg/daldano/androidtv/ui/quicksilver/QuicksilverCardItem;", 0);

  @Override
  public final Object get(Object obj) {
    return ((QuicksilverCard) obj).item;
  }

  public QuicksilverItemProperty(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
