package com.zenleria.voiceclone.data.event

/**
 * 被人挤 登录了 退出登录
 */
class LoginOutEvent
