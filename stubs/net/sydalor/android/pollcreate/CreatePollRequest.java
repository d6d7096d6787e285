// Stand-in for the unserved comments SDK: the body of a new poll; the app builds none, so it has no members.
package net.sydalor.android.pollcreate;

public class CreatePollRequest {
}
