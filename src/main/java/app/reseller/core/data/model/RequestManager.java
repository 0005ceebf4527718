/*
 * Keeps the process-wide objects that screens share: the Retrofit service, the navigator pages use
 * to switch pages, and a request id one screen sets for another to read. The single instance is
 * created eagerly, and getService returns null until connect has run.
 */
package app.reseller.core.data.model;

import android.os.Handler;
import android.os.Looper;

import b.b.a.n.a.FragmentNavigator;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the server service, the navigator and the request id chosen on the home screen.
 */
public class RequestManager {

    private static final RequestManager myinstance = new RequestManager();

    private ApiService service;
    private FragmentNavigator myinterface;
    /**
     * Starts at 0 and keeps the last value set, so FlexiloadFragment opened before any choice
     * reads 0.
     */
    private int requestId;

    public static RequestManager getMyinstance() {
        return myinstance;
    }

    /**
     * Builds the service for the server at baseUrl. Replies reach their callbacks on the main
     * thread, as on a phone.
     */
    public void connect(String baseUrl) {
        // Each callback is posted through a handler on the main looper, so callbacks can touch
        // views directly; under Robolectric they run only when that looper is idled.
        Handler mainThread = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }

    public FragmentNavigator getMyinterface() {
        return myinterface;
    }

    public void setMyinterface(FragmentNavigator myinterface) {
        this.myinterface = myinterface;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
