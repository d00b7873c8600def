/*
 * Defines a one-method contract that returns a list of Record objects.
 */
package com.fenronor.jedai.core.internal;

import java.util.List;

public interface RecordSource {

	List<Record> getRecords();

}
