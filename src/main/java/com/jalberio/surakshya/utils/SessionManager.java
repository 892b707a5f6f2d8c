/*
 * Stores the login state and user profile fields in a private SharedPreferences file, writing each
 * change synchronously with commit. createLoginSession sets the logged-in flag and user id, and
 * setUserData and getUserData write and read any string key. getUserDetails gathers the profile
 * keys into a map, and logoutUser wipes this file along with a second preference file. Instances
 * share state only through the preference file, not through fields.
 */
package com.jalberio.surakshya.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    private static final String PREF_NAME = "suraksya_session_pref";
    private static final String IS_LOGIN = "IsLoggedIn";

    public static final String KEY_USER_LOGIN_TYPE = "login_type";
    public static final String KEY_USER_PK_ID = "user_pk_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_EMAIL = "email";
    public static final String KEY_NAME = "name";
    public static final String KEY_USER_MOBILE = "mobile";
    public static final String KEY_USER_COMPANY = "company";
    public static final String KEY_USER_DEPT = "dept";
    public static final String KEY_USER_DESIGNATION = "designation";
    public static final String KEY_USER_LOCATION = "location";
    public static final String KEY_USER_IMAGE = "image_path";
    public static final String KEY_USER_SAP_CODE = "sap_code";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_pass = "pass_word";

    Context _context;
    SharedPreferences pref;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * One editor is created per instance and reused for every write; each commit pushes all
     * pending edits made through it.
     */
    SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Create login session
     **/
    public void createLoginSession(String USER_ID, String USER_PASS) {

        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_USER_ID, USER_ID);
        // The password is not kept; one stored by an earlier login is removed
        editor.remove(KEY_pass);
        editor.commit();
    }

    /**
     * Any key is accepted, including the KEY_ constants, and the value is written to disk before
     * the method returns.
     */
    public void setUserData(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key has never been set.
     */
    public String getUserData(String key) {

        String value;
        value = pref.getString(key, null);

        return value;
    }

    /**
     * Returns whether the user is logged in
     **/
    public boolean checkLogin() {
        // Gives exactly the value of isLoggedIn.
        if (!this.isLoggedIn()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get stored session data
     **/
    public HashMap<String, String> getUserDetails() {

        // Each profile key maps to null when it was never saved; the user id, the login flag and
        // KEY_NAME are not included.
        HashMap<String, String> user = new HashMap<String, String>();

        user.put(KEY_USER_LOGIN_TYPE, pref.getString(KEY_USER_LOGIN_TYPE, null));
        user.put(KEY_USER_PK_ID, pref.getString(KEY_USER_PK_ID, null));
        user.put(KEY_USER_NAME, pref.getString(KEY_USER_NAME, null));
        user.put(KEY_USER_EMAIL, pref.getString(KEY_USER_EMAIL, null));
        user.put(KEY_USER_MOBILE, pref.getString(KEY_USER_MOBILE, null));
        user.put(KEY_USER_COMPANY, pref.getString(KEY_USER_COMPANY, null));
        user.put(KEY_USER_DEPT, pref.getString(KEY_USER_DEPT, null));
        user.put(KEY_USER_DESIGNATION, pref.getString(KEY_USER_DESIGNATION, null));
        user.put(KEY_USER_LOCATION, pref.getString(KEY_USER_LOCATION, null));
        user.put(KEY_USER_IMAGE, pref.getString(KEY_USER_IMAGE, null));
        user.put(KEY_USER_SAP_CODE, pref.getString(KEY_USER_SAP_CODE, null));

        return user;
    }

    /**
     * Clear session details
     **/
    public void logoutUser() {

        // Clearing all user data from Shared Preferences
        editor.clear();
        // Clearing also removes the logged-in flag, so isLoggedIn returns false afterwards.
        editor.commit();

        // The second file is cleared with apply, which writes in the background, unlike the commit
        // above.
        SharedPreferences pref2 = _context.getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit2 = pref2.edit();
        edit2.clear();
        edit2.apply();
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isLoggedIn() {
        // Defaults to false when no login session has been created.
        return pref.getBoolean(IS_LOGIN, false);
    }
}
