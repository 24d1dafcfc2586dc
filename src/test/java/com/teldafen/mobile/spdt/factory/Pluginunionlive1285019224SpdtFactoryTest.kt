/*
 * Checks which loading effect the factory creates for each flavor named in the spdt.flavor system
 * property. XIAOMI, LAOTIE and VIVO give NoEffect, MEIPAI and HEYTAP give SnapshotEffect, and an
 * unset property gives YYEffect.
 */
package com.teldafen.mobile.spdt.factory

import com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.SnapshotEffect
import com.yy.mobile.ui.meidabasicvideoview.compat.loading.YYEffect
import org.junit.Assert.assertEquals
import org.junit.Test

class Pluginunionlive1285019224SpdtFactoryTest {

    @Test
    fun eachFlavorGetsItsEffect() {
        for ((flavor, effect) in listOf("XIAOMI" to NoEffect::class, "LAOTIE" to NoEffect::class, "VIVO" to NoEffect::class,
                "MEIPAI" to SnapshotEffect::class, "HEYTAP" to SnapshotEffect::class, null to YYEffect::class)) {
            // The null case is last in the list, so the loop ends with the property cleared for
            // later tests.
            if (flavor == null) System.clearProperty("spdt.flavor") else System.setProperty("spdt.flavor", flavor)
            assertEquals(flavor, effect, Pluginunionlive1285019224SpdtFactory().create()!!::class)
        }
    }
}
