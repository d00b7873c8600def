/*
 * Merges StringSetKey samples by unioning their string sets into a new StringSetKey. One method
 * leaves a given key out of the union and the other adds one.
 */
package com.fenronor.jedai.core.internal;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class SetUnionMerger implements SampleMerger {
   @Override
   public final Matchable mergeExcluding(Collection<Matchable> existing, Matchable excluded) {
      Set<String> union = new HashSet<>();
      for(Matchable item : existing) {
         // Exclusion is by reference, so an equal but distinct key in the collection is still
         // included.
         if(item != excluded) {
            // Every element must be a StringSetKey, or the cast throws a ClassCastException.
            union.addAll(((StringSetKey)item).keys());
         }
      }

      return new StringSetKey(union);
   }

   @Override
   public final Matchable mergeIncluding(Collection<Matchable> existing, Matchable added) {
      Set<String> union = new HashSet<>();
      for(Matchable item : existing) {
         union.addAll(((StringSetKey)item).keys());
      }

      // Example: existing {a} and {b} plus added {b,c} give {a,b,c}.
      union.addAll(((StringSetKey)added).keys());
      return new StringSetKey(union);
   }
}
