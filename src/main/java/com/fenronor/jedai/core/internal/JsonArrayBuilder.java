/*
 * JSONArray whose constructor adds one element: the result of MandatoryReportsIds.access$1500 for
 * the owner, formatted through the owner's reportsFormatter.
 */
package com.fenronor.jedai.core.internal;

import org.json.JSONArray;

final class JsonArrayBuilder extends JSONArray {
    JsonArrayBuilder(MandatoryReportsIds owner) {
        super();
        this.ids = owner;
        put(MandatoryReportsIds.reportsFormatter(this.ids).format(MandatoryReportsIds.access$1500(this.ids)));
    }

    private MandatoryReportsIds ids;
}
