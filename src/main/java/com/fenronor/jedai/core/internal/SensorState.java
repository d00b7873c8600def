package com.fenronor.jedai.core.internal;

/** The sensor side of a LocationHistoryService's state: a flag, on/off and a level, as NameBytes sets them. */
public class SensorState {

    private boolean flag;
    private boolean enabled;
    private int level;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "SensorState{flag=" + flag + ", enabled=" + enabled + ", level=" + level + "}";
    }
}
