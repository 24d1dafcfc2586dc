package com.yy.mobile.ui.meidabasicvideoview.compat.loading

/** What the audience sees while a video loads; the flavor factory picks one. */
interface AudienceLoadingEffect

class NoEffect : AudienceLoadingEffect

class SnapshotEffect : AudienceLoadingEffect

class YYEffect : AudienceLoadingEffect
