package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.provider.Settings;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.PTW_Detail_Activity;
import com.jalberio.surakshya.activity.PTW_HomePage;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class PtwRequestTest extends AppTest {

    /** Spinner choices, in form order, of a planned outage on NODL's DELTA PSS feeder to be approved by SWATI MOHANTY. */
    protected static final String[] PLANNED = {"11 KV", "DELTA PSS", "11KV Feeder", "DELTA 11KV FEEDER-1", "Planned Shutdown",
            "Preventive Maintenance", "DEEPAK BEHERA-JE", "BREAKER OPENED AT PSS", "SWATI MOHANTY"};
    /** The same feeder as an emergency outage (status OP, no approver). */
    protected static final String[] EMERGENCY = {"11 KV", "DELTA PSS", "11KV Feeder", "DELTA 11KV FEEDER-1", "Emergency Outage",
            "Breakdown Repair", "DEEPAK BEHERA-JE", "BREAKER OPENED AT PSS"};
    /** The planned outage on DELTA PSS's power transformer, whose form asks no DT-outage question. */
    protected static final String[] TRANSFORMER = {"33 KV", "DELTA PSS", "Power Transformer", "DELTA 33/11KV PTR-1",
            "Planned Shutdown", "Preventive Maintenance", "DEEPAK BEHERA-JE", "BREAKER OPENED AT PSS", "SWATI MOHANTY"};
    private static final int[] SPINNERS = {R.id.spn_voltage_level, R.id.spn_Gsspss_name, R.id.spn_equipment_type,
            R.id.spn_equipment_name, R.id.spn_outage_type, R.id.spn_outage_subtype, R.id.spn_ptw_issuedto,
            R.id.spn_isolation_type, R.id.spn_aprov_from};

    /** From a fresh start: logs in and opens PTW home from the dashboard. */
    protected static PTW_HomePage ptwHome(String user, String password, String discom) {
        click(loginToDashboard(user, password, discom), R.id.btn_ptwhome);
        return follow(PTW_HomePage.class);
    }

    protected static PTW_Request_Details_Activity requestForm(String user, String password, String discom) {
        click(ptwHome(user, password, discom), R.id.btn_ptwrequestdtls);
        return follow(PTW_Request_Details_Activity.class);
    }

    /**
     * Fills the form as a user does: the spinner choices in form order (the approver only for a
     * planned outage), load, work, JSA; a planned outage gets TCE minutes and a planned start
     * startInDays from today at 09:00 (end 15:00), any other type an ETR tomorrow at 12:00.
     */
    protected static void fill(PTW_Request_Details_Activity a, String[] choices, int startInDays) {
        for (int i = 0; i < choices.length; i++) pick(a, SPINNERS[i], choices[i]);
        type(a, R.id.et_load, "45");
        type(a, R.id.et_Outage_description, "Replace feeder insulators");
        if (choices[4].equals("Planned Shutdown")) {
            type(a, R.id.et_erd_min, "30");
            dateTime(a, R.id.planned_startdate_button, startInDays, 9);
            dateTime(a, R.id.planned_enddate_button, startInDays, 15);
        } else {
            dateTime(a, R.id.restore_date_button, 1, 12);
        }
        click(a, R.id.rb_jsafilled_yes);
    }

    /** Saves the filled form, confirms, and returns the stand-in's serial as stored in SQLite. */
    protected static int save(PTW_Request_Details_Activity a) {
        ShadowToast.reset();
        click(a, R.id.btn_ptw_saverequest);
        confirm();
        waitUntil("the stand-in's reply", () -> toast() != null);
        assertEquals("PTW Request Details data Posted Successfully", toast());
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase()
                .rawQuery("SELECT SRLNO FROM ptwrequestdetail ORDER BY rowid DESC LIMIT 1", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Creates and posts a PTW as this user from a fresh start, logs out and returns its SRLNO. */
    protected static int createPtw(String user, String password, String discom, String[] choices, int startInDays) {
        PTW_Request_Details_Activity a = requestForm(user, password, discom);
        fill(a, choices, startInDays);
        int srlno = save(a);
        menu(a, "Logout");
        return srlno;
    }

    protected static List<String> screen(Activity a) {
        passTime(50);
        return texts(a.getWindow().getDecorView());
    }

    /** Taps save: the app shows its message and no confirmation to save. */
    private static void refused(PTW_Request_Details_Activity a, String message) {
        ShadowToast.reset();
        click(a, R.id.btn_ptw_saverequest);
        assertEquals(message, toast());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmd));
    }

    @Test
    public void aFilledRequestIsPostedStoredListedAndSearchedAndResetClearsTheForm() throws Exception {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        PTW_Request_Details_Activity form = requestForm("nodl.creator", "Creator@2", "TPNODL");
        fill(form, PLANNED, 3);
        int srlno = save(form);

        JSONObject p = ptw(srlno);
        assertEquals("AP", p.getString("status"));
        assertEquals("6001", p.getString("equipment_id"));
        assertEquals("7101", p.getString("ptw_workingparty"));
        assertEquals("2002", p.getString("approve_from"));
        assertEquals("45", p.getString("load"));
        assertEquals("Replace feeder insulators", p.getString("work_desc"));
        assertEquals(((TextView) form.findViewById(R.id.tv_plannedstart_datetime)).getText().toString(),
                p.getString("planned_start_date"));

        click(form, R.id.btn_ptw_reset);
        PTW_Request_Details_Activity blank = follow(PTW_Request_Details_Activity.class);
        assertEquals("--select--", ((Spinner) blank.findViewById(R.id.spn_voltage_level)).getSelectedItem().toString());
        assertFalse(screen(blank).contains("Replace feeder insulators"));

        click(blank, R.id.btn_ptw_detail);
        PTW_Detail_Activity list = follow(PTW_Detail_Activity.class);
        assertTrue(screen(list).contains("DELTA 11KV FEEDER-1"));
        type(list, R.id.et_search_ptwdetail, "zz");
        assertFalse(screen(list).contains("DELTA 11KV FEEDER-1"));
        type(list, R.id.et_search_ptwdetail, "delta");
        assertTrue(screen(list).contains("DELTA 11KV FEEDER-1"));
    }

    @Test
    public void aRequiredChoiceLeftOnItsPlaceholderIsRefused() throws Exception {
        PTW_Request_Details_Activity form = requestForm("nodl.creator", "Creator@2", "TPNODL");
        fill(form, PLANNED, 3);
        pick(form, R.id.spn_equipment_name, "--select--");
        refused(form, "Please select All * Mark comulsory fields");
    }

    @Test
    public void aPlannedOutageNeedsFortyEightHoursLeadTime() {
        PTW_Request_Details_Activity form = requestForm("nodl.creator", "Creator@2", "TPNODL");
        fill(form, PLANNED, 1);
        refused(form, "Planned Start Date Time must be greater than 48 Hours");
    }

    @Test
    public void savingNeedsAutomaticTimeOn() throws Exception {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        PTW_Request_Details_Activity form = requestForm("nodl.creator", "Creator@2", "TPNODL");
        fill(form, EMERGENCY, 0);
        refused(form, "Enable of Automatic date time true always from mobile setting");

        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        int srlno = save(form);
        assertEquals("OP", ptw(srlno).getString("status"));
    }

    @Test
    public void anIsolationPickedBeforeTheEquipmentAndAClearedConsumerCountSaveARequestForNoConsumers() throws Exception {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        PTW_Request_Details_Activity form = requestForm("nodl.creator", "Creator@2", "TPNODL");
        pick(form, R.id.spn_isolation_type, "GOD OPENED"); // before any substation or equipment type
        fill(form, EMERGENCY, 0);
        type(form, R.id.et_consumr_affected, "901"); // the feeder's master count is 900
        refused(form, "Affected consumer count exceeds ");
        type(form, R.id.et_consumr_affected, "");
        assertEquals("0", ptw(save(form)).getString("lt_consumer_cnt"));
    }
}
