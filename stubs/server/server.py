#!/usr/bin/env python3
"""Stand-in for the app's back end (the SKAPPService.asmx SOAP service, its REST/JSON calls of
com.retrofit.ApiInterface, the document token/upload service and the MMG notification check).
The real servers can't be had here, so this program does their work on state it keeps in memory,
starting from a deep copy of seed.json. Answers are computed from the request and that state.

Run:  stubs/server/keys.sh DIR && python3 stubs/server/server.py --dir DIR [--seed stubs/server/seed.json]
It serves HTTPS with DIR/server.crt + DIR/server.key on 127.0.0.1:5059 and 127.0.0.1:443 (only a
warning if 443 can't be bound), prints "stand-in ready" once listening, logs one line per request
to stderr and writes files only under DIR (DIR/uploads, DIR/images). Every host of stubs/hosts
reaches it; the host name does not matter.

SOAP 1.1: POST <any path>.asmx[?WSDL], routed by SOAPAction (text after the last '/') or the first
Body child; parameters are that child's children by local name. Reply: <XResponse><XResult>TEXT.
  Get_offline_Status(checksum, loginid=EMP_ID)          -> user's offline flag "Y"/"N" ("N" if unknown)
  update_offline_password(checksum, loginid, offline_password) -> "1", "0" for an unknown user
  RESET_PASSWORD(checksum, loginid, oldpassword, newpassword) -> message text (changed / wrong old password / unknown user)
  Surakshakavach_Version()                              -> "<version>,<apk path>"
  GET_OTP(checksum, mobileno)                           -> "otp,WORKINGPARTYTYPEID,EMPLOYEE_CD,EMPLOYEE_NAME", ",,," if unknown
  Add_PTW_Records(58 PTW fields, appk_id, inserted_by, ...) -> new SRLNO (same SRLNO again for a known appk_id), error text for an unknown inserted_by
  Update_PTW_Records(57 PTW fields, SRLNO, UPDATED_BY, ...) -> "1", "0" for an unknown SRLNO
  Add_Interruption_Records(40 fields, INSERTED_BY, DISCOM, STATUS) -> new SRLNO, error text for an unknown INSERTED_BY
  UPDATE_Interruption_Records(UPDATE_SRLNO, 36 fields)  -> "1", "0" for an unknown UPDATE_SRLNO
  add_test_charge_time(checksum, srlno, test_charge_date, restor_percent, trial_time_remark, inserted_by, source) -> "1" / "0"
  post_currentvoltage_details(checksum, GSSPSS_CD, EQIUPMENT_SR_NO, INSERT_DATE, TIMESTAMP, VOLATGE_R_Y, VOLATGE_Y_B,
      VOLATGE_B_Y, CURRENT_R, CURRENT_Y, CURRENT_B, ENERGYMETER, DCVOLTAGE, REMARK, APP_PK_ID, Inserted_by, discom)
      -> "Record Saved:<APP_PK_ID>", or "Error From API:<APP_PK_ID>" (unknown equipment/slot, or slot already read)
  SK_SAVE_IMAGES(checksum, srlno, ptwno, moibileno, time, latitude, longitude, Image1..Image8, imgcapturedate) -> "1",
      "0" (nothing stored) when no image is given
  JSA_ADD_EMP_ANS(checksum, Ptw_number, Mobile_no, p_ANSWER1="srl|answer,...") -> "1", "2" if already stored, "0"
  Post_WorkingParty_Tras_Dtl(checksum, P_SRLNO, P_ptwnumber, P_workingpartyID, p_mobile_no, source, p_remark,
      p_isprimarytransfer) -> "1" / "0"
  Return_Ptw_Details(checksum, ptw_return_date, ptw_return_remarks, ptw_number, mobileno, working_party_id)
      -> count of returns of that PTW (>= 1), "0"
  (SK_SAVE_IMAGES, JSA_ADD_EMP_ANS, transfer and return need a PTW in status IP held by the caller's working party.)
  Unknown method -> SOAP Fault, HTTP 500.
REST: GET (or POST form) <any path>.asmx/<Method>?<query>, raw JSON replies:
  get_Login_Data(username, password, DISCOM, auth_type) -> [{EMP_ID, USER_NAME, ROLE_ID, DISCOM, SERVERTIME}] or []
  GetLastPTWNumberForUser(checksum, login_id=user name, device_id, DISCOM, app_version)
      -> [{LASTPTWNUMBER: appk_id of the user's last PTW today | "No PTW for the day", DEVICE_ID_CHECK}]
  getAllMasterData(checksum, login_id)                  -> {"Master0".."Master8", "Master12".."Master26": [rows of strings]}
  get_All_Approver_Data(checksum, login_id, DISCOM)     -> [{LOGIN_ID, USER_NAME, GSSPSS_CD}] (role 8 users of the discom)
  get_All_PendingForApproval_Data(checksum, login_id, DISCOM) -> open PTWs the user may see (PendingForApprovalModel keys)
  GET_PTW_Closed_List(checksum, login_id, DISCOM)       -> same rows for status CP / RJ
  GET_Interruption_Pendency_List / GET_Interruption_closed_List(checksum, login_id, DISCOM) -> ModalPendingInterrupt rows
  getTestResponse(checksum, srlno)                      -> [{Interruption_Srlno, Test_Charge_Date, Restore_Percentage, Inserted_BY, Remarks, source, TrialTimeID}]
  Get_Timestamp(checksum, equipment_id, curr_date)      -> 24 hourly slots [{ID, TIMESTAMP, InsertDate}]; InsertDate is set for read slots
  getWorkingPartyMasterData(checksum, mobileno)         -> {"Master0": equipment, "Master1": staff, "Master2": equipment types}
  get_PTW_Record(checksum, mobileno, wp_type)           -> [{PTW_NUMBER: "<number> <equipment>", SRLNO, EQUIPMENT_ID}] held by that party
  get_JSA_Record(checksum, lang)                        -> [{SRLNO, DESCRIPTION, LANG}]
  get_WorkingParty_History(checksum, srlno)             -> [{SRLNO, EMPLOYEE_NAME, INSERTEDBY, INSERT_DT, TYPEOFTRANSFER, REMARK,
                                                             WORKINGPARTYNUMBER, RETURN DATE, RETURN REMARKS}]
  MMG_Notification_Validation(p_checksum, P_Notification) -> XML <string xmlns="http://tempuri.org/">1 | message</string>
Document service:
  POST /token  header Ocp-Apim-Subscription-Key, JSON {clientId, clientSecret, resource, appId}
      -> 200 {"message":"Success","token":...} | 400 {"message":"Invalid client"}
  POST /upload header Authorization "Bearer <token>", JSON {DocumentFolderName, DocumentName, DocumentExtension,
      DocumentPath, DocumentContent (Base64), FlagReplaceDocument} -> text/plain "File has been uploaded on mentioned path"
      | "File has been replaced on mentioned path" | 409 when it exists and replacing is not asked | 401 without a valid token
      | 413 when the decoded file is larger than upload_max_bytes
Admin (tests and runs): GET /__admin/state (whole state as JSON; files as size + sha256), POST /__admin/down (every
  other request is then closed unanswered), POST /__admin/up, POST /__admin/reset (state back to seed, and up),
  POST /__admin/set {"path": [...], "value": ...} (sets one value of the state).
"""
import argparse
import base64
import copy
import hashlib
import json
import os
import re
import secrets
import shutil
import ssl
import sys
import threading
from datetime import date, datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit
from xml.etree import ElementTree
from xml.sax.saxutils import escape

XSI_NIL = "{http://www.w3.org/2001/XMLSchema-instance}nil"
LOCK = threading.RLock()
SEED, STATE, DIR = {}, {}, "."
DOWN = False
STATUS_TEXT = {"OP": "Open", "AP": "Pending for Approval", "PA": "Pending PSCC Approval", "AD": "Approved",
               "AJ": "Rejected From Approval", "IP": "Issued", "IC": "Closer Initiated", "CP": "Closed", "RJ": "Rejected"}


def now(fmt="%d-%b-%Y %H:%M"):
    return datetime.now().strftime(fmt)


def local(tag):
    return tag.rsplit("}", 1)[-1]


def to_int(v):
    try:
        return int(float(v))
    except (TypeError, ValueError):
        return None


def to_float(v):
    try:
        return float(v)
    except (TypeError, ValueError):
        return None


def next_key(table):
    return str(max(map(int, table), default=100) + 1)


def desc(rows, key, field, value):
    """Description of the row whose key equals value; the value itself when no row has it."""
    return next((r[field] for r in rows if str(r.get(key)) == str(value)), value or "")


def pick(row, *keys):
    return {k: str(row.get(k, "")) for k in keys}


def digest(data):
    return {"size": len(data), "sha256": hashlib.sha256(data).hexdigest()}


# ---------------------------------------------------------------- lookups on the state
def user_by_emp(emp):
    return next((u for u in STATE["users"].values() if u["EMP_ID"] == str(emp)), None)


def gss(code):
    return next((g for g in STATE["gsspss"] if g["GSSPSS_CD"] == str(code)), {})


def equipment(code):
    return next((e for e in STATE["equipment"] if e["EQUIPMENT_CD"] == str(code)), None)


def party(code):
    return next((m for m in STATE["working_parties"].values() if m["EMPLOYEE_CD"] == str(code)), None)


def staff_rows(equips):
    """Working-party staff rows (Master6 / working-party Master1) for the given equipment."""
    rows = {}
    for m in STATE["working_parties"].values():
        for e in equips:
            if e["EQUIPMENT_CD"] in m["EQUIPMENT"]:
                rows[m["EMPLOYEE_CD"], e["EQUIPMENT_CD"]] = {
                    "GSSPSS_CD": e["GSSPSS_CD"], "EQUIPMENT_SRLNO": e["EQUIPMENT_CD"], "EMPLOYEE_CD": m["EMPLOYEE_CD"],
                    "EMPLOYEE_NAME": m["EMPLOYEE_NAME"], "DESIGNATION": m["DESIGNATION"],
                    "WORKINGPARTYTYPEID": m["WORKINGPARTYTYPEID"]}
    return list(rows.values())


def visible(u, discom, gsspss, owners):
    return discom == u["DISCOM"] and (gsspss in u["GSSPSS"] or u["EMP_ID"] in owners)


def holders(p):
    return p.get("HOLDERS", [p.get("ptw_workingparty")])


def held_ptw(mobile, srlno=None, ptw_number=None):
    """The issued PTW (serial, record) that the working party of this mobile holds, else (None, None)."""
    m = STATE["working_parties"].get(mobile or "")
    if not m or not (srlno or ptw_number):
        return None, None
    for srl, p in STATE["ptws"].items():
        if (srlno and srl != str(srlno)) or (ptw_number and p.get("ptw_number") != ptw_number.split(" ")[0]):
            continue
        if p.get("status") == "IP" and m["EMPLOYEE_CD"] in holders(p):
            return srl, p
    return None, None


# ---------------------------------------------------------------- rows the app's models read
PTW_COPY = """CREATED_BY_ID=inserted_by|PTW NO.=ptw_number|STATUS=status|VOLTAGE_ID=voltage_level_id|GSSPSS_ID=gsspss_id
EQUIPMENT_TYPE_ID=equipment_type_id|EQUIPMENTNAME_ID=equipment_id|ACCOUNT OF=accountof|OUTAGE_TYPE_ID=outage_type_id
OUTAGE_SUBTYPE_ID=outage_subtype_id|PTW_WORKINGPARTY=ptw_workingparty|WORK DESRIPTION=work_desc|ISOLATION_TYPE_ID=isolation_type
BREAKER_OPENED_DATE=breaker_opened_date|BREAKER OPENED AT PSS=breaker_opened_at_pss|GOD OPENED AT PSS=god_opened_at_pss
ISOLATION POINT OUTSIDE PSS=isolation_pt_outside_pss|REQUEST DATE=request_date|PROBABLE RESTORATION DATE=probable_restore_date
OPTCL LCNO=optcl_lcno|AFFECTED AREA=affected_area|TAG PUT IN SCADA/SITE=tag_put_in_scada|SAFETY ZONE CREATED=safety_zone_created
NO OF PORTABLE GROUNDS=no_of_portable_grounds|PTW ISSUE DATE=ptw_issue_date|OPENING OPERATOR REF NO=opening_operator_ref
TAGE REMOVE IN SCADA/SITE=tag_remove_in_scada|SAFETY ZONE REMOVED=safety_zone_removed|ALL PORTABLE GROUND REMOVED=all_portable_ground_removed
PTW CLOSE DATE=ptw_clear_date|CLOSING REF NO1=closing_ref_number|CLOSING OPERTOR REF NO=closing_operator_ref_number
PTW LINE CHARGE DATE=ptw_linecharging_date|LINKED INTERRUPTION ID=linked_tripping_id|UPDATED BY=updated_by|APP_PK_ID=appk_id
PLANNED START DATE=planned_start_date|PLANNED END DATE=planned_end_date|WeatherID=weatherid|PTWOUTAGEINTDATETIME=outage_init_time
ISDTR=isdtr|DTR RATING ID=dtrrating|DT LOCATION=location_txt|PUBLIC INFO MEDIUM=publicinfo|JSA_FILLED=jsauploaded
LT PROTECTION AVAILABLE=lt_protection_available|LT SWITCH OPEN=lt_switch_open|APPRVL_RJCT_RSN=approval_reject_reason
ERD_TIME_MIN=erd_time_min|APPROVED DATE=approved_date|CREATED ON=CREATED_ON|UPDATED ON=UPDATED_ON"""
INTR_COPY = """PSRNO=PSRNO|ON ACCOUNT OF=DISCOM|INTERRUPTION START DATE=INTERR_START_DATE|FAULT CURRENT=FAULT_CURRENT|PTW REQUIRED=PTW_FLAG
INTERRUPTION END DATE=INTERR_END_DATE|TEST CHARGE DATE=TEST_CHARGE_DATE|OPERATOR NAME=OPERATOR_NAME|WeatherID=weatherid
OV FLAG=OV_REQUIRED_FLAG|OV CODE=OV_CODE|DELAY SUB CATEGORY=DELAY_SUB_CAT|FAULT INFO=FAULT_INFO|METHOD OF RESTORATION=METHODOFRSTRN
INTERRUPTION REMARK=INTER_REMARK|AFF. HT CONS. CNT=ht_effected_consumer_cnt|STATUS=STATUS|ENTRY ON=ENTRY_ON|ENTRY BY=INSERTED_BY
UPDATED ON=UPDATED_ON|UPDATED BY=UPDATED_BY|FAULT LOCATION=FAULT_LOC|EQUIPMENT_IDS=EQUIPMENT_ID|AFFECTED_AREA=AFFECTEDAREA
APP_PK_ID=APPK_ID|APP_PSRNO=APP_PSRNO"""


def copied(spec, rec):
    """The row's fields as text; a value never received (absent or nil) stays null, as the app's null checks expect."""
    pairs = (item.split("=") for item in re.split(r"[|\n]", spec))
    return {key: None if rec.get(field) is None else str(rec[field] or "") for key, field in pairs}


def ptw_row(srl, p):
    m, g = STATE["master"], (lambda k: p.get(k) or "")
    station, eq, wp = gss(g("gsspss_id")), equipment(g("equipment_id")) or {}, party(g("ptw_workingparty"))
    row = copied(PTW_COPY, p)
    row.update({
        "SLNO": int(srl), "OUTAGE ID": srl, "CREATED BY": (user_by_emp(g("inserted_by")) or {}).get("USER_NAME", ""),
        "PTW STATUS": STATUS_TEXT.get(g("status"), g("status")),
        "VOLTAGE": desc(m["Master0"], "ID", "DESCRIPTION", g("voltage_level_id")),
        "GSS/PSS NAME": station.get("GSSPSS_NAME", ""), "CIRCLE NAME": station.get("CIRCLE", ""),
        "DIVISION NAME": station.get("DIVISION", ""), "SUBDIVISION NAME": station.get("SUBDIVISION", ""),
        "SECTION NAME": station.get("SECTION", ""), "EQUP TYPE": desc(m["Master2"], "ID", "DESCRIPTION", g("equipment_type_id")),
        "EQUIPMENT NAME": eq.get("EQUIPMENT_NAME", ""),
        "OUTAGE TYPE": desc(m["Master4"], "OUTAGE_TYPE_ID", "OUTAGE_TYPE_DESC", g("outage_type_id")),
        "OUTAGE SUB TYPE": desc(m["Master5"], "OUTAGE_SUB_TYPE_ID", "OUTAGE_SUB_TYPE_DESC", g("outage_subtype_id")),
        "WORKING PARTY": f"{wp['EMPLOYEE_NAME']}-{wp['DESIGNATION']}" if wp else "",
        "ISOLATION TYPE": desc(m["Master7"], "ISOLATION_ID", "ISOLATION_DESC", g("isolation_type")),
        "Weather": desc(m["Master25"], "WEATERID_ID", "WEATHER_DESC", g("weatherid")),
        "LOAD(AMP)": to_float(g("load")), "AFF LT CONS ": to_int(g("lt_consumer_cnt")),
        "AFF HT CONS": to_int(g("ht_effected_consumer_cnt")), "APPROVE_FROM": to_int(g("approve_from")) or 0,
        "SOURCE OF REQUEST": g("entry_page_flag") or "mobile"})
    return row


def interruption_row(srl, i):
    m, g = STATE["master"], (lambda k: i.get(k) or "")
    feeder = equipment(g("CONNECTED_FEEDER"))
    row = copied(INTR_COPY, i)
    row.update({
        "SRLNO": int(srl), "VOLTAGE LEVEL": desc(m["Master0"], "ID", "DESCRIPTION", g("VOLTAGE_LEVEL_ID")),
        "GSS/PSS NAME": gss(g("GSSPSS_ID")).get("GSSPSS_NAME", ""),
        "EQUIPMENT TYPE": desc(m["Master2"], "ID", "DESCRIPTION", g("EQUIPMENT_TYPE_ID")),
        "INTERRUPTION TYPE": desc(m["Master12"], "INTERR_TYPE_ID", "INTERR_TYPE_DESC", g("INTERR_TYPE_ID")),
        "INTERRUPTION SUBTYPE": desc(m["Master13"], "INTERR_SUB_TYPE_ID", "INTERR_SUB_TYPE_DESC", g("INTERR_SUBTYPE_ID")),
        "NO. OF LOADSHEDDING": None, "LOAD (AMSP.)": to_float(g("LOAD")) or 0.0,
        "RELAY ACTION": desc(m["Master14"], "ID", "DESCRIPTION", g("RELAY_ACTION")),
        "RESTORE(%)": to_int(g("RESTOR_PERCENT")) or 0,
        "CONNECTED GSS/PSS": gss(g("CONNECTED_GSSPSS")).get("GSSPSS_NAME", ""),
        "CONNECTED FEEDER": feeder["EQUIPMENT_NAME"] if feeder else "",
        "RESTORED BY": desc(m["Master19"], "RESTORED_ID", "RESTORED_DESC", g("RESTORED_BY")),
        "TRIPPING RESPONSIBILITY": desc(m["Master20"], "TRIP_ID", "TRIPPING_DESC", g("TRIRESPONSBLTY")),
        "DELAY DUE TO ": desc(m["Master21"], "DELAY_DUETO_ID", "DELAY_DUETO", g("DELAY_DUE_TO")),
        "AFF.LT CONS. CNT": to_int(g("lt_consumer_cnt")) or 0})
    return row


# ---------------------------------------------------------------- SOAP methods (args: dict of text or None)
def Get_offline_Status(a):
    u = user_by_emp(a.get("loginid"))
    return u["OFFLINE_STATUS"] if u else "N"


def update_offline_password(a):
    u = user_by_emp(a.get("loginid"))
    if not u:
        return "0"
    u["OFFLINE_PASSWORD"] = a.get("offline_password") or ""
    return "1"


def RESET_PASSWORD(a):
    u = user_by_emp(a.get("loginid"))
    if not u:
        return "Invalid user"
    if u["PASSWORD"] != a.get("oldpassword"):
        return "Old password is not correct"
    u["PASSWORD"] = a.get("newpassword") or ""
    return "Password changed successfully"


def Surakshakavach_Version(a):
    return f"{STATE['version']['VERSION']},{STATE['version']['APK_PATH']}"


def GET_OTP(a):
    m = STATE["working_parties"].get(a.get("mobileno") or "")
    if not m:
        return ",,,"
    otp = f"{secrets.randbelow(10 ** 6):06d}"
    STATE["otps"][a["mobileno"]] = {"OTP": otp, "CREATED_ON": now()}
    return f"{otp},{m['WORKINGPARTYTYPEID']},{m['EMPLOYEE_CD']},{m['EMPLOYEE_NAME']}"


def Add_PTW_Records(a):
    p = {k.lower(): v for k, v in a.items()}
    if not user_by_emp(p.get("inserted_by")):
        return "Invalid user"
    for srl, old in STATE["ptws"].items():
        if p.get("appk_id") and old.get("appk_id") == p["appk_id"]:
            return srl
    srl = next_key(STATE["ptws"])
    p.update(CREATED_ON=now(), CREATED_DATE=date.today().isoformat(), UPDATED_ON=now())
    STATE["ptws"][srl] = p
    return srl


def Update_PTW_Records(a):
    p = STATE["ptws"].get(str(to_int(a.get("SRLNO"))))
    if not p:
        return "0"
    p.update({k.lower(): v for k, v in a.items() if k != "SRLNO"})
    p["UPDATED_ON"] = now()
    return "1"


def Add_Interruption_Records(a):
    if not user_by_emp(a.get("INSERTED_BY")):
        return "Invalid user"
    srl = next_key(STATE["interruptions"])
    STATE["interruptions"][srl] = dict(a, ENTRY_ON=now(), UPDATED_ON=now(), TRIALS=[])
    return srl


def UPDATE_Interruption_Records(a):
    i = STATE["interruptions"].get(str(to_int(a.get("UPDATE_SRLNO"))))
    if not i:
        return "0"
    i.update({k: v for k, v in a.items() if k != "UPDATE_SRLNO"}, UPDATED_ON=now())
    return "1"


def add_test_charge_time(a):
    srl = str(to_int(a.get("srlno")))
    i = STATE["interruptions"].get(srl)
    if not i:
        return "0"
    trials = i.setdefault("TRIALS", [])
    trials.append({"Interruption_Srlno": srl, "Test_Charge_Date": a.get("test_charge_date"),
                   "Restore_Percentage": a.get("restor_percent"), "Inserted_BY": a.get("inserted_by"),
                   "Remarks": a.get("trial_time_remark"), "source": a.get("source"), "TrialTimeID": f"{srl}{len(trials) + 1:02d}"})
    i.update(TEST_CHARGE_DATE=a.get("test_charge_date"), RESTOR_PERCENT=a.get("restor_percent"), UPDATED_ON=now())
    return "1"


def post_currentvoltage_details(a):
    key, eq, slot = a.get("APP_PK_ID") or "", equipment(a.get("EQIUPMENT_SR_NO")), to_int(a.get("TIMESTAMP"))
    taken = [k for k, r in STATE["readings"].items() if k != key and (r["EQIUPMENT_SR_NO"], r["INSERT_DATE"], r["TIMESTAMP"])
             == (a.get("EQIUPMENT_SR_NO"), a.get("INSERT_DATE"), a.get("TIMESTAMP"))]
    if not eq or eq["GSSPSS_CD"] != a.get("GSSPSS_CD") or slot not in range(1, 25) or taken:
        return f"Error From API:{key}"
    STATE["readings"][key] = dict(a, INSERTED_ON=now("%d-%b-%Y %H:%M:%S"))
    return f"Record Saved:{key}"


def SK_SAVE_IMAGES(a):
    srl, p = held_ptw(a.get("moibileno"), a.get("srlno"), a.get("ptwno"))
    if not p or not any(a.get(f"Image{n}") for n in range(1, 9)):
        return "0"
    folder = os.path.join(DIR, "images")
    os.makedirs(folder, exist_ok=True)
    files = []
    for n in range(1, 9):
        data = base64.b64decode(a.get(f"Image{n}") or "")
        if data:
            name = f"{srl}_{a['moibileno']}_{len(STATE['images']) + 1}_{n}.jpg"
            with open(os.path.join(folder, name), "wb") as f:
                f.write(data)
            files.append(dict(digest(data), name=name))
    STATE["images"].append({"SRLNO": srl, "PTW_NUMBER": p.get("ptw_number"), "MOBILE": a.get("moibileno"),
                            "TIME": a.get("time"), "LATITUDE": a.get("latitude"), "LONGITUDE": a.get("longitude"),
                            "CAPTURE_DATE": a.get("imgcapturedate"), "RECEIVED_ON": now(), "FILES": files})
    return "1"


def JSA_ADD_EMP_ANS(a):
    srl, p = held_ptw(a.get("Mobile_no"), ptw_number=a.get("Ptw_number"))
    if not p:
        return "0"
    key = f"{srl}|{a['Mobile_no']}"
    if key in STATE["jsa_answers"]:
        return "2"
    pairs = (item.split("|", 1) for item in (a.get("p_ANSWER1") or "").split(",") if "|" in item)
    STATE["jsa_answers"][key] = {q: ans for q, ans in pairs}
    return "1"


def Post_WorkingParty_Tras_Dtl(a):
    srl, p = held_ptw(a.get("p_mobile_no"), a.get("P_SRLNO"), a.get("P_ptwnumber"))
    target, me = party(a.get("P_workingpartyID")), STATE["working_parties"].get(a.get("p_mobile_no") or "")
    if not p or not target:
        return "0"
    primary = a.get("p_isprimarytransfer") == "1"
    held = [c for c in holders(p) if not (primary and c == me["EMPLOYEE_CD"]) and c != target["EMPLOYEE_CD"]]
    p["HOLDERS"] = held + [target["EMPLOYEE_CD"]]
    STATE["wp_history"].append({"SRLNO": srl, "EMPLOYEE_NAME": target["EMPLOYEE_NAME"], "INSERTEDBY": me["EMPLOYEE_NAME"],
                                "INSERT_DT": now(), "TYPEOFTRANSFER": "PRIMARY TO PRIMARY" if primary else "PRIMARY TO SECONDARY",
                                "REMARK": a.get("p_remark") or "", "WORKINGPARTYNUMBER": target["EMPLOYEE_CD"],
                                "RETURN DATE": "", "RETURN REMARKS": ""})
    return "1"


def Return_Ptw_Details(a):
    srl, p = held_ptw(a.get("mobileno"), ptw_number=a.get("ptw_number"))
    me = STATE["working_parties"].get(a.get("mobileno") or "")
    if not p or me["EMPLOYEE_CD"] != a.get("working_party_id"):
        return "0"
    p["HOLDERS"] = [c for c in holders(p) if c != me["EMPLOYEE_CD"]]
    STATE["wp_history"].append({"SRLNO": srl, "EMPLOYEE_NAME": me["EMPLOYEE_NAME"], "INSERTEDBY": me["EMPLOYEE_NAME"],
                                "INSERT_DT": now(), "TYPEOFTRANSFER": "RETURN", "REMARK": "", "WORKINGPARTYNUMBER": me["EMPLOYEE_CD"],
                                "RETURN DATE": a.get("ptw_return_date") or "", "RETURN REMARKS": a.get("ptw_return_remarks") or ""})
    return str(sum(1 for h in STATE["wp_history"] if h["SRLNO"] == srl and h["TYPEOFTRANSFER"] == "RETURN"))


SOAP = {f.__name__: f for f in (Get_offline_Status, update_offline_password, RESET_PASSWORD, Surakshakavach_Version, GET_OTP,
                                Add_PTW_Records, Update_PTW_Records, Add_Interruption_Records, UPDATE_Interruption_Records,
                                add_test_charge_time, post_currentvoltage_details, SK_SAVE_IMAGES, JSA_ADD_EMP_ANS,
                                Post_WorkingParty_Tras_Dtl, Return_Ptw_Details)}


# ---------------------------------------------------------------- REST methods (q: dict of query/form values)
def get_Login_Data(q):
    u = STATE["users"].get(q.get("username", ""))
    if (not u or u["PASSWORD"] != q.get("password") or u["AUTH_TYPE"] != q.get("auth_type")
            or STATE["discom_login_keys"].get(q.get("DISCOM")) != u["DISCOM"]):
        return []
    return [dict(pick(u, "EMP_ID", "USER_NAME", "ROLE_ID", "DISCOM"), SERVERTIME=now("%d-%b-%Y %H:%M:%S"))]


def GetLastPTWNumberForUser(q):
    u = STATE["users"].get(q.get("login_id", ""))
    if not u or STATE["discom_login_keys"].get(q.get("DISCOM")) != u["DISCOM"]:
        return []
    logons = u.setdefault("LOGONS", {})
    logons[q.get("device_id", "")] = logons.get(q.get("device_id", ""), 0) + 1
    today = date.today().isoformat()
    mine = [p for p in STATE["ptws"].values()
            if p.get("inserted_by") == u["EMP_ID"] and p.get("CREATED_DATE") == today and p.get("appk_id")]
    return [{"LASTPTWNUMBER": mine[-1]["appk_id"] if mine else "No PTW for the day",
             "DEVICE_ID_CHECK": len(logons)}]


def getAllMasterData(q):
    u = user_by_emp(q.get("login_id"))
    if not u:
        return {}
    m = STATE["master"]
    stations = [g for g in STATE["gsspss"] if g["DISCOM"] == u["DISCOM"]]
    equips = [e for e in STATE["equipment"] if gss(e["GSSPSS_CD"]) in stations]
    names = [pick(g, "GSSPSS_CD", "GSSPSS_NAME") for g in stations]
    return dict(m, Master1=names, Master8=names, Master16=names, Master6=staff_rows(equips),
                Master3=[pick(e, "GSSPSS_CD", "EQUIP_TYPE", "VOLTAGE_LEVEL", "EQUIPMENT_CD", "EQUIPMENT_NAME",
                              "AFFECTED_AREA", "AFFCT_CONS_CNT") for e in equips],
                Master17=[pick(e, "EQUIPMENT_CD", "EQUIPMENT_NAME", "GSSPSS_CD") for e in equips if e["EQUIP_TYPE"].endswith("FDR")],
                Master18=[{"DELAY_DUETO": r["DELAY_DUETO"], "ID": r["DELAY_DUETO_ID"]} for r in m["Master21"]])


def get_All_Approver_Data(q):
    return [{"LOGIN_ID": int(u["EMP_ID"]), "USER_NAME": u["USER_NAME"], "GSSPSS_CD": code}
            for u in STATE["users"].values() if u["ROLE_ID"] == "8" and u["DISCOM"] == q.get("DISCOM") for code in u["GSSPSS"]]


def ptw_list(q, closed):
    u = user_by_emp(q.get("login_id"))
    if not u or u["DISCOM"] != q.get("DISCOM"):
        return []
    return [ptw_row(srl, p) for srl, p in STATE["ptws"].items() if (p.get("status") in ("CP", "RJ")) == closed
            and visible(u, p.get("discom"), p.get("gsspss_id"), (p.get("inserted_by"), p.get("approve_from")))]


def interruption_list(q, closed):
    u = user_by_emp(q.get("login_id"))
    if not u or u["DISCOM"] != q.get("DISCOM"):
        return []
    return [interruption_row(srl, i) for srl, i in STATE["interruptions"].items() if (i.get("STATUS") == "CLOSED") == closed
            and visible(u, i.get("DISCOM"), i.get("GSSPSS_ID"), (i.get("INSERTED_BY"),))]


def getTestResponse(q):
    i = STATE["interruptions"].get(str(to_int(q.get("srlno"))), {})
    return i.get("TRIALS", [])


def Get_Timestamp(q):
    if not equipment(q.get("equipment_id")):
        return []
    read = {r["TIMESTAMP"]: r["INSERTED_ON"] for r in STATE["readings"].values()
            if r["EQIUPMENT_SR_NO"] == q.get("equipment_id") and r["INSERT_DATE"] == q.get("curr_date")}
    return [{"ID": str(h + 1), "TIMESTAMP": f"{h:02d}:00-{h + 1:02d}:00", "InsertDate": read.get(str(h + 1))} for h in range(24)]


def getWorkingPartyMasterData(q):
    m = STATE["working_parties"].get(q.get("mobileno", ""))
    if not m:
        return {}
    mine = [equipment(c) for c in m["EQUIPMENT"] if equipment(c)]
    stations = {e["GSSPSS_CD"] for e in mine}
    return {"Master0": [pick(e, "EQUIPMENT_CD", "EQUIP_TYPE", "VOLTAGE_LEVEL", "EQUIPMENT_NAME", "AFFECTED_AREA", "AFFCT_CONS_CNT")
                        for e in mine],
            "Master1": staff_rows([e for e in STATE["equipment"] if e["GSSPSS_CD"] in stations]),
            "Master2": [pick(t, "ID", "DESCRIPTION") for t in STATE["master"]["Master2"]]}


def get_PTW_Record(q):
    m = STATE["working_parties"].get(q.get("mobileno", ""))
    if not m or m["WORKINGPARTYTYPEID"] != q.get("wp_type"):
        return []
    return [{"PTW_NUMBER": f"{p.get('ptw_number')} {(equipment(p.get('equipment_id')) or {}).get('EQUIPMENT_NAME', '')}".strip(),
             "SRLNO": srl, "EQUIPMENT_ID": p.get("equipment_id")}
            for srl, p in STATE["ptws"].items() if p.get("status") == "IP" and m["EMPLOYEE_CD"] in holders(p)]


def get_JSA_Record(q):
    return [r for r in STATE["jsa_questions"] if r["LANG"] == q.get("lang")]


def get_WorkingParty_History(q):
    return [h for h in STATE["wp_history"] if h["SRLNO"] == q.get("srlno")]


def MMG_Notification_Validation(q):
    number = q.get("P_Notification", "").strip()
    text = "1" if number in STATE["notifications"] else f"Invalid Notification Number: {number}"
    return f'<?xml version="1.0" encoding="utf-8"?><string xmlns="http://tempuri.org/">{escape(text)}</string>'


REST = {f.__name__: f for f in (get_Login_Data, GetLastPTWNumberForUser, getAllMasterData, get_All_Approver_Data, getTestResponse,
                                Get_Timestamp, getWorkingPartyMasterData, get_PTW_Record, get_JSA_Record,
                                get_WorkingParty_History, MMG_Notification_Validation)}
REST.update(get_All_PendingForApproval_Data=lambda q: ptw_list(q, False), GET_PTW_Closed_List=lambda q: ptw_list(q, True),
            GET_Interruption_Pendency_List=lambda q: interruption_list(q, False),
            GET_Interruption_closed_List=lambda q: interruption_list(q, True))


# ---------------------------------------------------------------- document service
def token(headers, body):
    d, auth = json.loads(body or b"{}"), STATE["doc_auth"]
    ok = headers.get("Ocp-Apim-Subscription-Key") == auth["subscription_key"] and any(
        c["clientId"] == d.get("clientId") and c["clientSecret"] == d.get("clientSecret") for c in auth["clients"])
    if not ok:
        return 400, {"message": "Invalid client"}
    STATE["tokens"].append(secrets.token_urlsafe(24))
    return 200, {"message": "Success", "token": STATE["tokens"][-1]}


def upload(headers, body):
    bearer = headers.get("Authorization", "")
    if not bearer.startswith("Bearer ") or bearer[7:] not in STATE["tokens"]:
        return 401, "Unauthorized"
    d = json.loads(body)
    name = os.path.basename(f"{d['DocumentName']}.{d['DocumentExtension']}")
    existed = name in STATE["uploads"]
    if existed and not d.get("FlagReplaceDocument"):
        return 409, "File already exists on mentioned path"
    data = base64.b64decode(d["DocumentContent"])
    if len(data) > STATE["upload_max_bytes"]:
        return 413, "File is larger than the allowed size"
    os.makedirs(os.path.join(DIR, "uploads"), exist_ok=True)
    with open(os.path.join(DIR, "uploads", name), "wb") as f:
        f.write(data)
    STATE["uploads"][name] = dict(digest(data), folder=d.get("DocumentFolderName"), path=d.get("DocumentPath"), uploaded_on=now())
    return 200, f"File has been {'replaced' if existed else 'uploaded'} on mentioned path"


# ---------------------------------------------------------------- admin
def admin(command, name, body):
    global DOWN, STATE
    if command == "GET" and name == "state":
        return 200, STATE
    if command == "POST" and name in ("down", "up"):
        DOWN = name == "down"
    elif command == "POST" and name == "reset":
        STATE, DOWN = copy.deepcopy(SEED), False
        for folder in ("uploads", "images"):
            shutil.rmtree(os.path.join(DIR, folder), ignore_errors=True)
    elif command == "POST" and name == "set":
        d = json.loads(body)
        try:
            obj = STATE
            for k in d["path"][:-1]:
                obj = obj[k if isinstance(obj, dict) else int(k)]
            last = d["path"][-1]
            obj[last if isinstance(obj, dict) else int(last)] = d["value"]
        except (KeyError, IndexError, ValueError, TypeError) as e:
            return 400, {"error": f"no such path: {e!r}"}
    else:
        return 404, {"error": "unknown admin call"}
    return 200, {"ok": True, "down": DOWN}


# ---------------------------------------------------------------- HTTP
def soap_envelope(inner):
    return ('<?xml version="1.0" encoding="utf-8"?><soap:Envelope xmlns:soap="http://schemas.xmlsoap.org/soap/envelope/">'
            f"<soap:Body>{inner}</soap:Body></soap:Envelope>")


def soap_fault(text):
    return 500, soap_envelope(f"<soap:Fault><faultcode>soap:Client</faultcode><faultstring>{escape(text)}</faultstring></soap:Fault>")


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    timeout = 120  # idle keep-alive connections are dropped after this many seconds

    def setup(self):
        self.request.do_handshake()  # TLS handshake in this request's own thread
        super().setup()

    def parse_request(self):
        # The app puts typed text into URLs without encoding it, so a request line may hold spaces.
        words = self.raw_requestline.split()
        if len(words) > 3 and words[-1].startswith(b"HTTP/"):
            self.raw_requestline = b" ".join([words[0], b"%20".join(words[1:-1]), words[-1]]) + b"\r\n"
        return super().parse_request()

    def log_request(self, code="-", size="-"):
        pass

    def read_body(self):
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def do_GET(self):
        self.dispatch()

    def do_POST(self):
        self.dispatch()

    def dispatch(self):
        url, body = urlsplit(self.path), self.read_body()
        path, name, note = url.path, "", ""
        try:
            if path.startswith("/__admin/"):
                with LOCK:
                    code, out = admin(self.command, path[len("/__admin/"):], body)
                ctype = "application/json"
            elif DOWN:
                self.close_connection = True
                return self.log(path, "-", "down: closed unanswered")
            else:
                with LOCK:
                    code, ctype, out, name = self.route(path, url.query, body)
        except Exception as e:  # a malformed request gets an error reply, not a dropped connection
            code, ctype, out, note = 500, "text/plain", f"Server error: {e!r}", repr(e)
        data = (json.dumps(out) if ctype == "application/json" else out).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", f"{ctype}; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)
        self.log(path, code, f"{name} {note}".strip())

    def route(self, path, query, body):
        rest = re.search(r"\.asmx/(\w+)$", path)
        if self.command == "POST" and path.lower().endswith(".asmx"):
            code, out, name = self.soap(body)
            return code, "text/xml", out, name
        if rest:
            fn, form = REST.get(rest.group(1)), {}
            if self.command == "POST" and "form-urlencoded" in self.headers.get("Content-Type", ""):
                form = parse_qs(body.decode("utf-8"), keep_blank_values=True)
            args = {k: v[0] for k, v in {**parse_qs(query, keep_blank_values=True), **form}.items()}
            if not fn:
                return 404, "application/json", {"Message": f"Unknown method {rest.group(1)}"}, rest.group(1)
            out = fn(args)
            return 200, "text/xml" if isinstance(out, str) else "application/json", out, rest.group(1)
        if self.command == "POST" and path == "/token":
            code, out = token(self.headers, body)
            return code, "application/json", out, "token"
        if self.command == "POST" and path == "/upload":
            code, out = upload(self.headers, body)
            return code, "text/plain", out, "upload"
        return 404, "text/plain", "Not found", ""

    def soap(self, body):
        call = None
        try:
            envelope = ElementTree.fromstring(body)
            soap_body = next((e for e in envelope if local(e.tag) == "Body"), [])
            call = soap_body[0] if len(soap_body) else None
        except ElementTree.ParseError:
            pass
        action = (self.headers.get("SOAPAction") or "").strip().strip('"').rsplit("/", 1)[-1]
        action = action or (local(call.tag) if call is not None else "")
        fn = SOAP.get(action)
        if not fn:
            return (*soap_fault(f"Unknown method {action!r}"), action)
        args = {local(c.tag): (None if c.get(XSI_NIL) == "true" else c.text or "") for c in (call if call is not None else [])}
        result = escape(fn(args))
        return 200, soap_envelope(f'<{action}Response xmlns="http://tempuri.org/"><{action}Result>{result}'
                                  f"</{action}Result></{action}Response>"), action

    def log(self, path, code, note):
        sys.stderr.write(f"{now('%H:%M:%S')} {self.headers.get('Host', '-')} {self.command} {path} {code} {note}\n")
        sys.stderr.flush()


class Server(ThreadingHTTPServer):
    def handle_error(self, request, client_address):
        sys.stderr.write(f"{now('%H:%M:%S')} connection from {client_address[0]} failed: {sys.exc_info()[1]!r}\n")


def main():
    global SEED, STATE, DIR
    parser = argparse.ArgumentParser(description="Stand-in for the app's back end")
    parser.add_argument("--dir", required=True, help="folder with server.crt/server.key; uploads and images go here")
    parser.add_argument("--host", default="127.0.0.1", help="loopback address to listen on (stubs/hosts maps the names to it)")
    parser.add_argument("--seed", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "seed.json"))
    args = parser.parse_args()
    DIR = os.path.abspath(args.dir)
    with open(args.seed, encoding="utf-8") as f:
        SEED = json.load(f)
    STATE = copy.deepcopy(SEED)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(os.path.join(DIR, "server.crt"), os.path.join(DIR, "server.key"))
    for port in (5059, 443):
        try:
            server = Server((args.host, port), Handler)
        except OSError as e:
            if port == 5059:
                raise
            sys.stderr.write(f"warning: cannot listen on {args.host}:{port} ({e}); mmg.example is not served\n")
            continue
        server.socket = context.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
        threading.Thread(target=server.serve_forever, daemon=True).start()
    print("stand-in ready", flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
