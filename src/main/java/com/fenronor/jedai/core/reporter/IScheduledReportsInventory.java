/*
 * Defines a lookup that returns the IReportFactory for a given id.
 */
package com.fenronor.jedai.core.reporter;

public interface IScheduledReportsInventory {

    IReportFactory get(final String id);

}
