package net.sydalor.android.results;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;

import kotlin.ResultKt;

/**
 * Checks of the coroutine state machines and the Hilt bases: a resumed result that holds a
 * failure is thrown, a failure is wrapped as a result value, and a false state throws.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception that the result value holds, if it holds one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The result value that holds the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws the exception that the resumed result holds, if it holds one. */
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Whether the query type is that of a page. */
    public static boolean isPageType(GraphqlQueryType type) {
        return type == GraphqlQueryType.PAGE;
    }

    public static float toFloatValue(float value) {
        return value;
    }

    /**
     * The query type that the content API names (its value, such as "liveBlog", or its constant
     * name); a missing or unknown name gives UNKNOWN.
     */
    public static GraphqlQueryType toGraphqlQueryType(String name) {
        if (name != null) {
            for (GraphqlQueryType type : GraphqlQueryType.values()) {
                if (type.getValue().equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return GraphqlQueryType.UNKNOWN;
    }
}
