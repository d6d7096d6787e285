/*
 * Implements many unrelated callback and helper interfaces in one class; each call casts the
 * stored target to whatever that entry point expects, sometimes also branching on the integer type
 * fixed at construction. Some constructors build the target themselves: a lazily created HTTP
 * client for type 10 that openSocket uses, an 8-byte buffer for type 28 that update uses, and a
 * sorted node set for type 29 that addNode, removeNode and toString use. The largest part feeds a
 * Matroska parser held as target. startMasterElement, readIntegerElement, readStringElement and
 * readBinaryElement all write shared parser fields, so earlier elements (segment position, track
 * entry defaults, cue resets, DocType, cluster time) shape how later ones are handled. The
 * remaining methods forward Rx, Retrofit, ad, inset, search and feed callbacks, copy streams to
 * files, and parse Lottie compositions with optional caching.
 */
package net.sydalor.android.dispatch12

import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Magnifier

import androidx.media3.common.ParserException

import com.airbnb.lottie.network.FileExtension
import com.appnexus.opensdk.CSRNativeBannerController
import com.appnexus.opensdk.ImpressionTrackerListener
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper
import com.google.common.base.Preconditions
import com.lansano.otpublishers.headless.UI.fragment.n0

import io.reactivex.Observer
import io.reactivex.functions.Action
import net.sydalor.android.analytics2.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.w
import io.reactivex.k

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import net.sydalor.android.adevents.AdEventListener
import net.sydalor.android.adlog.AdLog
import net.sydalor.android.analytics.AnalyticsLogger
import net.sydalor.android.apimodels.ApiListResult
import net.sydalor.android.apimodels.ApiResult
import net.sydalor.android.channelfactory.Channels
import net.sydalor.android.color.ColorMapping
import net.sydalor.android.composition.CompositionFactory
import net.sydalor.android.composition.CompositionResult
import net.sydalor.android.deeplink.DeepLinkListener
import net.sydalor.android.deferred.Deferreds
import net.sydalor.android.emoji.EmojiLoader
import net.sydalor.android.emojistate.FixedBooleanState
import net.sydalor.android.emojistate.LoadCallback
import net.sydalor.android.encoding.DataEncoder
import net.sydalor.android.encoding.EncodeOptions
import net.sydalor.android.encoding.KeyUpdater
import net.sydalor.android.eventreceiver.EventReceiver
import net.sydalor.android.extractor.EncryptionData
import net.sydalor.android.extractor.MediaInput
import net.sydalor.android.extractor.UnseekableMap
import net.sydalor.android.feedevents.FeedItemListener
import net.sydalor.android.feedmodel.FeedItem
import net.sydalor.android.feedui.FeedController
import net.sydalor.android.follow.FollowListener
import net.sydalor.android.http.ContentType
import net.sydalor.android.http.ContentTypeMatcher
import net.sydalor.android.httpclient.HttpClient
import net.sydalor.android.httpclient.HttpClientConfig
import net.sydalor.android.httpclient.HttpRequest
import net.sydalor.android.httpclient.RequestBuilder
import net.sydalor.android.httpclient.WebSocketFactory
import net.sydalor.android.insets.InsetsListener
import net.sydalor.android.insets.WindowInsetsState
import net.sydalor.android.json.JsonReaders
import net.sydalor.android.lazies.Lazies
import net.sydalor.android.lazyvalue.LazyValue
import net.sydalor.android.lottie.LottieLog
import net.sydalor.android.matroska.MatroskaParser
import net.sydalor.android.matroska.TrackInfo
import net.sydalor.android.measurement.ConfigUploader
import net.sydalor.android.measurement.EventUploader
import net.sydalor.android.measurement.IdleCallback
import net.sydalor.android.measurement.MeasurementService
import net.sydalor.android.measurement.NetworkResultListener
import net.sydalor.android.measurement.UploadController
import net.sydalor.android.nodes.NodeComparator
import net.sydalor.android.nodes.SortedNodeSet
import net.sydalor.android.nodes.TreeNode
import net.sydalor.android.pending.PendingResponse
import net.sydalor.android.profile.LoadRequest
import net.sydalor.android.profile.ProfileFragment
import net.sydalor.android.profile.ProfilePresenter
import net.sydalor.android.profilemodel.ProfileResponse
import net.sydalor.android.refs.ValueHolder
import kotlin.reflect.KClass
import net.sydalor.android.results.ResultHolder
import net.sydalor.android.search.QueryListener
import net.sydalor.android.sheets.BottomSheetContent
import net.sydalor.android.socket.SocketListener
import net.sydalor.android.socket.SocketSession
import androidx.compose.runtime.State
import net.sydalor.android.tasks.TaskStep
import net.sydalor.android.websocketconfig.SocketDefaults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback implementation; [type] selects which behaviour is performed on [target].
 */
open class DispatchAdapter : QueryListener, Consumer<Any>, Function<Any, Any?>, InsetsListener, FeedItemListener,
    NetworkResultListener, IdleCallback, FollowListener, Callback<Any>, ImpressionTrackerListener, DataEncoder,
    EventReceiver, AdEventListener, ContentTypeMatcher, KeyUpdater {
    /**
     * Fixed for the instance's lifetime; accept, apply, onNetworkResult, onFailure, onResponse and
     * toString branch on it, while most other methods ignore it and rely only on the target's
     * runtime class.
     */
    @JvmField
    val type: Int

    /**
     * Mutable and untyped: each method casts it to its own expected type, so calling a method
     * whose cast does not match the stored object throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores the given object unchanged; no type-specific setup runs, unlike the single-argument
     * constructor.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Fixes type 25 and keeps only the listener; onShown, onDismissed and onError later cast
     * target back to DeepLinkListener.
     */
    constructor(wrapper: HsdpDeepLinkServiceWrapper, target: DeepLinkListener?) {
        this.type = 25
        this.target = target
    }

    /**
     * Fixes type 0 and stores the cache as target, which fromInputStream casts back to
     * LottieCache.
     */
    constructor(target: LottieCache?, uploader: EventUploader?) {
        this.type = 0
        this.target = target
    }

    /**
     * Builds the target itself for types 10, 28 and 29; any other type leaves target null, so
     * methods that cast it to a non-null type fail until target is assigned.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            10 -> {
                // The config comes from SocketDefaults; the client is wrapped in TaskStep with 3,
                // again with 8, then in Lazies.create, and openSocket reaches it through
                // LazyValue.getValue.
                val config = SocketDefaults.config.getValue() as HttpClientConfig
                val client = HttpClient(config)
                val step = TaskStep(client, 3)
                target = Lazies.create(TaskStep(step, 8))
            }

            // Eight bytes hold exactly one long, which update writes with putLong after rewinding
            // to position 0.
            28 -> target = ByteBuffer.allocate(8)
            // Kept in NodeComparator.INSTANCE order; addNode, removeNode and toString operate on
            // this set.
            29 -> target = SortedNodeSet(NodeComparator.INSTANCE)
            else -> {
            }
        }
    }

    /**
     * A null listener makes this a no-op; a RemoteException from the listener is logged and
     * swallowed so it never reaches the caller. onShown and onError follow the same pattern.
     */
    override fun onDismissed(bundle: Bundle?) {
        val listener = this.target as DeepLinkListener?
        if (listener != null) {
            try {
                listener.onDismissed(bundle)
            } catch (e1: RemoteException) {
                AdLog.warn("RemoteException in onDismissed", e1)
            }
        }
    }

    override fun onShown(bundle: Bundle?) {
        val listener = this.target as DeepLinkListener?
        if (listener != null) {
            try {
                listener.onShown(bundle)
            } catch (e1: RemoteException) {
                AdLog.warn("RemoteException in onShown", e1)
            }
        }
    }

    override fun onIdle() {
    }

    /**
     * The incoming value is used differently per type: type 2 ignores it and runs an Action, type
     * 4 forwards k(obj) to a Consumer, and every other type treats it as an error.
     */
    override fun accept(obj: Any) {
        when (type) {
            2 -> (this.target as Action).run()
            4 -> {
                val consumer = this.target as Consumer<Any>
                // RxJava's ObjectHelper throws NullPointerException with this message when obj is
                // null, before k is called.
                ObjectHelper.requireNonNull(obj, "value is null")
                consumer.accept(k(obj))
            }

            else -> {
                // Any other type assumes obj is a Throwable; a non-Throwable value throws
                // ClassCastException before the Observer is notified.
                val error = obj as Throwable
                (this.target as Observer<*>).onError(error)
            }
        }
    }

    /**
     * Type 3 performs a checked cast through the Class held as target; every other type passes obj
     * as a one-element array to the combiner d of the w target.
     */
    override fun apply(obj: Any): Any? {
        when (type) {
            3 -> return (this.target as Class<*>).cast(obj)
            else -> {
                val combined = (this.target as w<*, *>).d.apply(arrayOf(obj))
                // A null combiner result is rejected with NullPointerException rather than
                // returned.
                ObjectHelper.requireNonNull(combined, "The combiner returned a null value")
                return combined
            }
        }
    }

    /**
     * Type 14 passes only status, error and response to an UploadController; every other type also
     * forwards name and headers to MeasurementService.onFetchResult.
     */
    override fun onNetworkResult(name: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        when (type) {
            14 -> (this.target as UploadController).onUploadResult(status, error, response)
            else -> (this.target as MeasurementService).onFetchResult(name, status, error, response, headers)
        }
    }

    override fun onFeedItem(item: FeedItem) {
        FeedController.onItemSelected(this.target as FeedController, item)
    }

    /**
     * Hashes bs first, then the eight big-endian bytes of the long, so the digest covers the raw
     * bytes followed by the value; value 1, for instance, adds seven zero bytes and then 0x01.
     */
    override fun update(bs: ByteArray, obj: Any, digest: MessageDigest) {
        val value = obj as Long
        digest.update(bs)
        // The shared buffer is locked because position and contents are mutated; without the lock,
        // concurrent callers could interleave putLong and array and hash each other's values.
        synchronized(this.target as ByteBuffer) {
            (this.target as ByteBuffer as Buffer).position(0)
            digest.update((this.target as ByteBuffer).putLong(value).array())
        }
    }

    /**
     * Both branches write the text into e and then call i(); an empty query is stored as a literal
     * empty string after reading n0.F0.
     */
    override fun onQueryTextChange(newText: String) {
        val viewModel = (target as n0).r0
        if (newText.length == 0) {
            n0.F0
            val state = viewModel.getValue() as com.lansano.otpublishers.headless.UI.viewmodel.f
            state.e = ""
            state.i()
        } else {
            val state = viewModel.getValue() as com.lansano.otpublishers.headless.UI.viewmodel.f
            state.e = newText
            state.i()
        }
    }

    /**
     * Submitting does the same as a non-empty change: it stores the query in e and calls i().
     */
    override fun onQueryTextSubmit(query: String) {
        val state = (this.target as n0).r0.getValue() as com.lansano.otpublishers.headless.UI.viewmodel.f
        state.e = query
        state.i()
    }

    /**
     * True when the given type matches the ContentType held as target, as decided by
     * ContentType.match.
     */
    override fun matches(contentType: ContentType): Boolean {
        return contentType.match(this.target as ContentType)
    }

    /**
     * Copies the whole InputStream into file. It returns true only when every read and write and
     * the first close succeed; any IOException is logged at debug level and yields false. The
     * input stream is not closed here.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        val pool = this.target as com.lansano.otpublishers.headless.Internal.Event.b
        // The 65536-byte array comes from pool.d and is handed to pool.i in the finally block
        // whether the copy succeeds or fails.
        val bytes = pool.d(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(bytes)
                // read returns -1 only at end of stream; a return of 0 simply loops again.
                if (read == -1) {
                    break
                }
                outputStream.write(bytes, 0, read)
            }
            outputStream.close()
            success = true
        } catch (e1: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e1)
            }
        } finally {
            // Closing again in finally covers the failure path; on success the stream is already
            // closed, and any IOException from this second close is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (e2: IOException) {
                }
            }
            pool.i(bytes)
        }
        return success
    }

    /**
     * Forwards the bundle to AnalyticsLogger.logEvent under fixed origin and name strings.
     */
    override fun onEvent(bundle: Bundle?) {
        (this.target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Kotlin's error throws IllegalStateException for an unattached node, so only attached nodes
     * ever enter the set; removeNode enforces the same rule.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            error("DepthSortedSet.add called on an unattached node")
        }
        (this.target as SortedNodeSet).add(node)
    }

    /**
     * Handles elements whose payload is raw bytes. Ids 161 and 163 run a three-stage machine
     * stored in parser.blockState: stage 0 reads the track number varint, stage 1 reads the header
     * and lacing to fill blockSampleSizes, and stage 2 writes samples. Because the stage lives on
     * the parser, a later call resumes at the saved stage instead of rereading finished parts.
     * Other ids copy contentSize bytes into the parser or current track, or skip them; an unknown
     * id throws.
     */
    @Throws(ParserException::class)
    fun readBinaryElement(id: Int, contentSize: Int, input: MediaInput) {
        val parser = this.target as MatroskaParser
        val varintReader = parser.varintReader
        val tracks = parser.tracks
        val seekIdScratch = parser.seekIdScratch
        val blockScratch = parser.blockScratch
        if (id == 161 || id == 163) {
            if (parser.blockState == 0) {
                // The varint is at most 8 bytes; its length is kept because every later size
                // calculation subtracts it from contentSize.
                parser.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                parser.blockTrackNumberLength = varintReader.lastLength
                // Duration and scratch are reset whenever a new block starts, so values from the
                // previous block cannot leak in.
                parser.blockDurationUs = -9223372036854775807L
                parser.blockState = 1
                blockScratch.reset(0)
            }
            val track = tracks.get(parser.blockTrackNumber) as TrackInfo?
            if (track == null) {
                // A block whose track number has no TrackInfo is skipped whole. Only the
                // track-number bytes were consumed, so contentSize minus their length is skipped,
                // and the machine returns to stage 0.
                input.skipFully(contentSize - parser.blockTrackNumberLength)
                parser.blockState = 0
                return
            }
            // Preconditions.checkNotNull throws NullPointerException if the track has no output.
            Preconditions.checkNotNull(track.output)
            if (parser.blockState == 1) {
                // readScratch is given the running header length, so blockScratch.data indexes
                // from the start of the block header: bytes 0 and 1 hold the relative timecode,
                // and byte 2 holds the flags.
                parser.readScratch(input, 3)
                // Bits 1 and 2 of the flags byte give the lacing mode 0 to 3; flags 0x06, for
                // example, yield (6 and 6) shr 1 = 3, which is EBML lacing.
                val lacing = (blockScratch.data[2].toInt() and 6) shr 1
                // Without lacing, the block holds one sample whose size is everything after the
                // track number and the 3 header bytes; contentSize 500 with a 1-byte track number
                // gives 496.
                if (lacing == 0) {
                    parser.blockSampleCount = 1
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    parser.blockSampleSizes = sizes
                    sizes[0] = contentSize - parser.blockTrackNumberLength - 3
                } else {
                    parser.readScratch(input, 4)
                    // The count byte stores the sample count minus one, so 0 means one sample and
                    // 255 means 256.
                    val sampleCount = (blockScratch.data[3].toInt() and 0xff) + 1
                    parser.blockSampleCount = sampleCount
                    // The sizes array is reused across blocks and reallocated only when too small,
                    // growing to at least double its old length.
                    var sizes = parser.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    parser.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ending with a value below 255
                            var sampleIndex = 0
                            // Each non-final size sums bytes until a byte below 255 appears, and
                            // headerSize counts every header byte read. With 3 samples,
                            // contentSize 1000, a 1-byte track number and lace bytes 255, 10, 20:
                            // sample 0 = 265, sample 1 = 20, headerSize ends at 7, and the last
                            // sample gets 1000 - 1 - 7 - 285 = 707.
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    parser.readScratch(input, nextHeaderSize)
                                    val byteValue = blockScratch.data[headerSize].toInt() and 0xff
                                    parser.blockSampleSizes[sampleIndex] += byteValue
                                    val size = parser.blockSampleSizes[sampleIndex]
                                    headerSize = nextHeaderSize
                                    if (byteValue != 255) {
                                        totalSize += size
                                        sampleIndex++
                                        break
                                    }
                                }
                            }
                            // The last size is never stored in the header; it is whatever remains
                            // of the block after the track number, the header and the earlier
                            // samples.
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: sizes after the first are signed varint differences
                            var sampleIndex = 0
                            var totalSize = 0
                            // headerSize starts at 4 because bytes 0 to 3 (timecode, flags and
                            // count) are already read; each varint is then fetched byte by byte
                            // after them.
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = parser.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                parser.blockSampleSizes[sampleIndex] = 0
                                var nextHeaderSize = headerSize + 1
                                parser.readScratch(input, nextHeaderSize)
                                // A zero first byte has no length-marker bit, which the varint
                                // encoding does not allow, so parsing stops with an error.
                                if (blockScratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var maskIndex = 0
                                var readValue = 0L
                                var headerEnd = nextHeaderSize
                                while (true) {
                                    if (maskIndex >= 8) {
                                        readValue = 0L
                                        headerEnd = nextHeaderSize
                                        break
                                    }
                                    // The scan runs from the top bit down; the position of the
                                    // first set bit gives the number of extra bytes (maskIndex),
                                    // and that marker bit is cleared from the value.
                                    val lengthMask = 1 shl (7 - maskIndex)
                                    if ((blockScratch.data[headerSize].toInt() and lengthMask) == 0) {
                                        maskIndex++
                                        continue
                                    }
                                    headerEnd = nextHeaderSize + maskIndex
                                    parser.readScratch(input, headerEnd)
                                    // A first byte of 0x81 gives maskIndex 0 and value 0x81 with
                                    // 0x80 cleared = 1; the two bytes 0x40 0x05 give maskIndex 1
                                    // and value 5.
                                    readValue = (blockScratch.data[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                    while (nextHeaderSize < headerEnd) {
                                        readValue = (readValue shl 8) or (blockScratch.data[nextHeaderSize].toInt() and 0xff).toLong()
                                        nextHeaderSize++
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed: the midpoint
                                        // 2^(7*(maskIndex+1)-1) - 1 is subtracted, so a one-byte
                                        // 0x81 becomes 1 - 63 = -62, a difference from the
                                        // previous sample size.
                                        readValue -= (1L shl (maskIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // The decoded difference must fit in an Int before it is added to
                                // the previous size.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                var size = readValue.toInt()
                                val sampleSizes = parser.blockSampleSizes
                                // The first size is absolute; each later size is the previous size
                                // plus the signed difference, so 300 followed by -62 gives 238.
                                if (sampleIndex != 0) {
                                    size += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = size
                                totalSize += size
                                sampleIndex++
                                headerSize = headerEnd
                            }
                            parser.blockSampleSizes[lastIndex] = contentSize - parser.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: all samples share the same size
                        val laceSize = contentSize - parser.blockTrackNumberLength - 4
                        // The 4 header bytes and the track number are removed, and the rest is
                        // split evenly by integer division; contentSize 401, a 1-byte track number
                        // and 4 samples give 396 / 4 = 99 each.
                        val count = parser.blockSampleCount
                        Arrays.fill(sizes, 0, count, laceSize / count)
                    }
                }
                val data = blockScratch.data
                // data[0] is not masked, so its sign is kept and the timecode is a signed 16-bit
                // offset: bytes 0xFF 0xFE give -256 or 254 = -2 before scaling.
                val high = data[0].toInt() shl 8
                val relativeTimecode = (data[1].toInt() and 0xff) or high
                val clusterTimeUs = parser.clusterTimecodeUs
                // The block time is the scaled offset added to the cluster time that
                // readIntegerElement stores, so a cluster's timecode must be read before its
                // blocks.
                parser.blockTimeUs = parser.scaleTimecodeToUs(relativeTimecode.toLong()) + clusterTimeUs
                // The flags become 1 for a track whose type is 1, or for id 163 when bit 0x80 of
                // the flags byte is set; otherwise they are 0.
                parser.blockFlags = if (track.type != 1 && (id != 163 || (blockScratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                parser.blockState = 2
                parser.blockSampleIndex = 0
            }
            // For id 163, every sample is written and committed at once. Each is timestamped
            // blockSampleIndex * defaultSampleDurationNs / 1000 microseconds after the block time,
            // so sample 2 with 20,000,000 ns per sample lands 40,000 µs later.
            if (id == 163) {
                while (true) {
                    val index = parser.blockSampleIndex
                    if (index >= parser.blockSampleCount) {
                        break
                    }
                    val sampleSize = parser.writeSampleData(input, track, parser.blockSampleSizes[index], false)
                    val timeUs = parser.blockTimeUs
                    parser.commitSampleToOutput(
                        track,
                        parser.blockSampleIndex * track.defaultSampleDurationNs / 1000 + timeUs,
                        parser.blockFlags,
                        sampleSize,
                        0
                    )
                    parser.blockSampleIndex++
                }
                // Resetting to stage 0 lets the next block element start fresh.
                parser.blockState = 0
                return
            }
            // For id 161, samples are written with the last flag true and not committed here. The
            // returned sizes overwrite blockSampleSizes, and blockState stays at 2, the stage the
            // id 165 branch checks for.
            while (true) {
                val index = parser.blockSampleIndex
                if (index >= parser.blockSampleCount) {
                    return
                }
                val sizes = parser.blockSampleSizes
                sizes[index] = parser.writeSampleData(input, track, sizes[index], true)
                parser.blockSampleIndex++
            }
        }
        when (id) {
            165 -> {
                // This acts only while a block is in stage 2; the data is kept only for additional
                // id 4 on a track whose codecId is V_VP9, and otherwise it is skipped.
                if (parser.blockState == 2) {
                    val track = tracks.get(parser.blockTrackNumber) as TrackInfo
                    val additionalId = parser.blockAdditionalId
                    val additionalData = parser.blockAdditionalData
                    if (additionalId == 4 && "V_VP9" == track.codecId) {
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }

            16877 -> {
                parser.assertInTrackEntry(id)
                val track = parser.currentTrack
                val addIdType = track.blockAddIdType
                // Only the two listed blockAddIdType values keep the bytes as
                // dolbyVisionConfigBytes; blockAddIdType must already have been set by
                // readIntegerElement in the same track entry.
                if (addIdType != 1685485123 && addIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val bytes = ByteArray(contentSize)
                track.dolbyVisionConfigBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }

            16981 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.sampleStrippedBytes = bytes
                input.readFully(bytes, 0, contentSize)
            }

            18402 -> {
                // Unlike the other track-entry cases, the bytes are read before assertInTrackEntry
                // runs.
                val bytes = ByteArray(contentSize)
                input.readFully(bytes, 0, contentSize)
                parser.assertInTrackEntry(id)
                parser.currentTrack.cryptoData = EncryptionData(1, 0, 0, bytes)
            }

            21419 -> {
                // The value is right-aligned in a zeroed 4-byte scratch and read as an unsigned
                // int; contentSize 2 with bytes 0xAB 0xCD gives 0x0000ABCD.
                Arrays.fill(seekIdScratch.data, 0.toByte())
                input.readFully(seekIdScratch.data, 4 - contentSize, contentSize)
                seekIdScratch.setPosition(0)
                parser.seekEntryId = seekIdScratch.readUnsignedInt().toInt()
            }

            25506 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.codecPrivate = bytes
                input.readFully(bytes, 0, contentSize)
            }

            30322 -> {
                parser.assertInTrackEntry(id)
                val bytes = ByteArray(contentSize)
                parser.currentTrack.projectionData = bytes
                input.readFully(bytes, 0, contentSize)
            }

            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Chooses the format from the content type and the URL path with any query removed. Zip types
     * or .lottie give ZIP, gzip types or .tgs give GZIP, and anything else is JSON, with a null
     * content type counted as JSON. With a cacheKey, the stream is first written to a temp cache
     * file and parsed from that file under the url key; without one, it is parsed straight from
     * the stream with a null key.
     */
    @Throws(IOException::class)
    fun fromInputStream(context: Context, url: String, stream: InputStream, contentType: String?, cacheKey: String?): CompositionResult {
        val cache = this.target as LottieCache
        var mimeType = contentType
        if (mimeType == null) {
            mimeType = "application/json"
        }
        val extension: FileExtension
        val result: CompositionResult
        // A url ending in anim.tgs?v=2 splits at ? to anim.tgs, so a text/plain content type still
        // takes the gzip branch.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip")
            && !mimeType.contains("application/x-zip-compressed") && !url.split("\\?".toRegex())[0].endsWith(".lottie")
        ) {
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip")
                && !url.split("\\?".toRegex())[0].endsWith(".tgs")
            ) {
                LottieLog.debug()
                extension = FileExtension.JSON
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    val fileStream = FileInputStream(file.absolutePath)
                    CompositionFactory.taskCache
                    result = CompositionFactory.fromJsonReader(JsonReaders.fromStream(fileStream), url)
                } else {
                    CompositionFactory.taskCache
                    result = CompositionFactory.fromJsonReader(JsonReaders.fromStream(stream), null)
                }
            } else {
                LottieLog.debug()
                extension = FileExtension.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    val gzipStream = GZIPInputStream(FileInputStream(file))
                    CompositionFactory.taskCache
                    result = CompositionFactory.fromJsonReader(JsonReaders.fromStream(gzipStream), url)
                } else {
                    val gzipStream = GZIPInputStream(stream)
                    CompositionFactory.taskCache
                    result = CompositionFactory.fromJsonReader(JsonReaders.fromStream(gzipStream), null)
                }
            }
        } else {
            LottieLog.debug()
            extension = FileExtension.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is promoted only after a successful parse, by rebuilding its name with
        // filenameForUrl and stripping .temp; a failed rename is logged, and the parsed result is
        // still returned.
        if (cacheKey != null && result.value != null) {
            val tempName = LottieCache.filenameForUrl(url, extension, true)
            val tempFile = File(cache.parentDir(), tempName)
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            LottieLog.debug()
            if (!renamed) {
                LottieLog.warning(
                    "Unable to rename cache file " + tempFile.absolutePath + " to "
                            + finalFile.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * If the loader's loadState is already 1, a constant true state is returned; otherwise a
     * mutable state starting at false is handed, with this adapter, to a LoadCallback registered
     * on the loader.
     */
    fun emojiLoadState(): State<Boolean> {
        val loader = EmojiLoader.get()
        if (loader.loadState() == 1) {
            return FixedBooleanState(true)
        }
        val state = androidx.compose.runtime.mutableStateOf(false)
        loader.registerCallback(LoadCallback(state, this))
        return state
    }

    /**
     * Packs the width into the high 32 bits and the height into the low 32 bits; width 200 and
     * height 100 give (200 shl 32) or 100.
     */
    fun magnifierSize(): Long {
        val magnifier = this.target as Magnifier
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /**
     * Type 17 clears the held results to an empty list and, if a pending response is stored,
     * re-renders its presenter with its current state; the other types only read the message.
     */
    override fun onFailure(call: Call<Any>, e1: Throwable) {
        when (type) {
            17 -> {
                val context = this.target as KClass<*>
                e1.localizedMessage
                (context.results as ResultHolder).items = ArrayList()
                val pending = context.pending as PendingResponse?
                if (pending != null) {
                    val action = (pending.holder as ValueHolder).value as io.reactivex.internal.functions.a
                    (pending.response as Response<*>).body() as ApiResult?
                    val presenter = action.c as ProfilePresenter
                    presenter.render(presenter.state)
                }
            }

            22 -> {
                this.target as EventUploader
                e1.localizedMessage
            }

            23 -> {
                this.target as ConfigUploader
                e1.localizedMessage
            }

            else -> e1.localizedMessage
        }
    }

    /**
     * Notifies the controller's listener e only when it is set.
     */
    override fun onImpressionTrackerFired() {
        val eventListener = (this.target as CSRNativeBannerController).e
        if (eventListener != null) {
            eventListener.onAdImpression()
        }
    }

    /**
     * Type 17 stores the items of a non-null ApiListResult body, or an empty list when the body is
     * null, and re-renders the pending presenter in both cases. The default case hands the
     * possibly null ProfileResponse body to ProfilePresenter.handleResponse.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            17 -> {
                val context = this.target as KClass<*>
                val pending = context.pending as PendingResponse?
                val holder = context.results as ResultHolder
                if (response.body() != null) {
                    val result = response.body() as ApiListResult?
                    if (result != null) {
                        holder.items = result.items
                        if (pending != null) {
                            val action = (pending.holder as ValueHolder).value as io.reactivex.internal.functions.a
                            (pending.response as Response<*>).body() as ApiResult?
                            val presenter = action.c as ProfilePresenter
                            presenter.render(presenter.state)
                        }
                    }
                } else {
                    holder.items = ArrayList()
                    if (pending != null) {
                        val action = (pending.holder as ValueHolder).value as io.reactivex.internal.functions.a
                        (pending.response as Response<*>).body() as ApiResult?
                        val presenter = action.c as ProfilePresenter
                        presenter.render(presenter.state)
                    }
                }
            }

            22 -> {
                this.target as EventUploader
                response.body() as Void?
            }

            23 -> {
                this.target as ConfigUploader
                response.body() as Void?
            }

            else -> {
                val request = this.target as LoadRequest
                val body = response.body() as ProfileResponse?
                ProfilePresenter.handleResponse(request.presenter, body, request.callback)
            }
        }
    }

    /**
     * Resets the header to fully opaque, refreshes it, then sets the follow button to the new
     * state.
     */
    override fun onFollowChanged(z: Boolean) {
        val fragment = this.target as ProfileFragment
        fragment.headerView.setAlpha(1.0f)
        fragment.updateHeader()
        fragment.headerView.setFollowButtonActive(z)
    }

    /**
     * Applies only the bottom inset, as bottom padding of the content view and of the footer when
     * present, keeping the other three paddings; the insets are returned unchanged.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val bottom = insets.bottomInset()
        val content = this.target as BottomSheetContent
        val contentView = content.contentView
        contentView.setPadding(contentView.paddingLeft, content.contentView.paddingTop, content.contentView.paddingRight, bottom)
        val footerView = content.footerView
        if (footerView != null) {
            footerView.setPadding(footerView.paddingLeft, content.footerView.paddingTop, content.footerView.paddingRight, bottom)
        }
        return insets
    }

    /**
     * Stores each integer element in the parser or the current track. Version and encoding
     * elements that lack their single supported value throw, and unknown ids are ignored.
     */
    @Throws(ParserException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val parser = this.target as MatroskaParser
        when (id) {
            // Cue fields are collected only until the seek map is sent; the -1 check keeps the
            // first value per cue point and relies on startMasterElement resetting both positions
            // to -1.
            240 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                if (parser.cueRelativePosition == -1L) {
                    parser.cueRelativePosition = value
                }
            }

            241 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                if (parser.cueClusterPosition == -1L) {
                    parser.cueClusterPosition = value
                }
            }

            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }

            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }

            // Remaps the element's track type value to the parser's own codes; unlisted values
            // become -1.
            131 -> {
                val trackType = value.toInt()
                parser.assertInTrackEntry(id)
                parser.currentTrack.type = when (trackType) {
                    1 -> 2
                    2 -> 1
                    17 -> 3
                    33 -> 5
                    else -> -1
                }
            }

            136 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagDefault = value == 1L
            }

            // Block duration, cue times and cluster time are all converted with scaleTimecodeToUs
            // before being stored.
            155 -> parser.blockDurationUs = parser.scaleTimecodeToUs(value)
            159 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.width = value.toInt()
            }

            179 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                parser.cuePointTimeUs = parser.scaleTimecodeToUs(value)
            }

            186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.height = value.toInt()
            }

            215 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.number = value.toInt()
            }

            231 -> parser.clusterTimecodeUs = parser.scaleTimecodeToUs(value)
            238 -> parser.blockAdditionalId = value.toInt()
            247 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                parser.cueTrack = value.toInt()
            }

            251 -> parser.blockHasReferenceBlock = true
            16871 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }

            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }

            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }

            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }

            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }

            // Seek entry positions are relative to the segment, so the segmentContentPosition
            // recorded by startMasterElement is added.
            21420 -> parser.seekEntryPosition = value + parser.segmentContentPosition
            21432 -> {
                val stereoMode = value.toInt()
                parser.assertInTrackEntry(id)
                // Only stereo values 0, 1, 3 and 15 are mapped; others leave the -1 set when the
                // track entry started.
                when (stereoMode) {
                    0 -> parser.currentTrack.stereoMode = 0
                    1 -> parser.currentTrack.stereoMode = 2
                    3 -> parser.currentTrack.stereoMode = 1
                    15 -> parser.currentTrack.stereoMode = 3
                    else -> {
                    }
                }
            }

            21680 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.flagForced = value == 1L
            }

            // Setting a bit depth also marks the track as having color info.
            21938 -> {
                parser.assertInTrackEntry(id)
                val track = parser.currentTrack
                track.hasColorInfo = true
                track.colorBitDepth = value.toInt()
            }

            21998 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecDelayNs = value
            }

            22203 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> parser.blockGroupDiscardPaddingNs = value
            30321 -> {
                parser.assertInTrackEntry(id)
                // Values 0 to 3 are copied as is; anything else keeps the default -1.
                when (value.toInt()) {
                    0 -> parser.currentTrack.projectionType = 0
                    1 -> parser.currentTrack.projectionType = 1
                    2 -> parser.currentTrack.projectionType = 2
                    3 -> parser.currentTrack.projectionType = 3
                    else -> {
                    }
                }
            }

            2352003 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> parser.timecodeScale = value
            21945 -> {
                parser.assertInTrackEntry(id)
                when (value.toInt()) {
                    // Values 1 and 2 swap into the parser's codes; other values leave colorRange
                    // at -1.
                    1 -> parser.currentTrack.colorRange = 2
                    2 -> parser.currentTrack.colorRange = 1
                    else -> {
                    }
                }
            }

            21946 -> {
                parser.assertInTrackEntry(id)
                // A result of -1 is not stored, which leaves the default from the start of the
                // track entry.
                val colorTransfer = ColorMapping.transferFromIso(value.toInt())
                if (colorTransfer != -1) {
                    parser.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
                val colorSpace = ColorMapping.colorSpaceFromIso(value.toInt())
                if (colorSpace != -1) {
                    parser.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            else -> {
            }
        }
    }

    /**
     * Builds the request from url and headers, opens a web socket through the lazily created
     * client, and suspends until the opened deferred completes. The channel has capacity
     * Int.MAX_VALUE, its close handler is registered only after opening, and the channel and
     * socket are returned together.
     */
    suspend fun openSocket(url: String?, headers: List<*>?): SocketSession {
        val channel = Channels.create(Int.MAX_VALUE, null, null, 6)
        val opened = Deferreds.create()
        val builder = RequestBuilder()
        builder.url(url)
        builder.headers(SocketDefaults.headersOf(headers))
        val request = HttpRequest(builder)
        val factory = (this.target as LazyValue).getValue() as WebSocketFactory
        val socket = (factory as HttpClient).newWebSocket(request, SocketListener(opened, channel))
        opened.await()
        channel.invokeOnClose(com.pubmatic.sdk.webrendering.mraid.s(socket, 10))
        return SocketSession(channel, socket)
    }

    /**
     * Follows the same attached-node rule as addNode and returns the set's remove result.
     */
    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            error("DepthSortedSet.remove called on an unattached node")
        }
        return (this.target as SortedNodeSet).remove(node)
    }

    /**
     * Only type 29 prints the node set; every other type uses the inherited toString.
     */
    override fun toString(): String {
        return when (type) {
            29 -> (this.target as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    override fun onError(bundle: Bundle?) {
        val listener = this.target as DeepLinkListener?
        if (listener != null) {
            try {
                listener.onError(bundle)
            } catch (e1: RemoteException) {
                AdLog.warn("RemoteException in onError", e1)
            }
        }
    }

    /**
     * Runs when a container element begins and resets per-element state; parser.output must be
     * non-null, or checkNotNull throws NullPointerException.
     */
    @Throws(ParserException::class)
    fun startMasterElement(id: Int, contentPosition: Long, contentSize: Long) {
        val parser = this.target as MatroskaParser
        Preconditions.checkNotNull(parser.output)
        when (id) {
            // Each block group starts with no reference block and zero discard padding, which
            // readIntegerElement may then change.
            160 -> {
                parser.blockHasReferenceBlock = false
                parser.blockGroupDiscardPaddingNs = 0L
            }

            174 -> {
                // A fresh track gets -1 for unknown numeric fields and fixed defaults such as 1
                // channel, 8000 Hz, language eng and luminance 1000 and 200, which the integer and
                // string handlers then overwrite.
                val track = TrackInfo()
                track.width = -1
                track.height = -1
                track.colorBitDepth = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagOriginal = false
                track.flagDefault = true
                track.language = "eng"
                parser.currentTrack = track
                // isWebm is copied from the parser, so the DocType string must be read before any
                // track entry for this value to be accurate.
                track.isWebm = parser.isWebm
            }

            // Resetting the cue fields to -1 lets readIntegerElement accept the first position of
            // each cue point.
            183 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                parser.cueTrack = -1
                parser.cueClusterPosition = -1L
                parser.cueRelativePosition = -1L
            }

            187 -> if (!parser.sentSeekMap) {
                parser.assertInCues(id)
                parser.cuePointTimeUs = -9223372036854775807L
            }

            19899 -> {
                parser.seekEntryId = -1
                parser.seekEntryPosition = -1L
            }

            20533 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.hasColorInfo = true
            }

            408125543 -> {
                val segmentPosition = parser.segmentContentPosition
                // A second Segment is accepted only if it starts at the same content position as
                // the one already recorded.
                if (segmentPosition != -1L && segmentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                // These bounds are what readIntegerElement adds to relative seek entry positions.
                parser.segmentContentPosition = contentPosition
                parser.segmentContentSize = contentSize
            }

            475249515 -> if (!parser.sentSeekMap) {
                parser.cuesStarted = true
            }

            524531317 -> if (!parser.sentSeekMap) {
                // When cue seeking is enabled and the cue position is known, only seekForCues is
                // set and no seek map is sent yet; otherwise an UnseekableMap with durationUs is
                // sent, and sentSeekMap then stops all later cue handling.
                if (parser.seekForCuesEnabled && parser.cuesContentPosition != -1L) {
                    parser.seekForCues = true
                    return
                }
                parser.output.seekMap(UnseekableMap(parser.durationUs))
                parser.sentSeekMap = true
            }

            else -> {
            }
        }
    }

    /**
     * Only DocType is validated: values other than webm and matroska throw, and webm sets isWebm,
     * which later track entries copy.
     */
    @Throws(ParserException::class)
    fun readStringElement(id: Int, value: String) {
        val parser = this.target as MatroskaParser
        when (id) {
            134 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.codecId = value
            }

            17026 -> {
                if ("webm" != value && "matroska" != value) {
                    throw ParserException.createForMalformedContainer("DocType $value not supported", null)
                }
                parser.isWebm = value == "webm"
            }

            21358 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.name = value
            }

            2274716 -> {
                parser.assertInTrackEntry(id)
                parser.currentTrack.language = value
            }

            else -> {
            }
        }
    }

    /**
     * sourceCenter packs two float bit patterns, x in the high 32 bits and y in the low 32; they
     * are decoded with intBitsToFloat and passed to Magnifier.show.
     */
    fun showMagnifier(sourceCenter: Long, zoom: Float, magnifierCenter: Long) {
        (this.target as Magnifier).show(
            java.lang.Float.intBitsToFloat((sourceCenter shr 32).toInt()),
            java.lang.Float.intBitsToFloat((sourceCenter and 0xffffffffL).toInt())
        )
    }
}
