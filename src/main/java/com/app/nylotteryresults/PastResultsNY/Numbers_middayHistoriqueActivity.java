/*
 * Displays past New York Numbers midday results, a draw date plus three number strings per card,
 * downloaded as one JSON array, with a banner ad. onCreate first calls call_API, which queues the
 * request, and then sets up the RecyclerView. Later the Volley listener refills Numberss and sets
 * a new RVAdapter over that list. The loading dialog opens before the request and closes on each
 * outcome, and onDestroy stops the queue created in call_API.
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
import com.app.nylotteryresults.ModelesNY.Numbers;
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

public class Numbers_middayHistoriqueActivity extends AppCompatActivity {

    /**
     * Written by the response listener and read by RVAdapter, which stores a reference to this
     * list rather than a copy.
     */
    List<Numbers> Numberss;
    /**
     * Holds only the item currently being parsed. A new Numbers is created for every array
     * element.
     */
    private Numbers numbers;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers_midday_historique);
        ToAppCompat.Open(this);


        setTitle("Numbers Midday - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Numberss = new ArrayList<>();

        // Started before recyclerView is found, which works because the response is handled on the
        // main thread only after onCreate finishes. The listener relies on recyclerView being set
        // by then.
        call_API();
        recyclerView = findViewById(R.id.rv);
        // Adapter updates never change the RecyclerView's own dimensions here, so fixed size lets
        // it skip some relayouts.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();


    }

    private void showBannerAdMob() {
        // Setting the maximum content rating before initialize and loadAd makes it govern the
        // banner requested below.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd is not delayed until initialization completes, because the completion callback
        // above is empty.
        mAdView.loadAd(adRequest);
    }



    private void call_API() {
        // closeDialog is reached on success, in the catch block and in onErrorResponse, so the
        // dialog ends with the request.
        Messages.showLoadingDialog("Loading, Please wait...",this);
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllNew_york_numbers_midday", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Emptying the list before the loop keeps only the rows from the latest
                    // response.
                    Numberss.clear();
                    for (int i = 0; i < response.length(); i++) {
                        numbers = new Numbers();
                        // If an element lacks one of these keys, getString throws. Control jumps
                        // to the catch, which shows the internet_error dialog, and the adapter is
                        // never set.
                        numbers.setN1(response.getJSONObject(i).getString("n1"));
                        numbers.setN2(response.getJSONObject(i).getString("n2"));
                        numbers.setN3(response.getJSONObject(i).getString("n3"));
                        numbers.setTirage_du(response.getJSONObject(i).getString("tirage_du"));


                        Numberss.add(numbers);
                    }
                    // For example, 5 parsed objects produce an adapter reporting 5 items. An empty
                    // response produces zero items and no error dialog.
                    rva = new RVAdapter(Numberss);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();
                }catch (Exception ex){
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), Numbers_middayHistoriqueActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), Numbers_middayHistoriqueActivity.this);
            }
        });
        // A new request queue is created just for this request; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The home id belongs to the Up arrow enabled in onCreate, and choosing it finishes the
        // activity. All other items go to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Numbers> NumbersList;

        RVAdapter(List<Numbers> NumbersList){
            this.NumbersList = NumbersList;
        }

        ////////////////////////////////////
        //////////////////////////////////// === RecyclerView Methodes
        ////////////////////////////////////

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot stays false because RecyclerView adds the row. The parent is used only
            // for layout parameters.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.numbers_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // position is an index into NumbersList, between 0 and getItemCount minus one.
            holder.txtTirageDu.setText(NumbersList.get(position).getTirage_du());
            holder.txtN1.setText(NumbersList.get(position).getN1());
            holder.txtN2.setText(NumbersList.get(position).getN2());
            holder.txtN3.setText(NumbersList.get(position).getN3());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return NumbersList.size();
        }

        /**
         * Resolves the card's text views once per holder, so onBindViewHolder only assigns text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_numbers_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_numbers_n1);
                txtN2 = itemView.findViewById(R.id.txt_numbers_n2);
                txtN3 = itemView.findViewById(R.id.txt_numbers_n3);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is always created by onCreate's call to call_API, so it can be stopped here
        // when the screen is destroyed.
        requestQueue.stop();
    }
}
