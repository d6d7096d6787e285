package com.torvalix.app.models

/**
 * A consent purpose as the consent updates send it: the purpose's id and what the user did with
 * it ("CONFIRMED" or "WITHDRAWN").
 */
data class OTPurpose(val id: String, val transactionType: String)
