/*
 * Before each test, automatic time is switched on in global settings and the issuer opens PTW home
 * from the dashboard. open goes from PTW home through a list button to the row of a given request,
 * and openRow taps that row's edit button once rows has seen it. The tests read back the request's
 * status from state() through ptw(id), and once from PtwentryDB. The statuses traced are AD set at
 * the portal, IP after issue, IC after the closure is recorded, CP after close, and RJ after a
 * reject.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.OutageApproveActivity;
import com.jalberio.surakshya.activity.PTW_HomePage;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** An issuer (role 4) issues an approved outage, records its closure and closes it. */
public class IssueCloseTest extends AppTest {

    static final String APPROVED = "100102122408000001", ISSUED = "100101122409300501"; // seed 4503, 4501
    static final String UPDATED = "PTW Issue Details data Updated Successfully";
    /**
     * NOW is fixed once when the class loads, so every time set in these tests is measured from
     * that one instant; HOUR is in milliseconds.
     */
    static final long NOW = System.currentTimeMillis(), HOUR = 3600000;

    @Before
    public void issuerWithAutomaticTime() throws Exception {
        // Automatic time is set to 1 before the login and before any screen opens.
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        click(loginToDashboard("codl.issuer", "Issuer@1", "JALBERIO"), R.id.btn_ptwhome);
    }

    @Test
    public void issueThenRecordClosureThenCloseWithLineChargingTime() throws Exception {
        approveAtPortal();
        PTW_Request_Details_Activity a = open(R.id.btn_ptwissuedtls, APPROVED);
        click(a, R.id.rb_safetyzone_yes);
        // The breaker opens 14 hours back and the PTW is issued 13 hours back, one hour later.
        dateTime(a.findViewById(R.id.brkeropen_date_button), NOW - 14 * HOUR);
        dateTime(a.findViewById(R.id.ptwissue_date_button), NOW - 13 * HOUR);
        click(a, R.id.btn_ptwissue_save);
        confirm();
        waitUntil("the issue posted", () -> UPDATED.equals(toast()));
        // The PTW number appears on the screen once the issue has been posted.
        assertEquals("1001021224011", ((TextView) a.findViewById(R.id.tv_ptwnumber)).getText().toString());
        assertEquals("IP", ptw(4503).getString("status"));
        // Both state() and the local row must show IP, so the local copy follows the post.
        assertEquals("IP", new PtwentryDB(app()).FetchIndividualOutageRequestData(APPROVED).get(0).getStatus());

        a.onBackPressed();
        PTW_Request_Details_Activity c = open(R.id.btn_ptwclosrdtls, APPROVED);
        // The line is charged half an hour back, 12.5 hours after the issue, which is over 12 and
        // raises the alert checked below.
        dateTime(c.findViewById(R.id.linecharging_datebtn), NOW - HOUR / 2);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PTW Time duration has exceeded 12 hours!", shadowOf(alert).getMessage().toString());
        ok(alert);
        // The close date was never entered, so accepting the alert produces this reminder.
        assertEquals("You did not enter PTW CLOSE DATE AND TIME", toast());
        dateTime(c.findViewById(R.id.ptwclose_date_button), NOW - HOUR);
        click(c, R.id.btn_ptwclose_save);
        confirm();
        // After saving, the list reopens and the same request is opened again, now in closure
        // state.
        PTW_Request_Details_Activity ic = openRow(follow(OutageApproveActivity.class), APPROVED);
        assertEquals("IC", ptw(4503).getString("status"));

        click(ic, R.id.btn_ptwclose_close);
        confirm();
        // Waiting for the ISSUED row makes sure the list has loaded before checking that APPROVED
        // is gone from it.
        List<String> left = rows(follow(OutageApproveActivity.class), ISSUED);
        assertFalse(left.toString(), left.stream().anyMatch(r -> r.contains(APPROVED)));
        JSONObject closed = ptw(4503);
        assertEquals("CP", closed.getString("status"));
        // The posted line-charging date must equal the text the screen showed for it.
        assertEquals(((TextView) c.findViewById(R.id.tv_line_charging_date)).getText().toString(),
                closed.getString("ptw_linecharging_date"));
    }

    @Test
    public void rejectAtIssueStoresRJ() throws Exception {
        approveAtPortal();
        PTW_Request_Details_Activity a = open(R.id.btn_ptwissuedtls, APPROVED);
        type(a, R.id.et_rejection_reason, "Feeder needed for festival load");
        click(a, R.id.btn_ptwissue_reject);
        confirm();
        waitUntil("the reject posted", () -> UPDATED.equals(toast()));
        JSONObject p = ptw(4503);
        assertEquals("RJ", p.getString("status"));
        assertEquals("Feeder needed for festival load", p.getString("reject_reason"));
    }

    @Test
    public void closeWithoutLineChargingTimeShowsTheMessage() throws Exception {
        PTW_Request_Details_Activity c = open(R.id.btn_ptwclosrdtls, ISSUED);
        dateTime(c.findViewById(R.id.ptwclose_date_button), NOW - HOUR);
        // The close is attempted with only the close date set, so the line-charging check stops
        // it.
        click(c, R.id.btn_ptwclose_close);
        assertEquals("You did not enter LINE/EQUIP. CHARGING DATE AND TIME", toast());
        // The refused close leaves request 4501 at IP.
        assertEquals("IP", ptw(4501).getString("status"));
    }

    /** The web portal's approval of the seed's pending outage. */
    static void approveAtPortal() throws Exception {
        // Sets ptws/4503/status to AD in state(), the status the issue list needs to show request
        // 4503.
        admin("set", "{\"path\":[\"ptws\",\"4503\",\"status\"],\"value\":\"AD\"}");
    }

    /** From PTW home: the list button, then the row of that request. */
    static PTW_Request_Details_Activity open(int button, String appkId) {
        click(follow(PTW_HomePage.class), button);
        return openRow(follow(OutageApproveActivity.class), appkId);
    }

    private static PTW_Request_Details_Activity openRow(OutageApproveActivity list, String appkId) {
        // Called first so the list has bound a row with appkId before the loop below looks for it.
        rows(list, appkId);
        RecyclerView rows = list.findViewById(R.id.outage_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Every row whose texts contain appkId gets its edit button tapped; follow then
            // returns the details screen that opened.
            if (texts(rows.getChildAt(i)).contains(appkId)) rows.getChildAt(i).findViewById(R.id.otg_btn_edit).performClick();
        }
        return follow(PTW_Request_Details_Activity.class);
    }

    /** The texts of the list's rows, once a row shows appkId. */
    static List<String> rows(OutageApproveActivity list, String appkId) {
        RecyclerView rows = list.findViewById(R.id.outage_recyclerView);
        // A one-element array lets the lambda pass the list back; it is rebuilt on each poll so
        // texts from earlier polls do not carry over.
        List<String>[] out = new List[1];
        waitUntil("a row of " + appkId, () -> {
            // The clock moves 50 ms on each poll so the recycler view can bind rows from the
            // fetched data.
            passTime(50);
            out[0] = new java.util.ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) out[0].add(texts(rows.getChildAt(i)).toString());
            return out[0].stream().anyMatch(r -> r.contains(appkId));
        });
        return out[0];
    }
}
