/*
 * Builds FileTask objects that all share one executor, wrapping the given bytes in a
 * ByteArrayDataSource with the file and mapper.
 */
package net.sydalor.android.ads4;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class TaskFactory {
   public final ExecutorService executor;

   public TaskFactory(ExecutorService executor) {
      this.executor = executor;
   }

   public final FileTask createTask(File file, byte[] data, Mapper mapper) {
      return new FileTask(file, this.executor, new ByteArrayDataSource(data), mapper);
   }
}
