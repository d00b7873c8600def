/*
 * A scheduled job that runs the reports inventory's process step and reports COMPLETED whenever
 * that call returns. An exception thrown by process propagates instead.
 */
package com.fenronor.jedai.core.internal;

public final class PayloadFailureListener implements ScheduledJob {
    private final IScheduledReportsInventory inventory;

    public PayloadFailureListener(final IScheduledReportsInventory inventory) {
        super();
        this.inventory = inventory;
    }

    @Override
    public final ScheduledJob.Result execute() {
        this.inventory.process();
        return ScheduledJob.Result.COMPLETED;
    }
}
