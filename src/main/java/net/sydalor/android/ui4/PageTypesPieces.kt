/*
 * Static helpers that Java callers reach through the companion. They cover several unrelated jobs.
 * One streams a GraphQL JSON response into an ApolloResponse. Others store cookies in the app's
 * shared preferences, persist analytics events to one private file that is read back once, and
 * build Guava-style index checks with formatted messages. One bridges a ListenableFuture to a
 * coroutine, and another loads logos with Glide using a fallback URL. The rest are two Compose
 * pieces. The members keep no state of their own; the cookie helpers share the shared preferences,
 * and the event helpers share the file.
 */
package net.sydalor.android.ui4

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.DirectExecutor
import androidx.work.Data
import com.torvalix.app.core.network.registration.zephr.enums.RegistrationError
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.ExecutionContext
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.nullable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.UUID
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import mnn.Android.R
import net.sydalor.android.adservices.AdServicesExtensions
import net.sydalor.android.adservices.ExtServicesExtensions
import net.sydalor.android.ads.AdBreak
import net.sydalor.android.autoscroll.AutoScrollState
import net.sydalor.android.backcompat.TopicsManagerFactory
import net.sydalor.android.carousel.CarouselData
import net.sydalor.android.carouselpage.CarouselPage
import net.sydalor.android.compat.CompatObjectInputStream
import net.sydalor.android.components.SectionTitleText
import net.sydalor.android.delegate.DelegateEvent
import net.sydalor.android.delegate.DelegateInfo
import net.sydalor.android.delegateimpl.DelegateInfoImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import net.sydalor.android.effects.OnKeyEffect
import net.sydalor.android.futures.FutureHelper
import net.sydalor.android.futures.FutureResumer
import net.sydalor.android.gestures.AxisScrollState
import net.sydalor.android.inputs.AppTextField
import net.sydalor.android.pager.CarouselPager
import net.sydalor.android.profile.ProfileIdManager
import net.sydalor.android.sdk.Sessions
import net.sydalor.android.shared.BodyText
import net.sydalor.android.shared.asTypeProjection
import net.sydalor.android.textfield.registrationFieldColors
import net.sydalor.android.theme.LocalAppColors
import net.sydalor.android.topics.TopicsManager
import net.sydalor.android.types.MappedTypeSubstitution
import net.sydalor.android.typography.TypographyLocals
import net.sydalor.android.helpers2.CommonUtils
import org.json.JSONException
import org.json.JSONObject
import net.sydalor.android.ui4.PageTypes.Companion.buildRpcUrl

/**
 * Members of the merged PageTypes class that need classes not in the tree yet (Apollo's response
 * builder, the ad-services topics manager, the carousel and text-field composables, persisted
 * analytics events, Guava-style index checks...). Their callers name them PageTypes.x.
 */
abstract class PageTypesPieces {

  companion object {

    /**
     * Reads one top-level object field by field and skips unknown keys, so the reader ends just
     * past the object. Field order matters: errors read before "data" are passed to the data
     * adapter, and errors appearing after it are not. A null requestUuid is replaced by a random
     * one, and absent extensions become an empty map.
     */
    @JvmStatic
    fun <D : Operation.Data> parseGraphQlResponse(
      reader: JsonReader,
      query: Operation<D>,
      requestUuid: UUID?,
      customScalarAdapters: CustomScalarAdapters,
      externallyResolvedFields: Set<DeferredFragmentIdentifier>?
    ): ApolloResponse<D> {
      var errors: List<Error>? = null
      var data: D? = null
      var extensions: Map<String, Any?>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.nextName()) {
          "errors" -> {
            // A JSON null "errors" gives an empty list, while an absent "errors" leaves the
            // response's errors null.
            errors = if (reader.peek() == JsonReader.Token.NULL) {
              reader.nextNull()
              emptyList()
            } else {
              reader.beginArray()
              val errorsList = mutableListOf<Error>()
              while (reader.hasNext()) {
                reader.beginObject()
                // The message stays empty when the error object has none or it is null.
                var message = ""
                var locations: MutableList<Error.Location>? = null
                var path: MutableList<Any>? = null
                var extensions: Map<String, Any?>? = null
                var customAttributes: MutableMap<String, Any?>? = null
                while (reader.hasNext()) {
                  when (val name = reader.nextName()) {
                    "message" -> message = reader.nextString() ?: ""
                    "locations" -> locations = if (reader.peek() == JsonReader.Token.NULL) {
                      reader.nextNull()
                      null
                    } else {
                      mutableListOf<Error.Location>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                          reader.beginObject()
                          // -1 marks a line or column that the location object did not give.
                          var line = -1
                          var column = -1
                          while (reader.hasNext()) {
                            when (reader.nextName()) {
                              "line" -> line = reader.nextInt()
                              "column" -> column = reader.nextInt()
                              else -> reader.skipValue()
                            }
                          }
                          reader.endObject()
                          list.add(Error.Location(line, column))
                        }
                        reader.endArray()
                      }
                    }
                    "path" -> path = if (reader.peek() == JsonReader.Token.NULL) {
                      reader.nextNull()
                      null
                    } else {
                      mutableListOf<Any>().also { list ->
                        reader.beginArray()
                        while (reader.hasNext()) {
                          when (reader.peek()) {
                            // Numeric path entries are kept as Int list indices; any other entry
                            // is read as a string field name.
                            JsonReader.Token.NUMBER, JsonReader.Token.LONG -> list.add(reader.nextInt())
                            else -> list.add(reader.nextString()!!)
                          }
                        }
                        reader.endArray()
                      }
                    }
                    "extensions" -> {
                      @Suppress("UNCHECKED_CAST")
                      extensions = readJsonValue(reader) as? Map<String, Any?>
                    }
                    else -> {
                      // Any key that is not a standard error field is kept as a non-standard
                      // field. The map is created only when such a key appears, so it stays null
                      // otherwise.
                      if (customAttributes == null) {
                        customAttributes = mutableMapOf()
                      }
                      customAttributes[name] = readJsonValue(reader)
                    }
                  }
                }
                reader.endObject()
                errorsList += Error(
                  message = message,
                  locations = locations,
                  path = path,
                  extensions = extensions,
                  nonStandardFields = customAttributes,
                )
              }
              reader.endArray()
              errorsList
            }
          }
          "data" -> {
            // The operation's variables are serialized into a plain map so that the names of those
            // whose value is false can be collected.
            val variablesWriter = MapJsonWriter()
            variablesWriter.beginObject()
            query.serializeVariables(variablesWriter, customScalarAdapters, true)
            variablesWriter.endObject()
            @Suppress("UNCHECKED_CAST")
            val missingKeys = (variablesWriter.root() as Map<String, Any?>)
              .filterValues { it == false } // keeps the variables whose value is false
              .keys

            // The adapter context carries the false variables, the externally resolved deferred
            // fragments and the errors read so far.
            val passOn = customScalarAdapters.newBuilder()
              .falseVariables(missingKeys)
              .deferredFragmentIds(externallyResolvedFields)
              .errors(errors)
              .build()
            // nullable() lets a JSON null "data" give null data instead of failing.
            data = query.adapter().nullable().fromJson(reader, passOn)
          }
          "extensions" -> {
            @Suppress("UNCHECKED_CAST")
            extensions = readJsonValue(reader) as? Map<String, Any?>
          }
          else -> reader.skipValue()
        }
      }
      reader.endObject()

      return ApolloResponse(
        requestUuid ?: UUID.randomUUID(),
        query,
        data,
        errors,
        null,
        extensions ?: emptyMap<String, Any?>(),
        ExecutionContext.Empty,
        false,
      )
    }

    @JvmStatic
    fun setCookies(
      urlString: String,
      deviceGroup: String,
      cookies: List<String?>
    ) {
      // The RPC URL is used only in the log line; the cookies are stored without any host.
      val host = buildRpcUrl(urlString, deviceGroup)
      cookies.forEach { headerValue ->
        headerValue?.let {
          // Session cookies are skipped here and go through setSessionCookie; null header values
          // are skipped by the let.
          if (!it.startsWith("BCSessionID")) {
            val name = it.substringBefore("=")
            // Keeps the text between the first '=' and the first ';', dropping the cookie
            // attributes. Example: "token=abc; Path=/" stores "abc" under "token". A header
            // without '=' keeps the whole header as its name.
            val value = it.substringAfter("=", it).substringBefore(";")
            val sp = CommonUtils.sharedPreferences
            val editor = sp.edit()
            editor.putString(name, value)
            editor.apply()
            ProfileIdManager.logger.log("Set cookie '$name' for url: '$host'")
          }
        }
      }
    }

    @JvmStatic
    fun setSessionCookie(sessionId: String, urlString: String, deviceGroup: String) {
      // The URL only feeds the log line.
      val rpcUrl = buildRpcUrl(urlString, deviceGroup)
      val cookie = "BCSessionID=$sessionId"
      ProfileIdManager.logger.log("Set cookie 'BCSessionID' for url: '$rpcUrl'")
      // Remove the older session cookie.
      run {
        val sp = CommonUtils.sharedPreferences
        val editor = sp.edit()
        // The old session value is removed and the new one stored in two separate applied edits.
        editor.remove("BCSessionID")
        editor.apply()
      }

      val name = cookie.substringBefore("=")
      // Example: sessionId "42" makes "BCSessionID=42", which stores "42" under "BCSessionID". A
      // sessionId containing ';' is cut at it.
      val value = cookie.substringAfter("=", cookie).substringBefore(";")
      val sp = CommonUtils.sharedPreferences
      val editor = sp.edit()
      editor.putString(name, value)
      editor.apply()
    }

    /**
     * Concurrent loads run one at a time. The file is deleted in finally whatever happened, so
     * each stored batch is returned at most once. A caller that wants to keep the events must pass
     * them to persistEvents again. A missing file, an I/O error or an unknown class all give a new
     * empty PersistedEvents.
     */
    @JvmStatic
    @Synchronized
    fun loadPersistedEvents(): PersistedEvents {
      val context = Sessions.getApplicationContext()

      var persistedEvents: PersistedEvents? = null

      try {
        CompatObjectInputStream(
          BufferedInputStream(context.openFileInput("AppEventsLogger.persistedevents"))
        ).use { ois ->
          persistedEvents = ois.readObject() as PersistedEvents
        }
      } catch (fex: FileNotFoundException) {
        // a missing file means there are no stored events
      } catch (fex: IOException) {
        persistedEvents = null
        Log.w("net.sydalor.android.zw.f", "Got unexpected exception while reading events: ", fex)
      } catch (fex: ClassNotFoundException) {
        persistedEvents = null
        Log.w("net.sydalor.android.zw.f", "Got unexpected exception while reading events: ", fex)
      } finally {
        try {
          context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (e: Exception) {
          Log.w("net.sydalor.android.zw.f", "Got unexpected exception when removing events file: ", e)
        }
      }
      return persistedEvents ?: PersistedEvents()
    }

    @JvmStatic
    fun persistEvents(events: PersistedEvents) {
      // MODE_PRIVATE replaces any earlier content, so the file always holds just the last object
      // written.
      val context = Sessions.getApplicationContext()
      try {
        ObjectOutputStream(
          BufferedOutputStream(
            context.openFileOutput(
              "AppEventsLogger.persistedevents", Context.MODE_PRIVATE
            )
          )
        )
          .use { oos -> oos.writeObject(events) }
      } catch (e: IOException) {
        Log.w("net.sydalor.android.zw.f", "Got unexpected exception while persisting events: ", e)
        try {
          // After a failed write the partly written file is removed, so loadPersistedEvents finds
          // no file.
          context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
        } catch (ex: Exception) {
          // ignore
        }
      }
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun parseBreakFromJson(json: JSONObject): AdBreak {
      // "id" is optional and "item" is read only when present. getString throws JSONException when
      // "breakid" or "timeoffset" is absent.
      json.optString("id", null as String?)
      if (json.has("item")) {
        json.getInt("item")
      }
      json.getString("breakid")
      json.getString("timeoffset")
      return AdBreak(5)
    }

    @JvmStatic
    fun ExtractAxisOffset(offset: AxisScrollState): Int {
      return when (offset.orientation) {
        // The horizontal value sits in the high 32 bits and the vertical one in the low 32.
        // Example: packed 0x0000000A00000014 gives 10 horizontally and 20 vertically.
        Orientation.Horizontal -> (offset.packedOffset() shr 32).toInt()
        Orientation.Vertical -> offset.packedOffset().and(0xffffffff).toInt()
      }
    }

    /** Returns the view's parent, or the disjoint parent stored in its tags. */
    @JvmStatic
    fun getDisjointParent(view: View): ViewParent? {
      val parent = view.parent
      if (parent != null) {
        return parent
      }
      // Consulted only when the view has no parent; a tag of any other type gives null.
      val disjointParent = view.getTag(R.id.view_tree_disjoint_parent)
      return if (disjointParent is ViewParent) disjointParent else null
    }

    @JvmStatic
    fun createTopicsManager(context: Context): PageTypes? {
      // the topics service cannot be used as this manager type
      if ((if (Build.VERSION.SDK_INT >= 33) AdServicesExtensions.version() else 0) >= 11) {
        val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
        throw ClassCastException()
      }
      if ((if (Build.VERSION.SDK_INT >= 33) AdServicesExtensions.version() else 0) >= 5) {
        val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
        throw ClassCastException()
      }
      if ((if (Build.VERSION.SDK_INT >= 33) AdServicesExtensions.version() else 0) == 4) {
        val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
        throw ClassCastException()
      }
      if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtServicesExtensions.version() else 0) >= 11) {
        try {
          TopicsManagerFactory(context, 2).invoke(context)
          throw NullPointerException()
        } catch (e: NoClassDefFoundError) {
          Log.d(
            "TopicsManager",
            "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
              (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtServicesExtensions.version() else 0)
          )
        }
      } else if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtServicesExtensions.version() else 0) >= 9) {
        try {
          TopicsManagerFactory(context, 3).invoke(context)
          throw NullPointerException()
        } catch (e: NoClassDefFoundError) {
          Log.d(
            "TopicsManager",
            "Unable to find adservices code, check manifest for uses-library tag, versionS=" +
              (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) ExtServicesExtensions.version() else 0)
          )
        }
      }
      return null
    }

    @JvmStatic
    fun buildTypeSubstitutor(
      from: ClassDescriptor,
      to: ClassDescriptor
    ): MappedTypeSubstitution {
      // The assert runs only with JVM assertions enabled. Without it, zip stops at the shorter
      // parameter list.
      assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)
      val typeConstructors = from.declaredTypeParameters.map { it.typeConstructor }
      val typeArguments = to.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
      // Maps parameters by position. Example: from<A, B> and to<X, Y> map A to X's default type
      // and B to Y's.
      return MappedTypeSubstitution(typeConstructors.zip(typeArguments).toMap(), 1)
    }

    @JvmStatic
    @Composable
    fun CarouselSection(data: CarouselData, onItemClick: (String) -> Unit) {
      // Assembles a background-filled section with an optional title, an optional description and
      // a horizontally padded pager of the carousel items.
      val title = data.title
      val description = data.description
      val scope = rememberCoroutineScope()
      val sectionModifier = Modifier.background(LocalAppColors.current.background, RectangleShape)
      // compactTop moves spacing off the title: the section gets 8dp of top padding and the title
      // loses its 20dp top.
      val topPadded = if (data.compactTop) sectionModifier.padding(top = 8.dp) else sectionModifier
      val columnModifier = if (data.hasBottomPadding) topPadded.padding(bottom = 4.dp) else topPadded
      Column(modifier = columnModifier) {
        if (title != null) {
          val titleModifier = if (data.compactTop) {
            Modifier.padding(start = 20.dp, end = 20.dp)
          } else {
            Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)
          }
          SectionTitleText(titleModifier, title, style = TypographyLocals.current.titleStyle)
        }
        if (description != null) {
          BodyText(
            Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            description,
            style = TypographyLocals.current.subtitleStyle
          )
        }
        // The page count lambda reads data.items each time the pager asks for it. Keying on
        // data.id gives a new pager when another carousel is shown in the same slot.
        val pagerState = remember(data.id) { PagerState(0, 0f) { data.items.size } }
        // Index and offset use rememberSaveable so they outlive configuration changes;
        // autoScrollState and isDragging are not keyed and carry over between carousels.
        val savedIndex = rememberSaveable(data.id) { mutableStateOf(0) }
        val savedOffset = rememberSaveable(data.id) { mutableStateOf(0f) }
        val selectedIndex = remember(data.id) { mutableIntStateOf(-1) }
        val previousIndex = remember(data.id) { mutableIntStateOf(-1) }
        val autoScrollState = remember { mutableStateOf(AutoScrollState.IDLE) }
        val isDragging = remember { mutableStateOf(false) }
        // Keyed on data.id: the block clears the drag flag, restores the selected index from the
        // saved one and zeroes the saved offset.
        OnKeyEffect(data.id) {
          isDragging.value = false
          selectedIndex.intValue = savedIndex.value
          savedOffset.value = 0f
        }
        val isVisible = remember(data.id) { mutableStateOf(false) }
        val pagerBase = Modifier.background(LocalAppColors.current.background, RectangleShape)
        // The extra 10dp gap is added only when a title or description sits above the pager.
        val pagerModifier =
          if (title != null || description != null) pagerBase.padding(top = 10.dp) else pagerBase
        CarouselPager(
          pagerState,
          pagerModifier,
          0f,
          4,
          null,
          false,
          0f,
          0f,
          PaddingValues(horizontal = 20.dp)
        ) { page: Int ->
          CarouselPage(
            data,
            page,
            savedOffset,
            previousIndex,
            selectedIndex,
            scope,
            isVisible,
            onItemClick,
            autoScrollState,
            isDragging
          )
        }
      }
    }

    @JvmStatic
    @Composable
    fun RegistrationTextField(
      text: String,
      modifier: Modifier,
      error: RegistrationError?,
      enabled: Boolean,
      backgroundColor: Color,
      textStyle: TextStyle,
      keyboardOptions: KeyboardOptions,
      fontScale: Float,
      trailingIcon: @Composable (Modifier) -> Unit,
      label: @Composable () -> Unit,
      lineLimits: TextFieldLineLimits,
      onDone: () -> Unit,
      onTextChange: (String) -> Unit
    ) {
      // The state is created once from the first text, so later values of text do not replace what
      // the field shows.
      val state = remember { TextFieldState(text) }
      LaunchedEffect(state.text) {
        // Reports an edit only when the field differs from the text passed in, so the caller's own
        // value is not echoed back.
        if (state.text.toString() != text) {
          onTextChange(state.text.toString())
        }
      }
      val fieldModifier = modifier
        .clip(RoundedCornerShape(4.dp))
        .background(backgroundColor, RectangleShape)
        .fillMaxWidth()
      // Example: 16sp with fontScale 1.5 becomes 24sp, and the line height scales the same way.
      val scaledStyle = textStyle.copy(
        fontSize = textStyle.fontSize * fontScale,
        lineHeight = textStyle.lineHeight * fontScale
      )
      // The trailing icon is passed only while enabled, and the error is reduced to a yes/no flag.
      AppTextField(
        state,
        fieldModifier,
        enabled,
        scaledStyle,
        null,
        if (enabled) trailingIcon else null,
        label,
        error != null,
        lineLimits,
        keyboardOptions,
        { onDone() },
        null,
        null,
        null,
        registrationFieldColors(),
        null
      )
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
      // An element index must lie in 0 until size. A negative index is reported first. A
      // non-negative index with a negative size throws IllegalArgumentException instead. Example:
      // index 5 with size 3 reports that 5 must be less than 3.
      if (index >= 0 && index < size) {
        return
      }
      val message = if (index >= 0) {
        if (size < 0) {
          throw IllegalArgumentException("negative size: $size")
        }
        UiHelper.format("%s (%s) must be less than size (%s)", "index", index, size)
      } else {
        UiHelper.format("%s (%s) must not be negative", "index", index)
      }
      throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun loadLogoOrFallback(
      logoType: Int,
      imageView: ImageView,
      url: String?,
      fallbackUrl: String?,
      urlTag: String?
    ) {
      // The callback receives both URLs and the tag, so it can react to the outcome of the primary
      // load.
      val callback = com.lansano.otpublishers.headless.UI.extensions.c(
        logoType,
        imageView,
        urlTag,
        url,
        fallbackUrl
      )
      // A non-empty url is center-fitted with a 10-second Glide timeout. A null or empty url goes
      // straight to fallbackUrl.
      if (url != null && url.length != 0) {
        Glide.with(imageView)
          .load(url)
          .fitCenter()
          .apply(RequestOptions().timeout(10000))
          .listener(callback)
          .into(imageView)
        return
      }
      loadImageSafely(imageView, fallbackUrl, urlTag)
    }

    @JvmStatic
    fun loadImageSafely(imageView: ImageView, url: String?, urlTag: String?) {
      val callback = com.lansano.otpublishers.headless.UI.extensions.a(0, urlTag, url)
      // Exceptions thrown while starting the load are logged with the tag rather than passed to
      // the caller.
      try {
        Glide.with(imageView)
          .load(url)
          .fitCenter()
          .apply(RequestOptions().timeout(10000))
          .listener(callback)
          .into(imageView)
      } catch (e: Exception) {
        OTLogger.d(
          "OneTrust",
          3,
          "error on showing $urlTag logo, $e"
        )
      }
    }

    @JvmStatic
    fun badPositionIndex(
      index: Int,
      size: Int,
      desc: String?
    ): String {
      // Builds only the message; the caller has already decided the index is bad. A negative index
      // is reported ahead of a negative size.
      if (index < 0) {
        return UiHelper.format("%s (%s) must not be negative", desc, index)
      } else if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
      } else {
        return UiHelper.format(
          "%s (%s) must not be greater than size (%s)",
          desc,
          index,
          size
        )
      }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
      // Unlike an element index, a position index may equal size. Example: 3 passes for size 3,
      // but 4 throws.
      if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
      }
    }

    @JvmStatic
    fun checkPositionIndexes(
      start: Int,
      end: Int,
      size: Int
    ) {
      // Valid when 0 <= start <= end <= size. The message names the first culprit: start outside
      // 0..size, then an end in range but below start, then an end out of range. Example: start 4,
      // end 2, size 10 reports that end 2 is less than start 4.
      if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
          if (start < 0 || start > size) {
            badPositionIndex(
              start,
              size,
              "start index"
            )
          } else if (end >= 0 && end <= size) {
            UiHelper.format(
              "end index (%s) must not be less than start index (%s)",
              end,
              start
            )
          } else {
            badPositionIndex(end, size, "end index")
          }
        )
      }
    }

    @JvmStatic
    suspend fun <T> awaitFuture(future: ListenableFuture<T>): T {
      try {
        // A finished future returns without suspending. Its ExecutionException is unwrapped so the
        // cause itself is thrown, and a missing cause gives NullPointerException.
        if (future.isDone) {
          return FutureHelper.getDone(future)
        }
      } catch (e: ExecutionException) {
        throw (e.cause ?: throw NullPointerException())
      }
      // The listener runs on whichever thread completes the future. Cancelling the coroutine
      // cancels the future without interrupting it.
      return suspendCancellableCoroutine { continuation ->
        future.addListener(
          FutureResumer(future, continuation, 0),
          DirectExecutor.INSTANCE
        )
        continuation.invokeOnCancellation { future.cancel(false) }
      }
    }

    @JvmStatic
    fun notifyDelegate(delegateInfo: DelegateInfo, type: DelegateEvent) {
      // A DelegateInfo that is not a DelegateInfoImpl fails the cast with ClassCastException. The
      // second argument to dispatch is always false.
      return (delegateInfo as DelegateInfoImpl).dispatch(type, false)
    }

  }
}
