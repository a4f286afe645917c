/*
 * Fetches a JSON array of Cash 4 Life draws with Volley and shows each as a card in a RecyclerView
 * above a banner ad. onCreate queues the request before looking up the RecyclerView; Volley posts
 * the response to the main thread after onCreate returns, so the listener finds it set. The
 * listener refills the shared list, wraps it in a new RVAdapter and attaches it, and the loading
 * dialog opened in call_API is closed on every outcome.
 */
package com.app.nylotteryresults.PastResultsNY;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.app.nylotteryresults.ModelesNY.Cash_4_life;
import com.app.nylotteryresults.R;
import com.app.nylotteryresults.UtilitsNY.Messages;
import com.app.nylotteryresults.UtilitsNY.ToAppCompat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Screen that downloads the full Cash 4 Life result history once on creation and lists one card
 * per draw, in the order the server returns them.
 */
public class Cash_4_lifePastActivity extends AppCompatActivity {

    /**
     * One list object shared by the response listener, which clears and refills it, and by
     * RVAdapter, which keeps the same reference rather than a copy.
     */
    List<Cash_4_life> Cash_4_lifes;
    /**
     * Reassigned to a new object on each loop pass before it is added, so entries never share
     * state through this field.
     */
    private Cash_4_life cash_4_life;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_4_life_historique);
        ToAppCompat.Open(this);

        setTitle("Cash 4 Life - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash_4_lifes = new ArrayList<>();

        // Queued before recyclerView is assigned; this ordering holds because the listener runs
        // later on the main thread, once onCreate has finished.
        call_API();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();

    }

    private void showBannerAdMob() {
        // The MA content cap is set before initialize and before the banner request below, so that
        // request is bound by it.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void call_API() {
        Messages.showLoadingDialog("Loading, Please wait...",this);
        // Plain GET to a fixed endpoint; a body that is not a top-level JSON array goes to the
        // error listener as a parse error, not to onResponse.
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllCash_4_life", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Clearing first makes a repeated response replace the rows instead of
                    // appending to them.
                    Cash_4_lifes.clear();
                    // One object per pass in server order: a 3-element array gives i = 0, 1, 2 and
                    // three entries. getString turns a numeric 12 into "12" but throws on a
                    // missing key, jumping to the catch with no adapter set.
                    for (int i = 0; i < response.length(); i++) {
                        cash_4_life = new Cash_4_life();
                        cash_4_life.setN1(response.getJSONObject(i).getString("n1"));
                        cash_4_life.setN2(response.getJSONObject(i).getString("n2"));
                        cash_4_life.setN3(response.getJSONObject(i).getString("n3"));
                        cash_4_life.setN4(response.getJSONObject(i).getString("n4"));
                        cash_4_life.setN5(response.getJSONObject(i).getString("n5"));
                        cash_4_life.setN6(response.getJSONObject(i).getString("n6"));
                        cash_4_life.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Cash_4_lifes.add(cash_4_life);
                    }
                    // The adapter is attached before the dialog closes, so the dialog stays up
                    // until the data has been handed to the view.
                    rva = new RVAdapter(Cash_4_lifes);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();
                }catch (Exception ex){
                    // Any exception from reading the JSON ends the same way as a network failure:
                    // dialog closed, internet_error shown.
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), Cash_4_lifePastActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for network failures, HTTP error statuses and bodies that are not a JSON
                // array.
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), Cash_4_lifePastActivity.this);
            }
        });
        // Each call_API creates its own queue and stores it where onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; true marks the click as handled
        // after the screen finishes.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads its constructor's list live, so editing that list without notifying the adapter leaves
     * rows stale.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Cash_4_life> Cash_4_lifeList;

        RVAdapter(List<Cash_4_life> Cash_4_lifeList){
            this.Cash_4_lifeList = Cash_4_lifeList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds item views itself; passing the
            // parent still lets the card's layout params resolve.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cash_4_life_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            holder.txtTirageDu.setText(Cash_4_lifeList.get(position).getTirage_du());
            holder.txtN1.setText(Cash_4_lifeList.get(position).getN1());
            holder.txtN2.setText(Cash_4_lifeList.get(position).getN2());
            holder.txtN3.setText(Cash_4_lifeList.get(position).getN3());
            holder.txtN4.setText(Cash_4_lifeList.get(position).getN4());
            holder.txtN5.setText(Cash_4_lifeList.get(position).getN5());
            holder.txtN6.setText(Cash_4_lifeList.get(position).getN6());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Cash_4_lifeList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_cash4life_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_cash4life_n1);
                txtN2 = itemView.findViewById(R.id.txt_cash4life_n2);
                txtN3 = itemView.findViewById(R.id.txt_cash4life_n3);
                txtN4 = itemView.findViewById(R.id.txt_cash4life_n4);
                txtN5 = itemView.findViewById(R.id.txt_cash4life_n5);
                txtN6 = itemView.findViewById(R.id.txt_cash4life_n6);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
