/*
 * Shows one page of a splash sequence, made of a picture, a title and a detail text chosen by a
 * page number. newInstance stores the number in the arguments Bundle under "id". onCreateView
 * reads it back, inflates the layout, binds the three views with ButterKnife and fills them for
 * page 1, 2 or 3.
 */
package com.qualebex.necissmarthome.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualebex.necissmarthome.R;

public class FragmentSplash extends Fragment {

    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtDetail) TextView txtDetail;
    @BindView(R.id.imgHuman) ImageView imgHuman;

    /**
     * Copied from the arguments in onCreateView and used only by the switch there.
     */
    int id;

    /**
     * The page number travels in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, so onCreateView can still read it after such a restore.
     */
    public static FragmentSplash newInstance(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        FragmentSplash fragmentSplash = new FragmentSplash();
        fragmentSplash.setArguments(bundle);
        return fragmentSplash;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        id = getArguments().getInt("id");
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // Binding must come before the switch, since the three view fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this,view);

        // Any number other than 1, 2 or 3 matches no case, so the views keep whatever the layout
        // itself defines.
        switch (id){
            case 1:
                imgHuman.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_human1));
                txtTitle.setText("Control Home in One Application");
                txtDetail.setText("Do monitoring device by using a neat smart home applications easily and in real time");
                break;
            case 2:
                imgHuman.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_human2));
                txtTitle.setText("Smart Home is on your Phone");
                txtDetail.setText("Smartphones and the internet has changed our lives to become more concerned about energy");
                break;
            case 3:
                imgHuman.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_human3));
                txtTitle.setText("Simple Convenient and Practical");
                txtDetail.setText("Using a smartphone that can control all the devices in the home with an easy and practical");
                break;
        }
        return view;
    }
}
