/*
 * Pair of an int ISOLATION_ID, which defaults to 0, and its description; toString returns the
 * description, which is null until set.
 */
package com.model;

public class Master7  {


    int ISOLATION_ID;
    String ISOLATION_DESC;


    public int getISOLATION_ID() {
        return ISOLATION_ID;
    }

    public void setISOLATION_ID(int ISOLATION_ID) {
        this.ISOLATION_ID = ISOLATION_ID;
    }

    public String toString() {
        return ISOLATION_DESC;
    }
    public String getISOLATION_DESC() {
        return ISOLATION_DESC;
    }

    public void setISOLATION_DESC(String ISOLATION_DESC) {
        this.ISOLATION_DESC = ISOLATION_DESC;
    }
}
