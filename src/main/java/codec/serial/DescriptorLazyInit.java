/*
 * Computes one of three lazy values for a generated descriptor, picked by kind: 0 gives the child
 * serializers of its generated serializer, 1 gives the descriptors of its type parameter
 * serializers, and any other kind combines the descriptor with its type descriptors through
 * SerialHelpers.
 */
package codec.serial;

import app.serial.ValueCodec;
import app.serial.descriptors.TypeDescriptor;

import functions.NullaryFunction;

import java.util.ArrayList;

public final class DescriptorLazyInit implements NullaryFunction {
   public final int kind;
   public final GeneratedDescriptor descriptor;

   public DescriptorLazyInit(GeneratedDescriptor descriptor, int kind) {
      this.kind = kind;
      this.descriptor = descriptor;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            {
               // Child serializers, or an empty array when there are none
               GeneratedSerializer serializer = descriptor.generatedSerializer;
               ValueCodec[] serializers;
               if (serializer != null) {
                  serializers = serializer.childSerializers();
                  if (serializers != null) {
                     return serializers;
                  }
               }

               // Covers both a missing generated serializer and one that returns null.
               return SerialHelpers.EMPTY_SERIALIZERS;
            }
         case 1:
            {
               // Descriptors of the type parameter serializers
               GeneratedSerializer serializer = descriptor.generatedSerializer;
               ValueCodec[] serializers;
               ArrayList list;
               if (serializer != null && (serializers = serializer.typeParametersSerializers()) != null) {
                  list = new ArrayList<>(serializers.length);
                  // Each type parameter codec contributes its descriptor, in the same order.
                  for (ValueCodec codec : serializers) {
                     list.add(codec.getDescriptor());
                  }
               } else {
                  // A null list stands for both no generated serializer and a null serializer
                  // array; toDescriptorArray receives it as is.
                  list = null;
               }
               return SerialHelpers.toDescriptorArray(list);
            }
         default:
            {
               // Reading typeDescriptors.getValue() forces that lazy value before this one can
               // finish.
               return SerialHelpers.withTypeParameters(descriptor, (TypeDescriptor[]) descriptor.typeDescriptors.getValue());
            }
      }
   }
}
