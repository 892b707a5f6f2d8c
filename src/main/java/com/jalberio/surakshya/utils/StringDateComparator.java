/*
 * Sorts pending-approval records by creation time, newest first, using the "dd-MMM-yyyy HH:mm"
 * pattern with English month names.
 */
package com.jalberio.surakshya.utils;

import com.model.PendingForApprovalModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

public class StringDateComparator implements Comparator<PendingForApprovalModel> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH);

    @Override
    public int compare(PendingForApprovalModel s1, PendingForApprovalModel s2) {
        try {
            return dateFormat.parse(s2.getCreatedOn()).compareTo(dateFormat.parse(s1.getCreatedOn()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a date fails to parse: the record whose date parses sorts first, and
        // two unparseable ones compare equal.
        return Boolean.compare(parses(s2), parses(s1));
    }

    private boolean parses(PendingForApprovalModel m) {
        try {
            dateFormat.parse(m.getCreatedOn());
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
