package com.zenleria.voiceclone.service

import cn.jpush.android.service.JCommonService

/**
 * 后台服务
 */
class PushService : JCommonService()
