/*
 * Carries one device's id, name, room and status as strings for Firebase getValue, which fills
 * each field through the setter whose name matches a node key. Item_Scenario adds a date to it.
 */
package com.qualebex.necissmarthome.item;

/**
 * Firebase getValue fills this bean from a device node, whose keys are those that
 * CacheNetwork.setDevice writes.
 */
public class Item_Device {
    /**
     * Each stored key needs a matching getter and setter pair, so renaming one stops that key from
     * being read.
     */
    String idstatus, device, room, status;

    public String getIdstatus() {
        return idstatus;
    }

    public void setIdstatus(String idstatus) {
        this.idstatus = idstatus;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
