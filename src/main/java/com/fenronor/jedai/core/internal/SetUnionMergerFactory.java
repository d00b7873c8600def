/*
 * Dagger factory returning a new SetUnionMerger on each get, with one shared factory instance kept
 * in a nested holder.
 */
package com.fenronor.jedai.core.internal;

public final class SetUnionMergerFactory implements dagger.internal.Factory {
   public static SetUnionMergerFactory getInstance() {
      return SetUnionMergerFactory.Holder.INSTANCE;
   }

   @Override
   public final Object get() {
      return new SetUnionMerger();
   }

   static final class Holder {
      private static final SetUnionMergerFactory INSTANCE = new SetUnionMergerFactory();
   }
}
