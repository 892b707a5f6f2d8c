/*
 * Shows the restore details stored for one interruption as a vertical list. The interruption's
 * serial number arrives as the IntrSrNo int extra, and the rows are read from the local database
 * once, in onCreate.
 */
package com.jalberio.surakshya.interruption.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.RestoreActivityAdapter;
import com.database.PtwentryDB;
import com.model.Request_add_modal;
import com.jalberio.surakshya.R;

import java.util.ArrayList;
import java.util.List;

public class TestChargeViewActivity extends AppCompatActivity {
    ImageView back;
    RecyclerView recyclerView;
    RestoreActivityAdapter restoreActivityAdapter;
    List<Request_add_modal> restoreModelList = new ArrayList<>();
    int intr_sr_no;
    private PtwentryDB sqlDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_charge_view);
        back = findViewById(R.id.prev_img);
        sqlDB = new PtwentryDB(this);
        // The intent must carry extras; if IntrSrNo is absent, getInt returns 0.
        intr_sr_no = getIntent().getExtras().getInt("IntrSrNo");
        // Read once here, so rows stored later appear only when the screen is created again.
        List<Request_add_modal> restoreList = sqlDB.getRestoreDetails(intr_sr_no);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_restore);
        restoreActivityAdapter = new RestoreActivityAdapter(this, restoreList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(restoreActivityAdapter);
    }
}
