/*
 * Orders interruption records by start time, newest first, for use in a sort; start times are
 * parsed with the "dd-MMM-yyyy HH:mm" pattern and English month names.
 */
package com.jalberio.surakshya.utils;

import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class InterruptionDateComparator implements Comparator<InterruptDataModal> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);
    @Override
    public int compare(InterruptDataModal interruptDataModal, InterruptDataModal otherModal) {

        Date first = parseStartTime(interruptDataModal);
        Date second = parseStartTime(otherModal);
        // Records whose start time can't be parsed sort after every parsed one, and two such
        // records compare equal.
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        return second.compareTo(first);
    }

    private Date parseStartTime(InterruptDataModal item) {
        try {
            return dateFormat.parse(item.getINTERRUPT_START_TIME());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
