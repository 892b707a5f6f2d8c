package com.jalberio.surakshya.interruption.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    Context mContext;
    private ProgressDialog progressDialog;
    PtwentryDB ptw_db;

    /**
     * These flags hold the strings "0" and "1", not booleans, and are compared as strings.
     */
    private String isClosBtnCLikcnt = "0";
    private String isTcPlusBtnClick = "0";
    private String ptw_reg_no = "";
    /**
     * Compared case-insensitively with "y" to decide whether success leads to the PTW redirect.
     */
    String ptwFlag = "N";
    CustomButton btn_intrptn_submit;
    CustomButton btn_submit_other;

    private InterruptDataModal interruptDataModal = null;
    private String responseUpdateReq;
    private EditText et_affected_area;
    private EditText et_remarks;


    private EditText et_affected_consumer;
    private EditText et_fault_location;
    String P_Loginid;

    CustomEditText et_psrno;
    String discom;

    /**
     * Sends the loaded interruption to the Add_Interruption_Records SOAP method off the UI thread.
     * The reply is a string that onPostExecute checks for success.
     */
    private class postOutageRequestSaveData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user cannot act again until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("submitting data...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String METHOD_NAME = "Add_Interruption_Records";

            SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
            try {
                request.addProperty("VOLTAGE_LEVEL_ID", interruptDataModal.getVOLTAGE_LEVEL());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("VOLTAGE_LEVEL_ID", "");
            }
            try {
                // Numeric ids are parsed from the modal's strings. A null or non-numeric value is
                // sent as 0 instead of failing the whole request.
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
                // PSRNO comes from the edit field. APP_PSRNO further down comes from the modal.
                request.addProperty("PSRNO", et_psrno.getText().toString().trim());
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
                // PTW_FLAG is "Y" for any value other than null, empty, "null" or "N", compared
                // case-insensitively. For example, "Y" or "yes" send "Y"; "n" sends "N".
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("N")) {
                    request.addProperty("PTW_FLAG", "Y");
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

            // The affected area and remarks are read straight from the screen fields, not from
            // interruptDataModal.
            request.addProperty("AFFECTEDAREA", et_affected_area.getText().toString().trim());

            // A blank or non-numeric consumer count is sent as 0. The HT count is 0 on both paths.
            try {
                request.addProperty("lt_consumer_cnt", Integer.parseInt(et_affected_consumer.getText().toString().trim()));
                request.addProperty("ht_effected_consumer_cnt", 0);
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt", 0);
            }
            request.addProperty("INTER_REMARK", et_remarks.getText().toString().trim());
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
            // A constant marker sent with every record from this screen.
            request.addProperty("ENTRY_PAGE_FLAG", "mobile");
            try {
                request.addProperty("weatherid", interruptDataModal.getWEATHER_ID());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("weatherid", "");
            }
            // This conversion sits outside any try block. A null or non-numeric P_Loginid throws
            // here, and doInBackground ends without sending.
            request.addProperty("INSERTED_BY", Integer.valueOf(P_Loginid));
            try {
                request.addProperty("UPDATED_BY", interruptDataModal.getUPDATED_BY());
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("UPDATED_BY", "0");
            }

            try {
                // STATUS is CLOSED only when the close button marked the flag as "1". Every other
                // value sends LIVE.
                if (isClosBtnCLikcnt.equalsIgnoreCase("1")) {
                    request.addProperty("STATUS", "CLOSED");
                } else {
                    request.addProperty("STATUS", "LIVE");
                }
            } catch (Exception e) {
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }

            try {
                System.out.println("sadfg====" + interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getGSS_PSS_NAME()));
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_NAME());
                System.out.println("sadfg====" + interruptDataModal.getEQUIPMENT_TYPE());
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE()));
                System.out.println("sadfg====" + Integer.parseInt(interruptDataModal.getRESTORATION()));
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getIS_PTW_REQUIRED());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("sadfg====" + interruptDataModal.getVOLTAGE_LEVEL());
                System.out.println("PSR_NO" + et_psrno.getText().toString().trim());
                System.out.println("FAULT_LOC" + et_fault_location.getText().toString().trim());
                System.out.println("weatherId====" + interruptDataModal.getWEATHER_ID());
            } catch (Exception e) {
                e.printStackTrace();
            }

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // The service is an ASP.NET .asmx endpoint. dotNet makes ksoap2 qualify the parameters
            // the way .NET expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            try {
                // The SOAPAction header is the namespace plus the method name. It must match the
                // namespace and METHOD_NAME used to build the request.
                androidHttpTransport.call("http://tempuri.org/" + METHOD_NAME, envelope);
                // A fault body is kept as its text. Because that text is not purely numeric,
                // onPostExecute treats it as a failure rather than as a record id.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault response = (SoapFault) envelope.bodyIn;
                    responseUpdateReq = response.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    responseUpdateReq = response.getProperty("Add_Interruption_RecordsResult").toString();
                }
                System.out.println("Intrresponse==" + responseUpdateReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseUpdateReq;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The result is null when nothing was stored from a response, for example when the
            // call throws before responseUpdateReq is set. In that case the screen is left through
            // onBackPressed.
            if (result != null) {
                // A reply of "1", or any reply that is not all digits (such as the text of a SOAP
                // fault), counts as a failure. Both submit buttons are then re-enabled and
                // recoloured so the user can try again. Any other numeric reply counts as success
                // and is passed on as the server's result.
                if (result.equals("1") || !result.trim().matches("^[0-9]*$")) {
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    btn_intrptn_submit.setEnabled(true);
                    btn_intrptn_submit.setClickable(true);
                    btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
                    btn_submit_other.setEnabled(true);
                    btn_submit_other.setClickable(true);
                    btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));
                } else {
                    // The local row for ptw_reg_no is updated with the server result before any
                    // success dialog opens.
                    ptw_db.updateDB_Interrupt(ptw_reg_no, result, "1", "1");
                    // A PTW redirect takes precedence. The test-charge dialog is used only when no
                    // PTW is flagged and the TC button set "1".
                    if (ptwFlag.equalsIgnoreCase("y")) {
                        messageSuccessPTWRedirect(interruptDataModal.getINTERRUPT_KEY(), result);
                    } else {
                        if (isTcPlusBtnClick.equalsIgnoreCase("1")) {
                            messageSuccessWithTcTime(interruptDataModal.getINTERRUPT_KEY(), result);
                        } else {
                            messageSuccess(interruptDataModal.getINTERRUPT_KEY());
                        }
                    }
                    Toast.makeText(mContext, "Interruption Request data updated successfully", Toast.LENGTH_SHORT).show();
                }
            } else {
                onBackPressed();
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Second step after saving: loads data in the background, then uploads only if
     * interruptDataModal was filled.
     */
    private class AsyncTaskExamples extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            fetchNSBMdata();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // uploadData runs on the UI thread. Without a loaded modal the activity simply closes.
            if (interruptDataModal != null) {
                uploadData();
            } else {
                finish();
            }
        }
    }


    /**
     * First step of submission: saves the record locally, then uploads when online or reports an
     * offline save.
     */
    private class AsyncTaskExample extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Exceptions from the local insert are swallowed, so onPostExecute still runs and
                // still chooses between upload and offline handling.
                InsertdataintoDbChecking();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            // Online: the upload chain continues through AsyncTaskExamples. Offline: success is
            // shown straight away, using the local registration number.
            if (isConnectingToInternet() == true) {
                new AsyncTaskExamples().execute();//upload data in server
            } else {
                // A null ptwFlag is handled the same way as a non-PTW entry.
                if (ptwFlag != null) {
                    if (ptwFlag.equalsIgnoreCase("y")) {
                        // With no server result available, ptw_reg_no is passed both as the key
                        // and as the result.
                        messageSuccessPTWRedirect(ptw_reg_no, ptw_reg_no);
                    } else {
                        messageSuccess(ptw_reg_no);
                    }
                } else {
                    messageSuccess(ptw_reg_no);
                }
                Toast.makeText(InterruptionDetailsActivity.this, "No Internet, data saved in your mobile.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
