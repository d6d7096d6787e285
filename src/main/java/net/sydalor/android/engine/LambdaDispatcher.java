/*
 * Turns one untyped argument into a result, choosing what to do by the caseIndex fixed when the
 * object is built. invoke casts the argument to the type its branch expects, so passing a value of
 * another type fails with a ClassCastException. Some branches only log, check a value or set a
 * property and then return Unit. The others return a value: the HTML or joined text of a rich-text
 * object, a step up a Context or View chain, a navigation lookup, a connectivity check, a widget
 * data flow, a SHA-1 hash, Base64 text, a mapped user state, or the elements of a JSON serial
 * descriptor. The only field is caseIndex, so calls on one instance always run the same branch.
 */
package net.sydalor.android.engine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.torvalix.app.application.MyApplication;
import com.torvalix.app.fragment.BasicRteFragment;
import com.torvalix.app.fragment.ColumnContainerModuleFragment;
import com.torvalix.app.fragment.HtmlStringFragment;
import com.torvalix.app.fragment.LinkEnhancementFragment;
import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.PagePromoModuleFragment;
import com.torvalix.app.fragment.RichTextHeadingEnhancementFragment;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.debug.Filter;
import com.welredor.android.network.NetworkConnectivityProvider;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import net.sydalor.android.welredor.WelredorHolder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.coroutines.CombinedFlowCollector;
import net.sydalor.android.debug.FilterItem;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import net.sydalor.android.events.EventItem;
import kotlinx.coroutines.flow.Flow;
import net.sydalor.android.flow.FlowOperators;
import net.sydalor.android.flow.HandledFlow;
import net.sydalor.android.flow.UserDataFlow;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.handlers.SuspendHandler;
import net.sydalor.android.homewidget.GroupRepository;
import net.sydalor.android.homewidget.WidgetDataStore;
import net.sydalor.android.mapping.TitleHtmlUtils;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.json.DeferredDescriptor;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.creationextras.CreationExtras;
import net.sydalor.android.logging.LogTree;
import androidx.navigation.NavDestination;
import net.sydalor.android.navigation.DestinationGraph;
import androidx.navigation.NavController;
import net.sydalor.android.navigation.NavViewModel;
import net.sydalor.android.registration2.LazyValueProvider;
import net.sydalor.android.semantics.SemanticsKey;
import net.sydalor.android.semantics.SemanticsPropertyRefs;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.text.GroupValueList;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import net.sydalor.android.tracking.ScreenTracker;
import net.sydalor.android.transform.ImageTransformation;
import net.sydalor.android.userid.UserIdEvent;

public final class LambdaDispatcher implements Function1 {

  /**
   * Chooses the branch that invoke runs. It is final, so one instance never switches between
   * behaviours.
   */
  public final int caseIndex;

  /**
   * Indices 0 to 28 have their own branch; any other value falls to the default branch, which
   * expects a ClassSerialDescriptorBuilder.
   */
  public LambdaDispatcher(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (caseIndex) {
      case 0:
        {
          // The pair is read as (user id String, ExportedUserState); only the key set of the
          // state's map is logged, not its values.
          Pair pair = (Pair) arg;
          Log.d("CoreEngine", "queryStatesObservable emitting: userId=" + (String) pair.getFirst() + ", queries=" + ((ExportedUserState) pair.getSecond()).a.keySet());
          return Unit.INSTANCE;
        }
      case 1:
        {
          // String concatenation prints the event's toString, or "null" for a null argument,
          // instead of throwing.
          Log.d("CoreEngine", "userIdSubject emitted: " + (UserIdEvent) arg);
          return Unit.INSTANCE;
        }
      case 2:
        {
          // Three sources are tried in order: direct HTML, then heading text, then link body. A
          // source that is present but holds an empty list still returns "" and stops the search.
          // For example, a heading list ["a", null, "b"] has its nulls dropped and is joined with
          // no separator into "ab". A limit of -1 means the join is never cut short, so the "..."
          // marker is never added.
          ColumnContainerModuleFragment.TitleRichText richText = (ColumnContainerModuleFragment.TitleRichText) arg;
          String text = "";
          if (richText != null) {
            ColumnContainerModuleFragment.OnHtmlString htmlStringFragment = richText.getOnHtmlString();
            if (htmlStringFragment != null) {
              String html = htmlStringFragment.getHtml();
              if (html != null) {
                return html;
              }
            }
          }
          if (richText != null) {
            ColumnContainerModuleFragment.OnRichTextHeading headingEnhancement = richText.getOnRichTextHeading();
            if (headingEnhancement != null) {
              List htmlTextList = headingEnhancement.getHtmlText();
              if (htmlTextList != null) {
                List nonNullList = CollectionsKt.filterNotNull((Iterable) htmlTextList);
                if (nonNullList != null) {
                  return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                }
              }
            }
          }
          if (richText != null) {
            LinkEnhancementFragment linkEnhancement = richText.getLinkEnhancementFragment();
            if (linkEnhancement != null) {
              List bodyList = linkEnhancement.getBody();
              if (bodyList != null) {
                List nonNullList = CollectionsKt.filterNotNull((Iterable) bodyList);
                if (nonNullList != null) {
                  return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                }
              }
            }
          }
          // Gives null, not "", when none of the three sources exists.
          return null;
        }
      case 3:
        {
          MatchResult match = (MatchResult) arg;
          Intrinsics.checkNotNullParameter(match, "it");
          // Searches only group 2 of the outer match for the text-align pattern, then takes group
          // 1 of that inner match. A pattern with fewer groups would make get throw.
          MatchResult matchTextAlign = TitleHtmlUtils.textAlignPattern.find((CharSequence) ((GroupValueList) match.getGroupValues()).get(2));
          return matchTextAlign != null ? (String) ((GroupValueList) matchTextAlign.getGroupValues()).get(1) : null;
        }
      case 4:
        {
          // Uses the same order as case 2, but both the HTML and the link body are read through
          // the BasicRteFragment, and the result is "" rather than null when every source is
          // missing.
          PagePromoFragment.DescriptionRichText richText = (PagePromoFragment.DescriptionRichText) arg;
          String text = "";
          if (richText != null) {
            BasicRteFragment basicRte = richText.getBasicRteFragment();
            if (basicRte != null) {
              HtmlStringFragment basicHtmlText = basicRte.getHtmlStringFragment();
              if (basicHtmlText != null) {
                String purchaseDetails = basicHtmlText.getHtml();
                if (purchaseDetails != null) {
                  return purchaseDetails;
                }
              }
            }
          }
          if (richText != null) {
            RichTextHeadingEnhancementFragment headingEnhancement = richText.getRichTextHeadingEnhancementFragment();
            if (headingEnhancement != null) {
              List htmlTextList = headingEnhancement.getHtmlText();
              if (htmlTextList != null) {
                List nonNullList = CollectionsKt.filterNotNull((Iterable) htmlTextList);
                if (nonNullList != null) {
                  return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                }
              }
            }
          }
          if (richText != null) {
            BasicRteFragment basicRteLink = richText.getBasicRteFragment();
            if (basicRteLink != null) {
              LinkEnhancementFragment linkEnhancement = basicRteLink.getLinkEnhancementFragment();
              if (linkEnhancement != null) {
                List bodyList = linkEnhancement.getBody();
                if (bodyList != null) {
                  List nonNullList = CollectionsKt.filterNotNull((Iterable) bodyList);
                  if (nonNullList != null) {
                    return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                  }
                }
              }
            }
          }
          return text;
        }
      case 5:
        {
          // Like case 4, but a link is turned into an anchor element. For example, href "x" with
          // body ["Go"] gives <a href="x">Go</a>. A link with no href gives only its text, and no
          // usable source gives "".
          PagePromoModuleFragment.DescriptionV2 descriptionV2 = (PagePromoModuleFragment.DescriptionV2) arg;
          BasicRteFragment v2RichText = descriptionV2 != null ? descriptionV2.getBasicRteFragment() : null;
          if (v2RichText != null) {
            HtmlStringFragment v2Html = v2RichText.getHtmlStringFragment();
            if (v2Html != null) {
              String v2HtmlFrag = v2Html.getHtml();
              if (v2HtmlFrag != null) {
                return v2HtmlFrag;
              }
            }
          }
          if (descriptionV2 != null) {
            RichTextHeadingEnhancementFragment v2Heading = descriptionV2.getRichTextHeadingEnhancementFragment();
            if (v2Heading != null) {
              List v2HeadingText = v2Heading.getHtmlText();
              if (v2HeadingText != null) {
                List v2HeadingListFrag = CollectionsKt.filterNotNull((Iterable) v2HeadingText);
                if (v2HeadingListFrag != null) {
                  return CollectionsKt.joinToString((Iterable) v2HeadingListFrag, "", "", "", -1, "...", null);
                }
              }
            }
          }
          if (v2RichText != null) {
            LinkEnhancementFragment v2LinkFrag = v2RichText.getLinkEnhancementFragment();
            if (v2LinkFrag != null) {
              // Holds the joined link text. It becomes "" when the body is missing, so the anchor
              // is still built, with empty content.
              String doubleQuote = null;
              List v2LinkText = v2LinkFrag.getBody();
              if (v2LinkText != null) {
                List v2LinkTextFrag = CollectionsKt.filterNotNull((Iterable) v2LinkText);
                if (v2LinkTextFrag != null) {
                  doubleQuote = CollectionsKt.joinToString((Iterable) v2LinkTextFrag, "", "", "", -1, "...", null);
                }
              }
              if (doubleQuote == null) {
                doubleQuote = "";
              }
              String v2LinkHref = v2LinkFrag.getHref();
              if (v2LinkHref != null) {
                // The href is escaped before it goes inside a double-quoted attribute, with
                // ampersands first so the entities added by the later replacements are not escaped
                // again; "a&b" becomes "a&amp;b". The link text itself is not escaped.
                String v2LinkHrefFrag = ToStringHelper.concat(new StringBuilder("<a href=\""), StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(v2LinkHref, "&", "&amp;", false), "\"", "&quot;", false), "<", "&lt;", false), ">", "&gt;", false), "\">", doubleQuote, "</a>");
                if (v2LinkHrefFrag != null) {
                  return v2LinkHrefFrag;
                }
              }
              return doubleQuote;
            }
          }
          return "";
        }
      case 6:
        // Only rejects a null event; a null argument makes the check throw.
        Intrinsics.checkNotNullParameter((EventItem) arg, "it");
        return Unit.INSTANCE;
      case 7:
        ((Integer) arg).intValue();
        // The tag is set before the screen change is reported, so that report is made under this
        // tag.
        LogTree.Logger2.tag("NonNewsWebPageFragment");
        ScreenTracker.onScreenChanged();
        return Unit.INSTANCE;
      case 8:
        // Cases 8, 9 and 11 each go down one wrapping layer to the base context. They give null
        // for a Context that is not a ContextWrapper, so calling one again on its own result walks
        // down the chain until it ends.
        Context fragFallbackCon = (Context) arg;
        Intrinsics.checkNotNullParameter(fragFallbackCon, "it");
        return fragFallbackCon instanceof ContextWrapper ? ((ContextWrapper) fragFallbackCon).getBaseContext() : null;
      case 9:
        Context fFragFallbackCon = (Context) arg;
        Intrinsics.checkNotNullParameter(fFragFallbackCon, "it");
        return fFragFallbackCon instanceof ContextWrapper ? ((ContextWrapper) fFragFallbackCon).getBaseContext() : null;
      case 10:
        // The extras are only checked for null; each call builds a new NavViewModel and does not
        // read them.
        Intrinsics.checkNotNullParameter((CreationExtras) arg, "$this$initializer");
        return new NavViewModel();
      case 11:
        Context context = (Context) arg;
        Intrinsics.checkNotNullParameter(context, "it");
        ContextWrapper contextWrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
        return contextWrapper != null ? contextWrapper.getBaseContext() : null;
      case 12:
        Context activityContextContext = (Context) arg;
        Intrinsics.checkNotNullParameter(activityContextContext, "it");
        // Gives the context itself when it is an Activity and null otherwise; it does not unwrap
        // it.
        return activityContextContext instanceof Activity ? (Activity) activityContextContext : null;
      case 13:
        {
          NavDestination item = (NavDestination) arg;
          Intrinsics.checkNotNullParameter(item, "it");
          // Returns the destination's active field as it is.
          return item.active;
        }
      case 14:
        {
          NavDestination item = (NavDestination) arg;
          Intrinsics.checkNotNullParameter(item, "it");
          // Only a DestinationGraph has a start node, which is looked up by the id in its
          // startState; any other destination gives null.
          if (item instanceof DestinationGraph) {
            return ((DestinationGraph) item).findNode(((DestinationGraph) item).startState.caseId);
          }
          return null;
        }
      case 15:
        View viewValue = (View) arg;
        Intrinsics.checkNotNullParameter(viewValue, "it");
        ViewParent value = viewValue.getParent();
        // A parent that is not a View, or no parent at all, gives null, so repeated calls stop at
        // the top of the View tree.
        return (value instanceof View) ? (View) value : null;
      case 16:
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "it");
        // The tag may hold the NavController directly or through a WeakReference. A cleared
        // reference gives null, and a tag of any other type also gives null.
        Object tag = view.getTag(R.id.nav_controller_view_tag);
        NavController controller = null;
        if (tag instanceof WeakReference) {
          controller = (NavController) ((WeakReference) tag).get();
        } else if (tag instanceof NavController) {
          controller = (NavController) tag;
        }
        return controller;
      case 17:
        // Cases 17 to 21 each pass the item to a different Filter method and return its result
        // unchanged.
        return Filter.d((FilterItem) arg);
      case 18:
        return Filter.e((FilterItem) arg);
      case 19:
        return Filter.a((FilterItem) arg);
      case 20:
        return Filter.b((FilterItem) arg);
      case 21:
        return Filter.c((FilterItem) arg);
      case 22:
        NetworkConnectivityProvider.Status status = (NetworkConnectivityProvider.Status) arg;
        Intrinsics.checkNotNullParameter(status, "it");
        // Gives true for every status except NOT_CONNECTED.
        return status != NetworkConnectivityProvider.Status.NOT_CONNECTED;
      case 23:
        NetworkConnectivityProvider.Status status2 = (NetworkConnectivityProvider.Status) arg;
        Intrinsics.checkNotNullParameter(status2, "it");
        // Returns the status unchanged once it is known to be non-null.
        return status2;
      case 24:
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        ImageTransformation[] imageTransformationArr = SemanticsPropertyRefs.properties;
        // Marks the semantics receiver by setting flagKey to Unit; no other property is written.
        semantics.set(SemanticsKey.flagKey, Unit.INSTANCE);
        return Unit.INSTANCE;
      case 25:
        String userId = (String) arg;
        Intrinsics.checkNotNullParameter(userId, "it");
        // The repository comes from its shared instance, while each call builds a new chain of
        // flows from it.
        GroupRepository groupRepository = GroupRepository.INSTANCE.getInstance();
        Context context123 = MyApplication.appContext;
        // The widget data store is opened with the context from LanguageParser.getContext().
        Flow data = WidgetDataStore.getDataStore(LanguageParser.getContext()).getData();
        // The user id is bound into this flow, so each user needs its own call.
        Flow firstFlow = FlowOperators.wrapFlow(new UserDataFlow(data, groupRepository, userId));
        CombinedFlowCollector zipFlows = new CombinedFlowCollector(7, firstFlow, groupRepository);
        SuspendHandler listConfig = new SuspendHandler(3, null, 2);
        // The combined flow is wrapped with the SuspendHandler settings; nothing is collected
        // here, so no work runs until a caller collects the result.
        return new HandledFlow(zipFlows, listConfig);
      case 26:
        byte[] bytes = (byte[]) arg;
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        try {
          // A new MessageDigest is taken on every call, so calls share no digest state. The result
          // is always 20 bytes, even for empty input.
          MessageDigest digest = MessageDigest.getInstance("SHA-1");
          digest.update(bytes);
          return digest.digest();
        } catch (NoSuchAlgorithmException e) {
          // Rethrows the checked exception unchanged
          throw sneakyThrow(e);
        }
      case 27:
        byte[] s = (byte[]) arg;
        Intrinsics.checkNotNullParameter(s, "s");
        // Flag 0 is DEFAULT, which pads the output, breaks it into lines of 76 characters and ends
        // it with a newline; for example, bytes {1, 2, 3} give "AQID\n".
        byte[] encode = Base64.encode(s, 0);
        Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
        Charset forName = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(forName, "UTF_8");
        // Base64 output is ASCII, so decoding it as UTF-8 keeps every character.
        return new String(encode, forName);
      case 28:
        Pair pair = (Pair) arg;
        Intrinsics.checkNotNullParameter(pair, "<destruct>");
        String userId2 = (String) pair.getFirst();
        ExportedUserState exportedUserState = (ExportedUserState) pair.getSecond();
        // Keeps the user id and replaces only the state: it is converted with
        // NativeUtils.toUserState and then mapped by WelredorHolder.mapState.
        return new Pair(userId2, WelredorHolder.mapState(NativeUtils.toUserState(exportedUserState)));
      default:
        // Any caseIndex outside 0 to 28, negatives included, lands here.
        ClassSerialDescriptorBuilder buildSerialDescriptor = (ClassSerialDescriptorBuilder) arg;
        Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
        LazyValueProvider annVal = new LazyValueProvider(6);
        // The elements are added in the order JsonPrimitive, JsonNull, JsonLiteral, JsonObject,
        // JsonArray, and that order sets their positions in the descriptor. Each element is
        // wrapped in a DeferredDescriptor around a LazyValueProvider (indices 6 to 10), so its
        // real descriptor is only resolved when first needed.
        ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "JsonPrimitive", new DeferredDescriptor(annVal));
        LazyValueProvider annVal2 = new LazyValueProvider(7);
        ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "JsonNull", new DeferredDescriptor(annVal2));
        LazyValueProvider annVal3 = new LazyValueProvider(8);
        ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "JsonLiteral", new DeferredDescriptor(annVal3));
        LazyValueProvider annVal4 = new LazyValueProvider(9);
        ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "JsonObject", new DeferredDescriptor(annVal4));
        LazyValueProvider annVal5 = new LazyValueProvider(10);
        ClassSerialDescriptorBuilder.element(buildSerialDescriptor, "JsonArray", new DeferredDescriptor(annVal5));
        return Unit.INSTANCE;
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
