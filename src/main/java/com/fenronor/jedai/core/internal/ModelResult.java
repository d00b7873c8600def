package com.fenronor.jedai.core.internal;

import java.util.Arrays;

/** The transportation model's output: one score per transport type. */
public final class ModelResult {
    private final float[] scores;

    public ModelResult(float[] scores) {
        this.scores = scores;
    }

    public float[] getScores() {
        return scores;
    }

    /** index of the highest score, -1 when there is none */
    public int getBestIndex() {
        int best = -1;
        for (int i = 0; scores != null && i < scores.length; i++) {
            if (best < 0 || scores[i] > scores[best]) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return "ModelResult" + Arrays.toString(scores);
    }
}
