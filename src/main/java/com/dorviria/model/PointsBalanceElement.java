package com.dorviria.model;

/**
 * One line of the member's points history: when, how many points (negative for a redeem) and why.
 */
public class PointsBalanceElement {
    private long date;
    private long points;
    private String description;

    public PointsBalanceElement() {
    }

    public PointsBalanceElement(long date, long points, String description) {
        this.date = date;
        this.points = points;
        this.description = description;
    }

    public long getDate() {
        return date;
    }

    public long getPoints() {
        return points;
    }

    public String getDescription() {
        return description;
    }
}
