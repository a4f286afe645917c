/*
 * Fetches the full list of past Take 5 draws as a JSON array and shows each draw as a card in a
 * vertical RecyclerView, with a banner ad below. onCreate sets up the screen, calls call_API, then
 * attaches the layout manager. The Volley listener parses each element into a Take_5 with five
 * numbers and a draw date, fills Take_5s and installs a fresh RVAdapter. The loading dialog is
 * closed on every outcome, with an error dialog on failure. onDestroy stops the queue that
 * call_API built.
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
import com.app.nylotteryresults.ModelesNY.Take_5;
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

public class Take_5HistoriqueActivity extends AppCompatActivity {

    /**
     * Reused parse target; each iteration creates a new instance before filling it, so every row
     * is its own object.
     */
    private Take_5 take_5;
    /**
     * Shared between the listener, which refills it, and the adapter, which reads it by reference.
     */
    List<Take_5> Take_5s;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_5_historique);
        ToAppCompat.Open(this);
        setTitle("TAKE 5 - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Take_5s = new ArrayList<>();

        // Safe to call before recyclerView is found below, because the response callback runs on
        // the main thread only after onCreate finishes.
        call_API();

        recyclerView = findViewById(R.id.rv);
        // Adapter content changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        //AdMob
        showBannerAdMob();
    }
    private void showBannerAdMob(){
        // Set before initialize and before the banner load so the content-rating cap applies to
        // that request.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Empty callback; the ad load below proceeds without waiting for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void call_API(){
        Messages.showLoadingDialog("Loading, Please wait...", this);
        // A GET, since no method is passed; anything but a JSON array body is routed to the error
        // listener.
        JsonArrayRequest jsonarrayRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllNew_york_take_5", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Emptied first so only the rows of this response remain.
                    Take_5s.clear();
                    for (int i=0;i<response.length();i++){
                        take_5 = new Take_5();
                        // A missing key makes getString throw; the catch below shows the same
                        // internet error dialog as a network failure.
                        take_5.setN1(response.getJSONObject(i).getString("n1"));
                        take_5.setN2(response.getJSONObject(i).getString("n2"));
                        take_5.setN3(response.getJSONObject(i).getString("n3"));
                        take_5.setN4(response.getJSONObject(i).getString("n4"));
                        take_5.setN5(response.getJSONObject(i).getString("n5"));
                        take_5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        // Rows keep the array's order, so element 0 becomes the top card.
                        Take_5s.add(take_5);
                    }

                    // With an empty array the adapter has zero items and no cards appear, yet the
                    // dialog still closes below.
                    rva = new RVAdapter(Take_5s);
                    recyclerView.setAdapter(rva);

                    Messages.closeDialog();
                }catch (Exception e){
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error),Take_5HistoriqueActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on network failures, HTTP error statuses and unparseable bodies.
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error),Take_5HistoriqueActivity.this);
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonarrayRequest);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Take_5> Take_5List;

        RVAdapter(List<Take_5> take_5List){
            this.Take_5List = take_5List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.take5_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only delegates to the superclass.
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Each position from 0 to size - 1 maps to one Take_5; its date and n1 to n5 go into
            // the card's text views.
            holder.txtTirageDu.setText(Take_5List.get(position).getTirage_du());
            holder.txtN1.setText(Take_5List.get(position).getN1());
            holder.txtN2.setText(Take_5List.get(position).getN2());
            holder.txtN3.setText(Take_5List.get(position).getN3());
            holder.txtN4.setText(Take_5List.get(position).getN4());
            holder.txtN5.setText(Take_5List.get(position).getN5());
        }

        @Override
        public int getItemCount() {
            return Take_5List.size();
        }

        /**
         * Finds the card's views once per inflated item so binding just sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu,txtN1,txtN2,txtN3,txtN4,txtN5;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_take_5_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_take_5_n1);
                txtN2 = itemView.findViewById(R.id.txt_take_5_n2);
                txtN3 = itemView.findViewById(R.id.txt_take_5_n3);
                txtN4 = itemView.findViewById(R.id.txt_take_5_n4);
                txtN5 = itemView.findViewById(R.id.txt_take_5_n5);
            }
        }
    }

    //clic MENU Retoure
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is the up arrow enabled in onCreate and ends this screen; other items go to the
            // superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Halts the dispatchers of the queue created in call_API.
        requestQueue.stop();
    }
}
