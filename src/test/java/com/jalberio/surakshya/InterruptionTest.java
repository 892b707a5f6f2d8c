/*
 * Tests for recording power interruptions as a TPNODL creator. newInterruption goes from the
 * dashboard through the pending list to a new request form. fillTripping fills the required fields
 * for a tripping at DELTA PSS that started a given time back. After submitting, the tests read the
 * posted record from state()'s "interruptions" object under "902" and the local TABLE_INTERRUPT
 * through PtwentryDB. reopen and openRow bring a saved interruption back from the pending list for
 * updates, test-charge entries and closing. row, tick and find walk view trees to locate list rows
 * and dialog entries by their text, and most steps advance the clock with passTime after a screen
 * or dialog opens, before touching it.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.DetailReportActivity;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;
import com.jalberio.surakshya.interruption.activity.InterruptionClosedActivity;
import com.jalberio.surakshya.interruption.activity.InterruptionDetailsActivity;
import com.jalberio.surakshya.interruption.activity.InterruptionPendingActivity;
import com.jalberio.surakshya.interruption.activity.TestChargeViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class InterruptionTest extends AppTest {

    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR = 3600000;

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
        // Choosing yes for PTW is what leads to the "redirect to PTW" alert after submitting.
        click(d, R.id.ptw_rb_yes);
        click(d, R.id.btn_intrptn_submit);
        ok(alert("redirect to PTW"));
        // Accepting the alert opens the PTW request screen, which is checked for prefilled values
        // at the end.
        PTW_Request_Details_Activity ptw = follow(PTW_Request_Details_Activity.class);

        JSONObject posted = posted();
        // Fifteen posted fields are compared at once. Relay action and weather arrive as codes
        // (EF, RAIN) rather than the texts picked, the ticked entries arrive as their texts, and
        // PTW_FLAG is Y from the yes choice.
        assertEquals("6001|1|11|95|EF|420|RAIN|1|1|1|Night Patrolling|Tree Branch|Section Isolated|Y|LIVE", String.join("|",
                posted.getString("EQUIPMENT_ID"), posted.getString("INTERR_TYPE_ID"), posted.getString("INTERR_SUBTYPE_ID"),
                posted.getString("LOAD"), posted.getString("RELAY_ACTION"), posted.getString("FAULT_CURRENT"), posted.getString("weatherid"),
                posted.getString("RESTORED_BY"), posted.getString("TRIRESPONSBLTY"), posted.getString("DELAY_DUE_TO"),
                posted.getString("DELAY_SUB_CAT"), posted.getString("FAULT_INFO"), posted.getString("METHODOFRSTRN"),
                posted.getString("PTW_FLAG"), posted.getString("STATUS")));
        // The posted APPK_ID is the local INTERRUPT_KEY; the local row must now carry SRLNO 902,
        // the number the record is stored under in state().
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase().rawQuery(
                "SELECT SRLNO FROM TABLE_INTERRUPT WHERE INTERRUPT_KEY = ?", new String[]{posted.getString("APPK_ID")})) {
            assertTrue(c.moveToFirst());
            assertEquals("902", c.getString(0));
        }
        // The PTW request takes its voltage, station and equipment type from the interruption just
        // saved.
        assertEquals("11 KV", selected(ptw, R.id.spn_voltage_level));
        assertEquals("DELTA PSS", selected(ptw, R.id.spn_Gsspss_name));
        assertEquals("11KV Feeder", selected(ptw, R.id.spn_equipment_type));
    }

    @Test
    public void aPendingInterruptionIsUpdatedThenClosedAfterTheTwelveHourAlert() throws Exception {
        // The start is 13 hours back, so ending it now later crosses the 12-hour limit.
        InterruptionDetailsActivity d = reopen(13 * HOUR);
        type(d, R.id.et_interptn_load, "120");
        click(d, R.id.btn_intrptn_submit);
        ok(alert("Interruption number"));
        // The update posts under the same number 902, replacing the load of 95 with 120.
        assertEquals("120", posted().getString("LOAD"));

        d = openRow(follow(InterruptionPendingActivity.class));
        // A test charge one hour back at 100% restoration; that percentage is what the close posts
        // in RESTOR_PERCENT.
        testCharge(d, HOUR, "100");
        // Setting the end to now makes the outage 13 hours long, which raises the 12-hour alert.
        dateTime(d.findViewById(R.id.interptnend_date_button), System.currentTimeMillis());
        ok(alert("exceeded 12 hours"));
        // The clock is moved on so the close question appears after the first alert is dismissed.
        passTime(1000);
        ok(alert("Do you want to close"));
        ok(alert("Interruption number"));
        assertEquals("CLOSED|100", posted().getString("STATUS") + "|" + posted().getString("RESTOR_PERCENT"));
        InterruptionPendingActivity list = follow(InterruptionPendingActivity.class);
        // The count in the button text reaching zero shows the closed interruption has left the
        // pending list.
        waitUntil("an empty pending list", () -> "PENDENCY (0)".contentEquals(((TextView) list.findViewById(R.id.btn_intr_pendency)).getText()));
        list.onBackPressed();
        click(follow(DashboardActivity.class), R.id.btn_detail_report);
        click(follow(DetailReportActivity.class), R.id.btn_intrclosd_summary);
        // row waits until interruption 902 shows in the closed summary list.
        row(follow(InterruptionClosedActivity.class));
    }

    @Test
    public void anAddedTestChargeTimeShowsInTheHistory() throws Exception {
        InterruptionDetailsActivity d = reopen(2 * HOUR);
        testCharge(d, HOUR, "40");
        click(d, R.id.iv_add);
        // The local restore details for 902 reaching one entry shows the history has been fetched
        // before View is tapped.
        waitUntil("the history fetched", () -> new PtwentryDB(app()).getRestoreDetails(902).size() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.view_btn).performClick();
        passTime(1000);
        TestChargeViewActivity history = follow(TestChargeViewActivity.class);
        passTime(100);
        String trial = posted().getJSONArray("TRIALS").getJSONObject(0).getString("Test_Charge_Date");
        // The history list must show both the trial's posted Test_Charge_Date and its percentage
        // 40.
        assertTrue(texts(history.findViewById(R.id.rv_restore)).containsAll(List.of(trial, "40")));
    }

    @Test
    public void aSaveWithoutLoadShowsTheAppsMessageAndPostsNothing() throws Exception {
        InterruptionDetailsActivity d = newInterruption();
        fillTripping(d, HOUR);
        // The load filled by fillTripping is cleared again to trigger the check.
        type(d, R.id.et_interptn_load, "");
        click(d, R.id.btn_intrptn_submit);
        // The message is compared exactly, including the newline and trailing period.
        assertEquals("Please enter load.\n.", toast());
        // The submit button stays enabled after the message, so the user can correct the load and
        // save again.
        assertTrue(d.findViewById(R.id.btn_intrptn_submit).isEnabled());
        // One entry already exists in state() before this save, so a count of one shows nothing
        // new was posted.
        assertEquals(1, state().getJSONObject("interruptions").length());
    }

    @Test
    public void aPowerTransformerTrippingIsPostedWithItsDifferentialRelayAndABlankConsumerCountAsZero() throws Exception {
        InterruptionDetailsActivity d = newInterruption();
        fillTripping(d, "33 KV", "Power Transformer", "DELTA 33/11KV PTR-1", HOUR);
        // The consumer count is cleared; the test expects it to be posted as "0".
        type(d, R.id.et_affected_consumer, "");
        click(d, R.id.iv_add_other);
        pick(d, R.id.spn_intrptn_relyaction, "Differential Relay"); // listed for Power Transformers only
        click(d, R.id.btn_intrptn_submit);
        ok(alert("Interruption number"));
        assertEquals("6002|DF|0", String.join("|", posted().getString("EQUIPMENT_ID"),
                posted().getString("RELAY_ACTION"), posted().getString("lt_consumer_cnt")));
    }

    @Test
    public void anInterruptionSavedWhileTheStandInWasDownStaysPendingWhenTheListIsFetchedAgain() throws Exception {
        DashboardActivity dashboard = loginToDashboard("nodl.creator", "Creator@2", "TPNODL");
        // Taken down after the login and before the save, so only the interruption's post fails.
        admin("down", null);
        InterruptionDetailsActivity d = newInterruption(dashboard);
        fillTripping(d, HOUR);
        click(d, R.id.btn_intrptn_submit);
        // The details screen finishes even when the post fails.
        waitUntil("the failed post", d::isFinishing);
        // The unsent row's key is kept to compare after the list is fetched again.
        String key = query("SELECT INTERRUPT_KEY FROM TABLE_INTERRUPT WHERE SENT_FLAG = '0'");

        admin("up", null);
        click(follow(DashboardActivity.class), R.id.btn_interruption_home);
        TextView pendency = follow(InterruptionPendingActivity.class).findViewById(R.id.btn_intr_pendency);
        // The button reads plain "PENDENCY" until the fetch fills in the count.
        waitUntil("the list fetched", () -> !"PENDENCY".contentEquals(pendency.getText()));
        assertEquals("PENDENCY (1)", pendency.getText().toString());
        // The same local row is still marked unsent, so fetching the list neither dropped nor
        // replaced it.
        assertEquals(key, query("SELECT INTERRUPT_KEY FROM TABLE_INTERRUPT WHERE SENT_FLAG = '0'"));
    }

    /** Records a tripping that started ago ms back and opens it again from the pending list. */
    private static InterruptionDetailsActivity reopen(long ago) {
        InterruptionDetailsActivity d = newInterruption();
        fillTripping(d, ago);
        click(d, R.id.btn_intrptn_submit);
        ok(alert("Interruption number"));
        return openRow(follow(InterruptionPendingActivity.class));
    }

    /** Taps the Close button of the row of interruption 902 in the pending list. */
    private static InterruptionDetailsActivity openRow(InterruptionPendingActivity list) {
        row(list).findViewById(R.id.tv_close).performClick();
        InterruptionDetailsActivity d = follow(InterruptionDetailsActivity.class);
        passTime(1100);
        return d;
    }

    /** Waits for the row of interruption 902 in the list of a. */
    private static View row(Activity a) {
        // A one-element array lets the lambda hand the found view back.
        View[] row = new View[1];
        waitUntil("the row of 902", () -> {
            // Each poll moves the clock a little so the recycler view can bind its rows.
            passTime(20);
            ViewGroup rv = a.findViewById(R.id.rv_upload);
            for (int i = 0; i < rv.getChildCount(); i++) {
                // A child counts when any TextView inside it reads exactly "902/NA"; if several
                // match, the last one wins.
                if (find(rv.getChildAt(i), "902/NA") != null) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** In the test-charge dialog: the time ago ms back, the restoration percentage, Add. */
    private static void testCharge(InterruptionDetailsActivity d, long ago, String percent) {
        click(d, R.id.iv_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // imageView4 is the dialog's date/time control; the time is set ago ms before now.
        dateTime(dialog.findViewById(R.id.imageView4), System.currentTimeMillis() - ago);
        // The spinner lives in the dialog, so it is looked up from the dialog window's decor view
        // rather than the activity.
        pick(dialog.getWindow().getDecorView(), R.id.spinner, percent);
        dialog.findViewById(R.id.add_btn).performClick();
        // The expected toast text ends with a space and must match exactly.
        waitUntil("the test charge", () -> "Test charge time added. ".equals(toast()));
        passTime(100);
    }

    private static JSONObject posted() throws Exception {
        return state().getJSONObject("interruptions").getJSONObject("902");
    }

    private static InterruptionDetailsActivity newInterruption() {
        return newInterruption(loginToDashboard("nodl.creator", "Creator@2", "TPNODL"));
    }

    private static InterruptionDetailsActivity newInterruption(DashboardActivity dashboard) {
        click(dashboard, R.id.btn_interruption_home);
        click(follow(InterruptionPendingActivity.class), R.id.btn_intr_request);
        InterruptionDetailsActivity d = follow(InterruptionDetailsActivity.class);
        passTime(1100);
        return d;
    }

    /** The required fields of a tripping of DELTA 11KV FEEDER-1 that started ago ms back. */
    static void fillTripping(InterruptionDetailsActivity d, long ago) {
        fillTripping(d, "11 KV", "11KV Feeder", "DELTA 11KV FEEDER-1", ago);
    }

    /** The same for the equipment of DELTA PSS with this voltage, type and name. */
    private static void fillTripping(InterruptionDetailsActivity d, String voltage, String type, String name, long ago) {
        // The picks go in cascade order: voltage, station, equipment type and then name.
        pick(d, R.id.spn_intrptn_voltage_level, voltage);
        pick(d, R.id.spn_intrptn_Gsspss_name, "DELTA PSS");
        pick(d, R.id.spn_intrptn_equipment_type, type);
        pick(d, R.id.spn_intrptn_equipment_name, name);
        pick(d, R.id.spn_intrptn_outage_type, "Tripping");
        pick(d, R.id.spn_intrptn_outage_subtype, "Earth Fault");
        // The start time is ago ms before the current time.
        dateTime(d.findViewById(R.id.interptnstart_date_button), System.currentTimeMillis() - ago);
        // The load of 95 is the LOAD value the first test expects to be posted.
        type(d, R.id.et_interptn_load, "95");
    }

    /** Opens a multi-choice dialog (layout custom), ticks the entry text and taps OK. */
    private static void tick(Activity a, int id, String text) {
        click(a, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View[] box = new View[1];
        waitUntil(text + " in the dialog", () -> {
            passTime(20);
            // The assignment inside the return keeps the found view for the click after the wait.
            return (box[0] = find(dialog.getWindow().getDecorView(), text)) != null;
        });
        box[0].performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        // idle lets the work queued by the OK tap finish before the next step.
        idle();
    }

    /**
     * Depth-first search returning the first TextView whose text equals text exactly, or null if
     * none does. contentEquals compares any CharSequence, such as a styled text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String selected(Activity a, int id) {
        // String.valueOf turns an empty selection into "null" instead of throwing.
        return String.valueOf(((Spinner) a.findViewById(id)).getSelectedItem());
    }
}
