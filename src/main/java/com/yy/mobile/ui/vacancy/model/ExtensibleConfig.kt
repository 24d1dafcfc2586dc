package com.yy.mobile.ui.vacancy.model

/**
 * What a vacancy placeholder shows and where a tap on it leads.
 */
data class ExtensibleConfig(var image: String? = null, var yyMobile: String? = null, var action: String? = null)
