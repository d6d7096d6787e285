/*
 * Exposes a reactive read of the aliases table: observeAliases passes the stored WelredorDb_Impl,
 * the flag true, a table array holding only aliases and a new SwitchFunction built with 21 to i.m,
 * and returns the resulting io.reactivex f. The constructor also builds a Preconditions2 with 2
 * and keeps it in aliasDao.
 */
package net.sydalor.android.aliases;

import com.welredor.android.common.room.WelredorDb_Impl;

import io.reactivex.f;

import net.sydalor.android.dao.Preconditions2;
import net.sydalor.android.appui2.i;
import net.sydalor.android.tracking2.SwitchFunction;

public final class AliasesQuery {
    public final WelredorDb_Impl database;
    public final Preconditions2 aliasDao;

    public AliasesQuery(WelredorDb_Impl welredorDb) {
        this.database = welredorDb;
        this.aliasDao = new Preconditions2(2);
    }

    public final f observeAliases() {
        SwitchFunction switchFunction = new SwitchFunction(21);
        return i.m(this.database, true, new String[]{"aliases"}, switchFunction);
    }
}
