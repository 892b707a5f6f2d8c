/*
 * Background job that uploads locally stored PTW photo records to a SOAP service and then
 * schedules itself to run again. doWork starts a DelayAsyncTask, which checks connectivity and the
 * pending count, loads the pending records and passes index 0 to uploadPtwImageData. That method
 * copies one record into the shared instance fields and starts a TestAsynk. When TestAsynk
 * finishes, it marks the record synced on a "1" reply and starts the next index, so records are
 * sent strictly one at a time. When DelayAsyncTask finishes, a fresh one-time request is enqueued
 * five minutes later unless a job with the same tag is already running.
 */
package com.jalberio.surakshya.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.database.PtwentryDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ImageUploadManager extends Worker {

    String emp_id;
    PtwentryDB img_dbs;
    String discom;
    int imageUpldCount;
    /**
     * Pending records loaded from the database; imageUpldCount indexes the one in flight, and the
     * fields below hold that record's values while its request runs, so only one upload may be
     * active at a time.
     */
    ArrayList<HashMap<String, String>> al_imgupld_records;
    String CUR_DATE_TIME, IMG_PTW_NUMBER, IMG_SRLNO, LATITUDE, LONGITUDE, FILEPATH1, FILEPATH2, FILEPATH3, FILEPATH4, FILEPATH5,
            base64Image1, base64Image2, base64Image3, base64Image4, base64Image5,MOB_NUMBR,CAPTURE_DATE;
    /**
     * Reply of the latest request; it is reset to empty before each call so a failed call never
     * reports the previous record's result.
     */
    private String responseSubmit = "";
    public final String METHOD_NAME_IMGUPLOAD = "SK_SAVE_IMAGES";
    public final String SOAP_ACTION_IMGUPLOAD = "http://tempuri.org/SK_SAVE_IMAGES";
    private Context mContext;

    /**
     * Opens the local database and reads the login id and discom value from the app's shared
     * preference file; both stay null if they were never saved.
     */
    public ImageUploadManager(Context c, WorkerParameters p) {
        super(c, p);
        this.mContext = c;
        img_dbs = new PtwentryDB(mContext);
        SharedPreferences pref = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        emp_id = pref.getString("P_Loginid", null);
        discom = pref.getString("DISCOM", null);
    }

    /**
     * Returns success as soon as the chain is started; the uploads and the rescheduling continue
     * in the AsyncTasks after WorkManager treats this run as finished.
     */
    @Override
    public Result doWork() {
        doMyWork();
        return Result.success();
    }

    private void doMyWork() {
        Void[] voids = new Void[0];
        new DelayAsyncTask().execute(voids);
    }

    /**
     * Loads every pending record and starts at index 0; an empty list starts nothing, so no upload
     * or chaining happens in that run.
     */
    private void getOfflineImageUploadData() {
        al_imgupld_records = img_dbs.fetchOfflinePtwImageData();
        if (al_imgupld_records.size() > 0) {
            imageUpldCount = 0;
            uploadPtwImageData(imageUpldCount);
        }
    }

    private int ptwimageOfflineCount() {
        return img_dbs.ptwimageOfflineCount();
    }

    /**
     * Prepares and sends record i: each of the five file paths is read and Base64-encoded into the
     * matching field that TestAsynk sends.
     */
    private void uploadPtwImageData(int i) {
        IMG_PTW_NUMBER = al_imgupld_records.get(i).get("PTW_NUMBER");
        IMG_SRLNO = al_imgupld_records.get(i).get("SRLNO");
        CUR_DATE_TIME = al_imgupld_records.get(i).get("CUR_DATE_TIME");
        LATITUDE = al_imgupld_records.get(i).get("LATITUDE");
        LONGITUDE = al_imgupld_records.get(i).get("LONGITUDE");
        FILEPATH1 = al_imgupld_records.get(i).get("FILEPATH1");
        FILEPATH2 = al_imgupld_records.get(i).get("FILEPATH2");
        FILEPATH3 = al_imgupld_records.get(i).get("FILEPATH3");
        FILEPATH4 = al_imgupld_records.get(i).get("FILEPATH4");
        FILEPATH5 = al_imgupld_records.get(i).get("FILEPATH5");
        CAPTURE_DATE = al_imgupld_records.get(i).get("CAPTURE_DATE");
        MOB_NUMBR = al_imgupld_records.get(i).get("MOB_NUMBR");

        base64Image1 = AppUtils.readFileAsBase64String(FILEPATH1);
        base64Image2 = AppUtils.readFileAsBase64String(FILEPATH2);
        base64Image3 = AppUtils.readFileAsBase64String(FILEPATH3);
        base64Image4 = AppUtils.readFileAsBase64String(FILEPATH4);
        base64Image5 = AppUtils.readFileAsBase64String(FILEPATH5);

        // Connectivity is checked again for each record; if it is lost, no task starts, the chain
        // stops there, and the remaining records wait for the next scheduled run.
        ConnectivityManager connectivityMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            new TestAsynk().execute();
        }
    }

    /**
     * Sends the record currently held in the fields as one SK_SAVE_IMAGES call and, when done,
     * moves the chain to the next index.
     */
    private class TestAsynk extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            responseSubmit = "";
            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME_IMGUPLOAD);
            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER".trim());//Checksum
            request.addProperty("srlno", IMG_SRLNO);
            request.addProperty("ptwno", IMG_PTW_NUMBER);
            request.addProperty("moibileno", MOB_NUMBR);
            request.addProperty("time", CUR_DATE_TIME);
            request.addProperty("latitude", LATITUDE);
            request.addProperty("longitude", LONGITUDE);
            request.addProperty("Image1", base64Image1);
            request.addProperty("Image2", base64Image2);
            request.addProperty("Image3", base64Image3);
            request.addProperty("Image4", base64Image4);
            request.addProperty("Image5", base64Image5);
            request.addProperty("Image6", "");
            request.addProperty("Image7", "");
            request.addProperty("Image8", "");
            request.addProperty("imgcapturedate", CAPTURE_DATE);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Switches ksoap2 to the .NET encoding style that ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The 40000 ms timeout and any other transport error are caught below and leave the
            // reply empty.
            HttpTransportSE transport = new HttpTransportSE("https://portal.utility.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL", 40000);
            try {
                transport.call(SOAP_ACTION_IMGUPLOAD, envelope);
                // A SOAP fault's text becomes the reply, so it also counts as a failure below;
                // otherwise the value of the SK_SAVE_IMAGESResult property is used.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responseSubmit = fault.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    responseSubmit = result.getProperty(METHOD_NAME_IMGUPLOAD + "Result").toString();
                }
                System.out.println("RES==" + responseSubmit);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseSubmit;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Only a reply of exactly "1", ignoring case, marks the PTW's images as synced; an
                // empty reply, a fault or any other value shows an error toast and leaves the
                // record pending for a later run.
                if (result.equalsIgnoreCase("1")) {
                    img_dbs.updateImageUploadDetailSyncStatus(IMG_PTW_NUMBER, "1");
                } else {
                    Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
                }

                // The index advances on success and failure alike, so a failing record is skipped
                // in this run rather than retried; with 3 records the chain sends 0, 1 and 2, then
                // stops when the count reaches 3.
                imageUpldCount++;
                if ((imageUpldCount < al_imgupld_records.size())) {
                    uploadPtwImageData(imageUpldCount);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }


    /**
     * Runs the upload check off the main thread, then arranges the next run of the worker.
     */
    class DelayAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            ConnectivityManager connectivityMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // The count is queried first so the full record list is loaded only when something
                // is pending.
                int ptwsiteOffCount = ptwimageOfflineCount();
                if (ptwsiteOffCount > 0) {
                    getOfflineImageUploadData();
                } else {
                    Log.d("ImageUpload", "Nothing there in Ptw Image");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            final Runnable requeue = new Runnable() {
                @Override
                public void run() {
                    // Re-enqueue this worker after 5 minutes unless one is already running
                    WorkManager mWorkManager = WorkManager.getInstance(getApplicationContext());
                    // If the lookup below fails or is interrupted, running stays false and a new
                    // request is still enqueued.
                    boolean running = false;
                    try {
                        // get() blocks until WorkManager answers, which is why this Runnable runs
                        // on the AsyncTask thread pool rather than on the main thread.
                        List<WorkInfo> workInfos = mWorkManager.getWorkInfosByTag("TATA_POWER").get();
                        for (int i = 0; i < workInfos.size(); i++) {
                            WorkInfo workInfo = workInfos.get(i);
                            if (workInfo.getState() == WorkInfo.State.RUNNING) {
                                running = true;
                                break;
                            }
                        }
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!running) {
                        // The initial delay is zero because the five-minute wait has already
                        // elapsed in the handler below.
                        OneTimeWorkRequest mRequest = new OneTimeWorkRequest.Builder(ImageUploadManager.class)
                                .addTag("TATA_POWER")
                                .setInitialDelay(0, TimeUnit.MINUTES)
                                .build();
                        mWorkManager.enqueue(mRequest);
                    }
                }
            };
            // The wait (5 × 60 × 1000 = 300000 ms) is timed on the main looper, and when it fires
            // the requeue check is passed to a pool thread.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(requeue);
                }
            }, 5 * 60 * 1000L);
        }
    }
}
