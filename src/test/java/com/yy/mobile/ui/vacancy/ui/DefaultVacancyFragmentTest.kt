/*
 * Checks that DefaultVacancyFragment shows the config's image and opens a link on a tap. place
 * adds a fragment holding the given config and returns its ImageView. tap clicks that view and
 * returns the data of the intent the shadow activity recorded, or null if nothing started.
 */
package com.yy.mobile.ui.vacancy.ui

import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.widget.ImageView
import com.yy.mobile.awaitMain
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DefaultVacancyFragmentTest {

    private val activity = Robolectric.setupActivity(FragmentActivity::class.java)

    private fun place(config: ExtensibleConfig?): ImageView {
        val fragment = DefaultVacancyFragment().apply { this.config = config }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.view as ImageView
    }

    private fun tap(config: ExtensibleConfig?): Uri? {
        place(config).performClick()
        return shadowOf(activity).nextStartedActivity?.data
    }

    @Test
    fun drawsTheImage() {
        val file = File.createTempFile("vacancy", ".png")
        // An 8-by-8 PNG written to a temporary file gives the fragment a real local path to load.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val imageView = place(ExtensibleConfig(image = file.path))
        // The drawable may arrive after the commit, so the main looper is run until it appears.
        awaitMain { imageView.drawable != null }
        assertNotNull(imageView.drawable)
        // Without an image, the view is left with no drawable.
        assertNull(place(ExtensibleConfig()).drawable)
    }

    @Test
    fun tapOpensYyMobileElseAction() {
        val action = "https://example.com/a"
        // yyMobile wins when both are set. An empty yyMobile falls back to action, and a null
        // config starts nothing.
        assertEquals(Uri.parse("yymobile://Channel/Live/1/2?x=1"), tap(ExtensibleConfig(yyMobile = "yymobile://Channel/Live/1/2?x=1", action = action)))
        assertEquals(Uri.parse(action), tap(ExtensibleConfig(yyMobile = "", action = action)))
        assertNull(tap(null))
    }
}
