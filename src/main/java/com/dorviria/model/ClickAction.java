package com.dorviria.model;

import com.dorviria.Consts;

/**
 * An action the server asks of the user, with the status colour it gives the app
 * (e.g. action "update" with the minimal version code as its url).
 */
public class ClickAction {
    private String action;
    private Consts.COLOR_STATUS status;
    private String url;

    public ClickAction() {
    }

    public ClickAction(String action, Consts.COLOR_STATUS status, String url) {
        this.action = action;
        this.status = status;
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public Consts.COLOR_STATUS getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
