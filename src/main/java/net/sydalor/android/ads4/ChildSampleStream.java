/*
 * Exposes one track of a SampleQueueSet as a SampleStream. Every call looks up that track's
 * SampleQueue in the parent and returns nothing while the parent suppresses reads. readData
 * decides its result while holding the queue's lock, then copies sample bytes through the queue's
 * data reader after releasing it. A read returning -3 or a skip of zero asks the parent to retry
 * loading the track.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.internal.ads.zzuk;

import java.io.IOException;

import net.sydalor.android.data.AllocationNode;

public final class ChildSampleStream implements SampleStream {
   public final SampleQueueSet parent;
   public final int track;

   public ChildSampleStream(SampleQueueSet parent, int track) {
      this.parent = parent;
      this.track = track;
   }

   @Override
   public final boolean isReady() {
      SampleQueueSet parent = this.parent;
      return !parent.isReadSuppressed() && parent.sampleQueues[this.track].hasReadableSample(parent.loadingFinished);
   }

   @Override
   public final void maybeThrowError() {
      try {
         int track = this.track;
         SampleQueueSet parent = this.parent;
         ErrorHolder errorHolder = parent.sampleQueues[track].errorHolder;
         if (errorHolder != null) {
            throw (zzuk) errorHolder.error;
         }

         // A load task's error is only rethrown once its errorCount exceeds this limit: with
         // dataType 7 the limit is 6, otherwise 3, so a count of 3 stays silent and a count of 4
         // throws.
         int minRetryCount = parent.dataType == 7 ? 6 : 3;
         AdRequest loader = parent.loader;
         IOException fatalError = (IOException) loader.fatalError;
         if (fatalError != null) {
            throw fatalError;
         }

         LoadTask currentTask = (LoadTask) loader.currentTask;
         if (currentTask != null) {
            IOException error = currentTask.error;
            if (error != null && currentTask.errorCount > minRetryCount) {
               throw error;
            }
         }
      } catch (Throwable thrown) {
         // maybeThrowError declares no checked exceptions, so any IOException is rethrown
         // unchecked through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Returns -3 when nothing was read, -4 when the buffer was filled and -5 when a format was read.
   @Override
   public final int readData(InputHandler formatHolder, DecoderInputBuffer buffer, int readFlags) {
      SampleQueueSet parent = this.parent;
      int track = this.track;
      if (parent.isReadSuppressed()) {
         return -3;
      }

      parent.notifyFormat(track);
      SampleQueue queue = parent.sampleQueues[track];
      boolean loadingFinished = parent.loadingFinished;
      // readFlags bit 2 forces a format to be reported even when it has not changed.
      boolean formatRequired = (readFlags & 2) != 0;
      FormatHolder extrasHolder = queue.extrasHolder;
      int result;
      synchronized (queue) {
         int absoluteFirstIndex = queue.absoluteFirstIndex;
         int readPosition = queue.readPosition;
         // Absolute index of the next sample, e.g. absoluteFirstIndex 10 and readPosition 3 give
         // 13. An endIndex or upstreamEndIndex of -1 means no limit is set.
         int absoluteReadIndex = absoluteFirstIndex + readPosition;
         int endIndex = queue.endIndex;
         boolean pastEnd = endIndex != -1 && absoluteReadIndex >= endIndex;
         boolean hasNextSample = readPosition != queue.length;
         boolean pastUpstreamEnd = endIndex == -1 && queue.upstreamEndIndex != -1 && absoluteReadIndex >= queue.upstreamEndIndex;
         // Three outcomes: a queued sample can be read, the stream has ended, or nothing is ready
         // apart from a possible upstream format.
         if (hasNextSample && !pastUpstreamEnd && !pastEnd) {
            Format format = ((SampleHolder) queue.formats.get(absoluteReadIndex)).format;
            // A new format is reported first as -5 without moving readPosition, so the next call
            // returns the sample itself.
            if (formatRequired || format != queue.downstreamFormat) {
               queue.onFormat(format, formatHolder);
               result = -5;
            } else {
               int index = queue.relativeIndex(queue.readPosition);
               boolean canRead;
               // While the queue holds an error, no sample is handed out and the call returns -3.
               if (queue.errorHolder != null) {
                  int sampleFlags = queue.flags[index];
                  canRead = false;
               } else {
                  canRead = true;
               }

               if (canRead) {
                  int sampleFlags = buffer.flags = queue.flags[index];
                  // Flags the final sample once the stream has ended.
                  if (queue.readPosition == queue.length - 1 && (loadingFinished || queue.lastSampleQueued)) {
                     buffer.flags = 0x20000000 | sampleFlags;
                  }

                  // Only the sample's time, size, offset and crypto data are taken under the lock;
                  // its bytes are copied after the lock is released.
                  buffer.timeUs = queue.timesUs[index];
                  extrasHolder.size = queue.sizes[index];
                  extrasHolder.offset = queue.offsets[index];
                  extrasHolder.cryptoData = queue.cryptoData[index];
                  result = -4;
               } else {
                  result = -3;
               }
            }
         } else if (loadingFinished || queue.lastSampleQueued || pastEnd) {
            // End of stream is reported as -4 with flag 4 set and timeUs at Long.MIN_VALUE, and no
            // data is copied.
            buffer.flags = 4;
            buffer.timeUs = Long.MIN_VALUE;
            result = -4;
         } else {
            Format upstreamFormat = queue.upstreamFormat;
            if (upstreamFormat != null && (formatRequired || upstreamFormat != queue.downstreamFormat)) {
               queue.onFormat(upstreamFormat, formatHolder);
               result = -5;
            } else {
               result = -3;
            }
         }
      }

      // Bytes are copied only for a real sample, never for the end-of-stream marker.
      if (result == -4 && !buffer.hasFlag(4)) {
         // Bit 1 means peek: the sample is read but readPosition and readNode stay put, so the
         // same sample is returned again.
         boolean peek = (readFlags & 1) != 0;
         if ((readFlags & 4) == 0) {
            SampleDataReader reader = queue.dataQueue;
            ParsableBuffer scratch = (ParsableBuffer) reader.scratch;
            if (peek) {
               SampleDataReader.readToBuffer((AllocationNode) reader.readNode, buffer, extrasHolder, scratch);
            } else {
               reader.readNode = SampleDataReader.readToBuffer((AllocationNode) reader.readNode, buffer, extrasHolder, scratch);
               queue.readPosition++;
            }
         } else if (!peek) {
            queue.readPosition++;
         }
      }

      if (result == -3) {
         parent.retryIfNeeded(track);
      }

      return result;
   }

   @Override
   public final int skipData(long positionUs) {
      SampleQueueSet parent = this.parent;
      int track = this.track;
      if (parent.isReadSuppressed()) {
         return 0;
      }

      parent.notifyFormat(track);
      SampleQueue queue = parent.sampleQueues[track];
      boolean loadingFinished = parent.loadingFinished;
      int skipCount;
      synchronized (queue) {
         int readPosition = queue.readPosition;
         int index = queue.relativeIndex(readPosition);
         int length = queue.length;
         // Nothing is skipped when the queue is drained or the target time lies before the next
         // sample.
         if (queue.readPosition == length || positionUs < queue.timesUs[index]) {
            skipCount = 0;
         } else if (positionUs > queue.largestQueuedTimestamp && loadingFinished) {
            skipCount = length - readPosition;
         } else {
            // Otherwise the search runs over the remaining samples for the last one at or before
            // positionUs; a result of -1 (none found) becomes 0.
            skipCount = queue.findSampleBefore(index, length - readPosition, positionUs, true);
            if (skipCount == -1) {
               skipCount = 0;
            }
         }
      }

      // The count is checked against the queue's current length under a fresh lock before
      // readPosition moves.
      synchronized (queue) {
         Checks.checkArgument(skipCount >= 0 && queue.readPosition + skipCount <= queue.length);
         queue.readPosition += skipCount;
      }

      if (skipCount == 0) {
         parent.retryIfNeeded(track);
         return 0;
      }

      return skipCount;
   }
}
