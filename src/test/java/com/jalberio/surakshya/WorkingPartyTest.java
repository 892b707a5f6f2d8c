package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.DeeplinkActivity;
import com.jalberio.surakshya.activity.LoginActivity;
import com.jalberio.surakshya.activity.WorkingPartyHomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WorkingPartyTest extends AppTest {

    /** Working-party login by mobile: the OTP dialog of the login screen, then the OTP as the SMS gives it. */
    protected static WorkingPartyHomeActivity wpLogin(String mobile) {
        DeeplinkActivity otpScreen = askOtp(mobile);
        typeOtp(otpScreen, otp(mobile));
        click(otpScreen, R.id.btn_verify);
        return follow(WorkingPartyHomeActivity.class);
    }

    /** From a fresh start: the login screen's working-party button, the mobile number, Get OTP. */
    private static DeeplinkActivity askOtp(String mobile) {
        sendMobile(mobile);
        return follow(DeeplinkActivity.class);
    }

    private static void sendMobile(String mobile) {
        click(launch(LoginActivity.class), R.id.btn_imgupload);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_mobile_number)).setText(mobile);
        dialog.findViewById(R.id.btn_get_otp).performClick();
    }

    /** The OTP the stand-in sent to this mobile (the SMS is a device). */
    private static String otp(String mobile) {
        try {
            return state().getJSONObject("otps").getJSONObject(mobile).getString("OTP");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void typeOtp(DeeplinkActivity a, String otp) {
        int[] boxes = {R.id.otp_edit_text1, R.id.otp_edit_text2, R.id.otp_edit_text3,
                R.id.otp_edit_text4, R.id.otp_edit_text5, R.id.otp_edit_text6};
        for (int i = 0; i < 6; i++) {
            shadowOf(a).setCurrentFocus(a.findViewById(boxes[i])); // the box the user types in has the focus
            type(a, boxes[i], otp.substring(i, i + 1));
        }
    }

    @Test
    public void rightOtpOpensTheHomeOfThePartyWithItsButtons() throws Exception {
        WorkingPartyHomeActivity home = wpLogin("9876543210");

        assertEquals("RAMESH SAHU", ((TextView) home.findViewById(R.id.tv_wpname)).getText().toString());
        for (int id : new int[]{R.id.btn_imgJsaDetil, R.id.btn_primary_transfr, R.id.btn_secondary_transfr, R.id.btn_wp_history}) {
            assertTrue(home.findViewById(id).isShown() && home.findViewById(id).isEnabled());
        }
        assertEquals(View.GONE, home.findViewById(R.id.btn_wp_return).getVisibility());

        menu(home, "Logout");
        follow(LoginActivity.class);
        assertEquals("", app().getSharedPreferences("TataPowerOther", 0).getString("MOBILENO", ""));
    }

    @Test
    public void wrongOtpIsRefused() {
        DeeplinkActivity otpScreen = askOtp("9876543212");
        String otp = otp("9876543212");
        typeOtp(otpScreen, (otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1));
        click(otpScreen, R.id.btn_verify);

        assertEquals("Please try again", toast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void unknownNumberIsRefused() {
        sendMobile("9000000000");

        waitUntil("the answer", () -> "Invalid Mobile Number".equals(toast()));
        assertEquals(null, nextStarted());
    }

    @Test
    public void syncMasterDataFillsTheWorkingPartyTables() throws Exception {
        WorkingPartyHomeActivity home = wpLogin("9876543210");
        syncMasters(home);

        JSONObject stub = state();
        assertEquals(stub.getJSONObject("working_parties").getJSONObject("9876543210").getJSONArray("EQUIPMENT").join(",").replace("\"", ""),
                column("SELECT EQUIPMENT_CD FROM WORKINGPARTY_MASTERZERO ORDER BY 1"));
        assertTrue(column("SELECT EMPLOYEE_NAME FROM WORKINGPARTY_MASTERONE WHERE EQUIPMENT_SRLNO = '5001'").contains("SURESH NAIK"));
        assertEquals(stub.getJSONObject("master").getJSONArray("Master2").length(),
                column("SELECT ID FROM WORKINGPARTY_MASTERTWO").split(",").length);
    }

    /** The values of the app's query, joined by commas. */
    protected static String column(String sql) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = new PtwentryDB(app()).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
        }
        return out.toString();
    }
}
