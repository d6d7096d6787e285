// Stand-in for the unserved comments SDK: the body of a new review; the app builds none, so it has no members.
package net.sydalor.android.review;

public class CreateReviewRequest {
}
