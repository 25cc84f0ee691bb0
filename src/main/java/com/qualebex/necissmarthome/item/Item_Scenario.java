/*
 * Adds a history entry's date to the device bean, so a history node maps onto the four device
 * fields plus date.
 */
package com.qualebex.necissmarthome.item;

/**
 * Firebase getValue fills this bean from a history entry, whose keys are those that
 * CacheNetwork.setHistory writes.
 */
public class Item_Scenario extends Item_Device {
    String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
