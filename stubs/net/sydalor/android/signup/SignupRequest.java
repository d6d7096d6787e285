// Stand-in for the unserved comments SDK: the body of a sign-up; the app builds none, so it has no members.
package net.sydalor.android.signup;

public class SignupRequest {
}
