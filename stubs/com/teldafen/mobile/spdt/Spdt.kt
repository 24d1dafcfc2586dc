// Stand-in for the flavor runtime: the flavor is the class of com.teldafen.mobile.spdt.annotation
// that the system property spdt.flavor names, DEFAULT when unset.
package com.teldafen.mobile.spdt

interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}

object Spdt {

    @JvmStatic
    fun currentFlavor(): Any {
        val name = System.getProperty("spdt.flavor", "DEFAULT")
        return Class.forName("com.teldafen.mobile.spdt.annotation.$name").getDeclaredConstructor().newInstance()
    }
}
