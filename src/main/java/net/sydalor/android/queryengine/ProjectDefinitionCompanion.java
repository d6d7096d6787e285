/*
 * Gives ProjectDefinition a serializer() accessor returning the shared ProjectDefinitionSerializer
 * instance.
 */
package net.sydalor.android.queryengine;

public final class ProjectDefinitionCompanion {

    public ProjectDefinitionCompanion() {
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return ProjectDefinitionSerializer.INSTANCE;
    }
}
