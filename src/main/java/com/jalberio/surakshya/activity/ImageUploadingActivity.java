/*
 * Lets a field user pick a permit (PTW) from a spinner, capture up to five images, and send them
 * with location and timestamps to a SOAP service, while also storing each submission in the local
 * PtwentryDB. initView wires every listener, reads intent extras and preferences, and loads the
 * PTW list from the server into the database, or from the database when offline. It also reads the
 * device location once and queues an ImageUploadManager job. A slot tap sets one captureN flag and
 * opens ImagePicker; onActivityResult uses that flag to store the slot's Uri, path and Base64 text
 * in fields, which the confirm dialog and TestAsynk later read. A separate path checks a
 * notification number: checkSyncData fetches an XML answer into version, and onPostExecute treats
 * "1" as valid.
 */
package com.jalberio.surakshya.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.database.PtwentryDB;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.model.PTWRecordModel;
import com.retrofit.ApiInterface;
import com.retrofit.RetrofitClientInstance;
import com.jalberio.surakshya.R;
import com.jalberio.surakshya.utils.AppUtils;
import com.jalberio.surakshya.utils.CommonMethods;
import com.jalberio.surakshya.utils.ImageUploadManager;
import com.jalberio.surakshya.utils.LocationFinder;
import com.jalberio.surakshya.utils.SessionManager;

import java.io.File;
import java.math.RoundingMode;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadingActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    /**
     * Request code whose result onActivityResult reads as a "longitude_latitude" string and copies
     * into the longitude and latitude fields.
     */
    private static int LAT_LONG = 201;
    Context context = this;
    /**
     * Request code whose result text is shown in scan_data and stored in requiredValue.
     */
    private static int SCAN_ACTIVITY = 101;
    private Button btn_ptwnub_refresh, btn_validate;
    private ConstraintLayout btn_scan, cl_capture, cl_capture2, cl_capture3, cl_capture4, cl_capture5;
    private Button btn_submit;
    private CheckBox check_image;
    private TextView scan_data, scan_title, tv_lat_long, tv_lat_long_title;
    private ImageView iv_image_cap, iv_image_cap2, iv_image_cap3, iv_image_cap4, iv_image_cap5;
    /**
     * Slot flags: a slot tap sets its own flag and clears the other four. onActivityResult tests
     * them in order 1 to 5 to decide which slot a returned image fills. While all are false, an
     * image result fills no slot.
     */
    private boolean capture1 = false, capture2 = false, capture3 = false;
    private boolean capture4 = false, capture5 = false;
    private ImageView iv_upload, iv_upload2, iv_upload3, iv_upload4, iv_upload5;
    private String requiredValue = "";
    /**
     * Uri of the image in each slot, null until that slot is captured. The submit button copies
     * the non-null ones into filePaths in slot order.
     */
    private Uri picUri = null, picUri2 = null, picUri3 = null, picUri4 = null, picUri5 = null;
    /**
     * File path taken from each slot's Uri. An empty value means the slot has no image, so the
     * preview tap does nothing. The paths are stored in the local row, and a "1" reply from the
     * server resets them to "".
     */
    private String filePath = "", filePath2 = "", filePath3 = "", filePath4 = "", filePath5 = "";
    /**
     * latitude12 and longitude12 come from LocationFinder once at startup and are what the SOAP
     * request and the confirm path store. srlNo and ptwNumber come from the spinner, and
     * currentDateandTime is an "HHmm" string set on confirm.
     */
    String latitude12, longitude12, srlNo, ptwNumber, mobileNo, workingPtyType, currentDateandTime;
    /**
     * Namespace, method and action for the image SOAP call. The reply is read from the property
     * METHOD_NAME + "Result", that is "SK_SAVE_IMAGESResult".
     */
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String METHOD_NAME = "SK_SAVE_IMAGES";
    public final String SOAP_ACTION = "http://tempuri.org/SK_SAVE_IMAGES";

    Button btn_img_upload, btn_jsa_detail;
    /**
     * Base64 text of each slot's image. An empty string is sent when a slot is empty.
     * responseSubmit holds the last reply or fault text from TestAsynk.
     */
    private String base64Image = "", base64Image2 = "", base64Image3 = "", base64Image4 = "", base64Image5 = "", responseSubmit = "";
    /**
     * Shared by TestAsynk and checkSyncData. Each onPreExecute assigns it only when a network is
     * active, and each onPostExecute dismisses it inside a try. If it is still null, the dismiss
     * throws and the catch shows "Something went wrong.".
     */
    private ProgressDialog progressDialog;
    PtwentryDB db_img;
    SessionManager user_sessionData;
    /**
     * Rebuilt from the picUri fields on every submit tap. deleteFile walks it to remove the image
     * files.
     */
    private ArrayList<Uri> filePaths = new ArrayList<>();
    private Spinner spinner_ptwno;
    /**
     * Last list returned by the PTW request; it can be null when the response has no body.
     */
    private List<PTWRecordModel> all_ptw;
    ImageView iv_menu;
    /**
     * Set on confirm from CommonMethods.getCurrentDateAndTime1 and sent as imgcapturedate.
     */
    String captureDate = "";
    /**
     * True only after the spinner selects a position above 0; the submit button refuses to
     * continue while it is false.
     */
    boolean isPTWSelected;
    private EditText et_notification;
    /**
     * version receives the text of the validation response, and "1" marks the number valid.
     * lngPrev and latPrev come from the "lngg" and "latt" extras.
     */
    private String version = "", oldMtrNo = "", newMtrNo = "", notificationNo = "", notificationType = "", lngPrev = "";
    private String latPrev = "";
    private TextView tv_meter_value;
    private TextView tv_long;
    private LinearLayout ll_lat_long;
    /**
     * Set to true when the validation reply is "1".
     */
    boolean isNotificationValidated;

    /**
     * Seeded from the lngg and latt extras or from a LAT_LONG result. Only AsyncTaskExampleUpdate
     * stores these; the SOAP request sends latitude12 and longitude12 instead.
     */
    private String latitude = "";
    private String longitude = "";
    private String meterName = "";
    private int meterNamePostion = 0;
    private ImageView iv_back;

    private static final int REQUEST_LOCATION = 1;
    LocationManager locationManager;

    private TextView tv_image1, tv_image2, tv_image3, tv_image4, tv_image5;

    /**
     * Kept in a field so the dialog's own buttons can dismiss it. Each call to
     * showImageUploadConfirmDialog replaces it.
     */
    AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the layout and toolbar first, because initView looks up views that exist only after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_uploading);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        // The toolbar's up arrow goes through onBackPressed, so it and the back key both open
        // WorkingPartyHomeActivity and finish this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("cek2", "home selected");
                onBackPressed();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("CAPTURE IMAGE DATA");
        }
        initView();

        // The try covers only a log call, so the Error in the catch is raised only if logging
        // itself throws.
        try {
            Log.e("DatabaseHelper", "Created");
        } catch (Exception ex) {
            throw new Error("UnableToUpdateDatabase");
        }
    }

    /**
     * Binds the views, attaches every click handler, reads the intent and stored preferences, and
     * fills the PTW spinner. It then reads the location and queues background work. The spinner
     * listener and db_img are set up before loadptwrecords or fetchPTWData_Db can use them.
     */
    private void initView() {


        btn_scan = (ConstraintLayout) findViewById(R.id.btn_scan);
        check_image = (CheckBox) findViewById(R.id.check_image);
        tv_lat_long = (TextView) findViewById(R.id.tv_lat_long);
        tv_lat_long_title = (TextView) findViewById(R.id.tv_lat_long_title);
        ll_lat_long = (LinearLayout) findViewById(R.id.ll_lat_long);
        tv_long = (TextView) findViewById(R.id.tv_long);
        btn_validate = (Button) findViewById(R.id.btn_validate);
        btn_ptwnub_refresh = (Button) findViewById(R.id.btn_ptwnub_refresh);

        tv_image1 = (TextView) findViewById(R.id.tv_image1);
        tv_image2 = (TextView) findViewById(R.id.tv_image2);
        tv_image3 = (TextView) findViewById(R.id.tv_image3);
        tv_image4 = (TextView) findViewById(R.id.tv_image4);
        tv_image5 = (TextView) findViewById(R.id.tv_image5);


        spinner_ptwno = findViewById(R.id.spinner_mr);
        tv_meter_value = findViewById(R.id.tv_meter_value);
        spinner_ptwno.setOnItemSelectedListener(this);
        // Must exist before the Retrofit callback and the confirm button, since both write through
        // it.
        db_img = new PtwentryDB(this);


        iv_menu = findViewById(R.id.iv_menu);
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ImageUploadingActivity.this, iv_menu);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());
                // The sync item is hidden. Items are matched by title text: "Logout" ends the
                // session, opens LoginActivity and finishes this screen, and any other title is
                // consumed with no action.
                popup.getMenu().findItem(R.id.action_master_sync).setVisible(false);

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().equals("Logout")) {
                            user_sessionData.logoutUser();
                            Intent intent = new Intent(ImageUploadingActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            Toast.makeText(getApplicationContext(), "Logged out Successfully!", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (item.getTitle().equals("Sync Master Data")) {
                            return true;
                        } else {
                            return true;
                        }
                    }
                });
                popup.show(); //showing popup menu
            }
        });
        // Created after the menu listener is attached but before any click can run it, because
        // listeners run later on the main thread.
        user_sessionData = new SessionManager(this);
        btn_img_upload = findViewById(R.id.btn_img_upload);
        btn_jsa_detail = findViewById(R.id.btn_jsa_detail);

        // Styles this tab as selected and the JSA tab as unselected; it does not change screens.
        btn_img_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_img_upload.setBackgroundResource(R.drawable.tabs_selector);
                btn_img_upload.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_jsa_detail.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_jsa_detail.setTextColor(getApplication().getResources().getColor(R.color.white));
            }
        });

        // Swaps the tab styling, then opens JsaDetailActivity and finishes this screen.
        btn_jsa_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_jsa_detail.setBackgroundResource(R.drawable.tabs_selector);
                btn_jsa_detail.setTextColor(getApplication().getResources().getColor(R.color.submit_button_color));
                btn_img_upload.setBackgroundColor(getResources().getColor(R.color.submit_button_color));
                btn_img_upload.setTextColor(getApplication().getResources().getColor(R.color.white));

                Intent intent = new Intent(context, JsaDetailActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Opens DisplayImage for slot 1's path only when the slot holds an image. After a
        // successful upload the path is "", so the tap does nothing.
        tv_image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePath != null && !filePath.equalsIgnoreCase("")) {
                    Intent i = new Intent(ImageUploadingActivity.this, DisplayImage.class);
                    i.putExtra("image", filePath);
                    startActivity(i);
                }
            }
        });

        tv_image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePath2 != null && !filePath2.equalsIgnoreCase("")) {
                    Intent i = new Intent(ImageUploadingActivity.this, DisplayImage.class);
                    i.putExtra("image", filePath2);
                    startActivity(i);
                }
            }
        });

        tv_image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePath3 != null && !filePath3.equalsIgnoreCase("")) {
                    Intent i = new Intent(ImageUploadingActivity.this, DisplayImage.class);
                    i.putExtra("image", filePath3);
                    startActivity(i);
                }
            }
        });

        tv_image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePath4 != null && !filePath4.equalsIgnoreCase("")) {
                    Intent i = new Intent(ImageUploadingActivity.this, DisplayImage.class);
                    i.putExtra("image", filePath4);
                    startActivity(i);
                }
            }
        });

        tv_image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filePath5 != null && !filePath5.equalsIgnoreCase("")) {
                    Intent i = new Intent(ImageUploadingActivity.this, DisplayImage.class);
                    i.putExtra("image", filePath5);
                    startActivity(i);
                }
            }
        });

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so these fields can be null.
        notificationNo = intent.getStringExtra("NotificationNo");
        notificationType = intent.getStringExtra("notificationType");


        try {
            // getStringExtra returns null rather than throwing when "lngg" is missing, so lngPrev
            // may be null here.
            lngPrev = intent.getStringExtra("lngg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Likewise, latPrev is null when the "latt" extra is missing.
            latPrev = intent.getStringExtra("latt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // To get lat_lng from previously captured location
        if (lngPrev != null && !latPrev.equalsIgnoreCase("")) {
            longitude = lngPrev;
            latitude = latPrev;
        }

        // The five capture areas are the tap targets that start the image picker for their slot.
        cl_capture = (ConstraintLayout) findViewById(R.id.cl_capture);
        cl_capture2 = (ConstraintLayout) findViewById(R.id.cl_capture2);
        cl_capture3 = (ConstraintLayout) findViewById(R.id.cl_capture3);
        cl_capture4 = (ConstraintLayout) findViewById(R.id.cl_capture4);
        cl_capture5 = (ConstraintLayout) findViewById(R.id.cl_capture5);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        scan_data = (TextView) findViewById(R.id.scan_data);
        scan_title = (TextView) findViewById(R.id.scan_title);
        iv_image_cap = (ImageView) findViewById(R.id.iv_image_cap);
        iv_image_cap2 = (ImageView) findViewById(R.id.iv_image_cap2);
        iv_image_cap3 = (ImageView) findViewById(R.id.iv_image_cap3);
        iv_image_cap4 = (ImageView) findViewById(R.id.iv_image_cap4);
        iv_image_cap5 = (ImageView) findViewById(R.id.iv_image_cap5);
        iv_upload = (ImageView) findViewById(R.id.iv_upload);
        iv_upload2 = (ImageView) findViewById(R.id.iv_upload2);
        iv_upload3 = (ImageView) findViewById(R.id.iv_upload3);
        iv_upload4 = (ImageView) findViewById(R.id.iv_upload4);
        iv_upload5 = (ImageView) findViewById(R.id.iv_upload5);

        et_notification = (EditText) findViewById(R.id.et_notification);


        // The scan fields stay hidden until a SCAN_ACTIVITY result arrives. The scan area's click
        // does nothing.
        scan_title.setVisibility(View.GONE);
        scan_data.setVisibility(View.GONE);
        btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        cl_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the picker before setting the flag is harmless, because its result
                // comes to onActivityResult only after this handler returns. If another slot is
                // tapped before the result arrives, the result goes to that slot instead.
                captureImage();
                capture1 = true;
                capture2 = false;
                capture3 = false;
                capture4 = false;
                capture5 = false;
            }
        });

        cl_capture2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage();
                capture1 = false;
                capture2 = true;
                capture3 = false;
                capture4 = false;
                capture5 = false;
            }
        });

        cl_capture3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage();
                capture1 = false;
                capture2 = false;
                capture3 = true;
                capture4 = false;
                capture5 = false;
            }
        });

        cl_capture4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage();
                capture1 = false;
                capture2 = false;
                capture3 = false;
                capture4 = true;
                capture5 = false;
            }
        });

        cl_capture5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImage();
                capture1 = false;
                capture2 = false;
                capture3 = false;
                capture4 = false;
                capture5 = true;
            }
        });


        // Both values default to "" when absent. They are sent with the PTW list request, and
        // mobileNo is also sent with the images and stored in each local row.
        SharedPreferences sp = getSharedPreferences("TataPowerOther", Context.MODE_PRIVATE);
        mobileNo = sp.getString("MOBILENO", "");
        workingPtyType = sp.getString("WORKINGPTY_TYPE", "");

        // When online, the server list is written to the database and the spinner refills from
        // there. When offline, the spinner fills straight from the database.
        if (CommonMethods.isConnected(this)) {
            loadptwrecords();
        } else {
            fetchPTWData_Db();
            Toast.makeText(this, "Internet is disabled !!", Toast.LENGTH_LONG).show();
        }

        LocationFinder locationFinder = new LocationFinder(this);

        // When a location is available, its values are turned into strings once. Otherwise
        // latitude12 and longitude12 stay null and a settings prompt appears.
        if (locationFinder.canGetLocation()) {

            double latA = locationFinder.getLatitude();
            double lngA = locationFinder.getLongitude();


            latitude12 = String.valueOf(latA);
            longitude12 = String.valueOf(lngA);

            System.out.println("Your Location: " + "\n" + "Latitude12: " + latitude12 + "\n" + "Longitude12: " + longitude12);

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            locationFinder.showSettingsAlert();
        }

        // Runs on every creation of this screen, so each visit queues another upload job.
        scheduleBackgrounServicee();

        btn_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when offline. When online, an empty or blank entry gets a toast.
                // Otherwise the trimmed number is appended as the P_Notification query value and
                // fetched by checkSyncData.
                if (CommonMethods.isConnected(ImageUploadingActivity.this)) {
                    if (et_notification.getText().toString().trim().length() == 0) {
                        Toast.makeText(ImageUploadingActivity.this, "Please enter notification number.", Toast.LENGTH_SHORT).show();
                    } else {
                        String url = "https://mmg.example/MERAMMGSRV/SAYAKAPPSERVICE.asmx/MMG_Notification_Validation?p_checksum=YOUR_CHECKSUM&P_Notification=" + et_notification.getText().toString().trim();
                        new checkSyncData().execute(url);
                    }
                }
            }
        });

        btn_ptwnub_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the list again from the server. Offline it only shows a toast and leaves
                // the spinner as it is.
                if (CommonMethods.isConnected(ImageUploadingActivity.this)) {
                    loadptwrecords();
                } else {
                    Toast.makeText(ImageUploadingActivity.this, "Internet is disabled !!", Toast.LENGTH_LONG).show();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt in slot order from whichever Uris are set; for example, with slots 1 and
                // 3 captured, filePaths becomes [picUri, picUri3]. Images are not required: a
                // selected PTW is the only check before the confirm dialog.
                filePaths.clear();
                if (picUri != null) {
                    filePaths.add(picUri);
                }
                if (picUri2 != null) {
                    filePaths.add(picUri2);
                }
                if (picUri3 != null) {
                    filePaths.add(picUri3);
                }
                if (picUri4 != null) {
                    filePaths.add(picUri4);
                }
                if (picUri5 != null) {
                    filePaths.add(picUri5);
                }

                if (isPTWSelected) {
                    showImageUploadConfirmDialog("Upload image details", "Do you want to upload image details to server");
                } else {
                    Toast.makeText(context, "Please select PTW number", Toast.LENGTH_LONG).show();
                }
            }

        });
    }


    /**
     * Requests the PTW list for this mobile number and party type on a Retrofit background call.
     * The response is stored in all_ptw and the database, and the spinner is refilled from the
     * database only when the list is non-empty. A null or empty list is still passed to
     * insert_AllPTW_Data, and a failure only closes the dialog.
     */
    private void loadptwrecords() {
        // A local dialog that shadows the progressDialog field, so the async tasks' dialog is not
        // affected.
        ProgressDialog progressDialog = ProgressDialog.show(this, "Loading", "");
        RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).get_PTW_Record("YOUR_CHECKSUM", mobileNo, workingPtyType).enqueue(new Callback<List<PTWRecordModel>>() {
            @Override
            public void onResponse(Call<List<PTWRecordModel>> call, Response<List<PTWRecordModel>> response) {
                // Retrofit gives a null body for non-success HTTP codes, which takes the else
                // branch below.
                all_ptw = response.body();
                progressDialog.dismiss();
                try {
                    if (all_ptw != null && all_ptw.size() > 0) {
                        System.out.println("ptw----11" + String.valueOf(all_ptw));
                        db_img.insert_AllPTW_Data(all_ptw);
                        fetchPTWData_Db();

                    } else {
                        db_img.insert_AllPTW_Data(all_ptw);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PTWRecordModel>> call, Throwable t) {
                t.printStackTrace();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads every stored PTW row into a plain ArrayAdapter, which shows each model through its
     * toString. The spinner's position 0 is the entry that onItemSelected treats as no selection.
     */
    private void fetchPTWData_Db() {
        ArrayAdapter<PTWRecordModel> adapter;
        PtwentryDB ptwentryDB = new PtwentryDB(context);
        List<PTWRecordModel> arrayLst = ptwentryDB.fetchAllPTWData();
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrayLst);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ptwno.setAdapter(adapter);
    }


    /**
     * Shows a non-cancelable prompt whose Yes button opens the system location settings and whose
     * No button only closes it.
     */
    private void OnGPS() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Enable GPS").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                ImageUploadingActivity.this.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Position 0 clears isPTWSelected but leaves ptwNumber and srlNo at their last values. For
     * later positions, ptwNumber keeps the text before the first space, so "1234 Line work" gives
     * "1234".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        PTWRecordModel mrModel = (PTWRecordModel) adapterView.getSelectedItem();

        // The first entry is not a real PTW
        if (i > 0) {
            ptwNumber = mrModel.getPtw_number().split(" ")[0];
            srlNo = mrModel.getSrlno();
            isPTWSelected = true;
        } else {
            isPTWSelected = false;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Returns the text of the first child of the first element with the given tag. If no such
     * element exists, item(0) is null and the call throws.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = (Node) nodes.item(0);
        return node.getNodeValue();
    }


    /**
     * Each call creates a new TestAsynk, since an AsyncTask instance can run only once.
     */
    private void submitData() {
        new TestAsynk().execute();
    }

    /**
     * Sends the current fields to SK_SAVE_IMAGES on a background thread and, on a "1" reply,
     * clears the five slots on the UI thread.
     */
    private class TestAsynk extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, METHOD_NAME);

            // These property names and their order make up the request the service receives.
            // Image6 to Image8 are always sent as empty strings.
            request.addProperty("checksum", "YOUR_CHECKSUM".trim());
            request.addProperty("srlno", srlNo);
            request.addProperty("ptwno", ptwNumber);
            request.addProperty("moibileno", mobileNo);
            request.addProperty("time", currentDateandTime);
            request.addProperty("latitude", latitude12);
            request.addProperty("longitude", longitude12);
            request.addProperty("Image1", base64Image);
            request.addProperty("Image2", base64Image2);
            request.addProperty("Image3", base64Image3);
            request.addProperty("Image4", base64Image4);
            request.addProperty("Image5", base64Image5);
            request.addProperty("Image6", "");
            request.addProperty("Image7", "");
            request.addProperty("Image8", "");
            request.addProperty("imgcapturedate", captureDate);


            // SOAP 1.1 envelope; dotNet set to true makes ksoap2 encode the request for an ASP.NET
            // service.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The second argument is the timeout in milliseconds, 40 seconds here.
            HttpTransportSE androidHttpTransport = new HttpTransportSE("https://portal.example:5059/SKAppServiceProd/SKAPPService.asmx?WSDL", 40000);
            try {
                androidHttpTransport.call(SOAP_ACTION, envelope);

                // A fault's text is stored and returned like a normal reply, and onPostExecute
                // treats anything other than "1" as failure.
                if (envelope.bodyIn instanceof SoapFault) {
                    String str = ((SoapFault) envelope.bodyIn).toString();
                    responseSubmit = str;// for error
                } else {
                    SoapObject s_response = (SoapObject) envelope.bodyIn;
                    responseSubmit = s_response.getProperty(METHOD_NAME + "Result").toString();
                }
                System.out.println("RES==" + responseSubmit);

            } catch (Exception e) {
                e.printStackTrace();
                responseSubmit = "";
            }
            // If the call throws, responseSubmit is set to "", and that empty value is returned.
            return responseSubmit;
        }

        /**
         * Runs on the UI thread before doInBackground. The no-network alert does not stop the
         * task, so the request is still tried and then fails into the catch.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                progressDialog = ProgressDialog.show(ImageUploadingActivity.this, "Submitting Data", "Please Wait:: connecting to server");
            } else {


                AlertDialog.Builder builder = new AlertDialog.Builder(ImageUploadingActivity.this);
                builder.setTitle("Enable Data");
                builder.setMessage("Enable Data & Retry").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }

        @Override
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            try {
                progressDialog.dismiss();
                // The service answers "1" on success, and only then are the five previews, file
                // paths and Base64 strings cleared. picUri is left as it is.
                if (result.equalsIgnoreCase("1")) {

                    iv_image_cap.setImageBitmap(null);
                    iv_image_cap.setBackgroundResource(R.drawable.dotted_rectangle);
                    iv_upload.setVisibility(View.VISIBLE);
                    filePath = "";

                    iv_image_cap2.setImageBitmap(null);
                    iv_image_cap2.setBackgroundResource(R.drawable.dotted_rectangle);
                    iv_upload2.setVisibility(View.VISIBLE);
                    filePath2 = "";

                    iv_image_cap3.setImageBitmap(null);
                    iv_image_cap3.setBackgroundResource(R.drawable.dotted_rectangle);
                    iv_upload3.setVisibility(View.VISIBLE);
                    filePath3 = "";

                    iv_image_cap4.setImageBitmap(null);
                    iv_image_cap4.setBackgroundResource(R.drawable.dotted_rectangle);
                    iv_upload4.setVisibility(View.VISIBLE);
                    filePath4 = "";

                    iv_image_cap5.setImageBitmap(null);
                    iv_image_cap5.setBackgroundResource(R.drawable.dotted_rectangle);
                    iv_upload5.setVisibility(View.VISIBLE);
                    filePath5 = "";
                    // The picUri fields keep their values, so a later submit still adds them to
                    // filePaths even though the previews and Base64 text are cleared.
                    base64Image = ""; base64Image2 = ""; base64Image3 = ""; base64Image4 = ""; base64Image5 = "";

                    Toast.makeText(ImageUploadingActivity.this, "Your document is uploaded successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ImageUploadingActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ImageUploadingActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Opens ImagePicker with a compression limit of 512 and a result no larger than 512 by 512.
     * The picked image comes back through onActivityResult.
     */
    private void captureImage() {
        ImagePicker.Companion.with(this)
                .compress(512)
                .maxResultSize(512, 512)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == SCAN_ACTIVITY && resultCode == RESULT_OK) {
                try {
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // data is used without a null check. A null intent throws here and is caught
                    // just below.
                    requiredValue = data.getStringExtra("returnResult");
                    scan_title.setVisibility(View.VISIBLE);
                    scan_data.setVisibility(View.VISIBLE);
                    scan_data.setText(requiredValue);

                    Toast.makeText(this, requiredValue.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception error) {
                    Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == LAT_LONG && resultCode == RESULT_OK) {
                // Expects "longitude_latitude". For "72.85_19.07", longitude becomes "72.85" and
                // latitude "19.07". Passing through Double normalizes the text, so "72.850"
                // becomes "72.85". A non-numeric part throws NumberFormatException, which the
                // outer catch shows as a toast.
                requiredValue = data.getStringExtra("returnResult");
                tv_lat_long_title.setVisibility(View.VISIBLE);
                ll_lat_long.setVisibility(View.VISIBLE);
                tv_long.setVisibility(View.VISIBLE);
                tv_lat_long.setVisibility(View.VISIBLE);

                tv_long.setText("LONGITUDE: " + String.valueOf(Double.parseDouble(requiredValue.split("_")[0])));
                tv_lat_long.setText("LATITUDE: " + String.valueOf(Double.parseDouble(requiredValue.split("_")[1])));

                longitude = String.valueOf(Double.parseDouble(requiredValue.split("_")[0]));
                latitude = String.valueOf(Double.parseDouble(requiredValue.split("_")[1]));
            } else if (resultCode == RESULT_OK) {

                if (capture1) {
                    // The picker returns a file Uri, and getPath gives the file path stored in
                    // filePath and read into Base64. A null intent leaves picUri null, so getPath
                    // below throws into the outer catch, and the slot then shows neither preview
                    // nor path.
                    picUri = data != null ? data.getData() : null;
                    try {
                        iv_image_cap.setImageURI(picUri);
                        iv_upload.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filePath = picUri.getPath();
                    String pathh = picUri.getPath();
                    String path1 = Objects.requireNonNull(pathh);

                    final File f22 = new File(path1);
                    // The full file is read into memory as Base64 text here, once per capture, and
                    // held until a "1" reply clears it.
                    base64Image = AppUtils.readFileAsBase64String(f22.getAbsolutePath().toString());

                    try {
                        iv_image_cap.setImageURI(picUri);
                        iv_upload.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (capture2) {
                    // Same steps as slot 1, for slot 2's fields.
                    picUri2 = data != null ? data.getData() : null;
                    try {
                        iv_image_cap2.setImageURI(picUri2);
                        iv_upload2.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filePath2 = picUri2.getPath();
                    String pathh = picUri2.getPath();
                    String path1 = Objects.requireNonNull(pathh);

                    final File f22 = new File(path1);
                    base64Image2 = AppUtils.readFileAsBase64String(f22.getAbsolutePath().toString());

                    try {
                        iv_image_cap2.setImageURI(picUri2);
                        iv_upload2.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (capture3) {
                    // Same steps as slot 1, for slot 3's fields.
                    picUri3 = data != null ? data.getData() : null;
                    try {
                        iv_image_cap3.setImageURI(picUri3);
                        iv_upload3.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filePath3 = picUri3.getPath();
                    String pathh = picUri3.getPath();
                    String path1 = Objects.requireNonNull(pathh);

                    final File f22 = new File(path1);
                    base64Image3 = AppUtils.readFileAsBase64String(f22.getAbsolutePath().toString());

                    try {
                        iv_image_cap3.setImageURI(picUri3);
                        iv_upload3.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (capture4) {
                    // Same steps as slot 1, for slot 4's fields.
                    picUri4 = data != null ? data.getData() : null;
                    try {
                        iv_image_cap4.setImageURI(picUri4);
                        iv_upload4.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filePath4 = picUri4.getPath();
                    String pathh = picUri4.getPath();
                    String path1 = Objects.requireNonNull(pathh);
                    final File f22 = new File(path1);
                    base64Image4 = AppUtils.readFileAsBase64String(f22.getAbsolutePath().toString());

                    try {
                        iv_image_cap4.setImageURI(picUri4);
                        iv_upload4.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (capture5) {
                    // Same steps as slot 1, for slot 5's fields.
                    picUri5 = data != null ? data.getData() : null;
                    try {
                        iv_image_cap5.setImageURI(picUri5);
                        iv_upload5.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    filePath5 = picUri5.getPath();

                    String pathh = picUri5.getPath();
                    String path1 = Objects.requireNonNull(pathh);
                    final File f22 = new File(path1);
                    base64Image5 = AppUtils.readFileAsBase64String(f22.getAbsolutePath().toString());

                    try {
                        iv_image_cap5.setImageURI(picUri5);
                        iv_upload5.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.Companion.getError(data), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception error) {
            Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a non-cancelable dialog from confirm_dialog with the given title and message. Only
     * its Cancel and Confirm buttons close it.
     */
    private void showImageUploadConfirmDialog(String title, String message) {
        dialog = new AlertDialog.Builder(context).create();
        LayoutInflater userInputDialog = getLayoutInflater();
        View dialogView = userInputDialog.inflate(R.layout.confirm_dialog, null, false);
        dialog.setView(dialogView);
        dialog.setCancelable(false);


        final TextView dialog_title = (TextView) dialogView.findViewById(R.id.dialog_title);
        final TextView tv_msg = (TextView) dialogView.findViewById(R.id.tv_msg);

        dialog_title.setText(title);
        tv_msg.setText(message);

        Button btn_confirmd = (Button) dialogView.findViewById(R.id.btn_confirmd);
        Button btn_canceld = (Button) dialogView.findViewById(R.id.btn_canceld);

        btn_confirmd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = null;
                // For 14:05 this gives "1405". Only hours and minutes are sent as time, while the
                // full capture stamp goes in captureDate.
                SimpleDateFormat sdf = new SimpleDateFormat("HHmm", Locale.getDefault());
                currentDateandTime = sdf.format(new Date());


                captureDate = CommonMethods.getCurrentDateAndTime1();

                printval();
                // status is set to "1" before the task starts, so the stored row records
                // connectivity at tap time, not the server's reply. Offline it is "0", and the row
                // is still saved.
                if (CommonMethods.isConnected(context)) {
                    try {
                        status = "1";
                        new TestAsynk().execute();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    status = "0";
                    Toast.makeText(context, "No Internet, data saved in your mobile.", Toast.LENGTH_LONG).show();
                }

                // Runs on both branches. The row takes the file paths, not the Base64 text, the
                // startup location, and three empty extra slots.
                db_img.insertImagedetaildata(ptwNumber, srlNo, currentDateandTime, latitude12, longitude12, filePath, filePath2, filePath3, filePath4,
                        filePath5,"", "", "", captureDate, mobileNo, status);

                dialog.dismiss();
            }
        });

        btn_canceld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Writes every request field to standard output, including each full Base64 image.
     */
    private void printval() {
        System.out.println("srlno " + srlNo);
        System.out.println("ptwno " + ptwNumber);
        System.out.println("moibileno " + mobileNo);
        System.out.println("time " + currentDateandTime);
        System.out.println("latitude " + latitude12);
        System.out.println("longitude " + longitude12);
        System.out.println("Image1 " + base64Image);
        System.out.println("Image2 " + base64Image2);
        System.out.println("Image3 " + base64Image3);
        System.out.println("Image4 " + base64Image4);
        System.out.println("Image5 " + base64Image5);
        System.out.println("imgcapturedate " + captureDate);
    }


    /**
     * Opens WorkingPartyHomeActivity and finishes, instead of returning to whatever screen opened
     * this one.
     */
    @Override
    public void onBackPressed() {


        Intent myIntent = new Intent(getApplicationContext(), WorkingPartyHomeActivity.class);
        startActivity(myIntent);
        finish();
    }

    /**
     * Deletes each file named by a Uri in filePaths. Files that no longer exist are skipped, and
     * each attempt's outcome is printed. The local filePath shadows the slot 1 field.
     */
    public void deleteFile() {
        for (int i = 0; i < filePaths.size(); i++) {
            if (filePaths.get(i) != null) {
                Uri uri = filePaths.get(i);
                String filePath = uri.getPath();
                String path1 = Objects.requireNonNull(filePath);
                File file = new File(path1);
                if (file.exists()) {
                    boolean delete = file.delete();
                    if (delete) {
                        System.out.println("file Deleted :" + uri.getPath());
                    } else {
                        System.out.println("file not Deleted :" + uri.getPath());
                    }
                }
            }
        }
    }

    /**
     * Fetches the validation URL, parses the XML reply into version, and shows the outcome on the
     * UI thread.
     */
    private class checkSyncData extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            String strURL = params[0];

            Log.d("DemoApp", " strURL   " + strURL);


            try {
                URL urltest = new URL(
                        strURL);

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Do not process DTDs or expand entities from the server response
                try {
                    // If the parser rejects this feature, the error is printed and parsing
                    // continues with only entity expansion turned off.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException e) {
                    e.printStackTrace();
                }
                factory.setExpandEntityReferences(false);
                // openStream performs the HTTP request here on the background thread, and its body
                // is parsed directly.
                Document document = factory.newDocumentBuilder().parse(new InputSource(urltest.openStream()));

                document.getDocumentElement().normalize();
                // version takes all text under the document's first child node. If the fetch or
                // parse fails, version is set to "".
                version = document.getFirstChild().getTextContent();
                System.out.println("sdfgt==" + version);
            } catch (Exception e) {
                e.printStackTrace();
                version = "";
            }

            // The task's result is always null; the answer travels to onPostExecute through the
            // version field.
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Same connectivity check as TestAsynk. Both buttons on the alert only close it, and
            // the fetch still runs.
            try {


                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    progressDialog = ProgressDialog.show(ImageUploadingActivity.this, "Submitting Data", "Please Wait:: connecting to server");
                } else {


                    AlertDialog.Builder builder = new AlertDialog.Builder(ImageUploadingActivity.this);
                    builder.setTitle("Enable Data");
                    builder.setMessage("Enable Data & Retry").setCancelable(false).setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    }).setNegativeButton("Exit App", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                progressDialog.dismiss();
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Connectivity is checked again. Offline, no dialog appears and
                // isNotificationValidated stays unchanged.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting() && version != null) {


                    // On a "1" reply the number is locked in: the input is disabled and the
                    // validate button is hidden.
                    if (version.equalsIgnoreCase("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ImageUploadingActivity.this);
                        builder.setTitle("Successful!");
                        builder.setMessage("Valid notification number").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                        final AlertDialog alert = builder.create();
                        alert.show();

                        isNotificationValidated = true;
                        et_notification.setEnabled(false);
                        btn_validate.setVisibility(View.GONE);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ImageUploadingActivity.this);
                        builder.setTitle("Error!");
                        // Any other reply text becomes the error message. A failed fetch leaves
                        // version as "", giving an error dialog with an empty message.
                        builder.setMessage(version).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                        final AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ImageUploadingActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
            Log.d("DemoApp", " str   " + result);
        }
    }

    /**
     * Keeps at most three decimals, rounding toward positive infinity. 12.34561 becomes 12.346,
     * and -12.34561 becomes -12.345.
     */
    public static double formatValue(double value) {
        DecimalFormat df = new DecimalFormat("##.###");
        df.setRoundingMode(RoundingMode.CEILING);
        return Double.parseDouble(df.format(value));
    }

    /**
     * Builds a one-time ImageUploadManager request with no initial delay and a fixed tag. enqueue
     * adds a new request on each call rather than replacing earlier ones with the same tag.
     */
    private void scheduleBackgrounServicee() {

        OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(ImageUploadManager.class).setInitialDelay(0, TimeUnit.MINUTES).addTag("TATA_POWER").build();

        WorkManager.getInstance(getApplicationContext()).enqueue(uploadWorkRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Stores a row whose status comes from check_image, "1" when checked and "0" otherwise. It
     * uses latitude and longitude rather than latitude12 and longitude12. Afterwards it toasts
     * and, when online, starts the SOAP upload.
     */
    private class AsyncTaskExampleUpdate extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            String checkValue = "0";

            if (check_image.isChecked()) {
                checkValue = "1";
            }

            SimpleDateFormat sdf1 = new SimpleDateFormat("HHmm", Locale.getDefault());
            String currentDateandTime1 = sdf1.format(new Date());
            // The time is taken again here in "HHmm", so it can differ from currentDateandTime,
            // which the SOAP request sends.
            db_img.insertImagedetaildata(ptwNumber, srlNo, currentDateandTime1, latitude, longitude, filePath, filePath2, filePath3, filePath4,
                    filePath5 ,"", "", "", captureDate, mobileNo, checkValue);


            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            CommonMethods.showToastShort(ImageUploadingActivity.this, "Data saved to local");

            // submitData sends latitude12 and longitude12, so the server can receive a different
            // location from the one this row stored.
            if (CommonMethods.isConnected(ImageUploadingActivity.this)) {
                submitData();
            }

        }
    }
}
