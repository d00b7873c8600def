/*
 * Holds what is currently on air for each channel, fetched from the TV in two steps: a SOAP call
 * returns the address of the current-program document, and a GET of that address returns XML.
 * parsePrograms turns that XML into a map keyed "ChType,MajorCh". updateProgramInformation
 * refreshes the map at most once every 30 seconds. A failure before the download resets the timer,
 * so the next call retries at once. getProgram only reads the last parsed map and never starts a
 * fetch.
 */
package com.dorviria.tvconnector.devices.impl;

import android.os.SystemClock;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.support.Logger2;

class ProgramList{
    private DeviceSamsungTv device;
    private String host;
    private int port;
    private String path;
    /**
     * Time of the last fetch attempt in milliseconds since boot; 0 lets the next call past the
     * 30-second gate.
     */
    private long lastUpdateTime;

    /**
     * endTime is the program end in epoch milliseconds, or 0 when the end time could not be
     * parsed.
     */
    class ProgramEntry{public String channelName;String title;long endTime;}
    /**
     * Null until the first successful download and parse, and set back to null when a downloaded
     * document fails to parse.
     */
    HashMap<String,ProgramEntry> programs=null;

    ProgramList(DeviceSamsungTv device, String host, int port, String path) {
        this.device=device;
        this.host=host;
        this.port=port;
        this.path=path;
    }

    /**
     * Keys have the form type,major channel number; returns null before the first successful
     * update or for an unknown channel.
     */
    public ProgramEntry getProgram(String channelCfg){
        if(programs !=null){
            return programs.get(channelCfg);
        }
        return null;
    }


    /**
     * Returns null if the XML is malformed or any ProgramInfo lacks one of Channel, MajorCh,
     * ChType, Title, DispChName or EndTime, because the resulting NullPointerException reaches the
     * outer handler and discards the whole map.
     */
    HashMap<String,ProgramEntry> parsePrograms(String data){
        HashMap<String,ProgramEntry> programList=null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // External entities are turned off where the parser allows it, so the document
                // cannot pull in outside content; parsers without these features just continue.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // not every parser supports these features
            }
            DocumentBuilder dBuilder = factory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(data)));
            doc.getDocumentElement().normalize();
            NodeList progs=doc.getElementsByTagName("ProgramInfo");
            programList=new HashMap<>();
            for(int i=0;i<progs.getLength();i++){
                if(progs.item(i).getNodeType()==Node.ELEMENT_NODE){
                    Element prog=(Element)progs.item(i);
                    Element channel=(Element)prog.getElementsByTagName("Channel").item(0);
                    String lcn=channel.getElementsByTagName("MajorCh").item(0).getTextContent();
                    String chType=channel.getElementsByTagName("ChType").item(0).getTextContent();
                    // Uses the same comma-joined type and number form as the channel table, e.g.
                    // "DTV,101"; a later entry for the same key replaces the earlier one.
                    String key=chType+","+lcn;
                    ProgramEntry info=new ProgramEntry();
                    info.title=((Element)progs.item(i)).getElementsByTagName("Title").item(0).getTextContent();
                    info.channelName=((Element)progs.item(i)).getElementsByTagName("DispChName").item(0).getTextContent();
                    // The pattern has no zone, so the text is read in the device's default time
                    // zone; an unparsable value gives endTime 0 instead of failing the entry.
                    DateFormat format=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
                    try{
                        Date endTime=format.parse(((Element)progs.item(i)).getElementsByTagName("EndTime").item(0).getTextContent());
                        info.endTime=endTime.getTime();
                    }catch(ParseException  pe){
                        info.endTime=0;
                    }
                    programList.put(key,info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            programList=null;
        }
        return programList;
    }

    void updateProgramInformation(){
        Logger2.debug("Samsung TV","Start updateProgramInformation");
        // elapsedRealtime is not moved by wall-clock changes; while lastUpdateTime is still 0, a
        // call within 30 seconds of boot is also held back.
        if(SystemClock.elapsedRealtime() - lastUpdateTime < 30*1000){
            Logger2.debug("Samsung TV","updateProgramInformation timelock activated");
            return ;
        }
        // The timestamp is taken before the network calls, so repeated calls during a slow fetch
        // are turned away by the gate.
        lastUpdateTime=SystemClock.elapsedRealtime();
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try{
            String url = "http://" +host + ":" + port + path;
            HttpPost httpPost = new HttpPost(url);
            httpPost.setHeader("SOAPACTION", "\"urn:samsung.com:service:MainTVAgent2:1#GetCurrentProgramInformationURL\"");
            StringEntity httpEntity = new StringEntity("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:GetCurrentProgramInformationURL xmlns:u=\"urn:samsung.com:service:MainTVAgent2:1\"></u:GetCurrentProgramInformationURL></s:Body></s:Envelope>", "UTF-8");
            httpEntity.setContentType("text/xml");
            httpPost.setEntity(httpEntity);
            HttpResponse response = httpClient.execute(httpPost);
            int code=response.getStatusLine().getStatusCode();
            if(code!=200){
                Logger2.warn("Samsung TV","Error getting Program info URL");
                // Resetting to 0 lets the next call retry without waiting 30 seconds.
                lastUpdateTime=0;
                return;
            }
            String soapBody = EntityUtils.toString(response.getEntity());
            String programInfoUrl=XmlParser.extractTag(soapBody,"CurrentProgInfoURL");
            if(null==programInfoUrl){
                Logger2.warn("Samsung TV","No Program info URL");
                lastUpdateTime=0;
                return;
            }
            Logger2.debug("Samsung TV","Getting "+programInfoUrl);
            // The SOAP client is shut down and a fresh one fetches the program document; the
            // finally block shuts down whichever client is current.
            httpClient.getConnectionManager().shutdown();
            httpClient = new DefaultHttpClient();
            response = httpClient.execute(new HttpGet(programInfoUrl));
            code=response.getStatusLine().getStatusCode();
            if(code==200){
                String info=EntityUtils.toString(response.getEntity(),"UTF-8");
                // A document that fails to parse sets programs to null and discards older data,
                // while a non-200 reply below keeps the old map and the timer.
                programs =parsePrograms(info);
            }else{
                Logger2.warn("Samsung TV","Error:"+code+" while accessing "+programInfoUrl);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            lastUpdateTime=0;
        } catch (IOException e) {
            e.printStackTrace();
            lastUpdateTime=0;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        Logger2.debug("Samsung TV","end updateProgramInformation");
    }
}
