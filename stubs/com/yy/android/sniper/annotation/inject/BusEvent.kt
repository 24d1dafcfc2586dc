// Stand-in for the sniper event library's marker of a bus event handler.
package com.yy.android.sniper.annotation.inject

annotation class BusEvent(val sync: Boolean = false)
