/*
 * Holds a tree of SDK configuration values and turns the whole tree into nested org.json objects.
 * Each node extends BaseSDKConfigItem and keeps its values behind plain getters and setters.
 * Serialization runs top-down: each toJSON builds a JSONObject, puts its scalar fields under its
 * own key constants and calls toJSON on each child. The root therefore yields one object, under
 * the FENRONOR_DEFAULT_CONFIG key, holding Metadata, Operational, Report and MSConfiguration
 * sections. Every constructor assigns defaults, so a freshly built tree serializes without further
 * setup, and any failure inside a toJSON is rethrown unchecked through the shared sneakyThrow
 * helper.
 */
package com.fenronor.jedai.common.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Root of the tree. Its only child is created in the constructor and held in a final field, so
 * callers change the configuration by editing the object returned from getFenronorDefaultConfig
 * rather than by replacing it.
 */
public class JedAISDKConfig extends BaseSDKConfigItem {
  public static final String FENRONOR_DEFAULT_CONFIG = "FenronorDefaultConfig";
  public static final String CONFIG_VERSION_NAME = "2020-02-20 02:20";

  /**
   * Final and never null, so the root's toJSON can call into it without a null check.
   */
  private final FenronorDefaultConfig mFenronorDefaultConfig;

  public JedAISDKConfig() {
    mFenronorDefaultConfig = new FenronorDefaultConfig();
  }

  /**
   * Returns the live instance, not a copy: edits made through it show up in the next toJSON call.
   */
  public FenronorDefaultConfig getFenronorDefaultConfig() {
    return mFenronorDefaultConfig;
  }

  /**
   * Produces {"FenronorDefaultConfig": {...}}, with the inner object built by the child's own
   * toJSON.
   */
  @Override protected Object toJSON() {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put(FENRONOR_DEFAULT_CONFIG, mFenronorDefaultConfig.toJSON());
      return jsonObject;
    } catch (Throwable e) {
      // JSONObject.put declares the checked JSONException, and catching Throwable also takes in
      // runtime failures such as a NullPointerException from a child. Both leave unchanged through
      // sneakyThrow, so toJSON can stay free of a throws clause. The same pattern repeats in every
      // toJSON below.
      throw sneakyThrow(e);
    }
  }

  // Rethrows any throwable without having to declare checked exceptions.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call site, and the cast is erased at run time, so
    // the original throwable, checked or not, is thrown as is. The declared RuntimeException
    // return type lets callers write "throw sneakyThrow(e)", which tells the compiler the catch
    // block never falls through.
    throw (T) thrown;
  }

  /**
   * Groups the four top-level sections. Each is created in the constructor but can be swapped
   * through its setter; swapping in null makes the next toJSON fail with a NullPointerException,
   * rethrown by sneakyThrow.
   */
  public static class FenronorDefaultConfig extends BaseSDKConfigItem {
    public static final String METADATA = "Metadata";
    public static final String OPERATIONAL = "Operational";
    public static final String REPORT = "Report";
    public static final String MS_CONFIGURATION = "MSConfiguration";

    private MsConfiguration mMSConfiguration;
    private Metadata mMetadata;
    private Operational mOperational;
    private Report mReport;

    public FenronorDefaultConfig() {
      this.mMetadata = new Metadata();
      this.mOperational = new Operational();
      this.mReport = new Report();
      this.mMSConfiguration = new MsConfiguration();
    }

    public MsConfiguration getMSConfiguration() {
      return this.mMSConfiguration;
    }

    public Metadata getMetadata() {
      return this.mMetadata;
    }

    public Operational getOperational() {
      return this.mOperational;
    }

    public Report getReport() {
      return this.mReport;
    }

    /**
     * Package-private, unlike the other setters, so only code in this package can replace the
     * MSConfiguration section; other callers edit it through the getter.
     */
    void setMSConfiguration(final MsConfiguration MSConfiguration) {
      this.mMSConfiguration = MSConfiguration;
    }

    public void setMetadata(final Metadata metadata) {
      this.mMetadata = metadata;
    }

    public void setOperational(final Operational operational) {
      this.mOperational = operational;
    }

    public void setReport(final Report report) {
      this.mReport = report;
    }

    /**
     * Puts the four sections under the Metadata, Operational, Report and MSConfiguration keys,
     * each value coming from that section's own toJSON.
     */
    @Override protected Object toJSON() {
      try {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(METADATA, mMetadata.toJSON());
        jsonObject.put(OPERATIONAL, mOperational.toJSON());
        jsonObject.put(REPORT, mReport.toJSON());
        jsonObject.put(MS_CONFIGURATION, mMSConfiguration.toJSON());
        return jsonObject;
      } catch (Throwable e) {
        throw sneakyThrow(e);
      }
    }

    /**
     * Two free-form strings that default to empty. They are serialized as plain strings with no
     * checking of content.
     */
    public static class MsConfiguration extends BaseSDKConfigItem {
      public static final String DEEP_MS = "DeepMS";
      public static final String SDK = "SDK";

      private String mDeepMs;
      private String     mSDK;

      public MsConfiguration() {
        this.mDeepMs = "";
        this.mSDK = "";
      }

      public String getDeepMs() {
        return this.mDeepMs;
      }

      public String getSDK() {
        return this.mSDK;
      }

      public void setDeepMs(final String deepMs) {
        this.mDeepMs = deepMs;
      }

      public void setSDK(final String SDK) {
        this.mSDK = SDK;
      }

      @Override protected Object toJSON() {
        try {
          JSONObject jsonObject = new JSONObject();
          // org.json drops a key when its value is null, so a null set through either setter
          // leaves that key out of the output instead of failing.
          jsonObject.put(DEEP_MS, mDeepMs);
          jsonObject.put(SDK, mSDK);
          return jsonObject;
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }
    }

    /**
     * Bundles the reporting sections: privacy modes, analytics, microsegments, crash reporting and
     * the microsegment snapshot. Four of them can be replaced by setters, while the snapshot is
     * fixed at construction.
     */
    public static class Report extends BaseSDKConfigItem {

      public static final String ANALYTICS = "Analytics";
      public static final String CRASH_REPORT = "CrashReport";
      public static final String MICROSEGMENTS = "Microsegments";
      public static final String PRIVACY = "Privacy";
      public static final String MICROSEGMENTS_SNAPSHOT = "MicrosegmentsSnapshot";

      private Privacy              mPrivacy;
      private Analytics            mAnalytics;
      private Microsegments        mMicrosegments;
      private CrashReport          mCrashReport;
      /**
       * Final with no setter, so the instance created in the constructor is the one always
       * serialized. Its values are changed only through the object returned by
       * getMiscrosegmentsSnapshot.
       */
      private final MicrosegmentsSnapshot mMicrosegmentSnapshot;

      public Report() {
        this.mPrivacy = new Privacy();
        this.mAnalytics = new Analytics();
        this.mMicrosegments = new Microsegments();
        this.mCrashReport = new CrashReport();
        mMicrosegmentSnapshot = new MicrosegmentsSnapshot();
      }

      public Analytics getAnalytics() {
        return this.mAnalytics;
      }

      public CrashReport getCrashReport() {
        return this.mCrashReport;
      }

      public Microsegments getMicrosegments() {
        return this.mMicrosegments;
      }

      /**
       * Returns the live snapshot instance, which is the only route to changing its settings.
       */
      public MicrosegmentsSnapshot getMiscrosegmentsSnapshot() {
        return mMicrosegmentSnapshot;
      }

      public Privacy getPrivacy() {
        return this.mPrivacy;
      }

      public void setAnalytics(final Analytics analytics) {
        this.mAnalytics = analytics;
      }

      public void setCrashReport(final CrashReport crashReport) {
        this.mCrashReport = crashReport;
      }

      public void setMicrosegments(final Microsegments microsegments) {
        this.mMicrosegments = microsegments;
      }

      public void setPrivacy(final Privacy privacy) {
        this.mPrivacy = privacy;
      }

      /**
       * Emits Privacy, Analytics, Microsegments, CrashReport and MicrosegmentsSnapshot keys, each
       * holding the nested object built by the child's toJSON.
       */
      @Override protected Object toJSON() {
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put(PRIVACY, mPrivacy.toJSON());
          jsonObject.put(ANALYTICS, mAnalytics.toJSON());
          jsonObject.put(MICROSEGMENTS, mMicrosegments.toJSON());
          jsonObject.put(CRASH_REPORT, mCrashReport.toJSON());
          jsonObject.put(MICROSEGMENTS_SNAPSHOT, mMicrosegmentSnapshot.toJSON());
          return jsonObject;
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }

      /**
       * Settings for the microsegment snapshot. Unlike Microsegments, it keeps its include list as
       * plain strings, starts active, and starts with an interval of -1 rather than 1440.
       */
      public static class MicrosegmentsSnapshot extends BaseSDKConfigItem {
        public static final String ACTIVE = "Active";
        public static final String INCLUDE = "Include";
        public static final String INTERVAL = "Interval";
        public static final String PERCENTAGE = "Percentage";
        public static final String URL = "Url";
        private List<String> include;
        private int interval;
        private boolean isActive;
        private int mPercentage;
        private String url;

        public MicrosegmentsSnapshot() {
          this.isActive = true;
          this.interval = -1;
          // Collections.emptyList is immutable, so calling add on the list from getInclude throws
          // UnsupportedOperationException until a mutable list is passed to setInclude.
          this.include = Collections.emptyList();
          this.mPercentage = 100;
          this.url = "";
        }

        public List<String> getInclude() {
          return this.include;
        }

        public int getInterval() {
          return this.interval;
        }

        public int getPercentage() {
          return this.mPercentage;
        }

        public String getUrl() {
          return this.url;
        }

        public boolean isActive() {
          return this.isActive;
        }

        public void setActive(final boolean isActive) {
          this.isActive = isActive;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list appear in the next
         * toJSON.
         */
        public void setInclude(final List<String> include) {
          this.include = include;
        }

        public void setInterval(final int interval) {
          this.interval = interval;
        }

        public void setPercentage(final int percentage) {
          this.mPercentage = percentage;
        }

        public void setUrl(final String url) {
          this.url = url;
        }

        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            // new JSONArray(Collection) copies the elements in list order, so ["a","b"] becomes
            // ["a","b"]. A null list gives a null array, and the put below then omits the Include
            // key.
            JSONArray array = include != null ? new JSONArray(include) : null;
            jsonObject.put(ACTIVE, isActive);
            jsonObject.put(INCLUDE, array);
            jsonObject.put(INTERVAL, interval);
            jsonObject.put(PERCENTAGE, mPercentage);
            jsonObject.put(URL, url);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }
      }

      /**
       * Two privacy modes, one global and one for GDPR, each held as a string and both defaulting
       * to PRIVACY_MODE_NONE.
       */
      public static class Privacy extends BaseSDKConfigItem {
        public static final String GLOBAL = "Global";
        public static final String GDPR = "GDPR";

        /**
         * The three recognized mode values. The setters accept any string without checking it
         * against these, and toJSON writes whatever is stored.
         */
        public static final String PRIVACY_MODE_BLOCK = "Block";
        public static final String PRIVACY_MODE_ANONYMIZED = "Anonymized";
        public static final String PRIVACY_MODE_NONE = "None";

        private String mGlobal;
        private String mGDPR;

        public Privacy() {
          mGlobal = PRIVACY_MODE_NONE;
          mGDPR = PRIVACY_MODE_NONE;
        }

        public String getGDPR() {
          return this.mGDPR;
        }

        public String getGlobal() {
          return this.mGlobal;
        }

        public void setGDPR(final String gdpr) {
          this.mGDPR = gdpr;
        }

        public void setGlobal(final String global) {
          this.mGlobal = global;
        }

        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(GLOBAL, mGlobal);
            jsonObject.put(GDPR, mGDPR);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }
      }

      /**
       * Microsegment reporting settings. Besides the scalar fields, it carries a nested Include
       * map naming which microsegments to report and over which time frames.
       */
      public static class Microsegments extends BaseSDKConfigItem {
        public static final String ACTIVE = "Active";
        public static final String URL = "Url";
        public static final String INTERVAL = "Interval";
        public static final String INCLUDE = "Include";
        public static final String PERCENTAGE = "Percentage";

        private boolean         mActive;
        private Include mInclude;
        private int mInterval;
        private int mPercentage;
        private String mUrl;

        /**
         * mActive is not assigned here, so it keeps Java's default of false, while interval,
         * percentage and URL get explicit defaults.
         */
        public Microsegments() {
          this.mUrl = "";
          this.mInterval = 1440;
          this.mPercentage = 100;
          this.mInclude = new Include();
        }

        public Include getInclude() {
          return this.mInclude;
        }

        public int getInterval() {
          return this.mInterval;
        }

        public int getPercentage() {
          return this.mPercentage;
        }

        public String getUrl() {
          return this.mUrl;
        }

        public boolean isActive() {
          return this.mActive;
        }

        public void setActive(final boolean active) {
          this.mActive = active;
        }

        public void setInclude(final Include include) {
          this.mInclude = include;
        }

        public void setInterval(final int interval) {
          this.mInterval = interval;
        }

        public void setPercentage(final int percentage) {
          this.mPercentage = percentage;
        }

        public void setUrl(final String url) {
          this.mUrl = url;
        }

        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ACTIVE, mActive);
            jsonObject.put(URL, mUrl);
            jsonObject.put(INTERVAL, mInterval);
            // Nests the Include object, so the output has the shape {"Include": {"<name>":
            // {"Timeframes": [...]}}}.
            jsonObject.put(INCLUDE, mInclude.toJSON());
            jsonObject.put(PERCENTAGE, mPercentage);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }

        /**
         * Maps microsegment names to their time-frame selections. It defaults to an empty HashMap,
         * which serializes as an empty JSON object.
         */
        public static class Include extends BaseSDKConfigItem {
          private Map<String, MS> mMicrosegments;

          public Include() {
            this.mMicrosegments = new HashMap<>();
          }

          /**
           * Returns the live map, so callers can add entries in place instead of replacing the
           * map.
           */
          public Map<String, MS> getMicrosegments() {
            return this.mMicrosegments;
          }

          public void setMicrosegments(final Map<String, MS> microsegments) {
            this.mMicrosegments = microsegments;
          }

          @Override protected Object toJSON() {
            try {
              JSONObject jsonObject = new JSONObject();
              // Each map key becomes a JSON key whose value is that entry's MS object. For
              // example, {"seg1" -> MS{"day"}} yields {"seg1":{"Timeframes":["day"]}}. A null MS
              // value makes getValue().toJSON() throw, and the whole call fails through
              // sneakyThrow.
              for (Map.Entry<String, MS> msEntry : mMicrosegments.entrySet()) {
                jsonObject.put(msEntry.getKey(), msEntry.getValue().toJSON());
              }
              return jsonObject;
            } catch (Throwable e) {
              throw sneakyThrow(e);
            }
          }

          /**
           * One microsegment's selection: a set of time-frame names written out as a JSON array
           * under the Timeframes key.
           */
          public static class MS extends BaseSDKConfigItem {
            public static final String TIME_FRAMES = "Timeframes";

            private Set<String> mTimeFrames;

            public MS() {
              // A HashSet drops duplicate names and keeps no order, so the array built in toJSON
              // can list the same names in a different order from run to run.
              this.mTimeFrames = new HashSet<>();
            }

            public Set<String> getTimeFrames() {
              return this.mTimeFrames;
            }

            public void setTimeFrames(final Set<String> timeFrames) {
              this.mTimeFrames = timeFrames;
            }

            @Override protected Object toJSON() {
              try {
                // The strings are copied one by one into a fresh array. Serializing an empty set
                // gives {"Timeframes": []}.
                JSONArray jsonArray = new JSONArray();
                for (String timeframe : mTimeFrames) {
                  jsonArray.put(timeframe);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(TIME_FRAMES, jsonArray);
                return jsonObject;
              } catch (Throwable e) {
                throw sneakyThrow(e);
              }
            }
          }
        }
      }

      /**
       * Same four fields and defaults as Analytics. Report has no field of this type, so
       * Report.toJSON never emits a UserProfile section.
       */
      public static class UserProfile extends BaseSDKConfigItem {
        public static final String ACTIVE = "Active";
        public static final String URL = "Url";
        public static final String INTERVAL = "Interval";
        public static final String PERCENTAGE = "Percentage";

        private boolean         mActive;
        private int mInterval;
        private int mPercentage;
        private String mUrl;

        /**
         * mActive is left at Java's default of false. The interval and percentage start at the
         * same 1440 and 100 as Analytics and Microsegments.
         */
        public UserProfile() {
          this.mUrl = "";
          this.mInterval = 1440;
          this.mPercentage = 100;
        }

        public int getInterval() {
          return this.mInterval;
        }

        public int getPercentage() {
          return this.mPercentage;
        }

        public String getUrl() {
          return this.mUrl;
        }

        public boolean isActive() {
          return this.mActive;
        }

        public void setActive(final boolean active) {
          this.mActive = active;
        }

        public void setInterval(final int interval) {
          this.mInterval = interval;
        }

        public void setPercentage(final int percentage) {
          this.mPercentage = percentage;
        }

        public void setUrl(final String url) {
          this.mUrl = url;
        }

        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ACTIVE, mActive);
            jsonObject.put(URL, mUrl);
            jsonObject.put(INTERVAL, mInterval);
            jsonObject.put(PERCENTAGE, mPercentage);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }
      }

      /**
       * Analytics reporting switch, endpoint, interval and sampling percentage. It starts
       * inactive, with an empty URL, an interval of 1440 and a percentage of 100.
       */
      public static class Analytics extends BaseSDKConfigItem {
        public static final String ACTIVE = "Active";
        public static final String URL = "Url";
        public static final String INTERVAL = "Interval";
        public static final String PERCENTAGE = "Percentage";

        private boolean mActive;
        private int     mInterval;
        private int mPercentage;
        private String mUrl;

        public Analytics() {
          this.mUrl = "";
          this.mInterval = 1440;
          this.mPercentage = 100;
        }

        public int getInterval() {
          return this.mInterval;
        }

        public int getPercentage() {
          return this.mPercentage;
        }

        public String getUrl() {
          return this.mUrl;
        }

        public boolean isActive() {
          return this.mActive;
        }

        public void setActive(final boolean active) {
          this.mActive = active;
        }

        /**
         * Stored as given, with no range check, and written unchanged into the Interval key.
         */
        public void setInterval(final int interval) {
          this.mInterval = interval;
        }

        public void setPercentage(final int percentage) {
          this.mPercentage = percentage;
        }

        public void setUrl(final String url) {
          this.mUrl = url;
        }

        /**
         * A flat object with Active, Url, Interval and Percentage keys, matching the key set of
         * UserProfile.
         */
        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ACTIVE, mActive);
            jsonObject.put(URL, mUrl);
            jsonObject.put(INTERVAL, mInterval);
            jsonObject.put(PERCENTAGE, mPercentage);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }
      }

      /**
       * A single on/off switch for crash reporting, set explicitly to false at construction and
       * serialized as {"Active": false} until changed.
       */
      public static class CrashReport extends BaseSDKConfigItem {
        public static final String ACTIVE = "Active";

        private boolean mActive;

        public CrashReport() {
          this.mActive = false;
        }

        public boolean isActive() {
          return this.mActive;
        }

        public void setActive(final boolean active) {
          this.mActive = active;
        }

        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(ACTIVE, mActive);
            return jsonObject;
          } catch (Throwable e) {
            throw sneakyThrow(e);
          }
        }
      }
    }

    /**
     * Operational limits, currently just the database size limits, nested under the DBSizeLimit
     * key.
     */
    public static class Operational extends BaseSDKConfigItem {
      public static final String DB_SIZE_LIMIT = "DBSizeLimit";

      private DBSizeLimit mDbSizeLimit;

      public Operational() {
        this.mDbSizeLimit = new DBSizeLimit();
      }

      public DBSizeLimit getDbSizeLimit() {
        return this.mDbSizeLimit;
      }

      /**
       * Replacing the limits with null makes the next toJSON fail with a NullPointerException,
       * rethrown unchecked.
       */
      public void setDbSizeLimit(final DBSizeLimit dbSizeLimit) {
        this.mDbSizeLimit = dbSizeLimit;
      }

      @Override protected Object toJSON() {
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put(DB_SIZE_LIMIT, mDbSizeLimit.toJSON());
          return jsonObject;
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }

      /**
       * Size limits for three stored record kinds: visits, activities and locations. Each kind has
       * its own object with the same four fields, so the kinds can be tuned separately.
       */
      public static class DBSizeLimit extends BaseSDKConfigItem {
        public static final String VISITS = "Visits";
        public static final String ACTIVITIES = "Activities";
        public static final String LOCATIONS = "Locations";

        private Visits mVisits;
        private Activities mActivities;
        private Locations mLocations;

        public DBSizeLimit() {
          this.mVisits = new Visits();
          this.mActivities = new Activities();
          this.mLocations = new Locations();
        }

        public Activities getActivities() {
          return this.mActivities;
        }

        public Locations getLocations() {
          return this.mLocations;
        }

        public Visits getVisits() {
          return this.mVisits;
        }

        public void setActivities(final Activities activities) {
          this.mActivities = activities;
        }

        public void setLocations(final Locations locations) {
          this.mLocations = locations;
        }

        public void setVisits(final Visits visits) {
          this.mVisits = visits;
        }

        /**
         * Emits Visits, Activities and Locations keys in that order, each with MaxRows,
         * RowsToDelete, MaxTime and TimeToDelete.
         */
        @Override protected Object toJSON() {
          try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(VISITS, mVisits.toJSON());
            jsonObject.put(ACTIVITIES, mActivities.toJSON());
            jsonObject.put(LOCATIONS, mLocations.toJSON());
            return jsonObject;
          } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
          }
        }

        /**
         * Row-count and time limits for location records. It holds the same fields and defaults as
         * Activities and Visits, and serializes them under the same keys.
         */
        public static class Locations extends BaseSDKConfigItem {
          public static final String MAX_ROWS = "MaxRows";
          public static final String ROWS_TO_DELETE = "RowsToDelete";
          public static final String MAX_TIME = "MaxTime";
          public static final String TIME_TO_DELETE = "TimeToDelete";

          private int mMaxRows;
          private int mRowsToDelete;
          private int mMaxTime;
          private int mTimeToDelete;

          /**
           * Both maxima start at -1 and both delete amounts at 0. These values are written out as
           * is, and nothing here interprets them.
           */
          public Locations() {
            this.mMaxRows = -1;
            this.mRowsToDelete = 0;
            this.mMaxTime = -1;
            this.mTimeToDelete = 0;
          }

          public int getMaxRows() {
            return this.mMaxRows;
          }

          public int getMaxTime() {
            return this.mMaxTime;
          }

          public int getRowsToDelete() {
            return this.mRowsToDelete;
          }

          public int getTimeToDelete() {
            return this.mTimeToDelete;
          }

          public void setMaxRows(final int maxRows) {
            this.mMaxRows = maxRows;
          }

          public void setMaxTime(final int maxTime) {
            this.mMaxTime = maxTime;
          }

          public void setRowsToDelete(final int rowsToDelete) {
            this.mRowsToDelete = rowsToDelete;
          }

          public void setTimeToDelete(final int timeToDelete) {
            this.mTimeToDelete = timeToDelete;
          }

          /**
           * Writes all four ints directly, so a fresh instance gives
           * {"MaxRows":-1,"RowsToDelete":0,"MaxTime":-1,"TimeToDelete":0}.
           */
          @Override protected Object toJSON() {
            try {
              JSONObject jsonObject = new JSONObject();
              jsonObject.put(MAX_ROWS, mMaxRows);
              jsonObject.put(ROWS_TO_DELETE, mRowsToDelete);
              jsonObject.put(MAX_TIME, mMaxTime);
              jsonObject.put(TIME_TO_DELETE, mTimeToDelete);
              return jsonObject;
            } catch (Throwable e) {
              throw sneakyThrow(e);
            }
          }
        }

        /**
         * Limits for activity records, shaped like Locations, with the same -1 and 0 defaults.
         */
        public static class Activities extends BaseSDKConfigItem {
          public static final String MAX_ROWS = "MaxRows";
          public static final String ROWS_TO_DELETE = "RowsToDelete";
          public static final String MAX_TIME = "MaxTime";
          public static final String TIME_TO_DELETE = "TimeToDelete";

          private int mMaxRows;
          private int mRowsToDelete;
          private int mMaxTime;
          private int mTimeToDelete;

          public Activities() {
            this.mMaxRows = -1;
            this.mRowsToDelete = 0;
            this.mMaxTime = -1;
            this.mTimeToDelete = 0;
          }

          public int getMaxRows() {
            return this.mMaxRows;
          }

          public int getMaxTime() {
            return this.mMaxTime;
          }

          public int getRowsToDelete() {
            return this.mRowsToDelete;
          }

          public int getTimeToDelete() {
            return this.mTimeToDelete;
          }

          /**
           * No check ties maxRows to rowsToDelete: any pair of ints is stored and serialized as
           * given.
           */
          public void setMaxRows(final int maxRows) {
            this.mMaxRows = maxRows;
          }

          public void setMaxTime(final int maxTime) {
            this.mMaxTime = maxTime;
          }

          public void setRowsToDelete(final int rowsToDelete) {
            this.mRowsToDelete = rowsToDelete;
          }

          public void setTimeToDelete(final int timeToDelete) {
            this.mTimeToDelete = timeToDelete;
          }

          @Override protected Object toJSON() {
            try {
              JSONObject jsonObject = new JSONObject();
              jsonObject.put(MAX_ROWS, mMaxRows);
              jsonObject.put(ROWS_TO_DELETE, mRowsToDelete);
              jsonObject.put(MAX_TIME, mMaxTime);
              jsonObject.put(TIME_TO_DELETE, mTimeToDelete);
              return jsonObject;
            } catch (Throwable e) {
              throw sneakyThrow(e);
            }
          }
        }

        /**
         * Limits for visit records, shaped like Locations and Activities, and serialized first
         * inside DBSizeLimit.
         */
        public static class Visits extends BaseSDKConfigItem {
          public static final String MAX_ROWS = "MaxRows";
          public static final String ROWS_TO_DELETE = "RowsToDelete";
          public static final String MAX_TIME = "MaxTime";
          public static final String TIME_TO_DELETE = "TimeToDelete";

          private int mMaxRows;
          private int mRowsToDelete;
          private int mMaxTime;
          private int mTimeToDelete;

          public Visits() {
            this.mMaxRows = -1;
            this.mRowsToDelete = 0;
            this.mMaxTime = -1;
            this.mTimeToDelete = 0;
          }

          public int getMaxRows() {
            return this.mMaxRows;
          }

          public int getMaxTime() {
            return this.mMaxTime;
          }

          public int getRowsToDelete() {
            return this.mRowsToDelete;
          }

          public int getTimeToDelete() {
            return this.mTimeToDelete;
          }

          public void setMaxRows(final int maxRows) {
            this.mMaxRows = maxRows;
          }

          public void setMaxTime(final int maxTime) {
            this.mMaxTime = maxTime;
          }

          public void setRowsToDelete(final int rowsToDelete) {
            this.mRowsToDelete = rowsToDelete;
          }

          public void setTimeToDelete(final int timeToDelete) {
            this.mTimeToDelete = timeToDelete;
          }

          /**
           * Same four keys as the other limit classes, so parsing code can read all three kinds
           * with one routine.
           */
          @Override protected Object toJSON() {
            try {
              JSONObject jsonObject = new JSONObject();
              jsonObject.put(MAX_ROWS, mMaxRows);
              jsonObject.put(ROWS_TO_DELETE, mRowsToDelete);
              jsonObject.put(MAX_TIME, mMaxTime);
              jsonObject.put(TIME_TO_DELETE, mTimeToDelete);
              return jsonObject;
            } catch (Throwable e) {
              throw sneakyThrow(e);
            }
          }
        }
      }
    }

    /**
     * Descriptive data about the configuration itself: a version string, a build number and a
     * free-text comment.
     */
    public static class Metadata extends BaseSDKConfigItem {

      public static final String VERSION = "Version";
      public static final String BUILD = "Build";
      public static final String COMMENT = "Comment";

      private String mVersion;
      private int mBuild;
      private String mComment;

      /**
       * The version comes from the shared CONFIG_VERSION_NAME constant, so every new tree starts
       * with the same version string. The build starts at 0 and the comment is placeholder text.
       */
      public Metadata() {
        this.mVersion = CONFIG_VERSION_NAME;
        this.mBuild = 0;
        this.mComment = "Comment about this build";
      }

      public int getBuild() {
        return this.mBuild;
      }

      public String getComment() {
        return this.mComment;
      }

      public String getVersion() {
        return this.mVersion;
      }

      public void setBuild(final int build) {
        this.mBuild = build;
      }

      public void setComment(final String comment) {
        this.mComment = comment;
      }

      public void setVersion(final String version) {
        this.mVersion = version;
      }

      /**
       * Writes Version and Comment as strings and Build as an int. A null version or comment drops
       * that key, as org.json does for any null value.
       */
      @Override protected Object toJSON() {
        try {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put(VERSION, mVersion);
          jsonObject.put(BUILD, mBuild);
          jsonObject.put(COMMENT, mComment);
          return jsonObject;
        } catch (Throwable e) {
          throw sneakyThrow(e);
        }
      }
    }
  }
}
