/*
 * Single-method callback interface that receives voltage and current values, both as strings.
 */
package com.interfaces;

public interface VoltageCurrentClickListener {
    void vcListener(String voltage, String Current);
}
