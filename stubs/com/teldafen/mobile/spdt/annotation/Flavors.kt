// Stand-in for the flavor runtime's flavors and its factory index.
package com.teldafen.mobile.spdt.annotation

annotation class SpdtIndex(val clsName: String)

class DEFAULT

class XIAOMI

class LAOTIE

class VIVO

class MEIPAI

class HEYTAP
