package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.VoltageCurrentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VoltageCurrentTest extends AppTest {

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

        JSONObject r = onlyReading("10");
        for (int i = 0; i < SENT.length; i++) assertEquals(VALUES[i], r.getString(SENT[i]));
        assertEquals("6001", r.getString("EQIUPMENT_SR_NO"));
        assertEquals("1", sentFlag(r.getString("APP_PK_ID")));
    }

    @Test
    public void aReadingSavedWhileTheServerIsDownIsPostedByPending() throws Exception {
        VoltageCurrentActivity v = openForSlot("13:00-14:00");
        admin("down", null);
        click(v, R.id.btn_cv_submit);
        ok(alert("Data Saved Locally Successfully"));
        v = follow(VoltageCurrentActivity.class);
        assertEquals("Pending (1)", ((Button) v.findViewById(R.id.btn_cv_pending)).getText().toString());

        admin("up", null);
        click(v, R.id.btn_cv_pending);
        ok(alert("Post All Pending Data"));
        v = follow(VoltageCurrentActivity.class);
        assertEquals("Pending (0)", ((Button) v.findViewById(R.id.btn_cv_pending)).getText().toString());
        assertEquals("1", sentFlag(onlyReading("14").getString("APP_PK_ID")));
    }

    @Test
    public void aThirdDecimalCannotBeTyped() {
        VoltageCurrentActivity v = open();
        EditText e = v.findViewById(R.id.et_rCurr);
        for (char c : "999.999".toCharArray()) e.append(String.valueOf(c));
        assertEquals("999.99", e.getText().toString());
    }

    private static VoltageCurrentActivity open() {
        click(loginToDashboard("nodl.creator", "Creator@2", "TPNODL"), R.id.btn_curent_voltage);
        VoltageCurrentActivity v = follow(VoltageCurrentActivity.class);
        waitUntil("the first slot load", () -> !ShadowDialog.getLatestDialog().isShowing());
        return v;
    }

    /** Opens the logbook, picks DELTA PSS, its feeder and the slot, and types a reading. */
    private static VoltageCurrentActivity openForSlot(String slot) {
        VoltageCurrentActivity v = open();
        pick(v, R.id.spn_intrptn_Gsspss_name, "DELTA PSS");
        pick(v, R.id.spn_intrptn_equipment_name, "DELTA 11KV FEEDER-1");
        RecyclerView grid = v.findViewById(R.id.timeslot_rcView);
        waitUntil("the day's slots", () -> grid.getAdapter().getItemCount() == 24);
        passTime(100);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains(slot)) grid.getChildAt(i).performClick();
        }
        for (int i = 0; i < FIELDS.length; i++) type(v, FIELDS[i], VALUES[i]);
        return v;
    }

    private static JSONObject onlyReading(String slot) throws Exception {
        JSONObject readings = state().getJSONObject("readings");
        if (readings.length() != 1) fail("readings at the stand-in: " + readings);
        JSONObject r = readings.getJSONObject(readings.keys().next());
        assertEquals(slot, r.getString("TIMESTAMP"));
        return r;
    }

    private static String sentFlag(String key) {
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase()
                .rawQuery("SELECT SENT_FLG FROM TBL_VOLT_CURRENT_READ WHERE TRANSID = ?", new String[]{key})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
