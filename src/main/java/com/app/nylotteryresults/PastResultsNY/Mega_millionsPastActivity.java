/*
 * Shows a scrollable list of past Mega Millions draws, fetched as one JSON array from a web
 * endpoint, with a banner ad below. onCreate sets up the screen and starts the request through
 * call_API, then configures the RecyclerView. Later the Volley listener turns each array element
 * into a Mega_millions object in the shared list Mega_millionss and hands that list to RVAdapter,
 * which binds a draw date and seven number strings to each card. A loading dialog covers the
 * request and is closed on every outcome, and onDestroy stops the queue that call_API created.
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
import com.app.nylotteryresults.ModelesNY.Mega_millions;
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

public class Mega_millionsPastActivity extends AppCompatActivity {

    /**
     * Only the response listener fills this list. RVAdapter keeps a reference to this same list
     * object, not a copy.
     */
    List<Mega_millions> Mega_millionss;
    /**
     * Scratch reference for the item being parsed. Each loop turn assigns a new object, so every
     * list entry is a separate instance.
     */
    private Mega_millions Mega_million;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);
        ToAppCompat.Open(this);


        setTitle("Mega Millions - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Mega_millionss = new ArrayList<>();

        // The request starts before recyclerView is looked up. This works because Volley delivers
        // the response on the main thread, which cannot run the listener until onCreate has
        // returned.
        call_API();
        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip extra layout passes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();


    }

    private void showBannerAdMob() {
        // The content-rating cap is set before initialize and before loadAd, so it applies to the
        // banner request made here.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder().setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested straight away, without waiting for the empty initialization
        // callback.
        mAdView.loadAd(adRequest);
    }



    private void call_API() {
        // The success path, the catch and onErrorResponse each call closeDialog, so this dialog
        // does not stay open after the request ends.
        Messages.showLoadingDialog("Loading, Please wait...",this);
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllMega_millions", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // The list is cleared before refilling so that it matches exactly the latest
                    // array and never holds duplicate rows.
                    Mega_millionss.clear();
                    // For example, an array of 3 objects yields 3 entries, and getItemCount
                    // returns 3. An empty array yields an empty list and an adapter with no rows,
                    // and no error dialog appears.
                    for (int i = 0; i < response.length(); i++) {
                        Mega_million = new Mega_millions();
                        // getString throws JSONException when a key such as n1 is absent. The
                        // catch then shows the same message used for a network failure, and
                        // setAdapter is never reached, so no rows appear.
                        Mega_million.setN1(response.getJSONObject(i).getString("n1"));
                        Mega_million.setN2(response.getJSONObject(i).getString("n2"));
                        Mega_million.setN3(response.getJSONObject(i).getString("n3"));
                        Mega_million.setN4(response.getJSONObject(i).getString("n4"));
                        Mega_million.setN5(response.getJSONObject(i).getString("n5"));
                        Mega_million.setN6(response.getJSONObject(i).getString("n6"));
                        Mega_million.setN7(response.getJSONObject(i).getString("n7"));
                        Mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Mega_millionss.add(Mega_million);
                    }
                    // The adapter is built only after the whole array has parsed without an
                    // exception.
                    rva = new RVAdapter(Mega_millionss);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();
                }catch (Exception ex){
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), Mega_millionsPastActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), Mega_millionsPastActivity.this);
            }
        });
        // A new request queue is built on each call; the one request is its only job. onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // android.R.id.home is the Up arrow enabled in onCreate, and choosing it closes this
        // screen. Any other item goes to the default handling.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Binds one Mega_millions to each row. The row count follows the size of the list passed in.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Mega_millions> Mega_millionsList;

        RVAdapter(List<Mega_millions> Mega_millionsList){
            this.Mega_millionsList = Mega_millionsList;
        }

        ////////////////////////////////////
        //////////////////////////////////// === RecyclerView Methodes
        ////////////////////////////////////

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
            // still gives the card its layout parameters.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mega_millions_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // position indexes Mega_millionsList and runs from 0 to getItemCount minus one.
            holder.txtTirageDu.setText(Mega_millionsList.get(position).getTirage_du());
            holder.txtN1.setText(Mega_millionsList.get(position).getN1());
            holder.txtN2.setText(Mega_millionsList.get(position).getN2());
            holder.txtN3.setText(Mega_millionsList.get(position).getN3());
            holder.txtN4.setText(Mega_millionsList.get(position).getN4());
            holder.txtN5.setText(Mega_millionsList.get(position).getN5());
            holder.txtN6.setText(Mega_millionsList.get(position).getN6());
            holder.txtN7.setText(Mega_millionsList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Mega_millionsList.size();
        }

        /**
         * Looks up the card's views once at creation, so binding a recycled row only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;
            TextView txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_megamillions_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_megamillions_n1);
                txtN2 = itemView.findViewById(R.id.txt_megamillions_n2);
                txtN3 = itemView.findViewById(R.id.txt_megamillions_n3);
                txtN4 = itemView.findViewById(R.id.txt_megamillions_n4);
                txtN5 = itemView.findViewById(R.id.txt_megamillions_n5);
                txtN6 = itemView.findViewById(R.id.txt_megamillions_n6);
                txtN7 = itemView.findViewById(R.id.txt_megamillions_n7);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate always calls call_API, so the queue exists by this point. stop halts the
        // queue's dispatch threads when the screen is destroyed.
        requestQueue.stop();
    }
}
