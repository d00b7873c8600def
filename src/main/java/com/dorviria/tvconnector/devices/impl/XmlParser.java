/*
 * Offers string-search helpers for small XML replies: pulling out the text between a start and an
 * end tag, and replacing entity references with the characters they name. No structure is parsed,
 * so nesting and comments are not understood.
 */
package com.dorviria.tvconnector.devices.impl;

import java.util.HashMap;

import app.support.Logger2;

/**
 * Util helper for simple extensions to xml processing
 */
public  class XmlParser{
    private final static String TAG="SimpleXmlHelper";
    private static HashMap<String,String> entities=new HashMap<>();
    static
    {
        entities.put("gt",">");
        entities.put("lt","<");
        entities.put("quot","\"");
        entities.put("amp","&");
        entities.put("apos","'");
    }
    /**
     * Extracts the content of a xml tag from a xml string
     * It returns the contents between <tag> ... </tag> and no other matching is done
     * @param data string containing the xml
     * @param tag the desired tag
     */
    public static String extractTag(String data, String tag){
        // Only the first "<tag>" without attributes matches, and the text is returned raw, not
        // unescaped. For "<a>x</a>" and tag "a", s=0, e=4 and the result is substring(3,4) = "x".
        int s=data.indexOf("<"+tag+">");
        if (s==-1) {
            return null;
        }
        int e=data.indexOf("</"+tag+">",s+1);
        if (e==-1){
            return null;
        }
        return data.substring(s+tag.length()+2,e);
    }

    public static String extractTagWithAttributes(String data, String tag){
        // Matches "<tag" followed by anything, including a longer tag name. The start offset skips
        // only '<', the name and one more character, so "<a b='1'>x</a>" gives "b='1'>x",
        // attribute text included.
        int s=data.indexOf("<"+tag);
        if (s==-1) {
            return null;
        }
        int e=data.indexOf("</"+tag+">",s+1);
        if (e==-1){
            return null;
        }
        return data.substring(s+tag.length()+2,e);
    }

    /**
     * Copies text up to each '&' and replaces the run up to the next ';' with decodeEntity's
     * result, so "a&lt;b" becomes "a<b" and "&#x41;" becomes "A". An '&' with no later ';' is
     * copied as is. Any RuntimeException, such as a malformed number in a numeric reference,
     * returns the input unchanged.
     */
    static String unescapeXml(String xml){
        try{
            StringBuffer sb=new StringBuffer();
            int i=0;
            while(i<xml.length()){
                int ampIndex=xml.indexOf('&',i);
                if(ampIndex==-1){
                    sb.append(xml.substring(i));
                    i=xml.length();
                    continue;
                }
                if(ampIndex>=i){
                    sb.append(xml.substring(i,ampIndex));
                }
                i=xml.indexOf(';',ampIndex);
                if(i==-1){
                    sb.append(xml.substring(ampIndex));
                    i=xml.length();
                    continue;
                }
                sb.append(decodeEntity(xml.substring(ampIndex+1,i)));
                i++;
            }
            return sb.toString();
        }catch(RuntimeException e){
            Logger2.error(TAG,"Error unescaping string:"+xml);
            return xml;
        }
    }
    private static Object decodeEntity(String entity)
    {
        // An empty reference "&;" is kept literally.
        if (entity.length() == 0)
        {
            return "&;";
        }
        String ent=entities.get(entity);
        if(ent!=null){
            return ent;
        }

        // Numeric references are hexadecimal after "#x" or "#X" and decimal otherwise, so "#65"
        // gives "A". Invalid code points and unknown names fall through and are kept as written.
        if (entity.charAt(0) == '#')
        {
            int code;
            if (entity.charAt(1) == 'x' || entity.charAt(1) == 'X')
            {
                code = Integer.valueOf(entity.substring(2), 16);
            }
            else
            {
                code = Integer.parseInt(entity.substring(1));
            }
            if(Character.isValidCodePoint(code)){
                return new String(Character.toChars(code));
            }
        }
        return "&"+entity+";";
    }
}
