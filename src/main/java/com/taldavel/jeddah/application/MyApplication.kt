/*
 * Sets up process-wide state when the app starts. It builds a dependency graph, a Retrofit API
 * client with Gson and RxJava2, and offers helpers for Glide image request options and a
 * connectivity check. Both lateinit fields are filled only in onCreate, so reading them earlier
 * throws.
 */
package com.taldavel.jeddah.application

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

import app.api.ApiService
import app.di.AppComponent
import app.di.AppGraph
import app.di.AppModule

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class MyApplication : Application() {
    lateinit var injectionComponent: AppGraph
    lateinit var apiService: ApiService
    /**
     * The same drawable resource serves as placeholder and error image. Glide reads
     * HttpGlideUrlLoader.TIMEOUT in milliseconds, so 60 * 1000 means 60 seconds, and GIFs stay as
     * still frames.
     */
    fun createRequestOptions(size: Int): RequestOptions {
        return RequestOptions().set(HttpGlideUrlLoader.TIMEOUT, 60 * 1000).
                set(GifOptions.DISABLE_ANIMATION, true).
                placeholder(size).
                error(size).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        this.injectionComponent = AppComponent.builder().injectionModule(AppModule(this)).build()

        val builder = OkHttpClient().newBuilder()
        builder.connectTimeout(60, TimeUnit.SECONDS)
        builder.callTimeout(60, TimeUnit.SECONDS)
        // Redirect responses reach callers as they are and are not followed.
        builder.followRedirects(false)
        val retrofit = Retrofit.Builder()
            // The setting jeddah.api.url points the app at another server
            .baseUrl(System.getProperty("jeddah.api.url", "http://203.0.113.10/websr_mob/Service1.svc/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(builder.build()).build()
        apiService = retrofit.create(ApiService::class.java)
    }
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later only Wi-Fi or cellular transports count, so an Ethernet-only
        // connection returns false; older versions accept any connected network.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ))
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.isConnected ?: false
        }
    }
}
