/*
 * Shows a zoomable preview of the image whose URI string arrives in the "image" extra, using
 * SubsamplingScaleImageView so large pictures can be panned and zoomed. The toolbar has no up
 * arrow and a white title. Its overflow popup offers logout through SessionManager and hides the
 * master sync item.
 */
package com.jalberio.surakshya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.SessionManager;

public class DisplayImage extends AppCompatActivity {

    private SubsamplingScaleImageView imagePreView;
    private TextView tv_title;
    private String picUri;
    private ImageView iv_menu;

    SessionManager user_sessionData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        imagePreView = (SubsamplingScaleImageView) findViewById(R.id.imagePreView);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));


        user_sessionData = new SessionManager(this);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                PopupMenu popup = new PopupMenu(DisplayImage.this,iv_menu);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());
                // Hides master sync on this screen, so only the remaining menu items are offered.
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        if(item.getTitle().equals("Logout")){

                            // Clears the session, then opens LoginActivity and finishes this
                            // screen so back cannot return to the preview.
                            user_sessionData.logoutUser();

                            Intent intent = new Intent(DisplayImage.this, LoginActivity.class);

                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();

                        }else if(item.getTitle().equals("Sync Master Data")){

                        }
                        return true;
                    }
                });
                popup.show();

            }
        });
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle("IMAGE PREVIEW");
        }

        // The extra is a URI string supplied by the caller and is passed to the view unchanged.
        picUri = getIntent().getStringExtra("image");
        imagePreView.setImage(ImageSource.uri(picUri));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
