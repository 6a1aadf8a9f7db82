/*
 * Pairs a submenu title with its url, both mutable, both defaulting to empty.
 */
package com.taldavel.jeddah.businnesslogic.pojo

data class PojoSubMenu (var title: String="",var url: String="")
