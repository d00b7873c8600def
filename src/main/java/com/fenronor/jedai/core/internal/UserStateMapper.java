/*
 * Narrows a UserStateImpl to the UserLocationState interface, returning the same object unchanged,
 * null included.
 */
package com.fenronor.jedai.core.internal;

public final class UserStateMapper {
    public final UserLocationState map(UserStateImpl userState) {
        return userState;
    }
}
