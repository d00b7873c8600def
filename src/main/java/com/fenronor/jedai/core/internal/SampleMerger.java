/*
 * Merges a sample collection into one result, either counting the latest sample or leaving it out.
 */
package com.fenronor.jedai.core.internal;

import java.util.Collection;

public interface SampleMerger {

  Matchable mergeIncluding(Collection<Matchable> parents, Matchable latest);

  Matchable mergeExcluding(Collection<Matchable> parents, Matchable latest);
}
