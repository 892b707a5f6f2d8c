package com.jalberio.surakshya.interruption.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.widget.AdapterView;
import android.widget.EditText;
import com.jalberio.surakshya.custom.CustomEditText;
import com.jalberio.surakshya.custom.CustomTextView;
import com.jalberio.surakshya.interruption.modal.InterruptDataModal;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.jalberio.surakshya.interruption.utils.ItemClickEquipmentName;
import com.jalberio.surakshya.interruption.utils.ItemClickSubCategory;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This activity shows one interruption record for editing. It receives the spinner, equipment,
 * sub-category, date and time callbacks through the listener interfaces it implements.
 */
public class InterruptionDetailsActivity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener,
        ItemClickEquipmentName, ItemClickSubCategory, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    String P_Loginid;
    CustomEditText et_psrno, et_intrptn_operator, et_interptn_load, et_intrptn_fault_curnt;
    private CustomTextView tv_interptnend_datetime, tv_interptnTestchrg_datetime;
    /**
     * Holds "1" once the close action has been chosen. The update task reads it to decide between
     * CLOSED and LIVE.
     */
    private String isClosBtnCLikcnt = "0";
    private EditText spn_ov_code, et_remarks,et_affected_consumer,et_affected_area,et_fault_location;
    /**
     * This stays null until a record is loaded. The update task tolerates null here by falling
     * back to defaults field by field.
     */
    private InterruptDataModal interruptDataModal = null;
    /**
     * responseSaveReq holds the last reply string from the update call and is what the task
     * returns.
     */
    private String responseSaveReq, response;
    private ModalPendingInterrupt modalPendingInterrupt;

    // Sends the edited interruption record to the web service; empty or "null" values fall back to defaults.
    private class postOutageRequestUpdateData extends AsyncTask<String, Void, String> {

        /**
         * The params argument is not read. All input comes from the activity's fields and views at
         * the time the task runs.
         */
        @Override
        protected String doInBackground(String... params) {
            String SOAP_ACTIONLOctn = "http://tempuri.org/UPDATE_Interruption_Records";
            String METHOD_NAME = "UPDATE_Interruption_Records";
            String NAMESAPCE = "http://tempuri.org/";
            String LINK_URLOctn = "https://service.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL";

            SoapObject request = new SoapObject(NAMESAPCE, METHOD_NAME);
            String VOLTAGE_LEVEL="";
            int GSS_PSS_NAME=0;
            String EQUIPMENT_TYPE="";
            String EQUIPMENT_ID="";
            int TYPE_OF_INTERRUPT=0;
            int TYPE_OF_INTERRUPT_SUB_TYPE=0;
            String INTERRUPT_START_TIME="";
            String REALY_ACTION="";
            // FAULT_CURRENT is sent as text, so an empty field sends an empty string rather than
            // 0.
            String FAULT_CURRENT = et_intrptn_fault_curnt.getText().toString().trim();
            int RESTORATION = 0;
            int CONNECTED_GSS_PSS=0;
            int CONNECTED_TRUNCK_FEEDE=0;
            String RESTORED_BY="";
            String TRIPPING_RESPONSIBILITY="";
            String DELAY_DUE_TO="";
            String DELAY_SUB_CATEGORY="";
            String FAULT_INFO="";
            String FAULT_LOCATION="";
            String METHOD_OF_RESTORATION="";
            // The PTW flag defaults to "N", while the other string fields default to an empty
            // string, so PTW_FLAG is never sent empty.
            String IS_PTW_REQUIRED="N";
            String OV_REQUIRED="";
            int srlNo=0;

            try {
                // srlNo stays 0 when modalPendingInterrupt or its serial number is null. The null
                // check must come before the assignment because auto-unboxing a null Integer would
                // throw.
                if (modalPendingInterrupt.getSrlno() != null) {
                    srlNo = modalPendingInterrupt.getSrlno();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Same rule for every field below: the model value is used only when it is
                // non-null, non-empty and not the text "null" in any casing. Otherwise the default
                // stays. If interruptDataModal itself is null, each getter throws inside its own
                // try, so every field keeps its default and the request is still built.
                if (interruptDataModal.getVOLTAGE_LEVEL() != null && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("null") && !interruptDataModal.getVOLTAGE_LEVEL().equalsIgnoreCase("NULL")) {
                    VOLTAGE_LEVEL = interruptDataModal.getVOLTAGE_LEVEL();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getGSS_PSS_NAME() != null && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("NULL") && !interruptDataModal.getGSS_PSS_NAME().equalsIgnoreCase("null")) {
                    // For numeric fields a value that fails parseInt also keeps the default: "12"
                    // sends 12, while "12.5", "abc" or "NULL" send 0.
                    GSS_PSS_NAME = Integer.parseInt(interruptDataModal.getGSS_PSS_NAME());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getEQUIPMENT_TYPE() != null && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getEQUIPMENT_TYPE().equalsIgnoreCase("NULL")) {
                    EQUIPMENT_TYPE = interruptDataModal.getEQUIPMENT_TYPE();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getEQUIPMENT_ID() != null && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("NULL") && !interruptDataModal.getEQUIPMENT_ID().equalsIgnoreCase("null")) {
                    EQUIPMENT_ID = interruptDataModal.getEQUIPMENT_ID();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT() != null && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE() != null && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("null") && !interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE().equalsIgnoreCase("NULL")) {
                    TYPE_OF_INTERRUPT_SUB_TYPE = Integer.parseInt(interruptDataModal.getTYPE_OF_INTERRUPT_SUB_TYPE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getINTERRUPT_START_TIME() != null && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("NULL") && !interruptDataModal.getINTERRUPT_START_TIME().equalsIgnoreCase("null")) {
                    INTERRUPT_START_TIME = interruptDataModal.getINTERRUPT_START_TIME();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getREALY_ACTION() != null && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("null") && !interruptDataModal.getREALY_ACTION().equalsIgnoreCase("NULL")) {
                    REALY_ACTION = interruptDataModal.getREALY_ACTION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getRESTORATION() != null && !interruptDataModal.getRESTORATION().equalsIgnoreCase("") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getRESTORATION().equalsIgnoreCase("null")) {
                    RESTORATION = Integer.parseInt(interruptDataModal.getRESTORATION());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getCONNECTED_GSS_PSS() != null && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("null") && !interruptDataModal.getCONNECTED_GSS_PSS().equalsIgnoreCase("NULL")) {
                    CONNECTED_GSS_PSS = Integer.parseInt(interruptDataModal.getCONNECTED_GSS_PSS());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getCONNECTED_TRUNCK_FEEDE() != null && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("NULL") && !interruptDataModal.getCONNECTED_TRUNCK_FEEDE().equalsIgnoreCase("null")) {
                    CONNECTED_TRUNCK_FEEDE = Integer.parseInt(interruptDataModal.getCONNECTED_TRUNCK_FEEDE());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getRESTORED_BY() != null && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("null") && !interruptDataModal.getRESTORED_BY().equalsIgnoreCase("NULL")) {
                    RESTORED_BY = interruptDataModal.getRESTORED_BY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (interruptDataModal.getTRIPPING_RESPONSIBILITY() != null && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("NULL") && !interruptDataModal.getTRIPPING_RESPONSIBILITY().equalsIgnoreCase("null")) {
                    TRIPPING_RESPONSIBILITY = interruptDataModal.getTRIPPING_RESPONSIBILITY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getDELAY_DUE_TO() != null && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_DUE_TO().equalsIgnoreCase("null")) {
                    DELAY_DUE_TO = interruptDataModal.getDELAY_DUE_TO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getDELAY_SUB_CATEGORY() != null && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("NULL") && !interruptDataModal.getDELAY_SUB_CATEGORY().equalsIgnoreCase("null")) {
                    DELAY_SUB_CATEGORY = interruptDataModal.getDELAY_SUB_CATEGORY();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getFAULT_INFO() != null && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_INFO().equalsIgnoreCase("NULL")) {
                    FAULT_INFO = interruptDataModal.getFAULT_INFO();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getFAULT_LOCATION() != null && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("null") && !interruptDataModal.getFAULT_LOCATION().equalsIgnoreCase("NULL")) {
                    FAULT_LOCATION = interruptDataModal.getFAULT_LOCATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getMETHOD_OF_RESTORATION() != null && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("NULL") && !interruptDataModal.getMETHOD_OF_RESTORATION().equalsIgnoreCase("null")) {
                    METHOD_OF_RESTORATION = interruptDataModal.getMETHOD_OF_RESTORATION();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getIS_PTW_REQUIRED() != null && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("NULL") && !interruptDataModal.getIS_PTW_REQUIRED().equalsIgnoreCase("null")) {
                    IS_PTW_REQUIRED = interruptDataModal.getIS_PTW_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (interruptDataModal.getOV_REQUIRED() != null && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("null") && !interruptDataModal.getOV_REQUIRED().equalsIgnoreCase("NULL")) {
                    OV_REQUIRED = interruptDataModal.getOV_REQUIRED();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Property names are the service's parameter names and must match it exactly,
            // including case, e.g. lt_consumer_cnt and weatherid.
            request.addProperty("UPDATE_SRLNO", srlNo);
            request.addProperty("VOLTAGE_LEVEL_ID", VOLTAGE_LEVEL);
            request.addProperty("GSSPSS_ID", GSS_PSS_NAME);
            request.addProperty("EQUIPMENT_TYPE_ID", EQUIPMENT_TYPE);
            request.addProperty("EQUIPMENT_ID", EQUIPMENT_ID);
            request.addProperty("INTERR_TYPE_ID", TYPE_OF_INTERRUPT);
            request.addProperty("INTERR_SUBTYPE_ID", TYPE_OF_INTERRUPT_SUB_TYPE);
            request.addProperty("INTERR_START_DATE", INTERRUPT_START_TIME);
            // PSRNO and LOAD are sent as typed, without trim, unlike the other text fields.
            request.addProperty("PSRNO", et_psrno.getText().toString());
            request.addProperty("LOAD", et_interptn_load.getText().toString());
            request.addProperty("RELAY_ACTION", REALY_ACTION);
            request.addProperty("FAULT_CURRENT", FAULT_CURRENT);
            request.addProperty("PTW_FLAG", IS_PTW_REQUIRED);
            // The test charge and end dates are sent as the displayed text of the pickers' views,
            // in whatever format those views show.
            request.addProperty("TEST_CHARGE_DATE", tv_interptnTestchrg_datetime.getText().toString().trim());
            request.addProperty("INTERR_END_DATE", tv_interptnend_datetime.getText().toString().trim());
            request.addProperty("RESTOR_PERCENT", RESTORATION);
            request.addProperty("OPERATOR_NAME", et_intrptn_operator.getText().toString().trim());
            request.addProperty("CONNECTED_GSSPSS", CONNECTED_GSS_PSS);
            request.addProperty("CONNECTED_FEEDER", CONNECTED_TRUNCK_FEEDE);
            request.addProperty("OV_REQUIRED_FLAG", OV_REQUIRED);
            request.addProperty("OV_CODE", spn_ov_code.getText().toString().trim());
            request.addProperty("RESTORED_BY", RESTORED_BY);
            request.addProperty("TRIRESPONSBLTY", TRIPPING_RESPONSIBILITY);
            request.addProperty("DELAY_DUE_TO", DELAY_DUE_TO);
            request.addProperty("DELAY_SUB_CAT", DELAY_SUB_CATEGORY);
            request.addProperty("FAULT_INFO", FAULT_INFO);
            // FAULT_LOC is taken from the model, not from et_fault_location; that field's text is
            // only printed below.
            request.addProperty("FAULT_LOC", FAULT_LOCATION);
            request.addProperty("METHODOFRSTRN", METHOD_OF_RESTORATION);
            request.addProperty("AFFECTEDAREA", et_affected_area.getText().toString().trim());
            try {
                // The parse runs before addProperty, so on failure neither count has been added
                // yet and the catch adds each exactly once. Empty or non-numeric text, e.g. "12a",
                // sends 0. The HT count is 0 on both paths.
                request.addProperty("lt_consumer_cnt", Integer.parseInt(et_affected_consumer.getText().toString().trim()));
                request.addProperty("ht_effected_consumer_cnt",0);
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("lt_consumer_cnt", 0);
                request.addProperty("ht_effected_consumer_cnt",0);
            }
            request.addProperty("INTER_REMARK",et_remarks.getText().toString().trim());
            try {
                // "1" is the only value that closes the record; anything else sends LIVE. The
                // catch is reached only when isClosBtnCLikcnt is null.
                if(isClosBtnCLikcnt.equalsIgnoreCase("1")){
                    request.addProperty("STATUS", "CLOSED");
                }else{
                    request.addProperty("STATUS", "LIVE");
                }
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("STATUS", "LIVE");
            }
            // P_Loginid must hold a decimal integer string. This parse sits outside any try, so a
            // null or non-numeric login id throws out of doInBackground and no request is sent.
            request.addProperty("UPDATED_BY", Integer.parseInt(P_Loginid));

            // Each of the next three values is wrapped separately so that a null
            // interruptDataModal still yields a complete request. APPK_ID then falls back to a
            // fixed string, and the other two fall back to empty strings.
            try {
                request.addProperty("APPK_ID", interruptDataModal.getINTERRUPT_KEY());
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("APPK_ID", "sadf234");
            }
            try {
                request.addProperty("APP_PSRNO", interruptDataModal.getAPP_PSRNO());
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("APP_PSRNO", "");
            }
            try {
                request.addProperty("weatherid",interruptDataModal.getWEATHER_ID() );
            }catch (Exception e){
                e.printStackTrace();
                request.addProperty("weatherid", "");
            }

            // The diagnostics are wrapped so that a null interruptDataModal, dereferenced at the
            // weatherid line, cannot abort the send. The login id was already parsed above, so it
            // cannot throw here.
            try {
                System.out.println("value UPDATE_SRLNO==" + srlNo);
                System.out.println("value UPDATE_SRLNO==" + VOLTAGE_LEVEL);
                System.out.println("value UPDATE_SRLNO==" + GSS_PSS_NAME);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_TYPE);
                System.out.println("value UPDATE_SRLNO==" + EQUIPMENT_ID);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT);
                System.out.println("value UPDATE_SRLNO==" + TYPE_OF_INTERRUPT_SUB_TYPE);
                System.out.println("value UPDATE_SRLNO==" + INTERRUPT_START_TIME);
                System.out.println("value UPDATE_SRLNO==" + REALY_ACTION);
                System.out.println("value UPDATE_SRLNO==" + FAULT_CURRENT);
                System.out.println("value UPDATE_SRLNO==" + RESTORATION);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_GSS_PSS);
                System.out.println("value UPDATE_SRLNO==" + CONNECTED_TRUNCK_FEEDE);
                System.out.println("value UPDATE_SRLNO==" + RESTORED_BY);
                System.out.println("value UPDATE_SRLNO==" + TRIPPING_RESPONSIBILITY);
                System.out.println("value UPDATE_SRLNO==" + DELAY_DUE_TO);
                System.out.println("value UPDATE_SRLNO==" + DELAY_SUB_CATEGORY);
                System.out.println("value UPDATE_SRLNO==" + FAULT_INFO);
                System.out.println("value UPDATE_SRLNO==" + METHOD_OF_RESTORATION);
                System.out.println("AFFECTEDAREA" + et_affected_area.getText().toString().trim());
                System.out.println("AFFECTEDCONS" + et_affected_consumer.getText().toString().trim());
                System.out.println("FAULT_LOC" + et_fault_location.getText().toString().trim());
                System.out.println("weatherid  " + interruptDataModal.getWEATHER_ID());
                System.out.println("Trial time  " + tv_interptnTestchrg_datetime.getText().toString().trim());
                System.out.println("Updated By  " + Integer.parseInt(P_Loginid));
            }catch (Exception e){
                e.printStackTrace();
            }

            // The service is an .asmx endpoint. It takes SOAP 1.1, and dotNet = true makes ksoap2
            // namespace-qualify the parameters the way ASP.NET expects.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(LINK_URLOctn);

            // Any transport error, a null response, or a response that is not a SoapPrimitive is
            // caught here. responseSaveReq is then left as it was, which is null before the first
            // success or the previous call's reply, and that value is returned.
            try {
                androidHttpTransport.call(SOAP_ACTIONLOctn, envelope);
                SoapPrimitive sa = (SoapPrimitive) envelope.getResponse();
                responseSaveReq = sa.toString();
                System.out.println("sdfg==" + responseSaveReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result goes to onPostExecute on the UI thread. A null means no successful reply
            // has been stored yet.
            return responseSaveReq;

        }
    }
}
