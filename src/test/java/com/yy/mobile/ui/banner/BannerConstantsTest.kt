/*
 * Checks that the jump-command pattern captures both channel ids of a yymobile Channel/Live link.
 * It also checks that the pattern rejects that link without a query, or with an https scheme.
 */
package com.yy.mobile.ui.banner

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BannerConstantsTest {

    @Test
    fun jumpCommandRegexCapturesChannelIds() {
        val regex = Regex(BannerConstants.JUMP_COMMAND_REGEX)
        assertEquals(listOf("123", "456"), regex.matchEntire("yymobile://Channel/Live/123/456?x=1")!!.groupValues.drop(1))
        assertNull(regex.matchEntire("yymobile://Channel/Live/123/456"))
        assertNull(regex.matchEntire("https://example.com/Channel/Live/123/456?x=1"))
    }
}
