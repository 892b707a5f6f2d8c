/*
 * Wraps a single date string, curr_date, which toString returns.
 */
package com.model;

public class Curr_DateModel {




    String previousDate="";
    /**
     * Set curr_date before calling toString: after the no-argument constructor it stays null, and
     * toString then throws NullPointerException.
     */
    String curr_date;

    public Curr_DateModel()
    {

    }

    public Curr_DateModel(String curr_date) {
        this.curr_date = curr_date;
    }


    public String getCurr_date() {
        return curr_date;
    }

    public void setCurr_date(String curr_date) {
        this.curr_date = curr_date;
    }




    public String toString() {
        return curr_date.toString();
    }



}
