/*
 * Screen where a worker picks a PTW record from a spinner, answers the JSA questions listed in a
 * RecyclerView, and submits the answers to a SOAP service. PTW records are fetched with Retrofit
 * and written to PtwentryDB, and the spinner is then filled from that table. The questions come
 * from Retrofit in English or from a bundled JSON asset in Odia, are written to the same database,
 * and are read back by language before display. Each answer click lands in answersById; on submit
 * the answers are merged into jsadataModelList and joined into one string. JSAALLANSAsynk posts
 * that string, and the server's reply sets the upload status stored locally and decides whether
 * the PTW is hidden from the spinner.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.JSAQuestionDataAdapter;
import com.database.PtwentryDB;
import com.interfaces.JsaQuestionInfoClickListener;
import com.model.JsaDataModel;
import com.model.PTWRecordModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts both as the spinner's selection listener and as the question adapter's answer-click
 * listener, so both feed the shared fields below.
 */
public class JsaDetailActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,JsaQuestionInfoClickListener{

    Spinner spinner_ptwno;
    PtwentryDB db_jsa;
    ImageView iv_menu;
    Button btn_img_upload, btn_jsa_detail,btn_jsa_lang, btn_jssa_submit, btn_ptwnum_refresh;
    Context mContext = this;
    RecyclerView rvjsaQstns;
    /**
     * Holds the last "Result" array parsed from the Odia asset.
     */
    JSONArray jsonArray;
    /**
     * Shared question list, replaced by generateData and by the English Retrofit reply, appended
     * to by callJsaOdiDataList, and rewritten entry by entry on submit.
     */
    private List<JsaDataModel> jsadataModelList;
    JSAQuestionDataAdapter jsaquestionDataAdapter;
    private ProgressDialog progressDialog;
    SessionManager user_sessionData;
    AlertDialog dialog = null;
    /**
     * ptwNumber and srno are set by onItemSelected; newAnslist is built by the submit handler and
     * later read by the confirm handler and the SOAP task.
     */
    String mobileNo, workingPtyType, ptwNumber,newAnslist,srno;
    private List<PTWRecordModel> all_ptw;
    /**
     * Written on the worker thread by doInBackground and returned to onPostExecute.
     */
    private String responseJsaqdata = "";
     /**
      * Either "ENG" or "ODI"; it selects the loader in loadJsalistData and filters the rows that
      * generateData reads.
      */
     String jsaLang="ENG";
     /**
      * Keyed by question serial number, valued by the answer text the adapter reports.
      */
     HashMap<String,String> answersById = new HashMap<>();

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String METHOD_NAME = "JSA_ADD_EMP_ANS";
    /**
     * Concatenation gives the SOAP action string the transport sends, the namespace followed
     * directly by the method name.
     */
    public final String SOAP_ACTION = WSDL_TARGET_NAMESPACE + METHOD_NAME;
    /**
     * Stays false until a spinner position above 0 is chosen, and gates the submit button.
     */
    boolean isPTWSelected=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jsa_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // Toolbar navigation goes through the onBackPressed override, so it opens the home screen
        // instead of popping the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("cek2","home selected");
                onBackPressed();
            }
        });

        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle("JSA DETAILS");
        }

        db_jsa = new PtwentryDB(this);

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(JsaDetailActivity.this ,iv_menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());

                //hide master sync option
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by visible title text, so changing a title in the menu
                        // resource changes which branch runs; the sync branch does nothing but
                        // consume the click.
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent intent = new Intent(JsaDetailActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(),"Logged out Successfully!",Toast.LENGTH_SHORT).show();
                            return true;
                        } else if (item.getTitle().equals("Sync Master Data")) {

                            return true;
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });

        // Login values are read from private preferences; when a key is missing, an empty string
        // is what gets sent to the server calls.
        SharedPreferences getLoggedIn = getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        mobileNo = getLoggedIn.getString("MOBILENO", "");
        workingPtyType = getLoggedIn.getString("WORKINGPTY_TYPE", "");
        // Assigned after the menu listener is installed, which works because that listener only
        // reads it on a later click.
        user_sessionData = new SessionManager(this);
        spinner_ptwno = findViewById(R.id.spinner_ptwno);
        spinner_ptwno.setOnItemSelectedListener(this);

        btn_img_upload = findViewById(R.id.btn_img_upload);
        btn_jsa_detail = findViewById(R.id.btn_jsa_detail);
        btn_jsa_lang = findViewById(R.id.btn_jsa_language);
        btn_jssa_submit = findViewById(R.id.btn_jssa_submit);
        btn_ptwnum_refresh = findViewById(R.id.btn_ptwnum_refresh);

        btn_img_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_jsa_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_jsa_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));

                btn_img_upload.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_img_upload.setTextColor(getApplication().getResources().getColor(R.color.white));

                // The activity finishes as it leaves, so returning from the upload screen does not
                // land back here.
                Intent intent = new Intent(mContext, ImageUploadingActivity.class);
                startActivity(intent);
                finish();
            }
        });


        btn_jsa_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_jsa_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_jsa_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));

                btn_img_upload.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_img_upload.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });

        //check the internet connection
        if (CommonMethods.isConnected(mContext)) {
            loadptwrecords();
        }else {
            loadptwrecords_visibilitystatus();
            Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
        }

        btn_jsa_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button shows the language it will switch to next: pressing "ENGLISH" loads
                // English and relabels the button "ODIA", and pressing "ODIA" does the reverse.
                // Any other label leaves jsaLang as is but still reloads.
                String mybtnText = btn_jsa_lang.getText().toString();

                if(mybtnText.equals("ENGLISH")){
                    btn_jsa_lang.setText("ODIA");
                    jsaLang="ENG";

                }else if(mybtnText.equals("ODIA")){
                    btn_jsa_lang.setText("ENGLISH");
                    jsaLang="ODI";
                }

                loadJsalistData();
            }
        });

        btn_ptwnum_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //check the internet connection
                if (CommonMethods.isConnected(mContext)) {
                    loadptwrecords();
                }else {
                    Toast.makeText(mContext, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
        });


        // init must run first because it creates the list that callJsaOdiDataList appends to and
        // finds the RecyclerView that setData configures.
        init();
        loadJsalistData();

        //function for submitting the jsa answers
        btn_jssa_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isPTWSelected){
                    // The dialog does not block, so the merge and join below run right after it
                    // appears, and newAnslist is ready before the user can press confirm.
                    showJsaAnsConfirmDialog("Are you sure","Post all data to server" );

                    /*Logic for replacing the Yes/No, check the hashmap and arraylist---*/

                    System.out.println("ttttt"+answersById);

                    //Checking the clicked data from hash map
                    int i;
                    // For each question the map keys are scanned; a match replaces that entry with
                    // a new model carrying the serial number, an empty description and the stored
                    // answer. Unanswered questions keep their existing model and its current
                    // answer value.
                    for(i=0; i<jsadataModelList.size(); i++){

                        for(String key: answersById.keySet()){
                            if(jsadataModelList.get(i).getSrlno().equalsIgnoreCase(key)){
                                JsaDataModel jsaAllModel = new JsaDataModel();
                                jsaAllModel.setSrlno(jsadataModelList.get(i).getSrlno());
                                jsaAllModel.setDescription("");
                                jsaAllModel.setAnswer(answersById.get(key));
                                jsadataModelList.set(i,jsaAllModel);
                            }
                        }
                    }

                    //generate the answer string, i.e. S.No|Ans1,S.No|Ans2,,,
                    StringBuilder ansStringArray = new StringBuilder("");
                    for (JsaDataModel res : jsadataModelList) {
                        ansStringArray.append(res.getSrlno() + "|" + res.getAnswer());
                        ansStringArray.append(",");

                    }

                    newAnslist = ansStringArray.toString();
                    if(newAnslist.endsWith(",")) {
                        newAnslist = newAnslist.substring(0, newAnslist.length()-1);
                    }

                }else{
                    Toast.makeText(mContext,"Please select PTW number",Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Fills the spinner from fetchAllPTWDataVisistatus. onItemSelected casts the selected item to
     * PTWRecordModel, so the list must hold that type, and each row is shown by its toString text.
     */
    private void loadptwrecords_visibilitystatus() {
        PtwentryDB db = new PtwentryDB(mContext);
        List ptwNoList = db.fetchAllPTWDataVisistatus();

        ArrayAdapter adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, ptwNoList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ptwno.setAdapter(adapter);
    }

    private void init(){
        jsadataModelList = new ArrayList<>();
        rvjsaQstns =findViewById(R.id.jsarecyclerView);
    }
    /**
     * Replaces the list reference with database rows for the current language, so the adapter only
     * shows them after setData builds a new one.
     */
    private void generateData() {

        jsadataModelList = db_jsa.FetchAllJsQuestionData(jsaLang);

    }
    //function to set adapter
    private void setData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvjsaQstns.setLayoutManager(linearLayoutManager);
        rvjsaQstns.setHasFixedSize(true);

        jsaquestionDataAdapter = new JSAQuestionDataAdapter(mContext, jsadataModelList,this);
        rvjsaQstns.setAdapter(jsaquestionDataAdapter);
        jsaquestionDataAdapter.notifyDataSetChanged();
    }

    /**
     * The English fetch is asynchronous, so the generateData and setData here show the rows
     * already stored, and its callback repeats both once new rows arrive; the Odia path inserts
     * its asset rows before these calls.
     */
    private void loadJsalistData() {

        if(jsaLang.equals("ENG")){
           callJsaEngDataList();
        }else {
            callJsaOdiDataList();
        }
        generateData();
        setData();
    }


    //jsaQuestionInfoClickListener listener : to store the value of clicked on yes/no button
    @Override
    public void jsaquestionClickListener(String id, String ans) {

        // Each click stores its answer, so the map holds each id's latest answer.
        answersById.put(id,ans);
    }


    /**
     * Non-cancelable, so only the confirm or cancel buttons close it.
     */
    private void showJsaAnsConfirmDialog(String title, String message) {
        dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.confirm_dialog, null, false);
        dialog.setView(dialog_view);
        dialog.setCancelable(false);
        TextView tv_title = (TextView) dialog_view.findViewById(R.id.dialog_title);
        TextView tv_msg = (TextView) dialog_view.findViewById(R.id.tv_msg);
        tv_title.setText(title);
        tv_msg.setText(message);
        Button btn_confirm = (Button) dialog_view.findViewById(R.id.btn_confirmd);
        Button btn_cancel = (Button) dialog_view.findViewById(R.id.btn_canceld);


        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                printval();
                // Online, the value stays "1" and no row is written here, because onPostExecute
                // writes it with the server's status; only the offline "0" path writes below.
                String insert_status = null;
                //check the internet connection and call webservice
                if (CommonMethods.isConnected(mContext)) {
                    try {
                        // The upload runs asynchronously, so the local row is written once the
                        // server replies, with its status taken from that reply.
                        insert_status="1";
                        new JSAALLANSAsynk().execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    //if no internet is available ,insert the status=0 in table
                    insert_status="0";
                    Toast.makeText(mContext, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                }
               //when offline, store the jsa answers locally with the upload status, using the ptw number selected in the spinner
                if ("0".equals(insert_status)) {
                    // Uses the PTW number chosen in the spinner and the answer string built when
                    // submit was pressed.
                    db_jsa.insertJsaAnswerdata(ptwNumber,mobileNo,newAnslist,insert_status);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Logs the three values the upload sends to standard output.
     */
    private void printval() {
        System.out.println("ptwNumber "+ptwNumber);
        System.out.println("moibileno "+mobileNo);
        System.out.println("newAnslist  "+newAnslist);

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        // Position 0 counts as no selection. For a real choice, only the text before the first
        // space is kept, so "12345 ABC" gives "12345"; text with no space is kept whole.
        PTWRecordModel ptwRecord = (PTWRecordModel)adapterView.getSelectedItem();
        if(position>0){
            ptwNumber = ptwRecord.getPtw_number().split(" ")[0];
            srno = ptwRecord.getSrlno();
            isPTWSelected=true;

        }else {
            // ptwNumber and srno keep their previous values here, but submit is blocked by the
            // flag.
            isPTWSelected=false;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    //load the record using retrofit, and store it in local database
    private void loadptwrecords() {
        // This local dialog shadows the field, and both callbacks dismiss this one.
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "");

        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<List<PTWRecordModel>> call = apiInterface.get_PTW_Record("YOUR_CHECKSUM", mobileNo, workingPtyType);

        call.enqueue(new Callback<List<PTWRecordModel>>() {
            @Override
            public void onResponse(Call<List<PTWRecordModel>> call, Response<List<PTWRecordModel>> response) {
                // Retrofit gives a null body for unsuccessful responses, so a null or empty list
                // skips the spinner refresh but is still passed to insert_AllPTW_Data.
                all_ptw = response.body();
                progressDialog.dismiss();

                try {
                    if (all_ptw != null && all_ptw.size() > 0) {
                        System.out.println("ptw----" + all_ptw);

                        db_jsa.insert_AllPTW_Data(all_ptw);
                        loadptwrecords_visibilitystatus();
                    } else {
                        db_jsa.insert_AllPTW_Data(all_ptw);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PTWRecordModel>> call, Throwable t) {
                // On failure the spinner keeps whatever it last showed.
                t.printStackTrace();
                progressDialog.dismiss();

            }
        });

    }
    /**
     * Only reached when jsaLang is "ENG", so that value is what the server receives.
     */
    private void callJsaEngDataList() {
        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<List<JsaDataModel>> call = apiInterface.get_JSA_Record("YOUR_CHECKSUM",jsaLang);
        call.enqueue(new Callback<List<JsaDataModel>>() {
            @Override
            public void onResponse(Call<List<JsaDataModel>> call, Response<List<JsaDataModel>> response) {
                // The field takes the response body when it is not null, even if empty. Only a
                // non-empty list is written to the table and redisplayed.
                if (response.body() != null) {
                    jsadataModelList = response.body();
                }

                try {
                    if (jsadataModelList != null && jsadataModelList.size() > 0) {
                        db_jsa.insert_Jsa_list(jsadataModelList);
                        generateData();
                        setData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<List<JsaDataModel>> call, Throwable t) {
                t.printStackTrace();

            }
        });

    }

    /**
     * Appends each asset entry to the list as it currently stands, without clearing it, then
     * writes the whole list to the table. The return value is "True" even when parsing fails, and
     * loadJsalistData ignores it.
     */
    public String callJsaOdiDataList() {

        JSONObject obj = this.getJsonData("GetJsaodiaData.json");
        try {

            jsonArray = obj.getJSONArray("Result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                JsaDataModel jsamodalcls = new JsaDataModel();

                jsamodalcls.setSrlno(object.getString("SRLNO"));
                jsamodalcls.setDescription(object.getString("DESCRIPTION"));
                jsamodalcls.setLanuage(object.getString("LANG"));

                jsadataModelList.add(jsamodalcls);

            }
            db_jsa.insert_Jsa_list(jsadataModelList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "True";
    }

    /**
     * Sizes one buffer from available(), reads into it once, decodes it as UTF-8 and parses it,
     * returning null on any I/O or JSON error.
     */
    private JSONObject getJsonData(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);

            int size = is.available();
            System.out.println("size---"+ size);

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

            return new JSONObject(json);

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), WorkingPartyHomeActivity.class));
        finish();
    }


    //webservice post,
    private class JSAALLANSAsynk extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            // Property names are the parameter names the service expects, and the answer string
            // goes in as one value.
            SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, METHOD_NAME);
            request.addProperty("checksum", "YOUR_CHECKSUM".trim());
            request.addProperty("Ptw_number", ptwNumber.toString().trim());
            request.addProperty("Mobile_no", mobileNo);
            request.addProperty("p_ANSWER1", newAnslist);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // The dotNet flag makes ksoap2 format the envelope the way .NET ASMX services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The second argument is the timeout in milliseconds, here 40 seconds.
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://soap.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL", 40000);
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);
                Object response = envelope.bodyIn;
                // A SOAP fault becomes the response text, which matches neither "1" nor "2", so
                // the user sees "Something went wrong." On a transport exception responseJsaqdata
                // is reset to "", so the user also sees "Something went wrong."
                if (response instanceof SoapFault) {
                    SoapFault fault = (SoapFault) response;
                    responseJsaqdata = fault.toString();
                } else {
                    SoapObject result = (SoapObject) response;
                    // The reply value sits in a property named after the method plus "Result",
                    // i.e. "JSA_ADD_EMP_ANSResult".
                    responseJsaqdata = result.getProperty(METHOD_NAME + "Result").toString();
                }
                System.out.println("RES==" + responseJsaqdata);

            } catch (Exception exception) {
                exception.printStackTrace();
                responseJsaqdata = "";
            }
            return responseJsaqdata;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Assigns the field, not a local, so onPostExecute can dismiss this same dialog.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {
                if (progressDialog.isShowing()) progressDialog.dismiss();

                // Both server codes "1" and "2" store status "1"; any other reply, such as fault
                // text or "", stores "0".
                String uploadStatus = (response.equalsIgnoreCase("1") || response.equalsIgnoreCase("2")) ? "1" : "0";
                db_jsa.insertJsaAnswerdata(ptwNumber,mobileNo,newAnslist,uploadStatus);


                // Both accepted codes hide the PTW by marking its serial number visible-status
                // "true", refresh the spinner, drop the old answers and reload the questions, so
                // the form starts empty for the next PTW.
                if (response.equalsIgnoreCase("1")) {
                    db_jsa.update_PTWNumberVisisbilityStatus(srno, "true");
                    loadptwrecords_visibilitystatus();

                    jsadataModelList.clear();
                    answersById.clear();
                    generateData();
                    setData();

                    Toast.makeText(JsaDetailActivity.this, "Your response uploaded successfully.", Toast.LENGTH_SHORT).show();
                } else if(response.equalsIgnoreCase("2")){
                    db_jsa.update_PTWNumberVisisbilityStatus(srno, "true");
                    loadptwrecords_visibilitystatus();

                    jsadataModelList.clear();
                    answersById.clear();
                    generateData();
                    setData();

                    Toast.makeText(JsaDetailActivity.this, "Your response recorded already.", Toast.LENGTH_SHORT).show();
                }else
                    Toast.makeText(JsaDetailActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(JsaDetailActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
