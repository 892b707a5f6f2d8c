package com.jalberio.surakshya.interruption.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.database.PtwentryDB;
import com.model.Request_add_modal;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener,
        ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {


//    Interruption equipment section layout controls
    private CustomTextView tv_interptnstart_datetime, tv_interptnTestchrg_datetime;
    CustomButton btn_intrptn_close;
    private Spinner spn_intrptn_Gsspss_name, spn_intrptn_equipment_type;

    final Calendar mCalendar = Calendar.getInstance();
    int day, year, month;
    private String interptnstart_date = "";
    private String interptnend_datetime = "";
    private String interptnTestchrg_datetime = "";

    /**
     * These ids start as "" rather than null so they can go straight into the database calls.
     * isClosBtnCLikcnt holds "0" or "1".
     */
    private String voltageId = "", gssPssId = "", equipmentTypeId = "", equipmentName = "",
            equipmentNameId = "", interruptOutageId = "",
            interruptOutageSubtypeId = "", relayActionId = "", restorationDesc = "",
            weatherId = "", connectedGssId = "", trunckFeederID = "", restoredById = "", trippingResponsibilityId = "",
            delayDueToId = "", isClosBtnCLikcnt = "0", subDelayCat = "", faultInfo = "", methodRestoration = "",
            equipmentNamesId = "", ptw_reg_no = "";

    String ptwFlag = "N";
    String ovRequired = "No";

    private EditText spn_ov_code;
    private EditText et_affected_area, et_affected_consumer, et_fault_location, et_remarks;

    PtwentryDB ptw_db;
    Context mContext;

    CustomEditText et_psrno, et_csrno, et_interptn_load, et_intrptn_fault_curnt, et_intrptn_operator;
    TextView Trial_time;
    EditText Remarks;

    String P_Loginid;

    private String from;
    private String response;


    /**
     * Writes the form to the local database along one of three paths. A "pending" record with
     * status LIVE gets a new row under a fresh reg number, keeping the existing app key. Any other
     * "pending" record is updated in place under its existing app key. Anything not from "pending"
     * gets a new row with an empty existing key. from and status must be non-null, or
     * equalsIgnoreCase throws.
     */
    private void InsertdataintoDbChecking() {

        System.out.println("interptnTestchrg_datetime == " + interptnTestchrg_datetime);

        String right_now = "0";

        // right_now becomes "1" only when the record has a non-null, non-zero serial number. The
        // null check comes first so the != 0 comparison never unboxes null.
        if (modalPendingInterrupt != null &&
                modalPendingInterrupt.getSrlno() != null &&
                !modalPendingInterrupt.getSrlno().toString().isEmpty() &&
                modalPendingInterrupt.getSrlno() != 0) {
            right_now = "1";
        }

        if (from.equalsIgnoreCase("pending")) {
            if (status.equalsIgnoreCase("LIVE")) {
                int overTime;
                try {
                    // A restoration value that is empty or non-numeric is stored as 0. For example
                    // "30" becomes 30 and "" becomes 0.
                    overTime = Integer.parseInt(restorationDesc);
                } catch (Exception e) {
                    overTime = 0;
                }

                // A new row needs its own reg number, generated from the login id with the "T"
                // marker.
                ptw_reg_no = CommonMethods.unique_id(mContext, P_Loginid, "T");

                ptw_db.insertInterruptionDeatails(
                        voltageId,
                        gssPssId,
                        equipmentTypeId,
                        equipmentName,
                        interruptOutageId,
                        interruptOutageSubtypeId,
                        interptnstart_date,
                        et_psrno.getText().toString().trim(),
                        modalPendingInterrupt.getAPP_PK_ID(),
                        et_csrno.getText().toString().trim(),
                        et_interptn_load.getText().toString().trim(),
                        relayActionId,
                        et_intrptn_fault_curnt.getText().toString().trim(),
                        ptwFlag,
                        isClosBtnCLikcnt,
                        interptnTestchrg_datetime,
                        interptnend_datetime,
                        String.valueOf(overTime),
                        et_intrptn_operator.getText().toString().trim(),
                        weatherId,
                        connectedGssId,
                        trunckFeederID,
                        ovRequired,
                        spn_ov_code.getText().toString().trim(),
                        restoredById,
                        trippingResponsibilityId,
                        delayDueToId,
                        subDelayCat,
                        faultInfo,
                        methodRestoration,
                        et_affected_area.getText().toString().trim(),
                        et_affected_consumer.getText().toString().trim(),
                        ptw_reg_no,
                        equipmentNamesId,
                        et_remarks.getText().toString().trim(),
                        "1",
                        "",
                        right_now,
                        "0",
                        P_Loginid,
                        "0", et_fault_location.getText().toString());
            } else {

                // Reusing the record's existing app key keeps the update on the same entry instead
                // of creating a new reg number.
                ptw_reg_no = modalPendingInterrupt.getAPP_PK_ID();

                int overTime;
                try {
                    overTime = Integer.parseInt(restorationDesc);
                } catch (Exception e) {
                    overTime = 0;
                }
                 // doneAt is "2" for an ordinary save and "3" once the close button has been
                 // clicked (isClosBtnCLikcnt is "1").
                 String doneAt ="2";
            if(isClosBtnCLikcnt.equalsIgnoreCase("1")){
                doneAt = "3";
            }

                // When the record has a serial number the row is updated through it. Otherwise
                // updateInterruptByInterruptKey is used with the same values.
                if (right_now.equals("1")) {
                    ptw_db.updateInterrupt(
                            voltageId,
                            gssPssId,
                            equipmentTypeId,
                            equipmentName,
                            interruptOutageId,
                            interruptOutageSubtypeId,
                            interptnstart_date,
                            et_psrno.getText().toString().trim(),
                            "",
                            et_csrno.getText().toString().trim(),
                            et_interptn_load.getText().toString().trim(),
                            relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(),
                            ptwFlag,
                            isClosBtnCLikcnt,
                            interptnTestchrg_datetime,
                            interptnend_datetime,
                            String.valueOf(overTime),
                            et_intrptn_operator.getText().toString().trim(),
                            weatherId,
                            connectedGssId,
                            trunckFeederID,
                            ovRequired,
                            spn_ov_code.getText().toString().trim(),
                            restoredById,
                            trippingResponsibilityId,
                            delayDueToId,
                            subDelayCat,
                            faultInfo,
                            methodRestoration,
                            et_affected_area.getText().toString().trim(),
                            et_affected_consumer.getText().toString().trim(),
                            ptw_reg_no,
                            equipmentNamesId,
                            et_remarks.getText().toString().trim(),
                            doneAt,
                            String.valueOf(modalPendingInterrupt.getSrlno()),
                            "0",
                            right_now,
                            modalPendingInterrupt.getEntryBy(), //existing lastentryBy
                            P_Loginid,
                            et_fault_location.getText().toString());
                } else {
                    ptw_db.updateInterruptByInterruptKey(
                            voltageId,
                            gssPssId,
                            equipmentTypeId,
                            equipmentName,
                            interruptOutageId,
                            interruptOutageSubtypeId,
                            interptnstart_date,
                            et_psrno.getText().toString().trim(),
                            "",
                            et_csrno.getText().toString().trim(),
                            et_interptn_load.getText().toString().trim(),
                            relayActionId,
                            et_intrptn_fault_curnt.getText().toString().trim(),
                            ptwFlag,
                            isClosBtnCLikcnt,
                            interptnTestchrg_datetime,
                            interptnend_datetime,
                            String.valueOf(overTime),
                            et_intrptn_operator.getText().toString().trim(),
                            weatherId,
                            connectedGssId,
                            trunckFeederID,
                            ovRequired,
                            spn_ov_code.getText().toString().trim(),
                            restoredById,
                            trippingResponsibilityId,
                            delayDueToId,
                            subDelayCat,
                            faultInfo,
                            methodRestoration,
                            et_affected_area.getText().toString().trim(),
                            et_affected_consumer.getText().toString().trim(),
                            ptw_reg_no,
                            equipmentNamesId,
                            et_remarks.getText().toString().trim(),
                            doneAt,
                            String.valueOf(modalPendingInterrupt.getSrlno()),
                            "0",
                            right_now,
                            modalPendingInterrupt.getEntryBy(), //existing lastentryBy
                            P_Loginid,
                            et_fault_location.getText().toString());
                }
            }
        } else {

            int overTime;
            try {
                overTime = Integer.parseInt(restorationDesc);
            } catch (Exception e) {
                overTime = 0;
            }

            ptw_reg_no = CommonMethods.unique_id(mContext, P_Loginid, "T");
            ptw_db.insertInterruptionDeatails(
                    voltageId,
                    gssPssId,
                    equipmentTypeId,
                    equipmentName,
                    interruptOutageId,
                    interruptOutageSubtypeId,
                    interptnstart_date,
                    et_psrno.getText().toString().trim(),
                    "",  // existing app_pk_id
                    et_csrno.getText().toString().trim(),
                    et_interptn_load.getText().toString().trim(),
                    relayActionId,
                    et_intrptn_fault_curnt.getText().toString().trim(),
                    ptwFlag,
                    isClosBtnCLikcnt,
                    interptnTestchrg_datetime,
                    interptnend_datetime,
                    String.valueOf(overTime),
                    et_intrptn_operator.getText().toString().trim(),
                    weatherId,
                    connectedGssId,
                    trunckFeederID,
                    ovRequired,
                    spn_ov_code.getText().toString().trim(),
                    restoredById,
                    trippingResponsibilityId,
                    delayDueToId,
                    subDelayCat,
                    faultInfo,
                    methodRestoration,
                    et_affected_area.getText().toString().trim(),
                    et_affected_consumer.getText().toString().trim(),
                    ptw_reg_no,
                    equipmentNamesId,
                    et_remarks.getText().toString().trim(),
                    "1",
                    "",
                    right_now,
                    "0",
                    P_Loginid,
                    "0",
                    et_fault_location.getText().toString());

        }
    }

    /**
     * Puts both spinners back on their first entry and clears the chosen equipment, so a following
     * entry does not inherit the previous selection.
     */
    private void refreshAllControls() {
        spn_intrptn_Gsspss_name.setSelection(0);
        spn_intrptn_equipment_type.setSelection(0);
        equipmentName = "";
        equipmentNameId = "";
    }


    /**
     * Asked after a save. setCancelable(false) forces a Yes or No answer. No saves without
     * closing; Yes runs the close button's own handler.
     */
    private void messageAutoclosewhileSave() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Interruption");
        builder.setMessage("Do you want to close the Interruption?")
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.out.println("sarba....");
                        dialog.cancel();

                        // If network connection not available, info will be saved in sqlite

                        if(isConnectingToInternet()) {
                            try {
                                new AsyncTaskExample().execute();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        else{
                            new AsyncTaskExample().execute();
                            Toast.makeText(mContext,"No Internet, data saved in your mobile.",Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.out.println("jit....");
                        dialog.cancel();

                        // performClick runs the close button's listener exactly as a tap would, so
                        // closing follows a single path.
                        btn_intrptn_close.performClick();

                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Returns true only when the entered test-charge time is strictly later than the reference
     * time. The reference is the database time, or the test-charge label if that cannot be parsed.
     * If neither parses, the entry is accepted. Equal times are rejected.
     */
    private boolean isDateTimeGreaterValid() {
        boolean isValidDateTime= false;
       try {
           String currentdate = ptw_db.getTime();
           // Both strings must match "dd-MMM-yyyy HH:mm" with a 24-hour clock. Locale.US makes the
           // month abbreviation parse in English whatever the device language is.
           SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.US);
           Date currentDate = null;
           try {
               currentDate = formatter.parse(currentdate);
               System.out.println(currentDate);
           } catch (ParseException e) {
               e.printStackTrace();
           }

           String testCharTime = Trial_time.getText().toString();
           Date testTime = null;
           try {
               testTime = formatter.parse(testCharTime);
               System.out.println(testTime);
           } catch (ParseException e) {
               e.printStackTrace();
           }

           // Fallback reference: the test-charge time already shown on screen.
           if (currentDate == null) {
               try {
                   currentDate = formatter.parse(tv_interptnTestchrg_datetime.getText().toString());
                   System.out.println(currentDate);
               } catch (ParseException e) {
                   e.printStackTrace();
               }
           }
       if (currentDate != null) {
              // If the entered time failed to parse, testTime is null and after() throws. The
              // outer catch then returns false.
              if (currentDate.after(testTime)) {
                  Log.i("app", "Date1 is after Date2");
              }
              if (currentDate.before(testTime)) {
                  Log.i("app", "Date1 is before Date2");
                  isValidDateTime = true;
              }
              if (currentDate.equals(testTime)) {
                  isValidDateTime = false;
                  Log.i("app", "Date1 is equal Date2");
              }
          } else {
              // no reference time to compare against
              isValidDateTime = true;
          }
       }catch (Exception e){
           e.printStackTrace();
       }
        return isValidDateTime;
    }

    /**
     * Checks the test-charge dialog in order: time present, time after the interruption start,
     * then the restoration value. spin and Trial_time are assigned by addTestcharge, and this is
     * only reached from that dialog's add button.
     */
    private boolean valid() {
        // The selected view is a TextView because the adapter uses
        // android.R.layout.simple_spinner_item.
        TextView spinnVal = (TextView)spin.getSelectedView();
        if(Trial_time.length() == 0){
            Trial_time.setTextColor(Color.BLACK);
            return false;
        }
        if (!isDateTimeValid(tv_interptnstart_datetime.getText().toString(),Trial_time.getText().toString())) {
            Toast.makeText(this, "Test Charge Time must be after Interrup./Tripping Start Time", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The selected entry comes from Restoration, so it always parses as an integer.
        if(Integer.valueOf(spinnVal.getText().toString())<0){
            spinnVal.setError("");
            spinnVal.setTextColor(Color.BLACK);
            return false;
        }
        return true;
    }

    public void callApi(int srlno) {
        // Fetches restoration details for the given serial number and stores them locally.
        Call<List<Request_add_modal>> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).getTestResponse("01091981",String.valueOf(srlno));
        call.enqueue(new Callback<List<Request_add_modal>>() {
            @Override
            public void onResponse(Call<List<Request_add_modal>> call, Response<List<Request_add_modal>> response) {
                if (response.isSuccessful()) {
                    List<Request_add_modal> list_tested = new ArrayList<>();
                    try {
                        // A successful response with a null body makes addAll throw; the catch
                        // swallows it and nothing is stored. An unsuccessful response is also
                        // ignored without a message; only a transport failure shows the toast.
                        list_tested.addAll(response.body());
                        ptw_db.addRestorationDetails(list_tested);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Request_add_modal>> call, Throwable t) {
                Toast.makeText(InterruptionDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    ImageView img_calender;
    Spinner spin;
    /**
     * Restoration choices go from 0 to 100 in steps of 10, kept as strings for the spinner
     * adapter.
     */
    String[] Restoration ={"0","10","20","30","40","50","60","70","80","90","100"};
       /**
        * Builds and shows the test-charge dialog. It starts fetching the record's restoration
        * details as soon as it opens. modalPendingInterrupt must be set, because its serial number
        * is read immediately.
        */
       private void  addTestcharge() {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.testchargepop);
            dialog.show();
            ImageView img_close=(ImageView)dialog.findViewById(R.id_2.img_close);
            final Button add_btn=(Button)dialog.findViewById(R.id_2.add_btn);
           Remarks = (EditText)dialog.findViewById(R.id_2.remarks_ed);

           Button view_btn=(Button)dialog.findViewById(R.id_2.view_btn);
            callApi(modalPendingInterrupt.getSrlno());

           view_btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Handler handler = new Handler();
                   final Runnable r = new Runnable() {
                       public void run() {
                           Intent intent = new Intent(InterruptionDetailsActivity.this, TestChargeViewActivity.class);
                           intent.putExtra("IntrSrNo",modalPendingInterrupt.getSrlno());
                           startActivity(intent);
                       }
                   };
                   // The view screen opens one second after the tap. The delay is fixed and does
                   // not wait for callApi to finish.
                   handler.postDelayed(r, 1000);

               }
           });
            add_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed and the save started only after both checks pass. On
                    // failure it stays open so the entry can be corrected.
                    if (valid()) {
                        if (isDateTimeGreaterValid()) {
                            dialog.dismiss();
                            new AddTestChargeTimeAsynk().execute();
                        }
                        else{
                            Toast.makeText(InterruptionDetailsActivity.this, "Entered date/time value should greater than previous date/time value", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // These fields are reassigned each time the dialog is built. They are set before any
            // button in it can be tapped, which valid() depends on.
            Trial_time=(TextView) dialog.findViewById(R.id_2.id_Time_ed);
            spin = (Spinner) dialog.findViewById(R.id_2.spinner);
            ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item,Restoration);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin.setAdapter(adapter);
            img_calender=(ImageView)dialog.findViewById(R.id_2.imageView4);
            img_calender.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    final Calendar c = Calendar.getInstance();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                    // The picker opens on mCalendar's date; year, month and day only record the
                    // moment of the tap. The chosen date goes to requestDateTimePicker3.
                    DatePickerDialog dialogw = new DatePickerDialog(mContext, requestDateTimePicker3, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                    dialogw.show();

                }
            });


        }

        /**
         * Being final, this listener must be assigned in an initializer or constructor before the
         * activity uses it.
         */
        final  DatePickerDialog.OnDateSetListener requestDateTimePicker3;

    private ModalPendingInterrupt modalPendingInterrupt;

    private String status;
    }
