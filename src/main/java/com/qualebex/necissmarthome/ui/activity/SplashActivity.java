/*
 * Shows a three-page onboarding pager with a circle indicator, swaps a background image as the
 * pages scroll, and moves on to MainActivity when the done button is tapped. onCreate inflates the
 * layout, binds the four views, builds the pager through initPager, then installs the scroll
 * listener and the button handler.
 */
package com.qualebex.necissmarthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualebex.necissmarthome.MainActivity;
import com.qualebex.necissmarthome.R;
import com.qualebex.necissmarthome.adapter.ViewPager_Adapter;
import com.qualebex.necissmarthome.ui.fragment.FragmentSplash;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.imgFeature) ImageView imgFeature;
    @BindView(R.id.btnDone) Button btnDone;

    ViewPager_Adapter adapter_viewPager;
    List<Fragment> fList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must run before initPager, which uses the bound pager and indicator.
        ButterKnife.bind(this);

        initPager();

        // The indicator holds the pager's listener and hands each event on to this one. The image
        // is set from onPageScrolled, which keeps firing during drags. Positions 0 to 2
        // match the three fragments, and any other position leaves the image unchanged.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page. Swiping forward from 0 keeps bg_home1
                // until page 1 settles, while swiping back from 1 switches to bg_home1 as soon as
                // page 0 shows.
                switch (position){
                    case 0:
                        imgFeature.setImageDrawable(getResources().getDrawable(R.mipmap.bg_home1));
                        break;
                    case 1:
                        imgFeature.setImageDrawable(getResources().getDrawable(R.mipmap.bg_home2));
                        break;
                    case 2:
                        imgFeature.setImageDrawable(getResources().getDrawable(R.mipmap.bg_home3));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                finish();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    public void initPager() {
        // Created before getFragments, which appends to this list rather than making one.
        fList = new ArrayList<Fragment>();
        List<Fragment> fragments = getFragments();
        adapter_viewPager = new ViewPager_Adapter(getSupportFragmentManager(), fragments);
        pager.setAdapter(adapter_viewPager);
        // A limit of 3 keeps all three pages in memory, so none is rebuilt while swiping.
        pager.setOffscreenPageLimit(3);
        // Attached after setAdapter, because the indicator takes its page count from the pager's
        // adapter.
        indicator.setViewPager(pager);
    }

    public List<Fragment> getFragments() {

        // newInstance gets page numbers 1 to 3, while the scroll listener sees positions 0 to 2.
        // Each call adds three more entries to fList.
        fList.add(FragmentSplash.newInstance(1));
        fList.add(FragmentSplash.newInstance(2));
        fList.add(FragmentSplash.newInstance(3));
        return fList;
    }
}
