/*
 * Dagger factory that builds a new ClientComponent on each get, served through one shared factory
 * instance held in a nested class.
 */
package com.fenronor.jedai.core.internal;

public final class ClientComponentFactory implements dagger.internal.Factory {
   public static ClientComponentFactory getInstance() {
      return ClientComponentFactory.Holder.INSTANCE;
   }

   @Override
   public final Object get() {
      return new ClientComponent();
   }

   /**
    * The instance is created on first use of the holder, and JVM class initialization runs that
    * creation once even with concurrent callers.
    */
   static final class Holder {
      private static final ClientComponentFactory INSTANCE = new ClientComponentFactory();
   }
}
