/*
 * SampleMerger that ignores the existing collection and returns the given Matchable unchanged from
 * both merge methods.
 */
package com.fenronor.jedai.core.internal;

import java.util.Collection;

public final class SelectingMerger implements SampleMerger {
   @Override
   public final Matchable mergeExcluding(Collection<Matchable> existing, Matchable selected) {
      return selected;
   }

   @Override
   public final Matchable mergeIncluding(Collection<Matchable> existing, Matchable selected) {
      return selected;
   }
}
