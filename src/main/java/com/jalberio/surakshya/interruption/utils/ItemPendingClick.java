package com.jalberio.surakshya.interruption.utils;

/**
 * Implementors get the tapped row's position, its serial number and the button's flag ("CLOSED" or "LIVE").
 */
public interface ItemPendingClick {
    void onButtonClickPending(int position, String action, String pendingFlag);
}
