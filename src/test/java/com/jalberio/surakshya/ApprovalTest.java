/*
 * End-to-end tests of the approval flow. A creator's request is made with PtwRequestTest's
 * helpers, and an approver then opens it from the PTW home lists and approves or rejects it. Each
 * step is checked on screen and in the server's record fetched by ptw. The server is reset before
 * each test, so every request starts from the seeded data.
 */
package com.jalberio.surakshya;

import static com.jalberio.surakshya.PtwRequestTest.PLANNED;
import static com.jalberio.surakshya.PtwRequestTest.TRANSFORMER;
import static com.jalberio.surakshya.PtwRequestTest.createPtw;
import static com.jalberio.surakshya.PtwRequestTest.ptwHome;
import static com.jalberio.surakshya.PtwRequestTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jalberio.surakshya.activity.ApproverDetailsReportActivity;
import com.jalberio.surakshya.activity.OutageApproveActivity;
import com.jalberio.surakshya.activity.PTW_HomePage;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ApprovalTest extends AppTest {

    /** From PTW home, taps a list button, waits for a row showing this text and opens the first row's request. */
    private static PTW_Request_Details_Activity openFirst(PTW_HomePage home, int button, String shown) {
        click(home, button);
        OutageApproveActivity list = follow(OutageApproveActivity.class);
        waitUntil("a row with " + shown, () -> screen(list).contains(shown));
        // findViewById returns the first view with this id, so this edits the first row the list
        // laid out.
        list.findViewById(R.id.otg_btn_edit).performClick();
        return follow(PTW_Request_Details_Activity.class);
    }

    private static void updated(String what) {
        // Waits for any toast and then asserts its text, so an error toast fails with its own
        // message instead of a timeout; callers reset toasts first so that an earlier one does not
        // count.
        waitUntil(what, () -> toast() != null);
        assertEquals("PTW Issue Details data Updated Successfully", toast());
    }

    @Test
    public void theApproverApprovesARequestWhichLeavesTheListAndShowsInTheReport() throws Exception {
        int srlno = createPtw("nodl.creator", "Creator@2", "TPNODL", PLANNED, 3);

        PTW_Request_Details_Activity request = openFirst(ptwHome("nodl.approver", "Approver@2", "TPNODL"), R.id.btn_ptwapprovedtls,
                "Replace feeder insulators");
        assertTrue(screen(request).containsAll(List.of("11 KV", "DELTA PSS", "11KV Feeder", "DELTA 11KV FEEDER-1", "DEEPAK BEHERA-JE", "SWATI MOHANTY")));
        // Cleared so that updated waits for the toast raised by this approval, not one left over
        // from earlier screens.
        ShadowToast.reset();
        click(request, R.id.btn_ptw_approve);
        updated("the approval");
        assertEquals("PA", ptw(srlno).getString("status"));
        assertFalse(ptw(srlno).getString("approved_date").isEmpty());

        request.onBackPressed();
        PTW_HomePage home = follow(PTW_HomePage.class);
        click(home, R.id.btn_ptwapprovedtls);
        OutageApproveActivity list = follow(OutageApproveActivity.class);
        // Once approved, the request is no longer among the pending rows, so the list shows its
        // empty message.
        waitUntil("the list", () -> screen(list).contains("No approval pending !"));

        list.onBackPressed();
        click(follow(PTW_HomePage.class), R.id.btn_approverdtlsreport);
        ApproverDetailsReportActivity report = follow(ApproverDetailsReportActivity.class);
        // The report lists the approved request under its next stage, found by its feeder name.
        waitUntil("the report", () -> screen(report).contains("Pending PSCC Approval"));
        assertTrue(screen(report).contains("DELTA 11KV FEEDER-1"));
    }

    /** On a power transformer: its request carries no DT-outage answer, and both lists still open it. */
    @Test
    public void aRejectionNeedsAReasonAndTheCreatorEditsAndResendsTheRequest() throws Exception {
        int srlno = createPtw("nodl.creator", "Creator@2", "TPNODL", TRANSFORMER, 3);

        PTW_Request_Details_Activity request = openFirst(ptwHome("nodl.approver", "Approver@2", "TPNODL"), R.id.btn_ptwapprovedtls,
                "Replace feeder insulators");
        click(request, R.id.btn_ptw_reject);
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming with an empty remark only raises a toast and leaves the reason dialog open.
        reason.findViewById(R.id.btn_approval_okk).performClick();
        assertEquals("You did not enter Remark", toast());
        assertTrue(reason.isShowing());
        ((TextView) reason.findViewById(R.id.et_appvreject_reason)).setText("Feeder needed for a festival");
        ShadowToast.reset();
        reason.findViewById(R.id.btn_approval_okk).performClick();
        updated("the rejection");
        assertEquals("AJ", ptw(srlno).getString("status"));
        assertEquals("Feeder needed for a festival", ptw(srlno).getString("approval_reject_reason"));
        menu(request, "Logout");

        // The creator's rejected list is waited on until the rejection reason shows, which proves
        // the remark reached it.
        PTW_Request_Details_Activity rejected = openFirst(ptwHome("nodl.creator", "Creator@2", "TPNODL"), R.id.btn_ptwrjct_fromapproval,
                "Feeder needed for a festival");
        assertTrue(screen(rejected).contains("DELTA 33/11KV PTR-1"));
        String before = ptw(srlno).getString("planned_start_date");
        // Both dates move to four days ahead, from 09:00 to 15:00, so the end stays after the
        // start.
        dateTime(rejected, R.id.planned_startdate_button, 4, 9);
        dateTime(rejected, R.id.planned_enddate_button, 4, 15);
        ShadowToast.reset();
        click(rejected, R.id.btn_ptw_saverequest);
        updated("the resend");
        // After the resend the request has status AP instead of the rejected AJ.
        assertEquals("AP", ptw(srlno).getString("status"));
        assertNotEquals(before, ptw(srlno).getString("planned_start_date"));
    }

    /** The seed holds no NODL PTW, so the stand-in answers the approver's lists with no rows. */
    @Test
    public void searchingAnEmptyApprovalListOrDetailsReportShowsNoRows() throws Exception {
        click(ptwHome("nodl.approver", "Approver@2", "TPNODL"), R.id.btn_ptwapprovedtls);
        OutageApproveActivity list = follow(OutageApproveActivity.class);
        // With no rows the list raises a NO DATA! toast, which marks the answer as handled.
        waitUntil("the empty answer", () -> "NO DATA!".equals(toast()));
        type(list, R.id.et_search_outageapv, "delta");
        // A search on the empty list still shows only the empty message.
        assertTrue(screen(list).contains("No approval pending !"));

        list.onBackPressed();
        click(follow(PTW_HomePage.class), R.id.btn_approverdtlsreport);
        ApproverDetailsReportActivity report = follow(ApproverDetailsReportActivity.class);
        // The report raises no toast on an empty answer, so the closing of its loading dialog is
        // the sign that the answer has arrived.
        waitUntil("the empty answer", () -> !ShadowDialog.getLatestDialog().isShowing()); // its loading dialog
        type(report, R.id.et_search_inprogresptw, "delta");
        // Only the title and the typed text stay visible, so the filter over no rows shows nothing
        // else.
        assertEquals(List.of("DETAILS REPORT", "delta"), screen(report));
    }
}
