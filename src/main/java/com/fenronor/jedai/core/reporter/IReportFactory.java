/*
 * Defines a report producer that has a string id and returns a Report from generate.
 */
package com.fenronor.jedai.core.reporter;

public interface IReportFactory {

    String getId();

    Report generate();

}
