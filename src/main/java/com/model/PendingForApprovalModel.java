/*
 * Holds one outage or permit record that Gson builds from a JSON object and can write back out.
 * Each field is tied to one JSON key through its SerializedName string, so the key text decides
 * the match and the Java field name does not. Every getter returns its field as stored, and every
 * setter assigns without checks, so no field depends on another and no call order is needed.
 * Values stay in the form Gson produced: text as String, and the few numeric fields as boxed
 * Integer or Double, which stay null when the key is missing or null.
 */
package com.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole record pass through Java object serialization. Every
 * field is a String, Integer or Double, and those types are themselves Serializable, so no field
 * blocks it.
 */
public class PendingForApprovalModel implements Serializable {

    /**
     * Every field in this class carries Expose, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation still reads and writes all of them. A field added later
     * without Expose would be skipped silently by such a Gson.
     */
    @Expose
    @SerializedName("APPRVL_RJCT_RSN")
    private String APPRVL_RJCT_RSN;
    /**
     * Held as String, so Gson's string adapter turns a JSON number such as 45 into "45" rather
     * than failing. Any arithmetic on it must first parse the text.
     */
    @Expose
    @SerializedName("ERD_TIME_MIN")
    private String ERD_TIME_MIN;
    /**
     * SerializedName keys are matched character for character, spaces included. The JSON must
     * carry "APPROVED DATE" with the space even though the field uses an underscore.
     */
    @Expose
    @SerializedName("APPROVED DATE")
    private String APPROVED_DATE;
    /**
     * Boxed Integer stays null when the key is absent or null, so unboxing it into an int throws
     * NullPointerException. A fractional JSON value such as 2.5 makes Gson throw during parsing
     * instead of rounding.
     */
    @Expose
    @SerializedName("SLNO")
    private Integer slno;
    @Expose
    @SerializedName("OUTAGE ID")
    private String outageId;
    @Expose
    @SerializedName("CREATED BY")
    private String createdBy;
    /**
     * The id key and the "CREATED BY" key fill two independent fields. Nothing here keeps them
     * consistent, so a setter on one leaves the other unchanged.
     */
    @Expose
    @SerializedName("CREATED_BY_ID")
    private String createdBy_Id;
    @Expose
    @SerializedName("CREATED ON")
    private String createdOn;
    /**
     * The trailing period is part of the key, so input written as "PTW NO" without it leaves ptwNo
     * null.
     */
    @Expose
    @SerializedName("PTW NO.")
    private String ptwNo;
    @Expose
    @SerializedName("STATUS")
    private String status;
    /**
     * Two separate keys, "STATUS" and "PTW STATUS", feed two fields. Reading one never falls back
     * to the other.
     */
    @Expose
    @SerializedName("PTW STATUS")
    private String ptwStatus;
    /**
     * Each _Id field and its text companion, such as voltage_Id and voltage, come from different
     * keys. Each pair must be set together by the caller when building a record by hand.
     */
    @Expose
    @SerializedName("VOLTAGE_ID")
    private String voltage_Id;
    @Expose
    @SerializedName("VOLTAGE")
    private String voltage;
    @Expose
    @SerializedName("GSSPSS_ID")
    private String gssPssId;
    /**
     * A slash inside a SerializedName key needs no escaping. The whole string is compared
     * literally against the JSON member name.
     */
    @Expose
    @SerializedName("GSS/PSS NAME")
    private String gssPssName;
    @Expose
    @SerializedName("CIRCLE NAME")
    private String circleName;
    @Expose
    @SerializedName("DIVISION NAME")
    private String divisionName;
    @Expose
    @SerializedName("SUBDIVISION NAME")
    private String subdivisionName;
    @Expose
    @SerializedName("SECTION NAME")
    private String sectionName;
    @Expose
    @SerializedName("EQUIPMENT_TYPE_ID")
    private String equpType_Id;
    @Expose
    @SerializedName("EQUP TYPE")
    private String equpType;
    @Expose
    @SerializedName("EQUIPMENTNAME_ID")
    private String equipmentName_Id;
    @Expose
    @SerializedName("EQUIPMENT NAME")
    private String equipmentName;
    @Expose
    @SerializedName("ACCOUNT OF")
    private String accountOf;
    @Expose
    @SerializedName("OUTAGE_TYPE_ID")
    private String outageType_Id;
    @Expose
    @SerializedName("OUTAGE TYPE")
    private String outageType;
    @Expose
    @SerializedName("OUTAGE_SUBTYPE_ID")
    private String outageSubType_Id;
    @Expose
    @SerializedName("OUTAGE SUB TYPE")
    private String outageSubType;
    /**
     * "PTW_WORKINGPARTY" and "WORKING PARTY" are distinct keys filling distinct fields, so either
     * can be present without the other.
     */
    @Expose
    @SerializedName("PTW_WORKINGPARTY")
    private String ptw_workingparty;
    @Expose
    @SerializedName("WORKING PARTY")
    private String workingParty;
    /**
     * Gson only matches the key exactly as written here. Changing its spelling would stop this
     * field from being filled by input that uses the current text.
     */
    @Expose
    @SerializedName("WORK DESRIPTION")
    private String workDesription;
    @Expose
    @SerializedName("ISOLATION_TYPE_ID")
    private String isolationType_Id;
    @Expose
    @SerializedName("ISOLATION TYPE")
    private String isolationType;
    /**
     * Date and time fields are all kept as the raw String from the JSON, with no parsing or format
     * check. Comparing two of them with compareTo orders them as text, which is chronological only
     * if the sender's format puts larger units first.
     */
    @Expose
    @SerializedName("BREAKER_OPENED_DATE")
    private String breakerOpened_Date;
    @Expose
    @SerializedName("BREAKER OPENED AT PSS")
    private String breakerOpenedAtPss;
    @Expose
    @SerializedName("GOD OPENED AT PSS")
    private String godOpenedAtPss;
    @Expose
    @SerializedName("ISOLATION POINT OUTSIDE PSS")
    private String isolationPointOutsidePss;
    /**
     * Double accepts both integer and decimal JSON numbers, so 12 is read as 12.0 and 12.5 as
     * 12.5. A missing key leaves it null rather than 0.0.
     */
    @Expose
    @SerializedName("LOAD(AMP)")
    private Double loadAmp;
    /**
     * This key ends with a space, and matching is exact. Only a JSON member named with that
     * trailing space fills affLtCons, and serialization writes the key back with the space.
     */
    @Expose
    @SerializedName("AFF LT CONS ")
    private Integer affLtCons;
    /**
     * Unlike the LT count key, this one has no trailing space. The two Integer counts must each be
     * null-checked before unboxing.
     */
    @Expose
    @SerializedName("AFF HT CONS")
    private Integer affHtCons;
    @Expose
    @SerializedName("REQUEST DATE")
    private String requestDate;
    @Expose
    @SerializedName("PROBABLE RESTORATION DATE")
    private String probableRestorationDate;
    @Expose
    @SerializedName("OPTCL LCNO")
    private String optclLcno;
    @Expose
    @SerializedName("AFFECTED AREA")
    private String affectedArea;
    @Expose
    @SerializedName("TAG PUT IN SCADA/SITE")
    private String tagPutInScadaSite;
    @Expose
    @SerializedName("SAFETY ZONE CREATED")
    private String safetyZoneCreated;
    /**
     * The count of grounds is a String, not a number. A JSON value of 3 becomes "3", and any
     * numeric use needs parsing.
     */
    @Expose
    @SerializedName("NO OF PORTABLE GROUNDS")
    private String noOfPortableGrounds;
    @Expose
    @SerializedName("PTW ISSUE DATE")
    private String ptwIssueDate;
    @Expose
    @SerializedName("OPENING OPERATOR REF NO")
    private String openingOperatorRefNo;
    /**
     * The key is compared exactly as spelled, so it must stay as it is to keep matching the JSON.
     */
    @Expose
    @SerializedName("TAGE REMOVE IN SCADA/SITE")
    private String tageRemoveInScadaSite;
    @Expose
    @SerializedName("SAFETY ZONE REMOVED")
    private String safetyZoneRemoved;
    @Expose
    @SerializedName("ALL PORTABLE GROUND REMOVED")
    private String allPortableGroundRemoved;
    @Expose
    @SerializedName("PTW CLOSE DATE")
    private String ptwCloseDate;
    /**
     * "CLOSING REF NO1" includes the trailing digit, and "CLOSING OPERTOR REF NO" below is another
     * independent key. Both must be written exactly as the sender spells them.
     */
    @Expose
    @SerializedName("CLOSING REF NO1")
    private String closingRefNo;
    @Expose
    @SerializedName("CLOSING OPERTOR REF NO")
    private String closingOpertorRefNo;
    @Expose
    @SerializedName("PTW LINE CHARGE DATE")
    private String ptwLineChargeDate;
    @Expose
    @SerializedName("SOURCE OF REQUEST")
    private String sourceOfRequest;
    @Expose
    @SerializedName("LINKED INTERRUPTION ID")
    private String linkedInterruptionId;
    @Expose
    @SerializedName("UPDATED BY")
    private String updatedBy;
    @Expose
    @SerializedName("UPDATED ON")
    private String updatedOn;
    /**
     * approveFrom is a boxed Integer like slno, so callers testing it against a number must handle
     * null first.
     */
    @Expose
    @SerializedName("APPROVE_FROM")
    private Integer approveFrom;
    @Expose
    @SerializedName("APP_PK_ID")
    private String appPkId;
    /**
     * The field names here copy the key in upper case with underscores, but the match still comes
     * only from the SerializedName string with spaces.
     */
    @Expose
    @SerializedName("PLANNED START DATE")
    private String PLANNED_START_DATE;
    @Expose
    @SerializedName("PLANNED END DATE")
    private String PLANNED_END_DATE;


    /**
     * Keys are case-sensitive, so "WeatherID" does not match "WEATHERID" or "weatherId" in the
     * input.
     */
    @Expose
    @SerializedName("WeatherID")
    private String weatherId;
    @Expose
    @SerializedName("Weather")
    private String weatherDesc;


    /**
     * The key has no spaces or underscores, and the field and accessor names repeat it as is.
     */
    @Expose
    @SerializedName("PTWOUTAGEINTDATETIME")
    private String PTWOUTAGEINTDATETIME;

    /**
     * The field is named with a capital I, and its setter relies on that difference from its
     * parameter name.
     */
    @Expose
    @SerializedName("ISDTR")
    private String IsDtr;

    /**
     * The "DTR RATING ID" key has spaces, but the field name does not.
     */
    @Expose
    @SerializedName("DTR RATING ID")
    private String dtrRatingId;

    @Expose
    @SerializedName("DT LOCATION")
    private String dtrLoc;

    public String getAPPRVL_RJCT_RSN() {
        return APPRVL_RJCT_RSN;
    }

    public void setAPPRVL_RJCT_RSN(String APPRVL_RJCT_RSN) {
        this.APPRVL_RJCT_RSN = APPRVL_RJCT_RSN;
    }

    public String getERD_TIME_MIN() {
        return ERD_TIME_MIN;
    }

    public void setERD_TIME_MIN(String ERD_TIME_MIN) {
        this.ERD_TIME_MIN = ERD_TIME_MIN;
    }

    public String getAPPROVED_DATE() {
        return APPROVED_DATE;
    }

    public void setAPPROVED_DATE(String APPROVED_DATE) {
        this.APPROVED_DATE = APPROVED_DATE;
    }

    /**
     * Returns the boxed value, which may be null. Assigning it to an int unboxes and throws when
     * it is null.
     */
    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getOutageId() {
        return outageId;
    }

    public void setOutageId(String outageId) {
        this.outageId = outageId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy_Id() {
        return createdBy_Id;
    }

    public void setCreatedBy_Id(String createdBy_Id) {
        this.createdBy_Id = createdBy_Id;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getPtwNo() {
        return ptwNo;
    }

    public void setPtwNo(String ptwNo) {
        this.ptwNo = ptwNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPtwStatus() {
        return ptwStatus;
    }

    public void setPtwStatus(String ptwStatus) {
        this.ptwStatus = ptwStatus;
    }

    public String getVoltage_Id() {
        return voltage_Id;
    }

    public void setVoltage_Id(String voltage_Id) {
        this.voltage_Id = voltage_Id;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getGssPssId() {
        return gssPssId;
    }

    public void setGssPssId(String gssPssId) {
        this.gssPssId = gssPssId;
    }

    public String getGssPssName() {
        return gssPssName;
    }

    public void setGssPssName(String gssPssName) {
        this.gssPssName = gssPssName;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getSubdivisionName() {
        return subdivisionName;
    }

    public void setSubdivisionName(String subdivisionName) {
        this.subdivisionName = subdivisionName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getEqupType_Id() {
        return equpType_Id;
    }

    public void setEqupType_Id(String equpType_Id) {
        this.equpType_Id = equpType_Id;
    }

    public String getEqupType() {
        return equpType;
    }

    public void setEqupType(String equpType) {
        this.equpType = equpType;
    }

    public String getEquipmentName_Id() {
        return equipmentName_Id;
    }

    public void setEquipmentName_Id(String equipmentName_Id) {
        this.equipmentName_Id = equipmentName_Id;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getAccountOf() {
        return accountOf;
    }

    public void setAccountOf(String accountOf) {
        this.accountOf = accountOf;
    }

    public String getOutageType_Id() {
        return outageType_Id;
    }

    public void setOutageType_Id(String outageType_Id) {
        this.outageType_Id = outageType_Id;
    }

    public String getOutageType() {
        return outageType;
    }

    public void setOutageType(String outageType) {
        this.outageType = outageType;
    }

    public String getOutageSubType_Id() {
        return outageSubType_Id;
    }

    public void setOutageSubType_Id(String outageSubType_Id) {
        this.outageSubType_Id = outageSubType_Id;
    }

    public String getOutageSubType() {
        return outageSubType;
    }

    public void setOutageSubType(String outageSubType) {
        this.outageSubType = outageSubType;
    }

    public String getPtw_workingparty() {
        return ptw_workingparty;
    }

    public void setPtw_workingparty(String ptw_workingparty) {
        this.ptw_workingparty = ptw_workingparty;
    }

    public String getWorkingParty() {
        return workingParty;
    }

    public void setWorkingParty(String workingParty) {
        this.workingParty = workingParty;
    }

    public String getWorkDesription() {
        return workDesription;
    }

    public void setWorkDesription(String workDesription) {
        this.workDesription = workDesription;
    }

    public String getIsolationType_Id() {
        return isolationType_Id;
    }

    public void setIsolationType_Id(String isolationType_Id) {
        this.isolationType_Id = isolationType_Id;
    }

    public String getIsolationType() {
        return isolationType;
    }

    public void setIsolationType(String isolationType) {
        this.isolationType = isolationType;
    }

    public String getBreakerOpened_Date() {
        return breakerOpened_Date;
    }

    public void setBreakerOpened_Date(String breakerOpened_Date) {
        this.breakerOpened_Date = breakerOpened_Date;
    }

    public String getBreakerOpenedAtPss() {
        return breakerOpenedAtPss;
    }

    public void setBreakerOpenedAtPss(String breakerOpenedAtPss) {
        this.breakerOpenedAtPss = breakerOpenedAtPss;
    }

    public String getGodOpenedAtPss() {
        return godOpenedAtPss;
    }

    public void setGodOpenedAtPss(String godOpenedAtPss) {
        this.godOpenedAtPss = godOpenedAtPss;
    }

    public String getIsolationPointOutsidePss() {
        return isolationPointOutsidePss;
    }

    public void setIsolationPointOutsidePss(String isolationPointOutsidePss) {
        this.isolationPointOutsidePss = isolationPointOutsidePss;
    }

    /**
     * May return null, so a caller summing loads must skip or default null entries.
     */
    public Double getLoadAmp() {
        return loadAmp;
    }

    public void setLoadAmp(Double loadAmp) {
        this.loadAmp = loadAmp;
    }

    /**
     * Both counts may be null independently, so add them only after checking each one.
     */
    public Integer getAffLtCons() {
        return affLtCons;
    }

    public void setAffLtCons(Integer affLtCons) {
        this.affLtCons = affLtCons;
    }

    public Integer getAffHtCons() {
        return affHtCons;
    }

    public void setAffHtCons(Integer affHtCons) {
        this.affHtCons = affHtCons;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getProbableRestorationDate() {
        return probableRestorationDate;
    }

    public void setProbableRestorationDate(String probableRestorationDate) {
        this.probableRestorationDate = probableRestorationDate;
    }

    public String getOptclLcno() {
        return optclLcno;
    }

    public void setOptclLcno(String optclLcno) {
        this.optclLcno = optclLcno;
    }

    public String getAffectedArea() {
        return affectedArea;
    }

    public void setAffectedArea(String affectedArea) {
        this.affectedArea = affectedArea;
    }

    public String getTagPutInScadaSite() {
        return tagPutInScadaSite;
    }

    public void setTagPutInScadaSite(String tagPutInScadaSite) {
        this.tagPutInScadaSite = tagPutInScadaSite;
    }

    public String getSafetyZoneCreated() {
        return safetyZoneCreated;
    }

    public void setSafetyZoneCreated(String safetyZoneCreated) {
        this.safetyZoneCreated = safetyZoneCreated;
    }

    public String getNoOfPortableGrounds() {
        return noOfPortableGrounds;
    }

    public void setNoOfPortableGrounds(String noOfPortableGrounds) {
        this.noOfPortableGrounds = noOfPortableGrounds;
    }

    public String getPtwIssueDate() {
        return ptwIssueDate;
    }

    public void setPtwIssueDate(String ptwIssueDate) {
        this.ptwIssueDate = ptwIssueDate;
    }

    public String getOpeningOperatorRefNo() {
        return openingOperatorRefNo;
    }

    public void setOpeningOperatorRefNo(String openingOperatorRefNo) {
        this.openingOperatorRefNo = openingOperatorRefNo;
    }

    public String getTageRemoveInScadaSite() {
        return tageRemoveInScadaSite;
    }

    public void setTageRemoveInScadaSite(String tageRemoveInScadaSite) {
        this.tageRemoveInScadaSite = tageRemoveInScadaSite;
    }

    public String getSafetyZoneRemoved() {
        return safetyZoneRemoved;
    }

    public void setSafetyZoneRemoved(String safetyZoneRemoved) {
        this.safetyZoneRemoved = safetyZoneRemoved;
    }

    public String getAllPortableGroundRemoved() {
        return allPortableGroundRemoved;
    }

    public void setAllPortableGroundRemoved(String allPortableGroundRemoved) {
        this.allPortableGroundRemoved = allPortableGroundRemoved;
    }

    public String getPtwCloseDate() {
        return ptwCloseDate;
    }

    public void setPtwCloseDate(String ptwCloseDate) {
        this.ptwCloseDate = ptwCloseDate;
    }

    public String getClosingRefNo() {
        return closingRefNo;
    }

    public void setClosingRefNo(String closingRefNo) {
        this.closingRefNo = closingRefNo;
    }

    public String getClosingOpertorRefNo() {
        return closingOpertorRefNo;
    }

    public void setClosingOpertorRefNo(String closingOpertorRefNo) {
        this.closingOpertorRefNo = closingOpertorRefNo;
    }

    public String getPtwLineChargeDate() {
        return ptwLineChargeDate;
    }

    public void setPtwLineChargeDate(String ptwLineChargeDate) {
        this.ptwLineChargeDate = ptwLineChargeDate;
    }

    public String getSourceOfRequest() {
        return sourceOfRequest;
    }

    public void setSourceOfRequest(String sourceOfRequest) {
        this.sourceOfRequest = sourceOfRequest;
    }

    public String getLinkedInterruptionId() {
        return linkedInterruptionId;
    }

    public void setLinkedInterruptionId(String linkedInterruptionId) {
        this.linkedInterruptionId = linkedInterruptionId;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(String updatedOn) {
        this.updatedOn = updatedOn;
    }

    public Integer getApproveFrom() {
        return approveFrom;
    }

    public void setApproveFrom(Integer approveFrom) {
        this.approveFrom = approveFrom;
    }

    public String getAppPkId() {
        return appPkId;
    }

    public void setAppPkId(String appPkId) {
        this.appPkId = appPkId;
    }

    public String getPLANNED_START_DATE() {
        return PLANNED_START_DATE;
    }

    public void setPLANNED_START_DATE(String PLANNED_START_DATE) {
        this.PLANNED_START_DATE = PLANNED_START_DATE;
    }

    public String getPLANNED_END_DATE() {
        return PLANNED_END_DATE;
    }

    public void setPLANNED_END_DATE(String PLANNED_END_DATE) {
        this.PLANNED_END_DATE = PLANNED_END_DATE;
    }

    public String getWeatherId() {
        return weatherId;
    }

    public void setWeatherId(String weatherId) {
        this.weatherId = weatherId;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    public String getPTWOUTAGEINTDATETIME() {
        return PTWOUTAGEINTDATETIME;
    }

    public void setPTWOUTAGEINTDATETIME(String PTWOUTAGEINTDATETIME) {
        this.PTWOUTAGEINTDATETIME = PTWOUTAGEINTDATETIME;
    }

    public String getIsDtr() {
        return IsDtr;
    }

    /**
     * The parameter isDtr differs from the field IsDtr only by the case of its first letter.
     * Because Java is case-sensitive, the unqualified assignment still reaches the field. Renaming
     * the parameter to IsDtr would make the line assign the parameter to itself.
     */
    public void setIsDtr(String isDtr) {
        IsDtr = isDtr;
    }

    public String getDtrRatingId() {
        return dtrRatingId;
    }

    public void setDtrRatingId(String dtrRatingId) {
        this.dtrRatingId = dtrRatingId;
    }

    public String getDtrLoc() {
        return dtrLoc;
    }

    public void setDtrLoc(String dtrLoc) {
        this.dtrLoc = dtrLoc;
    }

    /**
     * Returns a field declared further down. Java allows a method body to use a field declared
     * later in the class, so this compiles and works like the others.
     */
    public String getPublicInfoMedium() {
        return publicInfoMedium;
    }

    public void setPublicInfoMedium(String publicInfoMedium) {
        this.publicInfoMedium = publicInfoMedium;
    }

    /**
     * Like every flag-like field here, this is a String. A JSON boolean true is stored by Gson's
     * string adapter as the text "true".
     */
    public String getJsafilled() {
        return jsafilled;
    }

    public void setJsafilled(String jsafilled) {
        this.jsafilled = jsafilled;
    }

    public String getLt_protction_avail() {
        return lt_protction_avail;
    }

    public void setLt_protction_avail(String lt_protction_avail) {
        this.lt_protction_avail = lt_protction_avail;
    }

    public String getLt_switch_open() {
        return lt_switch_open;
    }

    public void setLt_switch_open(String lt_switch_open) {
        this.lt_switch_open = lt_switch_open;
    }

    /**
     * These fields come after the accessors, but declaration order changes neither Java behaviour
     * nor Gson matching. Gson binds them by their SerializedName keys exactly as it does the
     * fields above.
     */
    @Expose
    @SerializedName("PUBLIC INFO MEDIUM")
    private  String publicInfoMedium;

    /**
     * The key has an underscore, while the neighbouring keys use spaces, so each must be kept
     * exactly as written.
     */
    @Expose
    @SerializedName("JSA_FILLED")
    private  String jsafilled;

    /**
     * A String, not a Boolean, so code testing it compares text. Whatever token the JSON carries,
     * such as true or a word, is kept as given.
     */
    @Expose
    @SerializedName("LT PROTECTION AVAILABLE")
    private  String lt_protction_avail;

    /**
     * The last mapped key. With Gson's default settings, a null value here is left out of
     * serialized output rather than written as null, as for every field in this class.
     */
    @Expose
    @SerializedName("LT SWITCH OPEN")
    private  String lt_switch_open;


}
