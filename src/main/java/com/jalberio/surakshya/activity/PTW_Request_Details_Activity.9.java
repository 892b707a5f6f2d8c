package com.jalberio.surakshya.activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.MenuNavigationHome;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {
    Context mContext = this;
    PtwentryDB ptw_db;
    int ptw_workingparty;
    int isolation_type;
    String god_open_data, breaker_open_data,
            voltage_level_id, equipment_type_id, discom, ptw_reg_no, ptwstatus,
            requested_load, consumr_affected;
    int gsspss_cd, equipment_id, outage_type_id, outage_subtype_id;
    String workdesc;

    String request_dateTime = "", restoration_dateTime = "", isopt_outsidepss,
    weatherId;
    String is_Dt, dtrRatingVal;
    EditText et_dtr_loc;
    private String responsePTW_Number = "";
    private String responsePTW_IssueUpdate = "";
    String ptw_issue_DateTime, outageInitiationTime, planned_start_DateTime, planned_end_DateTime, breakerOpen_DateTime, ptw_close_DateTime,
            line_charging_DateTime, intr_sr_no;
    String erd_time_min, rejection_reason, approved_date, approval_reject_reason,
            publicInfoMedium, jsa_filled_data;
    String areas_afected, openingrefnumbr, optclLCNO, tag_putin_scada_data, safety_zone_created_data,
            noOf_portable_ground;
    String tag_removed_scada_data, safety_zone_removed_data, portable_ground_removed_data,
            closing_ref_no, operator_closing_refnumbr,ltProtection_data,ltSwitchOpen_data;

    int SLNO, aprove_loginId;
    String P_Loginid;
    private ProgressDialog progressDialog;
    Button btn_ptw_saverequest,btn_ptwissue_save,btn_ptwissue_reject,btn_ptw_reject,btn_ptw_approve;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // true when the first date is not after the second
    private boolean isDateTimeValid(String firstdate, String secondDate) {
        // Both arguments must be non-null, because toLowerCase runs before the try, and must be in
        // dd-MMM-yyyy HH:mm form. Month names parse case-insensitively, so lower-casing does not
        // affect the result. Unparsable input returns false, and equal times return true.
        Log.e("firstDate", "" + firstdate.toLowerCase());
        Log.e("secondDate", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());

            if (firstDate.compareTo(seconddate) > 0) {
                Log.i("app", "Date1 is after Date2");
            } else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
                condvoal = true;
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
                condvoal = true;
            }
            long compTime;


            if (firstDate != null && seconddate != null) {
                compTime = firstDate.getTime() - seconddate.getTime();
                Log.i("diff", " " + compTime);
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return condvoal;
    }

    // true when the first date is more than 48 hours after the second
    private boolean isDateTime48hourValid(String firstdate, String secondDate) {
        // Both arguments must be non-null and in dd-MMM-yyyy HH:mm form. An unparsable string
        // makes the method return false.
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = 0;
            if (firstDate != null && seconddate != null) {
                diff = firstDate.getTime() - seconddate.getTime();
                Log.i("diff", " " + diff);
            }

            if (firstDate.compareTo(seconddate) > 48)
                Log.i("app", "Date1 is after Date2");
            else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }

            // Only this millisecond difference decides the result. The compareTo checks above only
            // log, because compareTo yields just -1, 0 or 1. 2*24*60*60*1000 = 172,800,000 ms,
            // which still fits in an int. Times exactly 48 hours apart return false.
            if (diff > 2 * 24 * 60 * 60 * 1000) {
                condvoal = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return condvoal;

    }


    // true when the first date is after the second
    private boolean isDateTime24hourValid(String firstdate, String secondDate) {
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = firstDate.getTime() - seconddate.getTime();
            Log.i("diff", " " + diff);
            // Equal times return false here, unlike isDateTimeValid. Unparsable input also returns
            // false.
            if (firstDate.compareTo(seconddate) > 0) {
                Log.i("app", "Date1 is after Date2");
                condvoal = true;
            } else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return condvoal;
    }


    // true when the first date is more than 12 hours after the second
    private boolean isDateTime12hourValid(String firstdate, String secondDate) {
        // Both arguments must be non-null and in dd-MMM-yyyy HH:mm form. An unparsable string
        // makes the method return false.
        Log.e("firstDate picker", "" + firstdate.toLowerCase());
        Log.e("secondDate current", "" + secondDate.toLowerCase());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
        Date firstDate, seconddate;
        boolean condvoal = false;
        try {
            firstDate = formatter.parse(firstdate.toLowerCase());
            seconddate = formatter.parse(secondDate.toLowerCase());
            long diff = firstDate.getTime() - seconddate.getTime();
            Log.i("diff", " " + diff);
            if (firstDate.compareTo(seconddate) > 12)
                Log.i("app", "Date1 is after Date2");
            else if (firstDate.compareTo(seconddate) < 0) {
                Log.i("app", "Date1 is before Date2");
            } else if (firstDate.compareTo(seconddate) == 0) {
                Log.i("app", "Date1 is equal Date2");
            }
            // Only this difference decides the result: 12*60*60*1000 = 43,200,000 ms. Times
            // exactly 12 hours apart return false, and 12 h 1 min apart return true.
            if (diff > 12 * 60 * 60 * 1000) {
                condvoal = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return condvoal;
    }


    //Check automatic date&time check
    public int checkAutomaticDtTime() {
        int autoDtTime = 1;
        try {
            // AUTO_TIME is 1 when the device takes its time from the network. A missing setting
            // leaves the result at 1, so only an explicit non-1 value reports 0.
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) != 1) {
                autoDtTime = 0;
            }
        } catch (Settings.SettingNotFoundException e) {
        }
        System.out.println("enbAutoDt : " + autoDtTime);
        return autoDtTime;
    }

    private void compareServerTime() {
        ptw_db.getServerTime();
    }

    // checks the approver's time for the given date in the local database
    private String checkApproveTime(String TimetoCompare, String ApproverId) {
        String updateStatus = "";
        // A fresh formatter is built on every call, so nothing is shared with the background
        // task's thread.
        SimpleDateFormat sdfServerDtTm = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        SimpleDateFormat sdfmmHHddyyy = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        Date DDMMDDHHmm = null, mmHHddyyy = null;
        try {
            // The same string is parsed twice with identical patterns, so d11 and d21 always come
            // out equal. Each formatter is switched to dd-MM-yyyy only after its own parse, so the
            // order of these lines matters. The time is dropped and the month is written as two
            // digits, e.g. "Jan" becomes "01".
            mmHHddyyy = sdfmmHHddyyy.parse(TimetoCompare);
            sdfmmHHddyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            DDMMDDHHmm = sdfServerDtTm.parse(TimetoCompare);
            sdfServerDtTm = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            System.out.println("Date :" + sdfmmHHddyyy.format(mmHHddyyy));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If parsing failed, the Date is null and formatting throws. The method then returns
            // "" without querying the database.
            String d11 = sdfServerDtTm.format(mmHHddyyy);
            String d21 = sdfmmHHddyyy.format(DDMMDDHHmm);

            updateStatus = ptw_db.chkAprvTime(d11, d21, ApproverId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateStatus;
    }

    // checks the apply time for the given date in the local database
    private String checkApplycodlTime(String TimetoCompare, String Applycodl) {
        String updateStatus = "";
        SimpleDateFormat sdfmmHHddyyy = new SimpleDateFormat("dd-MMM-yyyy HH:mm",
                Locale.US);
        Date mmHHddyyy = null;
        try {
            mmHHddyyy = sdfmmHHddyyy.parse(TimetoCompare);
            sdfmmHHddyyy = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unparsable input leaves the Date null, so formatting throws and the method returns
            // "" without querying the database.
            String d21 = sdfmmHHddyyy.format(mmHHddyyy);

            updateStatus = ptw_db.chkApplyTime(d21, Applycodl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateStatus;
    }


    /**
     * Sends every field of the current PTW record to Update_PTW_Records in one call. The fields
     * are read on the worker thread, so they must be set before execute.
     */
    private class updatePtwIssueDetailsData extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is kept in a field that onPostExecute dismisses. The user cannot cancel
            // it, so the screen stays blocked until the reply is handled.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Loading...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject("http://tempuri.org/", "Update_PTW_Records");

            // The property names must match the service's parameter names exactly, since the
            // server binds them by name.
            request.addProperty("voltage_level_id", voltage_level_id);
            request.addProperty("gsspss_id", gsspss_cd);
            request.addProperty("equipment_type_id", equipment_type_id);
            request.addProperty("EQUIPMENT_ID", equipment_id);
            request.addProperty("accountof", discom);
            request.addProperty("outage_type_id", outage_type_id);
            request.addProperty("outage_subtype_id", outage_subtype_id);
            request.addProperty("ptw_workingparty", ptw_workingparty);
            request.addProperty("work_desc", workdesc);
            request.addProperty("isolation_type", isolation_type);
            request.addProperty("breaker_opened_at_pss", breaker_open_data);
            request.addProperty("god_opened_at_pss", god_open_data);
            request.addProperty("isolation_pt_outside_pss", isopt_outsidepss);
            request.addProperty("load", requested_load);
            request.addProperty("lt_consumer_cnt", consumr_affected);
            // The HT consumer count is always sent as 0, and entry_page_flag as an empty string.
            request.addProperty("ht_effected_consumer_cnt", 0);
            request.addProperty("request_date", request_dateTime);
            request.addProperty("probable_restore_date", restoration_dateTime);
            request.addProperty("optcl_lcno", optclLCNO);
            request.addProperty("affected_area", areas_afected);
            request.addProperty("tag_put_in_scada", tag_putin_scada_data);
            request.addProperty("safety_zone_created", safety_zone_created_data);
            request.addProperty("ptw_number", responsePTW_Number);
            request.addProperty("no_of_portable_grounds", noOf_portable_ground);
            request.addProperty("ptw_issue_date", ptw_issue_DateTime);
            request.addProperty("opening_operator_ref", openingrefnumbr);
            request.addProperty("tag_remove_in_scada", tag_removed_scada_data);
            request.addProperty("safety_zone_removed", safety_zone_removed_data);
            request.addProperty("all_portable_ground_removed", portable_ground_removed_data);
            request.addProperty("ptw_clear_date", ptw_close_DateTime);
            request.addProperty("closing_ref_number", closing_ref_no);
            request.addProperty("closing_operator_ref_number", operator_closing_refnumbr);
            request.addProperty("ptw_linecharging_date", line_charging_DateTime);
            // The status comes from the shared constant, not from ptwstatus.
            request.addProperty("status", Constants.PTW_STATUS);
            request.addProperty("entry_page_flag", "");
            request.addProperty("appk_id", ptw_reg_no);
            request.addProperty("linked_tripping_id", intr_sr_no);
            request.addProperty("jsauploaded", jsa_filled_data);
            request.addProperty("publicinfo", publicInfoMedium);
            request.addProperty("approve_from", aprove_loginId);
            request.addProperty("BREAKER_OPENED_DATE", breakerOpen_DateTime);
            request.addProperty("REJECT_REASON", rejection_reason);
            request.addProperty("planned_start_date", planned_start_DateTime);
            request.addProperty("planned_end_date", planned_end_DateTime);
            request.addProperty("outage_init_time", outageInitiationTime);
            request.addProperty("approved_date", approved_date);
            request.addProperty("erd_time_min", erd_time_min);
            request.addProperty("approval_reject_reason", approval_reject_reason);
            request.addProperty("UPDATED_BY", P_Loginid);
            request.addProperty("SRLNO", SLNO);
            request.addProperty("isDTR", is_Dt);
            request.addProperty("DtrRating", dtrRatingVal);
            request.addProperty("location_txt", et_dtr_loc.getText().toString());
            request.addProperty("discom", discom);
            request.addProperty("lt_protection_available", ltProtection_data);
            request.addProperty("lt_switch_open", ltSwitchOpen_data);
            request.addProperty("weatherid", weatherId);

            //Declare the version of the SOAP request
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet makes ksoap2 send namespace-qualified parameters in the form an ASMX service
            // expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://ptw-service.example:5059/AppService/AppService.asmx?WSDL");
            try {
                androidHttpTransport.call("http://tempuri.org/Update_PTW_Records", envelope);

                SoapObject response = null;
                // A fault is stored as its text, so it reaches onPostExecute as a non-"1" result
                // instead of failing the cast below.
                if (envelope.bodyIn instanceof SoapFault) {
                    String str = ((SoapFault) envelope.bodyIn).toString();
                    responsePTW_IssueUpdate = str;
                } else {

                    response = (SoapObject) envelope.bodyIn;
                    responsePTW_IssueUpdate = response.getProperty("Update_PTW_RecordsResult").toString();
                }

                System.out.println("request update+==" + request.toString());
                System.out.println("responsePtw update+==" + responsePTW_IssueUpdate);
            } catch (Exception exception) {
                exception.printStackTrace();
            }


            // If the call throws, the field keeps whatever it held before. This then returns the
            // previous reply, or an empty string on the first run, rather than a fresh one.
            return responsePTW_IssueUpdate;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Only the exact string "1" counts as success. A SOAP fault text, an empty string or
            // any other reply takes the error branch.
            if (result.equals("1")) {

                allUpdateStatus("true");
                Toast.makeText(PTW_Request_Details_Activity.this.mContext, "PTW Issue Details data Updated Successfully", Toast.LENGTH_SHORT).show();
                // ptwstatus decides which buttons are disabled and greyed with #808080 after a
                // successful update, so the same action cannot be sent again from this screen. The
                // buttons for the matching status must already be bound.
                if (ptwstatus.equals("AP")) {
                    btn_ptw_reject.setClickable(false);
                    btn_ptw_reject.setEnabled(false);
                    btn_ptw_reject.setBackgroundColor(Color.parseColor("#808080"));
                    btn_ptw_approve.setClickable(false);
                    btn_ptw_approve.setEnabled(false);
                    btn_ptw_approve.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("AJ")) {
                   btn_ptw_saverequest.setEnabled(false);
                    btn_ptw_saverequest.setClickable(false);
                    btn_ptw_saverequest.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("OP") || ptwstatus.equals("AD")) {
                    btn_ptwissue_save.setClickable(false);
                    btn_ptwissue_save.setEnabled(false);
                    btn_ptwissue_save.setBackgroundColor(Color.parseColor("#808080"));
                    btn_ptwissue_reject.setClickable(false);
                    btn_ptwissue_reject.setEnabled(false);
                    btn_ptwissue_reject.setBackgroundColor(Color.parseColor("#808080"));
                } else if (ptwstatus.equals("IP") || ptwstatus.equals("IC") || ptwstatus.equals("CP")) {
                    // For IP, IC and CP, the screen moves on to OutageApproveActivity with
                    // showValue "2" instead of disabling buttons.
                    Intent intent = new Intent(PTW_Request_Details_Activity.this.mContext, OutageApproveActivity.class);
                    intent.putExtra("showValue", "2");
                    startActivity(intent);
                }
            } else {
                allUpdateStatus("false");
                Toast.makeText(PTW_Request_Details_Activity.this.mContext, "error", Toast.LENGTH_SHORT).show();

            }
            // The dialog may already have been dismissed above. Any exception from this second
            // dismiss is only logged.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }



    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity. It opens PTW_HomePage on top
        // instead.
        startActivity(new Intent(mContext, PTW_HomePage.class));
    }
}
