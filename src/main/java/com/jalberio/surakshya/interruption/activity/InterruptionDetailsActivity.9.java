package com.jalberio.surakshya.interruption.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    PtwentryDB ptw_db;
    Spinner spin;
    EditText Remarks;
    String P_Loginid;
    private CustomTextView tv_interptnTestchrg_datetime;
    /**
     * Shared by every AddTestChargeTimeAsynk run, so one run can see the value left by another.
     */
    private String responseAdtcTime = "";
    private ProgressDialog progressDialog;
    private Spinner spn_intrptn_restoration;
    private ModalPendingInterrupt modalPendingInterrupt;
    private String from;
    private String response;
    TextView Trial_time;

    /**
     * Builds one model from the local rows for srNo and relaunches this activity with it. With
     * several rows each iteration overwrites the same fields, so the last row wins; with no rows
     * the model is sent as its constructor left it.
     */
    private void okbtnpress(int srNo) {
        ModalPendingInterrupt mod = new ModalPendingInterrupt();

        ArrayList<InterruptDataModal> po = ptw_db.FetchIndividualIntruptionData(srNo);

        Integer x = 0;

        for (int i = 0; i < po.size(); i++) {

            // Rows with SENT_FLAG "1" copy the stored values as they are; all other rows pass most
            // codes through ptw_db lookups first.
            if (po.get(i).getSENT_FLAG().equalsIgnoreCase("1")) {

                mod.setVoltageLevel(po.get(i).getVOLTAGE_LEVEL());
                mod.setConnectedFeeder(po.get(i).getCONNECTED_TRUNCK_FEEDE());
                mod.setConnectedGssPss(po.get(i).getCONNECTED_GSS_PSS());
                mod.setDelayDueTo(po.get(i).getDELAY_DUE_TO());
                mod.setDelaySubCategory(po.get(i).getDELAY_SUB_CATEGORY());
                mod.setEquipmentType(po.get(i).getEQUIPMENT_TYPE());
                mod.setGssPssName(po.get(i).getGSS_PSS_NAME());
                mod.setMethodOfRestoration(po.get(i).getMETHOD_OF_RESTORATION());
                mod.setWeatherId(po.get(i).getWEATHER_ID());
                mod.setRelayAction(po.get(i).getREALY_ACTION());
                try {
                    // Non-numeric or null RESTORATION falls back to x, which is 0; "75" gives 75,
                    // "" gives 0.
                    int res = Integer.parseInt(po.get(i).getRESTORATION());
                    mod.setRestore(res);
                } catch (Exception e) {
                    e.printStackTrace();

                    mod.setRestore(x);

                }
                mod.setTrippingResponsibility(po.get(i).getTRIPPING_RESPONSIBILITY());
                mod.setInterruptionType(po.get(i).getTYPE_OF_INTERRUPT());
                mod.setInterruptionSubtype(po.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE());
                mod.setRestoredBy(po.get(i).getRESTORED_BY());
                mod.setFaultInfo(po.get(i).getFAULT_INFO());
                mod.setEQUIPMENT_IDS(po.get(i).getEQUIPMENT_ID());
                mod.setPtwRequired(po.get(i).getIS_PTW_REQUIRED());
            } else {
                mod.setVoltageLevel(ptw_db.getVoltageLevelDesc(po.get(i).getVOLTAGE_LEVEL()));
                mod.setConnectedFeeder(ptw_db.getTrunkFeeder_Desc(po.get(i).getCONNECTED_TRUNCK_FEEDE()));
                mod.setConnectedGssPss
                        (ptw_db.getConnectedGssPss_Desc(po.get(i).getCONNECTED_GSS_PSS()));

                mod.setDelayDueTo(ptw_db.getDelayDueTo_Desc(po.get(i).getDELAY_DUE_TO()));

                mod.setEquipmentType(ptw_db.getEQUIPMENT_TYPE_Desc(po.get(i).getEQUIPMENT_TYPE()));
                mod.setGssPssName(ptw_db.getGsspssName(po.get(i).getGSS_PSS_NAME()));
                mod.setRelayAction(ptw_db.getRelay_Action_Desc(po.get(i).getREALY_ACTION()));
                try {
                    int res = Integer.parseInt(po.get(i).getRESTORATION());
                    mod.setRestore(res);
                } catch (Exception e) {
                    e.printStackTrace();

                    mod.setRestore(x);

                }

                mod.setWeatherId(ptw_db.getWeather_Desc(po.get(i).getWEATHER_ID()));

                System.out.println("testtt" + ptw_db.getWeather_Desc(po.get(i).getWEATHER_ID()));
                mod.setTrippingResponsibility(ptw_db.getTrippingResponsibility_Desc(po.get(i).getTRIPPING_RESPONSIBILITY()));
                mod.setInterruptionType(ptw_db.getINTR_TYPE_Desc(po.get(i).getTYPE_OF_INTERRUPT()));
                mod.setRestoredBy(ptw_db.getRestoreBy_Desc(po.get(i).getRESTORED_BY()));
                mod.setInterruptionSubtype(ptw_db.getINTR_SUB_TYPE_Desc(po.get(i).getTYPE_OF_INTERRUPT_SUB_TYPE()));
                mod.setFaultInfo(po.get(i).getFAULT_INFO());
                mod.setEQUIPMENT_IDS(po.get(i).getEQUIPMENT_ID());

                mod.setDelaySubCategory(po.get(i).getDELAY_SUB_CATEGORY());

                mod.setMethodOfRestoration(po.get(i).getMETHOD_OF_RESTORATION());
                // Anything other than "N" or "n" is stored as "Y", so "yes", "X" and "" all become
                // "Y".
                if ((po.get(i).getIS_PTW_REQUIRED()).equalsIgnoreCase("N")) {

                    mod.setPtwRequired("N");
                } else {
                    mod.setPtwRequired("Y");
                }
            }

            mod.setEntryBy(po.get(i).getINSERTED_BY());
            // Entry time is taken from the interruption start time, the same value as the start
            // date below.
            mod.setEntryOn(po.get(i).getINTERRUPT_START_TIME());
            mod.setFaultCurrent(po.get(i).getFAULT_CURRENT());
            mod.setInterruptionEndDate(po.get(i).getINTERRUPT_END_TIME());
            mod.setInterruptionStartDate(po.get(i).getINTERRUPT_START_TIME());
            mod.setInterruptionRemark(po.get(i).getREMARKS());


            // Unlike the integer fields, this parse has no fallback, so a missing or non-numeric
            // LOAD_AMP throws out of okbtnpress and the activity is never relaunched.
            mod.setLoadAmsp(Double.parseDouble(po.get(i).getLOAD_AMP()));
            // Load shedding count is always 0 and on-account-of is always empty for models built
            // here.
            mod.setNoOfLoadshedding(x);


            mod.setOnAccountOf("");


            mod.setOperatorName(po.get(i).getOPERATOR_NAME());

            mod.setOvCode(po.get(i).getOV_ODE());

            mod.setOvFlag(po.get(i).getOV_REQUIRED());

            try {
                // Same fallback as RESTORATION: an unparsable SRLNO becomes 0.
                int res = Integer.parseInt(po.get(i).getSRLNO());
                mod.setSrlno(res);

            } catch (Exception e) {

                mod.setSrlno(x);

            }

            try {
                // An unparsable affected consumer count becomes 0.
                int res = Integer.parseInt(po.get(i).getAFFCT_CONS_CNT());
                mod.setAffLtConsCnt(res);

            } catch (Exception e) {

                mod.setAffLtConsCnt(x);

            }


            // Updated-on is always sent empty from this path.
            mod.setUpdatedOn("");

            mod.setTestChargeDate(po.get(i).getTRAIL_TIME());

            mod.setUpdatedBy(po.get(i).getUPDATED_BY());

            mod.setStatus(po.get(i).getSAVE_STATUS());

            mod.setPsrno(po.get(i).getPSR_NO());

            mod.setAFFECTED_AREA(po.get(i).getAFFECTED_AREA());

            mod.setAPP_PK_ID((po.get(i).getINTERRUPT_KEY()));

            mod.setAPP_PSRNO(po.get(i).getAPP_PSRNO());

            mod.setEntryBy(po.get(i).getINSERTED_BY());

            mod.setUpdatedBy(po.get(i).getUPDATED_BY());

            mod.setFaultLocation(po.get(i).getFAULT_LOCATION());
        }

        // The activity restarts itself with the rebuilt model; finish() removes the current
        // instance from the back stack.
        Intent intent = new Intent(InterruptionDetailsActivity.this, InterruptionDetailsActivity.class);
        intent.putExtra("data", mod);
        intent.putExtra("from", "pending");
        intent.putExtra("click", "CLOSED");
        intent.putExtra("srNo", srNo);
        startActivity(intent);
        // A zero transition keeps the swap between the two instances from animating.
        overridePendingTransition(0, 0);
        overridePendingTransition(0, 0);
        finish();

    }

    /**
     * Required by ItemClickEquipmentName; equipment selections are ignored here.
     */
    @Override
    public void getSelectedName(String equipment)
    {
    }

    /**
     * Required by OnItemSelectedListener; an empty selection needs no handling.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    /**
     * The field initialisers read Trial_time, spin and Remarks when the task is constructed on the
     * UI thread, so the values sent are those at creation, not at execution. spin must have a
     * selection by then, or construction fails.
     */
    private class AddTestChargeTimeAsynk extends AsyncTask<String, Void, String> {

        String time = Trial_time.getText().toString();
        String per =  spin.getSelectedItem().toString();
        String remark =    Remarks.getText().toString();
        String currentDateandTime = CommonMethods.getCurrentDate();


        @Override
        protected String doInBackground(String... params) {
            String SOAP_ACTION = "http://tempuri.org/add_test_charge_time";
            String METHOD_NAME = "add_test_charge_time";
            String NAMESPACE = "http://tempuri.org/";
            String URL = "https://portal.service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";
            SoapObject request = null;

            request = new SoapObject(NAMESPACE, METHOD_NAME);

            request.addProperty("checksum", "CHECKSUM_PLACEHOLDER".trim());
            request.addProperty("srlno", modalPendingInterrupt.getSrlno());

            request.addProperty("test_charge_date", time.toString().trim());
            request.addProperty("restor_percent", per.toString().trim());
            request.addProperty("trial_time_remark", remark.toString().trim());
            request.addProperty("inserted_by", P_Loginid);
            request.addProperty("source", "mobile");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // Makes ksoap2 encode the request the way an ASP.NET .asmx service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // Timeout in milliseconds: 40 * 1000 = 40000, i.e. 40 seconds.
            HttpTransportSE androidHttpTranport = new HttpTransportSE(URL, 40 * 1000);
            try {
                androidHttpTranport.call(SOAP_ACTION, envelope);

                // A SOAP fault is stored as its text, so onPostExecute treats it as any non-"1"
                // answer and shows the failure toast.
                if (envelope.bodyIn instanceof org.ksoap2.SoapFault) {
                    SoapFault result = (SoapFault) envelope.bodyIn;
                    responseAdtcTime = result.toString();
                } else {
                    SoapObject result = (SoapObject) envelope.bodyIn;
                    // ksoap2 with a .NET service returns the value under the method name plus
                    // "Result".
                    responseAdtcTime = result.getProperty("add_test_charge_timeResult").toString();
                }
                System.out.println("responseAdtcTime " + responseAdtcTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the call throws, responseAdtcTime keeps what it held before, starting as an
            // empty string, and that value is returned and judged by onPostExecute.
            return responseAdtcTime;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Success is only the literal "1", in any case. The restoration spinner gets the
                // position from spin, not its item, so both spinners must list the same entries in
                // the same order.
                if (result.equalsIgnoreCase("1")) {
                    spn_intrptn_restoration.setSelection(spin.getSelectedItemPosition());
                    tv_interptnTestchrg_datetime.setText(time);
                    Toast.makeText(InterruptionDetailsActivity.this, "Test charge time added. ", Toast.LENGTH_SHORT).show();
                    // "pending" callers stay on this screen; any other origin opens the pending
                    // list. A null from throws here after the toast and is caught, so no
                    // navigation happens.
                    if(!from.equalsIgnoreCase("pending")) {

                        Intent intent = new Intent(InterruptionDetailsActivity.this, InterruptionPendingActivity.class);
                        startActivity(intent);
                    }
                } else
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong. ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Posts a fixed sample UPDATE_Interruption_Records request to the service.
    class RetrieveFeedTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            try {

                try {

                    URL url= new URL("https://portal.service.example:5059/SKAPPService/SKAPPService.asmx");
                    HttpURLConnection conn= (HttpURLConnection) url.openConnection();
                    String xml = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\r\n"
                            + "<soapenv:Header/>\r\n"
                            + "<soapenv:Body>\r\n"
                            + "<tem:UPDATE_Interruption_Records>\r\n"




                            +"<!--Optional:-->\n"
                            +"<tem:UPDATE_SRLNO>81</tem:UPDATE_SRLNO>\r\n"
                            +"<!--Optional:-->\n"
                            +"<tem:VOLTAGE_LEVEL_ID>132</tem:VOLTAGE_LEVEL_ID>\r\n"
                            +"<tem:EQUIPMENT_TYPE_ID>FDR</tem:EQUIPMENT_TYPE_ID>\r\n"
                            +"<tem:EQUIPMENT_ID>7,8,9</tem:EQUIPMENT_ID>\r\n"
                            +"<tem:INTERR_TYPE_ID>1</tem:INTERR_TYPE_ID>\r\n"
                            +"<tem:INTERR_SUBTYPE_ID>103</tem:INTERR_SUBTYPE_ID>\r\n"
                            +"<tem:INTERR_START_DATE>05,APR-2022 04:44</tem:INTERR_START_DATE>\r\n"
                            +"<tem:PSRNO>81</tem:PSRNO>\r\n"
                            +"<tem:LOAD>12</tem:LOAD>\r\n"
                            +"<tem:RELAY_ACTION>O/C</tem:RELAY_ACTION>\r\n"
                            +"<tem:FAULT_CURRENT>876</tem:FAULT_CURRENT>\r\n"
                            +"<tem:PTW_FLAG>N</tem:PTW_FLAG>\r\n"
                            +"<tem:INTERR_END_DATE>05,APR-2022 04:44</tem:INTERR_END_DATE>\r\n"
                            +"<tem:TEST_CHARGE_DATE>05,APR-2022 04:44</tem:TEST_CHARGE_DATE>\r\n"
                            +"<tem:RESTOR_PERCENT>3</tem:RESTOR_PERCENT>\r\n"
                            +"<tem:OPERATOR_NAME>ERTY</tem:OPERATOR_NAME>\r\n"
                            +"<tem:CONNECTED_GSSPSS>20</tem:CONNECTED_GSSPSS>\r\n"
                            +"<tem:CONNECTED_FEEDER>192</tem:CONNECTED_FEEDER>\r\n"
                            +"<tem:OV_REQUIRED_FLAG>N</tem:OV_REQUIRED_FLAG>\r\n"
                            +"<tem:OV_CODE>132435</tem:OV_CODE>\r\n"
                            +"<tem:RESTORED_BY>RPZ</tem:RESTORED_BY>\r\n"
                            +"<tem:TRIRESPONSBLTY>NODL</tem:TRIRESPONSBLTY>\r\n"
                            +"<tem:DELAY_DUE_TO>AUT</tem:DELAY_DUE_TO>\r\n"
                            +"<tem:DELAY_SUB_CAT>OTHERS</tem:DELAY_SUB_CAT>\r\n"
                            +"<tem:FAULT_INFO>DMSFPI</tem:FAULT_INFO>\r\n"
                            +"<tem:METHODOFRSTRN>OTHERS</tem:METHODOFRSTRN>\r\n"
                            +"<tem:AFFECTEDAREA>1scsd</tem:AFFECTEDAREA>\r\n"
                            +"<tem:INTER_REMARK>fsdcfs</tem:INTER_REMARK>\r\n"
                            +"<tem:STATUS>LIVE</tem:STATUS>\r\n"
                            +"<tem:UPDATED_BY>2</tem:UPDATED_BY>\r\n"
                            +"<tem:GSSPSS_ID>3</tem:GSSPSS_ID>\r\n"



                            +"<tem:UPDATE_Interruption_Records>\r\n"




                            + "</soapenv:Body>\r\n" + "</soapenv:Envelope>\r\n";



                    // Content-Length must be counted in bytes of this same buffer, not characters
                    // of xml. The bytes use the platform default charset, which on Android is
                    // UTF-8 and matches the declared header.
                    byte[] buffer = xml.getBytes();
                    String SOAPAction="http://tempuri.org/UPDATE_Interruption_Records";
                    conn.setRequestProperty("Content-Length", String.valueOf(buffer.length));
                    conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                    conn.setRequestProperty("SOAPAction", SOAPAction);
                    // setDoOutput must precede getOutputStream, or no request body can be written.
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    OutputStream out= conn.getOutputStream();
                    out.write(buffer);
                    InputStreamReader isr=new InputStreamReader(conn.getInputStream());
                    BufferedReader in=new BufferedReader(isr);

                    String responseCurtailedLoad = "";
                    String line = "";
                    while ((line = in.readLine()) != null) {
                        // Append server response in string
                        responseCurtailedLoad += line;
                    }
                    Document response_la=parseXmlFile(responseCurtailedLoad);
                    System.out.println("SAD=="+responseCurtailedLoad);
                    response_la.getElementsByTagName("ns3:ScadaFeederEventsDataResponse");




                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                // The progress dialog is only created when a network is connected; the background
                // work still runs either way.
                progressDialog = ProgressDialog.show(InterruptionDetailsActivity.this,
                        "Fetching Data",
                        "Please Wait:: connecting to server");
            } else
            {
                // This alert does not cancel the task; both buttons only close the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        InterruptionDetailsActivity.this);
                // Set the alert dialog title
                builder.setTitle("Enable Data");
                // Set the alert dialog message
                builder.setMessage("Enable Data & Retry")
                        // Set cancelable false for when the user clicks on the outside
                        // the Dialog Box then it will remain show
                        .setCancelable(false)
                        // Set the action buttons
                        .setPositiveButton("Retry",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // If user click yes then dialog box is canceled.
                                        dialog.cancel();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // If user click no then dialog box is canceled.
                                        dialog.cancel();

                                    }
                                });

                // Create the alert dialog and show it
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // progressDialog is null here unless onPreExecute found a connection, or it may
                // still refer to an earlier dialog; the catch absorbs a null dismiss.
                progressDialog.dismiss();
                if (result != null) {
                    System.out.println("ASdf==" + result);
                    Document doc = parseXmlFile(result);
                    doc.getDocumentElement().normalize();



                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches an XML document from the URL given as the first argument and keeps its text in the
     * response field; the task result is always null.
     */
    private class checkSyncData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... param) {

            // execute must be given at least one argument; this index is outside the try, so an
            // empty call throws uncaught.
            String strURL = param[0];
            Log.d("DemoApp", " strURL   " + strURL);
            String URL = strURL;



            try {
                URL url = new URL(URL);
                DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document doc = db.parse(new InputSource(url.openStream()));
                doc.getDocumentElement().normalize();
                // The document's first child is normally the root element, so this is all text
                // inside it concatenated, e.g. <string>OK</string> gives "OK".
                response=doc.getFirstChild().getTextContent();
                System.out.println("sdfgt=="+response);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // Only shown when no network is active; the background fetch is not stopped by it.
                if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            InterruptionDetailsActivity.this);
                    // Set the alert dialog title
                    builder.setTitle("Enable Data");
                    // Set the alert dialog message
                    builder.setMessage("Enable Data & Retry")
                            // Set cancelable false for when the user clicks on the outside
                            // the Dialog Box then it will remain show
                            .setCancelable(false)
                            // Set the action buttons
                            .setPositiveButton("Retry",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            // If user click yes then dialog box is canceled.
                                            dialog.cancel();
                                        }
                                    })
                            .setNegativeButton("Exit App",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            // If user click no then dialog box is canceled.
                                            dialog.cancel();
                                        }
                                    });

                    // Create the alert dialog and show it
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPostExecute(String string) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    activeNetwork.isConnectedOrConnecting();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("DemoApp", " str   " + string);
        }
    }
}
