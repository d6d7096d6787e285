package net.sydalor.android.identification;

import net.sydalor.android.aliases.AliasesQuery;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import net.sydalor.android.logging.LogTree;

/**
 * Holds the alias DAO, the logger and a time source. currentTimeFunc must return a Number in
 * milliseconds, the unit the expiry delay is computed in.
 */
public final class AliasExpirationPolicy {
    public final AliasesQuery aliasDao;
    public final LogTree logger;
    public final Function0 currentTimeFunc;

    public AliasExpirationPolicy(AliasesQuery dao, LogTree logger, Function0 currentTimeFunc) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(currentTimeFunc, "currentTimeFunc");
        this.aliasDao = dao;
        this.logger = logger;
        this.currentTimeFunc = currentTimeFunc;
    }
}
