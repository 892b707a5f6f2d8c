/*
 * Builds a menu screen of navigation buttons whose visibility depends on the role read from shared
 * preferences. Each button shows a loading dialog, starts its target screen and finishes this one.
 * Four buttons open the same approval screen and differ only in the "showValue" extra they pass.
 * Back, and the toolbar's up arrow, go to the dashboard. onDestroy dismisses any loading dialog
 * still showing when the screen is torn down.
 */
package com.jalberio.surakshya.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.SessionManager;

public class PTW_HomePage extends AppCompatActivity {
    ImageView iv_menu;
    SessionManager user_sessionData;
    String P_Loginid, roleId, user_name;
    /**
     * Shared by every button handler. It is left showing when the screen finishes and is dismissed
     * in onDestroy.
     */
    private ProgressDialog progressDialog;
    Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptw_homepage);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is enabled, and its click is routed below to onBackPressed, which opens the
        // dashboard.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("PTW HOME");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek", "home selected");
                onBackPressed();
            }
        });


        user_sessionData = new SessionManager(this);
        // Reads login id, role and user name from the app's private preferences file. The role
        // checks below call equals on roleId, so ROLE_ID must be stored.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        P_Loginid = sharedPreferences.getString("P_Loginid", null);
        roleId = sharedPreferences.getString("ROLE_ID", null);
        user_name = sharedPreferences.getString("USER_NAME", "");

        iv_menu = findViewById(R.id.iv_menu);
        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create Our Menu
                PopupMenu popupMenu = new PopupMenu(PTW_HomePage.this, iv_menu);
                // Inflating
                popupMenu.getMenuInflater().inflate(R.menu.menu_main, popupMenu.getMenu());

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();

                            Intent goto_login = new Intent(PTW_HomePage.this, LoginActivity.class);
                            startActivity(goto_login);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                        } else if (menuItem.getTitle().equals("Sync Master Data")) {
                            Intent syncdata = new Intent(getApplicationContext(), MasterSyncActivity.class);
                            startActivity(syncdata);
                            finish();
                        }
                        return true;
                    }
                });
                // showing the popup menu
                popupMenu.show();
            }
        });

        Button btn_ptwrequestdtls = (Button) findViewById(R.id.btn_ptwrequestdtls);
        Button btn_ptwrjct_fromapproval = (Button) findViewById(R.id.btn_ptwrjct_fromapproval);
        Button btn_ptwissuedtls = (Button) findViewById(R.id.btn_ptwissuedtls);
        Button btn_ptwaproovedtls = (Button) findViewById(R.id.btn_ptwapprovedtls);
        Button btn_ptwclosrdtls = (Button) findViewById(R.id.btn_ptwclosrdtls);
        Button btn_approverdtlsreport = (Button) findViewById(R.id.btn_approverdtlsreport);

        // Visible sets by role: the outage approver sees approve and report. ROLE_PTW_ALLRL sees
        // request, rejected, issue and close. The PTW creator, PSD initiator and project creator
        // see request and rejected. The line man sees request, issue and close. Any role not
        // listed falls to the last branch and sees issue and close only.
        if (roleId.equals(Constants.ROLE_OUTAGE_APPROVER)) {
            btn_ptwaproovedtls.setVisibility(View.VISIBLE);
            // The approve button is relabelled for this role only.
            btn_ptwaproovedtls.setText("Outage Approve/Reject");
            btn_ptwrequestdtls.setVisibility(View.GONE);
            btn_ptwrjct_fromapproval.setVisibility(View.GONE);
            btn_ptwissuedtls.setVisibility(View.GONE);
            btn_ptwclosrdtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.VISIBLE);
        } else if (roleId.equals(Constants.ROLE_PTW_ALLRL)) {
            btn_ptwrequestdtls.setVisibility(View.VISIBLE);
            btn_ptwrjct_fromapproval.setVisibility(View.VISIBLE);
            btn_ptwissuedtls.setVisibility(View.VISIBLE);
            btn_ptwclosrdtls.setVisibility(View.VISIBLE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_PTW_CREATOR)) {
            btn_ptwrequestdtls.setVisibility(View.VISIBLE);
            btn_ptwrjct_fromapproval.setVisibility(View.VISIBLE);
            btn_ptwissuedtls.setVisibility(View.GONE);
            btn_ptwclosrdtls.setVisibility(View.GONE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_PSD_INITIATOR)) {
            btn_ptwrequestdtls.setVisibility(View.VISIBLE);
            btn_ptwrjct_fromapproval.setVisibility(View.VISIBLE);
            btn_ptwissuedtls.setVisibility(View.GONE);
            btn_ptwclosrdtls.setVisibility(View.GONE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_LINE_MAN)) {
            btn_ptwrequestdtls.setVisibility(View.VISIBLE);
            btn_ptwrjct_fromapproval.setVisibility(View.GONE);
            btn_ptwissuedtls.setVisibility(View.VISIBLE);
            btn_ptwclosrdtls.setVisibility(View.VISIBLE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        } else if (roleId.equals(Constants.ROLE_PROJECT_CREATOR)) {
            btn_ptwrequestdtls.setVisibility(View.VISIBLE);
            btn_ptwrjct_fromapproval.setVisibility(View.VISIBLE);
            btn_ptwissuedtls.setVisibility(View.GONE);
            btn_ptwclosrdtls.setVisibility(View.GONE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        } else {
            // Every button state is set explicitly in each branch, so none relies on the layout's
            // default visibility.
            btn_ptwrequestdtls.setVisibility(View.GONE);
            btn_ptwrjct_fromapproval.setVisibility(View.GONE);
            btn_ptwissuedtls.setVisibility(View.VISIBLE);
            btn_ptwclosrdtls.setVisibility(View.VISIBLE);
            btn_ptwaproovedtls.setVisibility(View.GONE);
            btn_approverdtlsreport.setVisibility(View.GONE);
        }

        btn_ptwrequestdtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This comparison ignores case, unlike the equals checks that set visibility. For
                // the line-man role, navigation waits for the user to answer a confirmation dialog
                // and runs inside its click listener. Every other role navigates at once.
                if (roleId.equalsIgnoreCase(Constants.ROLE_LINE_MAN)) {
                    AppUtils.showAlertDialog(mContext, "Kavach says",
                            "Is DT Outage has set to YES !", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is still showing as the activity finishes;
                                    // onDestroy dismisses it.
                                    progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                                    Intent goto_request = new Intent(getApplicationContext(), PTW_Request_Details_Activity.class);
                                    startActivity(goto_request);
                                    finish();
                                }
                            });
                } else {
                    progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                    Intent goto_request = new Intent(getApplicationContext(), PTW_Request_Details_Activity.class);
                    startActivity(goto_request);
                    finish();
                }
            }
        });

        btn_ptwrjct_fromapproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                Intent goto_request = new Intent(getApplicationContext(), OutageApproveActivity.class);
                // Each button opening OutageApproveActivity passes its own showValue: approve "0",
                // issue "1", close "2", and this one "3".
                goto_request.putExtra("showValue", "3");
                startActivity(goto_request);
                finish();
            }
        });

        btn_ptwaproovedtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                Intent goto_request = new Intent(getApplicationContext(), OutageApproveActivity.class);
                goto_request.putExtra("showValue", "0");
                startActivity(goto_request);
                finish();
            }
        });

        btn_ptwclosrdtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                Intent goto_request = new Intent(getApplicationContext(), OutageApproveActivity.class);
                goto_request.putExtra("showValue", "2");
                startActivity(goto_request);
                finish();
            }
        });

        btn_ptwissuedtls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                Intent goto_request = new Intent(getApplicationContext(), OutageApproveActivity.class);
                goto_request.putExtra("showValue", "1");
                startActivity(goto_request);
                finish();
            }
        });

        btn_approverdtlsreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PTW_HomePage.this, "Loading...", "Just a moment");
                // The report screen is opened with no extras.
                Intent goto_request = new Intent(getApplicationContext(), ApproverDetailsReportActivity.class);
                startActivity(goto_request);
                finish();
            }
        });

    }

    // Back press button click
    @Override
    public void onBackPressed() {
        // Back always opens the dashboard and finishes this screen, instead of returning to
        // whatever was below it in the stack.
        Intent home = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(home);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog left showing after its activity is destroyed leaks its window, so it is
        // dismissed here if still visible. Any exception is printed and swallowed so teardown
        // continues.
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
