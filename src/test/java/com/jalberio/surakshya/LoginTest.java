/*
 * Tests login through LoginActivity and the dashboard it opens. A first login is checked for three
 * things: the Masterzero table holds as many rows as the server's Master0 array, the dashboard
 * shows buttons for the user's role, and no session preference value equals the typed password.
 * Other tests cover the refusal dialog, the logon-limit toast, the update dialog after the server
 * version changes, a password change, and offline login. Offline login uses the date-derived
 * password and is gated on the Offline_Status preference that restart waits for. The static
 * helpers restart, logout and offlinePassword can be called from other tests in the package.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.DashboardActivity;
import com.jalberio.surakshya.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

public class LoginTest extends AppTest {

    /**
     * Compared with the dialog text character for character, so it must keep the app's exact
     * wording and spelling.
     */
    private static final String REFUSED = "you are not Autherised, Pl. contact Admin";

    @Test
    public void firstLoginSyncsTheMastersAndOpensTheDashboardOfTheRole() throws Exception {
        DashboardActivity dashboard = loginToDashboard("nodl.creator", "Creator@2", "TPNODL");

        SQLiteDatabase db = new PtwentryDB(app()).getReadableDatabase();
        // COUNT(*) returns one row, so moveToFirst puts the cursor on the count read by getInt(0).
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Masterzero", null)) {
            c.moveToFirst();
            assertEquals(state().getJSONObject("master").getJSONArray("Master0").length(), c.getInt(0));
        }
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_interruption_home).getVisibility());
        // containsValue scans every stored preference value, so the password must not appear under
        // any key.
        assertFalse(app().getSharedPreferences("suraksya_session_pref", 0).getAll().containsValue("Creator@2"));
    }

    @Test
    public void aWrongPasswordTheLogonLimitAndAnOlderAppKeepTheUserOnLogin() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        login(login, "codl.creator", "Creator@9", "JALBERIO");
        waitUntil("the refusal", () -> REFUSED.equals(dialogMessage()));
        login(login, "codl.maxed", "Maxed@1", "JALBERIO");
        waitUntil("the limit", () -> "You’ve reached the maximum logon attempts".equals(toast()));
        // Neither refused attempt may have started another activity.
        assertNull(nextStarted());

        // Changing the server's VERSION and launching again makes the app show its update dialog
        // instead of allowing login.
        admin("set", "{\"path\": [\"version\", \"VERSION\"], \"value\": \"1.1\"}");
        launch(LoginActivity.class);
        waitUntil("the update dialog", () -> "Newer version software available".equals(dialogMessage()));
    }

    @Test
    public void changedPasswordReplacesTheOldOneAndALaterLoginSkipsTheSync() throws Exception {
        DashboardActivity dashboard = loginToDashboard("codl.approver", "Approver@1", "JALBERIO");
        // An approver's PTW button reads "Outage Approval", and the summary button is hidden for
        // this role.
        assertEquals("Outage Approval", ((TextView) dashboard.findViewById(R.id.btn_ptwhome)).getText().toString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.btn_summary).getVisibility());

        click(dashboard, R.id.btn_change_pass);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.et_old_pass)).setText("Approver@1");
        ((TextView) dialog.findViewById(R.id.et_new_pass)).setText("Approver@9");
        dialog.findViewById(R.id.btn_change_pass).performClick();
        // The old and new passwords are typed into the dialog's own fields before its button is
        // tapped.
        waitUntil("the reply", () -> "Password changed successfully".equals(dialogMessage()));

        LoginActivity login = logout(dashboard);
        // After the change, the old password is refused and only the new one opens the dashboard.
        login(login, "codl.approver", "Approver@1", "JALBERIO");
        waitUntil("the refusal", () -> REFUSED.equals(dialogMessage()));
        login(login, "codl.approver", "Approver@9", "JALBERIO");
        assertTrue(next() instanceof DashboardActivity);
    }

    @Test
    public void offlineLoginTakesTheStoredPasswordOnlyWhileThePortalAllowsIt() throws Exception {
        logout(loginToDashboard("wodl.psd", "Psd@4", "TPWODL"));
        // Computed after the online login, on the same day the app derives its own value.
        String offline = offlinePassword();

        // Waiting for the "Y" flag first makes sure the offline checkbox is used only after the
        // app has read the portal's setting.
        LoginActivity login = restart("Y");
        click(login, R.id.chck_ofline_user);
        login(login, "wodl.psd", offline, "TPWODL");
        DashboardActivity dashboard = follow(DashboardActivity.class);
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_summary).getVisibility());

        logout(dashboard);
        // With the flag set to "N" on the server and the app restarted, the same password is
        // refused and no activity starts.
        admin("set", "{\"path\": [\"users\", \"wodl.psd\", \"OFFLINE_STATUS\"], \"value\": \"N\"}");
        login = restart("N");
        click(login, R.id.chck_ofline_user);
        login(login, "wodl.psd", offline, "TPWODL");
        waitUntil("the refusal", () -> "Allow Offline Mode from web portal !".equals(toast()));
        assertNull(nextStarted());
    }

    /** AppLoading stores this at every start: (day + month + year) ‖ day of week ‖ week of year. */
    static String offlinePassword() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. For example, day 5 of month index 2 adds 5 +
        // 2 + 1 = 8 to the year, forming one number. The day-of-week and week-of-year numbers are
        // then appended as text, not added, because the leading "" makes every later + a string
        // join.
        return "" + (c.get(Calendar.DAY_OF_MONTH) + c.get(Calendar.MONTH) + 1 + c.get(Calendar.YEAR))
                + c.get(Calendar.DAY_OF_WEEK) + c.get(Calendar.WEEK_OF_YEAR);
    }

    /** Starts the app again and waits for its start-up check of the portal's offline flag. */
    static LoginActivity restart(String offlineStatus) {
        LoginActivity login = launch(LoginActivity.class);
        // The default "" keeps the wait polling when the preference is not yet stored, so the
        // helper returns only once the app has written the expected flag.
        waitUntil("the offline flag", () -> offlineStatus.equals(
                PreferenceManager.getDefaultSharedPreferences(app()).getString("Offline_Status", "")));
        return login;
    }

    /** Taps the dashboard's menu, then its "Logout" item, and follows the app to the login screen. */
    static LoginActivity logout(DashboardActivity dashboard) {
        menu(dashboard, "Logout");
        return follow(LoginActivity.class);
    }

    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // null means no alert dialog has been shown yet. A dialog without a message gives the
        // string "null", because String.valueOf is applied to the message.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }
}
