package app.api;

import com.taldavel.jeddah.businnesslogic.pojo.PojoWhatsNewApi;

import j.b.d;

import o.j0.f_2;
import o.j0.s;

public interface ApiService {

    @f_2("cginews")
    d<PojoWhatsNewApi> getWhatsNew();

    /**
     * All three path values are strings, so the caller formats the coordinates before calling.
     */
    @f_2("cgiemergencyno/{number}/{latitude}/{longitude}")
    d<String> getEmergencyNumber(@s("number") String number, @s("latitude") String latitude, @s("longitude") String longitude);
}
