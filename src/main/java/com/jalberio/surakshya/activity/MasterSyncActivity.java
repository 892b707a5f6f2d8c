/*
 * Downloads reference data after login, stores it in the local database, then hands over to the
 * dashboard. When the fade-in on the image view starts, a network check either begins the sync or
 * sends the user straight to the dashboard. One Retrofit call returns a single JSON object, and an
 * AsyncTask copies each of its MasterN arrays into its own table through PtwentryDB while a
 * non-cancelable progress dialog is shown. The background step also starts a second call for
 * approver rows, which writes its list on its own schedule. Only a response body that parses as a
 * JSON object marks the sync done and opens the dashboard.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.database.PtwentryDB;
import com.google.gson.Gson;
import com.model.ApproveModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen whose only job is to run the master-data sync; all network and database work starts from
 * the animation listener set up in onCreate.
 */
public class MasterSyncActivity extends AppCompatActivity {
    ImageView iv_rotate;
    Animation animfadein;
    /**
     * Login id read from preferences; it is sent with both the master-data request and the
     * approver request, and may be null if it was never stored.
     */
    String P_Loginid;
    String roleId;
    ProgressDialog pd;
    /**
     * Database helper shared by the background parsing task and the approver callback, both of
     * which write through it.
     */
    PtwentryDB db;
    /**
     * Discom value from preferences, passed only to the approver request.
     */
    String discom;

    /**
     * Holds the last approver list received; it is set on the main thread in the Retrofit
     * callback.
     */
    private List<ApproveModel> approveModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_sync);
        iv_rotate = findViewById(R.id.iv_rotate);
        animfadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        iv_rotate.startAnimation(animfadein);
        db = new PtwentryDB(MasterSyncActivity.this);
        // All three values come from the app's private preferences file, and each defaults to null
        // when missing, so the requests below can be built with null arguments.
        SharedPreferences sharedPref = MasterSyncActivity.this.getApplicationContext().getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        P_Loginid = sharedPref.getString("P_Loginid", null);
        roleId = sharedPref.getString("ROLE_ID", null);
        discom = sharedPref.getString("DISCOM", null);
        // The dialog is only configured here; the AsyncTask shows it in onPreExecute and dismisses
        // it in onPostExecute, and setCancelable(false) keeps the user on this screen until the
        // parsing step ends.
        pd = new ProgressDialog(MasterSyncActivity.this);
        pd.setTitle("Please Wait...");
        pd.setMessage("Master Data Sync...will take sometime..");
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        // The sync is kicked off as soon as the fade-in animation starts
        animfadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // With no network, the sync never runs and SURAKSHYA_SYNC_STATUS is left
                // untouched, so the dashboard opens with whatever data was stored before.
                boolean ck = CommonMethods.isNetworkAvailable(MasterSyncActivity.this);
                if (ck) {
                    syncdata();
                }
                else {
                    Toast.makeText(MasterSyncActivity.this, "No internet connection,please connect to internet",
                            Toast.LENGTH_SHORT).show();
                    Intent i = new Intent(MasterSyncActivity.this, DashboardActivity.class);
                    startActivity(i);
                }
            }
            @Override
            public void onAnimationEnd(Animation animation) {

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Starts the master-data request asynchronously; the parsing and database inserts happen in
     * the syncdata AsyncTask, not in this method.
     */
    private void syncdata() {
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        String checksum = "API_KEY_PLACEHOLDER";
        // The Call is raw, so the body arrives as an untyped object that the task turns back into
        // JSON text with Gson.
        Call call = apiInterface.getAllMasterData(checksum, P_Loginid);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // On Android, Retrofit delivers this callback on the main thread, where
                // AsyncTask.execute must be called. Any HTTP status lands here, including error
                // codes, so a null body is handled by the task's outer catch.
                new syncdata().execute(response);
            }
            @Override
            public void onFailure(Call call, Throwable t) {
                t.printStackTrace();
                Log.e("masterData--++++++", t.getMessage());
                Toast.makeText(MasterSyncActivity.this, "Error is Master Data Download", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches approver rows for the stored login id and discom and writes them to the database.
     * Nothing waits for this call, so onPostExecute may open the dashboard before these rows
     * arrive.
     */
    private void loadOutageReqAprovFrmData() {
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        String checksum = "API_KEY_PLACEHOLDER";
        Call<List<ApproveModel>> call = apiInterface.get_All_Approver_Data(checksum, P_Loginid, discom);
        call.enqueue(new Callback<List<ApproveModel>>() {
            @Override
            public void onResponse(Call<List<ApproveModel>> call, Response<List<ApproveModel>> response) {
                approveModel = response.body();
                try {
                    // A null body (for example on an HTTP error) or an empty list skips the insert
                    // entirely.
                    if (approveModel != null && approveModel.size() > 0) {
                        db.insert_MasterApprover_list(approveModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<List<ApproveModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Runs the JSON-to-database copy off the main thread. It returns null on success and an error
     * string only when the response cannot be turned into a JSONObject.
     */
    private class syncdata extends AsyncTask<Response, Void, String> {
        /**
         * Keeps the Retrofit response that was passed to execute; it is read only inside
         * doInBackground.
         */
        Response response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                if (pd != null) {
                    pd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Response... params) {
            response = params[0];
            try {
                // The body is serialized back to JSON text and parsed again. If the body is null,
                // Gson writes the text null, JSONObject rejects it, and the outer catch returns
                // the error string.
                JSONObject jsonRESULTS = new JSONObject(new Gson().toJson(response.body()));
                try {
                    // getJSONArray throws when the key is absent or is not an array; the inner
                    // catch turns that into a skip for this table only.
                    JSONArray Master0 = jsonRESULTS.getJSONArray("Master0");
                    // An empty array does not trigger the insert call, so whatever that table
                    // already held is left as it was.
                    if (Master0.length() != 0) {
                        db.insert_MasterZero_detail(Master0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_1 = jsonRESULTS.getJSONArray("Master1");
                    if (Master_1.length() != 0) {
                        db.insert_MasterOne_detail(Master_1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_2 = jsonRESULTS.getJSONArray("Master2");
                    if (Master_2.length() != 0) {
                        db.insert_MasterTwo_detail(Master_2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_3 = jsonRESULTS.getJSONArray("Master3");
                    if (Master_3.length() != 0) {
                        db.insert_MasterThree_detail(Master_3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_4 = jsonRESULTS.getJSONArray("Master4");
                    if (Master_4.length() != 0) {
                        db.insert_MasterFour_detail(Master_4);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_5 = jsonRESULTS.getJSONArray("Master5");
                    if (Master_5.length() != 0) {
                        db.insert_MasterFive_detail(Master_5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_6 = jsonRESULTS.getJSONArray("Master6");
                    if (Master_6.length() != 0) {
                        db.insert_MasterSix_detail(Master_6);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_7 = jsonRESULTS.getJSONArray("Master7");
                    if (Master_7.length() != 0) {
                        db.insert_MasterSeven_detail(Master_7);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_8 = jsonRESULTS.getJSONArray("Master8");
                    if (Master_8.length() != 0) {
                        db.insert_MasterEight_detail(Master_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The keys read jump from Master8 to Master12; Master9 through Master11 are
                    // never looked up, even if the server sends them.
                    JSONArray Master_12 = jsonRESULTS.getJSONArray("Master12");
                    if (Master_12.length() != 0) {
                        db.insert_MasterTwelve_detail(Master_12);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_13 = jsonRESULTS.getJSONArray("Master13");
                    if (Master_13.length() != 0) {
                        db.insert_MasterThirteen_detail(Master_13);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_14 = jsonRESULTS.getJSONArray("Master14");
                    if (Master_14.length() != 0) {
                        db.insert_MasterFourtten_detail(Master_14);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_15 = jsonRESULTS.getJSONArray("Master15");
                    if (Master_15.length() != 0) {
                        db.insert_MasterFifteen_detail(Master_15);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_16 = jsonRESULTS.getJSONArray("Master16");
                    if (Master_16.length() != 0) {
                        db.insert_MasterSixteen_detail(Master_16);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_17 = jsonRESULTS.getJSONArray("Master17");
                    if (Master_17.length() != 0) {
                        db.insert_MasterSeventeen_detail(Master_17);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_18 = jsonRESULTS.getJSONArray("Master18");
                    if (Master_18.length() != 0) {
                        db.insert_MasterEighteen_detail(Master_18);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_19 = jsonRESULTS.getJSONArray("Master19");
                    if (Master_19.length() != 0) {
                        db.insert_MasterNinteen_detail(Master_19);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_20 = jsonRESULTS.getJSONArray("Master20");
                    if (Master_20.length() != 0) {
                        db.insert_MasterTwenty_detail(Master_20);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_21 = jsonRESULTS.getJSONArray("Master21");
                    if (Master_21.length() != 0) {
                        db.insert_MasterTwentyOne_detail(Master_21);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_22 = jsonRESULTS.getJSONArray("Master22");
                    if (Master_22.length() != 0) {
                        db.insert_MasterTwentyTwo_detail(Master_22);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_23 = jsonRESULTS.getJSONArray("Master23");
                    if (Master_23.length() != 0) {
                        db.insert_MasterTwentyThree_detail(Master_23);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_24 = jsonRESULTS.getJSONArray("Master24");
                    if (Master_24.length() != 0) {
                        db.insert_MasterTwentyFour_detail(Master_24);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_25 = jsonRESULTS.getJSONArray("Master25");
                    if (Master_25.length() != 0) {
                        db.insert_MasterTwentyFive_detail(Master_25);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray Master_26 = jsonRESULTS.getJSONArray("Master26");
                    if (Master_26.length() != 0) {
                        db.insert_MasterTwentySix_detail(Master_26);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This only enqueues the approver request, which returns at once; its result is
                // handled later in the Retrofit callback, not before this task returns.
                loadOutageReqAprovFrmData();
            } catch (Exception eee) {
                eee.printStackTrace();
                Log.e("masterData", eee.getMessage());
                return eee.toString();
            }
            // Null signals success to onPostExecute, even if some or all of the table inserts
            // failed inside their own catches.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (pd != null) {
                pd.dismiss();
            }
            // A non-null result means the response could not be parsed at all; the sync flag is
            // not set and the user stays on this screen.
            if (s != null) {
                Toast.makeText(MasterSyncActivity.this, "Error is Master Data Download", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(MasterSyncActivity.this, "Sync Finished.", Toast.LENGTH_SHORT).show();
            SharedPreferences sharedPref = getSharedPreferences("TataPower", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            // This flag is set whenever the response was parsed, whether every table or only some
            // were stored. commit() writes it synchronously, so it is on disk before the
            // dashboard starts.
            editor.putBoolean("SURAKSHYA_SYNC_STATUS", true);
            editor.commit();
            // The dashboard is started only after the flag has been committed; the approver
            // download may still be running at this point.
            Intent i = new Intent(MasterSyncActivity.this, DashboardActivity.class);
            startActivity(i);
        }
    }
}
