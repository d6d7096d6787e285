/*
 * Turns clicks, long clicks and activity lifecycle events into user-action entries passed to
 * MemLog.ua, each under a fixed tag with a short message. The Activity overloads first reduce the
 * activity to its simple class name, and the two abstract listener classes log the view's name
 * before handing the event to the subclass's logged callback.
 */
package co.touchlab.ir;

import android.app.Activity;
import android.view.View;

public class UserActionLog {
    public static void buttonClicked(String buttonId) {
        MemLog.getInstance();
        MemLog.ua("BUTTON_CLICK", "Button " + buttonId + " clicked");
    }

    public static void viewClicked(String name) {
        MemLog.getInstance();
        MemLog.ua("CLICK", "View '" + name + "' clicked");
    }

    public static void viewLongClicked(String name) {
        MemLog.getInstance();
        MemLog.ua("LONG_CLICK", "View '" + name + "' long clicked");
    }

    public static void activityCreated(String activity) {
        MemLog.getInstance();
        MemLog.ua("ACTIVITY_CREATED", "Activity " + activity + " created");
    }

    public static void activityResumed(String activity) {
        MemLog.getInstance();
        MemLog.ua("ACTIVITY_RESUMED", "Activity " + activity + " resumed");
    }

    /**
     * Logs under the ACTIVITY_CREATED tag, writing the same entry that activityCreated writes.
     */
    public static void activityStarted(Activity activity) {
        activityCreated(pullClassName(activity));
    }

    public static void activityResumed(Activity activity) {
        activityResumed(pullClassName(activity));
    }

    /**
     * Keeps only the text after the last dot, so "com.app.MainActivity" becomes "MainActivity" and
     * a nested class keeps its "Outer$Inner" form; a name without a dot is returned whole.
     */
    private static String pullClassName(Activity activity) {
        String name = activity.getClass().getName();
        int pos = name.lastIndexOf('.');
        if (pos > -1)
            name = name.substring(pos + 1);
        return name;
    }

    public static abstract class OnClickListener implements View.OnClickListener {
        private String name;

        protected OnClickListener(String name) {
            this.name = name;
        }

        /**
         * The entry is logged before onClickLogged runs, so it is recorded even if the subclass
         * throws.
         */
        @Override
        public void onClick(View v) {
            viewClicked(name);
            onClickLogged(v);
        }

        public abstract void onClickLogged(View v);
    }

    public abstract static class OnLongClickListener implements View.OnLongClickListener {
        private String name;

        protected OnLongClickListener(String name) {
            this.name = name;
        }

        /**
         * Every long click is logged, and only the subclass's return value decides whether the
         * event is consumed.
         */
        @Override
        public boolean onLongClick(View v) {
            viewLongClicked(name);
            return onLongClickLogged(v);
        }

        public abstract boolean onLongClickLogged(View v);
    }
}
