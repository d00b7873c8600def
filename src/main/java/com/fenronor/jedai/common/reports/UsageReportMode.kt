/*
 * Report modes, each carrying the short string value that stands for it.
 */
package com.fenronor.jedai.common.reports

enum class UsageReportMode(val value: String) {
    FULL_USAGE_REPORT("full"),
    CORE_USAGE_REPORT("core")
}
