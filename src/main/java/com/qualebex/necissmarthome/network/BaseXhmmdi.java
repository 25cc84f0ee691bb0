package com.qualebex.necissmarthome.network;

import android.net.Uri;

public class BaseXhmmdi {

    // The system property basexhmmdi.url points this at another server, such as a stand-in.
    public String url = System.getProperty("basexhmmdi.url", "http://agnosthings.com");
    /**
     * Returns a path relative to url. The four values go into one push parameter as
     * comma-separated key=value pairs, each value URL-encoded so that a character such as & or a
     * space stays part of it.
     */
    public String saveData(String idroom, String nameroom, String namedevice, String status){
        return "/YOUR-CHANNEL-KEY/feed?push="+"idroom="+Uri.encode(idroom)+","+ "nameroom="+Uri.encode(nameroom)+","+"namedevice="+Uri.encode(namedevice)+","+"status="+Uri.encode(status);
    }
    public String listData(){
        return "/YOUR-CHANNEL-KEY/channel/last/feed/387/20";
    }

}
