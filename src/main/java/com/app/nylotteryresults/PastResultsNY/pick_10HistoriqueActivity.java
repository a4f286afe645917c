/*
 * Shows the Pick 10 results history. The activity displays a loading dialog, fetches one JSON
 * array, and converts each object into a Pick_10 carrying twenty number strings plus its tirage_du
 * value. Only when every object parses is a RecyclerView adapter built over that same list,
 * drawing one card per entry with twenty number slots. The list is written by the network callback
 * and read by the adapter. A banner ad is requested alongside and does not depend on the results.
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
import com.app.nylotteryresults.ModelesNY.Pick_10;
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

public class pick_10HistoriqueActivity extends AppCompatActivity {

    /**
     * Stays null until a response parses completely; before that the RecyclerView has no adapter
     * and draws no rows.
     */
    RVAdapter rva;
    /**
     * Owned by the activity and passed by reference to the adapter, so the callback's writes and
     * the adapter's reads hit one list.
     */
    List<Pick_10> Pick_10s;
    RecyclerView recyclerView;
    RequestQueue requestQueue;

    /**
     * Reused by the parsing loop as a temporary; a new Pick_10 is assigned on every pass, so no
     * two list entries share an object.
     */
    private Pick_10 pick_10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_10_historique);

        ToAppCompat.Open(pick_10HistoriqueActivity.this);

        this.setTitle("Pick 10 - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Has to be created before call_API runs, because the response callback clears and appends
        // to it.
        Pick_10s = new ArrayList<>();

        // Called before recyclerView is assigned. Volley posts the response to the main thread,
        // which only handles it after onCreate returns, so recyclerView is set by the time the
        // callback uses it.
        call_API();

        recyclerView = findViewById(R.id.rv);
        // Declares that the RecyclerView's own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();
    }

    /**
     * Limits ads to the MA content rating, initializes the Mobile Ads SDK with an empty completion
     * listener, and loads a banner into the layout's adView right away rather than inside that
     * listener.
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
     * Opens a loading dialog and queues one request for the full result array. The success path
     * and both failure paths each close the dialog, so it never stays open after a response or
     * error; failures show the shared internet error text.
     */
    private void call_API() {

        Messages.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest request = new JsonArrayRequest("http://results-feed.example/loto_usa_api/Api/getAllNew_york_pick_10", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // Emptying the list first means a repeated callback replaces the entries
                    // instead of appending to them.
                    Pick_10s.clear();

                    // An empty array leaves the list empty; the adapter then reports zero rows and
                    // the dialog is still closed.
                    for (int i = 0; i < response.length(); i++) {

                        pick_10 = new Pick_10();

                        // Keys n1 through n20 are read in order; if any is missing, getString
                        // throws a JSONException and control goes to the catch, skipping the rest
                        // of the array. Numeric JSON values are returned as their string form.
                        pick_10.setN1(response.getJSONObject(i).getString("n1"));
                        pick_10.setN2(response.getJSONObject(i).getString("n2"));
                        pick_10.setN3(response.getJSONObject(i).getString("n3"));
                        pick_10.setN4(response.getJSONObject(i).getString("n4"));
                        pick_10.setN5(response.getJSONObject(i).getString("n5"));
                        pick_10.setN6(response.getJSONObject(i).getString("n6"));
                        pick_10.setN7(response.getJSONObject(i).getString("n7"));
                        pick_10.setN8(response.getJSONObject(i).getString("n8"));
                        pick_10.setN9(response.getJSONObject(i).getString("n9"));
                        pick_10.setN10(response.getJSONObject(i).getString("n10"));

                        // The second ten numbers follow the same pattern, so each entry carries
                        // twenty values, not ten.
                        pick_10.setN11(response.getJSONObject(i).getString("n11"));
                        pick_10.setN12(response.getJSONObject(i).getString("n12"));
                        pick_10.setN13(response.getJSONObject(i).getString("n13"));
                        pick_10.setN14(response.getJSONObject(i).getString("n14"));
                        pick_10.setN15(response.getJSONObject(i).getString("n15"));
                        pick_10.setN16(response.getJSONObject(i).getString("n16"));
                        pick_10.setN17(response.getJSONObject(i).getString("n17"));
                        pick_10.setN18(response.getJSONObject(i).getString("n18"));
                        pick_10.setN19(response.getJSONObject(i).getString("n19"));
                        pick_10.setN20(response.getJSONObject(i).getString("n20"));

                        // Read last, so a missing tirage_du still aborts the parse even when all
                        // twenty numbers are present.
                        pick_10.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Pick_10s.add(pick_10);
                    }

                    // Runs only after the whole array parsed without an exception; a parse failure
                    // never reaches here and no adapter is built from half-read data.
                    rva = new RVAdapter(Pick_10s);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();

                } catch (Exception e) {
                    // Closed before the error dialog is shown, so the loading dialog does not stay
                    // behind the error message.
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), pick_10HistoriqueActivity.this);

                }

            }

        }, new Response.ErrorListener() {

            // Network and HTTP failures arrive here instead of in onResponse; the user sees the
            // same message as for a parse failure.
            @Override
            public void onErrorResponse(VolleyError error) {
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), pick_10HistoriqueActivity.this);

            }
        });
        // Each call builds its own queue and adds this one request to it, which starts the fetch.
        // onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * android.R.id.home is the up arrow enabled in onCreate; it finishes the activity and reports
     * the event as handled, while other items go to the superclass.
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
     * Renders the Pick_10 entries as cards. It holds the list it was constructed with, so
     * getItemCount follows later changes to the activity's list.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Pick_10> Pick_10List;

        RVAdapter(List<Pick_10> Pick_10List) {
            this.Pick_10List = Pick_10List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The card layout is inflated with attachToRoot false, since RecyclerView attaches
            // item views to the parent itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_10_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;

        }

        /**
         * Copies all twenty number strings and tirage_du from entry i into the cached views; each
         * getter must pair with the text view of the same index, or numbers land in the wrong
         * slot.
         */
        @Override
        public void onBindViewHolder(LotoViewHolder lotoViewHolder, int i) {

            lotoViewHolder.txtTirageDu.setText(Pick_10List.get(i).getTirage_du());
            lotoViewHolder.txtN1.setText(Pick_10List.get(i).getN1());
            lotoViewHolder.txtN2.setText(Pick_10List.get(i).getN2());
            lotoViewHolder.txtN3.setText(Pick_10List.get(i).getN3());
            lotoViewHolder.txtN4.setText(Pick_10List.get(i).getN4());
            lotoViewHolder.txtN5.setText(Pick_10List.get(i).getN5());
            lotoViewHolder.txtN6.setText(Pick_10List.get(i).getN6());
            lotoViewHolder.txtN7.setText(Pick_10List.get(i).getN7());
            lotoViewHolder.txtN8.setText(Pick_10List.get(i).getN8());
            lotoViewHolder.txtN9.setText(Pick_10List.get(i).getN9());
            lotoViewHolder.txtN10.setText(Pick_10List.get(i).getN10());

            // Numbers 11 to 20 fill the second group of views, matching the n11 to n20 keys read
            // in call_API.
            lotoViewHolder.txtN11.setText(Pick_10List.get(i).getN11());
            lotoViewHolder.txtN12.setText(Pick_10List.get(i).getN12());
            lotoViewHolder.txtN13.setText(Pick_10List.get(i).getN13());
            lotoViewHolder.txtN14.setText(Pick_10List.get(i).getN14());
            lotoViewHolder.txtN15.setText(Pick_10List.get(i).getN15());
            lotoViewHolder.txtN16.setText(Pick_10List.get(i).getN16());
            lotoViewHolder.txtN17.setText(Pick_10List.get(i).getN17());
            lotoViewHolder.txtN18.setText(Pick_10List.get(i).getN18());
            lotoViewHolder.txtN19.setText(Pick_10List.get(i).getN19());
            lotoViewHolder.txtN20.setText(Pick_10List.get(i).getN20());

        }

        /**
         * Only delegates to the base class; it adds no behaviour of its own.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Equals the size of the shared list, so an empty response produces an empty list with no
         * cards.
         */
        @Override
        public int getItemCount() {
            return Pick_10List.size();
        }


        /**
         * Resolves the card's views once when the card is inflated, so onBindViewHolder only sets
         * text on recycled holders.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7, txtN8, txtN9, txtN10;
            TextView txtN11, txtN12, txtN13, txtN14, txtN15, txtN16, txtN17, txtN18, txtN19, txtN20;


            /**
             * Every id looked up here must exist in the card layout, or the matching field stays
             * null and binding that slot fails.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);

                txtTirageDu = itemView.findViewById(R.id.txt_pick_10_tirage_du);

                // The view ids follow the model's numbering, so txtN1 shows getN1 and so on up to
                // the twentieth number.
                txtN1 = itemView.findViewById(R.id.txt_pick_10_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_10_n2);
                txtN3 = itemView.findViewById(R.id.txt_pick_10_n3);
                txtN4 = itemView.findViewById(R.id.txt_pick_10_n4);
                txtN5 = itemView.findViewById(R.id.txt_pick_10_n5);
                txtN6 = itemView.findViewById(R.id.txt_pick_10_n6);
                txtN7 = itemView.findViewById(R.id.txt_pick_10_n7);
                txtN8 = itemView.findViewById(R.id.txt_pick_10_n8);
                txtN9 = itemView.findViewById(R.id.txt_pick_10_n9);
                txtN10 = itemView.findViewById(R.id.txt_pick_10_n10);

                txtN11 = itemView.findViewById(R.id.txt_pick_10_n11);
                txtN12 = itemView.findViewById(R.id.txt_pick_10_n12);
                txtN13 = itemView.findViewById(R.id.txt_pick_10_n13);
                txtN14 = itemView.findViewById(R.id.txt_pick_10_n14);
                txtN15 = itemView.findViewById(R.id.txt_pick_10_n15);
                txtN16 = itemView.findViewById(R.id.txt_pick_10_n16);
                txtN17 = itemView.findViewById(R.id.txt_pick_10_n17);
                txtN18 = itemView.findViewById(R.id.txt_pick_10_n18);
                txtN19 = itemView.findViewById(R.id.txt_pick_10_n19);
                txtN20 = itemView.findViewById(R.id.txt_pick_10_n20);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
