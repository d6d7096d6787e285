// Stand-in for the Open Measurement video events that the native-ad SDK keeps on an ad: the SDK's own
// build of the OM SDK is neither in the tree (under any name) nor served. The stand-in SDK serves
// no ads, so no event is sent.
package net.sydalor.android.omvideo

class OmVideoEvents
