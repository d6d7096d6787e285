/*
 * Wraps a settings group's header content as a three-argument function that a lazy list can call
 * as item content; each call draws the group's name.
 */
package net.sydalor.android.rows;

import kotlin.jvm.functions.Function3;

import net.sydalor.android.alerts.NewsAlertGroup;

/** A notification settings group's header item (its name), as lazy-list item content. */
public final class GroupHeader implements Function3 {
    public final int kind;
    public final NewsAlertGroup group;
    private final Function3 content;

    public GroupHeader(NewsAlertGroup group, int kind) {
        this.kind = kind;
        this.group = group;
        // The lambda is built once per instance, so every invoke reuses it.
        this.content = (Function3) NotificationRowsKt.groupHeaderContent(group);
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return this.content.invoke(scope, composer, changed);
    }
}
