/*
 * Immutable holder for ten values, with equals, hashCode and toString built over all of them in
 * declaration order. Every field except scope is typed Object, even though the constructor asks
 * for specific types. Equality and hashing treat nulls as equal and hash them to 0, except for
 * scope, which is used directly and so must not be null.
 */
package net.sydalor.android.option;

import com.welredor.android.engine.model.LookalikeData;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.util.Pair2;

public final class ModelState {
    /**
     * The constructor allows only a String key, a UserIdAndSessionId eventTime, a Map properties,
     * a LookalikeData lookalike, a Boolean consent and an Integer ttl. userToken, sessionKey and
     * pageUrl can be any object.
     */
    public final Object key;

    public final Object eventTime;

    public final Object userToken;

    public final Object sessionKey;

    public final Object pageUrl;

    public final Object properties;

    public final Object lookalike;

    /**
     * The only field called directly in equals and hashCode, so a null here makes both throw
     * NullPointerException.
     */
    public final Pair2 scope;

    public final Object consent;

    public final Object ttl;

    public ModelState(
            String key,
            UserIdAndSessionId eventTime,
            Object userToken,
            Object sessionKey,
            Object pageUrl,
            Map properties,
            LookalikeData lookalike,
            Pair2 scope,
            Boolean consent,
            Integer ttl
    ) {
        this.key = key;
        this.eventTime = eventTime;
        this.userToken = userToken;
        this.sessionKey = sessionKey;
        this.pageUrl = pageUrl;
        this.properties = properties;
        this.lookalike = lookalike;
        this.scope = scope;
        this.consent = consent;
        this.ttl = ttl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ModelState) {
            ModelState modelState = (ModelState) other;
            // Compares fields in declaration order and stops at the first difference.
            if (Intrinsics.areEqual(key, modelState.key)
                    && Intrinsics.areEqual(eventTime, modelState.eventTime)
                    && Intrinsics.areEqual(userToken, modelState.userToken)
                    && Intrinsics.areEqual(sessionKey, modelState.sessionKey)
                    && Intrinsics.areEqual(pageUrl, modelState.pageUrl)
                    && Intrinsics.areEqual(properties, modelState.properties)
                    && Intrinsics.areEqual(lookalike, modelState.lookalike)
                    && scope.equals(modelState.scope)
                    && Intrinsics.areEqual(consent, modelState.consent)
                    && Intrinsics.areEqual(ttl, modelState.ttl)
            ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = key;
        // Each step adds a field's hash, with 0 for null, then multiplies by 31, so the field
        // order changes the result.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = eventTime;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = userToken;
        int hashCode3 = (hashCode2 + (obj3 == null ? 0 : obj3.hashCode())) * 31;
        Object obj4 = sessionKey;
        int hashCode4 = (hashCode3 + (obj4 == null ? 0 : obj4.hashCode())) * 31;
        Object obj5 = pageUrl;
        int hashCode5 = (hashCode4 + (obj5 == null ? 0 : obj5.hashCode())) * 31;
        Object obj6 = properties;
        int hashCode6 = (hashCode5 + (obj6 == null ? 0 : obj6.hashCode())) * 31;
        Object obj7 = lookalike;
        // scope joins the chain like the other fields; with every other field null and a scope
        // hash of 5, this gives 155, and the method returns 4805.
        int hashCode7 = (scope.hashCode() + ((hashCode6 + (obj7 == null ? 0 : obj7.hashCode())) * 31)) * 31;
        Object obj8 = consent;
        int hashCode8 = (hashCode7 + (obj8 == null ? 0 : obj8.hashCode())) * 31;
        Object obj9 = ttl;
        return hashCode8 + (obj9 != null ? obj9.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields in order as "(a, b, ..., ttl)"; ToStringHelper.appendTo appends ttl
        // and the closing parenthesis.
        return ToStringHelper.appendTo(new StringBuilder("(")
                .append(key)
                .append(", ")
                .append(eventTime)
                .append(", ")
                .append(userToken)
                .append(", ")
                .append(sessionKey)
                .append(", ")
                .append(pageUrl)
                .append(", ")
                .append(properties)
                .append(", ")
                .append(lookalike)
                .append(", ")
                .append(scope)
                .append(", ")
                .append(consent)
                .append(", "), ttl, ')');
    }
}
