/*
 * Declares the back end's calls for Retrofit. Each relative @GET names a method under the base URL
 * of the Retrofit that built the interface and sends its arguments as named query parameters. Gson
 * turns the JSON answer into the declared list or object. The @Url methods take a whole address
 * that the caller builds, and the two @POST methods send a JSON body with one header.
 */
package com.retrofit;

import com.google.gson.JsonObject;
import com.jalberio.surakshya.interruption.modal.ModalPendingInterrupt;
import com.model.ApproveModel;
import com.model.GetLastPTWNumberForUser;
import com.model.JsaDataModel;
import com.model.LoginModel;
import com.model.PTWRecordModel;
import com.model.PendingForApprovalModel;
import com.model.Request_add_modal;
import com.model.TimestampModel;
import com.model.UpdateModal;
import com.model.WPHistoryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * REST calls of the back end. Relative paths are ASMX methods under Constants.BASE_URL (HttpGet
 * style, named query parameters); the last two go through the document clients' own base URLs.
 */
public interface ApiInterface {

    /**
     * Most calls after this one send a checksum first and name the user by login_id, emp_id or
     * mobileno.
     */
    @GET("get_Login_Data")
    Call<List<LoginModel>> get_Login_Data(@Query("username") String userName, @Query("password") String password,
                                          @Query("DISCOM") String discom, @Query("auth_type") String authType);

    @GET("GetLastPTWNumberForUser")
    Call<List<GetLastPTWNumberForUser>> GetLastPTWNumberForUser(@Query("checksum") String checksum, @Query("login_id") String loginId,
                                                                @Query("device_id") String deviceId, @Query("DISCOM") String discomName,
                                                                @Query("app_version") String appVersion);

    /**
     * Call<Object> has no model, so Gson yields nested maps and lists that the caller walks
     * itself.
     */
    @GET("getAllMasterData")
    Call<Object> getAllMasterData(@Query("checksum") String checksum, @Query("login_id") String loginId);

    @GET("get_All_Approver_Data")
    Call<List<ApproveModel>> get_All_Approver_Data(@Query("checksum") String checksum, @Query("login_id") String loginId,
                                                   @Query("DISCOM") String discom);

    /**
     * login_id is an int here, while the other calls pass it as a String; Retrofit writes both as
     * text in the query.
     */
    @GET("get_All_PendingForApproval_Data")
    Call<List<PendingForApprovalModel>> get_All_PendingForApproval_Data(@Query("checksum") String checksum, @Query("login_id") int loginId,
                                                                        @Query("DISCOM") String discom);

    @GET("getWorkingPartyMasterData")
    Call<Object> getWorkingPartyMasterData(@Query("checksum") String checksum, @Query("mobileno") String mobileNo);

    @GET("get_PTW_Record")
    Call<List<PTWRecordModel>> get_PTW_Record(@Query("checksum") String checksum, @Query("mobileno") String mobileNo,
                                              @Query("wp_type") String workingPartyType);

    @GET("get_JSA_Record")
    Call<List<JsaDataModel>> get_JSA_Record(@Query("checksum") String checksum, @Query("lang") String lang);

    @GET("get_WorkingParty_History")
    Call<List<WPHistoryModel>> get_WorkingParty_History(@Query("checksum") String checksum, @Query("srlno") String srlno);

    @GET("Get_Timestamp")
    Call<List<TimestampModel>> Get_Timestamp(@Query("checksum") String checksum, @Query("equipment_id") String equipmentId,
                                             @Query("curr_date") String currDate);

    @GET("getAllPtwUpdatedData")
    Call<List<UpdateModal>> getAllPtwUpdatedData(@Query("checksum") String checksum, @Query("ptw_number") String ptwNumber,
                                                 @Query("emp_id") String empId);

    @GET("getTestResponse")
    Call<List<Request_add_modal>> getTestResponse(@Query("checksum") String checksum, @Query("srlno") String srlno);

    @GET
    Call<List<PendingForApprovalModel>> getClosedPTWResponse(@Url String url);

    @GET
    Call<List<ModalPendingInterrupt>> getStringResponse(@Url String url);

    @GET
    Call<List<ModalPendingInterrupt>> getClosedInterruptionResponse(@Url String url);

    /**
     * Posted to the token path of whichever Retrofit created this interface, so it has to come
     * from the token server's client; the key goes in a subscription-key header.
     */
    @POST("token")
    Call<ImgAuthentication> callImgAuthenticationApi(@Header("Ocp-Apim-Subscription-Key") String subscriptionKey, @Body JsonObject body);

    /**
     * Call<String> needs the scalars converter ahead of Gson, as the upload client adds it, so a
     * plain-text answer arrives unchanged.
     */
    @POST("upload")
    Call<String> callImageUpload(@Header("Authorization") String authorization, @Body JsonObject body);
}
