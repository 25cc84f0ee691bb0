/*
 * Holds one room record as three strings, iddata, nameroom and sumdevice, whose property names
 * match the keys CacheNetwork.setHashRoom writes, so FragmentMain can fill it through getValue.
 */
package com.qualebex.necissmarthome.item;

public class Item_Room {
    String iddata, nameroom, sumdevice;

    public String getIddata() {
        return iddata;
    }

    public void setIddata(String iddata) {
        this.iddata = iddata;
    }

    public String getNameroom() {
        return nameroom;
    }

    public void setNameroom(String nameroom) {
        this.nameroom = nameroom;
    }

    public String getSumdevice() {
        return sumdevice;
    }

    public void setSumdevice(String sumdevice) {
        this.sumdevice = sumdevice;
    }

}
