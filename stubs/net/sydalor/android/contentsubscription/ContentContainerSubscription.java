// Stand-in for the unserved comments SDK: the answer to a content container subscription; the app builds none, so it has no members.
package net.sydalor.android.contentsubscription;

public class ContentContainerSubscription {
}
