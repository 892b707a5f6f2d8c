package com.jalberio.surakshya.interruption.utils;

/**
 * Implementors get the equipment name picked in the equipment-name list.
 */
public interface ItemClickEquipmentName {
    void getSelectedName(String equipment);
}
