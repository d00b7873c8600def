package com.dorviria.model;

import java.io.Serializable;

/**
 * One entry of a TV's channel list, as the device protocols read it (LG, Samsung, webOS).
 */
public class ChannelInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String channel_name;
    public String channel_type;
    public String channel_major;
    public String channel_minor;
    public String channel_physical;
    public String channel_lcn;

    @Override
    public String toString() {
        return channel_type + "," + channel_lcn + "," + channel_major + "," + channel_minor + "," + channel_physical + "=>" + channel_name;
    }
}
