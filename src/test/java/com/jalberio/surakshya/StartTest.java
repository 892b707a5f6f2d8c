/*
 * Checks that a fresh launch of LoginActivity shows the login title and leaves the DISCOM spinner
 * on its placeholder choice.
 */
package com.jalberio.surakshya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.jalberio.surakshya.activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void aFreshStartOpensTheLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("Login To Suraksha Kavach 2.0 (v 1.0)"));
        // getSelectedItem returns an Object, and it is compared with the placeholder string
        // through equals.
        assertEquals("--SELECT DISCOM--", ((Spinner) login.findViewById(R.id.spinnerDiscom)).getSelectedItem());
    }
}
