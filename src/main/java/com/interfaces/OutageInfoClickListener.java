/*
 * Callback interface with two handlers: one receives two outage strings, the other a single id.
 */
package com.interfaces;

public interface OutageInfoClickListener {
    void outageinfoListener(String strOutageinfoI, String strOutageinfo);

    void outagerejectListener(final String id);
}
