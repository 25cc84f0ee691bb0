package com.qualebex.necissmarthome.network;

public class BaseXhmmdi {

    // The system property basexhmmdi.url points this at another server, such as a stand-in.
    public String url = System.getProperty("basexhmmdi.url", "http://agnosthings.com");
    /**
     * Returns a path relative to url. The four values go into one push parameter as
     * comma-separated key=value pairs.
     */
    public String saveData(String idroom, String nameroom, String namedevice, String status){
        String savedata = "/YOUR-CHANNEL-KEY/feed?push="+"idroom="+idroom+","+ "nameroom="+nameroom+","+"namedevice="+namedevice+","+"status="+status;
        return savedata;

    }
    public String listData(){
        String listdata = "/YOUR-CHANNEL-KEY/channel/last/feed/387/20";
        return listdata;
    }

}
