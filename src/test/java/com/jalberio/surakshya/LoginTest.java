package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.database.PtwentryDB;
import com.jalberio.surakshya.activity.DashboardActivity;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void firstLoginSyncsTheMastersAndOpensTheDashboardOfTheRole() throws Exception {
        DashboardActivity dashboard = loginToDashboard("nodl.creator", "Creator@2", "TPNODL");

        SQLiteDatabase db = new PtwentryDB(app()).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM Masterzero", null)) {
            c.moveToFirst();
            assertEquals(state().getJSONObject("master").getJSONArray("Master0").length(), c.getInt(0));
        }
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.btn_interruption_home).getVisibility());
    }
}
