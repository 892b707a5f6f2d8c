/*
 * Shows the signed-in user's name and two buttons, one opening PTWClosedActivity and one opening
 * InterruptionClosedActivity. onCreate sets up the toolbar, reads the login id, role id and user
 * name from shared preferences, and wires an overflow popup that either logs out through
 * SessionManager or opens MasterSyncActivity. Each navigation away from this screen finishes it.
 * Back, including the toolbar arrow, goes to DashboardActivity.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.interruption.activity.InterruptionClosedActivity;
import com.jalberio.surakshya.utils.SessionManager;

public class DetailReportActivity extends AppCompatActivity {

    String P_Loginid;
    Context mContext = this;
    String roleId;
    ImageView iv_menu;
    private ProgressDialog progressDialog;
    String user_name;
    SessionManager user_sessionData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Detail Report");
        }
        // The toolbar arrow goes through onBackPressed, so it also opens the dashboard rather than
        // popping the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        user_sessionData = new SessionManager(this);
        SharedPreferences pref = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);

        pref.edit();
        // The login id and role id default to null when absent; the user name defaults to an empty
        // string.
        P_Loginid = pref.getString("P_Loginid", null);
        roleId = pref.getString("ROLE_ID", null);
        user_name = pref.getString("USER_NAME", "");

        iv_menu = (ImageView) findViewById(R.id.iv_menu);

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                PopupMenu popup = new PopupMenu(DetailReportActivity.this,iv_menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Items are matched by their visible title text, so renaming a title in
                        // the menu resource stops its action from running.
                        if(item.getTitle().equals("Logout")){

                            user_sessionData.logoutUser();

                            Intent intent = new Intent(DetailReportActivity.this, LoginActivity.class);

                            startActivity(intent);

                            // Finishing after starting LoginActivity removes this screen from the
                            // back stack once the session is cleared.
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();


                        }else if(item.getTitle().equals("Sync Master Data")){
                            Intent intent_home = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(intent_home);
                            finish();

                        }
                        return true;
                    }
                });
                popup.show();

            }
        });

        TextView tv_username = (TextView)findViewById(R.id.tv_username);
        Button btn_ptw_closd_summary = (Button)findViewById(R.id.btn_ptwclosd_summary);
        Button btn_intr_closd_summary = (Button)findViewById(R.id.btn_intrclosd_summary);


        // Falls back to an empty label when no name is available.
        if(user_name != null) {
            tv_username.setText(user_name);
        }
        else {
            tv_username.setText("");
        }

        btn_ptw_closd_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_home = new Intent(getApplicationContext(), PTWClosedActivity.class);

                startActivity(intent_home);

                // Finishing here means that pressing back from the summary screen does not return
                // to this one.
                finish();
            }
        });
        btn_intr_closd_summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_home = new Intent(getApplicationContext(), InterruptionClosedActivity.class);

                startActivity(intent_home);

                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always starts a new DashboardActivity and closes this one, rather than returning to
        // whichever screen opened it.
        startActivity(new Intent(getApplicationContext(), DashboardActivity.class));
        finish();
    }

}
