/*
 * Shows the latest results of ten games on one screen by binding every result TextView, fetching
 * one JSON array with Volley and copying the first record of each game into its views. onCreate
 * fixes the order: inflate the layout, look up the views, then send the request whose callbacks
 * write into those views on the main thread. A loading dialog stays up until the response is fully
 * applied or an error dialog replaces it. Fourteen click handlers open results or prize
 * activities, and each tap that raises the shared GlobalVar.count to 5 resets it and goes through
 * an interstitial ad that starts the target once the ad closes or fails. A banner ad is requested
 * on creation and again on every resume.
 */
package com.app.nylotteryresults;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.app.nylotteryresults.PastResultsNY.Cash_4_lifePastActivity;
import com.app.nylotteryresults.PastResultsNY.LottoPastActivity;
import com.app.nylotteryresults.PastResultsNY.Mega_millionsPastActivity;
import com.app.nylotteryresults.PastResultsNY.Numbers_eveningHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Numbers_middayHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Power_ballPastActivity;
import com.app.nylotteryresults.PastResultsNY.Take_5HistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Win_4_eveningHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.Win_4_middayHistoriqueActivity;
import com.app.nylotteryresults.PastResultsNY.pick_10HistoriqueActivity;
import com.app.nylotteryresults.PrimesNY.Cash_4_lifePrimeActivity;
import com.app.nylotteryresults.PrimesNY.LottoPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Mega_millionsPrimeActivity;
import com.app.nylotteryresults.PrimesNY.Power_ballPrimeActivity;
import com.app.nylotteryresults.UtilitsNY.GlobalVar;
import com.app.nylotteryresults.UtilitsNY.Messages;
import com.app.nylotteryresults.UtilitsNY.ToAppCompat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one TextView field per value shown on screen; set_Text_Views fills them all from the
 * layout, and the call_API response handler writes JSON strings into them, so both must agree on
 * the same field names.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The mega_millions group has seven numbers plus jackpot, tirage_du and prochain_tirage views,
     * each filled from the JSON key of the same suffix (n1 to n7, jackpot, tirage_du,
     * prochain_tirage).
     */
    private TextView textView_mega_millions_n1;
    private TextView textView_mega_millions_n2;
    private TextView textView_mega_millions_n3;
    private TextView textView_mega_millions_n4;
    private TextView textView_mega_millions_n5;
    private TextView textView_mega_millions_n6;
    private TextView textView_mega_millions_n7;
    private TextView textView_mega_millions_jackpot;
    private TextView textView_mega_millions_tirage_du;
    private TextView textView_mega_millions_prochain_tirage;

    /**
     * The power_ball group has the same ten views as mega_millions: seven numbers, jackpot,
     * tirage_du and prochain_tirage.
     */
    private TextView textView_powerball_n1;
    private TextView textView_powerball_n2;
    private TextView textView_powerball_n3;
    private TextView textView_powerball_n4;
    private TextView textView_powerball_n5;
    private TextView textView_powerball_n6;
    private TextView textView_powerball_n7;
    private TextView textView_powerball_jackpot;
    private TextView textView_powerball_tirage_du;
    private TextView textView_powerball_prochain_tirage;

    /**
     * The cash_4_life group has six numbers and no jackpot view, so no jackpot key is read for it.
     */
    private TextView textView_cash4life_n1;
    private TextView textView_cash4life_n2;
    private TextView textView_cash4life_n3;
    private TextView textView_cash4life_n4;
    private TextView textView_cash4life_n5;
    private TextView textView_cash4life_n6;
    private TextView textView_cash4life_tirage_du;
    private TextView textView_cash4life_prochain_tirage;

    /**
     * The lotto group has seven numbers and a jackpot view, like mega_millions and power_ball.
     */
    private TextView textView_lotto_n1;
    private TextView textView_lotto_n2;
    private TextView textView_lotto_n3;
    private TextView textView_lotto_n4;
    private TextView textView_lotto_n5;
    private TextView textView_lotto_n6;
    private TextView textView_lotto_n7;
    private TextView textView_lotto_jackpot;
    private TextView textView_lotto_tirage_du;
    private TextView textView_lotto_prochain_tirage;

    /**
     * The take_5 group has five numbers plus tirage_du and prochain_tirage, with no jackpot.
     */
    private TextView textView_take_5_n1;
    private TextView textView_take_5_n2;
    private TextView textView_take_5_n3;
    private TextView textView_take_5_n4;
    private TextView textView_take_5_n5;
    private TextView textView_take_5_tirage_du;
    private TextView textView_take_5_prochain_tirage;

    /**
     * The numbers_midday and numbers_evening groups each hold three numbers, read from keys n1 to
     * n3.
     */
    private TextView textView_numbers_midday_n1;
    private TextView textView_numbers_midday_n2;
    private TextView textView_numbers_midday_n3;
    private TextView textView_numbers_midday_tirage_du;
    private TextView textView_numbers_midday_prochain_tirage;

    private TextView textView_numbers_evening_n1;
    private TextView textView_numbers_evening_n2;
    private TextView textView_numbers_evening_n3;
    private TextView textView_numbers_evening_tirage_du;
    private TextView textView_numbers_evening_prochain_tirage;

    /**
     * The win_4_midday and win_4_evening groups each hold four numbers, read from keys n1 to n4.
     */
    private TextView textView_win_4_midday_n1;
    private TextView textView_win_4_midday_n2;
    private TextView textView_win_4_midday_n3;
    private TextView textView_win_4_midday_n4;
    private TextView textView_win_4_midday_tirage_du;
    private TextView textView_win_4_midday_prochain_tirage;

    private TextView textView_win_4_evening_n1;
    private TextView textView_win_4_evening_n2;
    private TextView textView_win_4_evening_n3;
    private TextView textView_win_4_evening_n4;
    private TextView textView_win_4_evening_tirage_du;
    private TextView textView_win_4_evening_prochain_tirage;

    /**
     * The pick_10 group is the largest, with twenty number views filled from keys n1 to n20.
     */
    private TextView textView_pick_10_n1;
    private TextView textView_pick_10_n2;
    private TextView textView_pick_10_n3;
    private TextView textView_pick_10_n4;
    private TextView textView_pick_10_n5;
    private TextView textView_pick_10_n6;
    private TextView textView_pick_10_n7;
    private TextView textView_pick_10_n8;
    private TextView textView_pick_10_n9;
    private TextView textView_pick_10_n10;
    private TextView textView_pick_10_n11;
    private TextView textView_pick_10_n12;
    private TextView textView_pick_10_n13;
    private TextView textView_pick_10_n14;
    private TextView textView_pick_10_n15;
    private TextView textView_pick_10_n16;
    private TextView textView_pick_10_n17;
    private TextView textView_pick_10_n18;
    private TextView textView_pick_10_n19;
    private TextView textView_pick_10_n20;
    private TextView textView_pick_10_tirage_du;
    private TextView textView_pick_10_prochain_tirage;
    /**
     * Created in call_API during onCreate and stopped in onDestroy, so it is non-null by the time
     * onDestroy runs.
     */
    private RequestQueue rq;

    /**
     * Replaced by a fresh instance on every request_New_Interstitial call; only the most recent
     * instance gets the listener set in showInterstitialNY.
     */
    InterstitialAd mInterstitialAdNewYork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ToAppCompat.Open(this);
        set_Text_Views();
        call_API();
        showBannerAdMob();
    }

    /**
     * Runs from both onCreate and onResume, so on first launch the banner is requested twice, once
     * for each lifecycle step.
     */
    private void showBannerAdMob() {
        //AdMob Banner
        RequestConfiguration configuration =
                MobileAds.getRequestConfiguration().toBuilder()
                        .setMaxAdContentRating("MA").build();

        // The content rating cap is applied globally before initialize and before any ad request,
        // so both the banner and later interstitial requests carry it.
        MobileAds.setRequestConfiguration(configuration);

        // The completion listener is empty, so the banner load below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Needs R.id.adView in activity_main; if the id were missing, mAdView would be null and
        // loadAd would throw.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBannerAdMob();
    }

    /**
     * Stopping the queue on destroy keeps pending requests from running after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rq.stop();
    }

    /**
     * Shows a loading dialog and sends one GET request for a JSON array. Every way out of the
     * callbacks calls Messages.closeDialog, so the dialog never outlives the request: the last
     * line of the success path, the catch block and onErrorResponse.
     */
    private void call_API() {
        Messages.showLoadingDialog("Loading, Please wait...", MainActivity.this);
        // The three-argument JsonArrayRequest constructor issues a GET. The body must be a
        // top-level array, or Volley reports a parse error to the error listener.
        JsonArrayRequest myReq = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getLastNew_york.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Only the first element of the outer array is used; it must be an
                            // object with one array per game key. An empty outer array makes
                            // getJSONObject(0) throw, which lands in the catch block.
                            JSONObject jsonObject = response.getJSONObject(0);

                            //Mega Millions
                            JSONArray jsonArray_mega_millions = jsonObject.getJSONArray("mega_millions");
                            // Each setText call reads element 0 of the game array again and takes
                            // one string key from it. Example: {"mega_millions":[{"n1":"07",...}]}
                            // puts "07" into textView_mega_millions_n1. A missing key throws a
                            // JSONException and skips all later lines.
                            textView_mega_millions_n1.setText(jsonArray_mega_millions.getJSONObject(0).getString("n1"));
                            textView_mega_millions_n2.setText(jsonArray_mega_millions.getJSONObject(0).getString("n2"));
                            textView_mega_millions_n3.setText(jsonArray_mega_millions.getJSONObject(0).getString("n3"));
                            textView_mega_millions_n4.setText(jsonArray_mega_millions.getJSONObject(0).getString("n4"));
                            textView_mega_millions_n5.setText(jsonArray_mega_millions.getJSONObject(0).getString("n5"));
                            textView_mega_millions_n6.setText(jsonArray_mega_millions.getJSONObject(0).getString("n6"));
                            textView_mega_millions_n7.setText(jsonArray_mega_millions.getJSONObject(0).getString("n7"));
                            textView_mega_millions_jackpot.setText(jsonArray_mega_millions.getJSONObject(0).getString("jackpot"));
                            textView_mega_millions_tirage_du.setText(jsonArray_mega_millions.getJSONObject(0).getString("tirage_du"));
                            textView_mega_millions_prochain_tirage.setText(jsonArray_mega_millions.getJSONObject(0).getString("prochain_tirage"));

                            //Power ball
                            JSONArray jsonArray_power_ball = jsonObject.getJSONArray("power_ball");
                            // Same layout as mega_millions: keys n1 to n7, jackpot, tirage_du and
                            // prochain_tirage from the first element of power_ball.
                            textView_powerball_n1.setText(jsonArray_power_ball.getJSONObject(0).getString("n1"));
                            textView_powerball_n2.setText(jsonArray_power_ball.getJSONObject(0).getString("n2"));
                            textView_powerball_n3.setText(jsonArray_power_ball.getJSONObject(0).getString("n3"));
                            textView_powerball_n4.setText(jsonArray_power_ball.getJSONObject(0).getString("n4"));
                            textView_powerball_n5.setText(jsonArray_power_ball.getJSONObject(0).getString("n5"));
                            textView_powerball_n6.setText(jsonArray_power_ball.getJSONObject(0).getString("n6"));
                            textView_powerball_n7.setText(jsonArray_power_ball.getJSONObject(0).getString("n7"));
                            textView_powerball_jackpot.setText(jsonArray_power_ball.getJSONObject(0).getString("jackpot"));
                            textView_powerball_tirage_du.setText(jsonArray_power_ball.getJSONObject(0).getString("tirage_du"));
                            textView_powerball_prochain_tirage.setText(jsonArray_power_ball.getJSONObject(0).getString("prochain_tirage"));

                            //Cash 4 Life
                            JSONArray jsonArray_cash_4_life = jsonObject.getJSONArray("cash_4_life");
                            // Reads six numbers and the two draw fields; no jackpot key is
                            // expected for cash_4_life.
                            textView_cash4life_n1.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n1"));
                            textView_cash4life_n2.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n2"));
                            textView_cash4life_n3.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n3"));
                            textView_cash4life_n4.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n4"));
                            textView_cash4life_n5.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n5"));
                            textView_cash4life_n6.setText(jsonArray_cash_4_life.getJSONObject(0).getString("n6"));
                            textView_cash4life_tirage_du.setText(jsonArray_cash_4_life.getJSONObject(0).getString("tirage_du"));
                            textView_cash4life_prochain_tirage.setText(jsonArray_cash_4_life.getJSONObject(0).getString("prochain_tirage"));

                            //Lotto
                            JSONArray jsonArray_lotto = jsonObject.getJSONArray("lotto");
                            // Reads the lotto array the same way as mega_millions, including the
                            // jackpot key.
                            textView_lotto_n1.setText(jsonArray_lotto.getJSONObject(0).getString("n1"));
                            textView_lotto_n2.setText(jsonArray_lotto.getJSONObject(0).getString("n2"));
                            textView_lotto_n3.setText(jsonArray_lotto.getJSONObject(0).getString("n3"));
                            textView_lotto_n4.setText(jsonArray_lotto.getJSONObject(0).getString("n4"));
                            textView_lotto_n5.setText(jsonArray_lotto.getJSONObject(0).getString("n5"));
                            textView_lotto_n6.setText(jsonArray_lotto.getJSONObject(0).getString("n6"));
                            textView_lotto_n7.setText(jsonArray_lotto.getJSONObject(0).getString("n7"));
                            textView_lotto_jackpot.setText(jsonArray_lotto.getJSONObject(0).getString("jackpot"));
                            textView_lotto_tirage_du.setText(jsonArray_lotto.getJSONObject(0).getString("tirage_du"));
                            textView_lotto_prochain_tirage.setText(jsonArray_lotto.getJSONObject(0).getString("prochain_tirage"));

                            //Take_5
                            JSONArray jsonArray_take_5 = jsonObject.getJSONArray("take_5");
                            // Reads five numbers and the two draw fields for take_5.
                            textView_take_5_n1.setText(jsonArray_take_5.getJSONObject(0).getString("n1"));
                            textView_take_5_n2.setText(jsonArray_take_5.getJSONObject(0).getString("n2"));
                            textView_take_5_n3.setText(jsonArray_take_5.getJSONObject(0).getString("n3"));
                            textView_take_5_n4.setText(jsonArray_take_5.getJSONObject(0).getString("n4"));
                            textView_take_5_n5.setText(jsonArray_take_5.getJSONObject(0).getString("n5"));
                            textView_take_5_tirage_du.setText(jsonArray_take_5.getJSONObject(0).getString("tirage_du"));
                            textView_take_5_prochain_tirage.setText(jsonArray_take_5.getJSONObject(0).getString("prochain_tirage"));

                            //Numbers_midday
                            JSONArray jsonArray_numbers_midday = jsonObject.getJSONArray("numbers_midday");
                            // The numbers_midday and numbers_evening blocks each read only n1 to
                            // n3 and the two draw fields.
                            textView_numbers_midday_n1.setText(jsonArray_numbers_midday.getJSONObject(0).getString("n1"));
                            textView_numbers_midday_n2.setText(jsonArray_numbers_midday.getJSONObject(0).getString("n2"));
                            textView_numbers_midday_n3.setText(jsonArray_numbers_midday.getJSONObject(0).getString("n3"));
                            textView_numbers_midday_tirage_du.setText(jsonArray_numbers_midday.getJSONObject(0).getString("tirage_du"));
                            textView_numbers_midday_prochain_tirage.setText(jsonArray_numbers_midday.getJSONObject(0).getString("prochain_tirage"));

                            //Numbers_evening
                            JSONArray jsonArray_numbers_evening = jsonObject.getJSONArray("numbers_evening");
                            textView_numbers_evening_n1.setText(jsonArray_numbers_evening.getJSONObject(0).getString("n1"));
                            textView_numbers_evening_n2.setText(jsonArray_numbers_evening.getJSONObject(0).getString("n2"));
                            textView_numbers_evening_n3.setText(jsonArray_numbers_evening.getJSONObject(0).getString("n3"));
                            textView_numbers_evening_tirage_du.setText(jsonArray_numbers_evening.getJSONObject(0).getString("tirage_du"));
                            textView_numbers_evening_prochain_tirage.setText(jsonArray_numbers_evening.getJSONObject(0).getString("prochain_tirage"));

                            //win_4_midday
                            JSONArray jsonArray_win_4_midday = jsonObject.getJSONArray("win_4_midday");
                            // The win_4 blocks read four numbers each, n1 to n4.
                            textView_win_4_midday_n1.setText(jsonArray_win_4_midday.getJSONObject(0).getString("n1"));
                            textView_win_4_midday_n2.setText(jsonArray_win_4_midday.getJSONObject(0).getString("n2"));
                            textView_win_4_midday_n3.setText(jsonArray_win_4_midday.getJSONObject(0).getString("n3"));
                            textView_win_4_midday_n4.setText(jsonArray_win_4_midday.getJSONObject(0).getString("n4"));
                            textView_win_4_midday_tirage_du.setText(jsonArray_win_4_midday.getJSONObject(0).getString("tirage_du"));
                            textView_win_4_midday_prochain_tirage.setText(jsonArray_win_4_midday.getJSONObject(0).getString("prochain_tirage"));

                            //win_4_evening
                            JSONArray jsonArray_win_4_evening = jsonObject.getJSONArray("win_4_evening");
                            textView_win_4_evening_n1.setText(jsonArray_win_4_evening.getJSONObject(0).getString("n1"));
                            textView_win_4_evening_n2.setText(jsonArray_win_4_evening.getJSONObject(0).getString("n2"));
                            textView_win_4_evening_n3.setText(jsonArray_win_4_evening.getJSONObject(0).getString("n3"));
                            textView_win_4_evening_n4.setText(jsonArray_win_4_evening.getJSONObject(0).getString("n4"));
                            textView_win_4_evening_tirage_du.setText(jsonArray_win_4_evening.getJSONObject(0).getString("tirage_du"));
                            textView_win_4_evening_prochain_tirage.setText(jsonArray_win_4_evening.getJSONObject(0).getString("prochain_tirage"));

                            //pick_10
                            JSONArray jsonArray_pick_10 = jsonObject.getJSONArray("pick_10");
                            // Reads twenty keys, n1 through n20, from the first element of the
                            // pick_10 array.
                            textView_pick_10_n1.setText(jsonArray_pick_10.getJSONObject(0).getString("n1"));
                            textView_pick_10_n2.setText(jsonArray_pick_10.getJSONObject(0).getString("n2"));
                            textView_pick_10_n3.setText(jsonArray_pick_10.getJSONObject(0).getString("n3"));
                            textView_pick_10_n4.setText(jsonArray_pick_10.getJSONObject(0).getString("n4"));
                            textView_pick_10_n5.setText(jsonArray_pick_10.getJSONObject(0).getString("n5"));
                            textView_pick_10_n6.setText(jsonArray_pick_10.getJSONObject(0).getString("n6"));
                            textView_pick_10_n7.setText(jsonArray_pick_10.getJSONObject(0).getString("n7"));
                            textView_pick_10_n8.setText(jsonArray_pick_10.getJSONObject(0).getString("n8"));
                            textView_pick_10_n9.setText(jsonArray_pick_10.getJSONObject(0).getString("n9"));
                            textView_pick_10_n10.setText(jsonArray_pick_10.getJSONObject(0).getString("n10"));
                            textView_pick_10_n11.setText(jsonArray_pick_10.getJSONObject(0).getString("n11"));
                            textView_pick_10_n12.setText(jsonArray_pick_10.getJSONObject(0).getString("n12"));
                            textView_pick_10_n13.setText(jsonArray_pick_10.getJSONObject(0).getString("n13"));
                            textView_pick_10_n14.setText(jsonArray_pick_10.getJSONObject(0).getString("n14"));
                            textView_pick_10_n15.setText(jsonArray_pick_10.getJSONObject(0).getString("n15"));
                            textView_pick_10_n16.setText(jsonArray_pick_10.getJSONObject(0).getString("n16"));
                            textView_pick_10_n17.setText(jsonArray_pick_10.getJSONObject(0).getString("n17"));
                            textView_pick_10_n18.setText(jsonArray_pick_10.getJSONObject(0).getString("n18"));
                            textView_pick_10_n19.setText(jsonArray_pick_10.getJSONObject(0).getString("n19"));
                            textView_pick_10_n20.setText(jsonArray_pick_10.getJSONObject(0).getString("n20"));
                            textView_pick_10_tirage_du.setText(jsonArray_pick_10.getJSONObject(0).getString("tirage_du"));
                            textView_pick_10_prochain_tirage.setText(jsonArray_pick_10.getJSONObject(0).getString("prochain_tirage"));

                            // Reached only when every game parsed. If a key is missing partway,
                            // games already written keep their new text and later ones keep their
                            // previous text, and the catch block shows the error dialog instead.
                            Messages.closeDialog();
                        } catch (Exception e) {
                            // Any exception thrown while reading the JSON closes the loading
                            // dialog and shows the same internet_error message used for network
                            // failures, so the user cannot tell the two apart.
                            Messages.closeDialog();
                            Messages.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Covers failures Volley reports before onResponse, such as no connection,
                        // an HTTP error status or a body that is not a JSON array.
                        Messages.closeDialog();
                        Messages.showErrorDialog(getString(R.string.internet_error), MainActivity.this);

                    }
                }
        );

        // A new Volley queue is created on every call and stopped in onDestroy. Volley delivers the
        // callbacks above on the main thread, which is what lets them update the TextViews directly.
        rq = Volley.newRequestQueue(MainActivity.this);
        // Adding the request starts it asynchronously; call_API returns right away, and the dialog
        // shown above covers the wait.
        rq.add(myReq);
    }

    /**
     * Binds each field to its layout view; every prochain_tirage field maps to an id ending in
     * _nextdraw, while the other fields use ids that match their suffix. It must run after
     * setContentView and before any response arrives.
     */
    private void set_Text_Views() {
        //Lotto
        textView_lotto_n1 = findViewById(R.id.txt_lotto_n1);
        textView_lotto_n2 = findViewById(R.id.txt_lotto_n2);
        textView_lotto_n3 = findViewById(R.id.txt_lotto_n3);
        textView_lotto_n4 = findViewById(R.id.txt_lotto_n4);
        textView_lotto_n5 = findViewById(R.id.txt_lotto_n5);
        textView_lotto_n6 = findViewById(R.id.txt_lotto_n6);
        textView_lotto_n7 = findViewById(R.id.txt_lotto_n7);
        textView_lotto_jackpot = findViewById(R.id.txt_lotto_jackpot);
        textView_lotto_tirage_du = findViewById(R.id.txt_lotto_tirage_du);
        // The prochain_tirage view is bound to the _nextdraw id here, and the same pattern repeats
        // for every game below.
        textView_lotto_prochain_tirage = findViewById(R.id.txt_lotto_nextdraw);

        //mega millions
        textView_mega_millions_n1 = findViewById(R.id.txt_megamillions_n1);
        textView_mega_millions_n2 = findViewById(R.id.txt_megamillions_n2);
        textView_mega_millions_n3 = findViewById(R.id.txt_megamillions_n3);
        textView_mega_millions_n4 = findViewById(R.id.txt_megamillions_n4);
        textView_mega_millions_n5 = findViewById(R.id.txt_megamillions_n5);
        textView_mega_millions_n6 = findViewById(R.id.txt_megamillions_n6);
        textView_mega_millions_n7 = findViewById(R.id.txt_megamillions_n7);
        textView_mega_millions_jackpot = findViewById(R.id.txt_megamillions_jackpot);
        textView_mega_millions_tirage_du = findViewById(R.id.txt_megamillions_tirage_du);
        textView_mega_millions_prochain_tirage = findViewById(R.id.txt_megamillions_nextdraw);

        //Powerball
        textView_powerball_n1 = findViewById(R.id.txt_powerball_n1);
        textView_powerball_n2 = findViewById(R.id.txt_powerball_n2);
        textView_powerball_n3 = findViewById(R.id.txt_powerball_n3);
        textView_powerball_n4 = findViewById(R.id.txt_powerball_n4);
        textView_powerball_n5 = findViewById(R.id.txt_powerball_n5);
        textView_powerball_n6 = findViewById(R.id.txt_powerball_n6);
        textView_powerball_n7 = findViewById(R.id.txt_powerball_n7);
        textView_powerball_jackpot = findViewById(R.id.txt_powerball_jackpot);
        textView_powerball_tirage_du = findViewById(R.id.txt_powerball_tirage_du);
        textView_powerball_prochain_tirage = findViewById(R.id.txt_powerball_nextdraw);

        //Cash 4 Life
        textView_cash4life_n1 = findViewById(R.id.txt_cash4life_n1);
        textView_cash4life_n2 = findViewById(R.id.txt_cash4life_n2);
        textView_cash4life_n3 = findViewById(R.id.txt_cash4life_n3);
        textView_cash4life_n4 = findViewById(R.id.txt_cash4life_n4);
        textView_cash4life_n5 = findViewById(R.id.txt_cash4life_n5);
        textView_cash4life_n6 = findViewById(R.id.txt_cash4life_n6);
        textView_cash4life_tirage_du = findViewById(R.id.txt_cash4life_tirage_du);
        textView_cash4life_prochain_tirage = findViewById(R.id.txt_cash4life_nextdraw);

        //Take 5
        textView_take_5_n1 = findViewById(R.id.txt_take_5_n1);
        textView_take_5_n2 = findViewById(R.id.txt_take_5_n2);
        textView_take_5_n3 = findViewById(R.id.txt_take_5_n3);
        textView_take_5_n4 = findViewById(R.id.txt_take_5_n4);
        textView_take_5_n5 = findViewById(R.id.txt_take_5_n5);
        textView_take_5_tirage_du = findViewById(R.id.txt_take_5_tirage_du);
        textView_take_5_prochain_tirage = findViewById(R.id.txt_take_5_nextdraw);

        //Numbers Midday
        textView_numbers_midday_n1 = findViewById(R.id.txt_numbers_midday_n1);
        textView_numbers_midday_n2 = findViewById(R.id.txt_numbers_midday_n2);
        textView_numbers_midday_n3 = findViewById(R.id.txt_numbers_midday_n3);
        textView_numbers_midday_tirage_du = findViewById(R.id.txt_numbers_midday_tirage_du);
        textView_numbers_midday_prochain_tirage = findViewById(R.id.txt_numbers_midday_nextdraw);

        //Numbers Evening
        textView_numbers_evening_n1 = findViewById(R.id.txt_numbers_evening_n1);
        textView_numbers_evening_n2 = findViewById(R.id.txt_numbers_evening_n2);
        textView_numbers_evening_n3 = findViewById(R.id.txt_numbers_evening_n3);
        textView_numbers_evening_tirage_du = findViewById(R.id.txt_numbers_evening_tirage_du);
        textView_numbers_evening_prochain_tirage = findViewById(R.id.txt_numbers_evening_nextdraw);

        //Win 4 Midday
        textView_win_4_midday_n1 = findViewById(R.id.txt_win_4_midday_n1);
        textView_win_4_midday_n2 = findViewById(R.id.txt_win_4_midday_n2);
        textView_win_4_midday_n3 = findViewById(R.id.txt_win_4_midday_n3);
        textView_win_4_midday_n4 = findViewById(R.id.txt_win_4_midday_n4);
        textView_win_4_midday_tirage_du = findViewById(R.id.txt_win_4_midday_tirage_du);
        textView_win_4_midday_prochain_tirage = findViewById(R.id.txt_win_4_midday_nextdraw);

        //Win 4 Evening
        textView_win_4_evening_n1 = findViewById(R.id.txt_win_4_evening_n1);
        textView_win_4_evening_n2 = findViewById(R.id.txt_win_4_evening_n2);
        textView_win_4_evening_n3 = findViewById(R.id.txt_win_4_evening_n3);
        textView_win_4_evening_n4 = findViewById(R.id.txt_win_4_evening_n4);
        textView_win_4_evening_tirage_du = findViewById(R.id.txt_win_4_evening_tirage_du);
        textView_win_4_evening_prochain_tirage = findViewById(R.id.txt_win_4_evening_nextdraw);

        //Pick 10
        textView_pick_10_n1 = findViewById(R.id.txt_pick_10_n1);
        textView_pick_10_n2 = findViewById(R.id.txt_pick_10_n2);
        textView_pick_10_n3 = findViewById(R.id.txt_pick_10_n3);
        textView_pick_10_n4 = findViewById(R.id.txt_pick_10_n4);
        textView_pick_10_n5 = findViewById(R.id.txt_pick_10_n5);
        textView_pick_10_n6 = findViewById(R.id.txt_pick_10_n6);
        textView_pick_10_n7 = findViewById(R.id.txt_pick_10_n7);
        textView_pick_10_n8 = findViewById(R.id.txt_pick_10_n8);
        textView_pick_10_n9 = findViewById(R.id.txt_pick_10_n9);
        textView_pick_10_n10 = findViewById(R.id.txt_pick_10_n10);
        textView_pick_10_n11 = findViewById(R.id.txt_pick_10_n11);
        textView_pick_10_n12 = findViewById(R.id.txt_pick_10_n12);
        textView_pick_10_n13 = findViewById(R.id.txt_pick_10_n13);
        textView_pick_10_n14 = findViewById(R.id.txt_pick_10_n14);
        textView_pick_10_n15 = findViewById(R.id.txt_pick_10_n15);
        textView_pick_10_n16 = findViewById(R.id.txt_pick_10_n16);
        textView_pick_10_n17 = findViewById(R.id.txt_pick_10_n17);
        textView_pick_10_n18 = findViewById(R.id.txt_pick_10_n18);
        textView_pick_10_n19 = findViewById(R.id.txt_pick_10_n19);
        textView_pick_10_n20 = findViewById(R.id.txt_pick_10_n20);
        textView_pick_10_tirage_du = findViewById(R.id.txt_pick_10_tirage_du);
        textView_pick_10_prochain_tirage = findViewById(R.id.txt_pick_10_nextdraw);

    }

    /**
     * Every navigation handler follows this pattern: increment the shared counter, and when it
     * reaches exactly 5, reset it to 0 and route through showInterstitialNY; otherwise start the
     * target directly. Example: count 4 becomes 5, resets to 0 and shows an ad; count 0 becomes 1
     * and opens the activity directly. The View argument is not used.
     */
    public void historiqueMegaMillions(View view) {
        GlobalVar.count++;
        // The check is for equality, so the reset must happen on this branch; without it the count
        // would pass 5 and never match again.
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Mega_millionsPastActivity.class);
        } else {
            startActivity(new Intent(this, Mega_millionsPastActivity.class));
        }
    }

    /**
     * Opens Mega_millionsPrimeActivity under the same every-fifth-increment rule, sharing one
     * count with the Past handlers.
     */
    public void prizeMegaMillions(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Mega_millionsPrimeActivity.class);
        } else {
            startActivity(new Intent(this, Mega_millionsPrimeActivity.class));
        }
    }

    /**
     * Opens Power_ballPastActivity; taps on any handler here add to the same GlobalVar.count.
     */
    public void historiquePowerball(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Power_ballPastActivity.class);
        } else {
            startActivity(new Intent(this, Power_ballPastActivity.class));
        }
    }

    /**
     * Opens Power_ballPrimeActivity, showing an interstitial first when this tap brings the count
     * to 5.
     */
    public void prizePowerball(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Power_ballPrimeActivity.class);
        } else {
            startActivity(new Intent(this, Power_ballPrimeActivity.class));
        }
    }

    /**
     * Opens Cash_4_lifePastActivity under the shared tap count.
     */
    public void historiquecash4life(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Cash_4_lifePastActivity.class);
        } else {
            startActivity(new Intent(this, Cash_4_lifePastActivity.class));
        }
    }

    /**
     * Opens Cash_4_lifePrimeActivity under the shared tap count.
     */
    public void prizecash4life(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Cash_4_lifePrimeActivity.class);
        } else {
            startActivity(new Intent(this, Cash_4_lifePrimeActivity.class));
        }
    }

    /**
     * Opens LottoPastActivity under the shared tap count.
     */
    public void historiquelotto(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, LottoPastActivity.class);
        } else {
            startActivity(new Intent(this, LottoPastActivity.class));
        }
    }

    /**
     * Opens LottoPrimeActivity under the shared tap count.
     */
    public void prizelotto(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, LottoPrimeActivity.class);
        } else {
            startActivity(new Intent(this, LottoPrimeActivity.class));
        }
    }

    /**
     * Opens Take_5HistoriqueActivity; take_5 has only this handler and no Prime counterpart.
     */
    public void historiquetake_5(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Take_5HistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, Take_5HistoriqueActivity.class));
        }
    }

    /**
     * Opens Numbers_middayHistoriqueActivity under the shared tap count.
     */
    public void historiquenumbers_midday(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Numbers_middayHistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, Numbers_middayHistoriqueActivity.class));
        }
    }

    /**
     * Opens Numbers_eveningHistoriqueActivity under the shared tap count.
     */
    public void historiquenumbers_evening(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Numbers_eveningHistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, Numbers_eveningHistoriqueActivity.class));
        }
    }

    /**
     * Opens Win_4_middayHistoriqueActivity under the shared tap count.
     */
    public void historiquewin_4_midday(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Win_4_middayHistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, Win_4_middayHistoriqueActivity.class));
        }
    }

    /**
     * Opens Win_4_eveningHistoriqueActivity under the shared tap count.
     */
    public void historiquewin_4_evening(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, Win_4_eveningHistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, Win_4_eveningHistoriqueActivity.class));
        }
    }

    /**
     * Opens pick_10HistoriqueActivity, the last of the fourteen handlers, under the same rule.
     */
    public void historiquepick_10(View view) {
        GlobalVar.count++;
        if (GlobalVar.count == 5) {
            GlobalVar.count = 0;
            showInterstitialNY(this, pick_10HistoriqueActivity.class);
        } else {
            startActivity(new Intent(this, pick_10HistoriqueActivity.class));
        }
    }

    /**
     * Navigation is deferred to the ad callbacks, and exactly one path starts activityTo:
     * onAdLoaded when the ad is not ready, onAdClosed after it is shown and dismissed, or
     * onAdFailedToLoad. Every caller passes this as activityFrom, and activityTo is any Activity
     * class.
     */
    private void showInterstitialNY(final Activity activityFrom, final Class activityTo) {
        // Creates a fresh InterstitialAd and starts its load; the listener below is attached to
        // that same instance, since the field now points to it.
        request_New_Interstitial();
        mInterstitialAdNewYork.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only if it reports itself loaded; otherwise it starts the target at
                // once so the tap still leads somewhere.
                if (mInterstitialAdNewYork.isLoaded()) {
                    mInterstitialAdNewYork.show();
                } else {
                    startActivity(new Intent(activityFrom, activityTo));
                }
            }

            // Starting the target only after the ad is dismissed means the user lands on the
            // requested screen after the ad, not underneath it.
            @Override
            public void onAdClosed() {
                startActivity(new Intent(activityFrom, activityTo));
            }

            // The int is the load error code and is ignored; the target still opens, so a failed
            // ad never blocks the navigation.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                startActivity(new Intent(activityFrom, activityTo));

            }
        });
    }

    /**
     * Each call builds a new InterstitialAd with the unit id from the interstitial_ad_unit_id
     * string resource and starts loading it. The previous instance is dropped along with its
     * listener.
     */
    private void request_New_Interstitial() {
        mInterstitialAdNewYork = new InterstitialAd(this);
        mInterstitialAdNewYork.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // addTestDevice marks requests from the device with that id, so the library serves it test
        // ads rather than live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // The load is asynchronous, and its result reaches whichever AdListener is set on this
        // instance, which showInterstitialNY sets right after this returns.
        mInterstitialAdNewYork.loadAd(adRequest);
    }
}
