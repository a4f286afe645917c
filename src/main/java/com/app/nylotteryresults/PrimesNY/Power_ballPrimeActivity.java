/*
 * Inflates a fixed prize layout, titles it, turns on the action bar's up arrow and loads a banner
 * ad into the layout's adView. When that arrow is tapped later, the menu handler ends the
 * activity.
 */
package com.app.nylotteryresults.PrimesNY;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.app.nylotteryresults.R;
import com.app.nylotteryresults.UtilitsNY.ToAppCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Screen that shows the Powerball prize table from its layout: what each winning match pays. Nothing is
 * fetched.
 */
public class Power_ballPrimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_ball_prime);
        ToAppCompat.Open(this);
        setTitle("Powerball - Prizes");
        // Relies on the theme giving this activity an action bar; without one getSupportActionBar
        // returns null and this call throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //AdMob
        showBannerAdMob();
    }
    private void showBannerAdMob(){
        // Rewrites the shared request configuration with a maximum content rating of "MA" and
        // keeps its other settings through toBuilder. It is set before the banner's loadAd below,
        // so that request is made under it.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating("MA").build());
        // The completion callback does nothing, so the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The layout must hold a view with the id adView, or this returns null and loadAd throws.
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    //clic MENU Retoure
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Any other item keeps the default handling.
                return super.onOptionsItemSelected(item);}
    }
}
