package net.sydalor.android.queryengine;

/**
 * Exposes the ProjectDefinition serializer singleton.
 */
public final class ProjectDefinitionCompanion {

    public ProjectDefinitionCompanion() {
    }

    public final net.sydalor.android.tu0.a serializer() {
        return ProjectDefinitionSerializer.INSTANCE;
    }
}
