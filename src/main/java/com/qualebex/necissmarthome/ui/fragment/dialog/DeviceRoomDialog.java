/*
 * Shows a full-width dialog at the bottom of the screen that lists device types for one room.
 * Choosing the air conditioner writes a device record to Firebase, and only after that write
 * succeeds does it send the same device to a REST server through Retrofit. The outcome is reported
 * with a toast and the dialog is closed. The room name and spinner id come from arguments set by
 * newInstance, and the user id comes from shared preferences. The pending Retrofit call is kept in
 * a field so that onDestroy can cancel it.
 */
package com.qualebex.necissmarthome.ui.fragment.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.manage.cache.String_Cache;
import com.qualebex.necissmarthome.network.BaseXhmmdi;
import com.qualebex.necissmarthome.network.CacheNetwork;
import com.qualebex.necissmarthome.network.RestClient;
import com.squareup.okhttp.ResponseBody;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DeviceRoomDialog extends DialogFragment implements String_Cache {

    /**
     * Assigned only after the Firebase write completes without error. It stays null until the air
     * conditioner entry is tapped and that write finishes.
     */
    Call<ResponseBody> call;

    String nameRoom, spinnerid;
    @BindView(R.id.txtAC) TextView txtAC;
    @BindView(R.id.txtLook) TextView txtLook;
    @BindView(R.id.txtLighting) TextView txtLighting;
    @BindView(R.id.txtAlarm) TextView txtAlarm;
    @BindView(R.id.txtCamera) TextView txtCamera;



    public static DeviceRoomDialog newInstance(String nameroom, String spinnerid){
        Bundle bundle = new Bundle();
        bundle.putString("nameroom",nameroom);
        bundle.putString("spinnerid",spinnerid);
        DeviceRoomDialog deviceRoomDialog = new DeviceRoomDialog();
        deviceRoomDialog.setArguments(bundle);
        return deviceRoomDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window the full screen width and as tall as its content. A tap outside the
        // dialog closes it.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        // Together with the full width set in onStart, this gravity pins the dialog to the bottom
        // edge. The transparent drawable replaces the window's default dialog background.
        wmlp.gravity = Gravity.BOTTOM  | Gravity.CENTER_HORIZONTAL;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setAttributes(wmlp);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameRoom = getArguments().getString("nameroom");
        spinnerid = getArguments().getString("spinnerid");
        SharedPreferences prefs = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // This is null when nothing is stored under that key. The null is then passed unchanged
        // into the Firebase path built below.
        final String iduser = prefs.getString(idfb, null);

        View view = inflater.inflate(R.layout.dialog_deviceroom, container, false);
        ButterKnife.bind(this,view);
        txtAC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two CacheNetwork.setDevice overloads are used. The two-argument one gives the
                // Firebase location for this user's room, and the four-argument one gives the
                // value written there.
                Firebase ref = new Firebase(new CacheNetwork().setDevice(iduser, nameRoom));
                ref.setValue(new CacheNetwork().setDevice(spinnerid, "Air Conditioner", nameRoom, "Turn On"), new Firebase.CompletionListener() {
                    @Override
                    public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                        // A Firebase error is only logged. No toast appears, the dialog stays
                        // open, and no server request is sent.
                        if (firebaseError != null){
                            Log.e("error",firebaseError.getMessage());
                        } else {


                            // save device on the server
                            RestClient.ApiInterface apiService =
                                    RestClient.getClient(getActivity());

                            // The server receives the same four values as the Firebase record:
                            // spinner id, room, device name and state.
                            call = apiService.getData(new BaseXhmmdi().saveData(spinnerid, nameRoom, "Air Conditioner", "Turn On"));
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Response<ResponseBody> response, Retrofit retrofit) {
                                    try {
                                        // Success needs both an HTTP success status and a JSON
                                        // body whose "code" string equals "200". For example,
                                        // {"code":"200"} shows "Success Add Device".
                                        // {"code":"500"} or a non-success status shows "Failed". A
                                        // body without "code" makes getString throw, which the
                                        // catch handles.
                                        if (response.isSuccess()){
                                            // An OkHttp response body can be read only once, so
                                            // the text is kept in restData for both the log and
                                            // the JSON parse.
                                            String restData = response.body().string();
                                            Log.e("response",restData);
                                            JSONObject jsonObject = new JSONObject(restData);
                                            String statusCode = jsonObject.getString("code");
                                            if (statusCode.equals("200")){
                                                Toast.makeText(getActivity(), "Success Add Device", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                                        }

                                        // Dismissal follows either toast. An exception while
                                        // reading or parsing the body is a failure too.
                                        getDialog().dismiss();
                                    } catch (Exception e){
                                        // If parsing throws, the dismiss call above is skipped.
                                        // Routing the exception here still shows the toast and
                                        // closes the dialog.
                                        onFailure(e);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    // Also called for a request cancelled in onDestroy, when the
                                    // dialog is gone; the catch absorbs that case.
                                    try {
                                        Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                                        getDialog().dismiss();
                                    } catch (Exception e){}
                                }
                            });
                        }
                    }
                });
            }
        });

        txtAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        txtLighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });

        txtLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Coming Soon", Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        try{
            // call is still null when no server request was started. In that case the
            // NullPointerException lands in the empty catch, and super.onDestroy still runs.
            call.cancel();
        } catch (Exception e){}
        super.onDestroy();
    }
}
