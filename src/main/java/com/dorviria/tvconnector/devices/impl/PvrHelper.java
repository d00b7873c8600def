/*
 * Fetches a device's listing of recorded items through a SOAP Browse call and caches it in memory,
 * keyed by uppercase hexadecimal id. findRecord answers from recordsById and only on a miss runs
 * syncRecordings, which pages through the listing with fetchPage until a page comes back short.
 * fetchPage posts one request. PvrXmlParser.parseResponse reads the page's NumberReturned and
 * hands the item document embedded in its Result element to parseRecords, which adds each item to
 * the map. The throttle time and page size are static, so every instance shares them, while the
 * map and the endpoint belong to one instance.
 */
package com.dorviria.tvconnector.devices.impl;

import android.os.SystemClock;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.support.Logger2;

public class PvrHelper {
    private static final String logTag = "DeviceSkyReceiverPvr";

    /**
     * Five minutes in milliseconds (300,000), the unit of SystemClock.elapsedRealtime.
     */
    private final static int FIVE_MINUTES = 5 * 60 * 1000;

    /**
     * Page size sent as RequestedCount. It is static, so once a failure drops it to 5, it stays 5
     * for every instance from then on.
     */
    private static int batchSize = 10;
    /**
     * Earliest elapsedRealtime at which the next sync may start. Because it is static, a sync in
     * one instance throttles all the others.
     */
    private static long nextSyncTime = 0;

    /**
     * Filled by parseRecords and read by findRecord. A re-sync overwrites entries with the same
     * id, and nothing in this class removes entries.
     */
    private final HashMap<String, PvrRecord> recordsById = new HashMap<>();
    final OkHttpClient httpClient = new OkHttpClient();


    /**
     * PVR-Cache
     *********************************************** */
    final String soapTemplate = "<?xml version='1.0' encoding='utf-8' standalone='yes'?>" +
            "<s:Envelope s:encodingStyle='http://schemas.xmlsoap.org/soap/encoding/' xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>" +
            "<s:Body>" +
            "<u:Browse xmlns:u='urn:schemas-nds-com:service:SkyBrowse:2'>" +
            "<ObjectID>3</ObjectID>" +
            "<BrowseFlag>BrowseDirectChildren</BrowseFlag>" +
            "<Filter>*</Filter>" +
            "<StartingIndex>%s</StartingIndex>" +
            "<RequestedCount>%s</RequestedCount>" +
            "<SortCriteria></SortCriteria>" +
            "</u:Browse>" +
            "</s:Body>" +
            "</s:Envelope>";

    /**
     * Sent as the SOAPACTION header with soapTemplate as the body. String.format fills the
     * template's two %s slots with StartingIndex and RequestedCount, for example 20 and 10 for the
     * third full page.
     */
    final String soapAction = "\"urn:schemas-nds-com:service:SkyBrowse:2#Browse\"";

    // The endpoint for PVR
    private String host;
    private int port;
    /**
     * A null servicePath marks a device without recording support. syncRecordings then returns
     * without fetching and without moving the throttle.
     */
    private String servicePath;

    PvrHelper(String servicePath, String host, int port) {
        this.servicePath = servicePath;
        this.host = host;
        this.port = port;
    }

    /**
     * Posts one Browse page starting at startIndex and merges its items into recordsById. It
     * returns the NumberReturned value from parseResponse, or -1 on a non-2xx status, a missing
     * body or an IOException. The response is closed in finally on every path, after the body has
     * been read.
     */
    private int fetchPage(int startIndex) {
        Response pvrResponse = null;
        try {
            RequestBody body = RequestBody.create(
                    String.format(soapTemplate, startIndex, batchSize),
                    MediaType.parse("text/xml"));

            Request request = new Request.Builder()
                    .url("http://" + host + ":" + port + servicePath)
                    .addHeader("connection", "close")
                    .addHeader("SOAPACTION", soapAction)
                    .addHeader("User-Agent", "SKY_skyplus")
                    .post(body)
                    .build();

            pvrResponse = httpClient.newCall(request).execute();
            if (pvrResponse.isSuccessful()) {
                if (pvrResponse.body() != null) {
                    ResponseBody responseBody = pvrResponse.body();
                    String xmlResponse = responseBody.string();
                    Logger2.verbose(logTag, "PVR:" + xmlResponse);
                    // The body is read fully into a string so it can be logged and then parsed.
                    // Records merged here stay in the map even if the caller later gives up.
                    return PvrXmlParser.parseResponse(new StringReader(xmlResponse), recordsById);
                } else {
                    Logger2.info(logTag, "No body");
                }
            } else {
                Logger2.info(logTag, String.format(Locale.ROOT, "Got error response code: %d(%s) for PVR query",
                        pvrResponse.code(), pvrResponse.message()));
            }
            return -1;
        } catch (IOException ex) {
            ex.printStackTrace();
            return -1;
        } finally {
            if (pvrResponse != null) {
                pvrResponse.close();
            }
        }
    }

    /**
     * Pages through the whole listing, at most once per throttle window. The window is pushed out
     * five minutes before any request is made, so a failed sync also blocks retries for five
     * minutes; only a complete sync pushes it out by an hour.
     */
    private void syncRecordings() {
        // Make sure we don't download pvr every time.
        if (SystemClock.elapsedRealtime() < nextSyncTime) {
            Logger2.warn(logTag, "Can't resync Recordings, too soon");
            return;
        }

        Logger2.debug(logTag, "syncLoadAllRecordings: start");
        if (this.servicePath == null) {
            Logger2.warn(logTag, "Box does not support recording");
            return;
        }

        // Reset sync time as we are starting the sync now
        nextSyncTime = SystemClock.elapsedRealtime() + FIVE_MINUTES;
        // Fetch pvr records
        int startIndex = 0;
        int numberReturned;
        boolean hasMore;
        do {
            numberReturned = fetchPage(startIndex);
            // A full page means more may follow. For example, pages of 10, 10 and 3 fetch start
            // indices 0, 10 and 20 and stop after the third.
            hasMore = numberReturned == batchSize;
            if (numberReturned < 0) {
                Logger2.info(logTag, "Retry - reducing batch size");
                // On a failed page the size drops to 5 and the same startIndex is tried once more.
                // A second failure ends the sync, keeps the records already merged and leaves the
                // five-minute throttle in place.
                batchSize = 5;

                numberReturned = fetchPage(startIndex);
                if (numberReturned < 0) {
                    Logger2.info(logTag, "Error Downloading PVR");
                    return;
                }
                // Compared against the new size of 5, so a retried page holding 5 items continues
                // the loop.
                hasMore = numberReturned >= batchSize;
            }
            // Advances by the current batchSize, which is 5 after a retry, so the next page starts
            // right after the retried one.
            startIndex += batchSize;
        } while (hasMore);

        Logger2.debug(logTag, "syncLoadAllRecordings: done, map size is:" + recordsById.size());
        // Twelve times five minutes, so after a complete sync the next one may not start for an
        // hour.
        nextSyncTime = SystemClock.elapsedRealtime() + FIVE_MINUTES * 12;
    }

    /**
     * idHex must be in the uppercase hex form that parseRecords stores. A miss triggers a sync,
     * and the throttle may skip that sync, so a miss soon after another sync returns null without
     * any request.
     */
    public PvrRecord findRecord(String idHex) {
        // The pvr is only synced when the id is not known yet.
        PvrRecord result = recordsById.get(idHex);
        if (result == null) {
            syncRecordings();
            result = recordsById.get(idHex);
            if (result == null) {
                Logger2.warn(logTag, "PVR Helper: Could not locate " + idHex + ", map size is:" + recordsById.size());
            }
        }
        return result;
    }

    public final String getHost() {return host;}

    /**
     * Replaces the endpoint for later page requests. Cached records and the throttle time are
     * kept.
     */
    public void setEndpoint(String servicePath, String host, int port) {
        this.servicePath = servicePath;
        this.host = host;
        this.port = port;
    }

    /**
     * Two-stage parser: parseResponse reads the SOAP envelope, and parseRecords reads the item
     * document carried as text inside its Result element.
     */
    static class PvrXmlParser {

        /**
         * Reads item elements into recordsByID and returns how many were completed. On an XML or
         * IO error it logs and returns the count so far, and the records already stored stay in
         * the map.
         */
        public static int parseRecords(Reader xmlData, Map<String, PvrRecord> recordsByID) {
            int numRecords = 0;
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // Namespace handling is off, so getName returns prefixed names such as dc:title,
                // which the comparisons below depend on.
                factory.setNamespaceAware(false);

                XmlPullParser parser = factory.newPullParser();
                parser.setInput(xmlData);
                int eventType = parser.getEventType();

                PvrRecord currentRecord = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if ("item".equalsIgnoreCase(name)) {
                                // If a new item starts before the previous one ended, the
                                // unfinished record is logged and dropped without being stored.
                                if (currentRecord != null) {
                                    Logger2.warn(logTag, "PVR Record not closed properly(" + currentRecord.id + ")");
                                }

                                currentRecord = new PvrRecord();
                                // Populate this object with attributes and elements.
                                currentRecord.id = parser.getAttributeValue(null, "id");;
                                // Strip id if needed.
                                if (currentRecord.id.contains(":")) {
                                    // Keeps only the text after the first colon, so "x:255"
                                    // becomes "255".
                                    currentRecord.id = currentRecord.id.substring(currentRecord.id.indexOf(":") + 1);

                                }
                                // The decimal id is stored as uppercase hex, so 255 becomes "FF",
                                // the form findRecord is queried with.
                                currentRecord.id = Integer.toHexString(Integer.parseInt(currentRecord.id)).toUpperCase(Locale.UK);

                                currentRecord.type = "PVR";
                            }

                            // Child elements are read only while an item is open. nextText
                            // consumes the element's text and its end tag.
                            if (currentRecord != null) {
                                if ("dc:title".equalsIgnoreCase(name)) {
                                    currentRecord.title = parser.nextText();
                                } else if ("upnp:channelID".equalsIgnoreCase(name)) {
                                    currentRecord.channelId = parser.nextText();
                                } else if ("upnp:programID".equalsIgnoreCase(name)) {
                                    currentRecord.programId = parser.nextText();
                                    if(currentRecord.programId.startsWith("oig://")){
                                        currentRecord.type = "VOD";
                                    }
                                } else if ("upnp:scheduledStartTime".equalsIgnoreCase(name)) {
                                    currentRecord.startTime = parser.nextText();
                                } else if ("upnp:scheduledEndTime".equalsIgnoreCase(name)) {
                                    currentRecord.endTime = parser.nextText();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // Finished this entry
                            if ("item".equalsIgnoreCase(name) && currentRecord != null) {
                                // A duplicate id replaces the earlier record in the map but is
                                // still counted.
                                recordsByID.put(currentRecord.id, currentRecord);
                                Logger2.debug(logTag, "Adding PVR record:" + currentRecord.id + " " + currentRecord.title);
                                numRecords++;
                                currentRecord = null;
                            }
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                Logger2.warn(logTag, "Xml Exception:" + e.getMessage() + " in " + e.getLineNumber() + "," + e.getColumnNumber());
            } catch (IOException e) {
                e.printStackTrace();
                Logger2.warn(logTag, "IO Exception:" + e.getMessage());
            }
            return numRecords;
        }

        /**
         * Results for each call will contain up to 10 entries.
         * @return number of items returned, or -1 when parsing failed before any record was parsed
         */
        public static int parseResponse(Reader xmlData, Map<String, PvrRecord> recordsById) {
            Logger2.info(logTag, "parsePvrResponse: start");
            int returned = 0;
            int parsed = 0;

            // Returning 0 here makes syncRecordings see a short page and end its loop.
            if (recordsById == null) {
                Logger2.warn(logTag, "parsePvrResponse: Map is null");
                return 0;
            }
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // Namespace-aware here, so getName gives local names, and Result and
                // NumberReturned match whatever prefix the envelope uses.
                factory.setNamespaceAware(true);

                XmlPullParser parser = factory.newPullParser();
                parser.setInput(xmlData);
                int eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            if ("Result".equalsIgnoreCase(name)) {
                                // The item document arrives as escaped text, so nextText yields
                                // markup that is parsed again as a separate document.
                                String xml = parser.nextText();
                                parsed = parseRecords(new StringReader(xml), recordsById);
                            } else if ("NumberReturned".equalsIgnoreCase(name)) {
                                // The method's return value comes from this element, not from the
                                // number of items parsed.
                                returned = Integer.parseInt(parser.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // Finished this entry
                            break;
                    }
                    eventType = parser.next();
                }
            } catch (XmlPullParserException | IOException e) {
                Logger2.info(logTag, "PVR Response parse error:" + e.getMessage());
                // After a parse error, -1 is returned only if no items were stored. Otherwise the
                // method returns whatever NumberReturned value was read before the error, which
                // may be 0.
                if (parsed == 0) {
                    return -1;
                }
            }

            Logger2.info(logTag, "parsePvrResponse: got " + returned + ",parsed " + parsed);
            return returned;
        }
    }

    /**
     * One cached listing entry holding the raw element text. title keeps "no title" when the item
     * has no dc:title, and type defaults to PVR once parsed.
     */
    static class PvrRecord {
        String channelId, programId, title = "no title", id = "no id", type, startTime, endTime;
        @Override
        public String toString(){
            return id + ":" + title;
        }
    }


}
