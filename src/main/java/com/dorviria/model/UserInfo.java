package com.dorviria.model;

/**
 * The server's answer to a registration or an email change.
 */
public class UserInfo {
    public Boolean ok;
    public String error;
    public String vlid;
    public String pincode;
    public String activation_token;
    public String main_device;
}
