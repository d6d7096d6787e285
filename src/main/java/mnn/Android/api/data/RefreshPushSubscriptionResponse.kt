/*
 * Adds no fields of its own; everything comes from BaseResponse.
 */
package mnn.Android.api.data

class RefreshPushSubscriptionResponse : BaseResponse()
