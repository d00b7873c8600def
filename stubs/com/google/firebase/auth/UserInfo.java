// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth is not served).
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getEmail();
}
