// Stand-in for the unserved comments SDK: the body of a LoginRadius sign-in; the app builds none, so it has no members.
package net.sydalor.android.loginradius;

public class LoginRadiusRequest {
}
