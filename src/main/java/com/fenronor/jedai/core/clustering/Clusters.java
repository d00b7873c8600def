/*
 * An ArrayList of Cluster objects, built either empty or from an array whose elements are copied
 * into the list.
 */
package com.fenronor.jedai.core.clustering;

import java.util.ArrayList;
import java.util.Arrays;

public class Clusters extends ArrayList<Cluster> {
    public Clusters(Cluster[] clusters) {
        super(Arrays.asList(clusters));
    }

    public Clusters() {
        super();
    }
}
