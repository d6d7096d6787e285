/*
 * Static helpers gathered in one companion object with no shared state, so each can be called on
 * its own and in any order. They cover reading JSON into plain Kotlin maps, lists and primitives,
 * and finishing a Play services task from a Status. They also map raw page names to PageType, and
 * a composable picks typography and dimensions from the window width before wrapping content in
 * the app theme. The rest are text, span and view helpers, an XOR pass over an okio buffer, pair
 * insertion and removal in object arrays, and small formatting and bit helpers.
 */
package net.sydalor.android.ui4

import android.content.res.Configuration
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import com.torvalix.app.core.android.screen.enums.ScreenSizeMode
import com.torvalix.app.core.common.model.page.PageType
import com.apollographql.apollo.api.json.JsonReader
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import net.sydalor.android.dimens.Dimens
import net.sydalor.android.logging.LogTree
import net.sydalor.android.io.ApTypographyMD
import net.sydalor.android.typography.TypographyLG
import net.sydalor.android.typography.TypographyXL
import net.sydalor.android.theme.appColorScheme
import net.sydalor.android.theme.appColors
import net.sydalor.android.typography.ApTypography
import net.sydalor.android.theme.ProvideAppTheme
import net.sydalor.android.views.hide as hideView
import net.sydalor.android.views.show as showView
import okio.Buffer

abstract class PageTypes {

  companion object {


    /** Reads the next JSON value as maps, lists and primitives. */
    @JvmStatic
    fun readJsonValue(reader: JsonReader): Any? {
      // Each branch consumes exactly one value, so nested arrays and objects recurse safely and
      // leave the reader positioned at the next sibling.
      return when (reader.peek()) {
        JsonReader.Token.NULL -> {
          reader.nextNull()
          null
        }
        JsonReader.Token.BEGIN_ARRAY -> {
          reader.beginArray()
          buildList {
            while (reader.hasNext()) {
              add(readJsonValue(reader))
            }
            reader.endArray()
          }
        }
        JsonReader.Token.BEGIN_OBJECT -> {
          reader.beginObject()
          buildMap {
            while (reader.hasNext()) {
              put(reader.nextName(), readJsonValue(reader))
            }
            reader.endObject()
          }
        }
        // Tries the narrowest type first, catching each failure and moving wider: 42 comes back as
        // Int, 3000000000 fails nextInt and comes back as Long, and 1.5 fails both and comes back
        // as Double.
        JsonReader.Token.NUMBER -> try {
          reader.nextInt()
        } catch (e: Exception) {
          try {
            reader.nextLong()
          } catch (e: Exception) {
            try {
              reader.nextDouble()
            } catch (e: Exception) {
              reader.nextNumber()
            }
          }
        }

        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        // A LONG token goes through the same Int, Long, Double, Number ladder as NUMBER, so a
        // small long value still comes back as an Int.
        JsonReader.Token.LONG -> try {
          reader.nextInt()
        } catch (e: Exception) {
          try {
            reader.nextLong()
          } catch (e: Exception) {
            try {
              reader.nextDouble()
            } catch (e: Exception) {
              reader.nextNumber()
            }
          }
        }
        else -> error("unknown token ${reader.peek()}")
      }
    }

    @JvmStatic
    fun buildRpcUrl(urlString: String, deviceGroup: String): String {
      // Plain string joining with no slash handling: "base" and "g1" give
      // "base/DG/g1/rest/rpc/json", and a trailing slash on the base would produce a double slash.
      return "$urlString/DG/$deviceGroup/rest/rpc/json"
    }

    @JvmStatic
    fun <T> setResultOrApiException(
      status: Status,
      result: T?,
      taskCompletionSource: TaskCompletionSource<T>
    ) {
      // On success the result, which may be null, completes the task; otherwise the status becomes
      // an exception, and the early return keeps the task from being completed twice.
      if (status.isSuccess) {
        taskCompletionSource.setResult(result)
        return
      }
      taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status))
    }

    @JvmStatic
    fun isLiveBlog(pageType: PageType): Boolean {
      // True only for the two live blog page types.
      return pageType == PageType.LIVE_BLOG || pageType == PageType.LIVE_BLOG_POST
    }

    @JvmStatic
    fun pageTypeFromRaw(raw: String?): PageType {
      // Needs an exact, case-sensitive match on raw; null or an unmatched name falls back to
      // UNKNOWN.
      return PageType.entries.firstOrNull { raw == it.raw } ?: PageType.UNKNOWN
    }

    /** The page type of a raw name, as the web article screen asks for it. */
    @JvmStatic
    fun fromName(raw: String?): PageType = pageTypeFromRaw(raw)

    @JvmStatic
    @Composable
    @JvmName("render")
    fun renderScreenSizeLayout(
      isDarkTheme: Boolean =
        (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
      windowSizeClass: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
      content: @Composable () -> Unit
    ) {
      // Converts the container width from pixels to dp, so the 1200 threshold below is in dp.
      val windowWidth = with(LocalDensity.current) {
        LocalWindowInfo.current.containerSize.width.toDp().value
      }
      // EXPANDED splits on width: 1280 dp gives LARGE_TABLET, while 1000 dp gives
      // TABLET_LANDSCAPE.
      val initialMode = when (windowSizeClass.windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> ScreenSizeMode.MOBILE
        WindowWidthSizeClass.MEDIUM -> ScreenSizeMode.TABLET_PORTRAIT
        WindowWidthSizeClass.EXPANDED ->
          if (windowWidth >= 1200f) ScreenSizeMode.LARGE_TABLET else ScreenSizeMode.TABLET_LANDSCAPE
        else -> ScreenSizeMode.TABLET_LANDSCAPE
      }
      // remember keeps the state across recompositions, and typography and dimensions below read
      // the value it holds at this point.
      val screenSizeMode = remember { mutableStateOf(initialMode) }
      val typography: ApTypography = when (screenSizeMode.value) {
        ScreenSizeMode.MOBILE -> ApTypographyMD()
        ScreenSizeMode.TABLET_PORTRAIT -> TypographyLG()
        ScreenSizeMode.TABLET_LANDSCAPE -> TypographyLG()
        ScreenSizeMode.LARGE_TABLET -> TypographyXL()
      }
      // Only MOBILE uses phone dimensions; all three tablet modes share the tablet set.
      val dimensions: Dimens = when (screenSizeMode.value) {
        ScreenSizeMode.MOBILE -> Dimens.PHONE
        ScreenSizeMode.TABLET_PORTRAIT -> Dimens.TABLET
        ScreenSizeMode.TABLET_LANDSCAPE -> Dimens.TABLET
        ScreenSizeMode.LARGE_TABLET -> Dimens.TABLET
      }
      // Recomputes the mode from the current size class with the same rules as initialMode.
      screenSizeMode.value = when (windowSizeClass.windowWidthSizeClass) {
        WindowWidthSizeClass.COMPACT -> ScreenSizeMode.MOBILE
        WindowWidthSizeClass.MEDIUM -> ScreenSizeMode.TABLET_PORTRAIT
        WindowWidthSizeClass.EXPANDED ->
          if (windowWidth >= 1200f) ScreenSizeMode.LARGE_TABLET else ScreenSizeMode.TABLET_LANDSCAPE
        else -> ScreenSizeMode.TABLET_LANDSCAPE
      }
      LogTree.debug(
        windowSizeClass.windowWidthSizeClass,
        initialMode,
        LocalWindowInfo.current.containerSize,
        windowWidth,
        screenSizeMode.value
      )
      // Passes the colors chosen by isDarkTheme, together with the chosen dimensions, typography
      // and mode, into the theme around content.
      ProvideAppTheme(
        appColors(isDarkTheme),
        appColorScheme(isDarkTheme),
        dimensions,
        typography,
        screenSizeMode.value,
        content
      )
    }

    @JvmStatic
    fun isWrappedEqual(current: String, line2: String?): Boolean {
      if (current == line2) return true

      // Past the equality check, an empty current cannot be a wrapped form of line2.
      if (current.isEmpty()) return false

      var balance = 0

      for ((index, aChar) in current.withIndex()) {
        // current must start with an opening parenthesis to count as wrapped.
        if (index == 0 && aChar != '(') return false
        if (aChar == '(') {
          balance++
        } else if (aChar == ')') {
          // Closing the outermost group before the last character means current is not one wrapped
          // group; for example "(a)(b)" returns false at index 2.
          balance--
          if (balance == 0 && index != current.length - 1) return false
        }
      }

      // For "( abc )" and line2 "abc" the balance ends at 0 and the trimmed inner text matches,
      // giving true, while "((a)" ends unbalanced and gives false.
      return if (balance == 0) {
        current.substring(1, current.length - 1).trim() == line2
      } else false
    }

    @JvmStatic
    fun <T : Any, U : Any> pairWithLatest(
      oneObservable: Observable<T>,
      otherObservable: Observable<U>
    ): Observable<Pair<T, U>> {
      // Emits only when oneObservable emits, paired with the latest value from otherObservable;
      // items that arrive before otherObservable has emitted produce no pair.
      return oneObservable.withLatestFrom(
        otherObservable,
        BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) }
      )
    }

    @JvmStatic
    fun setTextOrHide(view: TextView, text: String?) {
      when {
        // Null or empty text hides the view, and any other text shows it and sets it.
        text?.isNotEmpty() == true -> {
          view.showView()
          view.text = text
        }
        else -> view.hideView()
      }
    }

    @JvmStatic
    fun toggleMask(cursor: Buffer.UnsafeCursor, key: ByteArray) {
      // The key must be non-empty for the modulo below, and keyIndex carries across segments so
      // the key keeps cycling through the whole range; applying the same key twice restores the
      // bytes.
      val keyLength = key.size
      var keyIndex = 0
      // do-while handles the segment the cursor already points at before advancing, and a segment
      // with null data is skipped.
      do {
        val buffer = cursor.data
        var i = cursor.start
        val end = cursor.end
        if (buffer != null) {
          while (i < end) {
            // Wraps before use: with a 4-byte key, the fifth byte uses key[0] and the sixth uses
            // key[1].
            keyIndex %= keyLength
            buffer[i] = (buffer[i].toInt() xor key[keyIndex].toInt()).toByte()
            i++
            keyIndex++
          }
        }
      } while (cursor.next() != -1)
    }

    @JvmStatic
    fun insertPair(srcArray: Array<Any?>, insertAt: Int, value1: Any?, value2: Any?): Array<Any?> {
      // insertAt must lie in 0..size; inserting x, y at 1 into [a, b, c] gives [a, x, y, b, c].
      val newSize = srcArray.size + 2
      val destArray = arrayOfNulls<Any?>(newSize)

      srcArray.copyInto(destArray, 0, 0, insertAt)

      srcArray.copyInto(destArray, insertAt + 2, insertAt, srcArray.size)

      destArray[insertAt] = value1
      destArray[insertAt + 1] = value2

      return destArray
    }

    @JvmStatic
    fun removePair(remove: Int, srcArray: Array<Any?>): Array<Any?> {
      // remove is the index of the first element of the pair and the array needs at least two
      // elements; remove 1 on [a, x, y, b, c] gives [a, b, c].
      val destArray = arrayOfNulls<Any?>(srcArray.size - 2)
      srcArray.copyInto(destArray, 0, 0, remove)
      srcArray.copyInto(destArray, remove, remove + 2, srcArray.size)
      return destArray
    }

    @JvmStatic
    fun setSpanReplacing(
      input: SpannableStringBuilder,
      what: Any,
      start: Int,
      end: Int
    ) {
      // Only spans of the same class with exactly this range and exclusive-exclusive flags are
      // removed, so repeated calls do not stack duplicates, while other overlapping spans stay.
      for (existing in input.getSpans(start, end, what::class.java)) {
        if (input.getSpanStart(existing) == start && input.getSpanEnd(existing) == end && input.getSpanFlags(
            existing
          ) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
          input.removeSpan(existing)
        }
      }
      input.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun containsLinkSpan(string: AnnotatedString): Boolean =
      string.hasLinkAnnotations(0, string.length)

    @JvmStatic
    fun joinLines(collection: Collection<*>): String {
      // A non-empty collection puts each element on its own line indented by four spaces,
      // separated by commas and followed by "},"; an empty one gives " }".
      if (!collection.isEmpty()) {
        return collection.joinToString(",\n", "\n", "\n").prependIndent("    ") + "},"
      }
      return " }"
    }

    @JvmStatic
    fun extractBits(value: Int, bitOffset: Int) = (value shr bitOffset) and 0x1F
  }
}
