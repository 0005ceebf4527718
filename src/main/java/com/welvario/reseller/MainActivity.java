/*
 * onCreate wires the shared RequestManager first, fills UserSession from the intent extras and
 * then starts the config request. The reply comes back to this activity on the main thread. Only a
 * successful reply with a body replaces AppConfig and puts HomeFragment into the container; any
 * other outcome shows a toast and leaves the container empty. The activity also serves as the
 * navigator that every page uses.
 */
package com.welvario.reseller;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.reseller.core.data.model.AppConfig;
import app.reseller.core.data.model.RequestManager;
import app.reseller.core.data.model.UserSession;
import b.b.a.n.a.FragmentNavigator;

import com.welvario.reseller.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: takes the signed-in account handed over by sign-in, loads the app configuration
 * from the server and then shows the home screen.
 */
public class MainActivity extends FragmentActivity implements FragmentNavigator, Callback<AppConfig> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RequestManager requestManager = RequestManager.getMyinstance();
        // The navigator must be registered and the service connected before the config call,
        // because getService returns null until connect has run.
        requestManager.setMyinterface(this);
        requestManager.connect(getString(R.string.server_url));

        // Sign-in puts the account into the launching intent; an unverified NID is "0".
        UserSession userSession = UserSession.getInstance();
        userSession.setUsername(getIntent().getStringExtra("username"));
        userSession.setPassword(getIntent().getStringExtra("password"));
        String nid = getIntent().getStringExtra("nid");
        userSession.setNid(nid != null ? nid : "0");

        requestManager.getService().getConfig().enqueue(this);
    }

    @Override
    public void loadFragment(Fragment fragment) {
        // replace drops the current page. commit is asynchronous, so the new page appears only
        // after the main looper runs the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.Fragment_container, fragment).commit();
    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        if (!response.isSuccessful() || response.body() == null) {
            // An HTTP error or an empty body gives, for example, "Server Problem : code 500", and
            // the launcher stays without a page.
            Toast.makeText(this, "Server Problem : code " + response.code(), Toast.LENGTH_SHORT).show();
            return;
        }
        AppConfig.setInstance(response.body());
        loadFragment(new HomeFragment());
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {
        Toast.makeText(this, "Some Thing went wrong!", Toast.LENGTH_SHORT).show();
    }
}
