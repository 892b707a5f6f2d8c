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
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;

public class InterruptionDetailsActivity extends MenuNavigationHome
        implements AdapterView.OnItemSelectedListener,
        ItemClickEquipmentName,
        ItemClickSubCategory,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    CustomButton btn_intrptn_submit, btn_submit_other;
    PtwentryDB ptw_db;


    CustomEditText et_interptn_load, et_intrptn_fault_curnt;
    CustomEditText et_psrno, et_csrno, et_intrptn_operator;
    private ProgressDialog progressDialog;
    private EditText spn_ov_code;
    private String interptnstart_date = "", interptnend_datetime = "";
    private String interptnTestchrg_datetime = "";

    private String voltageId = "";
    private String gssPssId = "";
    private String equipmentTypeId = "";
    private String equipmentName = "";
    private String interruptOutageId = "";
    private String interruptOutageSubtypeId = "";
    private String relayActionId = "";
    private String restorationDesc = "";
    private String weatherId = "";
    private String connectedGssId = "";
    private String trunckFeederID = "";
    private String restoredById = "";
    private String trippingResponsibilityId = "";

    private String delayDueToId = "";
    private String isClosBtnCLikcnt = "0";
    private String subDelayCat = "";
    private String faultInfo = "";
    private String methodRestoration = "";
    private String equipmentNamesId = "";

    private EditText et_fault_location;
    private EditText et_affected_area;
    private EditText et_affected_consumer;
    private EditText et_remarks;
    String P_Loginid;
    private String ptw_reg_no = "";
    String ptwFlag = "N";
    String ovRequired = "No";


    private InterruptDataModal interruptDataModal = null;
    private String status;
    private ModalPendingInterrupt modalPendingInterrupt;

    Context mContext;
    /**
     * Background task that submits the interruption update. The result string decides the outcome:
     * exactly "1" saves the record locally and moves on, any other value lets the user retry, and
     * null leaves the screen.
     */
    private class postOutageRequestUpdateData extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user cannot interact with the form until
            // onPostExecute dismisses it.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("submitting data...");
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (response != null) {
                // Only the exact string "1" counts as success. For example, " 1" or "true" goes to
                // the retry branch.
                if (response.equals("1")) {
                    // closed requests are stored with status 3, others with 2
                    String req_status = "2";
                    if(status.equalsIgnoreCase("CLOSED")){
                         req_status = "3";
                    }

                    // The local record is written only after the server accepts the update. It
                    // takes the stored selection IDs plus the current form text, which is trimmed
                    // except for the fault location.
                    ptw_db.updateInterrupt(voltageId, gssPssId, equipmentTypeId, equipmentName, interruptOutageId, interruptOutageSubtypeId,
                            interptnstart_date, et_psrno.getText().toString().trim(), "",
                            et_csrno.getText().toString().trim(), et_interptn_load.getText().toString().trim(), relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(), ptwFlag, isClosBtnCLikcnt, interptnTestchrg_datetime,
                            interptnend_datetime, restorationDesc, et_intrptn_operator.getText().toString().trim(), weatherId, connectedGssId,
                            trunckFeederID, ovRequired, spn_ov_code.getText().toString().trim(), restoredById, trippingResponsibilityId,
                            delayDueToId, subDelayCat,
                            faultInfo, methodRestoration, et_affected_area.getText().toString().trim(), et_affected_consumer.getText().toString().trim(), ptw_reg_no, equipmentNamesId,
                            et_remarks.getText().toString().trim(), req_status,
                            String.valueOf(modalPendingInterrupt.getSrlno()), "1", "1", interruptDataModal.getINSERTED_BY(), P_Loginid, et_fault_location.getText().toString());

                    Toast.makeText(mContext, "Interruption Request data updated successfully", Toast.LENGTH_SHORT).show();

                    // The comparison ignores case, so "Y" and "y" both follow the PTW path. At
                    // this point the response is always "1", and that is the value passed on.
                    if (ptwFlag.equalsIgnoreCase("y")) {
                        messageSuccessPTWRedirect(interruptDataModal.getINTERRUPT_KEY(), response);
                    }else{
                        messageSuccess(interruptDataModal.getINTERRUPT_KEY());
                    }
                } else {
                    Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    // Both submit buttons are enabled and made clickable again, with a #1565c0
                    // background, so the same form can be submitted again.
                    btn_intrptn_submit.setEnabled(true);
                    btn_intrptn_submit.setClickable(true);
                    btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
                    btn_submit_other.setEnabled(true);
                    btn_submit_other.setClickable(true);
                    btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));
                }
            } else {
                // A null response leaves the screen without writing anything locally.
                onBackPressed();
            }
            // The dialog may already have been dismissed above. Any exception here is only
            // printed, so the result handling above still stands.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
