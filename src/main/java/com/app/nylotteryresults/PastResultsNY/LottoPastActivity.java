/*
 * Fetches a JSON array of Lotto draws with Volley and lists each as a card in a RecyclerView, with
 * a banner ad below. onCreate queues the request before it finds the RecyclerView; Volley delivers
 * the response on the main thread after onCreate returns, so the listener sees recyclerView
 * assigned. The listener rebuilds the shared list, wraps it in a fresh RVAdapter and attaches it,
 * and the loading dialog opened in call_API is closed whether the call succeeds or fails.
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
import com.app.nylotteryresults.ModelesNY.Lotto;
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
 * Screen that downloads the full Lotto result history once on creation and lists one card per draw,
 * in the order the server returns them.
 */
public class LottoPastActivity extends AppCompatActivity {

    /**
     * The same list object is cleared and refilled by the response listener and read by RVAdapter,
     * which stores the reference without copying it.
     */
    List<Lotto> Lottos;
    /**
     * Holds a new object on each loop pass until it is added, so no two entries share state
     * through this field.
     */
    private Lotto lotto;
    RecyclerView recyclerView;
    RequestQueue requestQueue;
    RVAdapter rva;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_historique);
        ToAppCompat.Open(this);

        setTitle("Lotto - Past Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Lottos = new ArrayList<>();

        // Queued before recyclerView is found; safe in order because the response is handled on
        // the main thread only after onCreate is done.
        call_API();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        showBannerAdMob();

    }

    private void showBannerAdMob() {
        // Setting the MA cap before initialize and before the banner request makes that request
        // follow it.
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
        // Plain GET to a fixed endpoint; a body that is not a top-level JSON array is reported to
        // the error listener as a parse error.
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllNew_york_lotto", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try{
                    // Clearing first means a repeated response replaces the rows rather than
                    // appending to them.
                    Lottos.clear();
                    // Reads one object per pass in server order: 4 elements give i = 0 to 3 and
                    // four entries. getString turns a numeric 9 into "9" but throws on a missing
                    // key, skipping to the catch with no adapter set.
                    for (int i = 0; i < response.length(); i++) {
                        lotto = new Lotto();
                        lotto.setN1(response.getJSONObject(i).getString("n1"));
                        lotto.setN2(response.getJSONObject(i).getString("n2"));
                        lotto.setN3(response.getJSONObject(i).getString("n3"));
                        lotto.setN4(response.getJSONObject(i).getString("n4"));
                        lotto.setN5(response.getJSONObject(i).getString("n5"));
                        lotto.setN6(response.getJSONObject(i).getString("n6"));
                        lotto.setN7(response.getJSONObject(i).getString("n7"));
                        lotto.setTirage_du(response.getJSONObject(i).getString("tirage_du"));

                        Lottos.add(lotto);
                    }
                    // Setting the adapter before closing the dialog keeps the dialog up until the
                    // view has its data.
                    rva = new RVAdapter(Lottos);
                    recyclerView.setAdapter(rva);
                    Messages.closeDialog();
                }catch (Exception ex){
                    // Any exception while reading the JSON is handled like a network failure:
                    // dialog closed, internet_error shown.
                    Messages.closeDialog();
                    Messages.showErrorDialog(getString(R.string.internet_error), LottoPastActivity.this);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for network failures, HTTP error statuses and bodies that are not a JSON
                // array.
                Messages.closeDialog();
                Messages.showErrorDialog(getString(R.string.internet_error), LottoPastActivity.this);
            }
        });
        // Each call_API makes its own queue and keeps it for onDestroy to stop.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // android.R.id.home is the up arrow turned on in onCreate; returning true after finishing
        // marks the click handled.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads its constructor's list live, so changing that list without notifying the adapter
     * leaves rows out of date.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Lotto> LottoList;

        RVAdapter(List<Lotto> LottoList){
            this.LottoList = LottoList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false since RecyclerView attaches item views itself; the parent is
            // still passed so the card's layout params resolve.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.lotto_cardview_item, viewGroup, false);
            LotoViewHolder pvh = new LotoViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            holder.txtTirageDu.setText(LottoList.get(position).getTirage_du());
            holder.txtN1.setText(LottoList.get(position).getN1());
            holder.txtN2.setText(LottoList.get(position).getN2());
            holder.txtN3.setText(LottoList.get(position).getN3());
            holder.txtN4.setText(LottoList.get(position).getN4());
            holder.txtN5.setText(LottoList.get(position).getN5());
            holder.txtN6.setText(LottoList.get(position).getN6());
            holder.txtN7.setText(LottoList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return LottoList.size();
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
            TextView txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_lotto_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_lotto_n1);
                txtN2 = itemView.findViewById(R.id.txt_lotto_n2);
                txtN3 = itemView.findViewById(R.id.txt_lotto_n3);
                txtN4 = itemView.findViewById(R.id.txt_lotto_n4);
                txtN5 = itemView.findViewById(R.id.txt_lotto_n5);
                txtN6 = itemView.findViewById(R.id.txt_lotto_n6);
                txtN7 = itemView.findViewById(R.id.txt_lotto_n7);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
