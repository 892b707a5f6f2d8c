/*
 * Checks the summary and detail-report screens against the server state. Before login,
 * closedInterruptionAtStandIn adds a closed copy of interruption 901. The PTW status counts are
 * then derived from state() by standIn rather than hard-coded, and the tripping summary must show
 * one closed and one pending interruption. The detail-report lists must each show exactly one
 * closed record.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.DetailReportActivity;
import com.jalberio.surakshya.activity.PTWClosedActivity;
import com.jalberio.surakshya.activity.PTWSummary;
import com.jalberio.surakshya.activity.TrippingSummary;
import com.jalberio.surakshya.interruption.activity.InterruptionClosedActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Iterator;

public class SummaryTest extends AppTest {

    /** A second interruption of the same user, already closed at the stand-in. */
    private static void closedInterruptionAtStandIn() throws Exception {
        // getJSONObject throws if interruption 901 is missing, so the server state must already
        // hold it.
        JSONObject live = state().getJSONObject("interruptions").getJSONObject("901");
        // The copy is made through toString, so putting STATUS CLOSED changes only record 902 and
        // leaves 901 as it was.
        admin("set", new JSONObject().put("path", new org.json.JSONArray().put("interruptions").put("902"))
                .put("value", new JSONObject(live.toString()).put("STATUS", "CLOSED")).toString());
    }

    private static int standIn(String table, String key, String value) throws Exception {
        JSONObject rows = state().getJSONObject(table);
        int n = 0;
        for (Iterator<String> it = rows.keys(); it.hasNext(); ) {
            // optString gives "" for a missing field, so a row without the field is counted only
            // when value is "".
            if (rows.getJSONObject(it.next()).optString(key).equals(value)) n++;
        }
        return n;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void summariesCountThePtwsAndInterruptionsPerStatus() throws Exception {
        closedInterruptionAtStandIn();
        DashboardActivity dashboard = loginToDashboard("codl.creator", "Creator@1", "JALBERIO");
        click(dashboard, R.id.btn_summary);
        PTWSummary ptw = follow(PTWSummary.class);
        String cp = String.valueOf(standIn("ptws", "status", "CP"));
        // Waiting until the CP count matches marks the screen as filled, and the AP and IP counts
        // are read right after it.
        waitUntil("closed count", () -> text(ptw, R.id.tv_cp_val).equals(cp));
        assertEquals(String.valueOf(standIn("ptws", "status", "AP")), text(ptw, R.id.tv_ap_val));
        assertEquals(String.valueOf(standIn("ptws", "status", "IP")), text(ptw, R.id.tv_ip_val));

        click(ptw, R.id.btn_tripping_summary);
        TrippingSummary tripping = follow(TrippingSummary.class);
        // The added record 902 supplies the single closed interruption, and 901 is left as the
        // single pending one.
        waitUntil("interruption counts", () -> text(tripping, R.id.tv_intr_closed).equals("1")
                && text(tripping, R.id.tv_intr_pending).equals("1"));
    }

    @Test
    public void detailReportsListTheClosedRecords() throws Exception {
        closedInterruptionAtStandIn();
        DashboardActivity dashboard = loginToDashboard("codl.creator", "Creator@1", "JALBERIO");
        click(dashboard, R.id.btn_detail_report);
        DetailReportActivity report = follow(DetailReportActivity.class);

        click(report, R.id.btn_ptwclosd_summary);
        PTWClosedActivity ptws = follow(PTWClosedActivity.class);
        RecyclerView ptwList = ptws.findViewById(R.id.rv_upload);
        // The adapter is checked for null first, since the list may have none yet when polling
        // starts.
        waitUntil("closed PTWs", () -> ptwList.getAdapter() != null && ptwList.getAdapter().getItemCount() == 1);

        // The detail-report activity object is tapped again to open the second list.
        click(report, R.id.btn_intrclosd_summary);
        InterruptionClosedActivity interruptions = follow(InterruptionClosedActivity.class);
        RecyclerView list = interruptions.findViewById(R.id.rv_upload);
        waitUntil("closed interruptions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // With one row listed, the no-data label must be hidden.
        assertEquals(View.GONE, interruptions.findViewById(R.id.tv_no_data).getVisibility());
    }
}
