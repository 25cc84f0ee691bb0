/*
 * Builds one Retrofit client on the first call and keeps it in a static field. Every later caller
 * shares the base url read at that moment, and a changed url takes effect only after the field is
 * cleared, as DeviceRoomDialogTest does.
 */
package com.qualebex.necissmarthome.network;

import android.content.Context;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.Retrofit;
import retrofit.http.GET;
import retrofit.http.Url;

/**
 * Retrofit client for the IoT channel server at BaseXhmmdi's url.
 */
public class RestClient {

    private static ApiInterface apiInterface;

    public static ApiInterface getClient(Context context) {
        if (apiInterface == null) {
            Retrofit client = new Retrofit.Builder()
                    .baseUrl(new BaseXhmmdi().url)
                    .build();
            apiInterface = client.create(ApiInterface.class);
        }
        return apiInterface;
    }

    public interface ApiInterface {
        /** Takes a path such as BaseXhmmdi.saveData's, relative to the server's url. */
        @GET
        Call<ResponseBody> getData(@Url String url);
    }
}
