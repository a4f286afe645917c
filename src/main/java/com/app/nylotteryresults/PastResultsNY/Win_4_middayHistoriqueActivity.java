/*
 * Shows the history of Win 4 midday draws. On creation the activity opens a loading dialog and
 * sends one JSON array request. Each returned object becomes a Win_4 holding four number strings
 * and its tirage_du value. The finished list goes to a RecyclerView adapter that renders one card
 * per draw. The list field is shared between the response callback and the adapter, and a banner
 * ad is loaded independently of the results.
 */
package com.app.nylotteryresults.PastResultsNY;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.app.nylotteryresults.ModelesNY.Win_4;
import com.app.nylotteryresults.R;
import com.app.nylotteryresults.UtilitsNY.Messages;
import com.app.nylotteryresults.UtilitsNY.ToAppCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Win_4_middayHistoriqueActivity extends AppCompatActivity {

    /**
     * Created only once the results have been parsed; until then the RecyclerView has no adapter
     * and shows nothing.
     */
    RVAdapter rva;
    /**
     * Filled by the response callback and handed by reference to the adapter, so both read the
     * same list.
     */
    List<Win_4> Win_4s;
    RecyclerView recyclerView;
    RequestQueue requestQueue;

    /**
     * Scratch reference for the parsing loop; each pass assigns a fresh Win_4, so the list entries
     * are distinct objects.
     */
    private Win_4 win_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_4_midday_historique);

        ToAppCompat.Open(Win_4_middayHistoriqueActivity.this);

        this.setTitle("Win4 Midday - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Must exist before call_API, since the response callback clears and fills it.
        Win_4s = new ArrayList<>();

        // The fetch starts before the RecyclerView is looked up. This works because Volley
        // delivers the response later on the main thread, after onCreate has returned and
        // recyclerView is set.
        call_API();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();
    }

    /**
     * Caps ad content at the MA rating, starts the Mobile Ads SDK with a listener that does
     * nothing, and requests a banner for the layout's adView without waiting for initialization to
     * finish.
     */
    private void showBannerAdMob() {

        RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA)
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows a loading dialog, then fetches the whole result array. Every outcome (success, parse
     * failure or network error) closes that dialog, and both failures show the same internet error
     * message.
     */
    private void call_API() {

        Messages.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest request = new JsonArrayRequest("http://results-feed.example/loto_usa_api/Api/getAllNew_york_win_4_midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // Clearing first keeps entries from piling up if this callback runs again on
                    // the same list.
                    Win_4s.clear();

                    // An empty array yields an empty list, so the adapter reports zero items and
                    // the dialog still closes.
                    for (int i = 0; i < response.length(); i++) {

                        win_4 = new Win_4();

                        // getString throws when a key is missing, which jumps to the catch below;
                        // JSON numbers come back in their string form, so the model always holds
                        // text.
                        win_4.setN1(response.getJSONObject(i).getString("n1"));
                        win_4.setN2(response.getJSONObject(i).getString("n2"));
                        win_4.setN3(response.getJSONObject(i).getString("n3"));
                        win_4.setN4(response.getJSONObject(i).getString("n4"));

                        win_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Win_4s.add(win_4);
                    }

                    // Reached only when every element parsed; a failure midway skips this, so no
                    // adapter is installed from a partial parse.
                    rva = new RVAdapter(Win_4s);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();

                } catch (Exception e) {
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), Win_4_middayHistoriqueActivity.this);

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), Win_4_middayHistoriqueActivity.this);

            }
        });
        // A new queue is built for this single request; adding the request to it starts the fetch.
        // onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and finishes this activity;
     * any other item falls through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds each Win_4 in the list it was given to an inflated card; it keeps that list itself, so
     * its count follows the activity's list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Win_4> Win_4List;

        RVAdapter(List<Win_4> Win_4List) {
            this.Win_4List = Win_4List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the card to the parent itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.win_4_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;

        }

        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i) {

            // Position i indexes the list directly, so the list must not change size without the
            // adapter being told.
            lotoViewHolder.txtTirageDu.setText(Win_4List.get(i).getTirage_du());
            lotoViewHolder.txtN1.setText(Win_4List.get(i).getN1());
            lotoViewHolder.txtN2.setText(Win_4List.get(i).getN2());
            lotoViewHolder.txtN3.setText(Win_4List.get(i).getN3());
            lotoViewHolder.txtN4.setText(Win_4List.get(i).getN4());

        }

        /**
         * Adds nothing beyond the base class behaviour.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Win_4List.size();
        }


        /**
         * Looks up the card's text views once per inflated card, so binding only has to set text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4;


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_win_4_tirage_du);

                txtN1 = itemView.findViewById(R.id.txt_win_4_n1);
                txtN2 = itemView.findViewById(R.id.txt_win_4_n2);
                txtN3 = itemView.findViewById(R.id.txt_win_4_n3);
                txtN4 = itemView.findViewById(R.id.txt_win_4_n4);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
