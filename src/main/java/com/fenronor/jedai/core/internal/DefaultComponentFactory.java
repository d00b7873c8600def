/*
 * Dagger factory returning a new DefaultComponent on every get. Its single factory instance sits
 * in a nested holder and is reached through the holder's own accessor.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultComponentFactory implements dagger.internal.Factory {
   public static DefaultComponentFactory getInstance() {
      return DefaultComponentFactory.Holder.getInstance();
   }

   @Override
   public final Object get() {
      return new DefaultComponent();
   }

   static final class Holder {
      private static final DefaultComponentFactory INSTANCE = new DefaultComponentFactory();

      /**
       * Reading the field here is what triggers class initialization, so the instance exists by
       * the time it is returned.
       */
      static DefaultComponentFactory getInstance() {
         return INSTANCE;
      }
   }
}
