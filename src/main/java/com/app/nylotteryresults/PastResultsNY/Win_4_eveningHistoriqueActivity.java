/*
 * Fetches the full list of past Win 4 evening draws as a JSON array and shows each draw as a card
 * in a vertical RecyclerView, with a banner ad below. onCreate sets up the screen, calls call_API,
 * then attaches the layout manager. The Volley listener parses each element into a Win_4 with four
 * numbers and a draw date, refills Win_4s and installs a new RVAdapter over it. The loading dialog
 * closes on every outcome, and failures add an error dialog. onDestroy stops the queue that
 * call_API made.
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
import com.app.nylotteryresults.ModelesNY.Win_4;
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

public class Win_4_eveningHistoriqueActivity extends AppCompatActivity {

    /**
     * Temporary parse target; a new instance is created on each loop pass, so no two rows share an
     * object.
     */
    private Win_4 win_4;
    /**
     * Filled by the listener and read by the adapter through the same reference.
     */
    List<Win_4> Win_4s;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_4_evening_historique);
        ToAppCompat.Open(this);
        setTitle("Win4 Evening - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Win_4s = new ArrayList<>();

        // Called before recyclerView is looked up; the main-thread response cannot arrive until
        // onCreate returns, so the view is set in time.
        call_API();

        recyclerView = findViewById(R.id.rv);
        // The RecyclerView's size does not depend on its contents, so it can skip re-measuring on
        // changes.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        //AdMob
        showBannerAdMob();
    }
    private void showBannerAdMob(){
        // Applied before initialize and before the banner load so the content-rating cap reaches
        // that request.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration()
                .toBuilder()
                .setMaxAdContentRating("MA").build());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Does nothing, and the ad load below does not wait on it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void call_API(){
        Messages.showLoadingDialog("Loading, Please wait...", this);
        // No method is given, so this is a GET; a body that is not a JSON array triggers the error
        // listener.
        JsonArrayRequest jsonarrayRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllNew_york_win_4_evening", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Emptied first so a repeat response does not double the rows.
                    Win_4s.clear();
                    for (int i=0;i<response.length();i++){
                        win_4 = new Win_4();
                        // getString throws if a key is missing, and the catch turns that into the
                        // internet error dialog.
                        win_4.setN1(response.getJSONObject(i).getString("n1"));
                        win_4.setN2(response.getJSONObject(i).getString("n2"));
                        win_4.setN3(response.getJSONObject(i).getString("n3"));
                        win_4.setN4(response.getJSONObject(i).getString("n4"));
                        win_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        // Element i of the array becomes row i, so array order is display order.
                        Win_4s.add(win_4);
                    }

                    // An empty array yields zero items and no cards, but the dialog still closes.
                    rva = new RVAdapter(Win_4s);
                    recyclerView.setAdapter(rva);

                    Messages.closeDialog();
                }catch (Exception e){
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error),Win_4_eveningHistoriqueActivity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handles network failures, HTTP error statuses and bodies that do not parse as a
                // JSON array.
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error),Win_4_eveningHistoriqueActivity.this);
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonarrayRequest);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Win_4> Win_4List;

        RVAdapter(List<Win_4> win_4List){
            this.Win_4List = win_4List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.win_4_cardview_item, parent, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only calls the superclass.
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // position is between 0 and size - 1; the date and n1 to n4 of that Win_4 fill the
            // card's text views.
            holder.txtTirageDu.setText(Win_4List.get(position).getTirage_du());
            holder.txtN1.setText(Win_4List.get(position).getN1());
            holder.txtN2.setText(Win_4List.get(position).getN2());
            holder.txtN3.setText(Win_4List.get(position).getN3());
            holder.txtN4.setText(Win_4List.get(position).getN4());
        }

        @Override
        public int getItemCount() {
            return Win_4List.size();
        }

        /**
         * Holds the card's views, looked up once per inflated item, so binding only sets text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu,txtN1,txtN2,txtN3,txtN4;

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

    //clic MENU Retoure
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home is the up arrow enabled in onCreate and closes this screen; other items go to
            // the superclass.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue from call_API.
        requestQueue.stop();
    }
}
