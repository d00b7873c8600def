package com.dorviria.model;

/**
 * The server's answer to a points balance request.
 */
public class RewardBalance {
    public String error;
    public int balance;
    public int min_redeem;
    public String currency;
}
