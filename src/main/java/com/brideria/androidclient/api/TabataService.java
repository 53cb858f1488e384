/*
 * Describes the remote HTTP API as a Retrofit interface, and Retrofit builds the implementation.
 * Every method returns a model directly instead of taking a Callback, so each call blocks the
 * calling thread until the JSON reply is parsed into the declared type, and it throws a
 * RetrofitError on a network failure or an error status. Only login goes out without credentials,
 * posting a LoginRequest as the body. Every other method sends the email and token in the
 * user-email and user-token headers. Each @Path argument fills the placeholder of the same name,
 * so id 7 turns /establishments/{id}/plans.json into /establishments/7/plans.json.
 */
package com.brideria.androidclient.api;

import com.brideria.androidclient.api.models.EstablishmentsResponse;
import com.brideria.androidclient.api.models.LoginRequest;
import com.brideria.androidclient.api.models.LoginResponse;
import com.brideria.androidclient.api.models.PaymentResponse;
import com.brideria.androidclient.api.models.PlanResponse;
import com.brideria.androidclient.api.models.ScheduleInstance;
import com.brideria.androidclient.api.models.ScheduleInstanceResponse;
import com.brideria.androidclient.api.models.SimplePaymentRequest;
import com.brideria.androidclient.api.models.SimplePaymentResponse;
import com.brideria.androidclient.api.models.SubscribedResponse;
import com.brideria.androidclient.api.models.UserDetailResponse;

import java.util.Date;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TabataService {

    @POST("/users/sign_in.json")
    LoginResponse login(@Body LoginRequest loginRequest);

    @GET("/establishments.json")
    EstablishmentsResponse establishments(@Header("user-email") String email, @Header("user-token") String token);

    /**
     * The PlanResponse returned here is the class imported from api.models, not the class of the
     * same name in api.generated.
     */
    @GET("/establishments/{id}/plans.json")
    PlanResponse plans(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int establishmentId);
    
    @GET("/payments.json")
    PaymentResponse payments(@Header("user-email") String email, @Header("user-token") String token);

    @POST("/payments.json")
    SimplePaymentResponse addPayment(@Header("user-email") String email, @Header("user-token") String token, @Body SimplePaymentRequest request);

    @GET("/users/{id}.json")
    UserDetailResponse userDetails(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int id);

    /**
     * The two Date arguments go into the query string as from and to, not into the path or the
     * body.
     */
    @GET("/establishments/{id}/schedule_instances/subscribed.json")
    SubscribedResponse subscribed(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int id,
                          @Query("from") Date from, @Query("to") Date to);

    @GET("/establishments/{id}/schedule_instances/{instance_id}.json")
    ScheduleInstanceResponse scheduleInstanceDetail(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int id, @Path("instance_id") int instanceId);

    @POST("/establishments/{id}/schedule_instances/{instance}/subscribe.json")
    ScheduleInstance subscribe(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int id, @Path("instance") int instanceId);

    @POST("/establishments/{id}/schedule_instances/{instance}/unsubscribe.json")
    ScheduleInstance unsubscribe(@Header("user-email") String email, @Header("user-token") String token, @Path("id") int id, @Path("instance") int instanceId);

}
