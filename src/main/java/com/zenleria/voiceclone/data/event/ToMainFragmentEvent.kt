package com.zenleria.voiceclone.data.event

/**
 * 跳转回主页
 */
class ToMainFragmentEvent
