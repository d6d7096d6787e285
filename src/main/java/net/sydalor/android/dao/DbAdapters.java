/*
 * Groups one database with one InsertAdapters and one RoomStatementAdapter, both built with kind
 * 0; DaoCallback reads binder and adapter from it.
 */
package net.sydalor.android.dao;

import com.welredor.android.common.room.WelredorDb_Impl;
import net.sydalor.android.adapters.InsertAdapters;

public final class DbAdapters {
    
    public final WelredorDb_Impl database;
    
    public final InsertAdapters binder;
    
    public final RoomStatementAdapter adapter;
    
    public DbAdapters(WelredorDb_Impl welredorDb_Impl) {
        this.database = welredorDb_Impl;
        this.binder = new InsertAdapters(0);
        this.adapter = new RoomStatementAdapter(0);
    }
}
