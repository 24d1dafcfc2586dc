// Stand-in for the router's marker of a field that it fills from a route's extras.
package com.yy.mobile.android.arouter.facade.annotation

annotation class Autowired(val name: String = "")
