/*
 * Static helpers with no instance state, used across the app. They cover network and GPS checks,
 * AES string encryption keyed by a caller-supplied string, and phone and email validation. Others
 * turn images into Base64, reformat dates and format the current time, and read saved values from
 * shared preferences. The getters read one preferences file and return an empty string for a
 * missing key. The ID generators keep a rolling counter in another file and bump it on each call.
 * The date reformatters return their input unchanged when it does not parse.
 */
package com.jalberio.surakshya.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CommonMethods
{
    public static String encryptedText = "";
    public static String getIp(Context context) {
        SharedPreferences pref;
        String ipaddressval;
        pref = context.getSharedPreferences("seslinkval", Context.MODE_PRIVATE);
        // the stored address is read, but the fixed server address is always returned
        String tkn_fCno = pref.getString("strurladdr", null);

        ipaddressval = "https://portal.utility.example:8071/";
        return ipaddressval;

    }

    /**
     * Uses the key string's bytes in the default charset directly as the AES key, so the key must
     * be 16, 24 or 32 bytes long for cipher init to succeed. The plaintext goes through the
     * provider's default mode and padding for "AES", and the result is Base64 with DEFAULT flags,
     * which adds line breaks to long output.
     */
    public static  String getEncryptedString(String lKey, String strEncrypt ) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Key aesKey = null;
        // A failure building the key is only printed, so aesKey stays null and cipher.init then
        // throws InvalidKeyException to the caller.
        try {
            aesKey = generateKey(lKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey);
        String encrypSt = Base64.encodeToString(cipher.doFinal(strEncrypt.getBytes()), Base64.DEFAULT);

        return encrypSt;

    }

    /**
     * Reverse of getEncryptedString: it Base64-decodes the input, decrypts with the same key
     * derivation and transformation, and builds the text in the default charset, so it only
     * round-trips text encrypted with the same key string.
     */
    public static  String getDecryptedString(String lKey, String strDescrypt1) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Key aesKey = null;
        try {
            aesKey = generateKey(lKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] decrypedValueBytes = (cipher.doFinal(Base64.decode(strDescrypt1, Base64.DEFAULT)));
        String decryptString = new String(decrypedValueBytes);

        return decryptString;
    }

    private static Key generateKey(String lkey) throws Exception {
        Key key = new SecretKeySpec(lkey.getBytes(), "AES");
        return key;
    }

    public static boolean isValidMobile(String phone2) {
        boolean check = false;
        // ten digits starting with 6-9
        final Pattern pattern = Pattern.compile("[6-9][0-9]{9}");
        final Matcher matcher = pattern.matcher(phone2);

        // find plus the equality check acts as a whole-string match. "9876543210" passes, but
        // "09876543210" fails because the match found is only the last ten digits.
        if (matcher.find() && matcher.group().equals(phone2)) {
            check = true;
        } else {
            check = false;
        }
        return check;
    }

    public static String getAppLink(Context context)
    {
        // Store listing URL built from this app's own package name.
        String app_link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        return app_link;
    }

    public static void hideKeyboard(Activity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

/**
 * Decodes the image file, re-encodes it as JPEG at quality 70 and returns that as Base64. If the
 * file cannot be decoded, decodeFile yields null, compress throws, the exception is printed and
 * null is returned.
 */
public static String readFileAsBase64String(String path)
{
    String encodedFile= null, lastVal;
    try {
        Bitmap bm = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG,70,baos); //bm is the bitmap object
        byte[] b = baos.toByteArray();

        encodedFile = Base64.encodeToString(b,Base64.DEFAULT);
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
    lastVal = encodedFile;
    return lastVal;
}

public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager connectivityManager
            = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    // True only for an active network that is already connected; a network still connecting counts
    // as false here.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
}

    /**
     * True exactly when the GPS provider is enabled; other location providers are not considered.
     */
    public static boolean checkGPS(Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false;
        } else {
            return true;
        }
    }


    public static boolean isValidEmail(String email) {
        // Whole-string match: a local part of letters, digits and _+&*- runs joined by single
        // dots, then @, one or more domain labels each ending in a dot, and a final run of 2 to 7
        // letters. Null returns false before matching.
        String EMAIL_PATTERN = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]" +
                "{2,7}$";
        Pattern pat = Pattern.compile(EMAIL_PATTERN);
        if (email == null)
        {
            return false;
        }
        return pat.matcher(email).matches();
    }

    /**
     * Reads the installed package's versionName, or returns an empty string if the package lookup
     * fails.
     */
    public static String getRemoteVersionNumber(Context ctx) {
        String newVersion = "";
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            newVersion = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return newVersion;
    }

    /**
     * Saves under key ca_position in the MyPreference file, a different name from the
     * MyPREFERENCES file the getters below use. apply updates memory at once, so
     * getSelectedPosition sees the value immediately and returns an empty string if nothing was
     * saved.
     */
    public static void saveSelectedPosition(Context context,String position) {
        SharedPreferences preferences = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ca_position", position);
        editor.apply();
    }

    public static String getSelectedPosition(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("MyPreference", Context.MODE_PRIVATE);
        return preferences.getString("ca_position","");
    }

    /**
     * This getter and those after it each read one string from MyPREFERENCES and return an empty
     * string when the key is absent; the key matches the method name except where noted.
     */
    public static String getCA(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String tkn_fCno = pref.getString("CA", "");
        return tkn_fCno;
    }


    public static String getInsatalltion(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String installation = pref.getString("installation", "");
        return installation;
    }

    public static String getMeterNo(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String meterNo = pref.getString("meterNo", "");
        return meterNo;
    }

    public static String getEQUNR(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String EQUNR = pref.getString("EQUNR", "");
        return EQUNR;
    }

    public static String getMAKE(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String MAKE = pref.getString("MAKE", "");
        return MAKE;
    }

    public static String getNAME(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String NAME = pref.getString("NAME", "");
        return NAME;
    }

    public static String getMOB(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String MOB = pref.getString("MOB", "");
        return MOB;
    }

    public static String getWMOB(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String WMOB = pref.getString("WMOB", "");
        return WMOB;
    }

    public static String getREGISTER(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String REGISTER = pref.getString("REGISTER", "");
        return REGISTER;
    }

    public static String getPREVKWH(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String PREVKWH = pref.getString("PREVKWH", "");
        return PREVKWH;
    }

    public static String getPREVKVAH(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String PREVKVAH = pref.getString("PREVKVAH", "");
        return PREVKVAH;
    }


    /**
     * Reads key MDKW, not PREVKW.
     */
    public static String getPREVKW(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String PREVKW = pref.getString("MDKW", "");
        return PREVKW;
    }

    public static String getPREVDATE(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String PREVDATE = pref.getString("PREVDATE", "");
        return PREVDATE;
    }


    public static String getSANLOAD_KW(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String SANLOAD_KW = pref.getString("SANLOAD_KW", "");
        return SANLOAD_KW;
    }


    public static String getSANLOAD_KVA(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String SANLOAD_KVA = pref.getString("SANLOAD_KVA", "");
        return SANLOAD_KVA;
    }



    public static String getWAPOTSTAT(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String WAPOTSTAT = pref.getString("WAPOTSTAT", "");
        return WAPOTSTAT;
    }


    public static String getPB(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String PB = pref.getString("PB", "");
        return PB;
    }

    public static String getEMAIL(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String EMAIL = pref.getString("EMAIL", "");
        return EMAIL;
    }

    /**
     * Reads key AVG_UNITS.
     */
    public static String getAvgUnit(Context context)
    {
        SharedPreferences pref;
        String tkn_fCno;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        tkn_fCno = pref.getString("AVG_UNITS", "");

        return tkn_fCno;
    }

    /**
     * Reads key KEY_KW; getKWH below reads KEY_KWH.
     */
    public static String getKW(Context context) {
        SharedPreferences pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String key_kw = pref.getString("KEY_KW", "");
        return key_kw;
    }

    public static String getKWH(Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        String key_kwh = pref.getString("KEY_KWH", "");
        return key_kwh;
    }

    /**
     * Current local time as twelve digits in the order year, month, day, hour and minute with no
     * separators, so results sort as text in time order.
     */
    public static String getDateFolder() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");

        //get current date time with Calendar()
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);

        String date = dateFormat.format(currentTime);
        return date;

    }

    /**
     * Same JPEG quality 70 and Base64 DEFAULT encoding as readFileAsBase64String, but taken from a
     * bitmap already in memory.
     */
    public static String convertBitmapToBase64(Bitmap photo) {
        String str;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] imageArr = baos.toByteArray();

        str = Base64.encodeToString(imageArr, Base64.DEFAULT);
        return str;
    }

    /**
     * Parses yyyy/MM/dd and rewrites it as dd-MMM-yyyy with an English month abbreviation, then
     * lowercases it so the month reads like "jan".
     */
    public static String getFormattedDate1(String temp_date)
    {
        DateFormat inputFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date date = null;
        String finalDate = null;
        try {
            date = inputFormat.parse(temp_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return temp_date;
        }
        finalDate = outputFormat.format(date);
        return finalDate.toLowerCase();
    }

    /**
     * Input is dd.MM.yyyy. The output formatter uses the device's default locale, so the
     * lowercased month abbreviation follows that locale rather than English.
     */
    public static String getFormattedDate2(String temp_date)
    {
        DateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        String finalDate = null;
        try {
            date = inputFormat.parse(temp_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return temp_date;
        }
        finalDate = outputFormat.format(date);
        return finalDate.toLowerCase();
    }

    /**
     * Strips leading zeros but keeps one zero when nothing else would remain: "000120" becomes
     * "120" and "000" becomes "0". getTruncatedZeros does the same.
     */
    public static String removeLeadingZeros(String temp_date)
    {
        return temp_date.replaceAll("^0+(?!$)", "");
    }

    /**
     * Input yyyy-MM-dd, output dd-MMM-yyyy lowercased in the default locale; text that does not
     * parse comes back unchanged.
     */
    public static String getFormattedOld(String temp_date)
    {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        String finalDate = null;
        try
        {
            date = inputFormat.parse(temp_date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return temp_date;
        }
        finalDate = outputFormat.format(date);
        return finalDate.toLowerCase();
    }

    /**
     * Converts dd.MM.yyyy to yyyy-MM-dd; lowercasing has no effect on this all-digit output.
     */
    public static String getFormattedDate3(String temp_date)
    {
        DateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String finalDate = null;
        try {
            date = inputFormat.parse(temp_date);
        } catch (ParseException e) {
            e.printStackTrace();
            return temp_date;
        }
        finalDate = outputFormat.format(date);
        return finalDate.toLowerCase();
    }

    public static String getTruncatedZeros(String meterString)
    {
        return meterString.replaceAll("^0+(?!$)", "");
    }

    /**
     * Moves a trailing minus to the front, so "12.5-" becomes "-12.5"; null, empty or other values
     * are returned as given.
     */
    public static String replaceSign(String value)
    {
        if((value!=null)&&(value.length()>0))
        {
            if (value.charAt(value.length() - 1) == '-')
                value="-"+value.substring(0,value.length()-1);
        }
        return value;
    }

    /**
     * Builds an ID from loc_code, a 12-digit ddMMyyHHmmss timestamp and a two-digit counter kept
     * per field_id in preferences. The counter runs from 1 to 99: a stored 99 becomes 100 and
     * wraps to 1, giving "01", and a missing counter starts at 1. Two calls within one second for
     * the same field differ only by the counter.
     */
    public static String unique_id(Context context, String loc_code, String field_id)
    {
        String eszi_id;
        SharedPreferences pref = context.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        int count=pref.getInt("count_key"+field_id,0);
        count=count+1;
        if (count==100)
        {
            count=1;
        }
        // commit writes synchronously, so the read-back below sees this call's count.
        pref.edit().putInt("count_key"+field_id, count).commit();

        int current_count=pref.getInt("count_key"+field_id,0);
        System.out.println("The count value is "+current_count);
        SimpleDateFormat s = new SimpleDateFormat("ddMMyyHH:mm:ss", Locale.getDefault());
        String dateTime = s.format(new Date());
        dateTime = dateTime.replaceAll(":","");
        String strdate = dateTime;
        // %02d pads single digits, so 7 becomes "07" and the suffix stays two characters long.
        eszi_id=loc_code+strdate+(String.format("%02d",current_count));
        return eszi_id;
    }

    /**
     * Same scheme as unique_id, but one counter under the plain key count_key is shared by every
     * call, whatever the location code.
     */
    public static String unique_id_ptw(Context context, String loc_code)
    {
        String eszi_id;
        SharedPreferences pref = context.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        int defaultValue = 0;
        int count = pref.getInt("count_key",defaultValue);
        System.out.println("The count value is defaultValue "+count);
        count=count+1;
        if (count==100)
        {
            count=1;
        }
        pref.edit().putInt("count_key",count).commit();

        int current_count = pref.getInt("count_key", 0);
        System.out.println("The count value is "+current_count);
        SimpleDateFormat s = new SimpleDateFormat("ddMMyyHH:mm:ss", Locale.getDefault());
        String dateTime = s.format(new Date());
        dateTime = dateTime.replaceAll(":","");
        String strdate = dateTime;
        eszi_id = loc_code+strdate+(String.format("%02d",current_count));
        return eszi_id;
    }

    public static void showToastShort(Context appContext, String msg)
    {
        // The toast is centred on screen instead of shown at the default position.
        Toast toast= Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static String getCurrentDate()
    {
        // English month abbreviation, 24-hour clock, precise to the minute.
        String date = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH)
                .format(new java.util.Date());


        return date;
    }

    /**
     * Calendar adds the 30 minutes, so the hour, day, month and year roll over as needed.
     */
    public static String getCurrentDatePlus30min() {
        String pattern = "dd-MMM-yyyy HH:mm";
        SimpleDateFormat s = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Date todayDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(todayDate);
        c.add(Calendar.MINUTE, 30);
        String newDate = s.format(c.getTime());
        return newDate;
    }

    public static String getCurrentDateAndTime1()
    {
        // Same layout as getCurrentDate plus seconds, but formatted in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");

        //get current date time with Calendar()
        Date currentTime = Calendar.getInstance().getTime();

        String date = dateFormat.format(currentTime);
        return date;
    }

    /**
     * Checks every network entry and returns true if any entry typed WIFI or MOBILE is connected.
     * Other types are ignored, unlike isNetworkAvailable, which accepts any active connection.
     */
    public static boolean isConnected(Context context){
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfos = connMgr.getAllNetworkInfo();

        boolean wifi=false;
        boolean mobile=false;
        for(NetworkInfo ni: networkInfos){
            if(ni.getTypeName().equalsIgnoreCase("WIFI")&& ni.isConnected()){
                wifi = true;
            }if(ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected()){
                mobile = true;
            }
        }
        if(wifi||mobile){

            return true;
        }
        else {
            return false;
        }
    }

    public static String getAppVersion()
    {
        // Returns a fixed string, not the installed version that getRemoteVersionNumber reads.
        String appVersion = "1.16";
        return appVersion;
    }

    public static String getUniqueNumber(String Imeino)
    {
        // The argument is ignored and every call returns the same fixed string.
        String UniqueNumber = "102030405060708";
        return  UniqueNumber;
    }
}
