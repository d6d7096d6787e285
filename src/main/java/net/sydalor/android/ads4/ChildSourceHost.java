/*
 * Keeps child SessionConfig sources keyed by id and passes lifecycle calls on to each of them.
 * addChild connects a child's media and DRM events to a per-child dispatcher on the host's
 * handler, then prepares the child with the host's log session and marker. start and stop enable
 * or disable every child, release detaches them and empties the map, and destroy forwards destroy
 * without removing entries. Subclasses supply prepareChild and mapPeriodId.
 */
package net.sydalor.android.ads4;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChildSourceHost extends SessionConfig {
   public final HashMap children = new HashMap<>();
   public Handler handler;

   @Override
   public void destroy() {
      for (ChildEntry entry : (Collection<ChildEntry>) this.children.values()) {
         entry.source.destroy();
      }
   }

   public final void addChild(Integer id, SessionConfig source) {
      HashMap children = this.children;
      // An id may be registered only once; a duplicate fails the argument check before anything is
      // stored.
      Checks.checkArgument(!children.containsKey(id));
      ChildSourceCallback callback = new ChildSourceCallback(this, id);
      MediaEventDispatcher dispatcher = new MediaEventDispatcher(this, id);
      children.put(id, new ChildEntry(source, callback, dispatcher));
      Handler handler = this.handler;
      // These getClass calls act as null checks: handler, the child's event poster, log session
      // and marker must all be set, or addChild throws.
      handler.getClass();
      EventPoster eventPoster = source.eventPoster;
      eventPoster.getClass();
      HandlerMediaListener mediaListener = new HandlerMediaListener(handler, dispatcher);
      ((CopyOnWriteArrayList) eventPoster.listeners).add(mediaListener);
      this.handler.getClass();
      DrmListenerHolder drmListeners = source.drmListeners;
      drmListeners.getClass();
      DrmListenerAdapter drmListener = new DrmListenerAdapter(dispatcher);
      ((CopyOnWriteArrayList) drmListeners.listeners).add(drmListener);
      LogSession logSession = this.logSession;
      logSession.getClass();
      SessionMarker sessionMarker = this.sessionMarker;
      sessionMarker.getClass();
      // Listeners are registered before prepare, so events the child raises while preparing
      // already reach the dispatcher.
      source.prepare(callback, logSession, sessionMarker);
      // A freshly prepared child stays disabled until this host has enabled callers.
      if (this.enabledCallers.isEmpty()) {
         source.disable(callback);
      }
   }

   @Override
   public void release() {
      HashMap children = this.children;
      for (ChildEntry entry : (Collection<ChildEntry>) children.values()) {
         SessionConfig source = entry.source;
         source.detach(entry.callback);
         MediaEventDispatcher dispatcher = entry.dispatcher;
         source.removeEventListener(dispatcher);
         source.removeDrmListener(dispatcher);
      }

      // Entries are removed only after every child has been detached and its listeners dropped.
      children.clear();
   }

   public void onChildRemoved(Object id) {
   }

   public void onChildSeek(long positionUs, Object id) {
   }

   public abstract void prepareChild(Object id, SessionConfig source, SourceInfo info);

   @Override
   public final void start() {
      for (ChildEntry entry : (Collection<ChildEntry>) this.children.values()) {
         entry.source.enable(entry.callback);
      }
   }

   @Override
   public final void stop() {
      for (ChildEntry entry : (Collection<ChildEntry>) this.children.values()) {
         entry.source.disable(entry.callback);
      }
   }

   public abstract PeriodId mapPeriodId(Object id, PeriodId periodId);
}
