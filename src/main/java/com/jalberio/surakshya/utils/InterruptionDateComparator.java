package com.jalberio.surakshya.utils;

import com.jalberio.surakshya.interruption.modal.InterruptDataModal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

public class InterruptionDateComparator implements Comparator<InterruptDataModal> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    @Override
    public int compare(InterruptDataModal interruptDataModal, InterruptDataModal dateFormat2) {

        try {
            return dateFormat.parse(dateFormat2.getINTERRUPT_START_TIME()).compareTo(dateFormat.parse(interruptDataModal.getINTERRUPT_START_TIME()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
