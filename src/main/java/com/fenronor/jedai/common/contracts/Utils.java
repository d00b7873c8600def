/*
 * Builds CREATE INDEX statements shared by the contract classes.
 */
package com.fenronor.jedai.common.contracts;

import java.util.Locale;

final class Utils {
	
	private static final String CREATE_INDEX_QUERY =
			"CREATE INDEX IF NOT EXISTS %s_%s_IDX ON %s (%s);";
	
	/**
	 * For example, ("Visit", "PoiId") gives Visit_PoiId_IDX ON Visit (PoiId); commas are removed
	 * only from the index name.
	 */
	static String getCreateIndexesQuery(String tableName, String column) {
		return String.format(Locale.ENGLISH, CREATE_INDEX_QUERY, 
											 tableName, 
											 column.replaceAll(",", ""), 
											 tableName, 
											 column);
	}

}
