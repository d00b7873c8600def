/*
 * Holds locally kept SDK settings and turns part of them into a JSON object through the toJSON
 * override. Callers fill it through the setters and addMandatoryReports, and toJSON then reads the
 * same fields to build the report URL entry and three arrays. The mandatory reports set and the
 * audience analytics flag are kept on the object but are never written to the JSON.
 */
package com.fenronor.jedai.common.config;

import com.fenronor.jedai.common.stats.MicrosegmentGroup;
import com.fenronor.jedai.common.stats.Stats;

import java.util.HashSet;
import java.util.Set;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class JedAISDKLocalConfig extends BaseSDKConfigItem {

    /**
     * Keys of the JSON object built by toJSON; changing a value changes the key that readers of
     * that JSON must look up.
     */
    public static final String USAGE_REPORT_URL = "UsageReportUrl";
    public static final String ACTIVE_MICROSEGMENTS = "ActiveAppMicrosegments";
    public static final String ACTIVE_PROFILES = "ActiveReportProfiles";
    public static final String ACTIVE_MICROSEGMENTS_CONSUMER_1 = "ActiveAppMicrosegmentsForComsumer1";

    /**
     * Both microsegment sets start as null rather than empty, so their getters return null until a
     * setter runs; toJSON writes a null set as an empty array.
     */
    private Set<MicrosegmentGroup> mActiveMicrosegmentGroups = null;
    private Set<Stats.Type> mActiveMicrosegmentsConsumer1 = null;
    private Set<String> mActiveProfiles = new HashSet<>();
    /**
     * Read from the jedai.usage.report.url system property once, when the object is built; the
     * literal is used only when that property is unset.
     */
    private String mReportUsageUrl = System.getProperty("jedai.usage.report.url", "https://usage.backend.example/reports/usage/periodical");
    private Set<String> mMandatoryReports = new HashSet<>();
    private boolean mSendAudienceAnalytics = true;

    /**
     * Merges into the existing set, so repeated calls add up and duplicate names collapse; a null
     * argument makes addAll throw.
     */
    public void addMandatoryReports(Set<String> mandatoryReports) {
        mMandatoryReports.addAll(mandatoryReports);
    }

    public Set<MicrosegmentGroup> getActiveMicrosegmentGroups() {
        return mActiveMicrosegmentGroups;
    }

    public Set<Stats.Type> getActiveMicrosegmentsConsumer1() {
        return mActiveMicrosegmentsConsumer1;
    }

    public Set<String> getActiveProfiles() {
        return mActiveProfiles;
    }

    public Set<String> getMandatoryReports() {
        return mMandatoryReports;
    }

    public String getReportUsageUrl() {
        return mReportUsageUrl;
    }

    public boolean isSendAudienceAnalytics() {
        return mSendAudienceAnalytics;
    }

    /**
     * Keeps the caller's set itself rather than a copy, so later changes to that set show up here
     * and in the next toJSON.
     */
    public void setActiveMicrosegmentGroups(Set<MicrosegmentGroup> activeMicrosegmentGroups) {
        mActiveMicrosegmentGroups = activeMicrosegmentGroups;
    }

    public void setActiveMicrosegmentsConsumer1(Set<Stats.Type> activeMicrosegmentsConsumer1) {
        mActiveMicrosegmentsConsumer1 = activeMicrosegmentsConsumer1;
    }

    public void setActiveProfiles(Set<String> activeProfiles) {
        mActiveProfiles = activeProfiles;
    }

    public void setReportUsageUrl(String reportUsageUrl) {
        mReportUsageUrl = reportUsageUrl;
    }

    public void setSendAudienceAnalytics(boolean sendAudienceAnalytics) {
        mSendAudienceAnalytics = sendAudienceAnalytics;
    }

    /**
     * SneakyThrows lets the checked JSONException that org.json's put declares escape without a
     * throws clause. Each array follows the iteration order of its set. For example, null groups
     * and profiles {a} give an empty ActiveAppMicrosegments array and ActiveReportProfiles ["a"].
     */
    @Override
    @SneakyThrows
    protected Object toJSON() {

        JSONObject result = new JSONObject();

        result.put(USAGE_REPORT_URL, mReportUsageUrl);

        JSONArray microSegmentGroup = new JSONArray();
        if (mActiveMicrosegmentGroups != null) {
            for (MicrosegmentGroup item : mActiveMicrosegmentGroups) {
                // Each group is written as its getValue() result, not as the object.
                microSegmentGroup.put(item.getValue());
            }
        }
        result.put(ACTIVE_MICROSEGMENTS, microSegmentGroup);

        JSONArray microSegment1 = new JSONArray();
        if (mActiveMicrosegmentsConsumer1 != null) {
            for (Stats.Type item : mActiveMicrosegmentsConsumer1) {
                microSegment1.put(item.getValue());
            }
        }
        result.put(ACTIVE_MICROSEGMENTS_CONSUMER_1, microSegment1);

        JSONArray profiles = new JSONArray();
        if (mActiveProfiles != null) {
            for (String item : mActiveProfiles) {
                profiles.put(item);
            }
        }
        result.put(ACTIVE_PROFILES, profiles);

        return result;
    }
}
