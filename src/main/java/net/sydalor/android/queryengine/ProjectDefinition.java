/*
 * Serializable pair of query definitions and a metadata map, read and written by
 * ProjectDefinitionSerializer. Its only constructor is the deserialization one. That constructor
 * takes a presence mask and rejects input lacking either field. equals and hashCode cover both
 * fields.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.interpreter.QueryDefinitions;
import net.sydalor.android.lambdas2.ToStringHelper;

@kotlinx.serialization.Serializable
public final class ProjectDefinition {

    // Bits of i mark the fields that were present; both are required
    public ProjectDefinition(int i2, QueryDefinitions queryDefinitions, Map map) {
        // 3 means bits 0 and 1, for queries and queriesMetadata. E.g. a mask of 1 fails the check
        // and reports the missing metadata field.
        if (3 != (i2 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i2, 3, ProjectDefinitionSerializer.INSTANCE.getDescriptor());
            // Ends the branch for the compiler; the call above is expected to have thrown.
            throw null;
        }
        this.queries = queryDefinitions;
        this.queriesMetadata = map;
    }

    /**
     * Companion instance that supplies this class's serializer.
     */
    public static final ProjectDefinitionCompanion Companion = new ProjectDefinitionCompanion();
    public final QueryDefinitions queries;
    public final Map queriesMetadata;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectDefinition)) {
            return false;
        }
        ProjectDefinition projectDefinition = (ProjectDefinition) obj;
        if (!Intrinsics.areEqual(queries, projectDefinition.queries)) {
            return false;
        }
        if (!Intrinsics.areEqual(queriesMetadata, projectDefinition.queriesMetadata)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return queriesMetadata.hashCode() + (queries.hashCode() * 31);
    }

    public String toString() {
        QueryDefinitions definitions = queries;
        Map map = queriesMetadata;
        StringBuilder sb = new StringBuilder("ProjectDefinition(queries=");
        sb.append(definitions);
        sb.append(", queriesMetadata=");
        return ToStringHelper.appendAndClose(sb, map, ')');
    }
}
