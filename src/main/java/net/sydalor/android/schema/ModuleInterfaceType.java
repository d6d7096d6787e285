/*
 * Holds the Module_Interface InterfaceType. HtmlModule, RichTextModule, SearchResults and
 * VideoPlaylistModule list it as their interface.
 */
package net.sydalor.android.schema;

import kotlin.collections.CollectionsKt;
import com.apollographql.apollo.api.InterfaceType;

public abstract class ModuleInterfaceType {
    public static final InterfaceType type = new InterfaceType("Module_Interface", CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
