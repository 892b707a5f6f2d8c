/*
 * Holds app-wide values as static fields: service endpoint and namespace strings, role
 * identifiers, status codes, and the int codes that pick a bundled font.
 */
package com.jalberio.surakshya.configconstant;

public class Constants {
   public static final String BASE_URL = "https://portal.example:5059/SKAppServiceProd/SKAPPService.asmx/";
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public static final String SOAP_ADDRESS = "https://portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

    public static String DISCOM_CODL = "CODL";

    public static final String CHECKSUM = "YOUR_CHECKSUM";

    /**
     * Role identifiers are strings of digits rather than ints, and they are not final, so any code
     * can reassign them at run time.
     */
    public static String ROLE_OUTAGE_APPROVER = "8";

    public static String ROLE_PSD_INITIATOR = "14";

    public static String ROLE_PROJECT_CREATOR = "16";


    public static final String PTW_PSD_STATUS = "OP";
    /**
     * Not final and has no initial value, so this shared field reads null until some code assigns
     * it.
     */
    public static String PTW_STATUS;
    public static String PTW_STATUS_DESC;
    public static String ROLE_PTW_CREATOR = "5";
    public static String ROLE_PTW_ALLRL = "4";
    public static String ROLE_PTW_CHECKER = "9";
    public static String ROLE_PTW_APPROVER = "20";
    public static final String PTW_CREATE_STATUS = "OP";
    public static final String PTW_ISSUE_STATUS = "IP";


    public static String ROLE_LINE_MAN = "17";


    /*FONT TYPES*/
    public static final int CALLIBRI_REGULAR = 0;
    /**
     * The codes 0 through 5 are the values matched by the switch in CustomButton, CustomEditText
     * and CustomTextView; any other attribute value makes those widgets throw.
     */
    public static final int CALLIBRI_LIGHT = 1;
    public static final int CALLIBRI_BOLD = 2;
    public static final int CALLIBRI_ITALIC = 3;
    public static final int CALLIBRI_LIGHT_ITALIC = 4;
    public static final int CALLIBRI_EXTRA_BOLD = 5;




}
