/*
 * Runs as a WorkManager job that uploads locally saved PTW and interruption records to a SOAP
 * service, downloads pending-approval rows through Retrofit, posts a notification for issued PTWs
 * and checks whether offline entry is still allowed. doWork starts DelayAsyncTask, which checks
 * for a network and then starts one upload chain for each record list. Each chain sends one
 * record, and that task's onPostExecute advances a shared index (ptwCount or intrruptionCount) and
 * sends the next record. The PTW chain holds the current record in the many String fields, and
 * intrStatusToCall carries the status chosen for the current interruption into its task. After
 * each pass, a follow-up request is scheduled about five minutes later.
 */
package com.jalberio.surakshya.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.database.PtwentryDB;
import com.model.PendingForApprovalModel;
import com.model.UpdateModal;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.activity.OutageApproveActivity;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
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

public class UploadManager extends Worker {

    //DB Handler
    PtwentryDB dbs;

    /**
     * Rows from the latest pending-approval response. The field is replaced on each Retrofit
     * callback and the whole list is handed to insert_Pending_ForApproval_list in one call.
     */
    private List<PendingForApprovalModel> pendingForApprovalList;
    /**
     * Rows from the latest getAllPtwUpdatedData response in syncPTWdata. They are walked in order
     * to update the local status and PTW number of each matching row.
     */
    private List<UpdateModal> updateModal;

    /**
     * Result text of the latest Add_PTW_Records call. It holds the Result property, a fault's
     * text, or an empty string when the call threw.
     */
    private String responseSubmit = "";
    /**
     * SOAP method and action for inserting a PTW record. postPTWEntryData uses METHOD_NAME both to
     * name the request and to find the METHOD_NAME + "Result" property in the reply, so the two
     * must stay in step.
     */
    public final String METHOD_NAME = "Add_PTW_Records";
    public final String SOAP_ACTION = "http://tempuri.org/Add_PTW_Records";

    // PTW DETAIL updation and ISSUE
    public final String METHOD_NAME_PTW_ISSUE_UPDATE = "Update_PTW_Records";
    /**
     * Used by updatePtwIssueDetailsData for records routed to the update call. The reply is read
     * with the same method-name-plus-Result lookup as the insert.
     */
    public final String SOAP_ACTION_PTW_ISSUE_UPDATE = "http://tempuri.org/Update_PTW_Records";

    //ADD Interrupt
    public final String METHOD_NAME_ADD_INTR = "Add_Interruption_Records";
    /**
     * Add call for interruptions, sent by postOutageRequestSaveData. Its reply is read by property
     * name from bodyIn.
     */
    public final String SOAP_ACTION_ADD_INTR = "http://tempuri.org/Add_Interruption_Records";

    //UPDATE Interrupt
    public final String METHOD_NAME_UPDATE_INTR = "UPDATE_Interruption_Records";
    /**
     * Update call for interruptions, sent by postOutageRequestUpdateData. Unlike the add call, its
     * reply is read with getResponse as a primitive value.
     */
    public final String SOAP_ACTION_UPDATE_INTR = "http://tempuri.org/UPDATE_Interruption_Records";

    //SAVE Image
    public final String METHOD_NAME_IMGUPLOAD = "SK_SAVE_IMAGES";
    public final String SOAP_ACTION_IMGUPLOAD = "http://tempuri.org/SK_SAVE_IMAGES";

    /**
     * Holds the reply of the Add_Interruption_Records call made by postOutageRequestSaveData, or
     * an empty string after an exception.
     */
    private String responseUpdateReq = "";
    /**
     * responseSaveReq holds the reply of the UPDATE_Interruption_Records call. sendIntrruptionData
     * sets intrStatusToCall to CLOSED or LIVE just before it starts a task. That task reads it
     * both for the STATUS property and, on success, to pick the local send status. A shared field
     * works here because interruption tasks in the chain start one after another and never
     * overlap.
     */
    private String responseSaveReq = "",intrStatusToCall ="";
    /**
     * Reply of the latest Update_PTW_Records call; it becomes an empty string after an exception.
     */
    private String responsePTW_IssueUpdate = "";

    /**
     * Offline-status check. Get_offline_Status sends the checksum and login id and reads the
     * method-name-plus-Result property.
     */
    public final String METHOD_NAME_GET_OFFLINESTATUS = "Get_offline_Status";
    public final String SOAP_ACTION_GET_OFFLINESTATUS = "http://tempuri.org/Get_offline_Status";
    /**
     * This field keeps its previous value if the call throws, because the catch block does not
     * reset it. A fresh worker starts with an empty string.
     */
    private String responseOfflineSts = "";

    /**
     * Staging fields for the PTW record being uploaded. sentPTWdata fills every one of them from
     * the current map, and the two PTW tasks read them in doInBackground. Because they are shared,
     * only one PTW task may be in flight at a time. The chain through onPostExecute keeps that
     * rule by starting the next task only after the previous one has finished.
     */
    String PTW_REG_NO, VOLTAGE_ID, VOLTAGE_DESC, GSSPSS_ID, GSSPSS_NAME, EQUIPMENTYPE, EQUIPMENTYPE_DESC,
            EQUIPMENTNAME_ID, EQUIPMENTNAME_DESC, OUTAGE_TYPE_ID, OUTAGE_TYPE_DESC, OUTAGE_SUB_TYPE_ID,
            OUTAGE_SUB_TYPE_DESC, WORKING_PARTY_ID, WORKING_PARTY_NAME, ISOLATION_TYPE_ID,
            ISOLATION_TYPE_DESC, LOAD, REQUESTDATE, PROBABLE_RESTORE_DATE, ERD_TIME_MIN,
            WORK_DESC, CONSUMER_COUNT, AREAS_AFECTED, WEATHER_ID, WEATHER_DESC, JSA_FILLED,
            PUBLIC_INFO_MEDIUM, LT_PROTECTION_AVAIL, LT_SWITCH_OPEN, APPROVE_FROM, OPTCL_LCNO,
            BREAKER_OPENED_ATPSS, GOD_OPENED_ATPSS, BREAKER_OPEN_DATE, ISOPT_OUTSIDEPSS,
            TAG_PUTIN_SCADA, SAFETY_ZONE_CREATED, PTW_NUMBER, NO_OF_PROBABLE_GROUNDS,
            PTW_ISSUE_DATE, OPENING_REF_NO, OPERATOR_OPEN_REF_NO, REJECTION_RESON, SAFETY_ZONE_REMOVED,
            TAG_REMOVED_SCADA, ALL_PROBABLE_GROUNDS_REMOVED, PTW_CLOSE_TIME, CLOSING_REF_NO,
            OPERATOR_CLOSE_REF_NO, LINE_CHARGING_TIME, PLANNED_START_DATE, PLANNED_END_DATE,
            OUTAGE_INITIATION_TIME, APPROVED_DATE, APPROVAL_REJECT_REASON, CIRCLE_NAME, DIVISION_NAME,
            SUB_DIVISION_NAME, DISCOM, USER_BY, CREATED_BY_ID, UPDATED_BY_ID, LINK_TRIP_ID, SRLNO,
            ROLE_ID, CREATED_ON, PTW_STATUS, STATUS, MOB_NUMBR, LATITUDE, LONGITUDE,
            IS_DT_OUTAGE, DTR_RATING, DTR_LOCATION;

    String CUR_DATE_TIME,CAPTURE_DATE,FILEPATH1,FILEPATH2,FILEPATH3,FILEPATH4,FILEPATH5,IMG_SRLNO,IMG_PTW_NUMBER;

    String base64Image1, base64Image2, base64Image3, base64Image4, base64Image5;

    /**
     * Login id, discom and role id, read once in the constructor. Any of them may be null if the
     * preference was never written.
     */
    String emp_id, roleId, discom;
    private Context mContext;

    /**
     * PTW rows from fetchDetailOffline, one map per record keyed by column name. ptwCount is the
     * index of the row being sent.
     */
    ArrayList<HashMap<String, String>> al_records;
    ArrayList<HashMap<String, String>> al_ptw_records;
    /**
     * Interruption rows whose sent flag is "0". intrruptionCount is the index of the row being
     * sent.
     */
    ArrayList<InterruptDataModal> al_records_interrupt;
    ArrayList<HashMap<String, String>> al_imgupld_records;

    /**
     * Cursor positions of the upload chains. Each is set to 0 when its chain starts and is
     * advanced in onPostExecute before the next record is sent.
     */
    int ptwCount,intrruptionCount,imageUpldCount;

    /**
     * Runs for every new worker instance. Credentials and role are therefore read again from the
     * private preferences file on each pass, so a login change is picked up by the next run.
     */
    public UploadManager(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
        // The database helper is built from the worker's context and used from background threads,
        // callbacks and onPostExecute alike.
        dbs = new PtwentryDB(mContext);
        SharedPreferences sharedpreferences = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // emp_id becomes the login id and user id in service calls. discom goes into the
        // pending-approval and interruption-add requests. roleId decides which steps of a pass
        // run.
        emp_id = sharedpreferences.getString("P_Loginid", null);
        discom = sharedpreferences.getString("DISCOM", null);
        roleId = sharedpreferences.getString("ROLE_ID", null);
    }

    /**
     * Returns success as soon as the background task has been started. The uploads continue on
     * AsyncTask threads afterwards, and their outcome never reaches WorkManager.
     */
    @NonNull
    @Override
    public Result doWork() {
        doMyWork();
        return Result.success();
    }

    /**
     * Starts DelayAsyncTask with no arguments. All of its inputs come from fields set in the
     * constructor.
     */
    private void doMyWork() {
        DelayAsyncTask delayAsyncTask = new DelayAsyncTask();
        delayAsyncTask.execute();
    }



    /**
     * Performs one sync pass off the main thread and, once doInBackground returns, arranges the
     * next pass.
     */
    class DelayAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A connection that is still being set up also counts, because the test is
            // isConnectedOrConnecting. With no active network, nothing is sent or fetched in this
            // pass, but onPostExecute still schedules the next one.
            boolean isNetworkAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isNetworkAvailable) {
                // Only the first PTW record is sent from here. getOfflineData starts the chain,
                // and the later records follow from each task's onPostExecute, so this call
                // returns before the uploads finish.
                if (getOfflineCount() > 0) {
                    getOfflineData();
                } else {
                    Log.d("ToUpload", "Nothing there in PTW");
                }

                // The interruption chain starts right after, without waiting for the PTW chain, so
                // both chains may be sending at the same time. They use separate lists, counters
                // and response fields.
                if (getinteruptionOfflineCount() > 0) {
                    getOfflineInterruptionDataToPost();
                } else {
                    Log.d("ToUpload", "Nothing there in Interruption");
                }
                // Users with the outage approver role skip this block. For them there is no
                // pending-approval download, no offline-status check and no issued-PTW
                // notification.
                if (!roleId.equals(Constants.ROLE_OUTAGE_APPROVER)) {

                    getAllPendingForApprovalData();  //to get all Pending Approval Ready Record
                    // Started from this background thread. Its result is handled in its own
                    // onPostExecute, independent of both upload chains.
                    new Get_offline_Status().execute();
                    // A notification is posted only when the database reports at least one issued
                    // PTW. A zero count only logs.
                    if (ptwNumbrCount() > 0) {
                        getallIssuedPTW();

                    } else {
                        Log.d("PTW", "No New PTW ISSUED");
                    }

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // This runs once doInBackground returns, which can be before the upload chains it
            // started have finished. The five-minute timer therefore counts from the start of the
            // uploads, not from their end.
            super.onPostExecute(aVoid);
            // After five minutes, enqueue this worker again unless one is already running or queued
            Handler handler = new Handler(Looper.getMainLooper());
            // Holds the check-and-enqueue step. It blocks on a WorkManager query, so it is handed
            // to a pool thread rather than run on the main looper.
            final Runnable requeue = new Runnable() {
                @Override
                public void run() {
                    // getApplicationContext comes from the Worker, so the runnable does not depend
                    // on the Activity lifecycle.
                    WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                    boolean isRunning = false;
                    try {
                        // get() blocks until WorkManager answers the query for all work with this
                        // tag. That is why this code must not run on the main thread.
                        List<WorkInfo> workInfoList = workManager.getWorkInfosByTag("TATA_POWER").get();
                        for (int i = 0; i < workInfoList.size(); i++) {
                            // A single RUNNING or ENQUEUED entry is enough to skip enqueuing.
                            // Finished entries such as SUCCEEDED, FAILED or CANCELLED do not block
                            // a new request.
                            if (workInfoList.get(i).getState() == WorkInfo.State.RUNNING || workInfoList.get(i).getState() == WorkInfo.State.ENQUEUED) {
                                isRunning = true;
                                break;
                            }
                        }

                    } catch (ExecutionException e) {
                        // On either exception isRunning stays false, so a new request is still
                        // enqueued. A failed query therefore leads to an extra run rather than to
                        // no run.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!isRunning) {
                        // The initial delay is zero because the wait already came from
                        // postDelayed. The tag here is the one the query above searches for, so
                        // both places must use the same string.
                        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(UploadManager.class).addTag("TATA_POWER").setInitialDelay(0, TimeUnit.MINUTES).build();
                        workManager.enqueue(oneTimeWorkRequest);
                    }

                }
            };
            // 300000 ms is 5 × 60 × 1000, or five minutes. The delayed runnable runs on the main
            // looper and only passes requeue to the thread pool, so the blocking get() stays off
            // the main thread.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(requeue);
                }
            }, 300000);
        }
    }

    /**
     * Downloads rows pending approval for this login and discom and stores them locally.
     * Integer.parseInt(emp_id) needs the stored login id to be a decimal number. A null or
     * non-numeric id throws before any request is made.
     */
    private void getAllPendingForApprovalData() {
        Call<List<PendingForApprovalModel>> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).
                get_All_PendingForApproval_Data("YOUR_API_CHECKSUM", Integer.parseInt(emp_id), discom);
        // enqueue returns at once, and the callbacks run later. This can happen after
        // doInBackground has already returned.
        call.enqueue(new Callback<List<PendingForApprovalModel>>() {
            @Override
            public void onResponse(Call<List<PendingForApprovalModel>> call, Response<List<PendingForApprovalModel>> response) {
                // body() is null for an unsuccessful HTTP status. The null check below treats that
                // the same as an empty list.
                pendingForApprovalList = response.body();

                try {
                    if ((pendingForApprovalList != null) && (pendingForApprovalList.size() > 0)) {
                        // The whole list is passed in one call. A null or empty list writes
                        // nothing, and any exception from the insert is printed and dropped.
                        dbs.insert_Pending_ForApproval_list(pendingForApprovalList);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<List<PendingForApprovalModel>> call, Throwable t) {
                // Network and conversion failures are only logged. Nothing is retried until the
                // next pass.
                Log.d("TAG", "Response = " + t.toString());
            }
        });
    }

    private void countData() {
        for (int i = 0; i < 10; i++) {
            Log.d("Data", i + "");
        }
    }


    /**
     * Number of PTW rows waiting to be uploaded, as counted by the database helper. The caller
     * only checks whether it is above zero.
     */
    private int getOfflineCount() {
        return dbs.getOffilineCount();
    }

    /**
     * Count of issued PTWs, used only to decide whether a notification is posted.
     */
    private int ptwNumbrCount() {
        return dbs.issuedPTWcount();
    }

    /**
     * Builds the notification text by appending each issued PTW number followed by a comma. For
     * numbers A12 and B7 the text is "A12,B7,". trim removes only whitespace, so the trailing
     * comma remains. An empty list gives an empty string.
     */
    private void getallIssuedPTW() {
        ArrayList<String> issuedPtwNumbers = dbs.fetchIssuedPtwList();
        StringBuilder allPTW = new StringBuilder("");
        for (String ptwNumber : issuedPtwNumbers) {
            allPTW.append(ptwNumber).append(",");
        }

        addNotification(allPTW.toString().trim());
    }

    /**
     * Both branches return the launcher icon, so the SDK check has no effect on the result.
     */
    private int getNotificationIcon() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        } else {
            return R.mipmap.ic_launcher;
        }
        return R.mipmap.ic_launcher;
    }

    /**
     * Posts a high-priority notification that cancels itself when tapped and lists issued PTW
     * numbers in expandable big-text form. The builder starts on channel notify_001, and on
     * Android 8 and above it is moved to the channel created below.
     */
    private void addNotification(String allPTW) {
// Set Notification Title
        String strtitle = "PTW ISSUED";
// Set Notification Text
        String strtext = allPTW;
        // Both values stay null for the PTW creator role. The builder then gets no content intent,
        // so tapping the notification opens no screen.
        Intent intent = null;
        PendingIntent pendingIntent = null;
// Create Notification using NotificationCompat.Builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext.getApplicationContext(), "notify_001");

        // Only non-creator roles open the approval screen on tap
        if (!roleId.equals(Constants.ROLE_PTW_CREATOR)) {
            // The intent targets OutageApproveActivity with showValue set to "2". Only roles other
            // than PTW creator reach this branch.
            intent = new Intent(mContext.getApplicationContext(), OutageApproveActivity.class);
            intent.putExtra("showValue", "2");

            // FLAG_IMMUTABLE exists from API 23, so it is added only there. FLAG_UPDATE_CURRENT
            // keeps request code 0's pending intent but replaces its extras with the ones from
            // this intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        NotificationCompat.BigTextStyle bigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle();
// Set BigText
        bigTextStyle.setBigContentTitle("PTW ISSUED");
        // May be passed null, which leaves the notification without a tap action.
        builder.setContentIntent(pendingIntent);
// Set Small Icon
        builder.setSmallIcon(getNotificationIcon());
        builder.setContentTitle(strtitle);
// Set Notification Text
        builder.setContentText(strtext);
        // The same text goes into the collapsed line and the expanded big-text view, so long PTW
        // lists stay readable when the notification is expanded.
        bigTextStyle.bigText(strtext);
// Set priority for peek display
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
// Set Richtext style for expandable
        builder.setStyle(bigTextStyle);
// Dismiss Notification
        builder.setAutoCancel(true);
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        /*
            Notification channel are only for android 8 and above
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = null;
            // Creating a channel whose id already exists does not create a duplicate, so calling
            // this on every notification is allowed. The builder is then switched to this channel
            // id.
            notificationChannel = new NotificationChannel("Your_channel_id", "Channel human readable title", importance);
            nm.createNotificationChannel(notificationChannel);
            builder.setChannelId("Your_channel_id");
        }

        // A fixed id of 0 means each new issued-PTW notification replaces the previous one instead
        // of stacking.
        nm.notify(0, builder.build());

    }

    /**
     * Loads all offline PTW rows and starts the upload chain at index 0. With no rows, nothing is
     * sent. resetStrings has an empty body, so the staging fields change only in sentPTWdata.
     */
    private void getOfflineData() {
        resetStrings();
        al_records = dbs.fetchDetailOffline();
        int ALL_SIZE = 0;
        ALL_SIZE = al_records.size();

        if (ALL_SIZE > 0) {
            // Resetting the cursor matters because the tasks read ptwCount to decide whether
            // another row remains.
            ptwCount = 0;
            sentPTWdata(ptwCount);
        }
    }

    /**
     * Copies the row at index count into the staging fields and starts the matching SOAP task. A
     * key missing from the map leaves its field null, and that null is sent as it is. count must
     * be below al_records.size(); both callers check this first.
     */
    private void sentPTWdata(int count) {
        PTW_REG_NO = al_records.get(count).get("PTW_REG_NO");
        VOLTAGE_ID = al_records.get(count).get("VOLTAGE_ID");
        VOLTAGE_DESC = al_records.get(count).get("VOLTAGE_DESC");

        GSSPSS_ID = al_records.get(count).get("GSSPSS_ID");
        GSSPSS_NAME = al_records.get(count).get("GSSPSS_NAME");

        EQUIPMENTYPE = al_records.get(count).get("EQUIPMENTYPE");
        EQUIPMENTYPE_DESC = al_records.get(count).get("EQUIPMENTYPE_DESC");
        EQUIPMENTNAME_ID = al_records.get(count).get("EQUIPMENTNAME_ID");
        EQUIPMENTNAME_DESC = al_records.get(count).get("EQUIPMENTNAME_DESC");
        OUTAGE_TYPE_ID = al_records.get(count).get("OUTAGE_TYPE_ID");
        OUTAGE_TYPE_DESC = al_records.get(count).get("OUTAGE_TYPE_DESC");
        OUTAGE_SUB_TYPE_ID = al_records.get(count).get("OUTAGE_SUB_TYPE_ID");
        OUTAGE_SUB_TYPE_DESC = al_records.get(count).get("OUTAGE_SUB_TYPE_DESC");
        WORKING_PARTY_ID = al_records.get(count).get("WORKING_PARTY_ID");
        WORKING_PARTY_NAME = al_records.get(count).get("WORKING_PARTY_NAME");
        ISOLATION_TYPE_ID = al_records.get(count).get("ISOLATION_TYPE_ID");
        ISOLATION_TYPE_DESC = al_records.get(count).get("ISOLATION_TYPE_DESC");
        LOAD = al_records.get(count).get("LOAD");
        REQUESTDATE = al_records.get(count).get("REQUESTDATE");
        PROBABLE_RESTORE_DATE = al_records.get(count).get("PROBABLE_RESTORE_DATE");
        ERD_TIME_MIN = al_records.get(count).get("ERD_TIME_MIN");
        WORK_DESC = al_records.get(count).get("WORK_DESC");
        CONSUMER_COUNT = al_records.get(count).get("CONSUMER_COUNT");
        AREAS_AFECTED = al_records.get(count).get("AREAS_AFECTED");
        WEATHER_ID = al_records.get(count).get("WEATHER_ID");
        WEATHER_DESC = al_records.get(count).get("WEATHER_DESC");
        JSA_FILLED = al_records.get(count).get("JSA_FILLED");
        PUBLIC_INFO_MEDIUM = al_records.get(count).get("PUBLIC_INFO_MEDIUM");
        LT_PROTECTION_AVAIL = al_records.get(count).get("LT_PROTECTION_AVAIL");
        LT_SWITCH_OPEN = al_records.get(count).get("LT_SWITCH_OPEN");
        APPROVE_FROM = al_records.get(count).get("APPROVE_FROM");
        OPTCL_LCNO = al_records.get(count).get("OPTCL_LCNO");
        BREAKER_OPENED_ATPSS = al_records.get(count).get("BREAKER_OPENED_ATPSS");
        GOD_OPENED_ATPSS = al_records.get(count).get("GOD_OPENED_ATPSS");
        BREAKER_OPEN_DATE = al_records.get(count).get("BREAKER_OPEN_DATE");
        ISOPT_OUTSIDEPSS = al_records.get(count).get("ISOPT_OUTSIDEPSS");

        TAG_PUTIN_SCADA = al_records.get(count).get("TAG_PUTIN_SCADA");
        SAFETY_ZONE_CREATED = al_records.get(count).get("SAFETY_ZONE_CREATED");
        PTW_NUMBER = al_records.get(count).get("PTW_NUMBER");
        NO_OF_PROBABLE_GROUNDS = al_records.get(count).get("NO_OF_PROBABLE_GROUNDS");
        PTW_ISSUE_DATE = al_records.get(count).get("PTW_ISSUE_DATE");
        OPENING_REF_NO = al_records.get(count).get("OPENING_REF_NO");
        OPERATOR_OPEN_REF_NO = al_records.get(count).get("OPERATOR_OPEN_REF_NO");
        REJECTION_RESON = al_records.get(count).get("REJECTION_RESON");
        SAFETY_ZONE_REMOVED = al_records.get(count).get("SAFETY_ZONE_REMOVED");
        TAG_REMOVED_SCADA = al_records.get(count).get("TAG_REMOVED_SCADA");
        ALL_PROBABLE_GROUNDS_REMOVED = al_records.get(count).get("ALL_PROBABLE_GROUNDS_REMOVED");
        PTW_CLOSE_TIME = al_records.get(count).get("PTW_CLOSE_TIME");
        CLOSING_REF_NO = al_records.get(count).get("CLOSING_REF_NO");
        OPERATOR_CLOSE_REF_NO = al_records.get(count).get("OPERATOR_CLOSE_REF_NO");
        LINE_CHARGING_TIME = al_records.get(count).get("LINE_CHARGING_TIME");
        PLANNED_START_DATE = al_records.get(count).get("PLANNED_START_DATE");
        PLANNED_END_DATE = al_records.get(count).get("PLANNED_END_DATE");
        OUTAGE_INITIATION_TIME = al_records.get(count).get("OUTAGE_INITIATION_TIME");
        APPROVED_DATE = al_records.get(count).get("APPROVED_DATE");
        APPROVAL_REJECT_REASON = al_records.get(count).get("APPROVAL_REJECT_REASON");
        CIRCLE_NAME = al_records.get(count).get("CIRCLE_NAME");
        DIVISION_NAME = al_records.get(count).get("DIVISION_NAME");
        SUB_DIVISION_NAME = al_records.get(count).get("SUB_DIVISION_NAME");
        DISCOM = al_records.get(count).get("DISCOM");
        USER_BY = al_records.get(count).get("USER_BY");

        CREATED_BY_ID = al_records.get(count).get("CREATED_BY_ID");
        UPDATED_BY_ID = al_records.get(count).get("UPDATED_BY_ID");
        LINK_TRIP_ID = al_records.get(count).get("LINK_TRIP_ID");
        SRLNO = al_records.get(count).get("SRLNO");
        ROLE_ID = al_records.get(count).get("ROLE_ID");
        CREATED_ON = al_records.get(count).get("CREATED_ON");
        PTW_STATUS = al_records.get(count).get("PTW_STATUS");
        STATUS = al_records.get(count).get("STATUS");
        IS_DT_OUTAGE = al_records.get(count).get("IS_DT_OUTAGE");
        DTR_RATING = al_records.get(count).get("DTR_RATING");
        DTR_LOCATION = al_records.get(count).get("DTR_LOCATION");

        // Connectivity is checked again for every record because the chain spans many callbacks.
        // If the network is gone, no task starts, the cursor stops moving, and the remaining rows
        // wait for a later pass.
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isNetworkAvailable) {
            // Records with status AP or OP always go to the insert call. Any other status is
            // routed by SRLNO: a nonzero value goes to the update call and zero goes to insert.
            // For example, STATUS "CL" with SRLNO "57" is updated, and with SRLNO "0" it is
            // inserted. SRLNO must parse as an int here.
            if (STATUS.equalsIgnoreCase("AP") || STATUS.equalsIgnoreCase("OP")) {
                new postPTWEntryData().execute();
            } else {
                if (Integer.parseInt(SRLNO) != 0) {
                    //  if srlno!=0 ,then go for updatePTW_IssueDetailsData
                    new updatePtwIssueDetailsData().execute();
                } else {
                    new postPTWEntryData().execute();
                }
            }
        }
    }

    private void resetStrings() {


    }

    /**
     * Fetches server-side changes for one PTW number and writes them into the PtwentryDetail
     * table. For each returned row, a non-null PTW number marks it PTW GENERATED with that number,
     * and status CP then marks it CLOSE. A row can therefore receive both writes, in that order.
     * The try wraps the whole loop, so an exception on one row, such as a null status, skips every
     * row after it.
     */
    private void syncPTWdata(String ptwNumber) {
        Call<List<UpdateModal>> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).
                getAllPtwUpdatedData("YOUR_API_CHECKSUM",ptwNumber, emp_id);
        call.enqueue(new Callback<List<UpdateModal>>() {
            @Override
            public void onResponse(Call<List<UpdateModal>> call, Response<List<UpdateModal>> response) {

                updateModal = response.body();

                try {
                    if ((updateModal != null) && (updateModal.size() > 0)) {

                        for (int i = 0; i < updateModal.size(); i++) {
                            String status = updateModal.get(i).getStatus();
                            String ptwNumberApi = updateModal.get(i).getPtwNumber();
                            // appPkId is the app-side key that links each server row back to the
                            // local record being updated.
                            String appPkId = updateModal.get(i).getAppPkId();
                            if(ptwNumberApi!=null){
                                dbs.updateDB_STATUS_PTWNUMBER(appPkId, "PTW GENERATED",ptwNumberApi , "PtwentryDetail");
                            }
                            if(status.equals("CP")){
                                dbs.updateDB_STATUS(appPkId, "CLOSE", "PtwentryDetail");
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

    // update to server for an already registered ptw record (SRLNO set)
    private class updatePtwIssueDetailsData extends AsyncTask<String, Void, String> {

        /**
         * Builds the Update_PTW_Records request from the staging fields, sends it and returns the
         * reply text. The fields must already hold the current record, which is true because
         * sentPTWdata fills them before calling execute.
         */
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
            request.addProperty("lt_consumer_cnt", CONSUMER_COUNT);
            // The HT consumer count is always sent as 0. Only the LT count comes from the record,
            // through CONSUMER_COUNT.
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
            // entry_page_flag is sent as an empty string.
            request.addProperty("entry_page_flag", "");

            // appk_id carries the local key PTW_REG_NO. onPostExecute later uses the same key to
            // mark the row as synced.
            request.addProperty("appk_id", PTW_REG_NO);
            request.addProperty("linked_tripping_id", LINK_TRIP_ID);
            request.addProperty("jsauploaded", JSA_FILLED);
            request.addProperty("lt_protection_available", LT_PROTECTION_AVAIL);
            request.addProperty("lt_switch_open", LT_SWITCH_OPEN);
            request.addProperty("publicinfo", PUBLIC_INFO_MEDIUM);
            request.addProperty("approve_from", APPROVE_FROM);
            request.addProperty("BREAKER_OPENED_DATE", BREAKER_OPEN_DATE);
            request.addProperty("REJECT_REASON", REJECTION_RESON);
            request.addProperty("planned_start_date", PLANNED_START_DATE);
            request.addProperty("planned_end_date", PLANNED_END_DATE);
            request.addProperty("outage_init_time", OUTAGE_INITIATION_TIME);
            request.addProperty("approved_date", APPROVED_DATE);
            request.addProperty("approval_reject_reason", APPROVAL_REJECT_REASON);
            request.addProperty("erd_time_min", ERD_TIME_MIN);
            request.addProperty("UPDATED_BY", UPDATED_BY_ID);
            // A nonzero SRLNO is what routed this record to the update call. It is sent back so
            // the service can identify the existing record.
            request.addProperty("SRLNO", SRLNO);
            request.addProperty("isDTR", IS_DT_OUTAGE);
            request.addProperty("DtrRating", DTR_RATING);
            request.addProperty("location_txt", DTR_LOCATION);
            request.addProperty("discom",DISCOM);
            request.addProperty("weatherid", WEATHER_ID);

            // SOAP 1.1 with dotNet set, so ksoap2 writes namespace-qualified parameters the way an
            // ASP.NET web service expects.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // Each task builds its own transport for the same endpoint. The call blocks until the
            // reply arrives, which is why it runs inside doInBackground.
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap-portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                androidHttpTransport.call(SOAP_ACTION_PTW_ISSUE_UPDATE, envelope);
                // A fault's text becomes the result. Because that text is not "1", onPostExecute
                // treats it as a failure.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault res = (SoapFault) envelope.bodyIn;
                    responsePTW_IssueUpdate = res.toString();

                } else {
                    SoapObject res = (SoapObject) envelope.bodyIn;
                    // The reply value is the property named after the method plus Result, here
                    // Update_PTW_Records plus Result.
                    responsePTW_IssueUpdate = res.getProperty(METHOD_NAME_PTW_ISSUE_UPDATE + "Result").toString();
                }
                System.out.println("request update+==" + request.toString());
                System.out.println("responsePtw update+==" + responsePTW_IssueUpdate);
            } catch (Exception e) {
                e.printStackTrace();
                // An empty result after an exception also counts as a failure, so the row's sync
                // status is left unchanged.
                responsePTW_IssueUpdate = "";
            }
            return responsePTW_IssueUpdate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Only the exact string "1" counts as success. On success, the row's sync status is
            // set to "true" under PTW_REG_NO.
            if (result.equals("1")) {
                Toast.makeText(mContext, "PTW Details data Updated Successfully", Toast.LENGTH_SHORT).show();
                dbs.updatePTWRequestDetailSyncStatus(PTW_REG_NO, "true");

            } else {
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
            }
            // The cursor advances whether or not the update succeeded, so one failing record does
            // not stop the chain. The failed row's sync status stays as it was.
            ptwCount++;
            if (ptwCount < al_records.size()) {
                sentPTWdata(ptwCount);
            }
        }
    }


    /**
     * Sends the staged record to Add_PTW_Records. This task handles every AP or OP record and
     * every other record whose SRLNO is zero. The OPTCL number, reject reason, approval date,
     * approval reject reason, entry flag and old request number are sent empty. All other values
     * come from the staging fields.
     */
    private class postPTWEntryData extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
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
            try {
                request.addProperty("breaker_opened_at_pss", BREAKER_OPENED_ATPSS);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("breaker_opened_at_pss", "");
            }
            try {
                request.addProperty("god_opened_at_pss", GOD_OPENED_ATPSS);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("god_opened_at_pss", "");
            }
            try {
                request.addProperty("isolation_pt_outside_pss", ISOPT_OUTSIDEPSS);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("isolation_pt_outside_pss", "");
            }
            request.addProperty("load", LOAD);
            try{ request.addProperty("lt_consumer_cnt", CONSUMER_COUNT);} catch (Exception e) {e.printStackTrace();request.addProperty("lt_consumer_cnt", 0);}
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", REQUESTDATE);
            request.addProperty("probable_restore_date", PROBABLE_RESTORE_DATE);
            // Unlike the update call, the insert never sends the staged OPTCL_LCNO and always
            // sends an empty value for it.
            request.addProperty("optcl_lcno", "");
            request.addProperty("affected_area", AREAS_AFECTED);
            try { request.addProperty("tag_put_in_scada", TAG_PUTIN_SCADA); } catch (Exception e) { e.printStackTrace(); request.addProperty("tag_put_in_scada", "");}
            try {  request.addProperty("safety_zone_created", SAFETY_ZONE_CREATED); } catch (Exception e) { e.printStackTrace(); request.addProperty("safety_zone_created", ""); }
            try {  request.addProperty("ptw_number", PTW_NUMBER); } catch (Exception e) { e.printStackTrace(); request.addProperty("ptw_number", ""); }
            try {  request.addProperty("no_of_portable_grounds", NO_OF_PROBABLE_GROUNDS);} catch (Exception e) { e.printStackTrace(); request.addProperty("no_of_portable_grounds", 0); }
            try {  request.addProperty("ptw_issue_date", PTW_ISSUE_DATE);} catch (Exception e) { e.printStackTrace(); request.addProperty("ptw_issue_date", "");}
            try {  request.addProperty("opening_operator_ref", OPERATOR_OPEN_REF_NO);} catch (Exception e) { e.printStackTrace(); request.addProperty("opening_operator_ref", ""); }
            try {  request.addProperty("tag_remove_in_scada", TAG_REMOVED_SCADA);} catch (Exception e) { e.printStackTrace(); request.addProperty("tag_remove_in_scada", ""); }
            try {   request.addProperty("safety_zone_removed", SAFETY_ZONE_REMOVED); } catch (Exception e) { e.printStackTrace(); request.addProperty("safety_zone_removed", "");}
            try {   request.addProperty("all_portable_ground_removed", ALL_PROBABLE_GROUNDS_REMOVED);} catch (Exception e) { e.printStackTrace(); request.addProperty("all_portable_ground_removed", ""); }
            try {  request.addProperty("ptw_clear_date", PTW_CLOSE_TIME); } catch (Exception e) { e.printStackTrace(); request.addProperty("ptw_clear_date", ""); }
            try {  request.addProperty("closing_ref_number", CLOSING_REF_NO);} catch (Exception e) { e.printStackTrace(); request.addProperty("closing_ref_number", "");}
            try {  request.addProperty("closing_operator_ref_number", OPERATOR_CLOSE_REF_NO); } catch (Exception e) { e.printStackTrace(); request.addProperty("closing_operator_ref_number", ""); }
            try {  request.addProperty("ptw_linecharging_date", LINE_CHARGING_TIME); } catch (Exception e) { e.printStackTrace(); request.addProperty("ptw_linecharging_date", ""); }
            request.addProperty("status", STATUS);
            request.addProperty("entry_page_flag", "");

            // The local key PTW_REG_NO is sent as appk_id, so the server row can be tied back to
            // this device's record.
            request.addProperty("appk_id", PTW_REG_NO);
            request.addProperty("linked_tripping_id", LINK_TRIP_ID);

            try {   request.addProperty("jsauploaded", JSA_FILLED);  } catch (Exception e) { e.printStackTrace(); request.addProperty("jsauploaded", ""); }
            try {   request.addProperty("publicinfo", PUBLIC_INFO_MEDIUM); } catch (Exception e) { e.printStackTrace(); request.addProperty("publicinfo", "");}
            try {    request.addProperty("lt_protection_available", LT_PROTECTION_AVAIL); } catch (Exception e) { e.printStackTrace(); request.addProperty("lt_protection_available", "");}
            try {  request.addProperty("lt_switch_open", LT_SWITCH_OPEN); } catch (Exception e) { e.printStackTrace(); request.addProperty("lt_switch_open",""); }
            try {  request.addProperty("approve_from", APPROVE_FROM);  } catch (Exception e) { e.printStackTrace();  request.addProperty("approve_from", ""); }
            try {  request.addProperty("breaker_opened_date", BREAKER_OPEN_DATE); } catch (Exception e) { e.printStackTrace();  request.addProperty("breaker_opened_date", ""); }
            // No reject reason or approval data is sent on insert. These fields are filled only
            // through the update call.
            request.addProperty("reject_reason", "");
            request.addProperty("planned_start_date", PLANNED_START_DATE);
            request.addProperty("planned_end_date", PLANNED_END_DATE);
            request.addProperty("outage_init_time", OUTAGE_INITIATION_TIME);
            request.addProperty("approved_date", "");
            request.addProperty("approval_reject_reason", "");
            try {  request.addProperty("erd_time_min", ERD_TIME_MIN); } catch (Exception e) { e.printStackTrace(); request.addProperty("erd_time_min", 0); }
            // The insert sends both creator and updater ids, while the update call sends only
            // UPDATED_BY.
            request.addProperty("inserted_by", CREATED_BY_ID);
            request.addProperty("updated_by", UPDATED_BY_ID);
            request.addProperty("discom",DISCOM);
            request.addProperty("isDTR", IS_DT_OUTAGE);
            request.addProperty("DtrRating", DTR_RATING);
            request.addProperty("location_txt", DTR_LOCATION);
            request.addProperty("old_requestno", "");
            request.addProperty("weatherid", WEATHER_ID);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap-portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                // Same blocking call and fault handling as the update task, keyed on the
                // Add_PTW_Records action.
                androidHttpTransport.call(SOAP_ACTION, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault res = (SoapFault) envelope.bodyIn;
                    responseSubmit = res.toString();

                } else {
                    SoapObject res = (SoapObject) envelope.bodyIn;
                    // The numeric check in onPostExecute runs on this string, so a fault's text or
                    // an empty reply never counts as a serial number.
                    responseSubmit = res.getProperty(METHOD_NAME + "Result").toString();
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

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A numeric result other than "1" is the server's serial number for the new record
            if (result != null && !result.isEmpty() && !result.equals("1") && result.trim().matches("^[0-9]*$")) {
                Toast.makeText(mContext, "PTW Entry Data Posted Successfully", Toast.LENGTH_SHORT).show();
                // For a reply such as "4821", the number is saved against PTW_REG_NO with
                // update_SLNO and the row is marked as synced. Replies of "1", "", or fault text
                // store nothing.
                dbs.update_SLNO(PTW_REG_NO, result);
                dbs.updatePTWRequestDetailSyncStatus(PTW_REG_NO, "true");
            }
            // As in the update task, the cursor moves on after any reply, and the chain ends once
            // it reaches the list size.
            ptwCount++;
            if (ptwCount < al_records.size()) {

                sentPTWdata(ptwCount);
            }
        }
    }


    /**
     * Count of interruption rows not yet sent. A positive count starts the interruption chain.
     */
    private int getinteruptionOfflineCount() {
        return dbs.getInterruption_Offiline_Count();
    }


    /**
     * Loads interruption rows whose sent flag is "0" and starts sending at index 0. An empty list
     * sends nothing and leaves intrruptionCount unchanged.
     */
    private void getOfflineInterruptionDataToPost() {


        al_records_interrupt = dbs.getInterruptDataBY_SentFlag("0");
        int INTERRUPT_ALL_SIZE = 0;
        INTERRUPT_ALL_SIZE = al_records_interrupt.size();

        if (INTERRUPT_ALL_SIZE > 0) {
            intrruptionCount = 0;
            sendIntrruptionData(intrruptionCount);
        }
    }

    /**
     * Chooses the status to send for the interruption at index i, decides whether to add or update
     * it, and starts that task. SAVE_STATUS "1" always adds, with CLOSED when ISCLOSEINTR is "1"
     * and LIVE otherwise. SAVE_STATUS "2" uses the same status rule but updates when READ_FLAG is
     * "1" and adds otherwise. SAVE_STATUS "3" is always CLOSED, with the same add-or-update rule.
     * For example, "2" with ISCLOSEINTR "0" and READ_FLAG "1" gives a LIVE update.
     */
    private void sendIntrruptionData(int i) {

        int RESTORATION_VALUE = 0;

        try {
            RESTORATION_VALUE = Integer.parseInt(al_records_interrupt.get(i).getRESTORATION());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any SAVE_STATUS other than 1, 2 or 3 starts no task. Nothing then advances
        // intrruptionCount, so the rows after this one wait for the next pass.
        if(al_records_interrupt.get(i).getSAVE_STATUS().equals("1")){//For saving new Record
            if(al_records_interrupt.get(i).getISCLOSEINTR().equalsIgnoreCase("1")){
                intrStatusToCall = "CLOSED";
            }else{
                intrStatusToCall = "LIVE";
            }

            // The record object itself is passed to the task, which keeps it so onPostExecute can
            // write the same record back.
            new postOutageRequestSaveData().execute(al_records_interrupt.get(i));
        }else if(al_records_interrupt.get(i).getSAVE_STATUS().equals("2")){

            if(al_records_interrupt.get(i).getISCLOSEINTR().equalsIgnoreCase("1")){
                intrStatusToCall = "CLOSED";
            }else{
                intrStatusToCall = "LIVE";
            }
            if(al_records_interrupt.get(i).getREAD_FLAG().equalsIgnoreCase("1")){
// already posted once, so update it
                new postOutageRequestUpdateData().execute(al_records_interrupt.get(i));
            }else{

// not posted yet, so post it as a new record
                new postOutageRequestSaveData().execute(al_records_interrupt.get(i));
            }

        }else if(al_records_interrupt.get(i).getSAVE_STATUS().equals("3")) {

            intrStatusToCall = "CLOSED";
            if(al_records_interrupt.get(i).getREAD_FLAG().equalsIgnoreCase("1")){
// for Updating CLOSED Interrupt which was posted earlier
                new postOutageRequestUpdateData().execute(al_records_interrupt.get(i));
            }else{
// for posting new Record CLOSED Interrupt
                new postOutageRequestSaveData().execute(al_records_interrupt.get(i));
            }

        }



    }

    /**
     * Sends a previously posted interruption to UPDATE_Interruption_Records. Most fields are
     * cleaned first: null, an empty string, or the text "null" in any case falls back to a
     * default, and numeric ids are parsed to int. The default is an empty string, 0, or N for the
     * PTW flag. For example, GSS_PSS_NAME "12" sends 12, "null" sends 0, and "ab" also sends 0
     * because the failed parse leaves the default in place.
     */
    private class postOutageRequestUpdateData extends AsyncTask<InterruptDataModal, Void, String> {


        /**
         * Kept as a field so onPostExecute can write this same record back to the database after a
         * successful reply.
         */
        InterruptDataModal interruptDataModal;

        @Override
        protected String doInBackground(InterruptDataModal... interruptDataModals) {
            interruptDataModal = interruptDataModals[0];

            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_UPDATE_INTR);

            // Fault current is passed on without cleaning, so a null value reaches the request as
            // it is.
            String FAULT_CURR = interruptDataModal.getFAULT_CURRENT();

            // SRLNO is the record's serial number on the server side. It is sent as UPDATE_SRLNO
            // and is empty if the record has none.
            String SR_NO_k = "";
            try {
                if (interruptDataModal.getSRLNO() != null) {
                    SR_NO_k = interruptDataModal.getSRLNO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String VOLTAGE_LEVL = "";

            try {
                if (interruptDataModal.getVOLTAGE_LEVEL() != null && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("null") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("NULL")) {
                    VOLTAGE_LEVL = interruptDataModal.getVOLTAGE_LEVEL();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int GSS_PSS = 0;
            try {
                if (interruptDataModal.getGSS_PSS_NAME() != null && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("NULL") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("null")) {
                    GSS_PSS = Integer.parseInt(interruptDataModal.getGSS_PSS_NAME());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String EQUIP_TYPE = "";
            try {
                if (interruptDataModal.getEQUIPMENT_TYPE() != null && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("NULL")) {
                    EQUIP_TYPE = interruptDataModal.getEQUIPMENT_TYPE();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String EQUIP_NAME_ID = "";
            try {
                if (interruptDataModal.getEQUIPMENT_ID() != null && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("NULL") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("null")) {
                    EQUIP_NAME_ID = interruptDataModal.getEQUIPMENT_ID();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int TYPE_OF_INTERRUPT = 0;

            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT() != null && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int TYPE_OF_INTERRUPT_SUB_TYPE = 0;

            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE() != null && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT_SUB_TYPE = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String INTERRUPT_START_TIME = "";
            try {
                if (interruptDataModal.getINTERRUPT_START_TIME() != null && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("NULL") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("null")) {
                    INTERRUPT_START_TIME = interruptDataModal.getINTERRUPT_START_TIME();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String REALY_ACTION = "";
            try {
                if (interruptDataModal.getREALY_ACTION() != null && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("null") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("NULL")) {
                    REALY_ACTION = interruptDataModal.getREALY_ACTION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int RESTORATION = 0;

            try {
                if (interruptDataModal.getRESTORATION() != null && !interruptDataModal.getRESTORATION().equalsIgnoreCase("") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("null")) {
                    RESTORATION = Integer.parseInt(interruptDataModal.getRESTORATION());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int CONNECTED_GSS_PSS = 0;

            try {
                if (interruptDataModal.getCONNECTED_GSS_PSS() != null && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("null") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("NULL")) {
                    CONNECTED_GSS_PSS = Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int CONNECTED_FEEDER = 0;
            try {
                if (interruptDataModal.getCONNECTED_TRUNCK_FEEDE() != null && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("NULL") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("null")) {
                    CONNECTED_FEEDER = Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String RESTORED_BY = "";
            try {
                if (interruptDataModal.getRESTORED_BY() != null && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("null") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("NULL")) {
                    RESTORED_BY = interruptDataModal.getRESTORED_BY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String TRIPPING_RESPONSIBILITY = "";
            try {
                if (interruptDataModal.getTRIPPING_RESPONSIBILITY() != null && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("NULL") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("null")) {
                    TRIPPING_RESPONSIBILITY = interruptDataModal.getTRIPPING_RESPONSIBILITY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String DELAY_DUE_TO = "";
            try {
                if (interruptDataModal.getDELAY_DUE_TO() != null && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("null")) {
                    DELAY_DUE_TO = interruptDataModal.getDELAY_DUE_TO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String DELAY_SUB_CAT = "";
            try {
                if (interruptDataModal.getDELAY_SUB_CATEGORY() != null && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("null")) {
                    DELAY_SUB_CAT = interruptDataModal.getDELAY_SUB_CATEGORY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String FAULT_INFO = "";
            try {
                if (interruptDataModal.getFAULT_INFO() != null && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("NULL")) {
                    FAULT_INFO = interruptDataModal.getFAULT_INFO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            String FAULT_LOCATION = "";
            try {
                if (interruptDataModal.getFAULT_LOCATION() != null && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("NULL")) {
                    FAULT_LOCATION = interruptDataModal.getFAULT_LOCATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String MRESTRATION = "";
            try {
                if (interruptDataModal.getMETHOD_OF_RESTORATION() != null && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("null")) {
                    MRESTRATION = interruptDataModal.getMETHOD_OF_RESTORATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Unlike the other text fields, the PTW flag defaults to N rather than to an empty
            // string.
            String IS_PTW_REQUIRED = "N";

            try {
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("NULL") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")) {
                    IS_PTW_REQUIRED = interruptDataModal.getIS_PTW_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String OV_REQUIRED = "";
            try {
                if (interruptDataModal.getOV_REQUIRED() != null && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("NULL")) {
                    OV_REQUIRED = interruptDataModal.getOV_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            request.addProperty("UPDATE_SRLNO", SR_NO_k);
            request.addProperty("VOLTAGE_LEVEL_ID", VOLTAGE_LEVL);
            request.addProperty("GSSPSS_ID", GSS_PSS);
            request.addProperty("EQUIPMENT_TYPE_ID", EQUIP_TYPE);
            request.addProperty("EQUIPMENT_ID", EQUIP_NAME_ID);
            request.addProperty("INTERR_TYPE_ID", TYPE_OF_INTERRUPT);
            request.addProperty("INTERR_SUBTYPE_ID", TYPE_OF_INTERRUPT_SUB_TYPE);
            request.addProperty("INTERR_START_DATE", INTERRUPT_START_TIME);

            // PSR number, load, test-charge date, end date, operator name and OV code are sent
            // without the null cleaning applied above.
            request.addProperty("PSRNO", interruptDataModal.getPSR_NO());
            request.addProperty("LOAD", interruptDataModal.getLOAD_AMP());
            request.addProperty("RELAY_ACTION", REALY_ACTION);
            request.addProperty("FAULT_CURRENT", FAULT_CURR);
            request.addProperty("PTW_FLAG", IS_PTW_REQUIRED);
            request.addProperty("TEST_CHARGE_DATE", interruptDataModal.getTRAIL_TIME());
            request.addProperty("INTERR_END_DATE", interruptDataModal.getINTERRUPT_END_TIME());
            request.addProperty("RESTOR_PERCENT", RESTORATION);
            request.addProperty("OPERATOR_NAME", interruptDataModal.getOPERATOR_NAME());
            request.addProperty("CONNECTED_GSSPSS", CONNECTED_GSS_PSS);
            request.addProperty("CONNECTED_FEEDER", CONNECTED_FEEDER);
            request.addProperty("OV_REQUIRED_FLAG", OV_REQUIRED);
            request.addProperty("OV_CODE", interruptDataModal.getOV_ODE());
            request.addProperty("RESTORED_BY", RESTORED_BY);
            request.addProperty("TRIRESPONSBLTY", TRIPPING_RESPONSIBILITY);
            request.addProperty("DELAY_DUE_TO", DELAY_DUE_TO);
            request.addProperty("DELAY_SUB_CAT", DELAY_SUB_CAT);

            request.addProperty("FAULT_INFO", FAULT_INFO);
            request.addProperty("FAULT_LOC", FAULT_LOCATION);
            request.addProperty("METHODOFRSTRN", MRESTRATION);
            request.addProperty("AFFECTEDAREA", interruptDataModal.getAFFECTED_AREA());

            try {
                // The parse runs before the first addProperty. When it fails, neither count has
                // been added yet, so the catch adds both as 0, each exactly once.
                request.addProperty("lt_consumer_cnt", Integer.parseInt(interruptDataModal.getAFFCT_CONS_CNT()));
                request.addProperty("ht_effected_consumer_cnt", 0);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt", 0);
            }



            request.addProperty("INTER_REMARK", interruptDataModal.getREMARKS());


            // The status follows intrStatusToCall, set by sendIntrruptionData for this record.
            try {
                if(intrStatusToCall.equalsIgnoreCase("CLOSED")){
                    request.addProperty("STATUS", "CLOSED");
                }else{
                    request.addProperty("STATUS", "LIVE");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }

            request.addProperty("UPDATED_BY", interruptDataModal.getUPDATED_BY());
            try {
                // APPK_ID is the local interruption key. It is the same key passed back to
                // updateInterrupt after success.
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

            try {
                // The weather id is sent in the form the record stores it, with no parsing or
                // cleaning.
                request.addProperty("weatherid", interruptDataModal.getWEATHER_ID());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("weatherid", "");
            }

            // Same SOAP 1.1 .NET-style envelope as the other calls, so the service receives
            // qualified parameter names.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap-portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                androidHttpTransport.call(SOAP_ACTION_UPDATE_INTR, envelope);
                // The reply is read with getResponse as a primitive value. A SOAP fault or an
                // unexpected reply type throws here and becomes an empty result.
                SoapPrimitive res = (SoapPrimitive) envelope.getResponse();
                responseSaveReq = res.toString();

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

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only "1" counts as success. A CLOSED record then gets send status 3 and a LIVE
            // record gets 2. The whole record is written back locally through updateInterrupt with
            // that status.
            if (result != null && result.equals("1")) {
                String SEND_STATUS = "";
                if(intrStatusToCall.equalsIgnoreCase("CLOSED")){
                    SEND_STATUS = "3";
                }else{
                    SEND_STATUS = "2";
                }
                // Arguments follow the order that updateInterrupt declares. The empty string, the
                // repeated INTERRUPT_KEY and the two "1" values are fixed at this call.
                dbs.updateInterrupt(
                        interruptDataModal.getVOLTAGE_LEVEL(),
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
                        SEND_STATUS,
                        String.valueOf(interruptDataModal.getINTERRUPT_KEY()),
                        "1",
                        "1",
                interruptDataModal.getINSERTED_BY(),
                interruptDataModal.getUPDATED_BY(),
                        interruptDataModal.getFAULT_LOCATION())
                ;

            }

            // The cursor advances after any reply. A failed update leaves the local row unchanged,
            // and the chain goes on to the next row.
            intrruptionCount++;
            if (intrruptionCount < al_records_interrupt.size()) {
                sendIntrruptionData( intrruptionCount);
            }


        }
    }


    /**
     * Sends an interruption to Add_Interruption_Records when it has not been posted before. Each
     * property is added in its own try block. Numeric ids that fail to parse, including null
     * values, are sent as 0.
     */
    private class postOutageRequestSaveData extends AsyncTask<InterruptDataModal, Void, String> {

        InterruptDataModal interruptDataModal;

        @Override
        protected String doInBackground(InterruptDataModal... interruptDataModals) {
            interruptDataModal = interruptDataModals[0];

            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_ADD_INTR);


            try {
                request.addProperty("VOLTAGE_LEVEL_ID", interruptDataModal.getVOLTAGE_LEVEL());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("VOLTAGE_LEVEL_ID", "");
            }
            try {
                // Integer.parseInt throws for null, empty or non-digit text, so any of these sends
                // GSSPSS_ID as 0.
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
                request.addProperty("PSRNO", interruptDataModal.getPSR_NO());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("PSRNO", "0");
            }
            try {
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
                // Every branch sends N, so this flag does not depend on the record's
                // IS_PTW_REQUIRED value.
                if(interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")){
                    request.addProperty("PTW_FLAG", "N");
                }else{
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
                // The restoration percentage must be plain digits. For example, "80" sends 80,
                // while "80%" fails the parse and sends 0.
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
                request.addProperty("FAULT_LOC", interruptDataModal.getFAULT_LOCATION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("FAULT_LOC", "");
            }
            try {
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("METHODOFRSTRN", interruptDataModal.getMETHOD_OF_RESTORATION());
            }
            request.addProperty("AFFECTEDAREA", interruptDataModal.getAFFECTED_AREA());

            try {
                request.addProperty("lt_consumer_cnt", Integer.parseInt(interruptDataModal.getAFFCT_CONS_CNT()));
                request.addProperty("ht_effected_consumer_cnt", 0);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt", 0);
            }


            request.addProperty("INTER_REMARK", interruptDataModal.getREMARKS());
            // The discom comes from the logged-in user's preferences, not from the record.
            request.addProperty("DISCOM", discom);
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
            // Sends the fixed entry source "mobile". The PTW calls send an empty entry flag
            // instead.
            request.addProperty("ENTRY_PAGE_FLAG", "mobile");

            request.addProperty("weatherid", interruptDataModal.getWEATHER_ID());
            // Creator and updater ids come from the record, not from the logged-in user's
            // preferences.
            request.addProperty("INSERTED_BY", interruptDataModal.getINSERTED_BY());
            request.addProperty("UPDATED_BY", interruptDataModal.getUPDATED_BY());
            // STATUS is whatever sendIntrruptionData chose for this record just before starting
            // the task.
            request.addProperty("STATUS", intrStatusToCall);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap-portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                androidHttpTransport.call(SOAP_ACTION_ADD_INTR, envelope);
                // A fault's text becomes the result and then fails the numeric check in
                // onPostExecute.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault res = (SoapFault) envelope.bodyIn;
                    responseUpdateReq = res.toString();

                } else {
                    SoapObject res = (SoapObject) envelope.bodyIn;
                    // The reply is read by the add method's name plus Result, unlike the update
                    // task, which uses getResponse.
                    responseUpdateReq = res.getProperty(METHOD_NAME_ADD_INTR + "Result").toString();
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A numeric result other than "1" is the server's serial number for the new record
            if (result != null && !result.isEmpty() && !result.equals("1") && result.trim().matches("^[0-9]*$")) {
                // For a reply such as "305", the local key, that number and two "1" flags are
                // passed to updateDB_Interrupt. A reply of "1", an empty reply or fault text
                // changes nothing locally.
                dbs.updateDB_Interrupt(interruptDataModal.getINTERRUPT_KEY(), result, "1", "1");
            }

            // Same cursor rule as the update task: advance after any reply and send the next row
            // while one remains.
            intrruptionCount++;
            if (intrruptionCount < al_records_interrupt.size()) {
                sendIntrruptionData( intrruptionCount);
            }
        }
    }


//Get_offline_Status


    private class Get_offline_Status extends AsyncTask<String, Void, String> {

        /**
         * Asks the service whether this login may still work offline and returns the raw reply
         * text.
         */
        @Override
        protected String doInBackground(String... strings) {
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_GET_OFFLINESTATUS);
            request.addProperty("checksum", "YOUR_API_CHECKSUM");
            // The login id is the one read from preferences in the constructor. The checksum is a
            // fixed string.
            request.addProperty("loginid", emp_id);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap-portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");

            try {
                androidHttpTransport.call(SOAP_ACTION_GET_OFFLINESTATUS, envelope);
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault res = (SoapFault) envelope.bodyIn;
                    responseOfflineSts = res.toString();

                } else {
                    SoapObject res = (SoapObject) envelope.bodyIn;
                    // The reply value is the property named Get_offline_Status plus Result.
                    responseOfflineSts = res.getProperty(METHOD_NAME_GET_OFFLINESTATUS + "Result").toString();
                }
            } catch (Exception e) {
                // On an exception the field keeps its earlier value, which for a fresh worker is
                // the empty string. That value does not trigger the action below.
                e.printStackTrace();
            }
            return responseOfflineSts;
        }

        @Override
        protected void onPostExecute(String result) {
            // Any reply other than exactly "N" leaves preferences unchanged and sends no
            // broadcast.
            super.onPostExecute(result);

            // "N" means offline entry is no longer allowed for this login
            if (result.equals("N")) {
                // The flag goes into the default shared preferences, which is a different file
                // from the one the constructor reads. commit writes synchronously, so the value is
                // stored before the broadcast goes out.
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Offline_Status", "NOTALLOWED");
                editor.commit();

                Intent local = new Intent();
                local.setAction("com.sk2.broadcastreceiver.SOME_ACTION");
                // The broadcast carries no extras. Receivers registered for this action only learn
                // that offline entry was withdrawn and must read the preference themselves.
                mContext.sendBroadcast(local);

            }

        }
    }


}
