/*
 * Holds one interruption record as plain text. It has forty-two String fields, each with one
 * getter and one setter, and no other logic. Every field starts as the empty string, so a new
 * instance reports "" rather than null for anything not yet set. The setters store whatever they
 * receive, with no checks or conversion. Times, counts, currents and flags all stay as strings, so
 * parsing, format rules and validation are the job of whoever fills or reads the object. The
 * fields have no access modifier, so other classes in this package can read or write them directly
 * without going through the accessors.
 */
package com.jalberio.surakshya.interruption.modal;

/**
 * No constructor is declared, so an instance is built with the implicit no-argument constructor
 * and then filled through setter calls. Unlike ModalPendingInterrupt, this class does not
 * implement Serializable.
 */
public class InterruptDataModal {
    /**
     * These initializers run for every new instance, so each field reads as "" until a setter
     * replaces it. A setter given null stores null, and the getter then returns null, so callers
     * cannot rely on a non-null value once setters have run.
     */
    String VOLTAGE_LEVEL="",GSS_PSS_NAME="",EQUIPMENT_TYPE="",EQUIPMENT_NAME="",TYPE_OF_INTERRUPT="",
    TYPE_OF_INTERRUPT_SUB_TYPE="",INTERRUPT_START_TIME="",PSR_NO="",CSR_NO="",LOAD_AMP="",
    REALY_ACTION="",FAULT_CURRENT="",IS_PTW_REQUIRED="",TRAIL_TIME="",
    INTERRUPT_END_TIME="",RESTORATION="",OPERATOR_NAME="",WEATHER_ID="",CONNECTED_GSS_PSS="",CONNECTED_TRUNCK_FEEDE="",
    OV_REQUIRED="",OV_CODE="",RESTORED_BY="",TRIPPING_RESPONSIBILITY="",DELAY_DUE_TO="",DELAY_SUB_CATEGORY="",
    FAULT_INFO="",FAULT_LOCATION="",METHOD_OF_RESTORATION="",AFFECTED_AREA="",AFFCT_CONS_CNT ="",READ_FLAG="",
            SENT_FLAG ="",INTERRUPT_KEY ="",SAVE_STATUS ="",APP_PSRNO ="",REMARKS ="",INSERTED_BY ="",
            UPDATED_BY ="",ISCLOSEINTR="",SRLNO="",EQUIPMENT_ID="";

    /**
     * SRLNO and EQUIPMENT_ID are kept as strings here, while ModalPendingInterrupt keeps its
     * serial number as an Integer. Any conversion between the two forms has to happen outside this
     * class.
     */
    public String getSRLNO() {
        return SRLNO;
    }

    public void setSRLNO(String SRLNO) {
        this.SRLNO = SRLNO;
    }

    public String getEQUIPMENT_ID() {
        return EQUIPMENT_ID;
    }

    public void setEQUIPMENT_ID(String EQUIPMENT_ID) {
        this.EQUIPMENT_ID = EQUIPMENT_ID;
    }

    public String getVOLTAGE_LEVEL() {
        return VOLTAGE_LEVEL;
    }

    public void setVOLTAGE_LEVEL(String VOLTAGE_LEVEL) {
        this.VOLTAGE_LEVEL = VOLTAGE_LEVEL;
    }

    public String getGSS_PSS_NAME() {
        return GSS_PSS_NAME;
    }

    public void setGSS_PSS_NAME(String GSS_PSS_NAME) {
        this.GSS_PSS_NAME = GSS_PSS_NAME;
    }

    public String getEQUIPMENT_TYPE() {
        return EQUIPMENT_TYPE;
    }

    public void setEQUIPMENT_TYPE(String EQUIPMENT_TYPE) {
        this.EQUIPMENT_TYPE = EQUIPMENT_TYPE;
    }

    public String getEQUIPMENT_NAME() {
        return EQUIPMENT_NAME;
    }

    public void setEQUIPMENT_NAME(String EQUIPMENT_NAME) {
        this.EQUIPMENT_NAME = EQUIPMENT_NAME;
    }

    public String getTYPE_OF_INTERRUPT() {
        return TYPE_OF_INTERRUPT;
    }

    public void setTYPE_OF_INTERRUPT(String TYPE_OF_INTERRUPT) {
        this.TYPE_OF_INTERRUPT = TYPE_OF_INTERRUPT;
    }

    public String getTYPE_OF_INTERRUPT_SUB_TYPE() {
        return TYPE_OF_INTERRUPT_SUB_TYPE;
    }

    public void setTYPE_OF_INTERRUPT_SUB_TYPE(String TYPE_OF_INTERRUPT_SUB_TYPE) {
        this.TYPE_OF_INTERRUPT_SUB_TYPE = TYPE_OF_INTERRUPT_SUB_TYPE;
    }

    /**
     * Start and end times are stored exactly as given. Nothing checks their format or that the end
     * comes after the start, so comparing them needs parsing first.
     */
    public String getINTERRUPT_START_TIME() {
        return INTERRUPT_START_TIME;
    }

    public void setINTERRUPT_START_TIME(String INTERRUPT_START_TIME) {
        this.INTERRUPT_START_TIME = INTERRUPT_START_TIME;
    }

    public String getPSR_NO() {
        return PSR_NO;
    }

    public void setPSR_NO(String PSR_NO) {
        this.PSR_NO = PSR_NO;
    }

    public String getCSR_NO() {
        return CSR_NO;
    }

    public void setCSR_NO(String CSR_NO) {
        this.CSR_NO = CSR_NO;
    }

    /**
     * LOAD_AMP, FAULT_CURRENT and AFFCT_CONS_CNT are held as text. A caller that runs
     * Integer.parseInt or Double.parseDouble on the default "" gets a NumberFormatException, so
     * the empty case must be handled before parsing.
     */
    public String getLOAD_AMP() {
        return LOAD_AMP;
    }

    public void setLOAD_AMP(String LOAD_AMP) {
        this.LOAD_AMP = LOAD_AMP;
    }

    public String getREALY_ACTION() {
        return REALY_ACTION;
    }

    public void setREALY_ACTION(String REALY_ACTION) {
        this.REALY_ACTION = REALY_ACTION;
    }

    public String getFAULT_CURRENT() {
        return FAULT_CURRENT;
    }

    public void setFAULT_CURRENT(String FAULT_CURRENT) {
        this.FAULT_CURRENT = FAULT_CURRENT;
    }

    /**
     * IS_PTW_REQUIRED, OV_REQUIRED, READ_FLAG, SENT_FLAG and ISCLOSEINTR are strings, not
     * booleans, and the class fixes no allowed values for them. Readers must compare against
     * whatever values the writers use, and "" means not yet set.
     */
    public String getIS_PTW_REQUIRED() {
        return IS_PTW_REQUIRED;
    }

    public void setIS_PTW_REQUIRED(String IS_PTW_REQUIRED) {
        this.IS_PTW_REQUIRED = IS_PTW_REQUIRED;
    }

    public String getTRAIL_TIME() {
        return TRAIL_TIME;
    }

    public void setTRAIL_TIME(String TRAIL_TIME) {
        this.TRAIL_TIME = TRAIL_TIME;
    }

    public String getINTERRUPT_END_TIME() {
        return INTERRUPT_END_TIME;
    }

    public void setINTERRUPT_END_TIME(String INTERRUPT_END_TIME) {
        this.INTERRUPT_END_TIME = INTERRUPT_END_TIME;
    }

    public String getRESTORATION() {
        return RESTORATION;
    }

    public void setRESTORATION(String RESTORATION) {
        this.RESTORATION = RESTORATION;
    }

    public String getOPERATOR_NAME() {
        return OPERATOR_NAME;
    }

    public void setOPERATOR_NAME(String OPERATOR_NAME) {
        this.OPERATOR_NAME = OPERATOR_NAME;
    }

    public String getWEATHER_ID() {
        return WEATHER_ID;
    }

    public void setWEATHER_ID(String WEATHER_ID) {
        this.WEATHER_ID = WEATHER_ID;
    }

    public String getCONNECTED_GSS_PSS() {
        return CONNECTED_GSS_PSS;
    }

    public void setCONNECTED_GSS_PSS(String CONNECTED_GSS_PSS) {
        this.CONNECTED_GSS_PSS = CONNECTED_GSS_PSS;
    }

    public String getAFFCT_CONS_CNT() {
        return AFFCT_CONS_CNT;
    }

    public void setAFFCT_CONS_CNT(String AFFCT_CONS_CNT) {
        this.AFFCT_CONS_CNT = AFFCT_CONS_CNT;
    }

    public String getCONNECTED_TRUNCK_FEEDE() {
        return CONNECTED_TRUNCK_FEEDE;
    }

    public void setCONNECTED_TRUNCK_FEEDE(String CONNECTED_TRUNCK_FEEDE) {
        this.CONNECTED_TRUNCK_FEEDE = CONNECTED_TRUNCK_FEEDE;
    }

    public String getOV_REQUIRED() {
        return OV_REQUIRED;
    }

    public void setOV_REQUIRED(String OV_REQUIRED) {
        this.OV_REQUIRED = OV_REQUIRED;
    }

    /**
     * getOV_ODE and setOV_ODE are the only accessors that read and write the OV_CODE field. There
     * is no getOV_CODE or setOV_CODE, so code reaching this value through accessors must use these
     * two names.
     */
    public String getOV_ODE() {
        return OV_CODE;
    }

    public void setOV_ODE(String OV_CODE) {
        this.OV_CODE = OV_CODE;
    }

    public String getRESTORED_BY() {
        return RESTORED_BY;
    }

    public void setRESTORED_BY(String RESTORED_BY) {
        this.RESTORED_BY = RESTORED_BY;
    }

    public String getTRIPPING_RESPONSIBILITY() {
        return TRIPPING_RESPONSIBILITY;
    }

    public void setTRIPPING_RESPONSIBILITY(String TRIPPING_RESPONSIBILITY) {
        this.TRIPPING_RESPONSIBILITY = TRIPPING_RESPONSIBILITY;
    }

    public String getDELAY_DUE_TO() {
        return DELAY_DUE_TO;
    }

    public void setDELAY_DUE_TO(String DELAY_DUE_TO) {
        this.DELAY_DUE_TO = DELAY_DUE_TO;
    }

    public String getDELAY_SUB_CATEGORY() {
        return DELAY_SUB_CATEGORY;
    }

    public void setDELAY_SUB_CATEGORY(String DELAY_SUB_CATEGORY) {
        this.DELAY_SUB_CATEGORY = DELAY_SUB_CATEGORY;
    }

    public String getFAULT_INFO() {
        return FAULT_INFO;
    }

    public void setFAULT_INFO(String FAULT_INFO) {
        this.FAULT_INFO = FAULT_INFO;
    }

    public String getMETHOD_OF_RESTORATION() {
        return METHOD_OF_RESTORATION;
    }

    public void setMETHOD_OF_RESTORATION(String METHOD_OF_RESTORATION) {
        this.METHOD_OF_RESTORATION = METHOD_OF_RESTORATION;
    }

    public String getAFFECTED_AREA() {
        return AFFECTED_AREA;
    }

    public void setAFFECTED_AREA(String AFFECTED_AREA) {
        this.AFFECTED_AREA = AFFECTED_AREA;
    }

    public String getREAD_FLAG() {
        return READ_FLAG;
    }

    public void setREAD_FLAG(String READ_FLAG) {
        this.READ_FLAG = READ_FLAG;
    }

    public String getSENT_FLAG() {
        return SENT_FLAG;
    }

    public void setSENT_FLAG(String SENT_FLAG) {
        this.SENT_FLAG = SENT_FLAG;
    }

    /**
     * INTERRUPT_KEY, APP_PSRNO and SRLNO are free-form strings with no uniqueness or format check.
     * Two instances can carry the same value without any error.
     */
    public String getINTERRUPT_KEY() {
        return INTERRUPT_KEY;
    }

    public void setINTERRUPT_KEY(String INTERRUPT_KEY) {
        this.INTERRUPT_KEY = INTERRUPT_KEY;
    }

    public String getSAVE_STATUS() {
        return SAVE_STATUS;
    }

    public void setSAVE_STATUS(String SAVE_STATUS) {
        this.SAVE_STATUS = SAVE_STATUS;
    }

    public String getAPP_PSRNO() {
        return APP_PSRNO;
    }

    public void setAPP_PSRNO(String APP_PSRNO) {
        this.APP_PSRNO = APP_PSRNO;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public String getINSERTED_BY() {
        return INSERTED_BY;
    }

    public void setINSERTED_BY(String INSERTED_BY) {
        this.INSERTED_BY = INSERTED_BY;
    }

    public String getUPDATED_BY() {
        return UPDATED_BY;
    }

    public void setUPDATED_BY(String UPDATED_BY) {
        this.UPDATED_BY = UPDATED_BY;
    }

    /**
     * The accessors do not follow the field declaration order; FAULT_LOCATION, for example, is
     * declared beside FAULT_INFO. Order has no effect on behaviour, so look members up by name.
     */
    public String getFAULT_LOCATION() {
        return FAULT_LOCATION;
    }

    public void setFAULT_LOCATION(String FAULT_LOCATION) {
        this.FAULT_LOCATION = FAULT_LOCATION;
    }

    public String getISCLOSEINTR() {
        return ISCLOSEINTR;
    }

    public void setISCLOSEINTR(String ISCLOSEINTR) {
        this.ISCLOSEINTR = ISCLOSEINTR;
    }
}
