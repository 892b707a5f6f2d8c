package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.MenuNavigationHome;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/**
 * Permit screen where each date field is filled by a date picker followed by a 24-hour time
 * picker. The request time sets the earliest date for the issue, planned start, breaker-open and
 * restoration pickers. The issue time sets the earliest date for the close and line-charging
 * pickers.
 */
public class PTW_Request_Details_Activity extends MenuNavigationHome implements AdapterView.OnItemSelectedListener {


    Context mContext=this;
    TextView tv_request_datetime;
    TextView tv_plannedstart_datetime;
    TextView tv_ptwissue_date;
    TextView tv_brkeropen_date;
    TextView tv_line_charging_date;
    TextView tv_ptw_close_date;
    TextView tv_restoration_date;
    TextView tv_public_info;
    ImageButton request_date_button;
    ImageButton planned_startdate_button;
    ImageButton ptwclose_date_button;
    ImageButton ptwissue_date_button;
    ImageButton brkeropen_date_button;
    ImageButton linecharging_datebtn;
    ImageButton restore_date_button;
    /**
     * Created once with the activity. Every date picker opens on this date, and the request picker
     * cannot go earlier than this instant. It is never refreshed while the screen stays open.
     */
    final Calendar mCalendar= Calendar.getInstance();
    /**
     * Stays 0 until a request time is chosen. Until then, the pickers that use it as a minimum
     * only forbid dates before the epoch.
     */
    long requestDateMilli;
    /**
     * Stays 0 until an issue time is chosen, so the close and line-charging pickers have no real
     * lower bound before that.
     */
    long issueDateMilli;
    AlertDialog dialog=null;
    boolean isplannedStartDateTimeChange;
    /**
     * Holds indexes into infoArray, kept sorted. The shown text follows the array order, not the
     * order of taps.
     */
    ArrayList<Integer> medList = new ArrayList<>();
    boolean[] selectedMedium;
    String ptwstatus;
    private void loadPublicInfoMediumData() {
        // Sized from infoArray, so both must keep the same length and order. The array is rebuilt
        // on every call, which clears earlier ticks.
        selectedMedium = new boolean[infoArray.length];
        // In these statuses the field is read-only. A disabled view gets no clicks, so the dialog
        // below never opens.
        if(ptwstatus.equals("AP") || ptwstatus.equals("AJ") || ptwstatus.equals("IP") || ptwstatus.equals("IC")|| ptwstatus.equals("AD")){
            tv_public_info.setClickable(false);
            tv_public_info.setEnabled(false);
        }
        tv_public_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Select Medium");
                builder.setCancelable(false);
                // The dialog writes each tick back into selectedMedium. Because the same array is
                // passed each time, earlier picks show as ticked when the dialog reopens.
                builder.setMultiChoiceItems(infoArray, selectedMedium, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        if (isChecked) {
                            // Sorting keeps medList in infoArray order. For example, ticking 2 and
                            // then 0 still shows "Newspaper, Local Announcement".
                            medList.add(which);
                            Collections.sort(medList);
                        } else {
                            // The cast makes this remove(Object), which removes the value. Passing
                            // an int would remove by position instead.
                            medList.remove((Integer) which);
                        }
                    }
                });
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the labels with ", " and adds no separator after the last one. An
                        // empty list gives an empty string.
                        for (int j = 0; j < medList.size(); j++) {
                            stringBuilder.append(infoArray[medList.get(j)]);
                            if (j != medList.size() - 1) {
                                stringBuilder.append(", ");
                            }
                        }
                        tv_public_info.setText(stringBuilder.toString());
                    }
                });
                // Cancel leaves the text as it was. Ticks changed before pressing it stay in
                // medList and selectedMedium, because both are updated on each tap.
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setNeutralButton("Clear All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resets every flag, the list and the text, so the next dialog opens with
                        // nothing ticked.
                        for (int j = 0; j < selectedMedium.length; j++) {
                            selectedMedium[j] = false;
                            medList.clear();
                            tv_public_info.setText("");
                        }
                    }
                });
                builder.show();
            }
        });
    }
    /**
     * Index order matters: medList and selectedMedium refer to these labels by position.
     */
    String[] infoArray = {"Newspaper","Press Release","Local Announcement"};
    private void loadRequestDateTimePicker() {
        final DatePickerDialog.OnDateSetListener my_request_datetime_picker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                // A fresh Calendar that shadows the field, so each selection starts from the
                // current moment. Only its date is formatted, and the time text comes from the
                // time picker.
                final Calendar mCalendar = Calendar.getInstance();

                // Locale.US keeps English month abbreviations whatever the device language is. The
                // field reads as day-month-year followed by a space and HH:mm.
                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        // Zero-pads both parts, so 9 and 5 give "09:05".
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_request_datetime.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Parsed from the text just written. From here it becomes the minimum date
                        // for the issue, planned start, breaker-open and restoration pickers.
                        requestDateMilli = convertTimeToMilli(tv_request_datetime.getText().toString());


                    }

                };
                Calendar cal = Calendar.getInstance();
                // The time picker opens on the current time. The final true argument selects
                // 24-hour mode, which matches the HH:mm text.
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        request_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog my_request_datepicker = new DatePickerDialog(mContext, my_request_datetime_picker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );
                // Past dates are blocked, with the cut-off being the moment mCalendar was created.
                my_request_datepicker.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
                my_request_datepicker.show();


            }
        });
    }

    private void loadRestoreDateTimePicker() {
        final DatePickerDialog.OnDateSetListener my_request_datetime_picker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        // Restoration time is only displayed. No millisecond value is stored for
                        // it.
                        tv_restoration_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        restore_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog my_request_datepicker = new DatePickerDialog(mContext, my_request_datetime_picker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // Restoration cannot be set on a date before the request date.
                my_request_datepicker.getDatePicker().setMinDate(requestDateMilli);

                my_request_datepicker.show();
            }
        });
    }


    private void loadBreakerOpenDateTimePicker() {
        final DatePickerDialog.OnDateSetListener breakeropenDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_brkeropen_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        brkeropen_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog breakerOpenDate = new DatePickerDialog(mContext, breakeropenDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // Breaker opening cannot be set on a date before the request date.
                breakerOpenDate.getDatePicker().setMinDate(requestDateMilli);
                breakerOpenDate.show();
            }
        });
    }
    private void loadPTWIssueDateTimePicker() {
        final DatePickerDialog.OnDateSetListener ptwissueDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_ptwissue_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Parsed from the text just written. It becomes the minimum date for the
                        // close and line-charging pickers.
                        issueDateMilli = convertTimeToMilli(tv_ptwissue_date.getText().toString());

                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        ptwissue_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog ptwisssueDate = new DatePickerDialog(mContext, ptwissueDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // Issue cannot be set on a date before the request date.
                ptwisssueDate.getDatePicker().setMinDate(requestDateMilli);
                ptwisssueDate.show();
            }
        });
    }
    private void loadPTWCloseDateTimePicker() {
        final DatePickerDialog.OnDateSetListener ptwcloseDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_ptw_close_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();



            }
        };
        ptwclose_date_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog ptwcloseDate = new DatePickerDialog(mContext, ptwcloseDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // Close cannot be set on a date before the issue date.
                ptwcloseDate.getDatePicker().setMinDate(issueDateMilli);
                ptwcloseDate.show();
            }
        });
    }
    private void loadEqipCharingDateTimePicker() {
        final DatePickerDialog.OnDateSetListener linechargingDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {

                        String selectedHour=String.format("%02d:%02d",hour,minute);
                        tv_line_charging_date.setText(sdformat.format(mCalendar.getTime()) + " " +selectedHour );
                        // Setting the line charging time closes the PTW; a warning is shown first when the duration check fails
                        if(!tv_line_charging_date.getText().toString().equals("null") && tv_line_charging_date.getText().length()>0){
                            // The line-charging text is passed first and the breaker-open text
                            // second. The breaker-open field may still be empty here.
                            if(isDateTime12hourValid(tv_line_charging_date.getText().toString(),tv_brkeropen_date.getText().toString())){
                                // The alert cannot be cancelled. The status changes only after the
                                // user presses its button.
                                AppUtils.showAlertDialog(mContext, "Kavach says", "PTW Time duration has exceeded 12 hours!", false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The same two status values are set in both branches. Any
                                        // change here must be made in the else branch as well.
                                        Constants.PTW_STATUS ="CP";

                                        Constants.PTW_STATUS_DESC = "Closed";
                                        ptwEntryValidationCheck(true,true);

                                    }
                                });
                            }else{
                                Constants.PTW_STATUS ="CP";

                                Constants.PTW_STATUS_DESC = "Closed";
                                ptwEntryValidationCheck(true,true);
                            }

                        }

                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();
            }
        };
        linecharging_datebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog linechargingDate = new DatePickerDialog(mContext, linechargingDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );

                // Line charging cannot be set on a date before the issue date.
                linechargingDate.getDatePicker().setMinDate(issueDateMilli);

                linechargingDate.show();
            }
        });
    }

    private void loadPlannedStartDateTimePicker() {
        final DatePickerDialog.OnDateSetListener linechargingDateTimePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {

                final Calendar mCalendar = Calendar.getInstance();

                final SimpleDateFormat sdformat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);

                mCalendar.set(Calendar.DAY_OF_MONTH, day);

                TimePickerDialog.OnTimeSetListener my_request_time_Listener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        try{
                            // Same zero-padded HH:mm as the other pickers. For example, 7 and 3
                            // give "07:03".
                            String time = ((hour < 10) ? "0"+hour : ""+hour)+":"+((minute < 10) ? "0"+minute : ""+minute);
                            tv_plannedstart_datetime.setText(sdformat.format(mCalendar.getTime()) + " " + time);
                            // Records that the user changed the planned start during this visit to
                            // the screen.
                            isplannedStartDateTimeChange=true;
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                };
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);


                final TimePickerDialog mTimePicker = new TimePickerDialog(PTW_Request_Details_Activity.this, android.R.style.Theme_Holo_Light_Dialog, my_request_time_Listener, hour, minute, true);
                mTimePicker.setIcon(R.mipmap.ic_launcher);
                mTimePicker.setTitle("Please select time.");
                mTimePicker.show();


            }
        };
        planned_startdate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog linechargingDate = new DatePickerDialog(mContext, linechargingDateTimePicker,
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)
                );


                // Planned start cannot be set on a date before the request date.
                linechargingDate.getDatePicker().setMinDate(requestDateMilli);
                linechargingDate.show();
            }
        });
    }

}
