/*
 * Records one stay in a geofence: the place, the entry and exit timestamps, and the distances at
 * entry and exit, all fixed at construction. Equality and hashing use the place and the two
 * timestamps and ignore the distances. Accessors and other methods also rewrite the static
 * counters stateA and stateB, which all instances share. toString builds its label text with
 * decryptString, which uses CharShuffler's static position and offset while holding
 * CharShuffler.LOCK.
 */
package com.fenronor.jedai.core.geofence;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenronor.jedai.common.geofence.GeofencePlace;
import com.fenronor.jedai.core.internal.CharShuffler;

import java.io.Serializable;

public class GeofenceVisit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Static counters kept in 0..127; several accessors check their parity to pick a branch.
     */
    private static int stateB = 1;
    private static long DECRYPT_KEY = 3756751026461516176L;
    private static int stateA;

    private final GeofencePlace mGeofencePlace;
    private final long          mEnterTimestamp;
    private final long          mExitTimestamp;
    /**
     * The distances play no part in equals or hashCode, so two visits differing only in distance
     * are equal.
     */
    private final double mEnterDistance, mExitDistance;

    public GeofenceVisit(GeofencePlace geofence, long enterTimestamp, long exitTimestamp, double enterDistance, double exitDistance) {
        mGeofencePlace = geofence;
        mEnterTimestamp = enterTimestamp;
        mExitTimestamp = exitTimestamp;
        mEnterDistance = enterDistance;
        mExitDistance = exitDistance;
    }

    public final GeofencePlace getGeofencePlace() {
        int i = 0;
        stateA = (stateB + 25) % 128;
        stateB = (stateA + 39) % 128;
        if (stateA % 2 != 0) {
            i = 1;
        }
        if (i == 0) {
            return this.mGeofencePlace;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final double getEnterDistance() {
        int i = 1;
        stateB = (stateA + 29) % 128;
        if (stateB % 2 == 0) {
            i = 0;
        }
        if (i == 1) {
            return this.mEnterDistance;
        }
        double d = this.mEnterDistance;
        try {
            int unused = 40 / 0;
        } catch (Throwable th) {
            throw th;
        }
        return d;
    }

    public final long getEnterTimestamp() {
        int i = 1;
        stateA = (stateB + 81) % 128;
        long enterTimestamp = this.mEnterTimestamp;
        stateA = (stateB + 125) % 128;
        if (stateA % 2 == 0) {
            i = 0;
        }
        if (i != 1) {
            return enterTimestamp;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final long getExitTimestamp() {
        int i = 0;
        stateA = (stateB + 117) % 128;
        if (stateA % 2 != 0) {
            i = 1;
        }
        if (i == 0) {
            return this.mExitTimestamp;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The only accessor here without a parity check; it always returns the field.
     */
    public final double getExitDistance() {
        stateA = (stateB + 123) % 128;
        double d = this.mExitDistance;
        stateA = (stateB + 85) % 128;
        return d;
    }

    @Override
    public boolean equals(Object obj) {
        boolean sameEnter = true;
        stateA = (stateB + 87) % 128;
        // A reference to the same object is equal at once. Null or a different runtime class gives
        // false, so a subclass instance never equals a plain GeofenceVisit.
        if ((this == obj ? 'H' : 28) != 28) {
            return true;
        }
        boolean notNull = obj != null;
        int marker = '\n';
        if (!notNull) {
            marker = 'a';
        }
        if (marker == 'a' || getClass() != obj.getClass()) {
            return false;
        }
        GeofenceVisit geofenceVisit = (GeofenceVisit) obj;
        // The cheap primitive timestamp checks come before the place comparison.
        if (this.mEnterTimestamp != geofenceVisit.mEnterTimestamp) {
            sameEnter = false;
        }
        if (!sameEnter) {
            return false;
        } else if (this.mExitTimestamp != geofenceVisit.mExitTimestamp) {
            stateB = (stateA + 107) % 128;
            return false;
        } else {
            // Reached only when both timestamps match; a null place on this object throws
            // NullPointerException here.
            return this.mGeofencePlace.equals(geofenceVisit.mGeofencePlace);
        }
    }

    @Override
    public int hashCode() {
        int i;
        boolean shifted = true;
        stateB = (stateA + 67) % 128;
        if (stateB % 2 != 0) {
            shifted = false;
        }
        if (shifted) {
            int hashCode = this.mGeofencePlace.hashCode() << 1;
            long enterTimestamp = this.mEnterTimestamp;
            long exitTimestamp = this.mExitTimestamp;
            i = hashCode >>> ((int) (enterTimestamp + (enterTimestamp >>> 92))) >>> 14 << ((int) (exitTimestamp + (exitTimestamp >> 39)));
        } else {
            // The usual 31-multiplier combination. Each long is folded to an int by XORing its
            // high and low 32 bits; for example, 0x1_0000_0005 folds to 1^5 = 4.
            i = (((this.mGeofencePlace.hashCode() * 31) + ((int) (this.mEnterTimestamp ^ (this.mEnterTimestamp >>> 32)))) * 31) + ((int) (this.mExitTimestamp ^ (this.mExitTimestamp >>> 32)));
        }
        stateA = (stateB + 77) % 128;
        return i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label text between fields comes from decryptString using seeds from platform calls,
        // and the output closes with '}'.
        sb.append(decryptString("", View.MeasureSpec.getMode(0)).intern());
        sb.append(this.mGeofencePlace);
        sb.append(decryptString("", ViewConfiguration.getPressedStateDuration() >> 16).intern());
        sb.append(this.mEnterTimestamp);
        sb.append(decryptString("", Drawable.resolveOpacity(0, 0)).intern());
        sb.append(this.mExitTimestamp);
        sb.append('}');
        String result = sb.toString();
        stateA = (stateB + 63) % 128;
        return result;
    }

    /**
     * Shuffles the chars with DECRYPT_KEY and the seed, then treats the first four chars as a
     * per-string key and returns only the chars after them.
     */
    private static String decryptString(String encrypted, int seed) {
        char[] encryptedChars = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (CharShuffler.LOCK) {
            char[] decryptedChars = CharShuffler.shuffle(DECRYPT_KEY, encryptedChars, seed);
            // the first four chars are the per-string key, the rest is the payload
            CharShuffler.position = 4;
            while (true) {
                if (CharShuffler.position >= decryptedChars.length) {
                    break;
                }
                CharShuffler.offset = CharShuffler.position - 4;
                // Example: at position 6 the offset is 2, so the char is XORed with char 6%4 = 2
                // and with 2*DECRYPT_KEY.
                int mixed = decryptedChars[CharShuffler.position] ^ decryptedChars[CharShuffler.position % 4];
                // The long product may wrap, but masking with 65535 keeps only its low 16 bits,
                // which fits a char.
                decryptedChars[CharShuffler.position] = (char) ((((CharShuffler.offset * 1) * DECRYPT_KEY) ^ mixed) & 65535);
                CharShuffler.position++;
            }
            return new String(decryptedChars, 4, decryptedChars.length - 4);
        }
    }
}
