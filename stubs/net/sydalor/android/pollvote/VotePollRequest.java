// Stand-in for the unserved comments SDK: the body of a poll vote; the app builds none, so it has no members.
package net.sydalor.android.pollvote;

public class VotePollRequest {
}
