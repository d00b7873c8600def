/*
 * Maps a user identifier to a bucket from 0 to 99. It also keeps the report ID creator it is given
 * at construction.
 */
package com.fenronor.jedai.core.internal;

import android.util.Base64;

import java.math.BigInteger;

public class BucketCalculator {

    static {
        com.fenronor.jedai.core.logger.JedAILogger.getLogger(BucketCalculator.class);
    }

    public final com.fenronor.jedai.core.reporter.ReportIDCreator reportIdCreator;

    public BucketCalculator(com.fenronor.jedai.core.reporter.ReportIDCreator reportIDCreator) {
        this.reportIdCreator = reportIDCreator;
    }

    /**
     * Base64-decodes the last eight characters and keeps the low 12 bits (0 to 4095) of that
     * signed value, then takes it modulo 100; ids shorter than eight characters make substring
     * throw.
     */
    public static int bucket(String userId) {
        byte[] apiKeyByte = userId.substring(userId.length() - 8).getBytes();
        byte[] decoded = Base64.decode(apiKeyByte, Base64.DEFAULT);
        return (new BigInteger(decoded).intValue() & 0xFFF) % 100;
    }
}
