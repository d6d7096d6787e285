// Stand-in for the Parse.ly Android SDK (com.parsely.parselyandroid), which no registry here
// serves: thrown when the tracker is used before it was set up.
package com.parsely.parselyandroid;

public class ParselyNotInitializedException extends Exception {

    public ParselyNotInitializedException() {
        super("Parse.ly client has not been initialized. Call ParselyTracker#init before using the SDK.");
    }
}
