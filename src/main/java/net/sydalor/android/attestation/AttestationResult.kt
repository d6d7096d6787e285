package net.sydalor.android.attestation

/**
 * One call of the app attestation test: the HTTP [method], the attestation header the server
 * answered with, and the response code (both null when the call failed).
 */
data class AttestationResult(
    val method: String,
    val header: String?,
    val code: Int?,
)
