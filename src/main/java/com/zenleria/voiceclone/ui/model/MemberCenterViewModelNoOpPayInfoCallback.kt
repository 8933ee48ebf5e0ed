package com.zenleria.voiceclone.ui.model

/**
 * Default no-op success callback for the WeChat pay info request.
 */
internal object MemberCenterViewModelNoOpPayInfoCallback : () -> Unit {
    /**
     * Used where the caller needs no follow-up after the order info is stored.
     */
    override fun invoke() {}
}
