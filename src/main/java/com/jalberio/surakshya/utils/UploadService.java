/*
 * Uploads locally stored PTW rows and interruption rows to a SOAP web service, then records each
 * success in the local PtwentryDB database. onBind loads the application context, the database,
 * and the login id and discom from shared preferences. Every later step reads these, so onBind
 * must run before any upload. DelayAsyncTask checks connectivity and sends the offline PTW rows
 * one at a time through an add or update task. It then queues one add or update task per pending
 * interruption row and finally schedules UploadManager through WorkManager. Row values reach the
 * PTW tasks through shared instance fields, and the interruption status reaches its tasks through
 * intrStatusToCall, so the order of assignment and task creation matters.
 */
package com.jalberio.surakshya.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.database.PtwentryDB;
import com.model.UpdateModal;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the state of one upload pass in plain instance fields without any locking. Correctness
 * rests on the order of work: PTW rows are sent one at a time with a blocking wait, and
 * interruption tasks run one after another on AsyncTask's serial executor.
 */
public class UploadService extends Service {

    /**
     * Application context set in onBind and used for system services, toasts and the database; it
     * stays null until onBind has run.
     */
    private Context mContext;

    /**
     * Local database created in onBind; every count, fetch and sync-status update in this service
     * goes through it.
     */
    PtwentryDB dbs;
    /**
     * Offline PTW rows from fetchDetailOffline, replaced on each getOfflineData call; each map is
     * keyed by the column names read in that method.
     */
    ArrayList<HashMap<String, String>> al_records;
    /**
     * Interruption rows fetched with sent flag "0", replaced each time
     * getOfflineInterruptionDataToPost runs.
     */
    ArrayList<InterruptDataModal> al_records_interrupt;

    private List<UpdateModal> updateModal;

    /**
     * Login id and discom read in onBind; both stay null when the preference key is missing. Both
     * interruption tasks parse emp_id as an int, and the add-interruption call sends discom as its
     * DISCOM value.
     */
    String discom,emp_id;

    /**
     * Columns of the PTW row currently being sent. getOfflineData overwrites all of them for each
     * row, and the PTW tasks read them inside doInBackground, so one row's task must finish before
     * the next row is loaded. DISCOM here comes from the row, unlike discom above.
     */
    String PTW_REG_NO, VOLTAGE_ID, VOLTAGE_DESC, GSSPSS_ID,
            GSSPSS_NAME, EQUIPMENTYPE, EQUIPMENTYPE_DESC, EQUIPMENTNAME_ID,
            EQUIPMENTNAME_DESC, OUTAGE_TYPE_ID, OUTAGE_TYPE_DESC,
            OUTAGE_SUB_TYPE_ID, OUTAGE_SUB_TYPE_DESC, WORKING_PARTY_ID,
            WORKING_PARTY_NAME, ISOLATION_TYPE_ID, ISOLATION_TYPE_DESC,
            LOAD, REQUESTDATE, PROBABLE_RESTORE_DATE, WORK_DESC,
            AREAS_AFECTED, APPROVE_FROM, OPTCL_LCNO, BREAKER_OPENED_ATPSS,
            GOD_OPENED_ATPSS, BREAKER_OPEN_DATE, ISOPT_OUTSIDEPSS,
            TAG_PUTIN_SCADA, SAFETY_ZONE_CREATED, PTW_NUMBER, NO_OF_PROBABLE_GROUNDS,
            PTW_ISSUE_DATE, OPENING_REF_NO, OPERATOR_OPEN_REF_NO,
            REJECTION_RESON, SAFETY_ZONE_REMOVED, TAG_REMOVED_SCADA,
            ALL_PROBABLE_GROUNDS_REMOVED, PTW_CLOSE_TIME, CLOSING_REF_NO,
            OPERATOR_CLOSE_REF_NO, LINE_CHARGING_TIME,PLANNED_START_DATE,
            PLANNED_END_DATE,APPROVED_DATE,APPROVAL_REJECT_REASON,CIRCLE_NAME,
            DIVISION_NAME,SUB_DIVISION_NAME,DISCOM,USER_BY,LINK_TRIP_ID,SRLNO,ROLE_ID,CREATED_ON,PTW_STATUS,STATUS ;

    /**
     * Reply text of the last add-PTW call: the Add_PTW_RecordsResult value, a SOAP fault's text,
     * or "" when the call throws.
     */
    private String responseSubmit = "";
    /**
     * Operation name for adding a PTW record; each SOAP action here is the service namespace
     * followed by the operation name.
     */
    public final String METHOD_NAME = "Add_PTW_Records";
    public final String SOAP_ACTION = "http://tempuri.org/" + METHOD_NAME;

    /**
     * Operation name for updating an existing PTW record, paired with its SOAP action below.
     */
    public final String METHOD_NAME_PTW_ISSUE_UPDATE = "Update_PTW_Records";
    public final String SOAP_ACTION_PTW_ISSUE_UPDATE = "http://tempuri.org/" + METHOD_NAME_PTW_ISSUE_UPDATE;
    /**
     * Operation name for adding an interruption record, used by postOutageRequestSaveData.
     */
    public final String METHOD_NAME_ADD_INTR = "Add_Interruption_Records";
    public final String SOAP_ACTION_ADD_INTR = "http://tempuri.org/" + METHOD_NAME_ADD_INTR;

    /**
     * Operation name for updating an interruption record, used by postOutageRequestUpdateData.
     */
    public final String METHOD_NAME_UPDATE_INTR = "UPDATE_Interruption_Records";
    public final String SOAP_ACTION_UPDATE_INTR = "http://tempuri.org/" + METHOD_NAME_UPDATE_INTR;

    /**
     * Written only by postOutageRequestSaveData with the add-interruption reply, or "" after an
     * exception.
     */
    private String responseUpdateReq = "";
    /**
     * Written only by postOutageRequestUpdateData with the update-interruption reply, or "" after
     * an exception.
     */
    private String responseSaveReq = "";

    /**
     * Status chosen for the interruption row about to be queued, either "CLOSE" or "LIVE". Each
     * interruption task copies it in a field initialiser when it is constructed, so the value must
     * be set before the matching new call.
     */
    private String intrStatusToCall="";

    /**
     * Reply text of the last update-PTW call, filled the same way as responseSubmit.
     */
    private String responsePTW_IssueUpdate = "";

    /**
     * Logging timer started in onBind and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Sets up the shared state that every upload step depends on, then starts a timer that logs
     * discom once a minute. Returning null gives binding clients no IBinder to call into.
     */
    @Override
    public IBinder onBind(Intent intent) {
        mContext = getApplicationContext();
        dbs = new PtwentryDB(mContext);

        SharedPreferences pref = mContext
                .getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // A missing key leaves these null. The interruption tasks then cannot parse emp_id, and
        // the add-interruption call sends a null DISCOM.
        emp_id = pref.getString("P_Loginid", null);
        discom = pref.getString("DISCOM", null);

        // Cancels any timer left from an earlier bind, so each service instance runs at most one
        // logging timer.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer ();
        TimerTask logTask = new TimerTask () {
            @Override
            public void run () {

                Log.e("UploadService"," discom"+discom);
            }
        };

        // First run after 0 ms, then every 60 * 1000 = 60000 ms, on the Timer's own background
        // thread rather than the main thread.
        timer.schedule (logTask, 0L, 60*1000);

        return null;
    }

    /**
     * Cancels the logging timer so its thread does not keep running after the service is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends the current PTW row to the update operation and, on a reply of exactly "1", marks that
     * row as synced in the database. Unlike the add task, it carries the row's isolation, issue,
     * closing and approval fields, plus SRLNO and UPDATED_BY.
     */
    private class updatePtwIssueDetailsData extends AsyncTask<String, Void, String> {
        /**
         * The field initialiser runs when the task is constructed on the getOfflineData thread, so
         * regNo holds the row that was current at creation, before doInBackground starts.
         */
        String regNo = PTW_REG_NO;

        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_PTW_ISSUE_UPDATE);

            request.addProperty("voltage_level_id", VOLTAGE_ID);
            request.addProperty("gsspss_id", GSSPSS_ID);
            request.addProperty("equipment_type_id", EQUIPMENTYPE);
            request.addProperty("EQUIPMENT_ID", EQUIPMENTNAME_ID);
            request.addProperty("accountof", DISCOM);
            request.addProperty("outage_type_id", OUTAGE_TYPE_ID);
            request.addProperty("outage_subtype_id", OUTAGE_SUB_TYPE_ID);
            request.addProperty("ptw_workingparty", WORKING_PARTY_ID);
            request.addProperty("work_desc", WORK_DESC);
            request.addProperty("isolation_type", ISOLATION_TYPE_ID);
            request.addProperty("breaker_opened_at_pss", BREAKER_OPENED_ATPSS);
            request.addProperty("god_opened_at_pss", GOD_OPENED_ATPSS);
            request.addProperty("isolation_pt_outside_pss", ISOPT_OUTSIDEPSS);
            request.addProperty("load", LOAD);
            // Both consumer counts are always sent as 0, whatever the row holds.
            request.addProperty("lt_consumer_cnt", 0);
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", REQUESTDATE);
            request.addProperty("probable_restore_date", PROBABLE_RESTORE_DATE);
            request.addProperty("optcl_lcno", OPTCL_LCNO);
            request.addProperty("affected_area", AREAS_AFECTED);
            request.addProperty("tag_put_in_scada", TAG_PUTIN_SCADA);
            request.addProperty("safety_zone_created", SAFETY_ZONE_CREATED);
            request.addProperty("ptw_number", PTW_NUMBER);
            request.addProperty("no_of_portable_grounds", NO_OF_PROBABLE_GROUNDS);
            request.addProperty("ptw_issue_date", PTW_ISSUE_DATE);
            request.addProperty("opening_operator_ref", OPERATOR_OPEN_REF_NO);
            request.addProperty("tag_remove_in_scada", TAG_REMOVED_SCADA);
            request.addProperty("safety_zone_removed", SAFETY_ZONE_REMOVED);
            request.addProperty("all_portable_ground_removed", ALL_PROBABLE_GROUNDS_REMOVED);
            request.addProperty("ptw_clear_date", PTW_CLOSE_TIME);
            request.addProperty("closing_ref_number", CLOSING_REF_NO);
            request.addProperty("closing_operator_ref_number", OPERATOR_CLOSE_REF_NO);
            request.addProperty("ptw_linecharging_date", LINE_CHARGING_TIME);
            request.addProperty("status", STATUS);
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", PTW_REG_NO);
            request.addProperty("linked_tripping_id", LINK_TRIP_ID);
            request.addProperty("approve_from", APPROVE_FROM);
            request.addProperty("BREAKER_OPENED_DATE", BREAKER_OPEN_DATE);
            request.addProperty("REJECT_REASON", REJECTION_RESON);

            request.addProperty("planned_start_date", PLANNED_START_DATE);
            request.addProperty("planned_end_date", PLANNED_END_DATE);
            request.addProperty("approved_date", APPROVED_DATE);
            request.addProperty("approval_reject_reason", APPROVAL_REJECT_REASON);
            // UPDATED_BY is the logged-in emp_id from preferences, not the row's USER_BY column.
            request.addProperty("UPDATED_BY", emp_id);
            request.addProperty("SRLNO", SRLNO);
            request.addProperty("discom",DISCOM);

            // SOAP 1.1 envelope; dotNet = true makes ksoap2 encode the request in the form .NET
            // ASMX services expect.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";
            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                // Blocks this pool thread until the reply arrives or the call throws. Any
                // exception, including a network failure, leaves the result as "" through the
                // catch below.
                httpTransport.call(SOAP_ACTION_PTW_ISSUE_UPDATE, envelope);
                // A SOAP fault is kept as its text, so onPostExecute sees something other than "1"
                // and takes the error path.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault f = (SoapFault) envelope.bodyIn;
                    responsePTW_IssueUpdate = f.toString();
                } else {
                    SoapObject resobj = (SoapObject) envelope.bodyIn;
                    // The cast or the property lookup throws if the reply has another shape; the
                    // catch then sets the result to "".
                    responsePTW_IssueUpdate = resobj.getProperty("Update_PTW_RecordsResult").toString();
                }
                System.out.println("request update+==" + request.toString());
                System.out.println("responsePtw update+==" + responsePTW_IssueUpdate);
            } catch (Exception e) {
                e.printStackTrace();
                responsePTW_IssueUpdate = "";
            }
            return responsePTW_IssueUpdate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread. Only the exact text "1" counts as success: it shows a toast and
         * sets the sync status of regNo to "true". A reply of "", "0" or fault text shows "error"
         * and leaves the stored sync status unchanged.
         */
        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            if (res.equals("1")) {
                Toast.makeText(mContext, "PTW Details data Updated Successfully", Toast.LENGTH_SHORT).show();
                // Uses regNo captured at construction. Because getOfflineData waits on get(), this
                // is still the same row PTW_REG_NO held when the request was built.
                dbs.updatePTWRequestDetailSyncStatus(regNo, "true");
            } else {
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Sends the current PTW row to the add operation as a new record. The breaker, isolation,
     * tagging, issue and closing fields are sent blank, no_of_portable_grounds as 0 and
     * old_requestno as "", and Login_id carries emp_id from preferences.
     */
    private class postPTWEntryData extends AsyncTask<String, Void, String> {
        /**
         * Captured at construction, as in the update task, so the sync update in onPostExecute
         * targets the row this request was built from.
         */
        String regNo = PTW_REG_NO;
        @Override
        protected String doInBackground(String... uri) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            request.addProperty("voltage_level_id", VOLTAGE_ID);
            request.addProperty("gsspss_id", GSSPSS_ID);
            request.addProperty("equipment_type_id", EQUIPMENTYPE);
            request.addProperty("accountof", DISCOM);
            request.addProperty("outage_type_id", OUTAGE_TYPE_ID);
            request.addProperty("outage_subtype_id", OUTAGE_SUB_TYPE_ID);
            request.addProperty("EQUIPMENT_ID", EQUIPMENTNAME_ID);
            request.addProperty("ptw_workingparty", WORKING_PARTY_ID);
            request.addProperty("work_desc", WORK_DESC);
            request.addProperty("isolation_type", ISOLATION_TYPE_ID);
            request.addProperty("breaker_opened_at_pss", "");
            request.addProperty("god_opened_at_pss", "");
            request.addProperty("isolation_pt_outside_pss", "");
            request.addProperty("load", LOAD);
            request.addProperty("lt_consumer_cnt", 0);
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", REQUESTDATE);
            request.addProperty("probable_restore_date", PROBABLE_RESTORE_DATE);
            request.addProperty("optcl_lcno", "");
            request.addProperty("affected_area", AREAS_AFECTED);
            request.addProperty("tag_put_in_scada", "");
            request.addProperty("safety_zone_created", "");
            request.addProperty("ptw_number", "");
            request.addProperty("no_of_portable_grounds", 0);
            request.addProperty("ptw_issue_date", "");
            request.addProperty("opening_operator_ref", "");
            request.addProperty("tag_remove_in_scada", "");
            request.addProperty("safety_zone_removed", "");
            request.addProperty("all_portable_ground_removed", "");
            request.addProperty("ptw_clear_date", "");
            request.addProperty("closing_ref_number", "");
            request.addProperty("closing_operator_ref_number", "");
            request.addProperty("ptw_linecharging_date", "");
            request.addProperty("status", STATUS);
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", PTW_REG_NO);
            request.addProperty("linked_tripping_id", LINK_TRIP_ID);
            request.addProperty("approve_from", APPROVE_FROM);
            request.addProperty("breaker_opened_date", "");
            request.addProperty("reject_reason", "");

            request.addProperty("planned_start_date", PLANNED_START_DATE);
            request.addProperty("planned_end_date", PLANNED_END_DATE);
            request.addProperty("approved_date", "");
            request.addProperty("approval_reject_reason", "");

            request.addProperty("Login_id", emp_id);
            request.addProperty("discom", DISCOM);
            request.addProperty("old_requestno", "");

            SoapSerializationEnvelope envelope =
                    new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";
            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                // Blocks the pool thread until a reply or an exception; any exception makes the
                // result "" in the catch below.
                httpTransport.call(SOAP_ACTION, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault f = (SoapFault) envelope.bodyIn;
                    // Fault text is returned as the reply, and the digits-only test in
                    // onPostExecute rejects it.
                    responseSubmit = f.toString();
                } else {
                    SoapObject resobj = (SoapObject) envelope.bodyIn;
                    responseSubmit = resobj.getProperty("Add_PTW_RecordsResult").toString();
                }
                System.out.println("responsePtwReq+==" + responseSubmit);
                System.out.println("request insert+==" + request.toString());
            } catch (Exception e) {
                e.printStackTrace();
                responseSubmit = "";
            }
            return responseSubmit;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Example: "1045" passes both tests, shows the toast and marks regNo synced. A reply of
         * "1" fails the first test, while "" and fault text fail the digits-only pattern, so none
         * of them shows anything or changes the database.
         */
        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            // A numeric result other than "1" is the server's serial number for the new record
            if (!res.equals("1") && res.trim().matches("^[0-9]+$")) {
                Toast.makeText(mContext, "PTW Entry Data Posted Successfully", Toast.LENGTH_SHORT).show();
                dbs.updatePTWRequestDetailSyncStatus(regNo, "true");
            }
        }
    }

    private void doMyWork(){
        new DelayAsyncTask().execute();
    }

    /**
     * Runs one upload pass. doInBackground does nothing while no network is active or connecting,
     * and onPostExecute schedules the next pass in every case.
     */
    class DelayAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // getActiveNetworkInfo returns null when there is no default network, and the check
            // below treats that as offline.
            ConnectivityManager cn = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cn.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // PTW uploads run on the thread pool and are waited for one row at a time.
                // Interruption uploads use execute() on AsyncTask's default serial executor, so
                // they queue behind this task and only start after this doInBackground returns.
                if (getOfflineCount() > 0) {
                    getOfflineData();
                } else {
                    Log.d("ToUpload", "Nothing there");
                }

                // The interruption count is checked even if the PTW loop stopped sending rows
                // partway because the network dropped. The queued interruption tasks make their
                // SOAP calls without any further connectivity check.
                if(getinteruptionOfflineCount()>0){
                    getOfflineInterruptionDataToPost();
                } else {
                    Log.d("ToUpload", "Nothing there");
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after every pass, online or not, and nothing was uploaded. The
         * Runnable waits 60000 ms and then enqueues a one-time UploadManager job with a further
         * 1-minute initial delay. The next job is therefore due about two minutes after this pass
         * ends, and each pass enqueues exactly one job.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Schedule the next upload run after a delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    OneTimeWorkRequest getUploadDataTask = new OneTimeWorkRequest.Builder(UploadManager.class)
                            .setInitialDelay(1, TimeUnit.MINUTES)
                            .build();
                    WorkManager.getInstance(getApplicationContext())
                            .enqueue(getUploadDataTask);
                }
            }, 60000);
        }
    }

    private void countData() {
        for(int i=0;i<10;i++){
            Log.d("Data", ""+i);
        }
    }

    /**
     * Number of offline PTW rows according to the database; DelayAsyncTask skips getOfflineData
     * when this is 0.
     */
    private int getOfflineCount(){
        return dbs.getOffilineCount();
    }

    /**
     * Runs on DelayAsyncTask's background thread. For each offline row it copies every column into
     * the shared fields, rechecks connectivity, then starts the add or update task and waits on
     * get() before the next row. Waiting this way keeps the next row's assignments from
     * overwriting fields a running task still reads.
     */
    private void getOfflineData(){

        resetStrings();
        // An empty list makes the loop below do nothing; every row of a non-empty list is visited
        // in the order returned.
        al_records = dbs.fetchDetailOffline();
        for (int i = 0; i < al_records.size(); i++) {

            // Map.get returns null for a column the map lacks, so any of these fields can be null
            // and is then passed to addProperty as null.
            PTW_REG_NO = al_records.get(i).get("PTW_REG_NO");
            VOLTAGE_ID = al_records.get(i).get("VOLTAGE_ID");
            VOLTAGE_DESC = al_records.get(i).get("VOLTAGE_DESC");
            GSSPSS_ID = al_records.get(i).get("GSSPSS_ID");
            GSSPSS_NAME = al_records.get(i).get("GSSPSS_NAME");
            EQUIPMENTYPE = al_records.get(i).get("EQUIPMENTYPE");
            EQUIPMENTYPE_DESC = al_records.get(i).get("EQUIPMENTYPE_DESC");
            EQUIPMENTNAME_ID = al_records.get(i).get("EQUIPMENTNAME_ID");
            EQUIPMENTNAME_DESC = al_records.get(i).get("EQUIPMENTNAME_DESC");
            OUTAGE_TYPE_ID = al_records.get(i).get("OUTAGE_TYPE_ID");
            OUTAGE_TYPE_DESC = al_records.get(i).get("OUTAGE_TYPE_DESC");
            OUTAGE_SUB_TYPE_ID = al_records.get(i).get("OUTAGE_SUB_TYPE_ID");
            OUTAGE_SUB_TYPE_DESC = al_records.get(i).get("OUTAGE_SUB_TYPE_DESC");
            WORKING_PARTY_ID = al_records.get(i).get("WORKING_PARTY_ID");
            WORKING_PARTY_NAME = al_records.get(i).get("WORKING_PARTY_NAME");
            ISOLATION_TYPE_ID = al_records.get(i).get("ISOLATION_TYPE_ID");
            ISOLATION_TYPE_DESC = al_records.get(i).get("ISOLATION_TYPE_DESC");
            LOAD = al_records.get(i).get("LOAD");
            REQUESTDATE = al_records.get(i).get("REQUESTDATE");
            PROBABLE_RESTORE_DATE = al_records.get(i).get("PROBABLE_RESTORE_DATE");
            WORK_DESC = al_records.get(i).get("WORK_DESC");
            AREAS_AFECTED = al_records.get(i).get("AREAS_AFECTED");
            APPROVE_FROM = al_records.get(i).get("APPROVE_FROM");
            OPTCL_LCNO = al_records.get(i).get("OPTCL_LCNO");
            BREAKER_OPENED_ATPSS = al_records.get(i).get("BREAKER_OPENED_ATPSS");
            GOD_OPENED_ATPSS = al_records.get(i).get("GOD_OPENED_ATPSS");
            BREAKER_OPEN_DATE = al_records.get(i).get("BREAKER_OPEN_DATE");
            ISOPT_OUTSIDEPSS = al_records.get(i).get("ISOPT_OUTSIDEPSS");
            TAG_PUTIN_SCADA = al_records.get(i).get("TAG_PUTIN_SCADA");
            SAFETY_ZONE_CREATED = al_records.get(i).get("SAFETY_ZONE_CREATED");
            PTW_NUMBER = al_records.get(i).get("PTW_NUMBER");
            NO_OF_PROBABLE_GROUNDS = al_records.get(i).get("NO_OF_PROBABLE_GROUNDS");
            PTW_ISSUE_DATE = al_records.get(i).get("PTW_ISSUE_DATE");
            OPENING_REF_NO = al_records.get(i).get("OPENING_REF_NO");
            OPERATOR_OPEN_REF_NO = al_records.get(i).get("OPERATOR_OPEN_REF_NO");
            REJECTION_RESON = al_records.get(i).get("REJECTION_RESON");
            SAFETY_ZONE_REMOVED = al_records.get(i).get("SAFETY_ZONE_REMOVED");
            TAG_REMOVED_SCADA = al_records.get(i).get("TAG_REMOVED_SCADA");
            ALL_PROBABLE_GROUNDS_REMOVED = al_records.get(i).get("ALL_PROBABLE_GROUNDS_REMOVED");
            PTW_CLOSE_TIME = al_records.get(i).get("PTW_CLOSE_TIME");
            CLOSING_REF_NO = al_records.get(i).get("CLOSING_REF_NO");
            OPERATOR_CLOSE_REF_NO = al_records.get(i).get("OPERATOR_CLOSE_REF_NO");
            LINE_CHARGING_TIME = al_records.get(i).get("LINE_CHARGING_TIME");

            PLANNED_START_DATE = al_records.get(i).get("PLANNED_START_DATE");
            PLANNED_END_DATE = al_records.get(i).get("PLANNED_END_DATE");
            APPROVED_DATE = al_records.get(i).get("APPROVED_DATE");
            APPROVAL_REJECT_REASON = al_records.get(i).get("APPROVAL_REJECT_REASON");
            CIRCLE_NAME = al_records.get(i).get("CIRCLE_NAME");
            DIVISION_NAME = al_records.get(i).get("DIVISION_NAME");
            SUB_DIVISION_NAME = al_records.get(i).get("SUB_DIVISION_NAME");
            DISCOM = al_records.get(i).get("DISCOM");
            USER_BY = al_records.get(i).get("USER_BY");
            LINK_TRIP_ID = al_records.get(i).get("LINK_TRIP_ID");
            SRLNO = al_records.get(i).get("SRLNO");
            ROLE_ID = al_records.get(i).get("ROLE_ID");
            CREATED_ON = al_records.get(i).get("CREATED_ON");
            PTW_STATUS = al_records.get(i).get("PTW_STATUS");
            STATUS = al_records.get(i).get("STATUS");


            // Checked again for every row, so losing the network mid-pass skips the remaining rows
            // for this pass without touching their stored state.
            ConnectivityManager conMgr = (ConnectivityManager) mContext
                    .getSystemService(mContext.CONNECTIVITY_SERVICE);
            NetworkInfo netwInfo = conMgr.getActiveNetworkInfo();
            if (netwInfo != null && netwInfo.isConnectedOrConnecting()) {
                // "AP"/"OP" records are new entries; all others are updates of existing ones
                try {
                    // A null STATUS throws a NullPointerException here; the catch below logs it,
                    // and the loop moves on to the next row.
                    if (STATUS.equalsIgnoreCase("AP") || STATUS.equalsIgnoreCase("OP")) {
                        // The tasks run on THREAD_POOL_EXECUTOR because get() blocks this thread.
                        // If DelayAsyncTask runs on the serial executor, as execute() places it, a
                        // task started with execute() would queue behind it, and get() would never
                        // return.
                        new postPTWEntryData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
                    } else {
                        new updatePtwIssueDetailsData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private void resetStrings() {
    }

    private void syncPTWdata(String lastAction){
            Call<List<UpdateModal>> call;
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        call=apiInterface.getAllPtwUpdatedData("YOUR_API_KEY",lastAction,emp_id);
        call.enqueue(new Callback<List<UpdateModal>>() {
            @Override
            public void onResponse(Call<List<UpdateModal>> call, Response<List<UpdateModal>> response) {
                updateModal = response.body();

                try{
                    if (updateModal!=null && updateModal.size() > 0) {
                        for (int i = 0; i < updateModal.size(); i++) {
                            String val = updateModal.get(i).getStatus();
                            System.out.println("status"+val);
                            String ptw_number = updateModal.get(i).getPtwNumber();
                            System.out.println("PTW_NUMBER"+ptw_number);
                            String ptw = updateModal.get(i).getAppPkId();
                            System.out.println("APP_PK_ID"+ptw);
                            if(ptw_number != null) {
                                dbs.updateDB_STATUS_PTWNUMBER(ptw, "PTW GENERATED", ptw_number, "PtwentryDetail");
                            }

                            if (val.equals("CP")) {

                                dbs.updateDB_STATUS(ptw, "CLOSE", "PtwentryDetail");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<UpdateModal>> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }

    /**
     * Number of pending interruption rows according to the database; DelayAsyncTask skips the
     * interruption pass when it is 0.
     */
    private int getinteruptionOfflineCount(){
        return dbs.getInterruption_Offiline_Count();
    }

    /**
     * True only when the text parses as an int of 100 or more. For example, "120" gives true and
     * "99" gives false, while null, "", " 100" and "abc" make parseInt throw NumberFormatException
     * and give false.
     */
    private boolean isFullyRestored(String restoration) {
        try {
            return Integer.parseInt(restoration) >= 100;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Chooses one task per fetched row from SAVE_STATUS. "1" goes to the add call and "2" to the
     * update call, each with CLOSE or LIVE taken from the restoration percentage. "3" goes to the
     * update call always as CLOSE, and any other value queues nothing. Tasks are only queued here;
     * none of them has run when this method returns.
     */
    private void getOfflineInterruptionDataToPost() {
        al_records_interrupt = dbs.getInterruptDataBY_SentFlag("0");
        for (int i = 0; i < al_records_interrupt.size(); i++) {

            if (al_records_interrupt.get(i).getSAVE_STATUS().equals("1")) {

                // RESTORATION is a percentage, and 100 or more means the outage is fully restored.
                // For example "100" gives CLOSE and "75" gives LIVE. An empty or non-numeric value
                // gives LIVE.
                if (isFullyRestored(al_records_interrupt.get(i).getRESTORATION())) {
                    // Set just before the task is created, because the task copies
                    // intrStatusToCall in its field initialiser; setting it after the new call
                    // would hand the task the previous row's status.
                    intrStatusToCall="CLOSE";
                } else {
                    intrStatusToCall="LIVE";
                }
                new postOutageRequestSaveData().execute(al_records_interrupt.get(i));
            } else if (al_records_interrupt.get(i).getSAVE_STATUS().equals("2")) {

                if (isFullyRestored(al_records_interrupt.get(i).getRESTORATION())) {
                    intrStatusToCall="CLOSE";
                } else {
                    intrStatusToCall="LIVE";
                }
                // Example: SAVE_STATUS "2" with RESTORATION "100" sends the update with STATUS
                // "CLOSED", and on a reply of "1" the row's save status becomes "3".
                new postOutageRequestUpdateData().execute(al_records_interrupt.get(i));
            } else if (al_records_interrupt.get(i).getSAVE_STATUS().equals("3")) {
                // Rows already at "3" are always sent as CLOSE, whatever their restoration
                // percentage says.
                intrStatusToCall="CLOSE";
                new postOutageRequestUpdateData().execute(al_records_interrupt.get(i));
            }

        }
    }

    /**
     * Sends one interruption row to the update operation. On a reply of "1" it rewrites the row
     * locally with save status "3" for CLOSE or "2" for LIVE. The row arrives as the single
     * execute argument and is kept in interruptDataModal so onPostExecute can use it.
     */
    private class postOutageRequestUpdateData extends AsyncTask<InterruptDataModal,Void,String> {

        InterruptDataModal interruptDataModal;
        /**
         * Copied from intrStatusToCall at construction, so rows queued later with another status
         * cannot change what this task sends or stores.
         */
        String statusToCall = intrStatusToCall;
        @Override
        protected String doInBackground(InterruptDataModal... strings) {
            // Only the first argument is read; getOfflineInterruptionDataToPost always passes
            // exactly one row.
            interruptDataModal = strings[0];
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_UPDATE_INTR);

            String FAULT_CURRENT;
            String VOLTAGE_LEVEL;
            int GSS_PSS_NAME;
            String EQUIPMENT_TYPE;
            String EQUIPMENT_NAME;
            int TYPE_OF_INTERRUPT;
            int TYPE_OF_INTERRUPT_SUB_TYPE;
            String INTERRUPT_START_TIME;
            String REALY_ACTION;
            int RESTORATION;
            int CONNECTED_GSS_PSS;
            int CONNECTED_TRUNCK_FEEDE;
            String RESTORED_BY;
            String TRIPPING_RESPONSIBILITY;
            String DELAY_DUE_TO;
            String DELAY_SUB_CATEGORY;
            String FAULT_INFO;
            String METHOD_OF_RESTORATION;

            // FAULT_CURRENT is sent exactly as stored, without the cleaning applied to the fields
            // below.
            FAULT_CURRENT = interruptDataModal.getFAULT_CURRENT();

            // Each string field below becomes "" when it is null, empty or the text "null" in any
            // letter case. Each field has its own try, so a failure only defaults that one field.
            try {
                if (interruptDataModal.getVOLTAGE_LEVEL() != null && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("null") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("NULL")) {
                    VOLTAGE_LEVEL = interruptDataModal.getVOLTAGE_LEVEL();
                } else {
                    VOLTAGE_LEVEL = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                VOLTAGE_LEVEL = "";
            }

            // Integer fields follow the same rule with a default of 0. A value that is not a whole
            // number makes parseInt throw, and the catch also gives 0. For example, "12" gives 12,
            // "NULL" gives 0 and "12a" gives 0.
            try {
                if (interruptDataModal.getGSS_PSS_NAME() != null && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("NULL") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("null")) {
                    GSS_PSS_NAME = Integer.parseInt(interruptDataModal.getGSS_PSS_NAME());
                } else {
                    GSS_PSS_NAME = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                GSS_PSS_NAME = 0;
            }

            try {
                if (interruptDataModal.getEQUIPMENT_TYPE() != null && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("NULL")) {
                    EQUIPMENT_TYPE = interruptDataModal.getEQUIPMENT_TYPE();
                } else {
                    EQUIPMENT_TYPE = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                EQUIPMENT_TYPE = "";
            }

            // The row's EQUIPMENT_ID is read into EQUIPMENT_NAME here and later sent as the
            // EQUIPMENT_ID property.
            try {
                if (interruptDataModal.getEQUIPMENT_ID() != null && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("NULL") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("null")) {
                    EQUIPMENT_NAME = interruptDataModal.getEQUIPMENT_ID();
                } else {
                    EQUIPMENT_NAME = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                EQUIPMENT_NAME = "";
            }

            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT() != null && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT());
                } else {
                    TYPE_OF_INTERRUPT = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                TYPE_OF_INTERRUPT = 0;
            }

            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE() != null && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT_SUB_TYPE = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE());
                } else {
                    TYPE_OF_INTERRUPT_SUB_TYPE = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                TYPE_OF_INTERRUPT_SUB_TYPE = 0;
            }

            try {
                if (interruptDataModal.getINTERRUPT_START_TIME() != null && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("NULL") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("null")) {
                    INTERRUPT_START_TIME = interruptDataModal.getINTERRUPT_START_TIME();
                } else {
                    INTERRUPT_START_TIME = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                INTERRUPT_START_TIME = "";
            }

            try {
                if (interruptDataModal.getREALY_ACTION() != null && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("null") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("NULL")) {
                    REALY_ACTION = interruptDataModal.getREALY_ACTION();
                } else {
                    REALY_ACTION = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                REALY_ACTION = "";
            }

            // Parsed separately from isFullyRestored. The server receives the number itself, and
            // empty, "null" or non-numeric text gives 0.
            try {
                if (interruptDataModal.getRESTORATION() != null && !interruptDataModal.getRESTORATION().equalsIgnoreCase("") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("null")) {
                    RESTORATION = Integer.parseInt(interruptDataModal.getRESTORATION());
                } else {
                    RESTORATION = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                RESTORATION = 0;
            }

            try {
                if (interruptDataModal.getCONNECTED_GSS_PSS() != null && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("null") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("NULL")) {
                    CONNECTED_GSS_PSS = Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS());
                } else {
                    CONNECTED_GSS_PSS = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CONNECTED_GSS_PSS = 0;
            }

            try {
                if (interruptDataModal.getCONNECTED_TRUNCK_FEEDE() != null && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("NULL") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("null")) {
                    CONNECTED_TRUNCK_FEEDE = Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                } else {
                    CONNECTED_TRUNCK_FEEDE = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                CONNECTED_TRUNCK_FEEDE = 0;
            }

            try {
                if (interruptDataModal.getRESTORED_BY() != null && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("null") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("NULL")) {
                    RESTORED_BY = interruptDataModal.getRESTORED_BY();
                } else {
                    RESTORED_BY = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                RESTORED_BY = "";
            }

            try {
                if (interruptDataModal.getTRIPPING_RESPONSIBILITY() != null && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("NULL") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("null")) {
                    TRIPPING_RESPONSIBILITY = interruptDataModal.getTRIPPING_RESPONSIBILITY();
                } else {
                    TRIPPING_RESPONSIBILITY = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                TRIPPING_RESPONSIBILITY = "";
            }

            try {
                if (interruptDataModal.getDELAY_DUE_TO() != null && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("null")) {
                    DELAY_DUE_TO = interruptDataModal.getDELAY_DUE_TO();
                } else {
                    DELAY_DUE_TO = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                DELAY_DUE_TO = "";
            }

            try {
                if (interruptDataModal.getDELAY_SUB_CATEGORY() != null && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("null")) {
                    DELAY_SUB_CATEGORY = interruptDataModal.getDELAY_SUB_CATEGORY();
                } else {
                    DELAY_SUB_CATEGORY = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                DELAY_SUB_CATEGORY = "";
            }

            try {
                if (interruptDataModal.getFAULT_INFO() != null && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("NULL")) {
                    FAULT_INFO = interruptDataModal.getFAULT_INFO();
                } else {
                    FAULT_INFO = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                FAULT_INFO = "";
            }

            try {
                if (interruptDataModal.getMETHOD_OF_RESTORATION() != null && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("null")) {
                    METHOD_OF_RESTORATION = interruptDataModal.getMETHOD_OF_RESTORATION();
                } else {
                    METHOD_OF_RESTORATION = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                METHOD_OF_RESTORATION = "";
            }

            // Unlike the other text fields, a missing or "null" IS_PTW_REQUIRED defaults to "N"
            // rather than "".
            String IS_PTW_REQUIRED = "N";
            try {
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("NULL") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")) {
                    IS_PTW_REQUIRED = interruptDataModal.getIS_PTW_REQUIRED();
                } else {
                    IS_PTW_REQUIRED = "N";
                }

            } catch (Exception e) {
                e.printStackTrace();
                IS_PTW_REQUIRED = "N";
            }

            String OV_REQUIRED = "";
            try {
                if (interruptDataModal.getOV_REQUIRED() != null && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("NULL")) {
                    OV_REQUIRED = interruptDataModal.getOV_REQUIRED();
                } else {
                    OV_REQUIRED = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                OV_REQUIRED = "";
            }

            // UPDATE_SRLNO is always sent empty. PSRNO, LOAD, TEST_CHARGE_DATE, INTERR_END_DATE,
            // OPERATOR_NAME, OV_CODE, AFFECTEDAREA and INTER_REMARK go straight from the row,
            // without the cleaning above.
            request.addProperty("UPDATE_SRLNO", "");
            request.addProperty("VOLTAGE_LEVEL_ID", VOLTAGE_LEVEL);
            request.addProperty("GSSPSS_ID", GSS_PSS_NAME);
            request.addProperty("EQUIPMENT_TYPE_ID", EQUIPMENT_TYPE);
            request.addProperty("EQUIPMENT_ID", EQUIPMENT_NAME);
            request.addProperty("INTERR_TYPE_ID", TYPE_OF_INTERRUPT);
            request.addProperty("INTERR_SUBTYPE_ID", TYPE_OF_INTERRUPT_SUB_TYPE);
            request.addProperty("INTERR_START_DATE", INTERRUPT_START_TIME);
            request.addProperty("PSRNO", interruptDataModal.getPSR_NO());
            request.addProperty("LOAD", interruptDataModal.getLOAD_AMP());
            request.addProperty("RELAY_ACTION", REALY_ACTION);
            request.addProperty("FAULT_CURRENT", FAULT_CURRENT);
            request.addProperty("PTW_FLAG", IS_PTW_REQUIRED);
            request.addProperty("TEST_CHARGE_DATE", interruptDataModal.getTRAIL_TIME());
            request.addProperty("INTERR_END_DATE", interruptDataModal.getINTERRUPT_END_TIME());
            request.addProperty("RESTOR_PERCENT", RESTORATION);
            request.addProperty("OPERATOR_NAME", interruptDataModal.getOPERATOR_NAME());
            request.addProperty("CONNECTED_GSSPSS", CONNECTED_GSS_PSS);
            request.addProperty("CONNECTED_FEEDER", CONNECTED_TRUNCK_FEEDE);
            request.addProperty("OV_REQUIRED_FLAG", OV_REQUIRED);
            request.addProperty("OV_CODE", interruptDataModal.getOV_ODE());
            request.addProperty("RESTORED_BY", RESTORED_BY);
            request.addProperty("TRIRESPONSBLTY", TRIPPING_RESPONSIBILITY);
            request.addProperty("DELAY_DUE_TO", DELAY_DUE_TO);
            request.addProperty("DELAY_SUB_CAT", DELAY_SUB_CATEGORY);
            request.addProperty("FAULT_INFO", FAULT_INFO);
            request.addProperty("METHODOFRSTRN", METHOD_OF_RESTORATION);
            request.addProperty("AFFECTEDAREA", interruptDataModal.getAFFECTED_AREA());
            request.addProperty("INTER_REMARK", interruptDataModal.getREMARKS());

            // The update call sends "CLOSED" or "LIVE", following statusToCall ("CLOSE" or "LIVE"),
            // which also decides the local save status.
            try {
                if (statusToCall.equalsIgnoreCase("CLOSE")) {
                    request.addProperty("STATUS", "CLOSED");
                } else {
                    request.addProperty("STATUS", "LIVE");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }

            // emp_id must hold a whole number. This parseInt is outside any try, so a null or
            // non-numeric login id throws out of doInBackground.
            request.addProperty("UPDATED_BY", Integer.parseInt(emp_id));

            try {
                // The row's interruption key identifies the record on the server. The literal in
                // the catch is sent only if the getter throws.
                request.addProperty("APPK_ID", interruptDataModal.getINTERRUPT_KEY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APPK_ID", "sadf234");
            }

            try {
                request.addProperty("APP_PSRNO", interruptDataModal.getAPP_PSRNO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APP_PSRNO", "");
            }

            // Debug output to standard out only; nothing printed here changes the request.
            try {
                System.out.println("value UPDATE_SRLNO==" + "");
                System.out.println("value UPDATE_SRLNO==" + VOLTAGE_LEVEL);
                System.out.println("value UPDATE_SRLNO==" + GSS_PSS_NAME);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_TYPE);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_NAME);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT_SUB_TYPE);
                System.out.println("value UPDATE_SRLNO==" + INTERRUPT_START_TIME);
                System.out.println("value UPDATE_SRLNO==" + REALY_ACTION);
                System.out.println("value UPDATE_SRLNO==" + FAULT_CURRENT);
                System.out.println("value UPDATE_SRLNO==" + RESTORATION);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_GSS_PSS);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_TRUNCK_FEEDE);
                System.out.println("value UPDATE_SRLNO==" + RESTORED_BY);
                System.out.println("value UPDATE_SRLNO==" + TRIPPING_RESPONSIBILITY);
                System.out.println("value UPDATE_SRLNO==" + DELAY_DUE_TO);
                System.out.println("value UPDATE_SRLNO==" + DELAY_SUB_CATEGORY);
                System.out.println("value UPDATE_SRLNO==" + FAULT_INFO);
                System.out.println("value UPDATE_SRLNO==" + METHOD_OF_RESTORATION);
                System.out.println("AFFECTEDAREA" + interruptDataModal.getAFFECTED_AREA());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                // getResponse returns the first body value. A fault or a reply that is not a
                // SoapPrimitive throws, and the catch turns that into "", which onPostExecute does
                // not count as success.
                httpTransport.call(SOAP_ACTION_UPDATE_INTR, envelope);
                SoapPrimitive resultString = (SoapPrimitive) envelope.getResponse();
                responseSaveReq = resultString.toString();
                System.out.println("sdfg==" + responseSaveReq);
            } catch (Exception e) {
                e.printStackTrace();
                responseSaveReq = "";
            }
            return responseSaveReq;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread, and only an exact "1" counts as success. For example, a CLOSE
         * update answered "1" stores save status "3", a LIVE one stores "2", and "" or any other
         * reply stores nothing.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null && response.equals("1")) {
                String intSaveSrtaus = "";
                if (statusToCall.equalsIgnoreCase("CLOSE")) {
                    intSaveSrtaus = "3";
                }else {
                    intSaveSrtaus = "2";
                }
                // The local row is rewritten from the model's own values, not the cleaned ones
                // sent to the server. The interruption key is passed twice, once as is and once
                // through String.valueOf.
                dbs.updateInterrupt(interruptDataModal.getVOLTAGE_LEVEL(),
                        interruptDataModal.getGSS_PSS_NAME(),
                        interruptDataModal.getEQUIPMENT_TYPE(),
                        interruptDataModal.getEQUIPMENT_NAME(),
                        interruptDataModal.getTYPE_OF_INTERRUPT(),
                        interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE(),
                        interruptDataModal.getINTERRUPT_START_TIME(),
                        interruptDataModal.getPSR_NO(),
                        interruptDataModal.getAPP_PSRNO(),
                        interruptDataModal.getCSR_NO(),
                        interruptDataModal.getLOAD_AMP(),
                        interruptDataModal.getREALY_ACTION(),
                        interruptDataModal.getFAULT_CURRENT(),
                        interruptDataModal.getIS_PTW_REQUIRED(),
                        "",
                        interruptDataModal.getTRAIL_TIME(),
                        interruptDataModal.getINTERRUPT_END_TIME(),
                        interruptDataModal.getRESTORATION(),
                        interruptDataModal.getOPERATOR_NAME(),
                        interruptDataModal.getWEATHER_ID(),
                        interruptDataModal.getCONNECTED_GSS_PSS(),
                        interruptDataModal.getCONNECTED_TRUNCK_FEEDE(),
                        interruptDataModal.getOV_REQUIRED(),
                        interruptDataModal.getOV_ODE(),
                        interruptDataModal.getRESTORED_BY(),
                        interruptDataModal.getTRIPPING_RESPONSIBILITY(),
                        interruptDataModal.getDELAY_DUE_TO(),
                        interruptDataModal.getDELAY_SUB_CATEGORY(),
                        interruptDataModal.getFAULT_INFO(),
                        interruptDataModal.getMETHOD_OF_RESTORATION(),
                        interruptDataModal.getAFFECTED_AREA(),
                        interruptDataModal.getAFFCT_CONS_CNT(),
                        interruptDataModal.getINTERRUPT_KEY(),
                        interruptDataModal.getEQUIPMENT_ID(),
                        interruptDataModal.getREMARKS(),
                        intSaveSrtaus,
                        String.valueOf(interruptDataModal.getINTERRUPT_KEY()),
                        "1", "1", interruptDataModal.getINSERTED_BY(), interruptDataModal.getUPDATED_BY(),interruptDataModal.getFAULT_LOCATION());

            }
        }
    }

    /**
     * Sends one interruption row to the add operation. Unlike the update task, it does not turn
     * "null" text into "", and each property has its own try so a getter or parse failure sends a
     * default instead. The LOAD and OPERATOR_NAME catches add nothing, so those properties are
     * left out when their getters throw.
     */
    private class postOutageRequestSaveData extends AsyncTask<InterruptDataModal, Void, String> {
        InterruptDataModal interruptDataModal;
        /**
         * Copied from intrStatusToCall at construction, so later rows queued with another status
         * do not change this task.
         */
        String statusToCall = intrStatusToCall;

        @Override
        protected String doInBackground(InterruptDataModal... strings) {
            interruptDataModal = strings[0];
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_ADD_INTR);

            try {
                request.addProperty("VOLTAGE_LEVEL_ID", interruptDataModal.getVOLTAGE_LEVEL());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("VOLTAGE_LEVEL_ID", "");
            }

            try {
                // "7" is sent as 7; null, "", "null" or "7a" make parseInt throw, and 0 is sent
                // instead.
                request.addProperty("GSSPSS_ID", Integer.parseInt(interruptDataModal.getGSS_PSS_NAME()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("GSSPSS_ID", 0);
            }

            try {
                request.addProperty("EQUIPMENT_TYPE_ID", interruptDataModal.getEQUIPMENT_TYPE());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("EQUIPMENT_TYPE_ID", "");
            }

            try {
                request.addProperty("EQUIPMENT_ID", interruptDataModal.getEQUIPMENT_ID());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("EQUIPMENT_ID", "");
            }

            try {
                request.addProperty("INTERR_TYPE_ID", Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_TYPE_ID", 0);
            }

            try {
                request.addProperty("INTERR_SUBTYPE_ID", Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_SUBTYPE_ID", 0);
            }

            try {
                request.addProperty("INTERR_START_DATE", interruptDataModal.getINTERRUPT_START_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_START_DATE", "");
            }

            try {
                // The catch default for PSRNO is the text "0", not the number 0 used by the
                // integer properties.
                request.addProperty("PSRNO", interruptDataModal.getPSR_NO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("PSRNO", "0");
            }

            try {
                // CSR_NO is sent only by this add call; the update task's request has no CSR_NO
                // property.
                request.addProperty("CSR_NO", interruptDataModal.getCSR_NO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CSR_NO", "");
            }

            try {
                request.addProperty("LOAD", interruptDataModal.getLOAD_AMP());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                request.addProperty("RELAY_ACTION", interruptDataModal.getREALY_ACTION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RELAY_ACTION", "");
            }

            try {
                request.addProperty("FAULT_CURRENT", interruptDataModal.getFAULT_CURRENT());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_CURRENT", "");
            }

            try {
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")) {
                    request.addProperty("PTW_FLAG", "N");
                } else {
                    request.addProperty("PTW_FLAG", "N");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("PTW_FLAG", "N");
            }


            try {
                request.addProperty("TEST_CHARGE_DATE", interruptDataModal.getTRAIL_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("TEST_CHARGE_DATE", "");
            }

            try {
                request.addProperty("INTERR_END_DATE", interruptDataModal.getINTERRUPT_END_TIME());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("INTERR_END_DATE", "");
            }

            try {
                request.addProperty("RESTOR_PERCENT", Integer.parseInt(interruptDataModal.getRESTORATION()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RESTOR_PERCENT", 0);
            }

            try {
                request.addProperty("OPERATOR_NAME", interruptDataModal.getOPERATOR_NAME());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                request.addProperty("CONNECTED_GSSPSS", Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CONNECTED_GSSPSS", 0);
            }

            try {
                request.addProperty("CONNECTED_FEEDER", Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE()));
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("CONNECTED_FEEDER", 0);
            }

            try {
                request.addProperty("OV_REQUIRED_FLAG", interruptDataModal.getOV_REQUIRED());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("OV_REQUIRED_FLAG", "");
            }

            try {
                request.addProperty("OV_CODE", interruptDataModal.getOV_ODE());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("OV_CODE", "");
            }

            try {
                request.addProperty("RESTORED_BY", interruptDataModal.getRESTORED_BY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("RESTORED_BY", "");
            }

            try {
                request.addProperty("TRIRESPONSBLTY", interruptDataModal.getTRIPPING_RESPONSIBILITY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("TRIRESPONSBLTY", "");
            }

            try {
                request.addProperty("DELAY_DUE_TO", interruptDataModal.getDELAY_DUE_TO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("DELAY_DUE_TO", "");
            }

            try {
                request.addProperty("DELAY_SUB_CAT", interruptDataModal.getDELAY_SUB_CATEGORY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("DELAY_SUB_CAT", "");
            }

            try {
                request.addProperty("FAULT_INFO", interruptDataModal.getFAULT_INFO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_INFO", "");
            }

            try {
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            }

            // These three properties are outside any try. DISCOM here is the discom read from
            // preferences in onBind, not a value from the row.
            request.addProperty("AFFECTEDAREA", interruptDataModal.getAFFECTED_AREA());
            request.addProperty("INTER_REMARK", interruptDataModal.getREMARKS());
            request.addProperty("DISCOM",discom);

            try {
                request.addProperty("APPK_ID", interruptDataModal.getINTERRUPT_KEY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APPK_ID", "sadf234");
            }
            try {
                request.addProperty("APP_PSRNO", interruptDataModal.getAPP_PSRNO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("APP_PSRNO", "");
            }
            request.addProperty("ENTRY_PAGE_FLAG", "mobile");
            // Same precondition as the update task: emp_id must parse as an int, because this
            // parseInt is outside any try.
            request.addProperty("INSERTED_BY", Integer.parseInt(emp_id));
            // STATUS comes from statusToCall, copied from intrStatusToCall when this task is created.
            // Its values are "CLOSE" or "LIVE", not the "CLOSED" the update call sends.
            request.addProperty("STATUS", statusToCall);

            // Debug output only. Several parseInt calls here throw on non-numeric values, and the
            // catch then just ends the printing early; the request is unaffected.
            try {
                System.out.println("sadfg====" + interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getGSS_PSS_NAME()));
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_NAME());
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_TYPE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getRESTORATION()));
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("PSR_NO" + interruptDataModal.getPSR_NO());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

            HttpTransportSE httpTransport = new HttpTransportSE(URL);
            try {
                // Blocks this background thread until a reply or an exception arrives; any
                // exception sets the reply to "" in the catch below.
                httpTransport.call(SOAP_ACTION_ADD_INTR, envelope);
                // A fault's text becomes the reply here too; onPostExecute stores no such text.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault f = (SoapFault) envelope.bodyIn;
                    responseUpdateReq = f.toString();
                } else {
                    SoapObject resobj = (SoapObject) envelope.bodyIn;
                    // Reading the result property throws if the reply lacks it, and the catch then
                    // gives "", which onPostExecute ignores.
                    responseUpdateReq = resobj.getProperty("Add_Interruption_RecordsResult").toString();
                }

                System.out.println("sdfg==" + responseUpdateReq);
            } catch (Exception e) {
                e.printStackTrace();
                responseUpdateReq = "";
            }
            return responseUpdateReq;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            // A numeric reply other than "1" is the server's serial number for the new record and
            // is passed to updateDB_Interrupt against this row's interruption key. A reply of "1",
            // an empty reply or any other text, such as a SOAP fault's, changes nothing locally.
            if (response != null && !response.isEmpty()) {
                if (!response.equals("1") && response.trim().matches("^[0-9]+$")) {
                    dbs.updateDB_Interrupt(interruptDataModal.getINTERRUPT_KEY(), response, "1", "1");
                }
            }
        }
    }
}
