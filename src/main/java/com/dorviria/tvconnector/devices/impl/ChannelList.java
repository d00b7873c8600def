/*
 * Keeps the TV's channel table in memory, keyed by channel type and logical channel number such as
 * "DTV,101", and fills it lazily the first time it is asked for. Filling first restores a map
 * serialized to app-private storage under a per-device file name. It then asks the TV over SOAP
 * for the address of its channel list, downloads that binary list and decodes its fixed-size
 * records. A decoded list replaces the map and is written back to the cache, so the cached copy
 * still serves when the TV is unreachable. getChannel and getChannels start this under a shared
 * lock only while the map is null.
 */
package com.dorviria.tvconnector.devices.impl;

import android.content.Context;

import com.dorviria.model.ChannelInfo;
import com.dorviria.service.VLService;

import app.support.Logger2;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Vector;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class ChannelList{

    /**
     * Null until a cache load or a download succeeds; callers treat null as not fetched yet, and
     * keys have the form type,lcn.
     */
    private HashMap<String,ChannelInfo> channels=null;
    /**
     * Guards the null check and the fetch so only one thread runs fetchChannelList at a time.
     */
    private final Object lock=new Object();
    private final DeviceSamsungTv device;
    private final String host;
    private final int port;
    private final String path;

    ChannelList(DeviceSamsungTv device, String host, int port, String path) {
        this.device=device;
        this.host=host;
        this.port=port;
        this.path=path;
    }

    /**
     * One cache file per device key, so several TVs keep separate lists in the same app storage.
     */
    private String channelListFileName(){
        return device.getDeviceKey()+".samsung-channel-list";
    }

    /**
     * Any failure, including a missing file on first run or a class mismatch, is logged and leaves
     * channels unchanged, which is null on first use.
     */
    @SuppressWarnings("unchecked")
    private void loadCachedChannels(){
        try(FileInputStream cif = VLService.getInstance().openFileInput(channelListFileName())){
            ObjectInputStream ois = new ObjectInputStream(cif);
            // The stored object is read as a raw HashMap, hence the unchecked cast; its entries
            // are not checked to be ChannelInfo.
            channels=(HashMap) ois.readObject();
            ois.close();
            ois.close();
            Logger2.debug("SamsungChannelList", "DeSerialized HashMap data from "+channelListFileName());
            Logger2.debug("SamsungChannelList", channels.toString());
        }catch (Exception e){
            Logger2.warn("SamsungChannelList",
                    "Error loading "+channelListFileName()+":"+e.getMessage());
        }
    }

    /**
     * Decodes the downloaded list: a 4-byte header that is read and discarded, then records of
     * 0x7c (124) bytes each. len is the HTTP content length and counts down as bytes arrive; when
     * it is -1 (unknown) it never reaches 0, so the loop ends only at end of stream. Returns null
     * if the stream ends inside the header or an IOException occurs, otherwise a map of all
     * complete records.
     */
    private HashMap<String, ChannelInfo> readChannelList(InputStream is, long len) {
        HashMap<String,ChannelInfo> map=new HashMap<>();
        Logger2.debug("SamsungChannelList","start readChannelList");
        try{
            byte []header=new byte[4];
            byte []channel=new byte[0x7c];
            int read;
            int received=0;
            int channelBytesRead=0;
            // A read may return fewer bytes than asked for, so the header is accumulated until all
            // 4 bytes are in.
            do{
                read=is.read(header,received,4-received);
                if(read==-1){return null;}
                len-=read;
                Logger2.debug("SamsungChannelList","Read Header:"+read);
                received+=read;
            }while(received<4);

            while(len!=0){
                // A record can also arrive over several reads; channelBytesRead keeps the offset
                // into the current record.
                read=is.read(channel,channelBytesRead,0x7c-channelBytesRead);
                if(read==-1){
                    // End of stream returns what has been decoded so far; a trailing partial
                    // record is dropped.
                    return map;
                }
                len-=read;
                channelBytesRead+=read;
                // Only a complete 124-byte record is decoded, after which the buffer is refilled
                // from offset 0.
                if(channelBytesRead<0x7c){continue;}
                channelBytesRead=0;

                ChannelInfo info=new ChannelInfo();

                // Byte 0 holds the type: 2 means digital, any other value analog.
                info.channel_type=(channel[0]==2)?"DTV":"ATV";
                // The name is up to 32 bytes starting at offset 24, cut at the first zero byte;
                // with no zero byte all 32 bytes are used.
                int maxlen=32;
                byte[] b=new byte[maxlen];
                for(int i=0;i<maxlen;i++){
                    b[i]=channel[i+24];
                    if(b[i]==0){
                        maxlen=i;
                        break;
                    }
                }
                String name=new String(b, 0, maxlen, StandardCharsets.UTF_8);

                // Two-byte fields are little-endian and masked to stay unsigned: bytes 0x65,0x00
                // at offsets 2 and 3 give LCN 101, and 0x01,0x02 would give 0x0201 = 513.
                int channel_lcn=((channel[2] & 0xFF) | (channel[3] & 0xFF) << 8);
                int channel_major=((channel[8] & 0xFF) | (channel[9] & 0xFF) << 8);
                int channel_minor=((channel[10] & 0xFF) | (channel[11] & 0xFF) << 8);
                // The physical channel is a single unsigned byte at offset 6.
                int channel_physical=(channel[6] & 0xFF);
                info.channel_lcn=""+channel_lcn;
                info.channel_major=""+channel_major;
                info.channel_minor=""+channel_minor;
                info.channel_name=name;
                info.channel_physical=""+channel_physical;

                // The key has the same form getChannel looks up, e.g. "DTV,101"; a later record
                // with the same type and LCN replaces the earlier one.
                map.put(info.channel_type+","+channel_lcn,info);
                Logger2.debug("SamsungChannelList",info.channel_type+","+channel_lcn+","+channel_major+","
                        +channel_minor+"=>"+name);
            }
        }catch(IOException io){
            Logger2.info("SamsungChannelList","readChannelList:"+io.getMessage());
            io.printStackTrace();
            // An IO failure discards the records read so far, so the caller keeps its previous
            // map.
            map=null;
        }
        Logger2.debug("SamsungChannelList","end readChannelList");
        return map;
    }

    private void saveCachedChannels(){
        try {
            // MODE_PRIVATE overwrites any earlier cache file for this device.
            FileOutputStream cof = VLService.getInstance().openFileOutput(channelListFileName(), Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(cof);
            oos.writeObject(channels);
            oos.close();
            cof.close();
            Logger2.debug("SamsungChannelList","Serialized HashMap data to "+channelListFileName());
        }catch (IOException io){
            Logger2.error("SamsungChannelList",
                    "Error saving "+channelListFileName()+":"+io.getMessage());
        }
    }

    private void fetchChannelList(){
        // Loading the cache first means channels is usable even if every network step below fails
        // and returns early.
        loadCachedChannels();
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            Logger2.info("SamsungChannelList", "updateChannelInformation: reading channel list");
            // This SOAP call's reply carries only the URL of the actual list, which is fetched
            // separately below.
            HttpPost httpPost = new HttpPost("http://" + host + ":" + port + path);
            httpPost.setHeader("SOAPACTION", "\"urn:samsung.com:service:MainTVAgent2:1#GetChannelListURL\"");
            StringEntity httpEntity = new StringEntity("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:GetChannelListURL xmlns:u=\"urn:samsung.com:service:MainTVAgent2:1\"></u:GetChannelListURL></s:Body></s:Envelope>", "UTF-8");
            httpEntity.setContentType("text/xml");
            httpPost.setEntity(httpEntity);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            int code = httpResponse.getStatusLine().getStatusCode();
            if (code != 200) {
                Logger2.info("SamsungChannelList", "updateChannelInformation: Error getting channel list URL");
                return;
            }
            String response = EntityUtils.toString(httpResponse.getEntity());
            String url = XmlParser.extractTag(response, "ChannelListURL");
            if (url == null) {
                Logger2.info("SamsungChannelList", "updateChannelInformation:No channel list URL");
                return;
            }

            Logger2.debug("SamsungChannelList", "Channel List data:" + url);
            // The SOAP client is shut down before a fresh one performs the plain GET; the finally
            // block shuts down whichever client is current.
            httpClient.getConnectionManager().shutdown();
            httpClient = new DefaultHttpClient();
            httpResponse = httpClient.execute(new HttpGet(url));
            code = httpResponse.getStatusLine().getStatusCode();
            if (code == 200) {
                HttpEntity he = httpResponse.getEntity();
                HashMap<String, ChannelInfo> list = readChannelList(he.getContent(), he.getContentLength());
                // A null result, from a cut-short header or an IO error, keeps the cached map and
                // leaves the cache file untouched.
                if (list != null) {
                    channels = list;
                    saveCachedChannels();
                }
            } else {
                Logger2.error("SamsungChannelList", "updateChannelInformation error:" + code + " while accessing " + url);
            }
        }catch (IOException io){io.printStackTrace();}finally{httpClient.getConnectionManager().shutdown();}
    }

    /**
     * Looks up a key such as "ATV,5"; returns null when the key is absent or no list could be
     * obtained from cache or network.
     */
    public ChannelInfo getChannel(String channelCfg){
        synchronized (lock) {
            // Only the first caller to find the map empty fetches; others wait on the lock and
            // then see the filled map.
            if (channels == null) {
                fetchChannelList();
            }
        }
        if(channels!=null){
            return channels.get(channelCfg);
        }
        return null;
    }

    /**
     * Returns a new Vector filled from the map's values, so changing it does not change the map;
     * if no list is available after fetching, an empty Vector is returned instead of null.
     */
    public Vector<ChannelInfo> getChannels(){
        synchronized (lock) {
            if (channels == null) {
                fetchChannelList();
            }
            // A second attempt runs if the first one left the map null.
            if (channels == null) {
                fetchChannelList();
            }
            if (channels == null) {
                return new Vector<>();
            }
        }
        return new Vector<>(channels.values());
    }
}
