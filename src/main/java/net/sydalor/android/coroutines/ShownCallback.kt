/*
 * Packs many unrelated no-argument callbacks into one Function0 class. The constructor stores one
 * object and an integer selector, and each invoke casts that object to the type its selector
 * expects and acts on it. Some branches only build log text. Others return services or values read
 * from the object, change UI state, or launch coroutines, and selector 15 lists class-path roots
 * as directories and zip-backed file systems. The class keeps no state beyond the two constructor
 * values, so an instance runs the same branch on every call. A selector outside 0 to 28 falls
 * through to the final branch.
 */
package net.sydalor.android.coroutines

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.InputType

import com.torvalix.app.core.common.model.article.ArticleDataContainer
import com.torvalix.app.ui.preferences.featureflag.ui.FeatureFlagOverridesFragment
import com.jwplayer.pub.api.UiGroup
import com.welredor.android.engine.EngineType

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.UUID

import net.sydalor.android.pageloader.b1
import net.sydalor.android.article.ArticlePageInfo
import kotlinx.coroutines.launch
import net.sydalor.android.sync3.c2
import net.sydalor.android.sync3.q1
import net.sydalor.android.tracking.p0
import net.sydalor.android.expandable.ExpandableSection
import net.sydalor.android.ui2.g1
import net.sydalor.android.queryengine.k1
import net.sydalor.android.gallery2.GalleryData
import net.sydalor.android.i5.l
import net.sydalor.android.tagged.StringUtils
import net.sydalor.android.sheet.SheetController
import net.sydalor.android.sheet.SheetHandle
import net.sydalor.android.sheet.SheetStateTask
import net.sydalor.android.lifecycle.LifecycleOwners

/**
 * type holds the object that each branch casts, and kind picks the branch for the whole lifetime
 * of the instance. An object of the wrong type for its kind is only caught when invoke runs, as a
 * ClassCastException, and not at construction.
 */
public class ShownCallback(@JvmField val type: Any?, @JvmField val kind: Int) :
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * The result type depends on kind: strings, counts, services, nullable values, true, or Unit
     * for branches run only for their side effects. Callers must know which kind they built before
     * they use the result.
     */
    override fun invoke(): Any? {
        val unit = Unit
        val obj2 = type
        when (kind) {
            0 -> {
                // The engine type's value is appended to a fixed prefix. This branch and kinds 1,
                // 19, 20 and 21 only build log text and change no state.
                return StringUtils.concat("Starting state migration for engine type: ", (obj2 as EngineType).value)
            }
            1 -> {
                return "Error publishing tpd usage: ${(obj2 as net.sydalor.android.cl0.a)}"
            }
            2 -> {
                val section = obj2 as ExpandableSection
                // It expands only when the section is collapsed, so repeat calls do nothing, and
                // no path here collapses a section.
                if (section.isCollapsed) {
                    section.isCollapsed = false
                    val binding = section.binding
                    // If the binding or its container is null, the flag still flips to expanded
                    // but no view is resized.
                    if (binding != null) {
                        val container = binding.container
                        if (container != null) {
                            val layoutParams = container.layoutParams
                            // isCollapsed was just set to false, so this picks expandedHeight. The
                            // params object is assigned back so the view applies the new height.
                            layoutParams.height = if (section.isCollapsed) 0 else section.expandedHeight
                            container.layoutParams = layoutParams
                        }
                    }
                }
                return unit
            }
            3 -> {
                // The cast is to a nullable type, so a null stored object returns null instead of
                // throwing.
                val d = obj2 as okhttp3.OkHttpClient?
                return d
            }
            4 -> {
                // The function held in b_3 is invoked and its result is cast to a nullable type,
                // so a null result passes through.
                return (obj2 as net.sydalor.android.av.p).b_3.invoke() as net.sydalor.android.iw0.i?
            }
            5 -> {
                val callback = (obj2 as net.sydalor.android.b2.j0).N
                // The callback is optional, and true is returned whether or not it was present.
                callback?.invoke()
                return true
            }
            6 -> {
                val c2Var = obj2 as c2
                // The looked-up value is stored in B. C then gets a new object built from that
                // value's four fields, or null when the lookup gave null, so the two fields stay
                // in step.
                val state = l.h(c2Var, q1.a) as net.sydalor.android.b2.l?
                c2Var.B = state
                val s = if (state != null) {
                    net.sydalor.android.b2.k(
                        state.a_4, state.b, state.c,
                        state.d
                    )
                } else {
                    null
                }
                c2Var.C = s
                return unit
            }
            7 -> {
                val model = obj2 as net.sydalor.android.bt.f
                // The coroutine is started in the model's view-model scope and this returns Unit
                // at once, without waiting for it to finish.
                launch(LifecycleOwners.getViewModelScope(model), null, null, b1(model, null, 5), 3)
                return unit
            }
            8 -> {
                // The call goes to another ShownCallback, and that instance's kind must yield a
                // value compatible with this nullable cast.
                return (obj2 as ShownCallback).invoke() as net.sydalor.android.iw0.b1?
            }
            9 -> {
                return (obj2 as net.sydalor.android.c3.r).a()
            }
            10 -> {
                // The string is the platform's input-method service name. The service comes from
                // the context of the stored view and is cast to InputMethodManager.
                val systemService = ((obj2 as net.sydalor.android.c3.b0).c_3 as View)
                    .context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            11 -> {
                val view = (obj2 as net.sydalor.android.c3.i0).a
                // A new BaseInputConnection is made on every call. The false argument means it is
                // not a full editor.
                return BaseInputConnection(view, false)
            }
            12 -> {
                val dVar = obj2 as net.sydalor.android.c6.d
                val sizeState = dVar.d_3
                // It returns null when the stored value equals a fixed sentinel constant or when e
                // accepts it. Otherwise it passes the value's a field to dVar.b's b method.
                return if ((sizeState.value as net.sydalor.android.o4.e).a == 9205357640488583168L ||
                    net.sydalor.android.o4.e.e((sizeState.value as net.sydalor.android.o4.e).a)
                ) {
                    null
                } else {
                    dVar.b.b((sizeState.value as net.sydalor.android.o4.e).a)
                }
            }
            13 -> {
                // An empty gallery gives 0.
                return (obj2 as GalleryData).imagesAndCaptions.size
            }
            14 -> {
                val articleData = obj2 as ArticleDataContainer
                // Three fields are copied into a new page-info object without any checks.
                return ArticlePageInfo(
                    articleData.ga4PageType,
                    articleData.headline, articleData.webViewLink
                )
            }
            15 -> {
                val fVar = obj2 as net.sydalor.android.cx0.f
                val classLoader = fVar.c_3
                val fs = fVar.d
                // Each class-path resource root with the file protocol becomes a pair of fs and
                // the converted path. URLs with any other protocol are dropped here.
                val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(fs, net.sydalor.android.o70.b.D(File(url.toURI())))
                    }
                }
                // Every jar on the class path is opened as a zip file system rooted at its top level
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                    .mapNotNull { url ->
                        val urlString = url.toString()
                        // Only manifests inside local jars are kept. For
                        // jar:file:/a/b.jar!/META-INF/MANIFEST.MF, the index of "!" ends the jar
                        // path, and starting the substring at 4 drops "jar:", leaving
                        // file:/a/b.jar.
                        if (!urlString.startsWith("jar:file:", false)) return@mapNotNull null
                        val i = urlString.indexOf("!")
                        if (i == -1) return@mapNotNull null
                        val substring = urlString.substring(4, i)
                        val file = File(URI.create(substring))
                        val d2 = net.sydalor.android.o70.b.D(file)
                        // The handle opened here is closed on both the success path and the
                        // failure path below.
                        val handle = fs.R(d2)
                        val zipFs = try {
                            // A zip end-of-central-directory record with no comment is 22 bytes,
                            // so its last possible start is the size minus 22. Files shorter than
                            // that are rejected.
                            var eocdOffset = handle.size() - 22
                            if (eocdOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The comment length field is 16 bits, so the scan goes at most 65536
                            // bytes back from the last possible start, or to offset 0 for small
                            // files.
                            val scanLimit = Math.max(eocdOffset - 65536L, 0L)
                            lateinit var source: net.sydalor.android.bx0.d0
                            var diskNumber = 0
                            var directoryDisk = 0
                            var entryCount = 0L
                            var totalEntryCount = 0L
                            // Scan backwards for the end of central directory record
                            while (true) {
                                // A new source is opened at each candidate offset and closed
                                // before stepping back one byte. For a 1000-byte file without the
                                // signature, offsets 978 down to 0 are tried before the
                                // IOException is thrown.
                                source = net.sydalor.android.bx0.b.c(handle.a(eocdOffset))
                                try {
                                    if (source.c() == 101010256) {
                                        // Masking with 0xffff keeps each 16-bit field as a
                                        // non-negative count even when its top bit is set.
                                        diskNumber = source.f().toInt() and 0xffff
                                        directoryDisk = source.f().toInt() and 0xffff
                                        entryCount = (source.f().toInt() and 0xffff).toLong()
                                        totalEntryCount = (source.f().toInt() and 0xffff).toLong()
                                        break
                                    }
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                eocdOffset -= 1L
                                if (eocdOffset < scanLimit) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            var commentLength = 0
                            lateinit var record: net.sydalor.android.cx0.d
                            try {
                                // Entry counts for this disk and for the whole archive must match,
                                // and both disk numbers must be 0; any other combination is a
                                // multi-disk archive, which is refused.
                                if (entryCount != totalEntryCount || diskNumber != 0 || directoryDisk != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // The 4-byte central-directory size is skipped. The 32-bit
                                // directory offset is then read as unsigned, and the comment
                                // length after it is passed to m.
                                source.skip(4L)
                                val directoryOffset = source.c().toLong() and 0xffffffffL
                                commentLength = source.f().toInt() and 0xffff
                                record = net.sydalor.android.cx0.d(commentLength, entryCount, directoryOffset)
                                source.m(commentLength)
                            } catch (e: Throwable) {
                                source.close()
                                throw e
                            }
                            source.close()
                            // A zip64 locator, when present, replaces the record read above
                            val locatorOffset = eocdOffset - 20
                            if (locatorOffset > 0L) {
                                net.sydalor.android.bx0.b.c(handle.a(locatorOffset)).use { locator ->
                                    if (locator.c() == 117853008) {
                                        // The locator fields come in order: the disk holding the
                                        // zip64 record, that record's 64-bit offset, then the
                                        // total disk count. Only one disk, numbered 0, is
                                        // accepted.
                                        val zip64Disk = locator.c()
                                        val zip64RecordOffset = locator.e()
                                        if (locator.c() != 1 || zip64Disk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        net.sydalor.android.bx0.b.c(handle.a(zip64RecordOffset)).use { zip64Source ->
                                            val signature = zip64Source.c()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " +
                                                        net.sydalor.android.cx0.b.d(101075792) +
                                                        " but was " +
                                                        net.sydalor.android.cx0.b.d(signature)
                                                )
                                            }
                                            // The 12 bytes skipped are the 8-byte record size and
                                            // two 2-byte version fields, which puts the disk
                                            // numbers next.
                                            zip64Source.skip(12L)
                                            val zip64DiskNumber = zip64Source.c()
                                            val zip64DirectoryDisk = zip64Source.c()
                                            val zip64EntryCount = zip64Source.e()
                                            // Entries on this disk must equal total entries, and
                                            // both disk numbers must be 0, the same rule as the
                                            // 32-bit record.
                                            if (zip64EntryCount != zip64Source.e() ||
                                                zip64DiskNumber != 0 || zip64DirectoryDisk != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // The 8-byte directory size is skipped to reach the
                                            // 64-bit directory offset. The comment length read
                                            // from the 32-bit record is carried over.
                                            zip64Source.skip(8L)
                                            val zip64DirectoryOffset = zip64Source.e()
                                            record = net.sydalor.android.cx0.d(
                                                commentLength, zip64EntryCount, zip64DirectoryOffset
                                            )
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<net.sydalor.android.cx0.h>()
                            // A source opened at record.b reads entries one by one until index
                            // reaches record.a. An entry whose local header offset is at or beyond
                            // the directory start aborts the whole jar. Only entries that pass the
                            // x check on their a field are kept.
                            net.sydalor.android.bx0.b.c(handle.a(record.b)).use { directorySource ->
                                var index = 0L
                                while (index < record.a) {
                                    val entry = net.sydalor.android.cx0.b.e(directorySource)
                                    if (entry.h >= record.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (net.sydalor.android.o70.b.x(entry.a)) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            }
                            // The zip-backed file system is built from the jar path, the outer fs
                            // and the kept entries as arranged by cx0.b.b.
                            net.sydalor.android.bx0.l0(d2, fs, net.sydalor.android.cx0.b.b(entries))
                        } catch (e: Throwable) {
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success, any error from closing the handle is swallowed. On failure,
                        // it is added to the thrown error as suppressed.
                        try {
                            handle.close()
                        } catch (ignored: Throwable) {
                        }
                        // Jar roots pair their zip file system with cx0.f.f. The returned list
                        // holds the directory roots first and then the jar roots.
                        Pair(zipFs, net.sydalor.android.cx0.f.f)
                    }
                return directoryRoots + jarRoots
            }
            16 -> {
                val fVar = obj2 as net.sydalor.android.d3.f
                // When u is false and the input type is not Touch, this returns the same sentinel
                // constant kind 12 checks for. Otherwise it computes a value from r, s, t and the
                // IntSize's a field.
                return if (!fVar.u && fVar.s.r_2.value as InputType != InputType.Touch) {
                    net.sydalor.android.o4.b(9205357640488583168L)
                } else {
                    net.sydalor.android.o4.b(
                        net.sydalor.android.hy0.e.d(
                            fVar.r, fVar.s, fVar.t,
                            (fVar.v.value as androidx.compose.ui.unit.IntSize).a
                        )
                    )
                }
            }
            17 -> {
                // Each call yields a fresh random UUID string.
                return UUID.randomUUID().toString()
            }
            18 -> {
                return ((obj2 as com.lansano.otpublishers.headless.UI.DataModels.j).b_3
                    as net.sydalor.android.dk0.e0).a()
            }
            19 -> {
                return "SegmentEventProcessor::setSegmentState - old segments: ${(obj2 as p0).i}"
            }
            20 -> {
                return "SegmentEventProcessor::queryState ${(obj2 as k1)}"
            }
            21 -> {
                return "SegmentEventProcessor::setSegmentState - new segments: ${(obj2 as Set<*>)}"
            }
            22 -> {
                val controller = obj2 as SheetController
                // Partial expansion is read before launching, so the task gets 1 when the sheet is
                // partially expanded and 0 otherwise. With no sheet handle, nothing is launched.
                val partiallyExpanded = controller.isPartiallyExpanded()
                val sheetState = controller.sheetState
                val handle = sheetState.value as SheetHandle?
                if (handle != null) {
                    launch(
                        handle.scope, null, null,
                        SheetStateTask(handle, null, if (partiallyExpanded) 1 else 0), 3
                    )
                }
                return unit
            }
            23 -> {
                (obj2 as io.reactivex.internal.functions.a)
                    .i(false)
                return unit
            }
            24 -> {
                val player = obj2 as com.jwplayer.pub.api.JWPlayer
                val group = UiGroup.CONTROLBAR
                // The player must be a StandInPlayer to reach G. The control-bar control is
                // returned only when it is an ob0.k, and null otherwise.
                val control = (player as com.jwplayer.pub.view.StandInPlayer).G.a(group)
                return if (control is net.sydalor.android.ob0.k) control else null
            }
            25 -> {
                // The fragment goes through c20.b.q, and e is called on the result; the branch
                // returns Unit.
                net.sydalor.android.c20.b.q(obj2 as FeatureFlagOverridesFragment)
                    .e()
                return unit
            }
            26 -> {
                (obj2 as net.sydalor.android.f1.c).f(true)
                return unit
            }
            27 -> {
                return net.sydalor.android.cu0.n.b((obj2 as net.sydalor.android.cu0.k).o()) as g1?
            }
            28 -> {
                val node = obj2 as net.sydalor.android.f3.i
                // E is cleared before the three l calls, and true is returned after them. The
                // final branch runs the same sequence on an f3.m node, clearing A instead.
                node.E = null
                l.m(node)
                l.l(node)
                l.k(node)
                return true
            }
            else -> {
                // Every kind not matched above, including negative values, lands here and must
                // carry an f3.m.
                return run {
                    val node = obj2 as net.sydalor.android.f3.m
                    node.A = null
                    l.m(node)
                    l.l(node)
                    l.k(node)
                    true
                }
            }
        }
    }
}
