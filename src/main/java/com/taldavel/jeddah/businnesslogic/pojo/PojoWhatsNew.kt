/*
 * Holds one news item's imageurl, news, srno and title1, each of which may be null.
 */
package com.taldavel.jeddah.businnesslogic.pojo

data class PojoWhatsNew (val imageurl: String?,val news: String?,val srno: String?,val title1: String?)
