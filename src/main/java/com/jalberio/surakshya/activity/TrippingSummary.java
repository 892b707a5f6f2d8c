/*
 * Shows two interruption counts, closed and pending, on a tabbed screen whose other tab opens the
 * PTW summary. When a network is connected or connecting, onCreate starts two independent Retrofit
 * calls, and each reply sets one count to the size of the list it returns. With no network, both
 * counts come from one local database query instead. The two calls share one progress dialog, so
 * whichever reply arrives first dismisses it. The login id and discom read from shared preferences
 * in onCreate go into both request paths, so they must be loaded before either call starts.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrippingSummary extends MenuNavigationHome {

    /**
     * Holds this activity so the anonymous listeners below can build intents without qualifying
     * the outer class.
     */
    Context mContext=this;
    Button btn_ptw_summary_tri, btn_tripping_summary_tri;
    ImageView iv_menu;
    PtwentryDB dbs;
    TextView tv_intr_closed, tv_intr_pending;
    /**
     * Set in onCreate from shared preferences; each is null when its key is absent.
     */
    String P_Loginid, roleId, discom;

    private ProgressDialog progressDialog;
    ArrayList<HashMap<String, String>> al_records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tripping_summary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle("Tripping Summary");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setVisibility(View.INVISIBLE);

        dbs = new PtwentryDB(this);
        progressDialog = new ProgressDialog(this);
        SharedPreferences preferences = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        preferences.edit();
        // getString returns null for a missing key, and a null login id or discom is then joined
        // into the request path as the text null.
        P_Loginid  = preferences.getString("P_Loginid", null);
        roleId= preferences.getString("ROLE_ID", null);
        discom  = preferences.getString("DISCOM", null);

        btn_ptw_summary_tri = findViewById(R.id.btn_ptw_summary_tri);
        btn_tripping_summary_tri = findViewById(R.id.btn_tripping_summary_tri);

        // Restyles both tabs, then leaves for PTWSummary; finish only marks this activity to
        // close, so startActivity after it still runs from this context.
        btn_ptw_summary_tri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_tripping_summary_tri.setBackgroundResource(R.drawable.tabs_selector);
                btn_tripping_summary_tri.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary_tri.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary_tri.setTextColor(getApplication().getResources().getColor(R.color.white));
                Intent intent = new Intent(mContext, PTWSummary.class);
                finish();
                startActivity(intent);
            }
        });

        // This screen already is the tripping summary, so this tab only applies the same styling
        // and starts nothing.
        btn_tripping_summary_tri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_tripping_summary_tri.setBackgroundResource(R.drawable.tabs_selector);
                btn_tripping_summary_tri.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary_tri.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_ptw_summary_tri.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });

        tv_intr_pending= findViewById(R.id.tv_intr_pending);
        tv_intr_closed= findViewById(R.id.tv_intr_closed);

        //********* For checking Internet Connection is Available or not*********//
        try {
            // getActiveNetworkInfo returns null when there is no active network, and
            // isConnectedOrConnecting also counts a link still being set up, so the API path can
            // be chosen before traffic actually flows.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isConnected) {
                callClosedListApi();
                callPendingListApi();
            }
            else{
                fetchfromDB();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each entry equal to "3", ignoring case, counts as closed and every other entry as pending;
     * for example, entries "3", "1", "3" give closed 2 and pending 1, and an empty list gives 0
     * and 0.
     */
    private void fetchfromDB() {
        ArrayList<String> al= dbs.getInterruptDataSummary();
        int pending=0, closed=0;

        for(int i=0; i< al.size(); i++){
            if(al.get(i).equalsIgnoreCase("3"))
                closed++;
            else
                pending++;
        }

        tv_intr_closed.setText(closed+"");
        tv_intr_pending.setText(pending+"");
    }

    private void callClosedListApi() {
        // Both calls set the same title and show the same dialog, so the second call only repeats
        // what the first did.
        progressDialog.setTitle("Please Wait,fetching data..");
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        // The endpoint path and its query are passed as one string, so the login id and discom are
        // inserted exactly as stored.
        Call<List<ModalPendingInterrupt>> stringResponse = apiInterface.getClosedInterruptionResponse("GET_Interruption_closed_List?checksum=YOUR_CHECKSUM&login_id=" + P_Loginid +"&DISCOM="+discom);
        stringResponse.enqueue(new Callback<List<ModalPendingInterrupt>>() {
            @Override
            public void onResponse(Call<List<ModalPendingInterrupt>> call, Response<List<ModalPendingInterrupt>> response) {
                // Retrofit on Android delivers callbacks on the main thread, so the TextView can
                // be updated directly here.
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        // A successful response can still have a null body; size() then throws,
                        // the catch dismisses the dialog, and the closed count stays unchanged.
                        int count = response.body().size();
                        tv_intr_closed.setText(count+"");

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    // A non-2xx status leaves the closed count unchanged and only shows a toast.
                    progressDialog.dismiss();
                    Toast.makeText(TrippingSummary.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModalPendingInterrupt>> call, Throwable t) {
                // Reached on network or parsing errors, with the same handling as a failed status.
                progressDialog.dismiss();
                Toast.makeText(TrippingSummary.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirrors callClosedListApi but calls getStringResponse with the pendency endpoint and fills
     * the pending count.
     */
    private void callPendingListApi() {
        progressDialog.setTitle("Please Wait,fetching data..");
        progressDialog.show();

        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<List<ModalPendingInterrupt>> stringResponse = apiInterface.getStringResponse("GET_Interruption_Pendency_List?checksum=YOUR_CHECKSUM&login_id=" + P_Loginid +"&DISCOM="+discom);
        stringResponse.enqueue(new Callback<List<ModalPendingInterrupt>>() {
            @Override
            public void onResponse(Call<List<ModalPendingInterrupt>> call, Response<List<ModalPendingInterrupt>> response) {
                if (response.isSuccessful()) {
                    try {
                        progressDialog.dismiss();
                        // A null body throws here and is caught below, leaving the pending count
                        // unchanged.
                        int count = response.body().size();
                        tv_intr_pending.setText(count+"");

                    } catch (Exception e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(TrippingSummary.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ModalPendingInterrupt>> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(TrippingSummary.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the default back action by opening the dashboard without calling super or finish;
     * the toolbar's navigation icon also ends up here.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(mContext, DashboardActivity.class);
        startActivity(intent);
    }
}
