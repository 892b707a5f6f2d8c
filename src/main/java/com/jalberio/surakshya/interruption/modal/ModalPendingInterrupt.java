/*
 * Maps one interruption entry between JSON and Java objects through Gson. Each private field
 * carries @SerializedName with the exact JSON key, often upper-case text with spaces, slashes,
 * dots or parentheses. Each field also carries @Expose, so it is still included when Gson is built
 * to skip unannotated fields. Gson fills the fields directly, and the getters and setters just
 * read and replace them with no checks. The serial number, several counts, the load and the
 * RESTORE(%) value are boxed Integer or Double, and every other field is a String; any field whose
 * key is absent from the JSON stays null.
 */
package com.jalberio.surakshya.interruption.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModalPendingInterrupt implements Serializable {
    /**
     * The fixed serialVersionUID keeps Java deserialization working across builds as long as field
     * changes stay compatible. Without it, the runtime would compute an id from the class shape,
     * and edits could make older serialized instances fail with InvalidClassException.
     */
    private final static long serialVersionUID = 1698548568759840190L;

    /**
     * The public no-argument constructor leaves every field null. Gson can use it to create the
     * instance before it assigns fields from the JSON.
     */
    public  ModalPendingInterrupt(){}

    /**
     * Gson matches keys by their exact text. A payload key "SRLNO" fills srlno, while "srlno" or
     * "SRL NO" is ignored and leaves the field null.
     */
    @SerializedName("SRLNO")
    @Expose
    private Integer srlno;
    @SerializedName("PSRNO")
    @Expose
    private String psrno;
    @SerializedName("ON ACCOUNT OF")
    @Expose
    private String onAccountOf;
    @SerializedName("VOLTAGE LEVEL")
    @Expose
    private String voltageLevel;
    @SerializedName("GSS/PSS NAME")
    @Expose
    private String gssPssName;
    @SerializedName("EQUIPMENT TYPE")
    @Expose
    private String equipmentType;
    @SerializedName("INTERRUPTION TYPE")
    @Expose
    private String interruptionType;
    @SerializedName("INTERRUPTION SUBTYPE")
    @Expose
    private String interruptionSubtype;
    @SerializedName("INTERRUPTION START DATE")
    @Expose
    private String interruptionStartDate;
    /**
     * noOfLoadshedding, like srlno, restore and affLtConsCnt, is an Integer. Passing the getter's
     * result straight into an int throws NullPointerException when the key was missing from the
     * JSON.
     */
    @SerializedName("NO. OF LOADSHEDDING")
    @Expose
    private Integer noOfLoadshedding;
    /**
     * loadAmsp is the only Double field. Its key "LOAD (AMSP.)" must match exactly, including the
     * space, the parentheses and the dot.
     */
    @SerializedName("LOAD (AMSP.)")
    @Expose
    private Double loadAmsp;
    @SerializedName("RELAY ACTION")
    @Expose
    private String relayAction;
    @SerializedName("FAULT CURRENT")
    @Expose
    private String faultCurrent;
    @SerializedName("PTW REQUIRED")
    @Expose
    private String ptwRequired;
    @SerializedName("INTERRUPTION END DATE")
    @Expose
    private String interruptionEndDate;
    @SerializedName("TEST CHARGE DATE")
    @Expose
    private String testChargeDate;
    @SerializedName("RESTORE(%)")
    @Expose
    private Integer restore;
    @SerializedName("OPERATOR NAME")
    @Expose
    private String operatorName;
    @SerializedName("WeatherID")
    @Expose
    private String weatherId;
    @SerializedName("CONNECTED GSS/PSS")
    @Expose
    private String connectedGssPss;
    @SerializedName("CONNECTED FEEDER")
    @Expose
    private String connectedFeeder;
    @SerializedName("OV FLAG")
    @Expose
    private String ovFlag;
    @SerializedName("OV CODE")
    @Expose
    private String ovCode;
    @SerializedName("RESTORED BY")
    @Expose
    private String restoredBy;
    @SerializedName("TRIPPING RESPONSIBILITY")
    @Expose
    private String trippingResponsibility;
    /**
     * The key "DELAY DUE TO " ends with a space, and Gson treats that space as part of the key.
     * JSON sending "DELAY DUE TO" without the space leaves delayDueTo null, and serializing writes
     * the key back with the space.
     */
    @SerializedName("DELAY DUE TO ")
    @Expose
    private String delayDueTo;
    @SerializedName("DELAY SUB CATEGORY")
    @Expose
    private String delaySubCategory;
    @SerializedName("FAULT INFO")
    @Expose
    private String faultInfo;
    @SerializedName("METHOD OF RESTORATION")
    @Expose
    private String methodOfRestoration;
    @SerializedName("INTERRUPTION REMARK")
    @Expose
    private String interruptionRemark;
    /**
     * The two CONS. CNT keys differ in spelling and type. "AFF.LT CONS. CNT" fills an Integer and
     * must hold an integer. "AFF. HT CONS. CNT", with a space after the dot, fills a String, so
     * Gson keeps even a JSON number as text.
     */
    @SerializedName("AFF.LT CONS. CNT")
    @Expose
    private Integer affLtConsCnt;
    @SerializedName("AFF. HT CONS. CNT")
    @Expose
    private String affHtConsCnt;
    /**
     * status, entryOn and updatedOn are plain strings. No date or status format is checked during
     * parsing, so whatever text the JSON holds is kept as it is.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("ENTRY ON")
    @Expose
    private String entryOn;
    @SerializedName("ENTRY BY")
    @Expose
    private String entryBy;
    @SerializedName("UPDATED ON")
    @Expose
    private String updatedOn;
    @SerializedName("UPDATED BY")
    @Expose
    private String updatedBy;
    @SerializedName("FAULT LOCATION")
    @Expose
    private String faultLocation;
    @SerializedName("EQUIPMENT_IDS")
    @Expose
    private String EQUIPMENT_IDS;
    @SerializedName("AFFECTED_AREA")
    @Expose
    private String AFFECTED_AREA;
    @SerializedName("APP_PK_ID")
    @Expose
    private String APP_PK_ID;
    @SerializedName("APP_PSRNO")
    @Expose
    private String APP_PSRNO;


/**
 * Getters return the stored value directly, and setters accept null. A field set to null is left
 * out of Gson output, since Gson skips null fields by default.
 */
public  Integer getSrlno() {
return srlno;
}

public  void setSrlno(Integer srlno) {
this.srlno = srlno;
}

public  String getPsrno() {
return psrno;
}

public  void setPsrno(String psrno) {
this.psrno = psrno;
}

public  String getOnAccountOf() {
return onAccountOf;
}

public  void setOnAccountOf(String onAccountOf) {
this.onAccountOf = onAccountOf;
}

public  String getVoltageLevel() {
return voltageLevel;
}

public  void setVoltageLevel(String voltageLevel) {
this.voltageLevel = voltageLevel;
}

public  String getGssPssName() {
return gssPssName;
}

public  void setGssPssName(String gssPssName) {
this.gssPssName = gssPssName;
}

public  String getEquipmentType() {
return equipmentType;
}

public  void setEquipmentType(String equipmentType) {
this.equipmentType = equipmentType;
}

public  String getInterruptionType() {
return interruptionType;
}

public  void setInterruptionType(String interruptionType) {
this.interruptionType = interruptionType;
}

public  String getInterruptionSubtype() {
return interruptionSubtype;
}

public  void setInterruptionSubtype(String interruptionSubtype) {
this.interruptionSubtype = interruptionSubtype;
}

public  String getInterruptionStartDate() {
return interruptionStartDate;
}

public  void setInterruptionStartDate(String interruptionStartDate) {
this.interruptionStartDate = interruptionStartDate;
}

public  Integer getNoOfLoadshedding() {
return noOfLoadshedding;
}

public  void setNoOfLoadshedding(Integer noOfLoadshedding) {
this.noOfLoadshedding = noOfLoadshedding;
}

public  Double getLoadAmsp() {
return loadAmsp;
}

public  void setLoadAmsp(Double loadAmsp) {
this.loadAmsp = loadAmsp;
}

public  String getRelayAction() {
return relayAction;
}

public  void setRelayAction(String relayAction) {
this.relayAction = relayAction;
}

public  String getFaultCurrent() {
return faultCurrent;
}

public  void setFaultCurrent(String faultCurrent) {
this.faultCurrent = faultCurrent;
}

public  String getPtwRequired() {
return ptwRequired;
}

public  void setPtwRequired(String ptwRequired) {
this.ptwRequired = ptwRequired;
}

public  String getInterruptionEndDate() {
return interruptionEndDate;
}

public  void setInterruptionEndDate(String interruptionEndDate) {
this.interruptionEndDate = interruptionEndDate;
}

public  String getTestChargeDate() {
return testChargeDate;
}

public  void setTestChargeDate(String testChargeDate) {
this.testChargeDate = testChargeDate;
}

/**
 * getRestore returns the Integer read from "RESTORE(%)" with no range check. A negative value or
 * any other integer passes through unchanged.
 */
public  Integer getRestore() {
return restore;
}

public  void setRestore(Integer restore) {
this.restore = restore;
}

public  String getOperatorName() {
return operatorName;
}

public  void setOperatorName(String operatorName) {
this.operatorName = operatorName;
}

public  String getWeatherId() {
return weatherId;
}

public  void setWeatherId(String weatherId) {
this.weatherId = weatherId;
}

public  String getConnectedGssPss() {
return connectedGssPss;
}

public  void setConnectedGssPss(String connectedGssPss) {
this.connectedGssPss = connectedGssPss;
}

public  String getConnectedFeeder() {
return connectedFeeder;
}

public  void setConnectedFeeder(String connectedFeeder) {
this.connectedFeeder = connectedFeeder;
}

public  String getOvFlag() {
return ovFlag;
}

public  void setOvFlag(String ovFlag) {
this.ovFlag = ovFlag;
}

public  String getOvCode() {
return ovCode;
}

public  void setOvCode(String ovCode) {
this.ovCode = ovCode;
}

public  String getRestoredBy() {
return restoredBy;
}

public  void setRestoredBy(String restoredBy) {
this.restoredBy = restoredBy;
}

public  String getTrippingResponsibility() {
return trippingResponsibility;
}

public  void setTrippingResponsibility(String trippingResponsibility) {
this.trippingResponsibility = trippingResponsibility;
}

public  String getDelayDueTo() {
return delayDueTo;
}

public  void setDelayDueTo(String delayDueTo) {
this.delayDueTo = delayDueTo;
}

public  String getDelaySubCategory() {
return delaySubCategory;
}

public  void setDelaySubCategory(String delaySubCategory) {
this.delaySubCategory = delaySubCategory;
}

public  String getFaultInfo() {
return faultInfo;
}

public  void setFaultInfo(String faultInfo) {
this.faultInfo = faultInfo;
}

public  String getMethodOfRestoration() {
return methodOfRestoration;
}

public  void setMethodOfRestoration(String methodOfRestoration) {
this.methodOfRestoration = methodOfRestoration;
}

public  String getInterruptionRemark() {
return interruptionRemark;
}

public  void setInterruptionRemark(String interruptionRemark) {
this.interruptionRemark = interruptionRemark;
}

public  Integer getAffLtConsCnt() {
return affLtConsCnt;
}

public  void setAffLtConsCnt(Integer affLtConsCnt) {
this.affLtConsCnt = affLtConsCnt;
}

public  String getAffHtConsCnt() {
return affHtConsCnt;
}

public  void setAffHtConsCnt(String affHtConsCnt) {
this.affHtConsCnt = affHtConsCnt;
}

public  String getStatus() {
return status;
}

public  void setStatus(String status) {
this.status = status;
}

public  String getEntryOn() {
return entryOn;
}

public  void setEntryOn(String entryOn) {
this.entryOn = entryOn;
}

public  String getEntryBy() {
return entryBy;
}

public  void setEntryBy(String entryBy) {
this.entryBy = entryBy;
}

public  String getUpdatedOn() {
return updatedOn;
}

public  void setUpdatedOn(String updatedOn) {
this.updatedOn = updatedOn;
}

public  String getUpdatedBy() {
return updatedBy;
}

public  void setUpdatedBy(String updatedBy) {
this.updatedBy = updatedBy;
}

        public  String getEQUIPMENT_IDS() {
                return EQUIPMENT_IDS;
        }

        public  void setEQUIPMENT_IDS(String EQUIPMENT_IDS) {
                this.EQUIPMENT_IDS = EQUIPMENT_IDS;
        }

        public  String getAFFECTED_AREA() {
                return AFFECTED_AREA;
        }

        public  void setAFFECTED_AREA(String AFFECTED_AREA) {
                this.AFFECTED_AREA = AFFECTED_AREA;
        }

        public  String getAPP_PK_ID() {
                return APP_PK_ID;
        }

        public  void setAPP_PK_ID(String APP_PK_ID) {
                this.APP_PK_ID = APP_PK_ID;
        }

        /**
         * APP_PK_ID and APP_PSRNO are strings while srlno is an Integer. Comparing identifiers
         * across these fields needs a conversion first.
         */
        public  String getAPP_PSRNO() {
                return APP_PSRNO;
        }

        public  void setAPP_PSRNO(String APP_PSRNO) {
                this.APP_PSRNO = APP_PSRNO;
        }

        /**
         * faultLocation's accessors come after the upper-case group rather than next to its field.
         * Accessor order has no effect on Gson mapping or Java serialization.
         */
        public  String getFaultLocation() {
                return faultLocation;
        }

        public  void setFaultLocation(String faultLocation) {
                this.faultLocation = faultLocation;
        }
}
