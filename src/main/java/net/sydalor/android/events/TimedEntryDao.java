/*
 * Room DAO for event rows that keeps the database plus an insert adapter and a prepared statement,
 * and runs event updates as a blocking write.
 */
package net.sydalor.android.events;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Date;

import androidx.room.util.DBUtil;
import net.sydalor.android.adapters.InsertAdapters;
import net.sydalor.android.dao.RoomStatementAdapter;

/**
 * Event DAO backed by WelredorDb_Impl; the insert adapter is read directly by
 * DispatchingContinuation case 0.
 */
public final class TimedEntryDao extends EventUpdateCallback {
  public final WelredorDb_Impl __db;

  /**
   * Built here with code 1 and used by DispatchingContinuation case 0 for inserts.
   */
  public final InsertAdapters __insertAdapterOfEventEntity;

  public final RoomStatementAdapter __preparedStmtOfRemoveStaleEvents;

  public TimedEntryDao(WelredorDb_Impl __db) {
    this.__db = __db;
    this.__insertAdapterOfEventEntity = new InsertAdapters(1);
    this.__preparedStmtOfRemoveStaleEvents = new RoomStatementAdapter(1);
  }

  @Override
  public final void updateEvent(final long activeTimeMillis, final String eventID, final Date eventTime) {
    final EventUpdateTask updateBlock = new EventUpdateTask(activeTimeMillis, eventID, eventTime);
    DBUtil.performBlocking(__db, false, true, updateBlock);
  }

}
