/*
 * Bundles many unrelated one-argument callbacks into a single function class whose integer kind
 * picks the branch to run, with two captured values and the call argument as inputs. Branches
 * cover recomposer shutdown, handing a sign-in result to HiddenActivity, text and click callbacks,
 * metric publishing and storage, settings updates, font matching backed by a typeface cache,
 * navigation options and back stack entries, topic subscription, lazy list rows, and transition
 * registration. Branches that register something return a disposer built from the same captured
 * pair so the caller can undo the registration later.
 */
package net.sydalor.android.state3

import android.content.Intent
import android.graphics.Typeface
import android.os.CancellationSignal
import android.widget.ImageView

import androidx.compose.runtime.Recomposer.State
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity

import com.torvalix.app.core.common.model.article.Article
import com.torvalix.app.core.common.model.article.ArticleAuthor
import com.torvalix.app.core.common.model.article.ArticleGallery
import com.torvalix.app.core.common.model.article.Topic
import com.torvalix.app.core.common.model.article.Topics
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType
import com.torvalix.app.ui.video.player.PlayerDetailsFragment
import com.google.android.gms.auth.api.identity.BeginSignInResult
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineStart

import mnn.Android.R

import net.sydalor.android.authors.AuthorListener
import net.sydalor.android.bookmarks.BookmarkStore
import net.sydalor.android.caches.LruMap
import net.sydalor.android.callbacks.FunctionSwitch
import net.sydalor.android.callbacks.RunnableSwitch
import net.sydalor.android.clicks.ClickTarget
import net.sydalor.android.common.IntLambda
import net.sydalor.android.composables.TrackedLambda
import kotlinx.coroutines.launch
import net.sydalor.android.coroutines.LaunchScope
import net.sydalor.android.credentialchecks.CancellationChecks
import net.sydalor.android.credentialintents.HiddenActivityIntents
import net.sydalor.android.disposables.DisposeLambda
import net.sydalor.android.errors.ErrorReporter
import net.sydalor.android.fonts.AsyncFontLoader
import net.sydalor.android.fonts.AsyncTypeface
import net.sydalor.android.fonts.CachedTypeface
import net.sydalor.android.fonts.DefaultFamily
import net.sydalor.android.fonts.FontCacheKey
import net.sydalor.android.fonts.FontEntry
import net.sydalor.android.fonts.FontListFamily
import androidx.core.provider.FontRequest
import net.sydalor.android.fonts.FontResolver
import net.sydalor.android.fonts.FontWeightValue
import net.sydalor.android.fonts.GenericFamily
import net.sydalor.android.fonts.ImmutableTypeface
import net.sydalor.android.fonts.LoadedFamily
import net.sydalor.android.fonts.TypefaceResult
import net.sydalor.android.gallery.GalleryClickHandler
import net.sydalor.android.items.FeedItem
import net.sydalor.android.lazylist.LazyItemsScope
import net.sydalor.android.listing.ItemClickHandler
import net.sydalor.android.logging.LogTree
import net.sydalor.android.lookalike.LookalikeUpdater
import net.sydalor.android.maps.SimpleMap
import net.sydalor.android.media.GalleryImage
import net.sydalor.android.metricmodels.MetricContext
import net.sydalor.android.metrics2.MetricEntity
import net.sydalor.android.metricqueries.LongQuery
import net.sydalor.android.metrics.Metric
import net.sydalor.android.metrics.MetricMapper
import net.sydalor.android.metrics.MetricPublisher
import net.sydalor.android.metricstore.MetricDao
import net.sydalor.android.navcore.SharedLambda
import net.sydalor.android.navigation.BackStackEntry
import androidx.navigation.NavDestination
import net.sydalor.android.navigation.GraphDestination
import androidx.navigation.NavOptions
import net.sydalor.android.navigation.NavigationHost
import net.sydalor.android.navigation.NavigatorCore
import net.sydalor.android.navigation.OptionsBuilder
import net.sydalor.android.navlambdas.NavigationLambda
import net.sydalor.android.platform.Typefaces
import net.sydalor.android.platform.ValueHolder
import net.sydalor.android.platform.ViewModelScopes
import net.sydalor.android.publishing.PublishCallable
import net.sydalor.android.room.RxRoomQueries
import net.sydalor.android.rows.RowContentLambda
import net.sydalor.android.rows.RowKeyLambda
import net.sydalor.android.scales.TextScales
import net.sydalor.android.sections.SectionCallbacks
import net.sydalor.android.settings.DisplaySettings
import net.sydalor.android.settingsstate.SettingsState
import net.sydalor.android.settingsui.SettingsViewModel
import net.sydalor.android.snackbars.Snackbars
import net.sydalor.android.sqlite.SqlConnection
import net.sydalor.android.sqlutil.SqlChanges
import net.sydalor.android.suspendlambdas.SuspendSwitch
import net.sydalor.android.synthesis.TypefaceSynthesis
import net.sydalor.android.text.StringResources
import net.sydalor.android.topicinfo.TopicSource
import net.sydalor.android.topiclambdas.ListLambda
import net.sydalor.android.topicrows.TopicRowLambda
import net.sydalor.android.topicsui.TopicSubscriptionTask
import net.sydalor.android.topicsui.TopicsViewModel
import net.sydalor.android.transitionjobs.TransitionJob
import net.sydalor.android.transitions.AnimationState
import io.reactivex.internal.disposables.EmptyDisposable
import net.sydalor.android.transitions.TransitionChild
import net.sydalor.android.transitions.TransitionController
import net.sydalor.android.transitions.TransitionCore
import net.sydalor.android.transitions.TransitionEntry
import net.sydalor.android.triples.TripleLambda
import net.sydalor.android.typefacecache.TypefaceCache
import net.sydalor.android.video.VideoItem
import net.sydalor.android.views.ViewLookup
import net.sydalor.android.widgets.ViewStates

/**
 * The captured value and value1 and the argument p1 are cast to whatever the chosen branch
 * expects, so a kind paired with the wrong objects fails with ClassCastException. Any kind that no
 * branch names, including 8, runs the final else branch.
 */
class LambdaSwitch1(val kind: Int, val value: Any?, val value1: Any?) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		// Each branch returns its own result: Unit for plain callbacks, a stream, a count, a
		// typeface, an entry or a disposer for the others.
		when (kind) {
			0 -> {
				val recomposer = value as RecomposerCore
				// The first captured value is the runner's failure. The argument is the cause
				// reported when the completion callback fires.
				val runnerCause = value1 as Throwable?
				val completionCause = p1 as Throwable?
				synchronized(recomposer.stateLock) {
					var cause = runnerCause
					if (cause != null) {
						var suppressed = completionCause
						if (suppressed != null) {
							// A completion cause that is only a cancellation is dropped instead of
							// being attached as suppressed noise to the real failure.
							if (suppressed is CancellationException) {
								suppressed = null
							}
							if (suppressed != null) {
								// Only a non-cancellation completion cause is kept, and it stays
								// attached to the runner's cause. With no runner cause, the
								// completion cause is ignored.
								cause.addSuppressed(suppressed)
							}
						}
					} else {
						cause = null
					}
					// closeCause is null when the runner ended without an error.
					recomposer.closeCause = cause
					recomposer.stateFlow.value = State.ShutDown
				}
				return Unit
			}
			1 -> {
				val cancellationSignal = value as CancellationSignal
				val controller = value1 as BeginSignInController
				val context = controller.context
				val result = p1 as BeginSignInResult
				// A signal that was cancelled before the result arrived means nothing is launched
				// and the result is discarded.
				if (!CancellationChecks.isCancelled(cancellationSignal)) {
					val intent = Intent(context, HiddenActivity::class.java)
					// The controller's result receiver travels inside the intent, so the started
					// activity can report back to this controller.
					HiddenActivityIntents.putResultReceiver(controller.resultReceiver, intent, "BEGIN_SIGN_IN")
					intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent)
					try {
						context.startActivity(intent)
					} catch (e: Exception) {
						// Cancellation is checked again because it may have happened while the
						// launch was being attempted. Only a still-active request posts the
						// failure runnable to the controller's executor.
						if (!CancellationChecks.isCancelled(cancellationSignal)) {
							controller.executor.execute(RunnableSwitch(controller, 11))
						}
					}
				}
				return Unit
			}
			2 -> {
				val updater = value as LookalikeUpdater
				val lookalikes = value1 as LookalikeData
				// The loaded state is combined with a mapper that captures the new lookalike data,
				// and the resulting single is returned to the caller unsubscribed.
				val single = updater.loadState().c(updater.schedulers.scheduler())
				val mapper = CapturedLambda(lookalikes, 7)
				val function = FunctionSwitch(mapper, 8)
				return io.reactivex.internal.operators.single.f(single, function, 3)
			}
			3 -> {
				val onCleared = value as () -> Any?
				val query = value1 as MutableValue
				val newValue = p1 as String
				// The previous text is read before the holder is overwritten, so the check below
				// compares the old value with the new one.
				val hadText = (query.value as String).length > 0
				query.value = newValue
				// onCleared fires only on a change from non-empty to empty. For example "ab" to ""
				// fires it, while "" to "" or "ab" to "a" does not.
				if (newValue.length == 0 && hadText) {
					onCleared()
				}
				return Unit
			}
			4 -> {
				val authors = value as ArrayList<*>
				val listener = value1 as AuthorListener
				val clicked = p1 as ClickTarget
				// Pairs are matched by identity against the clicked target, and the first match
				// wins. If nothing matches, or the matched author is null, the listener is not
				// called.
				val match = authors.firstOrNull { (it as Pair<*, *>).first === clicked } as Pair<*, *>?
				if (match != null) {
					val author = match.second as ArticleAuthor?
					if (author != null) {
						(listener.onAuthorClick as (Any?) -> Any?).invoke(author)
					}
				}
				return Unit
			}
			5 -> {
				val callbacks = value as SectionCallbacks
				val items = value1 as List<*>
				val item = p1 as FeedItem
				val callback = callbacks.callback as (Any?, Any?) -> Any?
				val key = item.key
				// Every item in the captured list is converted, not just the clicked one. The
				// callback therefore receives the clicked key together with the whole section as
				// bookmark entries.
				val entries = items.map { BookmarkStore.toEntry(it as FeedItem) }
				callback.invoke(key, entries)
				return Unit
			}
			6 -> {
				val callbacks = value as SectionCallbacks
				val items = value1 as ArrayList<*>
				val clicked = p1 as FeedItem
				(callbacks.callback as ItemClickHandler).invoke(clicked.key, items)
				return Unit
			}
			7 -> {
				val onImageClick = value as GalleryClickHandler
				val gallery = value1 as ArticleGallery
				val image = p1 as GalleryImage
				onImageClick.invoke(gallery, image)
				return Unit
			}
			9 -> {
				val publisher = value as MetricPublisher
				val configuration = value1 as SdkConfiguration
				val context = p1 as MetricContext
				val dao = publisher.dao
				val contextId = context.id
				// The query is keyed by the context id and watches the metrics table, so the
				// stream is tied to that table's changes rather than being a one-off read.
				val metrics = RxRoomQueries.createFlowable(dao.database, true, arrayOf("metrics"), LongQuery(contextId, 8))
				// Each emission is mapped by a publisher lambda that captures the configuration,
				// the publisher and the context.
				val publish = TripleLambda(configuration, 9, publisher, context)
				return metrics.c(MetricMapper(publish, 1))
			}
			10 -> {
				val publisher = value as MetricPublisher
				val context = value1 as MetricContext
				val chunkedMetrics = p1 as List<*>
				// The publish step wraps one chunk of metrics for one context. Its error path is
				// replaced by a lambda that captures the same context and chunk.
				val publish = PublishCallable(publisher, 3, context, chunkedMetrics)
				val completable = io.reactivex.internal.operators.completable.c(publish, 0)
				val onError = TripleLambda(publisher, 8, context, chunkedMetrics)
				val resumed = completable.d(FunctionSwitch(onError, 26))
				val afterPublish = com.lansano.otpublishers.headless.UI.fragment.e(publisher, 10, context, chunkedMetrics)
				val emptyConsumer = io.reactivex.internal.functions.i.d
				val emptyAction = io.reactivex.internal.functions.i.c
				// After the publish completes, a step capturing the same context and chunk runs,
				// and then a delete on the context store is chained.
				val cleaned = io.reactivex.internal.operators.completable.k(resumed, emptyConsumer, afterPublish, emptyAction, emptyAction)
					.c(publisher.contextStore.delete(false, SharedLambda(23)))
				val errorFilter = IntLambda(12)
				val predicate = FunctionSwitch(errorFilter, 27)
				// The chain is finally wrapped with a predicate built from IntLambda(12), which
				// decides which errors are handled at this last stage.
				return io.reactivex.internal.operators.completable.e(1, cleaned, predicate)
			}
			11 -> {
				val metric = value1 as Metric
				val metrics = p1 as SdkMetrics
				val name = metric.name
				// The metric value is in seconds. Both recognised names store it as whole
				// milliseconds, truncated, so 1.5 becomes 1500 and 0.0009 becomes 0.
				val seconds = metric.value
				// Unchanged fields keep their current values, as the data class copy defaults do.
				return if (name == "sdk_initialisation_task_duration_seconds") {
					metrics.copy(
						(seconds * 1000.0).toLong(),
						metrics.component2(),
						metrics.component3(),
						metrics.component4(),
						SdkState.Running
					)
				} else if (metric.name == "sdk_events_querylanguage_seconds") {
					metrics.copy(
						metrics.component1(),
						(seconds * 1000.0).toLong(),
						metrics.component3(),
						metrics.component4(),
						metrics.component5()
					)
				} else {
					// Any other metric name yields null instead of an updated copy.
					null
				}
			}
			12 -> {
				(value as ValueHolder).update((value1 as IntLambda).invoke(p1))
				return Unit
			}
			13 -> {
				val viewModel = value as SettingsViewModel
				val settings = value1 as DisplaySettings
				val index = p1 as Int?
				if (index != null) {
					LogTree.log(arrayOf<Any?>())
					val state = viewModel.state
					// Only the text scale is replaced, looked up from the selected index. The
					// other slots are passed as null and the trailing mask is passed unchanged.
					val updated = DisplaySettings.copy(settings, TextScales.fromIndex(index), null, null, null, null, 991)
					val newState = SettingsState(updated)
					// The view model's state is replaced with a fresh SettingsState that wraps the
					// updated settings.
					state.updateState(null, newState)
				}
				return Unit
			}
			14 -> {
				val dao = value as MetricDao
				val metrics = value1 as Array<MetricEntity?>
				val connection = p1 as SqlConnection
				val deleteAdapter = dao.deleteAdapter
				val statement = connection.prepare("DELETE FROM `metrics` WHERE `id` = ?")
				// One prepared statement is reused for every row. use closes it even if a bind or
				// step throws part way through.
				return statement.use {
					var changes = 0
					for (metric in metrics) {
						// Null slots in the array are skipped. An empty array or an all-null array
						// returns 0.
						if (metric != null) {
							deleteAdapter.bind(statement, metric)
							statement.step()
							// The reset clears the step state so the same statement can be bound
							// to the next entity.
							statement.reset()
							// The returned total is the sum of the connection's change count read
							// after each delete. For three existing ids each deleted once, that is
							// 1+1+1 = 3.
							changes += SqlChanges.totalChangedRows(connection)
						}
					}
					changes
				}
			}
			15 -> {
				val dao = value as MetricDao
				val metric = value1 as MetricEntity
				val connection = p1 as SqlConnection
				// The insert adapter's result is returned to the caller as is.
				return dao.insertAdapter.insert(connection, metric)
			}
			16 -> {
				val resolver = value as FontResolver
				val request = value1 as FontRequest
				val onAsyncCompletion = p1 as (Any?) -> Any?
				val listAdapter = resolver.listAdapter
				val fontLoader = resolver.fontLoader
				val createDefaultTypeface = resolver.defaultTypeface
				val family = request.family
				var result: Any?
				if (family !is FontListFamily) {
					result = null
				} else {
					val fonts: List<*> = family.fonts
					val weight = request.weight
					val style = request.style
					var matched = ArrayList<Any?>(fonts.size)
					for (i in 0 until fonts.size) {
						val font = fonts[i]
						// First pass: keep only fonts whose weight and style equal the requested ones.
						if ((font as FontEntry).weight == weight && font.style == style) {
							matched.add(font)
						}
					}
					// When no exact weight and style match exists, the pool narrows to fonts of
					// the requested style, or to all fonts if that style is absent.
					if (matched.isEmpty()) {
						val sameStyle = ArrayList<Any?>(fonts.size)
						for (i in 0 until fonts.size) {
							val font = fonts[i]
							if ((font as FontEntry).style == style) {
								sameStyle.add(font)
							}
						}
						val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else fonts
						val target = weight.value
						// The weight searches below pick the largest weight under the target and
						// the smallest weight over it, and stop immediately on an exact match.
						if (weight.compareTo(FontWeightValue.NORMAL) < 0) {
							// Light weights prefer the closest lighter font, then the closest heavier one.
							var lower: FontWeightValue? = null
							var higher: FontWeightValue? = null
							for (i in 0 until candidates.size) {
								val candidate = (candidates[i] as FontEntry).weight
								val candidateValue = candidate.value
								if (candidateValue.compareTo(target) < 0) {
									if (lower == null || candidateValue.compareTo(lower.value) > 0) {
										lower = candidate
									}
								} else {
									if (candidateValue.compareTo(target) <= 0) {
										lower = candidate
										higher = lower
										break
									}
									if (higher == null || candidateValue.compareTo(higher.value) < 0) {
										higher = candidate
									}
								}
							}
							// If nothing lighter exists, the closest heavier weight is used. For
							// example, with a light target and candidates only at target+100 and
							// target+300, target+100 is chosen.
							if (lower == null) {
								lower = higher
							}
							matched = ArrayList(candidates.size)
							for (i in 0 until candidates.size) {
								val font = candidates[i]
								if ((font as FontEntry).weight == lower) {
									matched.add(font)
								}
							}
						} else {
							val upperBound = FontWeightValue.MEDIUM
							if (weight.compareTo(upperBound) > 0) {
								// Heavy weights prefer the closest heavier font, then the closest lighter one.
								var lower: FontWeightValue? = null
								var higher: FontWeightValue? = null
								for (i in 0 until candidates.size) {
									val candidate = (candidates[i] as FontEntry).weight
									val candidateValue = candidate.value
									if (candidateValue.compareTo(target) < 0) {
										if (lower == null || candidateValue.compareTo(lower.value) > 0) {
											lower = candidate
										}
									} else {
										if (candidateValue.compareTo(target) <= 0) {
											lower = candidate
											higher = lower
											break
										}
										if (higher == null || candidateValue.compareTo(higher.value) < 0) {
											higher = candidate
										}
									}
								}
								// A heavier weight always wins when one exists. With candidates at
								// target-100 and target+200, target+200 is chosen, and target-100
								// is used only if no heavier font is present.
								if (higher != null) {
									lower = higher
								}
								matched = ArrayList(candidates.size)
								for (i in 0 until candidates.size) {
									val font = candidates[i]
									if ((font as FontEntry).weight == lower) {
										matched.add(font)
									}
								}
							} else {
								// Middle weights search up to the upper bound first, then above it.
								var lower: FontWeightValue? = null
								var higher: FontWeightValue? = null
								for (i in 0 until candidates.size) {
									val candidate = (candidates[i] as FontEntry).weight
									if (candidate.value.compareTo(upperBound.value) <= 0) {
										val candidateValue = candidate.value
										if (candidateValue.compareTo(target) < 0) {
											if (lower == null || candidateValue.compareTo(lower.value) > 0) {
												lower = candidate
											}
										} else {
											if (candidateValue.compareTo(target) <= 0) {
												lower = candidate
												higher = lower
												break
											}
											if (higher == null || candidateValue.compareTo(higher.value) < 0) {
												higher = candidate
											}
										}
									}
								}
								// Within the bounded pool, the closest weight at or above the
								// target is preferred, and the closest lighter one is used
								// otherwise.
								if (higher != null) {
									lower = higher
								}
								matched = ArrayList(candidates.size)
								for (i in 0 until candidates.size) {
									val font = candidates[i]
									if ((font as FontEntry).weight == lower) {
										matched.add(font)
									}
								}
								// The search continues only if nothing at or under the upper bound
								// fit. It then looks among weights at or over MEDIUM and again
								// prefers the closest heavier one.
								if (matched.isEmpty()) {
									val lowerBound = FontWeightValue.MEDIUM
									var below: FontWeightValue? = null
									var above: FontWeightValue? = null
									for (i in 0 until candidates.size) {
										val candidate = (candidates[i] as FontEntry).weight
										if (lowerBound == null || candidate.value.compareTo(lowerBound.value) >= 0) {
											val candidateValue = candidate.value
											if (candidateValue.compareTo(target) < 0) {
												if (below == null || candidateValue.compareTo(below.value) > 0) {
													below = candidate
												}
											} else {
												if (candidateValue.compareTo(target) <= 0) {
													below = candidate
													above = below
													break
												}
												if (above == null || candidateValue.compareTo(above.value) < 0) {
													above = candidate
												}
											}
										}
									}
									if (above != null) {
										below = above
									}
									matched = ArrayList(candidates.size)
									for (i in 0 until candidates.size) {
										val font = candidates[i]
										if ((font as FontEntry).weight == below) {
											matched.add(font)
										}
									}
								}
							}
						}
					}
					val asyncCache = listAdapter.asyncCache
					val loaded: Pair<Any?, Any?>
					// Only the first matched font is loaded. Several fonts sharing the chosen
					// weight do not change the outcome.
					if (matched.size > 0) {
						val font = matched[0] as FontEntry
						val lock = asyncCache.lock
						var typeface: Any? = null
						run lookup@{
							synchronized(lock) {
								val key = FontCacheKey(font)
								// The LRU cache holds successful loads, and the permanent map
								// holds fonts that produced null. A hit in either skips loading,
								// and a cached null then falls through to the default typeface.
								var entry = (asyncCache.resultCache as LruMap).get(key) as CachedTypeface?
								if (entry == null) {
									entry = (asyncCache.permanentCache as SimpleMap).get(key) as CachedTypeface?
								}
								if (entry != null) {
									typeface = entry.result
									// The lock is released before loading, so two threads can both
									// miss and load the same font. The later write then replaces
									// the earlier entry.
									return@lookup
								}
							}
							typeface = try {
								fontLoader.A(font)
							} catch (e: Exception) {
								// A loader exception is replaced by the default typeface for the
								// request, and that default is what gets cached.
								createDefaultTypeface.invoke(request)
							}
							val key = FontCacheKey(font)
							synchronized(asyncCache.lock) {
								if (typeface == null) {
									(asyncCache.permanentCache as SimpleMap).put(key, CachedTypeface(null))
								} else {
									(asyncCache.resultCache as LruMap).put(key, CachedTypeface(typeface))
								}
							}
						}
						// The result always gets synthesis applied for the requested weight and
						// style, which can adjust a font whose own weight or style differs.
						val resolved = if (typeface == null) createDefaultTypeface.invoke(request) else typeface
						val synthesized = TypefaceSynthesis.synthesize(request.synthesis, resolved, font, request.weight, request.style)
						loaded = Pair(null, synthesized)
					} else {
						val fallbackTypeface = createDefaultTypeface.invoke(request)
						loaded = Pair(null, fallbackTypeface)
					}
					val remaining = loaded.first as List<*>?
					val initial = loaded.second
					// A null remaining list wraps the loaded typeface as a finished, immutable
					// result. Otherwise an async loader continues from the initial typeface and
					// reports through onAsyncCompletion.
					if (remaining == null) {
						result = ImmutableTypeface(initial, true)
					} else {
						val cache = listAdapter.asyncCache
						val loader = AsyncFontLoader(remaining, initial, request, cache, onAsyncCompletion, fontLoader)
						launch(listAdapter.scope, null, CoroutineStart.UNDISPATCHED,
							SuspendSwitch(loader, null, 17), 1)
						result = AsyncTypeface(loader)
					}
				}
				if (result == null) {
					resolver.platformAdapter.platformTypefaces
					val fallbackFamily = request.family
					val style = request.style
					val weight = request.weight
					val fallback: ImmutableTypeface? = run fallback@{
						val typeface: Typeface?
						if (fallbackFamily != null && fallbackFamily !is DefaultFamily) {
							if (fallbackFamily is GenericFamily) {
								typeface = Typefaces.create(fallbackFamily.name, weight, style)
							} else {
								if (fallbackFamily !is LoadedFamily) {
									// A family that is neither generic nor loaded has no fallback,
									// which leads to the exception below.
									return@fallback null
								}
								typeface = fallbackFamily.holder.typeface as Typeface?
							}
						} else {
							typeface = Typefaces.create(null, weight, style)
						}
						ImmutableTypeface(typeface, true)
					}
					if (fallback == null) {
						// Reaching this means neither matching nor the platform produced a
						// typeface for the request.
						throw IllegalStateException("Could not load font")
					}
					result = fallback
				}
				return result
			}
			17 -> {
				val cache = value as TypefaceCache
				val request = value1 as FontRequest
				val result = p1 as TypefaceResult
				synchronized(cache.lock) {
					// A non-cacheable result removes any earlier entry for the request, so a stale
					// typeface is not served from the cache later.
					if (result.isCacheable()) {
						(cache.entries as LruMap).put(request, result)
					} else {
						(cache.entries as LruMap).remove(request)
					}
				}
				return Unit
			}
			18 -> {
				val destination = value as NavDestination
				val controller = (value1 as NavigationHost).controller
				val builder = p1 as OptionsBuilder
				val options = builder.options
				// Both animations are zeroed before any pop-up rule is set, so the navigation is
				// instant whichever path runs.
				options.enterAnimation = 0
				options.exitAnimation = 0
				if (destination is GraphDestination) {
					// Pop up to the graph root unless the current destination's parent is in this hierarchy.
					val iterator = generateSequence(destination, NavigationLambda(13)).iterator()
					// The loop stops as soon as an element of the destination's sequence equals
					// the current destination's parent. Only when the sequence runs out with no
					// such element is popUpTo set.
					do {
						if (!iterator.hasNext()) {
							val graph = controller.graph()
							// The pop target is the last element of the sequence that starts at
							// the controller's graph, and inclusive means that element is popped
							// as well.
							builder.popUpToId = (generateSequence(graph, NavigationLambda(14)).last() as NavDestination).info.id
							builder.popUpToInclusive = true
							break
						}
						val current = iterator.next() as NavDestination
						val top = controller.currentDestination()
					} while (current != top?.parent)
				}
				return Unit
			}
			19 -> {
				val navigator = value as NavigatorCore
				val navOptions = value1 as NavOptions
				val entry = p1 as BackStackEntry
				val state = entry.state
				val destination = entry.destination
				var navigated: BackStackEntry? = null
				if (destination != null) {
					val target = navigator.navigate(destination, state.arguments(), navOptions)
					if (target != null) {
						// If the navigator stayed on the same destination, the existing entry is
						// reused. A different target gets a new entry whose arguments are merged
						// with the target's defaults.
						navigated = if (target == destination) {
							entry
						} else {
							navigator.state().createEntry(target, target.withDefaultArguments(state.arguments()))
						}
					}
				}
				// Null means either the entry had no destination or the navigator declined to
				// navigate.
				return navigated
			}
			20 -> {
				val reporter = value as ErrorReporter
				val onRetry = value1 as () -> Any?
				val error = p1 as Throwable?
				reporter.report(false, onRetry, error!!)
				return Unit
			}
			21 -> {
				val topicsHolder = value as Topics
				val onTopicClick = value1 as (Any?) -> Any?
				val scope = p1 as LazyItemsScope
				val topics = topicsHolder.topics
				val size = topics.size
				val contentType = ListLambda(topics, 13)
				val row = TopicRowLambda(topics, onTopicClick, 1)
				// Rows have no key, so items are identified by position. The content-type lambda
				// and row lambda both index into the same captured topic list.
				scope.items(size, null, contentType, TrackedLambda(802480018, row, true))
				return Unit
			}
			22 -> {
				val viewModel = value as TopicsViewModel
				val source = value1 as TopicSource
				val topic = p1 as Topic
				// The topic's subscribed flag selects the task variant, 1 when subscribed and 0
				// otherwise. Both variants run in the view model's scope with the same reference
				// and source names.
				if (topic.subscribed) {
					val reference = topic.reference
					val screenName = source.screenName
					val sectionName = source.sectionName
					launch(ViewModelScopes.scopeOf(viewModel), null, null,
						TopicSubscriptionTask(viewModel, reference, screenName, sectionName, null, 1), 3)
				} else {
					val reference = topic.reference
					val screenName = source.screenName
					val sectionName = source.sectionName
					launch(ViewModelScopes.scopeOf(viewModel), null, null,
						TopicSubscriptionTask(viewModel, reference, screenName, sectionName, null, 0), 3)
				}
				return Unit
			}
			23 -> {
				val onTopicClick = value as (Any?) -> Any?
				val topic = value1 as Topic
				onTopicClick.invoke(topic)
				return Unit
			}
			24 -> {
				val rows = value as List<*>
				val onRowClick = value1 as (Any?) -> Any?
				val scope = p1 as LazyItemsScope
				val size = rows.size
				val contentType = RowKeyLambda(rows, 11)
				val row = RowContentLambda(rows, 4, onRowClick)
				// Same shape as kind 21, but the row lambda receives the click callback for each
				// row of the captured list.
				scope.items(size, null, contentType, TrackedLambda(802480018, row, true))
				return Unit
			}
			25 -> {
				val controller = value as TransitionController
				val child = value1 as TransitionChild
				controller.children.add(child)
				// Adding a child marks the controller as running. The returned disposer captures
				// the same controller and child so the caller can later undo the addition.
				controller.running.value = true
				return DisposeLambda(10, controller, child)
			}
			26 -> {
				val scope = value as LaunchScope
				val transition = value1 as TransitionCore
				// UNDISPATCHED starts the job on the current thread up to its first suspension.
				// Nothing is returned to cancel it, since EmptyDisposable carries no handle to the
				// job.
				launch(scope, null, CoroutineStart.UNDISPATCHED, TransitionJob(transition, null), 1)
				return EmptyDisposable()
			}
			27 -> {
				val parent = value as TransitionCore
				val child = value1 as TransitionCore
				parent.transitions.add(child)
				// The disposer captures the parent and child pair so the registration can be
				// reversed when the effect leaves.
				return DisposeLambda(11, parent, child)
			}
			28 -> {
				val transition = value as TransitionCore
				val entry = value1 as TransitionEntry
				// Nothing is registered here. Only the disposer for the transition and entry pair
				// is created.
				return DisposeLambda(12, transition, entry)
			}
			else -> {
				val transition = value as TransitionCore
				val animation = value1 as AnimationState
				// The animation is added to the transition, and the returned disposer captures the
				// same transition and animation pair.
				transition.animations.add(animation)
				return DisposeLambda(13, transition, animation)
			}
		}
	}
}
