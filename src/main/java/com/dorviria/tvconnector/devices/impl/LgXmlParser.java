/*
 * Turns XML messages from the TV into result objects using a namespace-aware XmlPullParser over
 * the whole string. Each method makes one pass over start tags, creates its result when it meets a
 * marker tag, and then fills fields from later tags by reading their text with nextText. Tag names
 * match case-insensitively. On a parse or I/O error the trace is printed and whatever was built so
 * far is returned. That is null when no marker tag was reached, an empty vector for the channel
 * list and false for the power-off check.
 */
package com.dorviria.tvconnector.devices.impl;

import app.support.Logger2;
import com.dorviria.model.ChannelInfo;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class LgXmlParser {
    /**
     * The result starts at a name tag whose text is ChannelChanged or at any data tag; each new
     * marker replaces the object, so only fields after the last marker survive.
     */
    public static DeviceLgTv.ChannelInfoData parseChannelChanged(String xml) {

        XmlPullParserFactory parserFactory;
        DeviceLgTv.ChannelInfoData  channelInfo = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            StringReader in_s = new StringReader(xml) ;
            parser.setInput(in_s);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Null for text events; the constant-first equalsIgnoreCase calls below tolerate
                // that.
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.START_TAG:
                        if ("name".equalsIgnoreCase(name)) {
                            // nextText moves the parser to this element's end tag, so the next()
                            // at the loop end steps past it; an element with child tags here makes
                            // nextText throw.
                            String nextText = parser.nextText();
                            if ("ChannelChanged".equalsIgnoreCase(nextText)) {
                                // A following data tag creates yet another object, discarding this
                                // one.
                                channelInfo = new DeviceLgTv.ChannelInfoData();
                            } else {
                                Logger2.debug("LG TV", "NAME:"+nextText);
                            }
                        }
                        if ("data".equalsIgnoreCase(name)) {
                            channelInfo = new DeviceLgTv.ChannelInfoData();
                        }
                        if (channelInfo != null) {
                            if ("chName".equalsIgnoreCase(name)) {
                                channelInfo.channelName = parser.nextText();
                            } else if ("progName".equalsIgnoreCase(name)) {
                                channelInfo.programTitle= parser.nextText();
                            } else if ("inputSourceName".equalsIgnoreCase(name)) {
                                channelInfo.sourceName = parser.nextText();
                            } else if ("inputSourceIdx".equalsIgnoreCase(name)) {
                                // Non-numeric text leaves the field's previous value.
                                Integer anInt = parseIntOrNull(parser.nextText());
                                if (anInt != null) channelInfo.inputType = anInt;
                            } else if ("inputSourceType".equalsIgnoreCase(name)) {
                                Integer anInt = parseIntOrNull(parser.nextText());
                                if (anInt != null) channelInfo.inputPort = anInt;
                            } else if ("major".equalsIgnoreCase(name)) {
                                channelInfo.channelNumber = parser.nextText();
                            } else if ("minor".equalsIgnoreCase(name)) {
                                channelInfo.minorNumber = parser.nextText();
                            } else if ("physicalNum".equalsIgnoreCase(name)) {
                                channelInfo.channelType = parser.nextText();
                            } else if ("sourceIndex".equalsIgnoreCase(name)) {
                                channelInfo.lcn = parser.nextText();
                            }
                        }
                        break;
                }
                // next() reports only start tags, end tags, text and end of document, so comments
                // and processing instructions are skipped.
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    /**
     * Each data element becomes one ChannelInfo, added when its end tag is reached; e.g. two data
     * blocks give a vector of two.
     */
    public static Vector<ChannelInfo> parseChannelList(String xml) {
        Vector<ChannelInfo> channels = new Vector<>();
        ChannelInfo channel = null;
        XmlPullParserFactory parserFactory;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            StringReader in_s = new StringReader(xml) ;
            parser.setInput(in_s);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        // The object is added only here, so a data element cut off by a parse
                        // error is lost.
                        if ("data".equalsIgnoreCase(name)) {
                            channels.add(channel);
                        }
                        break;
                    case XmlPullParser.START_TAG:
                        // A fresh object per block keeps fields from one channel out of the next.
                        if ("data".equalsIgnoreCase(name)) {
                            channel = new ChannelInfo();
                        }
                        if (channel != null) {
                            if ("chName".equalsIgnoreCase(name)) {
                                channel.channel_name = parser.nextText();
                            } else if ("chtype".equalsIgnoreCase(name)) {
                                channel.channel_type = parser.nextText();
                            } else if ("major".equalsIgnoreCase(name)) {
                                channel.channel_major = parser.nextText();
                            } else if ("minor".equalsIgnoreCase(name)) {
                                channel.channel_minor = parser.nextText();
                            } else if ("physicalNum".equalsIgnoreCase(name)) {
                                channel.channel_physical = parser.nextText();
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return channels;
    }

    /**
     * A later device tag starts a fresh object, so the fields of the last device element win.
     */
    public static DeviceLgTv.DeviceInfo parseDeviceInfo(String xml) {

        XmlPullParserFactory parserFactory;
        DeviceLgTv.DeviceInfo deviceInfo = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            StringReader in_s = new StringReader(xml) ;
            parser.setInput(in_s);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.START_TAG:
                        // The object only starts here; deviceType, modelName and friendlyName tags
                        // before any device tag are ignored.
                        if ("device".equalsIgnoreCase(name)) {
                            deviceInfo= new DeviceLgTv.DeviceInfo();
                        }
                        if (deviceInfo != null) {
                            if ("deviceType".equalsIgnoreCase(name)) {
                                deviceInfo.type= parser.nextText();
                            } else if ("modelName".equalsIgnoreCase(name)) {
                                deviceInfo.modelName = parser.nextText();
                            } else if ("friendlyName".equalsIgnoreCase(name)) {
                                deviceInfo.friendlyName= parser.nextText();
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return deviceInfo;
    }

    /**
     * Returns true for a name element with text byebye or update that follows an api tag whose
     * first attribute value is pairing; everything else gives false.
     */
    static boolean isPowerOffMessage(String xml) {
        XmlPullParserFactory parserFactory;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            StringReader in_s = new StringReader(xml) ;
            parser.setInput(in_s);
            int eventType = parser.getEventType();
            boolean isPairingType = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.START_TAG:
                        // The attribute is taken by position, not by name, and each api tag resets
                        // the flag.
                        if (name.equalsIgnoreCase("api")) {
                            String type = parser.getAttributeValue(0);
                            isPairingType = type.equalsIgnoreCase("pairing");
                        }
                        // Stops at the first match, leaving the rest of the document unread.
                        if (isPairingType && (name.equalsIgnoreCase("name"))) {
                            String nextText = parser.nextText();
                            if (nextText.equalsIgnoreCase("byebye")) {
                                return true;
                            } else if (nextText.equalsIgnoreCase("update")) {
                                Logger2.debug("LG TV", "Using update message to indicate TV off:" + xml);
                                return true;
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The result starts at a data or api tag, so a data element inside api replaces the object
     * made for api.
     */
    public static DeviceLgTv.VolumeInfo parseVolume(String xml) {

        XmlPullParserFactory parserFactory;
        DeviceLgTv.VolumeInfo volumeInfo = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parserFactory.setNamespaceAware(true);
            XmlPullParser parser = parserFactory.newPullParser();

            StringReader in_s = new StringReader(xml) ;
            parser.setInput(in_s);
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.START_TAG:
                        // name is never null here because it is read on a start tag.
                        if (name.equalsIgnoreCase("data") || name.equalsIgnoreCase("api")) {
                            volumeInfo= new DeviceLgTv.VolumeInfo();
                        }
                        if (volumeInfo != null) {
                            if (name.equalsIgnoreCase("mute")) {
                                String nextText = parser.nextText();
                                if (nextText != null) {
                                    // Only the exact lowercase text "true" counts as muted.
                                    volumeInfo.muted = nextText.equals("true");
                                }
                            } else if (name.equalsIgnoreCase("minLevel")) {
                                Integer anInt = parseIntOrNull(parser.nextText());
                                // Unparseable or missing text stores -1, e.g. "12" gives 12 but ""
                                // gives -1.
                                volumeInfo.minLevel = anInt != null ? anInt : -1;
                            } else if (name.equalsIgnoreCase("maxLevel")) {
                                Integer anInt = parseIntOrNull(parser.nextText());
                                volumeInfo.maxLevel = anInt != null ? anInt : -1;
                            } else if (name.equalsIgnoreCase("level")) {
                                Integer anInt = parseIntOrNull(parser.nextText());
                                volumeInfo.level = anInt != null ? anInt : -1;
                            }
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return volumeInfo;
    }

    // Returns null when the text is missing or not a number
    private static Integer parseIntOrNull(String text) {
        try {
            // Integer.valueOf accepts a leading sign but no surrounding spaces, so "-3" gives -3
            // while " 5" gives null.
            return text != null ? Integer.valueOf(text) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
