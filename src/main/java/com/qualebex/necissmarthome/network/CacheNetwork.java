/*
 * Builds Firebase URLs under one domain, and the string maps stored at them. Paths nest by user
 * id: the user node, then its history node, then room and device nodes keyed by room name. Two
 * names are overloaded by arity: setHistory and setDevice return a URL with one or two arguments,
 * and a record with four or five.
 */
package com.qualebex.necissmarthome.network;

import java.util.HashMap;
import java.util.Map;

public class CacheNetwork {
    // The system property cachenetwork.domain points this at another server, such as a stand-in.
    public String domain = System.getProperty("cachenetwork.domain", "https://example-app.firebaseio.com");

    public String setUser(String id){
        return domain+"/"+id;
    }

    public String setHistory(String id){
        return domain+"/"+id+"/history";
    }
    /**
     * Example: id u1 and nameroom Kitchen give <domain>/u1/room/Kitchen, a child of the room node
     * FragmentMain listens to.
     */
    public String setRoom(String id, String nameroom){
        return domain+"/"+id+ "/room/"+nameroom;
    }
    public String setDevice(String id, String nameroom){
        return domain+"/"+id+ "/device/"+nameroom;
    }

    /**
     * Stores imageurl under image and id under idcontent, so readers must use those keys.
     */
    public Map<String, String> getHashList(String id, String imageurl, String title, String date, String author, String category) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("idcontent", id);
        hashMap.put("image", imageurl);
        hashMap.put("title", title);
        hashMap.put("author", author);
        hashMap.put("date", date);
        hashMap.put("category", category);
        return hashMap;
    }

    public Map<String, String> setHashUser(String id) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("statuslogin", id);
        return hashMap;
    }
    /**
     * These keys match Item_Room's fields, which FragmentMain's getValue needs to fill a room.
     */
    public Map<String, String> setHashRoom(String id, String nameroom, String sumdevice) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("iddata", id);
        hashMap.put("nameroom", nameroom);
        hashMap.put("sumdevice", sumdevice);
        return hashMap;
    }
    public Map<String, String> setDevice(String idstatus, String device, String room, String status) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("idstatus", idstatus);
        hashMap.put("device", device);
        hashMap.put("room", room);
        hashMap.put("status", status);
        return hashMap;
    }
    /**
     * Same keys as the four-argument setDevice, plus date.
     */
    public Map<String, String> setHistory(String idstatus, String device, String room, String status, String date) {
        Map<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("idstatus", idstatus);
        hashMap.put("device", device);
        hashMap.put("room", room);
        hashMap.put("status", status);
        hashMap.put("date", date);
        return hashMap;
    }
}
