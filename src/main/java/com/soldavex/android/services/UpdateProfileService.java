package com.soldavex.android.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.soldavex.android.HebApplication;
import com.soldavex.android.model.responsemodels.profile.AtgProfile;
import com.soldavex.android.util.serviceinterfaces.ProfileServicesInterface;
import com.soldavex.android.util.sessionmanagement.SessionManager;
import com.soldavex.android.util.utils.Utils;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>An intent service with a static helper method for checking whether it should be started.</p>
 * <p>This service retrieves the user's profile and stores its details to shared preferences. </p>
 *
 */
public class UpdateProfileService extends IntentService {

    /**
     * This tag is also the name the no-arg constructor gives the IntentService.
     */
    private static final String TAG = "GetAtgIdService";
    public static final String PROFILE_ID_EXTRA = "profileId";
    ProfileServicesInterface profileServicesInterface = HebApplication.getRetrofit().create(ProfileServicesInterface.class);

    /**
     * Default no arg constructor.
     */
    public UpdateProfileService(){
        super(TAG);
    }

    /**
     * Calls the super class constructor and passes it a name.
     *
     * @param name The string name of the service.
     */
    public UpdateProfileService(String name) {
        super(name);
    }

    /**
     * <p>Checks whether the profile can be updated.</p>
     * <p>The network has to be online and this service must not already be running.</p>
     *
     * @param context A reference to the calling context.
     *
     * @return true if the network is online and the service is not running, otherwise false.
     */
    public static boolean updateProfile(Context context){
        // Network state is checked with the application context, and whether the service runs with
        // the caller's context. Both must pass for true.
        return Utils.isNetworkOnline(HebApplication.getContext()) && !Utils.isMyServiceRunning(context, UpdateProfileService.class);
    }

    /**
     * Startup lifecycle method called by the android OS. always call super.onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Called only on API 26 and later, where background execution limits apply to started
        // services.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ForegroundServiceHelper.start(this);
        }
    }

    /**
     * Instance field. It counts unsuccessful responses across the retries of this instance and is
     * never reset.
     */
    int failCallCount = 0;

    /**
     * Enqueues a retrofit call that loads the user's profile and saves it to shared preferences.
     * A failed response is retried up to two times.
     *
     * @param intent The passed in intent coming from the calling classes
     *               startService() method.
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        String profileId = SessionManager.profileDetailObj.getProfileId();
        final Call<AtgProfile> getProfile = profileServicesInterface.getUserProfile(profileId);
        final CountDownLatch done = new CountDownLatch(1);

        // enqueue returns at once, so onHandleIntent waits on the latch until the callback has
        // finished. Results are handled in this callback.
        getProfile.enqueue(new Callback<AtgProfile>() {
            @Override
            public void onResponse(Call<AtgProfile> call, Response<AtgProfile> response) {
                if (response.isSuccessful()) {
                    HebApplication.getSessionManager().saveProfileToSharedPrefs(response.body().getProfileDetails());
                } else {
                    failCallCount++;
                    if (failCallCount <= 2) {
                        // A Retrofit Call runs only once, so each retry uses a clone. Passing this
                        // keeps the same counter. The first request plus two retries makes at most
                        // three calls.
                        getProfile.clone().enqueue(this);
                        return;
                    }
                }
                done.countDown();
            }
            @Override
            public void onFailure(Call<AtgProfile> call, Throwable t) {
                // Network failures are not retried. They only show this toast.
                Toast.makeText(UpdateProfileService.this.getBaseContext(), "Unable to load profile at this time", Toast.LENGTH_SHORT).show();
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
