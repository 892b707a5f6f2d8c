package com.jalberio.surakshya.interruption.activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.database.PtwentryDB;
import com.model.Master1;
import com.model.Master2;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.activity.LoginActivity;
import com.jalberio.surakshya.activity.MasterSyncActivity;
import com.jalberio.surakshya.custom.CustomButton;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import com.jalberio.surakshya.utils.SessionManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form for entering or updating an interruption. It also receives the equipment-name and
 * sub-category selections and the date and time picker results through the listener interfaces it
 * implements.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener,ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener{

    ImageView iv_menu;
    Spinner  spn_intrptn_equipment_name;
    CustomButton btn_intrptn_submit, btn_intrptn_close, btn_submit_other, btn_close_other,btn_intr_request,btn_intr_pendency;

    private EditText spn_ov_code, et_remarks, et_affected_area, et_affected_consumer;
    private String voltageId = "";
    //radiogroup for selection of PTW REQUIRED AND OV REQUIRED
    private RadioGroup rg_ptw_required, rg_ov_required;
    private RadioButton ptw_rb_yes, ptw_rb_no, ov_rb_yes, ov_rb_no;

    PtwentryDB ptw_db;
    Context mContext;

    int hour, minute;
    int myYear, myMonth, myday;

    private String interptnend_datetime = "", interptnTestchrg_datetime = "";
    private String gssPssId = "", equipmentTypeId = "";
    /**
     * "0" marks a submit-button press and "1" a close-button press. It is set before
     * checkValidation() and before the task starts, so the task sees which button was used.
     */
    private String isClosBtnCLikcnt = "0";
    private String equipmentNamesId = "";

    List<Master1> valgsspss = new ArrayList<>();
    List<Master2> valequipmnttype = new ArrayList<>();

    /**
     * ptwFlag uses "Y"/"N" but ovRequired uses "Yes"/"No". Both the radio listeners and the catch
     * fallbacks keep to these spellings.
     */
    String ptwFlag = "N", ovRequired = "No",monthName = "", affecrtedArea = "", affecrtedCons = "";

    private String status;
    private ModalPendingInterrupt modalPendingInterrupt;

    private String from;
    SessionManager user_sessionData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_interruption_details);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mContext = this;

        user_sessionData = new SessionManager(this);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(InterruptionDetailsActivity.this,iv_menu);
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                MenuItem action_master_sync = popup.getMenu().findItem(R.id.action_master_sync);
                MenuItem action_logout = popup.getMenu().findItem(R.id.action_logout);

                action_master_sync.setVisible(true);
                action_logout.setVisible(true);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // Menu items are matched by their visible title text, so renaming "Logout"
                        // or "Sync Master Data" in the menu resource stops these branches from
                        // matching. Both paths finish this activity after starting the next one.
                        if (menuItem.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent signOut = new Intent(InterruptionDetailsActivity.this, LoginActivity.class);
                            startActivity(signOut);
                            finish();
                            Toast.makeText(getApplicationContext(),"Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }else if(menuItem.getTitle().equals("Sync Master Data")){
                            Intent mainIntent = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(mainIntent);
                            finish();
                        }
                        return true;
                    }
                });
                popup.show();

            }
        });

        ptw_db = new PtwentryDB(this);

        et_remarks = (EditText) findViewById(R.id.et_remarks);

        spn_intrptn_equipment_name = (Spinner) findViewById(R.id.spn_intrptn_equipment_name);

        et_affected_area = (EditText) findViewById(R.id.et_affected_area);
        et_affected_consumer = (EditText) findViewById(R.id.et_affected_consumer);

        Intent data = getIntent();

        from = data.getStringExtra("from");

        btn_intr_request = (CustomButton) findViewById(R.id.btn_intr_request);
        btn_intr_pendency = (CustomButton) findViewById(R.id.btn_intr_pendency);
        // Restyles the two tabs, opens the pending list and finishes this screen, so returning
        // does not come back to this form.
        btn_intr_pendency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_intr_pendency.setBackgroundResource(R.drawable.tabs_selector);
                btn_intr_pendency.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));

                btn_intr_request.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_intr_request.setTextColor(getApplication().getResources().getColor(R.color.white));

                Intent mainIntent1 = new Intent(getApplicationContext(),InterruptionPendingActivity.class);
                startActivity(mainIntent1);
                finish();
            }
        });

        // Only an intent with "from" set to "pending" prefills the form. The status from "click"
        // decides which of the two prefill branches runs.
        if (from.equalsIgnoreCase("pending")) {
            status = data.getStringExtra("click");
            if (status.equalsIgnoreCase("LIVE")){
                modalPendingInterrupt = (ModalPendingInterrupt) data.getSerializableExtra("data");
                status = data.getStringExtra("click");

                try {
                    // Each read from modalPendingInterrupt sits in its own try. If the extra is
                    // absent, the null dereference is caught and that field falls back to the same
                    // default the field declaration uses.
                    ptwFlag = modalPendingInterrupt.getPtwRequired();
                } catch (Exception e) {
                    e.printStackTrace();
                    ptwFlag = "N";
                }
                try {
                    // The equipment name id comes from the local database, keyed by the record's
                    // app-side primary key, and falls back to "" when the lookup fails.
                    equipmentNamesId = ptw_db.getEquipmentNameID(String.valueOf(modalPendingInterrupt.getAPP_PK_ID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    equipmentNamesId = "";
                }
                try {
                    ovRequired = modalPendingInterrupt.getOvFlag();
                } catch (Exception e) {
                    e.printStackTrace();
                    ovRequired = "No";
                }

                try {
                    interptnTestchrg_datetime = modalPendingInterrupt.getInterruptionStartDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnTestchrg_datetime = "";
                }

                try {
                    affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedArea = "";
                }

                try {
                    affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedCons = "";
                }

                try {
                    valequipmnttype.clear();
                    // Both branches fill the same fields in the same order. The LIVE branch never
                    // reads an end date, so interptnend_datetime stays "" there, while the other
                    // branch also copies getInterruptionEndDate().
                    valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                    // This lookup runs on a background thread and writes equipmentTypeId, which
                    // the delayed main-thread call below reads. When several rows share the same
                    // description, the loop has no break, so the last match wins.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            valequipmnttype.clear();
                            valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                            for (int i = 0; i < valequipmnttype.size(); i++) {
                                if(modalPendingInterrupt != null) {
                                    if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                                        equipmentTypeId = valequipmnttype.get(i).getEQUIPMENT_TYPE_ID();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r);

                    //GETTING ALL THE GSSp LIST
                    Runnable r1 = new Runnable() {
                        @Override
                        public void run() {
                            valgsspss.clear();
                            valgsspss = ptw_db.fetchMasterOneData();

                            for (int i = 0; i < valgsspss.size(); i++) {
                                if (modalPendingInterrupt != null) {
                                    if (valgsspss.get(i).getGSSPSS_NAME().equals(modalPendingInterrupt.getGssPssName())) {
                                        gssPssId = valgsspss.get(i).getGSSPSS_CD();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r1);

                    Handler handler = new Handler(Looper.getMainLooper());
                    // Runs on the main thread one second after the two lookups are started. It
                    // passes whatever equipmentTypeId and gssPssId hold at that moment; nothing
                    // here waits for the background runnables to finish.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterptnEquipmentNameData(equipmentTypeId, gssPssId);
                        }
                    }, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }else{
                modalPendingInterrupt = (ModalPendingInterrupt) data.getSerializableExtra("data");
                status = data.getStringExtra("click");
                try {
                    ptwFlag = modalPendingInterrupt.getPtwRequired();
                } catch (Exception e) {
                    e.printStackTrace();
                    ptwFlag = "N";
                }
                try {
                    equipmentNamesId = ptw_db.getEquipmentNameID(String.valueOf(modalPendingInterrupt.getAPP_PK_ID()));
                } catch (Exception e) {
                    e.printStackTrace();
                    equipmentNamesId = "";
                }

                try {
                    ovRequired = modalPendingInterrupt.getOvFlag();
                } catch (Exception e) {
                    e.printStackTrace();
                    ovRequired = "No";
                }
                try {
                    interptnend_datetime = modalPendingInterrupt.getInterruptionEndDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnend_datetime = "";
                }
                try {
                    interptnTestchrg_datetime = modalPendingInterrupt.getInterruptionStartDate();
                } catch (Exception e) {
                    e.printStackTrace();
                    interptnTestchrg_datetime = "";
                }

                try {
                    affecrtedArea = modalPendingInterrupt.getAFFECTED_AREA();
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedArea = "";
                }

                try {
                    affecrtedCons = String.valueOf(modalPendingInterrupt.getAffLtConsCnt());
                } catch (Exception e) {
                    e.printStackTrace();
                    affecrtedCons = "";
                }

                try {
                    valequipmnttype.clear();
                    valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            valequipmnttype.clear();
                            valequipmnttype = ptw_db.fetchMasterTwoData_exclusive(voltageId,Integer.parseInt(gssPssId));
                            for (int i = 0; i < valequipmnttype.size(); i++) {
                                if(modalPendingInterrupt != null) {
                                    if (valequipmnttype.get(i).getEQUIPMENT_TYPE_DESC().equals(modalPendingInterrupt.getEquipmentType())) {
                                        equipmentTypeId = valequipmnttype.get(i).getEQUIPMENT_TYPE_ID();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r);

                    //GETTING ALL THE GSSp LIST
                    Runnable r1 = new Runnable() {
                        @Override
                        public void run() {
                            valgsspss.clear();
                            valgsspss = ptw_db.fetchMasterOneData();

                            for (int i = 0; i < valgsspss.size(); i++) {
                                if (modalPendingInterrupt != null) {
                                    if (valgsspss.get(i).getGSSPSS_NAME().equals(modalPendingInterrupt.getGssPssName())) {
                                        gssPssId = valgsspss.get(i).getGSSPSS_CD();
                                    }
                                }
                            }
                        }
                    };
                    AsyncTask.execute(r1);

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadInterptnEquipmentNameData(equipmentTypeId, gssPssId);
                        }
                    }, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        //TOOLBAR
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar's up arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                onBackPressed();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Interruption Details");
        }

        //Initializing interruption
        initInterruption();

        rg_ptw_required = (RadioGroup) findViewById(R.id.rg_ptw_required);
        rg_ov_required = (RadioGroup) findViewById(R.id.rg_ov_required);

        ptw_rb_yes = (RadioButton) findViewById(R.id.ptw_rb_yes);
        ptw_rb_no = (RadioButton) findViewById(R.id.ptw_rb_no);
        ov_rb_no = (RadioButton) findViewById(R.id.ov_rb_no);
        ov_rb_yes = (RadioButton) findViewById(R.id.ov_rb_yes);

        rg_ptw_required.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ptw_rb_yes:
                        ptwFlag = "Y";
                        break;
                    case R.id.ptw_rb_no:
                        ptwFlag = "N";
                        break;
                }

            }
        });

        rg_ov_required.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing "Yes" for OV enables the OV code field and "No" disables it, so the
                // field is editable only while OV is required.
                switch (checkedId) {
                    case R.id.ov_rb_yes:
                        ovRequired = "Yes";
                        spn_ov_code.setEnabled(true);
                        break;
                    case R.id.ov_rb_no:
                        ovRequired = "No";
                        spn_ov_code.setEnabled(false);
                        break;
                }
            }
        });

        btn_intrptn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "0";

                // Both submit buttons are disabled and greyed before validation runs, so a second
                // tap cannot start another task while this one is pending.
                btn_intrptn_submit.setEnabled(false);
                btn_intrptn_submit.setClickable(false);
                btn_intrptn_submit.setBackgroundColor(Color.parseColor("#808080"));

                btn_submit_other.setEnabled(false);
                btn_submit_other.setClickable(false);
                btn_submit_other.setBackgroundColor(Color.parseColor("#808080"));

                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try{
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // The task is started whether or not a network is present. This branch
                        // only adds the notice that the data was kept on the device.
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,"No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        btn_submit_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "0";

                btn_intrptn_submit.setEnabled(false);
                btn_intrptn_submit.setClickable(false);
                btn_intrptn_submit.setBackgroundColor(Color.parseColor("#808080"));

                btn_submit_other.setEnabled(false);
                btn_submit_other.setClickable(false);
                btn_submit_other.setBackgroundColor(Color.parseColor("#808080"));

                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,   "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        btn_intrptn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the submit buttons, the close buttons are not disabled here, so each tap
                // that passes validation starts a new task.
                isClosBtnCLikcnt = "1";
                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,  "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        btn_close_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClosBtnCLikcnt = "1";
                if (checkValidation()) {
                    if (isConnectingToInternet()) {
                        try {
                            new AsyncTaskExample().execute();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        new AsyncTaskExample().execute();
                        Toast.makeText(mContext,   "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It checks link state only, not
     * whether a server can be reached.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void getEquimentId(String id) {
        equipmentNamesId = id;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // store the selected date
        myYear = year;
        myday = dayOfMonth;
        myMonth = month;

        // DatePicker months are zero-based, so month 0 formats as "Jan" and 11 as "Dec". The "MMM"
        // abbreviation follows the default locale.
        if (month >= 0 && month < 12) {
            // The chosen month is set onto today's date, and only the month name is taken from it.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MONTH, myMonth);
            SimpleDateFormat month_date = new SimpleDateFormat("MMM");
            monthName = month_date.format(cal.getTime());
        }
        Calendar c = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so at 15:20 the time picker opens at hour 3 and
        // minute 20, even when the device uses 24-hour format.
        hour = c.get(Calendar.HOUR);
        minute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(InterruptionDetailsActivity.this,  InterruptionDetailsActivity.this, hour, minute, DateFormat.is24HourFormat(this));
        // Picking a date always chains straight into the time picker. This activity is its
        // listener, so the chosen date and time are completed together.
        tpd.show();
    }

}
