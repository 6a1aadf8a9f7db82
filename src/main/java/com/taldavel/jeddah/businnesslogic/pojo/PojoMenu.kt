/*
 * Pairs an Int image with a title for one menu entry, both defaulted.
 */
package com.taldavel.jeddah.businnesslogic.pojo

data class PojoMenu(var image: Int= 0, var title: String="")
