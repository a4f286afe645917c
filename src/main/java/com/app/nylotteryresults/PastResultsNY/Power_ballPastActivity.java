/*
 * Fetches the full list of past Take 5 draws as a JSON array over HTTP and shows each draw as a
 * card in a vertical RecyclerView, with a banner ad below. onCreate sets up the screen, starts the
 * request through call_API, then attaches the layout manager. The Volley listener later parses
 * each array element into a Take_5 with five numbers and a draw date, fills the shared Take_5s
 * list and installs a new RVAdapter over it. The loading dialog opened in call_API is closed on
 * every outcome, and an error dialog is added on a network or parse failure. onDestroy stops the
 * request queue that call_API created.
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
import com.app.nylotteryresults.ModelesNY.Powerball;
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

public class Power_ballPastActivity extends AppCompatActivity {

    /**
     * Scratch slot for the object being parsed; each loop pass assigns a fresh instance, so list
     * entries never share an object.
     */
    private Powerball powerball;
    /**
     * Backing list for the adapter; created in onCreate before call_API so the listener always
     * finds a list to clear and fill.
     */
    List<Powerball> Powerballs;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    /**
     * Adapter from the latest successful response; it holds the Powerballs list itself, not a
     * copy.
     */
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_ball_historique);
        ToAppCompat.Open(this);
        setTitle("Powerball - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Powerballs = new ArrayList<>();

        // The request goes out before recyclerView is assigned; Volley delivers the response on
        // the main thread, which cannot run it until onCreate has returned, so recyclerView is set
        // by then.
        call_API();

        recyclerView = findViewById(R.id.rv);
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        //AdMob
        showBannerAdMob();
    }
    private void showBannerAdMob(){
        // The content-rating cap goes into the global request configuration before initialization
        // and the ad load, so it covers the banner request below.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The status is ignored, and the banner load below does not wait for initialization to
            // finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void call_API(){
        // Each exit from the request, whether success, parse failure or network error, calls
        // Messages.closeDialog.
        Messages.showLoadingDialog("Loading, Please wait...", this);
        // This constructor takes no method argument, so the request is a GET; a body that is not a
        // JSON array goes to the error listener.
        JsonArrayRequest jsonarrayRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllPower_ball", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Cleared first so a repeated response replaces the earlier rows instead of
                    // appending to them.
                    Powerballs.clear();
                    for (int i=0;i<response.length();i++){
                        powerball = new Powerball();
                        // getString throws when a key such as "n1" is absent, and the catch below
                        // turns that into the same error dialog as a network failure.
                        powerball.setN1(response.getJSONObject(i).getString("n1"));
                        powerball.setN2(response.getJSONObject(i).getString("n2"));
                        powerball.setN3(response.getJSONObject(i).getString("n3"));
                        powerball.setN4(response.getJSONObject(i).getString("n4"));
                        powerball.setN5(response.getJSONObject(i).getString("n5"));
                        powerball.setN6(response.getJSONObject(i).getString("n6"));
                        powerball.setN7(response.getJSONObject(i).getString("n7"));
                        powerball.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        // Array order is kept: element i becomes row i, so the first element is
                        // the top card.
                        Powerballs.add(powerball);
                    }

                    // An empty array gives an adapter with no items, so no cards show, but the
                    // dialog is still closed.
                    rva = new RVAdapter(Powerballs);
                    recyclerView.setAdapter(rva);

                    Messages.closeDialog();
                }catch (Exception e){
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error),Power_ballPastActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, HTTP error statuses and bodies that do not parse as a JSON
                // array all land here.
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error),Power_ballPastActivity.this);
            }
        });
        // Each call builds a fresh request queue tied to this activity's context; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonarrayRequest);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Powerball> PowerballList;

        RVAdapter(List<Powerball> powerballList){
            this.PowerballList = powerballList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.powerball_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Adds nothing beyond the superclass call.
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // position runs from 0 to getItemCount() - 1, so the lookup stays inside the list; the
            // date and n1 to n7 fill the card's matching text views.
            holder.txtTirageDu.setText(PowerballList.get(position).getTirage_du());
            holder.txtN1.setText(PowerballList.get(position).getN1());
            holder.txtN2.setText(PowerballList.get(position).getN2());
            holder.txtN3.setText(PowerballList.get(position).getN3());
            holder.txtN4.setText(PowerballList.get(position).getN4());
            holder.txtN5.setText(PowerballList.get(position).getN5());
            holder.txtN6.setText(PowerballList.get(position).getN6());
            holder.txtN7.setText(PowerballList.get(position).getN7());
        }

        @Override
        public int getItemCount() {
            return PowerballList.size();
        }

        /**
         * Looks up the card's views once per inflated item, so rebinding only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu,txtN1,txtN2,txtN3,txtN4,txtN5,txtN6,txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_powerball_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_powerball_n1);
                txtN2 = itemView.findViewById(R.id.txt_powerball_n2);
                txtN3 = itemView.findViewById(R.id.txt_powerball_n3);
                txtN4 = itemView.findViewById(R.id.txt_powerball_n4);
                txtN5 = itemView.findViewById(R.id.txt_powerball_n5);
                txtN6 = itemView.findViewById(R.id.txt_powerball_n6);
                txtN7 = itemView.findViewById(R.id.txt_powerball_n7);
            }
        }
    }

    //clic MENU Retoure
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the up arrow enabled in onCreate; it closes this screen, and every
            // other item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue made in call_API.
        requestQueue.stop();
    }
}
