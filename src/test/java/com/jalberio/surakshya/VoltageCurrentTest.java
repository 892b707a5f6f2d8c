/*
 * Exercises the hourly voltage and current logbook. open logs in and opens VoltageCurrentActivity,
 * feeder picks the substation and feeder and waits for 24 slots, tap clicks a slot, and
 * typeReading fills nine fields. The tests submit or save locally and use admin to take the server
 * down or bring it back. They then check the single reading in state(), matched by the ending hour
 * of its slot and by the SENT names, and the SENT_FLG of its SQLite row. After each alert the
 * activity is followed again, because a new screen instance is started.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalberio.surakshya.activity.VoltageCurrentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VoltageCurrentTest extends AppTest {

    /**
     * FIELDS, VALUES and SENT line up by index: the value typed into FIELDS[i] is expected under
     * the name SENT[i]. All three arrays must keep the same order and length.
     */
    private static final int[] FIELDS = {R.id.et_rY, R.id.et_yR, R.id.et_bY, R.id.et_rCurr, R.id.et_yCurr, R.id.et_bCurr,
            R.id.et_eCurr, R.id.et_dcVoltage, R.id.et_remarks};
    private static final String[] VALUES = {"11.05", "11.1", "10.98", "120.5", "118", "121.25", "45678.75", "110.5", "hourly check"};
    private static final String[] SENT = {"VOLATGE_R_Y", "VOLATGE_Y_B", "VOLATGE_B_Y", "CURRENT_R", "CURRENT_Y", "CURRENT_B",
            "ENERGYMETER", "DCVOLTAGE", "REMARK"};

    @Test
    public void aReadingTypedForASlotIsSavedPostedAndMarkedSent() throws Exception {
        VoltageCurrentActivity v = openForSlot("09:00-10:00");
        click(v, R.id.btn_cv_submit);
        ok(alert("Data Posted Successfully"));

        // TIMESTAMP holds the slot's ending hour, so "09:00-10:00" is checked as "10" and
        // "13:00-14:00" as "14".
        JSONObject r = onlyReading("10");
        for (int i = 0; i < SENT.length; i++) assertEquals(VALUES[i], r.getString(SENT[i]));
        assertEquals("6001", r.getString("EQIUPMENT_SR_NO"));
        // The APP_PK_ID sent to the server is the row's TRANSID in SQLite, and a flag of "1" marks
        // that row as posted.
        assertEquals("1", sentFlag(r.getString("APP_PK_ID")));
    }

    @Test
    public void aReadingSavedWhileTheServerIsDownIsPostedByPending() throws Exception {
        VoltageCurrentActivity v = openForSlot("13:00-14:00");
        admin("down", null);
        click(v, R.id.btn_cv_submit);
        // With the server down, submit falls back to saving locally, and the pending button then
        // counts that one row.
        ok(alert("Data Saved Locally Successfully"));
        v = follow(VoltageCurrentActivity.class);
        assertEquals("Pending (1)", ((Button) v.findViewById(R.id.btn_cv_pending)).getText().toString());

        admin("up", null);
        click(v, R.id.btn_cv_pending);
        // Accepting this alert posts every pending row. The count then drops to 0 and the row's
        // flag becomes "1".
        ok(alert("Post All Pending Data"));
        v = follow(VoltageCurrentActivity.class);
        assertEquals("Pending (0)", ((Button) v.findViewById(R.id.btn_cv_pending)).getText().toString());
        assertEquals("1", sentFlag(onlyReading("14").getString("APP_PK_ID")));
    }

    @Test
    public void aRedSlotReloadsItsOwnReadingAndASlotTappedAfterOneIsKeptWhenThePostFails() throws Exception {
        VoltageCurrentActivity v = openForSlot("09:00-10:00");
        // Saving without posting leaves the slot stored locally, which the later tap treats as
        // RED.
        click(v, R.id.btn_cv_save);
        ok(alert("Data Saved Locally Successfully"));
        v = follow(VoltageCurrentActivity.class);
        feeder(v);
        tap(v, "10:00-11:00");
        typeReading(v);
        // A different remark tells the two stored readings apart when the first slot is reloaded.
        type(v, R.id.et_remarks, "second");
        click(v, R.id.btn_cv_save);
        ok(alert("Data Saved Locally Successfully"));

        v = follow(VoltageCurrentActivity.class);
        feeder(v);
        tap(v, "09:00-10:00"); // RED: its own stored reading, not the last one stored
        assertEquals("hourly check", ((EditText) v.findViewById(R.id.et_remarks)).getText().toString());
        click(v, R.id.btn_cv_submit);
        ok(alert("Data Posted Successfully"));
        // Exactly one reading reaches the server, and it is the 09:00 slot's own, not the later
        // "second" one.
        assertEquals("hourly check", onlyReading("10").getString("REMARK"));

        v = follow(VoltageCurrentActivity.class);
        feeder(v);
        tap(v, "10:00-11:00"); // RED, then a free slot: a new reading
        tap(v, "11:00-12:00");
        typeReading(v);
        admin("down", null);
        click(v, R.id.btn_cv_submit);
        ok(alert("Data Saved Locally Successfully"));
        // TBD1 holds the slot's ending hour, so one unsent row for "12" shows the 11:00 reading
        // was kept locally.
        assertEquals("1", query("SELECT COUNT(*) FROM TBL_VOLT_CURRENT_READ WHERE TBD1 = '12' AND SENT_FLG = '0'"));
    }

    @Test
    public void aThirdDecimalCannotBeTyped() {
        VoltageCurrentActivity v = open();
        EditText e = v.findViewById(R.id.et_rCurr);
        // Characters are appended one at a time, as typing does, so the field rejects the third
        // decimal digit and leaves two.
        for (char c : "999.999".toCharArray()) e.append(String.valueOf(c));
        assertEquals("999.99", e.getText().toString());
    }

    private static VoltageCurrentActivity open() {
        click(loginToDashboard("nodl.creator", "Creator@2", "TPNODL"), R.id.btn_curent_voltage);
        VoltageCurrentActivity v = follow(VoltageCurrentActivity.class);
        // The latest dialog must exist here, or isShowing would throw. The wait ends when the
        // first slot-loading dialog has closed.
        waitUntil("the first slot load", () -> !ShadowDialog.getLatestDialog().isShowing());
        return v;
    }

    /** Opens the logbook, picks DELTA PSS, its feeder and the slot, and types a reading. */
    private static VoltageCurrentActivity openForSlot(String slot) {
        VoltageCurrentActivity v = open();
        feeder(v);
        tap(v, slot);
        typeReading(v);
        return v;
    }

    /** Picks DELTA PSS and its feeder, and waits for the day's slots. */
    private static void feeder(VoltageCurrentActivity v) {
        pick(v, R.id.spn_intrptn_Gsspss_name, "DELTA PSS");
        pick(v, R.id.spn_intrptn_equipment_name, "DELTA 11KV FEEDER-1");
        RecyclerView grid = v.findViewById(R.id.timeslot_rcView);
        // A full day gives 24 hourly slots. The extra passTime lets the rows lay out before tap
        // reads the grid's children.
        waitUntil("the day's slots", () -> grid.getAdapter().getItemCount() == 24);
        passTime(100);
    }

    private static void tap(VoltageCurrentActivity v, String slot) {
        RecyclerView grid = v.findViewById(R.id.timeslot_rcView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Every laid-out row whose texts contain the slot label is clicked. A slot not yet
            // laid out is silently not tapped.
            if (texts(grid.getChildAt(i)).contains(slot)) grid.getChildAt(i).performClick();
        }
        passTime(100);
    }

    private static void typeReading(VoltageCurrentActivity v) {
        for (int i = 0; i < FIELDS.length; i++) type(v, FIELDS[i], VALUES[i]);
    }

    private static JSONObject onlyReading(String slot) throws Exception {
        JSONObject readings = state().getJSONObject("readings");
        // Anything other than exactly one reading fails with the whole readings object in the
        // message, so keys().next() then takes the only one.
        if (readings.length() != 1) fail("readings at the stand-in: " + readings);
        JSONObject r = readings.getJSONObject(readings.keys().next());
        assertEquals(slot, r.getString("TIMESTAMP"));
        return r;
    }

    private static String sentFlag(String key) {
        // The key is bound as a query argument rather than joined into the SQL text.
        return query("SELECT SENT_FLG FROM TBL_VOLT_CURRENT_READ WHERE TRANSID = ?", key);
    }
}
