package com.fenronor.jedai.core.internal;

import java.util.Set;

public interface IScheduledReportsInventory {
    void refresh(Set<Source> sources);

    void schedule();

    void load();

    void clear();

    void cancel();

    void process();
}
