package com.jalberio.surakshya.interruption.utils;

/**
 * Implementors get the id of the item picked in the sub-category list.
 */
public interface ItemClickSubCategory {
    void getEquimentId(String id);
}
