/*
 * Dagger factory returning a new SelectingMerger on each get, with one shared factory instance
 * kept in a nested holder.
 */
package com.fenronor.jedai.core.internal;

public final class SelectingMergerFactory implements dagger.internal.Factory {
   public static SelectingMergerFactory getInstance() {
      return SelectingMergerFactory.Holder.INSTANCE;
   }

   @Override
   public final Object get() {
      return new SelectingMerger();
   }

   static final class Holder {
      private static final SelectingMergerFactory INSTANCE = new SelectingMergerFactory();
   }
}
