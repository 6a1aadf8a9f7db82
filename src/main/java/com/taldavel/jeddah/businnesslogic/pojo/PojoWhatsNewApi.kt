/*
 * Wraps the cgiNewsResult list of PojoWhatsNew items; the list itself may be null.
 */
package com.taldavel.jeddah.businnesslogic.pojo

data class PojoWhatsNewApi(val cgiNewsResult: List<PojoWhatsNew>?)
