/*
 * The home screen for a working party. It reads the mobile number, party type and party name saved
 * at login, and shows a set of navigation buttons chosen by the party type. The buttons start
 * disabled. On start it downloads the party's permit records into the local database. When online,
 * it either enables the buttons at once or, if the stored sync flag is set, first runs a
 * master-data download. That download is handed to the syncdata task, which stores it off the UI
 * thread, then enables the buttons and clears the flag. Logout sets the flag again, so the next
 * session resyncs.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.google.gson.Gson;
import com.model.PTWRecordModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkingPartyHomeActivity extends AppCompatActivity {
    Context mContext = this;

    private ProgressDialog progressDialog;

    /**
     * Each button starts disabled in onCreate. They are enabled only after a successful master
     * sync or when no sync is pending, and only if the device was online at launch.
     */
    Button btn_wp_history, btn_wp_return, btn_primary_transfr, btn_secondary_transfr, btn_imgJsaDetil;

    ImageView iv_menu;
    /**
     * Holds the latest permit-record download. The same list is passed to both database inserts.
     */
    private List<PTWRecordModel> all_ptw;

    PtwentryDB db;

    /**
     * Both are read from shared preferences in onCreate and default to "" when absent. Both are
     * sent with every server request this screen makes.
     */
    String workingPtyType,mobileNo;
    Spinner spin;

    SessionManager user_sessionData;
    /**
     * Shared with syncdata and onDestroy, so the dialog can be dismissed even if the activity is
     * torn down mid-sync.
     */
    ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_working_party_home);

        Toolbar tb=findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tb.setTitleTextColor(getResources().getColor(android.R.color.white));
        if(getSupportActionBar() !=null){
            getSupportActionBar().setTitle("WORKING PARTY HOME");
        }

        // This listener routes to onBackPressed, which is overridden to do nothing, so tapping the
        // navigation icon has no effect.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek","home selected");
                onBackPressed();
            }

        });

        user_sessionData = new SessionManager(this);

        SharedPreferences sharedPreferences = getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        mobileNo = sharedPreferences.getString("MOBILENO", "");
        workingPtyType = sharedPreferences.getString("WORKINGPTY_TYPE", "");
        String workingpartyname = sharedPreferences.getString("WORKINGPTY_NAME", "");

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(mContext, iv_menu);//Creating the instance of PopupMenu
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());//Inflating the Popup using xml file
                // The sync item is made visible so the user can force a master-data download by
                // hand.
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(true);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        // Menu items are matched by their title text, so renaming a title in the
                        // menu resource breaks the matching branch silently.
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            // Setting the flag to true means the next launch of this screen after
                            // login will run syncWPMasterdata automatically. The edit still runs
                            // after finish(), because finish() does not stop the current method.
                            SharedPreferences myPrefs5 = getSharedPreferences("TataPower", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = myPrefs5.edit();
                            editor1.putBoolean("SKWP_SYNC_STATUS", true);
                            editor1.commit();

                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                        } else if (item.getTitle().equals("Sync Master Data")) {

                            syncWPMasterdata();
                        }

                        return true;
                    }
                });

                popup.show();
                //Showing the popup menu
            }
        });

        db = new PtwentryDB(this);

        TextView tv_wpname = findViewById(R.id.tv_wpname);
        if (tv_wpname != null) {
            tv_wpname.setText(workingpartyname);
        } else {
            tv_wpname.setText("");
        }



        btn_imgJsaDetil = findViewById(R.id.btn_imgJsaDetil);
        btn_imgJsaDetil.setEnabled(false);
        btn_primary_transfr = findViewById(R.id.btn_primary_transfr);
        btn_primary_transfr.setEnabled(false);
        btn_secondary_transfr = findViewById(R.id.btn_secondary_transfr);
        btn_secondary_transfr.setEnabled(false);
        btn_wp_return = findViewById(R.id.btn_wp_return);
        btn_wp_return.setEnabled(false);
        btn_wp_history = findViewById(R.id.btn_wp_history);
        btn_wp_history.setEnabled(false);

        // Types SWPT and SCPT see only the return and history buttons. Every other value,
        // including "", sees the image, primary transfer, secondary transfer and history buttons.
        if (workingPtyType.equalsIgnoreCase("SWPT") || workingPtyType.equalsIgnoreCase("SCPT")) {

            btn_imgJsaDetil.setVisibility(View.GONE);
            btn_primary_transfr.setVisibility(View.GONE);
            btn_secondary_transfr.setVisibility(View.GONE);
            btn_wp_return.setVisibility(View.VISIBLE);
            btn_wp_history.setVisibility(View.VISIBLE);

        } else {

            btn_imgJsaDetil.setVisibility(View.VISIBLE);
            btn_primary_transfr.setVisibility(View.VISIBLE);
            btn_secondary_transfr.setVisibility(View.VISIBLE);
            btn_wp_return.setVisibility(View.GONE);
            btn_wp_history.setVisibility(View.VISIBLE);

        }


        btn_imgJsaDetil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each navigation button finishes this screen. The back action here is disabled,
                // so returning means the target screen must start this activity again.
                Intent intent = new Intent(getApplicationContext(), ImageUploadingActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_primary_transfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WorkingPartyTransfrFormActivity.class);
                // The transfer form gets the flag as the string "1" for primary and "0" for
                // secondary, not as a boolean.
                intent.putExtra("isprimarytransfer", "1");
                startActivity(intent);
                finish();
            }
        });

        btn_secondary_transfr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WorkingPartyTransfrFormActivity.class);
                intent.putExtra("isprimarytransfer", "0");
                startActivity(intent);
                finish();
            }
        });

        btn_wp_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WP_ReturnActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_wp_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), WP_HistoryActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // The permit download is issued before the network check and whatever its result, so it
        // also runs offline.
        loadptwrecords(); // Downloads all PTW records of the working party from the server.

        if (CommonMethods.isNetworkAvailable(mContext)) {

            // SyncStatus defaults to false when the key was never written. In that case the
            // buttons are enabled without any master download.
            if (SyncStatus()) {
                syncWPMasterdata();
            } else {
                btn_imgJsaDetil.setEnabled(true);
                btn_primary_transfr.setEnabled(true);
                btn_secondary_transfr.setEnabled(true);
                btn_wp_return.setEnabled(true);
                btn_wp_history.setEnabled(true);

            }
        } else {
            // When offline, no branch enables the buttons, so the screen stays locked until it is
            // reopened with a connection.
            Toast.makeText(mContext, "No internet connection,please connect to internet", Toast.LENGTH_SHORT).show();
        }

    }

    // Back navigation does nothing on this screen.
    @Override
    public void onBackPressed() {
        // Leaving this method empty, without calling super, blocks the system back action.
        System.out.println("testt2200");
    }

    @Override
    protected void onDestroy() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        super.onDestroy();
    }

    /**
     * Retrofit delivers both callbacks on the main thread. The response is passed to syncdata even
     * when it is not successful. The body is then null, Gson writes the text "null", the
     * JSONObject constructor throws, and the task reports "failed".
     */
    private void syncWPMasterdata() {
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<Object> call = apiInterface.getWorkingPartyMasterData("API_KEY_PLACEHOLDER", mobileNo);

        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                new WorkingPartyHomeActivity.syncdata().execute(response);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                // On failure the buttons stay disabled and the flag stays set, so the sync is
                // tried again on the next launch.
                Log.e("masterData--++++++", t.getMessage());

                Toast.makeText(mContext, "Error is Master Data Download", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True means master data must be downloaded before the buttons are enabled. Logout writes true
     * and a completed sync writes false.
     */
    public boolean SyncStatus() {
        SharedPreferences myPrefs2 = getSharedPreferences("TataPower", MODE_PRIVATE);
        boolean syncStatus_wp = myPrefs2.getBoolean("SKWP_SYNC_STATUS", false);
        return syncStatus_wp;
    }

    private void loadptwrecords() {

        ApiInterface apiService = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<List<PTWRecordModel>> call = apiService.get_PTW_Record("API_KEY_PLACEHOLDER", mobileNo, workingPtyType);
        call.enqueue(new Callback<List<PTWRecordModel>>() {
            @Override
            public void onResponse(Call<List<PTWRecordModel>> call, Response<List<PTWRecordModel>> response) {
                // body() is null for an error response. The null check below sends that case to
                // the else branch.
                all_ptw = response.body();
                try {
                    // A non-empty list is written to both tables. An empty or null list goes only
                    // to insert_AllPTW_Data.
                    if (all_ptw != null && all_ptw.size() > 0) {
                        System.out.println("ptw----home" + all_ptw);

                        db.insert_AllPTW_Data(all_ptw);


                        db.insert_WP_PTW_Data(all_ptw);
                    } else {
                        db.insert_AllPTW_Data(all_ptw);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PTWRecordModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the master-data response off the UI thread. Unless the body could not be read, it
     * then unlocks the buttons and clears the stale flag.
     */
    private class syncdata extends AsyncTask<Response, Void, String> {

        /**
         * Kept as a field so doInBackground can read the response passed to execute.
         */
        Response response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is stored in the activity's pd field, not in the task, so onDestroy can
            // dismiss it.
            pd = new ProgressDialog(mContext);
            pd.setTitle("Please Wait...");
            pd.setMessage("Master Data Sync...will take sometime..");
            pd.setIndeterminate(true);
            // Not cancelable, so the user cannot reach the buttons while the write is running.
            pd.setCancelable(false);
            try {
                if (pd != null) {
                    pd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Response... res) {

            response = res[0];

            // This replaces the activity's db field with a new instance made on the background
            // thread. Later uses of db in the activity get this instance.
            db = new PtwentryDB(WorkingPartyHomeActivity.this);
            JSONObject job;
            try {
                // The body is untyped (Call<Object>), so it is turned back into JSON text with
                // Gson and re-parsed with org.json to reach the named arrays.
                job = new JSONObject(new Gson().toJson((response.body())));

                // Each array has its own try, so a missing key or a failed insert for one master
                // table does not stop the others. An empty array is skipped without calling the
                // database.
                try {
                    JSONArray jsonArr_Master0 = job.getJSONArray("Master0");
                    if (jsonArr_Master0.length() != 0)
                        db.insert_WorkingPartyMasterZero(jsonArr_Master0);
                } catch (Exception e) {

                    e.printStackTrace();
                }



                try {
                    JSONArray jsonArr_Master1 = job.getJSONArray("Master1");
                    if (jsonArr_Master1.length() != 0)
                        db.insert_WorkingPartyMasterOne(jsonArr_Master1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray jsonArr_Master2 = job.getJSONArray("Master2");
                    if (jsonArr_Master2.length() != 0)
                        db.insert_WorkingPartyMasterTwo(jsonArr_Master2);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("masterData", e.getMessage());
                return "failed";
            }

            // A null result means success to onPostExecute. Any non-null string is treated as an
            // error.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            if (pd != null) {
                pd.dismiss();
            }
            // On error the method returns before the buttons or the flag are touched. The buttons
            // stay disabled and the next launch retries the sync.
            if (s != null) {
                Toast.makeText(mContext, "Error is Master Data Download", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(mContext, "Sync Finished.", Toast.LENGTH_SHORT).show();

            // These lines run whether or not the array inserts succeeded.
            btn_imgJsaDetil.setEnabled(true);
            btn_primary_transfr.setEnabled(true);
            btn_secondary_transfr.setEnabled(true);
            btn_wp_return.setEnabled(true);
            btn_wp_history.setEnabled(true);

            // The flag is cleared even after a partial parse, so a later launch will not
            // resync by itself. Only logout or the menu item starts a sync again.
            SharedPreferences myPrefs3 = getSharedPreferences("TataPower", MODE_PRIVATE);
            SharedPreferences.Editor editor = myPrefs3.edit();
            editor.putBoolean("SKWP_SYNC_STATUS", false);
            editor.commit();

        }
    }

}
