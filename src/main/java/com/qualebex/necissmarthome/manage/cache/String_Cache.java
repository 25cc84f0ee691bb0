/*
 * Key names for the shared preferences store named by MyPREFERENCES, which implementing fragments
 * read without qualifying them.
 */
package com.qualebex.necissmarthome.manage.cache;

public interface String_Cache {
    public static final String MyPREFERENCES = "123fdsf2";
    public static final String idfb = "idfb";
    public static final String statusLogin = "statusLogin";
    public static final String userfb = "userfb";
    public static final String photoprofilefb = "photoprofilefb";

}
