/*
 * Returns data of type DATA for the span between two long bounds.
 */
package com.fenronor.jedai.core.internal;

public interface ClusterSource<DATA> {
	DATA getData(long from, long to);
}
