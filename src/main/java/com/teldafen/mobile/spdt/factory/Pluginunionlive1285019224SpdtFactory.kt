/*
 * Chooses the AudienceLoadingEffect implementation for the running flavor. create() reads
 * Spdt.currentFlavor() and checks its runtime class against each flavor class in turn, returning
 * the effect for the first match. XIAOMI, LAOTIE and VIVO get NoEffect, MEIPAI and HEYTAP get
 * SnapshotEffect, and every other flavor falls back to YYEffect.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.annotation.SpdtIndex

/**
 * Picks the loading effect that matches the current flavor.
 */
@SpdtIndex(clsName = "com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect")
class Pluginunionlive1285019224SpdtFactory :
    com.teldafen.mobile.spdt.SpdtExpectToActualFactory<com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect> {
    override fun create(): com.yy.mobile.ui.meidabasicvideoview.compat.loading.AudienceLoadingEffect? {
        // Comparing KClass values with == matches exact classes only, so a subclass of a listed
        // flavor would not match here.
        val flavorCls =com.teldafen.mobile.spdt.Spdt.currentFlavor()::class
        if (flavorCls == com.teldafen.mobile.spdt.annotation.XIAOMI::class) {
            return com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect()
        }
        if (flavorCls == com.teldafen.mobile.spdt.annotation.LAOTIE::class) {
            return com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect()
        }
        if (flavorCls == com.teldafen.mobile.spdt.annotation.VIVO::class) {
            return com.yy.mobile.ui.meidabasicvideoview.compat.loading.NoEffect()
        }
        if (flavorCls == com.teldafen.mobile.spdt.annotation.MEIPAI::class) {
            return com.yy.mobile.ui.meidabasicvideoview.compat.loading.SnapshotEffect()
        }
        if (flavorCls == com.teldafen.mobile.spdt.annotation.HEYTAP::class) {
            return com.yy.mobile.ui.meidabasicvideoview.compat.loading.SnapshotEffect()
        }
        
        // Any flavor not listed above, such as one other than these five, reaches this line, so
        // the shown body never returns null despite the nullable type.
        return com.yy.mobile.ui.meidabasicvideoview.compat.loading.YYEffect()
    }

    
}
