package com.dorviria.model;

import java.util.Comparator;

/**
 * A user the member referred: who, when they joined, and whether (and when) the referral was paid.
 */
public class ReferralUserElement {
    private String name;
    private long joinDate;
    private boolean paidStatus;
    private long paidDate;

    public ReferralUserElement() {
    }

    public ReferralUserElement(String name, long joinDate, boolean paidStatus, long paidDate) {
        this.name = name;
        this.joinDate = joinDate;
        this.paidStatus = paidStatus;
        this.paidDate = paidDate;
    }

    public String getName() {
        return name;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public boolean getPaidStatus() {
        return paidStatus;
    }

    public long getPaidDate() {
        return paidDate;
    }

    /**
     * Paid referrals first, the most recently paid first; then the unpaid ones, the most recently joined first.
     */
    public static class PaidDateComparator implements Comparator<ReferralUserElement> {
        @Override
        public int compare(ReferralUserElement a, ReferralUserElement b) {
            if (a.paidStatus != b.paidStatus) {
                return a.paidStatus ? -1 : 1;
            }
            if (a.paidStatus) {
                return Long.compare(b.paidDate, a.paidDate);
            }
            return Long.compare(b.joinDate, a.joinDate);
        }
    }
}
