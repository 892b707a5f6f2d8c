package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.LoginActivity;
import com.jalberio.surakshya.activity.OutageApproveActivity;
import com.jalberio.surakshya.activity.PTW_HomePage;
import com.jalberio.surakshya.activity.PTW_Request_Details_Activity;
import com.jalberio.surakshya.interruption.activity.InterruptionDetailsActivity;
import com.jalberio.surakshya.interruption.activity.InterruptionPendingActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

/** The background worker (UploadManager) that the dashboard schedules after login. */
public class WorkerTest extends AppTest {

    @Before
    public void deviceStart() throws Exception {
        startWorkManager();
    }

    @Test
    public void theWorkerLogsOutAnOfflineSessionOnceThePortalWithdrawsOfflineMode() throws Exception {
        // The same user logs in online first, so the later offline login has a stored session;
        // that first dashboard's receiver stays registered and is trimmed below.
        DashboardActivity online = loginToDashboard("wodl.psd", "Psd@4", "TPWODL");
        LoginTest.logout(online);
        LoginActivity login = LoginTest.restart("Y");
        click(login, R.id.chck_ofline_user);
        login(login, "wodl.psd", LoginTest.offlinePassword(), "TPWODL");
        receiversAsOnADevice(online, follow(DashboardActivity.class));

        // After this change only the worker can notice the withdrawal, so the login screen must
        // come from one of its cycles.
        admin("set", "{\"path\": [\"users\", \"wodl.psd\", \"OFFLINE_STATUS\"], \"value\": \"N\"}");
        Intent[] started = new Intent[1];
        minutesUntil("an activity start", () -> (started[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The default of 1 makes a missing Offline_Mode key fail, so the test passes only if the
        // app wrote 0.
        assertEquals(0, app().getSharedPreferences("TataPower", 0).getInt("Offline_Mode", 1));
    }

    @Test
    public void aPtwAndAnInterruptionSavedWhileTheStandInWasDownArePostedOnceItIsUp() throws Exception {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        DashboardActivity dashboard = loginToDashboard("nodl.creator", "Creator@2", "TPNODL");
        admin("down", null);
        click(dashboard, R.id.btn_ptwhome);
        click(follow(PTW_HomePage.class), R.id.btn_ptwrequestdtls);
        PTW_Request_Details_Activity form = follow(PTW_Request_Details_Activity.class);
        PtwRequestTest.fill(form, PtwRequestTest.EMERGENCY, 0);
        click(form, R.id.btn_ptw_saverequest);
        confirm();
        String[] ptw = new String[1];
        waitUntil("the request saved on the device", () -> (ptw[0] = query("SELECT PTW_REG_NO FROM ptwrequestdetail WHERE IS_SYNC = 'false'")) != null);
        click(dashboard, R.id.btn_interruption_home);
        click(follow(InterruptionPendingActivity.class), R.id.btn_intr_request);
        InterruptionDetailsActivity d = follow(InterruptionDetailsActivity.class);
        InterruptionTest.fillTripping(d, 3600000);
        click(d, R.id.btn_intrptn_submit);
        // The form finishes even though its post failed, and the unsent row is read only after
        // that.
        waitUntil("the failed post", d::isFinishing);
        String interruption = query("SELECT INTERRUPT_KEY FROM TABLE_INTERRUPT WHERE SENT_FLAG = '0'");

        admin("up", null);
        String[] serials = new String[2];
        minutesUntil("both posted", () -> {
            serials[0] = query("SELECT SRLNO FROM ptwrequestdetail WHERE PTW_REG_NO = ? AND IS_SYNC = 'true' AND SRLNO != '0'", ptw[0]);
            serials[1] = query("SELECT SRLNO FROM TABLE_INTERRUPT WHERE INTERRUPT_KEY = ? AND SENT_FLAG = '1'", interruption);
            return serials[0] != null && serials[1] != null;
        });
        assertEquals(ptw[0], state().getJSONObject("ptws").getJSONObject(serials[0]).getString("appk_id"));
        // The interruption's key is "APPK_ID" in upper case, unlike the PTW's "appk_id".
        assertEquals(interruption, state().getJSONObject("interruptions").getJSONObject(serials[1]).getString("APPK_ID"));
    }

    @Test
    public void anApprovalAtThePortalReachesTheCreatorsLocalStoreInTheNextCycle() throws Exception {
        loginToDashboard("codl.creator", "Creator@1", "JALBERIO");
        PtwentryDB db = new PtwentryDB(app());
        // Status of the first stored row for that PTW, or null while none is stored.
        Supplier<String> local = () -> db.FetchIndividualOutageRequestData(IssueCloseTest.APPROVED).stream()
                .map(p -> p.getStatus()).findFirst().orElse(null);
        // The login's own sync brings the PTW in as "AP" without advancing the clock; only the
        // later portal approval needs a worker cycle.
        waitUntil("the pending PTW pulled", () -> "AP".equals(local.get()));
        IssueCloseTest.approveAtPortal();
        minutesUntil("the approval pulled", () -> "AD".equals(local.get()));
    }

    @Test
    public void anIssuedPtwRaisesTheNotificationWhoseTapOpensTheCloseList() throws Exception {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        click(loginToDashboard("codl.issuer", "Issuer@1", "JALBERIO"), R.id.btn_ptwhome);
        IssueCloseTest.approveAtPortal();
        PTW_Request_Details_Activity a = IssueCloseTest.open(R.id.btn_ptwissuedtls, IssueCloseTest.APPROVED);
        click(a, R.id.rb_safetyzone_yes);
        // The breaker opens 14 h before NOW and the PTW is issued 13 h before, so the breaker time
        // precedes the issue time.
        dateTime(a.findViewById(R.id.brkeropen_date_button), IssueCloseTest.NOW - 14 * IssueCloseTest.HOUR);
        dateTime(a.findViewById(R.id.ptwissue_date_button), IssueCloseTest.NOW - 13 * IssueCloseTest.HOUR);
        click(a, R.id.btn_ptwissue_save);
        confirm();
        waitUntil("the issue posted", () -> IssueCloseTest.UPDATED.equals(toast()));

        Notification[] n = new Notification[1];
        minutesUntil("the notification of 1001021224011", () -> {
            n[0] = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(0);
            // The trailing comma keeps a longer serial that begins with these digits from
            // matching.
            return n[0] != null && n[0].extras.getString(Notification.EXTRA_TEXT).contains("1001021224011,");
        });
        assertEquals("PTW ISSUED", n[0].extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent stands in for the user's tap; the app's close list must then
        // open.
        n[0].contentIntent.send();
        IssueCloseTest.rows(follow(OutageApproveActivity.class), IssueCloseTest.APPROVED);
    }

    /**
     * As on a device: the finished dashboard's onDestroy has unregistered its receiver, and the open one's
     * receiver gets the activity as its context (Robolectric keeps the first and hands the sender's context).
     */
    private static void receiversAsOnADevice(DashboardActivity finished, DashboardActivity open) {
        for (ShadowApplication.Wrapper w : shadowOf(app()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = w.broadcastReceiver;
            // Each dashboard's private "receiver" field tells which registration belongs to the
            // finished screen and which to the open one.
            if (receiver == ReflectionHelpers.getField(finished, "receiver")) app().unregisterReceiver(receiver);
            if (receiver == ReflectionHelpers.getField(open, "receiver")) w.broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The wrapper passes the open dashboard as context whatever context the
                    // broadcast arrives with.
                    receiver.onReceive(open, intent);
                }
            };
        }
    }

    /** Lets the clock run a minute at a time (the worker's cycles are 5 minutes apart) until cond holds. */
    private static void minutesUntil(String what, BooleanSupplier cond) {
        waitUntil(what, () -> {
            // Each check first moves the looper clock on by 60000 ms, so the worker's scheduled
            // work becomes due. waitUntil then runs it, within its 20 s real-time limit.
            passTime(60000);
            return cond.getAsBoolean();
        });
    }
}
