/*
 * Declares the three server calls that Retrofit turns into HTTP requests against the base URL
 * given to RequestManager.connect; each returns a Call that the caller must enqueue or execute.
 */
package app.reseller.core.data.model;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app's server calls.
 */
public interface ApiService {

    @GET("config")
    Call<AppConfig> getConfig();

    @GET("notices")
    Call<List<Notice>> getNotices();

    /**
     * Sends both ID images as file parts, and the number with the account's username and password
     * as text parts, in one multipart POST; the reply body is returned raw and unparsed.
     */
    @Multipart
    @POST("nid")
    Call<ResponseBody> uploadNid(@Part MultipartBody.Part frontImage, @Part MultipartBody.Part backImage,
            @Part("nid") RequestBody nid, @Part("username") RequestBody username, @Part("password") RequestBody password);
}
