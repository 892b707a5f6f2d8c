package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {
    PtwentryDB ptw_db;
    Context mContext = this;
    String ptw_reg_no, intr_sr_no;
    String request_dateTime = "", restoration_dateTime = "",
            planned_start_DateTime, planned_end_DateTime, outageInitiationTime, erd_time_min;
    String voltage_level_id, equipment_type_id, discom, P_Loginid, roleId, weatherId, jsa_filled_data, is_Dt,
            ltProtection_data, ltSwitchOpen_data, workdesc, requested_load,
            consumr_affected, areas_afected, publicInfoMedium, dtrRatingVal;
    int gsspss_cd, outage_type_id, outage_subtype_id, equipment_id, ptw_workingparty, isolation_type, aprove_loginId;
    private String responsePtwReq = "";
    private ProgressDialog progressDialog;
    Button btn_ptw_saverequest;
    int SLNO;
    EditText et_dtr_loc;

    /**
     * Builds and posts a PTW request to the SOAP method Add_PTW_Records. It reads the activity's
     * fields when it runs, so they must be filled in before execute().
     */
    private class postPtwRequestDtlsData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog cannot be cancelled, so the screen stays blocked until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            final String METHOD_NAME = "Add_PTW_Records";
            SoapObject request = new SoapObject(
                    "http://tempuri.org/", METHOD_NAME);
            request.addProperty("voltage_level_id", voltage_level_id);
            request.addProperty("gsspss_id", gsspss_cd);
            request.addProperty("equipment_type_id", equipment_type_id);
            request.addProperty("accountof", discom);
            request.addProperty("outage_type_id", outage_type_id);
            request.addProperty("outage_subtype_id", outage_subtype_id);
            request.addProperty("EQUIPMENT_ID", equipment_id);
            request.addProperty("ptw_workingparty", ptw_workingparty);
            request.addProperty("work_desc", workdesc);
            request.addProperty("isolation_type", isolation_type);
            request.addProperty("breaker_opened_at_pss", "");
            request.addProperty("god_opened_at_pss", "");
            request.addProperty("isolation_pt_outside_pss", "");
            request.addProperty("load", requested_load);
            request.addProperty("lt_consumer_cnt", consumr_affected);
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", request_dateTime);
            request.addProperty("probable_restore_date", restoration_dateTime);
            request.addProperty("optcl_lcno", "");
            request.addProperty("affected_area", areas_afected);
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
            // Outage type 2 is sent with status "AP" and every other type with "OP".
            if (outage_type_id == 2) {
                request.addProperty("status", "AP");
            } else {
                request.addProperty("status", "OP");
            }
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", ptw_reg_no);
            request.addProperty("linked_tripping_id", intr_sr_no);
            request.addProperty("jsauploaded", jsa_filled_data);
            request.addProperty("publicinfo", publicInfoMedium);
            request.addProperty("approve_from", aprove_loginId);
            request.addProperty("breaker_opened_date", "");
            request.addProperty("reject_reason", "");
            request.addProperty("planned_start_date", planned_start_DateTime);
            request.addProperty("planned_end_date", planned_end_DateTime);
            request.addProperty("outage_init_time", outageInitiationTime);
            request.addProperty("approved_date", "");
            request.addProperty("approval_reject_reason", "");
            request.addProperty("erd_time_min", erd_time_min);
            request.addProperty("inserted_by", P_Loginid);
            request.addProperty("updated_by", "0");
            request.addProperty("discom", discom);
            request.addProperty("isDTR", is_Dt);
            request.addProperty("DtrRating", dtrRatingVal);
            request.addProperty("lt_protection_available", ltProtection_data);
            request.addProperty("lt_switch_open", ltSwitchOpen_data);
            // et_dtr_loc must be bound before execute(), because its text is read here while the
            // request is being built.
            request.addProperty("location_txt", et_dtr_loc.getText().toString());
            request.addProperty("old_requestno", "");
            request.addProperty("weatherid", weatherId);

            // In ksoap2, 110 is the SOAP 1.1 envelope version, and dotNet makes the envelope match
            // what an .asmx service expects.
            final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTranport = new HttpTransportSE("https://service-host.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL");
            // On any exception, responsePtwReq is not reassigned. The task then returns whatever
            // the field already held, which is "" on a first call and fails the numeric check.
            try {
                androidHttpTranport.call(
                        "http://tempuri.org/" + METHOD_NAME, envelope);
                // Fault text is kept as the result. If it is not all digits, onPostExecute treats
                // it as a failure.
                if (envelope.bodyIn instanceof SoapFault) {
                    SoapFault fault = (SoapFault) envelope.bodyIn;
                    responsePtwReq = fault.toString();
                } else {
                    SoapObject response = (SoapObject) envelope.bodyIn;
                    // The reply value is read from the element named after the method plus
                    // "Result", here "Add_PTW_RecordsResult".
                    responsePtwReq = response.getProperty(METHOD_NAME + "Result").toString();
                }

                System.out.println("request insert+==" + request.toString());

                System.out.println("responsePtwReq+==" + responsePtwReq);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return responsePtwReq;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            if (result != null) {
                // a numeric reply other than "1" is the new record's serial number
                if (!result.equals("1") && result.trim().matches("^[0-9]+$")) {
                    // Disabling and greying the button prevents a second submission of the same
                    // request after the server has accepted it.
                    btn_ptw_saverequest.setEnabled(false);
                    btn_ptw_saverequest.setClickable(false);
                    btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
                    SLNO = Integer.parseInt(responsePtwReq);
                    Toast.makeText(mContext, "PTW Request Details data Posted Successfully", Toast.LENGTH_SHORT).show();

                    // The server's serial number is stored locally against this PTW registration
                    // number.
                    ptw_db.update_SLNO(ptw_reg_no, result);

                    allInsertStatus("true");

                    // Line-man users reopen this activity with status "OP", while other roles only
                    // get the success message.
                    if(roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)){
                        Intent ptwDtlIntent = new Intent(mContext, PTW_Request_Details_Activity.class);
                        ptwDtlIntent.putExtra("PTW_REG_NO", ptw_reg_no);
                        ptwDtlIntent.putExtra("PTW_STATUS", "OP");
                        startActivity(ptwDtlIntent);
                    }else {
                        messageSuccess(ptw_reg_no);
                    }
                } else {
                    // A reply of "1", an empty reply or any non-numeric reply counts as failure.
                    allInsertStatus("false");
                    Toast.makeText(PTW_Request_Details_Activity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                }

            } else {
                allInsertStatus("false");
                onBackPressed();
            }
            // Dismissal is repeated inside a catch so that an exception from an already dismissed
            // dialog stays inside onPostExecute.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
