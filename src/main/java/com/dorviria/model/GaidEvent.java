package com.dorviria.model;

import com.dorviria.app.AppHelper;
import com.dorviria.app.VLApplication;

/**
 * The device's advertising id, posted once it is known.
 */
public class GaidEvent extends BasicEvent {
    private final String gaid;

    public GaidEvent() {
        super("Gaid");
        this.gaid = AppHelper.getGaid(VLApplication.getInstance());
    }

    public String getGaid() {
        return gaid;
    }
}
