package com.dorviria.model;

/**
 * The server's answer to a redeem request; error is set when no gift card was created.
 */
public class GiftCard {
    public String error;
}
