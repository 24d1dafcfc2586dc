/*
 * Holds shared banner constants: display modes, timings in milliseconds, title alignment modes,
 * type codes with their sub-types, click action targets and a regex for jump commands.
 */
package com.yy.mobile.ui.banner

/**
 * 常量
 */
object BannerConstants {

    /**
     * 显示指定服务
     */
    const val SHOW_SPECIFIC_SERVICE = 0
    /**
     * 显示所有服务
     */
    const val SHOW_FULL_SERVICE = 1

    /**
     * 滑出时间
     */
    const val BANNER_SLIDE_OUT_DURATION: Long = 500
    /**
     * 滑入时间
     */
    const val BANNER_SLIDE_ENTEY_DURATION: Long = 1000
    /**
     * 展开消息
     * 0.5s
     */
    const val BANNER_DETAIL_SCROLLER: Long = 500
    /**
     * 单行内容的最大等待时间
     */
    const val BANNER_TITLE_MARQUEE_DURATION: Int = 3500

    /**
     * Banner锁定显示时间
     * 5s
     */
    const val BANNER_SHOW_DURATION: Long = 5000

    /****************************  Banner标题居中方式 *******************************/
    /**
     * 左对齐
     */
    const val BANNER_ALIGN_LEFT = 0

    /**
     * 居中
     */
    const val BANNER_ALIGN_CENTER = 1
    /**
     * 位于竖条之后
     */
    const val BANNER_ALIGN_IN_LEFT = 2

    /**
     * 以下值必须与服务器对应
     */
    /**
     * 守护之爱
     */
    const val BANNER_TYPE_GUARD_LOVE = 0
    /**
     * 公聊消息
     */
    const val BANNER_TYPE_GUARD_ANGEL = 1
    /**
     * 全服的消息     宇宙消息
     */
    const val BANNER_TYPE_WORLD = 2
    /**
     * 赏赐消息
     */
    const val BANNER_TYPE_REWARD = 3
    /**
     * 升级消息
     */
    const val BANNER_TYPE_RISE = 4
    /**
     * 重要通知
     */
    const val BANNER_TYPE_SUPPORT = 5
    /**
     * 进入频道信息提示
     */
    const val BANNER_TYPE_MANAGE = 6
    /**
     * 活动信息
     */
    const val BANNER_TYPE_ACTIVITY = 7

    /**
     * Holds type codes 0 through 7 in ascending order. Unlike the const values, it is an ArrayList
     * built when the object is first initialized.
     */
    val BANNER_LIST = arrayListOf(
        BANNER_TYPE_GUARD_LOVE, BANNER_TYPE_GUARD_ANGEL, BANNER_TYPE_WORLD
        , BANNER_TYPE_REWARD, BANNER_TYPE_RISE, BANNER_TYPE_SUPPORT
        , BANNER_TYPE_MANAGE, BANNER_TYPE_ACTIVITY
    )

    /**
     * 升级消息的子类型
     */
    const val BANNER_TYPE_RISE_NICE = 1
    /**
     * Sub-types of BANNER_TYPE_RISE: 0 marks a normal rise message and 1 marks the nice variant
     * declared above.
     */
    const val BANNER_TYPE_RISE_NORMAL = 0

    /**
     * Banner点击动作指向类型 直播间（0），H5的话（1）
     */
    const val BANNER_ACTION_TYPE_CHANNEL = 0
    const val BANNER_ACTION_TYPE_H5 = 1

    /**
     * 跳转命令匹配的REGEX
     */
    const val JUMP_COMMAND_REGEX = "yymobile://Channel/Live/(\\d+)/(\\d+)\\?.*"
}
