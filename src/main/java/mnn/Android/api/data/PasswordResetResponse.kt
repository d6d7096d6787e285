/*
 * Response that adds no fields beyond those inherited from BaseResponse.
 */
package mnn.Android.api.data

class PasswordResetResponse : BaseResponse()
