package com.dorviria.model;

/**
 * A watched device switched channel (live broadcast, a PVR recording or a VOD item).
 */
public class MediaChannelChangeEvent extends MediaEvent {
    private final String source;
    private final String channel;
    private final String apiVersion;
    private String programTitle;
    private String channelNumber;
    private String channelName;
    private String programId;
    private String majorNumber;
    private String minorNumber;
    private String physicalNumber;
    private String channelType;
    private String lcn;
    private String inputType;
    private String inputPort;
    private String recordChannelId;
    private String startTime;
    private String endTime;

    /**
     * A channel as a set-top box reports it (Sky, Virgin Media).
     */
    public MediaChannelChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String source,
                                   String channel, String apiVersion, String programTitle, String channelNumber,
                                   String channelName, String programId, long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.source = source;
        this.channel = channel;
        this.apiVersion = apiVersion;
        this.programTitle = programTitle;
        this.channelNumber = channelNumber;
        this.channelName = channelName;
        this.programId = programId;
    }

    /**
     * A channel as a TV reports it (LG NetCast, LG webOS): tuner numbers and the input it came in on.
     */
    public MediaChannelChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String source,
                                   String channel, String apiVersion, String programTitle, String channelNumber,
                                   String majorNumber, String minorNumber, String physicalNumber, String channelType,
                                   String lcn, String inputType, String inputPort, long clientEventTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.source = source;
        this.channel = channel;
        this.apiVersion = apiVersion;
        this.programTitle = programTitle;
        this.channelNumber = channelNumber;
        this.channelName = channel;
        this.majorNumber = majorNumber;
        this.minorNumber = minorNumber;
        this.physicalNumber = physicalNumber;
        this.channelType = channelType;
        this.lcn = lcn;
        this.inputType = inputType;
        this.inputPort = inputPort;
    }

    /**
     * A recording (or VOD item) played from the box's PVR, with what the box's recordings list says of it.
     */
    public MediaChannelChangeEvent(String vendor, String deviceName, String deviceId, String deviceKey, String source,
                                   String channel, String apiVersion, long clientEventTime, String recordChannelId,
                                   String programId, String programTitle, String startTime, String endTime) {
        super(vendor, deviceName, deviceId, deviceKey, clientEventTime);
        this.source = source;
        this.channel = channel;
        this.apiVersion = apiVersion;
        this.recordChannelId = recordChannelId;
        this.programId = programId;
        this.programTitle = programTitle;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getSource() {
        return source;
    }

    public String getChannel() {
        return channel;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getProgramTitle() {
        return programTitle;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getProgramId() {
        return programId;
    }

    public String getRecordChannelId() {
        return recordChannelId;
    }

    @Override
    public String toString() {
        return "MediaChannelChangeEvent{" + vendor + " " + deviceId + " source=" + source + " channel=" + channel
                + (programTitle != null ? " program=" + programTitle : "") + "}";
    }
}
