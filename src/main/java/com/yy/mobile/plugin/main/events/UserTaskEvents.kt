package com.yy.mobile.plugin.main.events

// Events on RxBus: a login, a channel join, and whether the user-task entry shows.

class IAuthClient_onLoginSucceed_EventArgs

class IChannelLinkClient_onJoinChannelSuccess_EventArgs

data class IUserTask_onShowEntry_EventArgs(val show: Boolean)
