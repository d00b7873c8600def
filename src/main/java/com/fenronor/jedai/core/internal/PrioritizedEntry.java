/*
 * Pairs a listener with the Handler to run it on and a CacheMode whose priority orders entries.
 * equals and hashCode use only handler and listener. compareTo orders by mode priority first.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

public final class PrioritizedEntry<T> implements Comparable {
   public T listener;
   public Handler handler;
   /**
    * Used only for ordering in compareTo and ignored by equals and hashCode.
    */
   private CacheMode mode;

   public PrioritizedEntry(Handler handler, T listener, CacheMode mode) {
      this.handler = handler;
      this.listener = listener;
      this.mode = mode;
   }

   @Override
   public final int compareTo(Object other) {
      if(!(other instanceof PrioritizedEntry)) {
         return 0;
      } else {
         PrioritizedEntry entry = (PrioritizedEntry)other;
         int difference = this.mode.priority();
         int otherPriority = entry.mode.priority();
         // Example: priorities 3 and 5 give -2, so the entry with the smaller priority value sorts
         // first.
         difference -= otherPriority;
         // Distinct entries of equal priority are never reported as equal
         return difference == 0?(this.equals(entry)?0:(this.hashCode() < entry.hashCode()?-1:1)):difference;
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Handler and listener are each compared null-safely, with two nulls counted as equal.
      if(this == other) {
         return true;
      } else if(other != null && PrioritizedEntry.class == other.getClass()) {
         PrioritizedEntry entry = (PrioritizedEntry)other;
         if(this.handler != null) {
            if(!this.handler.equals(entry.handler)) {
               return false;
            }
         } else if(entry.handler != null) {
            return false;
         }

         if(this.listener != null) {
            return this.listener.equals(entry.listener);
         } else {
            return entry.listener == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: a handler hash of 2 and a listener hash of 5 give 2*31+5 = 67. A null part
      // contributes 0.
      int handlerHash = (this.handler != null?this.handler.hashCode():0) * 31;
      int valueHash;
      if(this.listener != null) {
         valueHash = this.listener.hashCode();
      } else {
         valueHash = 0;
      }

      return handlerHash + valueHash;
   }
}
