// Stand-in for the Parse.ly Android SDK (com.parsely.parselyandroid), which no registry here
// serves: thrown when the tracker is set up a second time.
package com.parsely.parselyandroid;

public class ParselyAlreadyInitializedException extends Exception {

    public ParselyAlreadyInitializedException() {
        super("Parse.ly client is already initialized.");
    }
}
