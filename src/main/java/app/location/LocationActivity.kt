/*
 * Serves as a base activity that obtains device locations through the fused location provider and
 * reports outcomes through two LiveData fields: locationResults for fixes and errorMessage for
 * string resource ids. Injection in onCreate must come before createLocationRequest, which builds
 * the clients and the request from mContext and then calls checkLocationPermission. Without the
 * permission, it requests it under code 10, and a grant repeats the check. With the permission, it
 * checks the device location settings, and RESULT_OK on request code 90 repeats the check.
 * onDestroy removes the update callback.
 */
package app.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.taldavel.jeddah.R
import com.taldavel.jeddah.application.MyApplication
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

import javax.inject.Inject

open class LocationActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_ID = 0

        @JvmStatic
        fun postErrorMessage(locationActivity: LocationActivity, @StringRes stringId: Int) {
            locationActivity.errorMessage.postValue(stringId)
        }

    }

    /**
     * These lateinit fields stay unset until onCreate runs the injection, so reading them earlier
     * throws.
     */
    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var mApplication: MyApplication

    fun getMyApplication(): MyApplication = mApplication

    fun getContext(): Context = mContext

    /* Private properties */

    @JvmField
    var locationRequest: LocationRequest? = null
    @JvmField
    var fusedLocationClient: FusedLocationProviderClient? = null
    private var settingsRequest: LocationSettingsRequest? = null
    private var settingsClient: SettingsClient? = null
    @JvmField
    var locationCallback: LocationCallback? = null
    @JvmField
    var lastLocation: Location? = null
    @JvmField
    val locationResults = MutableLiveData<LocationResult?>()
    @JvmField
    val errorMessage = MutableLiveData<Int>()

    /**
     * For example, updates arrive about every 10000 ms, never faster than 10000 / 2 = 5000 ms, and
     * the timeout reuses the same 10000 ms.
     */
    private val intervalMillis = 10000L
    private val fastestIntervalMillis = intervalMillis / 2

    /*
     * Timeout that reports that no location could be obtained and stops the location updates.
     */
    @JvmField
    val handler = Handler()
    @JvmField
    val timeoutMillis = intervalMillis

    /**
     * Removing updates here relies on locationCallback being the same instance created in
     * createLocationRequest. The safe call makes it a no-op while the client is still null.
     */
    @JvmField
    val timeoutRunnable: Runnable = Runnable {
        postErrorMessage(this@LocationActivity, R.string.error_unablelocation)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Creates the location clients and a [LocationRequest] with the default interval, fastest
     * interval, high accuracy and an expiration duration, builds the settings request and then
     * checks the location permission.
     */
    open fun createLocationRequest() {

        settingsClient =
            LocationServices.getSettingsClient(mContext)
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(mContext)
        locationCallback = LocationUpdateCallback(this)

        locationRequest = LocationRequest().apply {
            interval = intervalMillis
            fastestInterval = fastestIntervalMillis
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // With the expiration set, the request ends on its own about timeoutMillis after it is
            // made, whether or not the timeout runnable ever runs.
            setExpirationDuration(timeoutMillis)
        }

        locationRequest?.let {
            settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(it)
                .build()
        }

        // This comes last because the settings check reads settingsClient and settingsRequest,
        // which are assigned above.
        checkLocationPermission()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MyApplication).injectionComponent.inject(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Code 10 matches the one passed to requestPermissions. An empty grantResults, as on a
        // cancelled dialog, counts as a denial and posts the rationale message.
        if (requestCode == 10) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkLocationPermission()
            } else {
                errorMessage.postValue(R.string.rationale_finelocation)
            }
        }
    }

    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // If createLocationRequest has not run, settingsClient is null and the chain does
            // nothing. Binding the listeners to this activity detaches them when it stops.
            settingsClient?.checkLocationSettings(settingsRequest)
                ?.addOnSuccessListener(this, LocationRequestStarter<Any>(this))
                ?.addOnFailureListener(this, LocationSettingsFailureListener(this))
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                10
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other result for code 90 is ignored, so no error message is posted.
            90 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        checkLocationPermission()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Updates are removed before super.onDestroy so the callback no longer receives fixes for
        // a finished activity.
        stopLocationCallback()
        super.onDestroy()
    }

    private fun stopLocationCallback() {
        fusedLocationClient?.run {
            locationCallback?.let {
                if (fusedLocationClient != null) {
                    removeLocationUpdates(it)
                }
            }
        }

    }
}
