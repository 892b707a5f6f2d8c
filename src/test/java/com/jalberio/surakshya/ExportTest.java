/*
 * Tests of the dashboard's "Export DB" menu action, run as a logged-in WODL user. Each test
 * triggers the export, waits for a toast starting "Database Export", and checks that toast. The
 * success cases open the zip written to the files dir and compare its first entry byte for byte
 * with the database in the external "JALBERIO_Surakshya" dir. One success case also checks the
 * SHA-256 recorded for the upload in state(), and another repeats the export with SDK_INT forced
 * to 25. The last test caps the upload size so the export must fail and leave no upload recorded.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import android.os.Build;

import com.jalberio.surakshya.activity.DashboardActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipInputStream;

public class ExportTest extends AppTest {

    @Test
    public void exportDbUploadsTheZippedDatabase() throws Exception {
        exportDb();
        assertEquals("Database Export Successful. Please Contact Admin.", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        File zip = new File(app().getFilesDir(), "JALBERIO_Surakshya_4001.zip");
        byte[] zipped = Files.readAllBytes(zip.toPath());
        JSONObject upload = state().getJSONObject("uploads").getJSONObject("4001_db.zip");
        // BigInteger(1, ...) reads the digest as a positive number, so a leading 1 bit gives no
        // minus sign, and %064x pads to 64 hex digits so leading zero nibbles survive.
        assertEquals(String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(zipped))), upload.getString("sha256"));
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            assertEquals("Surakshya_v2.db", in.getNextEntry().getName());
            // The zipped entry must equal the current database file exactly, so any change to the
            // database between export and check would fail this.
            assertArrayEquals(Files.readAllBytes(new File(app().getExternalFilesDir("JALBERIO_Surakshya"), "Surakshya_v2.db").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void exportOnADeviceBelowApi26ZipsTheDatabaseToo() throws Exception {
        DashboardActivity dashboard = loginToDashboard("wodl.psd", "Psd@4", "TPWODL");
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is patched by reflection. The finally puts the real level back even if the
        // export throws, so later tests in the same JVM do not run as API 25.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            exportDb(dashboard);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("Database Export Successful. Please Contact Admin.", toast());
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(app().getFilesDir(), "JALBERIO_Surakshya_4001.zip")))) {
            assertEquals("Surakshya_v2.db", in.getNextEntry().getName());
            assertArrayEquals(Files.readAllBytes(new File(app().getExternalFilesDir("JALBERIO_Surakshya"), "Surakshya_v2.db").toPath()), in.readAllBytes());
        }
    }

    @Test
    public void anUploadTheServerRefusesFailsTheExport() throws Exception {
        // The test relies on the zipped database being larger than 1000 bytes, so the upload is
        // refused and the export reports failure.
        admin("set", "{\"path\": [\"upload_max_bytes\"], \"value\": 1000}");
        exportDb();
        assertEquals("Database Export Failed. Please Try Again.", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An empty uploads object shows the refused upload left no record behind.
        assertEquals(0, state().getJSONObject("uploads").length());
    }

    /** A WODL user logs in, taps the dashboard menu, picks "Export DB" and waits for the app's answer. */
    private static void exportDb() throws Exception {
        exportDb(loginToDashboard("wodl.psd", "Psd@4", "TPWODL"));
    }

    private static void exportDb(DashboardActivity dashboard) {
        menu(dashboard, "Export DB");
        // Matching on the prefix lets both "Successful" and "Failed" messages end the wait.
        // toast() is read twice, first only to rule out null.
        waitUntil("the export's answer", () -> toast() != null && toast().startsWith("Database Export"));
    }
}
