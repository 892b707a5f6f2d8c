package com.jalberio.surakshya.interruption.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.database.PtwentryDB;
import com.model.ConnectedGSSPSS;
import com.model.ConnectedTrunckFeeder;
import com.model.DeleyDueTo;
import com.model.DeleyDueToSubtype;
import com.model.FaultInfo;
import com.model.Master0;
import com.model.Master1;
import com.model.Master12;
import com.model.Master13;
import com.model.Master2;
import com.model.Master3;
import com.model.MasterRelay;
import com.model.MasterRestoration;
import com.model.MethodOfRestoration;
import com.model.MethodOfWeather;
import com.model.Request_add_modal;
import com.model.RestoreBy;
import com.model.TrippingResponsibility;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.adapter.TestAdapter;
import com.jalberio.surakshya.interruption.adapter.TestAdapterEquipmentName;
import com.jalberio.surakshya.interruption.adapter.TestAdapterFult;
import com.jalberio.surakshya.interruption.adapter.TestAdapterMethodRestoration;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * This screen records a single interruption. It acts as its own listener for spinner selection,
 * equipment-name and sub-category item clicks, and date and time picks.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private Spinner spn_intrptn_voltage_level, spn_intrptn_Gsspss_name, spn_intrptn_equipment_type,
            spn_intrptn_outage_type, spn_intrptn_outage_subtype, spn_intrptn_relyaction, spn_intrptn_weather, spn_intrptn_restoration,
            spn_Restored_by, spn_tripping_responsibility, spn_delayed, spn_accountof, spn_connected_feeder;

    private EditText et_working_party, et_ptw_number, et_quick_acess, spn_ov_code;
    EditText Remarks;
    private TextView spn_fault_info, spn_method_for_rstrn;
    TextView spn_sub_category;
    ImageView img_calender;
    private LinearLayout ll_other, ll_interrrupt_details;
    LinearLayout linearLayout1;
    private RadioGroup rg_ptw_required, rg_ov_required;
    private RadioButton ptw_rb_yes, ptw_rb_no, ov_rb_yes, ov_rb_no;
    private EditText et_fault_location, et_remarks, et_status, et_affected_consumer, et_affected_area;
    CustomEditText et_psrno, et_csrno;
    private ImageButton interptnstart_date_button, interptnend_date_button, interptnTestchrg_date_button;
    private CustomTextView tv_interptnstart_datetime, tv_interptnend_datetime, tv_interptnTestchrg_datetime;
    Spinner spnr_intrptn_voltage_level, spnr_intrptn_Gsspss_name, spnr_intrptn_equipment_type,
            spnr_intrptn_outage_type, spnr_intrptn_outage_subtype, spnr_accountof;
    private Spinner spnr_intrptn_equipment_name;
    Spinner spin;


    CustomEditText et_intrptn_operator, et_intrptn_fault_curnt, et_interptn_load;
    /**
     * The picker listeners never use this field, because each one declares its own local Calendar.
     */
    final Calendar mCalendar = Calendar.getInstance();
    ImageView iv_menu, showPopupBtn;
    private ImageView iv_other_interr, iv_add_inter, iv_minus_inter, iv_add_other;
    Context mContext;
    PopupWindow popupWindow;
    private ProgressDialog progressDialog;
    AutoCompleteTextView spn_gss;
    TextView Trial_time;
    String pop_trial_time;
    ImageView testChargePlusBtn;
    CustomButton btn_intr_pendency, btn_intrptn_submit, btn_intr_request, btn_submit_other, btn_intrptn_close, btn_close_other;
    SessionManager user_sessionData;
    String P_Loginid, userName, roleId;
    int myYear, myMonth, myday, myHour, myMinutes;
    int year, day, hour, minute;
    String discom;
    /**
     * The date-time strings start empty, not null. A picker that has not completed leaves its
     * value empty.
     */
    private String interptnstart_date = "", interptnend_datetime = "", interptnTestchrg_datetime = "";
    boolean isInitialTime = true;
    /**
     * The selection ids start as empty strings, so the value for "no selection" is "" and not
     * null.
     */
    private String voltageId = "", gssPssId = "", equipmentTypeId = "", equipmentName = "", equipmentNameId = "",
            interruptOutageId = "", interruptOutageSubtypeId = "", relayActionId = "", restorationDesc = "",
            weatherId = "",connectedGssId = "", trunckFeederID = "", restoredById = "", trippingResponsibilityId = "", delayDueToId = "";
    private int count = 0;
    private String isClosBtnCLikcnt = "0", isTcPlusBtnClick = "0";
    private String subDelayCat = "", faultInfo = "", faultLocation = "", methodRestoration = "", equipmentNamesId = "";
    List<Master0> valVol = new ArrayList<>();
    List<Master1>  valgsspss = new ArrayList<>();
    List<Master2>  valequipmnttype = new ArrayList<>();
    ArrayList<Master3>  valequipmntname = new ArrayList<>();
    List<Master12>  valoutagedata = new ArrayList<>();
    List<Master13>  valoutagesubdata = new ArrayList<>();
    ArrayList<MethodOfRestoration> methodOfRestorations = new ArrayList<>();
    ArrayList<FaultInfo> faultInfos = new ArrayList<>();
    ArrayList<FaultInfo> selected = new ArrayList<>();
    ArrayList<DeleyDueToSubtype>  deleyDueToSubtypes = new ArrayList<>();
    List<DeleyDueTo>  deleyDueTos = new ArrayList<>();
    List<TrippingResponsibility> trippingResponsibilities = new ArrayList<>();
    List<RestoreBy> restoreBy = new ArrayList<>();

    List<ConnectedTrunckFeeder> connectedTrunckFeeders = new ArrayList<>();
    List<ConnectedGSSPSS> connectedGSSPSSES = new ArrayList<>();
    List<String> connectedGSSPSSESString = new ArrayList<>();

    List<MasterRestoration> masterRestorations = new ArrayList<>();

    List<MethodOfWeather> masterWeather = new ArrayList<>();
    List<MasterRelay> masterRelays = new ArrayList<>();
    List<Request_add_modal> readdmodel = new ArrayList<>();

    PtwentryDB inp_db, ptw_db;
    private String ptw_reg_no = "";
    /**
     * These are the defaults before any radio choice. The PTW flag uses "N" while the OV flag uses
     * "No", so each must be compared against its own form.
     */
    String ptwFlag = "N";
    String ovRequired = "No";

    private InterruptDataModal interruptDataModal = null;

    ArrayList<DeleyDueToSubtype> testArrayList = new ArrayList<DeleyDueToSubtype>();
    ArrayList<Master3> testArrayListEquiname = new ArrayList<Master3>();
    ArrayList<FaultInfo> testArrayListFault = new ArrayList<FaultInfo>();
    ArrayList<MethodOfRestoration> restorationArrayList = new ArrayList<MethodOfRestoration>();
    List<MasterRelay> descript = new ArrayList<MasterRelay>();

    TestAdapterFult TestAdapterFult;
    TestAdapterMethodRestoration testAdapterMethodRestoration;
    TestAdapter testAdapter;
    TestAdapterEquipmentName testAdapterEquipmentName;
    boolean isTrailCLICK = false;
    /**
     * These are percentage choices from 0 to 100 in steps of 10, held as strings. The end-time
     * listener treats a parsed value of 100 or more as fully restored.
     */
    String[] Restoration = {"0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"};
    String monthName = "";
    int serialNumber = -1;
    String srNo = "";
    private String responseAdtcTime = "";
    String affecrtedArea = "";
    String affecrtedCons = "";

    AlertDialog dialog = null;

    private Boolean isUserAction = false;

    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String WSDL_TARGET_NAMESPACE_SAVE = "http://tempuri.org/";
    public final String METHOD_NAME = "Add_Interruption_Records";
    public final String SOAP_ACTION = "http://tempuri.org/Add_Interruption_Records";
   public final String METHOD_NAME_TESTCHARGETIME = "add_test_charge_time";
public final String SOAP_ACTION_ADDTESTCHARGE_TIME = "http://tempuri.org/add_test_charge_time";

   public final String METHOD_NAME_UPDATE = "UPDATE_Interruption_Records";
    public final String SOAP_ACTION_UPDATE = "http://tempuri.org/UPDATE_Interruption_Records";

    private String responseUpdateReq = "", responseSaveReq = "";
    private String status = "LIVE";
    private ModalPendingInterrupt modalPendingInterrupt = null;
    private String from = "", response = "";

    int month;
    public InterruptionDetailsActivity() {
    }

    /**
     * This sets the interruption start date-time. It chains a time picker after the date is
     * chosen, and nothing is stored until both are picked.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // This local Calendar hides the mCalendar field and starts at the current moment. Only
            // year, month and day are replaced. Its hour and minute are never printed, because the
            // format below is date-only and the picked time is appended as text.
            Calendar mCalendar = Calendar.getInstance();
            // Locale.US keeps the MMM month abbreviation in English whatever the device language.
            // The stored value then has the form dd-MMM-yyyy followed by HH:mm. The end-time
            // listener compares values in this form.
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            final TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // Both parts are zero-padded, so hour 9 and minute 5 become "09:05". The
                    // picker is in 24-hour mode, so the hour ranges from 00 to 23.
                    String time = String.format("%02d:%02d", hourOfDay, minute);

                    tv_interptnstart_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    // The field and the view always receive the same string, so later reads from
                    // either one agree.
                    interptnstart_date = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            // The time picker opens at the current hour and minute in 24-hour mode. Cancelling it
            // leaves the previous start value unchanged.
            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };


    /**
     * This sets the interruption end date-time. It is the only picker that validates against the
     * start time and may auto-close the form.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker1 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    tv_interptnend_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    interptnend_datetime = sdformat.format(mCalendar.getTime()) + " " + time;
                    int tmpRestorationDesc = 0;

                    // An empty or non-numeric restorationDesc parses as 0, so a failed parse never
                    // triggers the auto-close below.
                    try {
                        tmpRestorationDesc = Integer.parseInt(restorationDesc);
                    } catch (Exception e) {
                        tmpRestorationDesc = 0;
                    }

                    // The end and start times are read back from the text views, not from the
                    // stored strings, and the end time is passed first. If the check returns true,
                    // the alert is shown and the 100% auto-close waits until the user dismisses
                    // it. Otherwise the auto-close is scheduled directly.
                    if (isDateTime12hourValid(tv_interptnend_datetime.getText().toString(), tv_interptnstart_datetime.getText().toString())) {
                        // This copy is needed because tmpRestorationDesc is reassigned in the
                        // catch block. It is therefore not effectively final, and the anonymous
                        // listener cannot capture it.
                        final int finalTmpRestorationDesc = tmpRestorationDesc;
                        AppUtils.showAlertDialog(mContext, "Kavach says", "Interruption Time duration has exceeded 12 hours!", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The auto-close runs only when the restoration value is at least
                                // 100. Lower values leave the form open after the alert.
                                if (finalTmpRestorationDesc >= 100) {
                                    // The close is posted to the main looper one second (1000 ms)
                                    // later, so it runs after the dialog click has finished and on
                                    // the UI thread.
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            messageAutoclosewhileSave(); // auto-close the form once restoration reaches 100%

                                        }
                                    }, 1000);
                                }

                            }
                        });
                    } else {
                        // This skips the auto-close when the end view is empty or shows the
                        // literal text "null".
                        if (!tv_interptnend_datetime.getText().toString().equals("null") && tv_interptnend_datetime.getText().length() > 0) {
                            if (tmpRestorationDesc >= 100) {
                                final Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        messageAutoclosewhileSave(); // auto-close the form once restoration reaches 100%

                                    }
                                }, 1000);
                            }
                        }
                    }
                }
            };
            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };


    /**
     * This sets the test-charge date-time using the same date-then-time chain. It performs no
     * validation.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker2 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    tv_interptnTestchrg_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    interptnTestchrg_datetime = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };

    /**
     * This sets the trial time shown in Trial_time and kept in pop_trial_time. It performs no
     * validation.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker3 = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            final Calendar mCalendar = Calendar.getInstance();
            final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, monthOfYear);
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    String time = String.format("%02d:%02d", hourOfDay, minute);
                    Trial_time.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                    pop_trial_time = sdformat.format(mCalendar.getTime()) + " " + time;

                }
            };
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int mins = c.get(Calendar.MINUTE);

            TimePickerDialog tp = new TimePickerDialog(InterruptionDetailsActivity.this, android.R.style.Theme_Holo_Light_Dialog, timeSetListener, hour, mins, true);
            tp.setIcon(R.mipmap.ic_launcher);
            tp.setTitle("Please select time.");
            tp.show();
        }
    };


}
