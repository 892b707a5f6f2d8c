/*
 * Mutable pair of a TESTCHARGE_STATUS_ID and its description, both strings. toString returns the
 * description, which is null until setTESTCHARGE_STATUS_DESC is called.
 */
package com.model;

public class Master9 {


    String TESTCHARGE_STATUS_ID;
    String TESTCHARGE_STATUS_DESC;

    public String getTESTCHARGE_STATUS_ID() {
        return TESTCHARGE_STATUS_ID;
    }

    public void setTESTCHARGE_STATUS_ID(String TESTCHARGE_STATUS_ID) {
        this.TESTCHARGE_STATUS_ID = TESTCHARGE_STATUS_ID;
    }

    public String toString() {
        return TESTCHARGE_STATUS_DESC;
    }

    public String getTESTCHARGE_STATUS_DESC() {
        return TESTCHARGE_STATUS_DESC;
    }

    public void setTESTCHARGE_STATUS_DESC(String TESTCHARGE_STATUS_DESC) {
        this.TESTCHARGE_STATUS_DESC = TESTCHARGE_STATUS_DESC;
    }

}
