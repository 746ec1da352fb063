/*
 * Serializer for a polymorphic base class. Its descriptor is built lazily on the first
 * getDescriptor call, from an initializer that receives this serializer.
 */
package serialization.polymorphic;

import app.media.misc.MultiActionFunction;
import app.reflect.KClassRef;
import serialization.core.AbstractSerializer;
import serialization.descriptor.SerialDescriptor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PolymorphicSerializer extends AbstractSerializer {
   public final KClassRef baseClass;
   public List annotations;
   public final Object lazyDescriptor;

   public PolymorphicSerializer(KClassRef baseClass, Annotation[] annotations) {
      this.baseClass = baseClass;
      this.annotations = EmptyList.INSTANCE;
      MultiActionFunction initializer = new MultiActionFunction(3, this);
      // PUBLICATION lets the initializer run on several threads at once but publishes only the
      // first value returned.
      LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
      this.lazyDescriptor = LazyKt.lazy(mode, initializer);

      // Annotations start as the empty list and are replaced here with the passed array as a list.
      this.annotations = ArraysKt.asList(annotations);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor) ((Lazy) this.lazyDescriptor).getValue();
   }

   @Override
   public final String toString() {
      return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
   }
}
