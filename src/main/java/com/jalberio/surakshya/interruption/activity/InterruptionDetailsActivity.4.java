package com.jalberio.surakshya.interruption.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.model.ConnectedGSSPSS;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.util.Calendar;

/**
 * Screen for entering or completing an interruption record. The activity itself is the
 * item-selected listener for the spinners wired in initInterruption, and it receives the date and
 * time callbacks.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener, ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {


    PtwentryDB inp_db;
    String discom,userName;
    String P_Loginid;
    String roleId;

    private LinearLayout ll_interrrupt_details, ll_other;
    private ImageView iv_add_inter, iv_minus_inter, iv_add_other, iv_other_interr;

    Spinner spnr_intrptn_Gsspss_name, spnr_intrptn_voltage_level, spnr_intrptn_equipment_type,
            spnr_intrptn_outage_type, spnr_intrptn_outage_subtype,spnr_accountof ;
    private Spinner spnr_intrptn_equipment_name;
    private Spinner spn_intrptn_outage_subtype,  spn_intrptn_outage_type,spn_accountof,
    spn_intrptn_weather, spn_Restored_by,  spn_connected_feeder, spn_delayed,
            spn_tripping_responsibility, spn_intrptn_relyaction, spn_intrptn_restoration,
            spn_intrptn_Gsspss_name, spn_intrptn_voltage_level,  spn_intrptn_equipment_type;
    Spinner spn_intrptn_equipment_name;


    private EditText et_fault_location, et_ptw_number, et_status, et_quick_acess, et_affected_consumer,  et_affected_area, spn_ov_code,
       et_remarks, et_working_party;

    private CustomTextView tv_interptnstart_datetime, tv_interptnTestchrg_datetime, tv_interptnend_datetime;
    CustomEditText et_intrptn_fault_curnt, et_interptn_load,et_intrptn_operator,et_csrno,et_psrno;
    private TextView spn_method_for_rstrn, spn_fault_info;
    TextView spn_sub_category;
    private RadioGroup rg_ptw_required, rg_ov_required;
    private RadioButton ptw_rb_yes, ptw_rb_no,ov_rb_no,ov_rb_yes;

    private ImageButton interptnstart_date_button, interptnend_date_button,
            interptnTestchrg_date_button;
    AutoCompleteTextView spn_gss;

    CustomButton btn_intrptn_submit,btn_intrptn_close,btn_submit_other,btn_close_other;
    Context mContext;

    /**
     * One Calendar is shared by all three date buttons, so every picker opens on whatever date
     * this instance holds.
     */
    final Calendar mCalendar = Calendar.getInstance();
    private String interptnstart_date = "";
    /**
     * Stays true from the start of initInterruption until the delayed task posted at its end runs,
     * about 1000 ms later.
     */
    boolean isInitialTime = true;
    private String connectedGssId = "", delayDueToId = "";
    ImageView testChargePlusBtn;
    /**
     * Either "0" or "1". The test charge plus button sets it to "1" only when no pending record
     * with a serial number exists.
     */
    private String isTcPlusBtnClick = "0";
    private String subDelayCat = "";
    private String faultInfo = "";
    private String methodRestoration ="";
    private String status;
    private ModalPendingInterrupt modalPendingInterrupt;
    private String from;
    /**
     * One listener per date button, in order: interruption start, interruption end, and test
     * charge.
     */
    final DatePickerDialog.OnDateSetListener requestDateTimePicker;
    final DatePickerDialog.OnDateSetListener requestDateTimePicker1;
    final DatePickerDialog.OnDateSetListener requestDateTimePicker2;

    // Binds the views, wires their listeners, reads the saved login details and fills the
    // fields from a pending interruption record.
    private void initInterruption() {

        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        inp_db=new PtwentryDB(this);
        SharedPreferences ptwpreferences = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        ptwpreferences.edit();


        // Each of these is null if the key was never saved.
        P_Loginid = (ptwpreferences.getString("P_Loginid", null));
        roleId = (ptwpreferences.getString("ROLE_ID", null));
        discom = (ptwpreferences.getString("DISCOM", null));
        userName = (ptwpreferences.getString("USER_NAME", null));
        // The spnr_ spinners and the spn_ spinners bound further down point to the same view ids.
        // Only the spnr_ references get the item-selected listener below.
        spnr_accountof=(Spinner)findViewById(R.id.spn_accountof);
        spnr_intrptn_voltage_level=(Spinner)findViewById(R.id.spn_intrptn_voltage_level);
        spnr_intrptn_Gsspss_name=(Spinner)findViewById(R.id.spn_intrptn_Gsspss_name);
        spnr_intrptn_equipment_type=(Spinner)findViewById(R.id.spn_intrptn_equipment_type);
        spnr_intrptn_equipment_name=(Spinner)findViewById(R.id.spn_intrptn_equipment_name);
        spnr_intrptn_outage_type=(Spinner)findViewById(R.id.spn_intrptn_outage_type);
        spnr_intrptn_outage_subtype=(Spinner)findViewById(R.id.spn_intrptn_outage_subtype);
        iv_add_inter=findViewById(R.id.iv_add_inter);
        iv_minus_inter=findViewById(R.id.iv_minus_inter);
        ll_interrrupt_details=findViewById(R.id.ll_interrrupt_details);
        ll_other=findViewById(R.id.ll_other);
        iv_other_interr=findViewById(R.id.iv_other_interr);
        iv_add_other=findViewById(R.id.iv_add_other);


        btn_intrptn_submit=findViewById(R.id.btn_intrptn_submit);
        btn_submit_other=findViewById(R.id.btn_submit_other);
        btn_intrptn_close=findViewById(R.id.btn_intrptn_close);
        btn_close_other=findViewById(R.id.btn_close_other);

        et_intrptn_operator=(CustomEditText)findViewById(R.id.et_intrptn_operator);
        et_intrptn_fault_curnt=(CustomEditText)findViewById(R.id.et_intrptn_fault_curnt);
        et_interptn_load=(CustomEditText)findViewById(R.id.et_interptn_load);
        et_csrno=(CustomEditText)findViewById(R.id.et_csrno);
        et_psrno=(CustomEditText) findViewById(R.id.et_psrno);

        et_affected_area=(EditText)findViewById(R.id.et_affected_area);
        et_affected_consumer=(EditText)findViewById(R.id.et_affected_consumer);
        spn_ov_code=(EditText)findViewById(R.id.spn_ov_code);
        et_status=(EditText)findViewById(R.id.et_status);
        et_working_party=(EditText)findViewById(R.id.et_working_party);
        et_ptw_number=(EditText)findViewById(R.id.et_ptw_number);
        et_quick_acess=(EditText)findViewById(R.id.et_quick_acess);


        spn_method_for_rstrn=(TextView)findViewById(R.id.spn_method_for_rstrn);
        spn_fault_info=(TextView)findViewById(R.id.spn_fault_info);
        et_fault_location=(EditText)findViewById(R.id.et_fault_location);
        spn_sub_category=(TextView)findViewById(R.id.spn_sub_category);
        spn_delayed=(Spinner)findViewById(R.id.spn_delayed);
        spn_tripping_responsibility=(Spinner)findViewById(R.id.spn_tripping_responsibility);
        spn_Restored_by=(Spinner)findViewById(R.id.spn_Restored_by);
        spn_connected_feeder=(Spinner)findViewById(R.id.spn_connected_feeder);

        spn_gss=(AutoCompleteTextView) findViewById(R.id.spn_gss);
        spn_intrptn_restoration=(Spinner)findViewById(R.id.spn_intrptn_restoration);
        spn_intrptn_weather=(Spinner)findViewById(R.id.spn_intrptn_weather);
        spn_intrptn_relyaction=(Spinner)findViewById(R.id.spn_intrptn_relyaction);

        spn_intrptn_outage_subtype=(Spinner)findViewById(R.id.spn_intrptn_outage_subtype);
        spn_intrptn_outage_type=(Spinner)findViewById(R.id.spn_intrptn_outage_type);
        spn_intrptn_equipment_name=(Spinner)findViewById(R.id.spn_intrptn_equipment_name);
        spn_intrptn_equipment_type=(Spinner)findViewById(R.id.spn_intrptn_equipment_type);
        spn_intrptn_Gsspss_name=(Spinner)findViewById(R.id.spn_intrptn_Gsspss_name);
        spn_intrptn_voltage_level=(Spinner)findViewById(R.id.spn_intrptn_voltage_level);
        spn_accountof=(Spinner)findViewById(R.id.spn_accountof);

        rg_ptw_required=(RadioGroup) findViewById(R.id.rg_ptw_required);
        rg_ov_required=(RadioGroup) findViewById(R.id.rg_ov_required);
        ptw_rb_no=(RadioButton)findViewById(R.id.ptw_rb_no);
        ptw_rb_yes=(RadioButton)findViewById(R.id.ptw_rb_yes);
        ov_rb_no=(RadioButton)findViewById(R.id.ov_rb_no);
        ov_rb_yes=(RadioButton)findViewById(R.id.ov_rb_yes);

        interptnstart_date_button = (ImageButton) findViewById(R.id.interptnstart_date_button);
        interptnend_date_button = (ImageButton) findViewById(R.id.interptnend_date_button);
        interptnTestchrg_date_button = (ImageButton) findViewById(R.id.interptnTestchrg_date_button);
        tv_interptnstart_datetime = (CustomTextView) findViewById(R.id.tv_interptnstart_datetime);
        tv_interptnend_datetime = (CustomTextView) findViewById(R.id.tv_interptnend_datetime);
        tv_interptnTestchrg_datetime = (CustomTextView) findViewById(R.id.tv_interptnTestchrg_datetime);
        testChargePlusBtn = (ImageView) findViewById(R.id.iv_add);
        // The start time defaults to now. A pending record overwrites it below.
        String currentDate=CommonMethods.getCurrentDate();
        tv_interptnstart_datetime.setText(currentDate);


        // Submit starts enabled and blue, and close starts disabled and grey.
        btn_intrptn_submit.setEnabled(true);
        btn_submit_other.setEnabled(true);

        btn_intrptn_close.setEnabled(false);
        btn_close_other.setEnabled(false);

        btn_intrptn_close.setBackgroundColor(Color.parseColor("#808080"));
        btn_close_other.setBackgroundColor(Color.parseColor("#808080"));


        btn_intrptn_submit.setBackgroundColor(Color.parseColor("#1565c0"));
        btn_submit_other.setBackgroundColor(Color.parseColor("#1565c0"));

        // The start date and serial number are filled before the lists load. Everything else from
        // the record is filled after loading.
        if(from.equalsIgnoreCase("pending")){
            if(modalPendingInterrupt!=null){
                try {
                    tv_interptnstart_datetime.setText(modalPendingInterrupt.getInterruptionStartDate());
                    interptnstart_date=modalPendingInterrupt.getInterruptionStartDate();
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    et_psrno.setText(""+modalPendingInterrupt.getSrlno());
                }catch (Exception e){
                    e.printStackTrace();
                    et_psrno.setText("");

                }
            }
        }else {
            // A new entry starts with the current date, the logged-in user as operator, and OV set
            // to No.
            interptnstart_date=currentDate;
            et_intrptn_operator.setText(userName);
            ov_rb_no.setChecked(true);
        }

        interptnstart_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button opens its picker on mCalendar's date. The picked date goes to that
                // button's own listener, not to this activity's onDateSet.
                new DatePickerDialog(mContext, requestDateTimePicker, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        interptnend_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, requestDateTimePicker1, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        interptnTestchrg_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(mContext, requestDateTimePicker2, mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
            }
        });

        testChargePlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If a pending record already has a serial number, the test charge is added
                // directly. Otherwise the flag is set to "1" and btn_submit_other's click listener
                // runs as if it had been tapped.
                if(modalPendingInterrupt!=null && modalPendingInterrupt.getSrlno()!=null){
                    isTcPlusBtnClick="0";


                    addTestcharge();
                }else {
                    isTcPlusBtnClick="1";


                    btn_submit_other.performClick();
                }
            }
        });


        // The other-details section starts hidden.
        ll_other.setVisibility(View.GONE);

        iv_add_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus and minus icons swap places. Both expanding and collapsing the
                // interruption details also hide the other-details section, so at most one of the
                // two is open after a tap here.
                iv_minus_inter.setVisibility(View.VISIBLE);
                iv_add_inter.setVisibility(View.GONE);
                ll_interrrupt_details.setVisibility(View.VISIBLE);
                ll_other.setVisibility(View.GONE);
            }
        });

        iv_minus_inter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_minus_inter.setVisibility(View.GONE);
                iv_add_inter.setVisibility(View.VISIBLE);
                ll_interrrupt_details.setVisibility(View.GONE);
                ll_other.setVisibility(View.GONE);
            }
        });

        iv_add_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_other_interr.setVisibility(View.VISIBLE);
                iv_add_other.setVisibility(View.GONE);
                ll_other.setVisibility(View.VISIBLE);
            }
        });

        iv_other_interr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_other_interr.setVisibility(View.GONE);
                iv_add_other.setVisibility(View.VISIBLE);
                ll_other.setVisibility(View.GONE);
            }
        });

        spnr_accountof.setOnItemSelectedListener(this);
        spnr_intrptn_voltage_level.setOnItemSelectedListener(this);
        spnr_intrptn_Gsspss_name.setOnItemSelectedListener(this);
        spnr_intrptn_equipment_type.setOnItemSelectedListener(this);
        spnr_intrptn_equipment_name.setOnItemSelectedListener(this);
        spnr_intrptn_outage_type.setOnItemSelectedListener(this);
        spnr_intrptn_outage_subtype.setOnItemSelectedListener(this);
        spn_delayed.setOnItemSelectedListener(this);
        spn_intrptn_relyaction.setOnItemSelectedListener(this);
        spn_intrptn_restoration.setOnItemSelectedListener(this);
        spn_intrptn_weather.setOnItemSelectedListener(this);
        spn_connected_feeder.setOnItemSelectedListener(this);
        spn_Restored_by.setOnItemSelectedListener(this);
        spn_tripping_responsibility.setOnItemSelectedListener(this);

        spn_gss.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter behind spn_gss must hold ConnectedGSSPSS items, or this cast throws.
                // The chosen code is stored before the trunk feeder list is reloaded, because that
                // reload runs right after it.
                ConnectedGSSPSS model = (ConnectedGSSPSS) parent.getItemAtPosition(position);
                connectedGssId = model.getGSSPSS_CD();
                loadTrunckfeederData();
            }
        });

        spn_sub_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delayDueToId is "" until something assigns it, and it is passed as it stands.
                loadDelayDueToSubtype(delayDueToId);
                openMyDialog();
            }
        });

        spn_fault_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFaultInfo();
                openFaulteDialog();
            }
        });

        spn_method_for_rstrn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadmethodRestoration();
                openMethodRestorationDialog();
            }
        });


        // These lists are loaded once here. loadTrunckfeederData runs again whenever a connected
        // GSS is picked, and this first call uses connectedGssId as "".
        loadInterptnVoltageData();
        loadInterptnGsspssNameData();
        loadInterptnOutageTypeData();
        loadInterptnRelayTypeData();
        loadInterptnRelayTypeDataNew();
        loadInterptnRestoreationTypeData();
        loadConnectedGSSTypeData();
        loadTrunckfeederData();
        loadRestoreData();
        loadTrippingResponsibility();
        loadDelayDueTo();
        // This second pass runs after the lists are loaded. It sets the start date again and
        // clears it if reading it throws.
        if(from.equalsIgnoreCase("pending")){
            if(modalPendingInterrupt!=null){
                try {
                    tv_interptnstart_datetime.setText(modalPendingInterrupt.getInterruptionStartDate());
                }catch (Exception e){
                    e.printStackTrace();
                    tv_interptnstart_datetime.setText("");
                }
                // A LIVE record only fills the serial number from getSrlno and the operator. Any
                // other status takes the serial number from getPsrno instead and fills the closing
                // fields as well.
                if(status.equalsIgnoreCase("LIVE")){
                    try {
                        et_psrno.setText(""+modalPendingInterrupt.getSrlno());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_psrno.setText("");

                    }
                    try {
                        et_intrptn_operator.setText(modalPendingInterrupt.getOperatorName());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_operator.setText(userName);
                    }
                }else {
                    try {
                        et_psrno.setText(""+modalPendingInterrupt.getPsrno());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_psrno.setText("");
                    }
                    try {
                        tv_interptnTestchrg_datetime.setText(modalPendingInterrupt.getTestChargeDate());

                    }catch (Exception e){
                        e.printStackTrace();
                        tv_interptnTestchrg_datetime.setText("");
                    }
                    try {
                        tv_interptnend_datetime.setText(modalPendingInterrupt.getInterruptionEndDate());

                    }catch (Exception e){
                        e.printStackTrace();
                        tv_interptnend_datetime.setText("");
                    }
                    try {
                        // String.valueOf turns a null object into the text "null" rather than
                        // throwing, so the catch does not cover that case.
                        et_interptn_load.setText(String.valueOf(modalPendingInterrupt.getLoadAmsp()));

                    }catch (Exception e){
                        e.printStackTrace();
                        et_interptn_load.setText("");
                    }
                    try {
                        et_intrptn_fault_curnt.setText(modalPendingInterrupt.getFaultCurrent());

                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_fault_curnt.setText("");
                    }
                    try {

                        // PTW counts as required unless the value is null or "N". In that case the
                        // choice is locked. Disabling the RadioGroup alone does not stop its
                        // buttons from taking taps, which is why the No button is also made
                        // unclickable.
                        if(modalPendingInterrupt.getPtwRequired()!=null && !modalPendingInterrupt.getPtwRequired().equalsIgnoreCase("N")){
                            ptw_rb_yes.setChecked(true);
                            rg_ptw_required.setEnabled(false);
                            ptw_rb_no.setClickable(false);
                        }else {
                            ptw_rb_no.setChecked(true);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // Only "No" (in any case) selects No. Any other value selects Yes. A null
                        // flag throws here and falls through to No.
                        if(modalPendingInterrupt.getOvFlag().equalsIgnoreCase("No")){
                            ov_rb_no.setChecked(true);
                            spn_ov_code.setText("");
                        }else {
                            ov_rb_yes.setChecked(true);
                            try {

                                spn_ov_code.setText(modalPendingInterrupt.getOvCode());
                                spn_ov_code.setEnabled(true);
                            }catch (Exception e){
                                e.printStackTrace();
                                spn_ov_code.setText("");
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();

                        ov_rb_no.setChecked(true);
                        spn_ov_code.setText("");
                    }

                    try {

                        // This runs whatever the flag is. The OV code field therefore ends up with
                        // the stored code and enabled, even after the No branch above cleared it.
                        spn_ov_code.setText(modalPendingInterrupt.getOvCode());
                        spn_ov_code.setEnabled(true);
                    }catch (Exception e){
                        e.printStackTrace();
                        spn_ov_code.setText("");
                    }
                    try {
                        // The operator falls back to the logged-in user name only when reading the
                        // stored value throws.
                        et_intrptn_operator.setText(modalPendingInterrupt.getOperatorName());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_intrptn_operator.setText(userName);
                    }
                    try {
                        et_remarks.setText(modalPendingInterrupt.getInterruptionRemark());
                    }catch (Exception e){
                        e.printStackTrace();
                        et_remarks.setText("");
                    }
                    try {
                        // The stored value is kept both on screen and in the field that the
                        // selection dialogs also write. This keeps the two in step without
                        // reopening a dialog.
                        spn_fault_info.setText(modalPendingInterrupt.getFaultInfo());
                        faultInfo=modalPendingInterrupt.getFaultInfo();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        spn_method_for_rstrn.setText(modalPendingInterrupt.getMethodOfRestoration());
                        methodRestoration=modalPendingInterrupt.getMethodOfRestoration();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    try {
                        spn_sub_category.setText(modalPendingInterrupt.getDelaySubCategory());
                        subDelayCat=modalPendingInterrupt.getDelaySubCategory();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }else {
            // A new entry defaults PTW to No and leaves it changeable.
            ptw_rb_no.setChecked(true);
        }


        // The Handler is created without a Looper, so it uses the current thread's Looper. The
        // task runs on the thread that called initInterruption, about a second after setup has
        // finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isInitialTime = false;
            }
        },1000);

    }


}
