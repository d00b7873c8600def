/*
 * Maps named algorithm kinds to numeric ids; it has no entries for ids 2 and 5, which Poi still
 * declares as constants.
 */
package com.fenronor.jedai.common.poi;

public enum SmartPoiAlgorithmType {
    Algorithm_1(1),
    Algorithm_3(3),
    Algorithm_4(4),
    Algorithm_6(6),
    Algorithm_7(7),
    Algorithm_11(11),
    Algorithm_12(12);

    private final int mAlgorithmTypeId;

    SmartPoiAlgorithmType(final int algorithmTypeId) {
        mAlgorithmTypeId = algorithmTypeId;
    }

    public int getAlgorithmTypeId() {
        return mAlgorithmTypeId;
    }
}
