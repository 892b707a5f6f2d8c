package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;
import com.jalberio.surakshya.interruption.activity.InterruptionDetailsActivity;
import com.jalberio.surakshya.interruption.activity.InterruptionPendingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class InterruptionTest extends AppTest {

    private static final long HOUR = 3600000;

    /** A spinner tells its listener after the next layout, as on a device, not inside setSelection. */
    @org.junit.Before
    public void realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @org.junit.After
    public void defaultSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void aRecordedInterruptionIsStoredPostedAndLeadsToAPrefilledPtwRequest() throws Exception {
        InterruptionDetailsActivity d = newInterruption();
        fillTripping(d, 2 * HOUR);
        click(d, R.id.iv_add_other);
        pick(d, R.id.spn_intrptn_relyaction, "Earth Fault Relay");
        type(d, R.id.et_intrptn_fault_curnt, "420");
        pick(d, R.id.spn_intrptn_weather, "Rain");
        pick(d, R.id.spn_Restored_by, "Department");
        pick(d, R.id.spn_tripping_responsibility, "DISCOM");
        pick(d, R.id.spn_delayed, "Fault Location");
        tick(d, R.id.spn_sub_category, "Night Patrolling");
        tick(d, R.id.spn_fault_info, "Tree Branch");
        tick(d, R.id.spn_method_for_rstrn, "Section Isolated");
        click(d, R.id.ptw_rb_yes);
        click(d, R.id.btn_intrptn_submit);
        dialog("redirect to PTW").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PTW_Request_Details_Activity ptw = follow(PTW_Request_Details_Activity.class);
        System.out.println("EXTRAS " + ptw.getIntent().getExtras());

        JSONObject posted = state().getJSONObject("interruptions").getJSONObject("902");
        assertEquals("6001|1|11|95|EF|420|RAIN|1|1|1|Night Patrolling|Tree Branch|Section Isolated|Y|LIVE", String.join("|",
                posted.getString("EQUIPMENT_ID"), posted.getString("INTERR_TYPE_ID"), posted.getString("INTERR_SUBTYPE_ID"),
                posted.getString("LOAD"), posted.getString("RELAY_ACTION"), posted.getString("FAULT_CURRENT"), posted.getString("weatherid"),
                posted.getString("RESTORED_BY"), posted.getString("TRIRESPONSBLTY"), posted.getString("DELAY_DUE_TO"),
                posted.getString("DELAY_SUB_CAT"), posted.getString("FAULT_INFO"), posted.getString("METHODOFRSTRN"),
                posted.getString("PTW_FLAG"), posted.getString("STATUS")));
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase().rawQuery(
                "SELECT SRLNO FROM TABLE_INTERRUPT WHERE INTERRUPT_KEY = ?", new String[]{posted.getString("APPK_ID")})) {
            assertTrue(c.moveToFirst());
            assertEquals("902", c.getString(0));
        }
        assertEquals("11 KV", selected(ptw, R.id.spn_voltage_level));
        assertEquals("DELTA PSS", selected(ptw, R.id.spn_Gsspss_name));
        assertEquals("11KV Feeder", selected(ptw, R.id.spn_equipment_type));
    }

    private static InterruptionDetailsActivity newInterruption() {
        click(loginToDashboard("nodl.creator", "Creator@2", "TPNODL"), R.id.btn_interruption_home);
        click(follow(InterruptionPendingActivity.class), R.id.btn_intr_request);
        return follow(InterruptionDetailsActivity.class);
    }

    /** The required fields of a tripping of DELTA 11KV FEEDER-1 that started hoursAgo ago. */
    private static void fillTripping(InterruptionDetailsActivity d, long ago) {
        pick(d, R.id.spn_intrptn_voltage_level, "11 KV");
        pick(d, R.id.spn_intrptn_Gsspss_name, "DELTA PSS");
        pick(d, R.id.spn_intrptn_equipment_type, "11KV Feeder");
        pick(d, R.id.spn_intrptn_equipment_name, "DELTA 11KV FEEDER-1");
        pick(d, R.id.spn_intrptn_outage_type, "Tripping");
        pick(d, R.id.spn_intrptn_outage_subtype, "Earth Fault");
        when(d.findViewById(R.id.interptnstart_date_button), ago);
        type(d, R.id.et_interptn_load, "95");
    }

    /** Taps a date button and picks, in the date and then the time picker, the moment ago ms back. */
    private static void when(View button, long ago) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis() - ago);
        button.performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens a multi-choice dialog (layout custom), ticks the entry text and taps OK. */
    private static void tick(Activity a, int id, String text) {
        click(a, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View[] box = new View[1];
        waitUntil(text + " in the dialog", () -> {
            passTime(20);
            return (box[0] = find(dialog.getWindow().getDecorView(), text)) != null;
        });
        box[0].performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for the app's alert dialog whose message holds text. */
    private static AlertDialog dialog(String text) {
        waitUntil("a dialog with " + text, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(text));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String selected(Activity a, int id) {
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }

    /** Chooses the entry shown as text in a spinner, as a user's tap would. */
    private static void pick(Activity a, int id, String text) {
        Spinner s = a.findViewById(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).equals(text)) {
                s.setSelection(i);
                passTime(100);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + a.getResources().getResourceEntryName(id));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
