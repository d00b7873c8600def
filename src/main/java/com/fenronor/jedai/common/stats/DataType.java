/*
 * Three value kinds, each holding a fixed label string that getValue returns unchanged.
 */
package com.fenronor.jedai.common.stats;

public enum DataType {
    STRING("StringValue"),
    DECIMAL("DecimalValue"),
    INTEGER("IntegerValue");

    private final String mValue;

    DataType(final String value) {
        mValue = value;
    }

    public String getValue()  {
        return mValue;
    }
}
