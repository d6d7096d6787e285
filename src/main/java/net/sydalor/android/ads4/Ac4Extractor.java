/*
 * Feeds a raw audio stream (the reader is created for "audio/ac4") into one track. sniff first
 * peeks at the input, skipping any leading ID3 tags, and accepts it only after finding four frame
 * headers in a row. init then registers the reader's track and a seek map that cannot seek, and
 * read hands each chunk of up to 16384 bytes to the reader. The outputStarted flag ties read to
 * seek: seek clears it, so the next read resets the reader's timestamp to zero before feeding it
 * data.
 */
package net.sydalor.android.ads4;

import java.io.IOException;

import androidx.media3.extractor.PositionHolder;

public final class Ac4Extractor implements  MediaExtractor {
    public final Ac4StreamReader reader;
    /**
     * Reused for every read, so its 16384-byte size caps each chunk passed to the reader.
     */
    public final ParsableBytes scratch;
    public boolean outputStarted;

    static {
       // Reading this field makes sure its class is initialized.
       int unused = ExtractorConstants.DEFAULT_VALUE;
    }

   public Ac4Extractor() {
      this.reader = new Ac4StreamReader(null, 0,  "audio/ac4", 1);
        this.scratch = new ParsableBytes(16384);
    }

   @Override
   public final void init(ExtractorOutput output) {
        TrackIdGenerator idGenerator = new TrackIdGenerator(Integer.MIN_VALUE, 0, 1, 0);
        this.reader.createTracks(output, idGenerator);
         output.endTracks();
        output.setSeekMap(new UnseekableSeekMapping(-9223372036854775807L, 0L));
    }

   @Override
   public final int read(InputSource input, PositionHolder positionHolder) throws IOException {
        int bytesRead = input.read(0, this.scratch.data, 16384);
        if (bytesRead == -1) {
            return -1;
        }
       ParsableBytes buffer = this.scratch;
        buffer.setPosition(0);
       // The limit keeps the reader from parsing stale bytes left past bytesRead by an earlier,
       // longer read.
       buffer.setLimit(bytesRead);
       // Only the first read after construction or after seek resets the timestamp.
       if (!this.outputStarted) {
           this.reader.timeUs = 0L;
          this.outputStarted = true;
       }
      this.reader.consume(this.scratch);
        // 0 asks the caller to call read again; only end of input returns -1.
        return 0;
   }

   @Override
   public final void seek(long position, long timeUs) {
       this.outputStarted = false;
      this.reader.seek();
   }

   @Override
   public final void release() {
   }

   @Override
   public final boolean sniff(InputSource input) throws IOException {
       ParsableBytes buffer = new ParsableBytes(10);
       int startPosition = 0;
        while (true) {
            byte[] data = buffer.data;
          DefaultInputSource source = (DefaultInputSource) input;
          source.peekFully(data, 0, 10, false);
          buffer.setPosition(0);
          // 4801587 is the "ID3" tag marker
          if (buffer.readUnsignedInt24() != 4801587) {
             // No tag here, so peeking restarts at the first byte after all tags skipped so far.
             source.peekPosition = 0;
             source.advancePeekPosition(startPosition, false);
             int headersFound = 0;
             int headerPosition = startPosition;
             while (true) {
                 byte[] headerData = buffer.data;
                 int headerSize = 7;
                 source.peekFully(headerData, 0, 7, false);
                 buffer.setPosition(0);
                 int syncWord = buffer.readUnsignedShort();
                 // Any other value ends the current run: the scan slides one byte on, counts
                 // headers from zero again, and gives up with false once 8192 positions past the
                 // start have failed.
                 if (syncWord != 44096 && syncWord != 44097) {
                     source.peekPosition = 0;
                     headerPosition++;
                     if (headerPosition - startPosition < 8192) {
                         source.advancePeekPosition(headerPosition, false);
                         headersFound = 0;
                         continue;
                     }
                 } else {
                     // Four headers back to back are enough to accept the stream.
                     if (++headersFound >= 4) {
                         return true;
                     }
                     byte[] header = buffer.data;
                     int frameSize;
                     if (header.length < 7) {
                         frameSize = -1;
                     } else {
                         // Bytes 2-3 hold the frame size. 65535 means a 24-bit size follows in
                         // bytes 4-6 and the header stays 7 bytes long; otherwise the header is 4
                         // bytes. Sync word 44097 adds 2 more, so size 100 with 44097 gives 100 +
                         // 4 + 2 = 106.
                         int size = ((header[2] & 255) << 8) | (header[3] & 255);
                         if (size == 65535) {
                             size = ((header[4] & 255) << 16) | ((header[5] & 255) << 8) | (header[6] & 255);
                         } else {
                             headerSize = 4;
                         }
                         if (syncWord == 44097) {
                             headerSize += 2;
                         }
                         frameSize = size + headerSize;
                     }
                     if (frameSize != -1) {
                         // The 7 header bytes were already peeked, so only the rest is skipped to
                         // land on the next header; a frame of 106 advances 99.
                         frameSize -= 7;
                         source.advancePeekPosition(frameSize, false);
                         continue;
                     }
                 }
                 return false;
             }
          }
          // Skips to the last four bytes of the 10-byte tag header, which hold the sync-safe body
          // length; the next loop pass checks for another tag right after this one.
          buffer.skipBytes(3);
          int tagLength = buffer.readSynchSafeInt();
          // startPosition moves past the tag header and body, so the frame scan begins after every
          // tag.
          startPosition += tagLength + 10;
           source.advancePeekPosition(tagLength, false);
       }
   }
}
