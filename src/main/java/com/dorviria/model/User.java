package com.dorviria.model;

import java.io.Serializable;

/**
 * The registered panel member: viewer id and pin from the registration answer, plus the details given at registration.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    public String uid = "";
    public String pin;
    public String country;
    public String birthYear;
    public String gender;
}
