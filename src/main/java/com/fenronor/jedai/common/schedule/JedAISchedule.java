package com.fenronor.jedai.common.schedule;

/**
 * The user's typical day, built from past activities and visits.
 */
public interface JedAISchedule {

    /**
     * @param startDay     first day of the week to include (Calendar day of week)
     * @param endDay       last day of the week to include
     * @param minShare     minimum share (percent) of a cell to stand on its own; smaller ones go into an {@link OtherCell}
     * @param shareStep    step (percent) the shares are rounded down to
     * @param slotMinutes  length of a time slot in minutes
     * @param concat       whether consecutive equal cells are joined
     */
    Schedule getSchedule(int startDay, int endDay, int minShare, int shareStep, int slotMinutes, boolean concat);
}
