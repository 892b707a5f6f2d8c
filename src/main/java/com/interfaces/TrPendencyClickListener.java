/*
 * Single-method callback interface that receives one string argument, named PTW.
 */
package com.interfaces;

public interface TrPendencyClickListener {
    void trpdencyListener(String PTW);
}
