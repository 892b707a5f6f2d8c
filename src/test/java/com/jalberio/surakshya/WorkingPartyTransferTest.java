package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalberio.surakshya.activity.WP_HistoryActivity;
import com.jalberio.surakshya.activity.WP_ReturnActivity;
import com.jalberio.surakshya.activity.WorkingPartyHomeActivity;
import com.jalberio.surakshya.activity.WorkingPartyTransfrFormActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class WorkingPartyTransferTest extends AppTest {

    private static final String PTW = "1001011224011"; // the seed's issued PTW 4501, held by RAMESH SAHU

    /** Working-party login, then 'Sync Master Data' from the menu (the masters the forms read). */
    private static WorkingPartyHomeActivity loginAndSync(String mobile) {
        WorkingPartyHomeActivity home = WorkingPartyTest.wpLogin(mobile);
        syncMasters(home);
        return home;
    }

    /** Fills the form and confirms with Yes, and waits for the app's answer. */
    private static void submit(Activity form, int button, String member, String remark) {
        pick(form, form instanceof WP_ReturnActivity ? R.id.spin_ptwno_return : R.id.spin_ptwno, PTW);
        if (member != null) pick(form, R.id.spin_workingparty, member);
        type(form, form instanceof WP_ReturnActivity ? R.id.ret_remarks_et : R.id.remarks_tv, remark);
        click(form, button);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        waitUntil("the answer", () -> "Your response uploaded successfully.".equals(toast()));
    }

    private static WorkingPartyHomeActivity transfer(WorkingPartyHomeActivity home, int button, String member, String remark) {
        click(home, button);
        WorkingPartyTransfrFormActivity form = follow(WorkingPartyTransfrFormActivity.class);
        submit(form, R.id.wptf_btn_submit, member, remark);
        form.onBackPressed();
        return follow(WorkingPartyHomeActivity.class);
    }

    /** The rows of the PTW's history screen, as their texts, scrolled through as a user would. */
    private static List<String> history(WorkingPartyHomeActivity home) {
        click(home, R.id.btn_wp_history);
        WP_HistoryActivity screen = follow(WP_HistoryActivity.class);
        pick(screen, R.id.spin_ptwno_hstry, PTW);
        RecyclerView rows = screen.findViewById(R.id.rv_wp_history);
        waitUntil("the history", () -> rows.getChildCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            passTime(0);
            out.addAll(texts(rows.getLayoutManager().findViewByPosition(i)));
        }
        return out;
    }

    @Test
    public void secondaryAndPrimaryTransfersAreRecordedAndListed() throws Exception {
        WorkingPartyHomeActivity home = loginAndSync("9876543210");
        home = transfer(home, R.id.btn_secondary_transfr, "ANIL DAS", "line gang joins");
        home = transfer(home, R.id.btn_primary_transfr, "SURESH NAIK", "shift change");

        JSONArray recorded = state().getJSONArray("wp_history");
        assertEquals("ANIL DAS|PRIMARY TO SECONDARY|line gang joins", row(recorded, 0, "EMPLOYEE_NAME", "TYPEOFTRANSFER", "REMARK"));
        assertEquals("SURESH NAIK|PRIMARY TO PRIMARY|shift change", row(recorded, 1, "EMPLOYEE_NAME", "TYPEOFTRANSFER", "REMARK"));
        List<String> shown = history(home);
        assertTrue(shown.toString(), shown.containsAll(List.of("ANIL DAS", "line gang joins", "SURESH NAIK", "shift change")));
    }

    @Test
    public void returnIsRecordedAndListed() throws Exception {
        admin("set", "{\"path\": [\"ptws\", \"4501\", \"HOLDERS\"], \"value\": [\"7001\", \"7003\"]}");
        WorkingPartyHomeActivity home = WorkingPartyTest.wpLogin("9876543212"); // ANIL DAS, a secondary party
        click(home, R.id.btn_wp_return);
        WP_ReturnActivity form = follow(WP_ReturnActivity.class);
        submit(form, R.id.wptf_btn_return, null, "work done");
        form.onBackPressed();

        JSONArray recorded = state().getJSONArray("wp_history");
        assertEquals("RETURN|work done", row(recorded, 0, "TYPEOFTRANSFER", "RETURN REMARKS"));
        String date = recorded.getJSONObject(0).getString("RETURN DATE");
        assertTrue(history(follow(WorkingPartyHomeActivity.class)).containsAll(List.of(date, "work done")));
    }

    @Test
    public void submitWithoutChoiceShowsTheMessage() {
        WorkingPartyHomeActivity home = loginAndSync("9876543210");
        click(home, R.id.btn_secondary_transfr);
        WorkingPartyTransfrFormActivity form = follow(WorkingPartyTransfrFormActivity.class);
        pick(form, R.id.spin_ptwno, "Select PTW Number");
        click(form, R.id.wptf_btn_submit);
        assertEquals("You did not select PTW Number", toast());

        pick(form, R.id.spin_ptwno, PTW);
        type(form, R.id.remarks_tv, "no member");
        click(form, R.id.wptf_btn_submit);
        assertEquals("You did not select New Working Party", toast());
    }

    @Test
    public void submitWhileThePtwListCannotLoadShowsTheMessage() throws Exception {
        WorkingPartyHomeActivity home = WorkingPartyTest.wpLogin("9876543210");
        admin("down", null); // the form's PTW list cannot load
        click(home, R.id.btn_secondary_transfr);
        WorkingPartyTransfrFormActivity form = follow(WorkingPartyTransfrFormActivity.class);
        click(form, R.id.wptf_btn_submit);
        assertEquals("You did not select PTW Number", toast());
    }

    private static String row(JSONArray rows, int i, String... keys) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String k : keys) out.append(out.length() > 0 ? "|" : "").append(rows.getJSONObject(i).getString(k));
        return out.toString();
    }
}
