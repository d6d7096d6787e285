package com.torvalix.app.libs.onesignal.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** A change of the notification permission reaches the app's callback as it came: granted, then revoked. */
public class ObservePermissionChangesListenerTest {
    @Test
    public void eachChangeReachesTheCallback() {
        List<Boolean> seen = new ArrayList<>();
        ObservePermissionChangesListener listener = new ObservePermissionChangesListener(granted -> {
            seen.add(granted);
            return Unit.INSTANCE;
        });
        listener.onNotificationPermissionChange(true);
        listener.onNotificationPermissionChange(false);
        assertEquals(List.of(true, false), seen);
    }
}
