/*
 * Declares the Retrofit calls for the two server endpoints; each returns an RxJava Observable, and
 * getEmergencyNumber fills its three path segments from its string arguments.
 */
package app.api;

import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNewApi;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiService {

    @GET("cginews")
    Observable<PojoWhatsNewApi> getWhatsNew();

    @GET("cgiemergencyno/{number}/{latitude}/{longitude}")
    Observable<String> getEmergencyNumber(@Path("number") String number, @Path("latitude") String latitude, @Path("longitude") String longitude);
}
