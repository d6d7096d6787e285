/*
 * Turns a single-argument callback into one of many actions, chosen by the integer id fixed when
 * the object is built. Each explicit case from 0 to 28 casts the bound receiver, inherited as c_3,
 * to the type that case expects and casts the argument the same way. The creator must therefore
 * pair each id with a receiver and argument of matching types, or the casts throw
 * ClassCastException. Most ids drive the sign-in and sign-up state of a RegistrationViewModel:
 * screen-state swaps, back-stack pushes, and the one-time OTP auto-start decision. The rest cover
 * ad prefetch bookkeeping, author links, section-topic navigation, search analytics, a selection
 * toggle and change fan-out to subscriptions.
 */
package net.sydalor.android.au0;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.article.ArticleAuthor;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.section.SectionTopicV2;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.state.PermissionState;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpEntryReason;
import com.torvalix.app.core.designsystem.components.bottomsheet.autootp.type.OtpFlowType;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.state.UserNameCheckState;
import com.torvalix.app.core.designsystem.components.bottomsheet.signin.ui.screens.ResetPwStep;
import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.sections.SectionTopicsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import mnn.Android.R;

import net.sydalor.android.ad.Predicates;
import net.sydalor.android.listitems.AdListItem;
import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.articles.ArticleFilter;
import net.sydalor.android.ui.state.AuthEvent;
import net.sydalor.android.ui.state.CompleteAccountPasswordCreation;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.ui.state.EmailPwSignInUiState;
import net.sydalor.android.ui.state.EmailSignInUiState;
import net.sydalor.android.auth.NoOpEvent;
import net.sydalor.android.ui.state.OtpUiState;
import net.sydalor.android.ui.state.ResetPassword;
import net.sydalor.android.ui.state.ResetPasswordUiState;
import net.sydalor.android.ui.state.SignInWithEmail;
import net.sydalor.android.ui.state.SignInWithEmailAndPassword;
import net.sydalor.android.ui.state.SignUpCreateUsername;
import net.sydalor.android.ui.state.SignUpOtp;
import net.sydalor.android.ui.state.SignUpPasswordCreation;
import net.sydalor.android.ui.state.UserNameUiState;
import net.sydalor.android.callbacks.AdPrefetchQueue;
import net.sydalor.android.common.AdState;
import net.sydalor.android.callbacks.ComponentFactory;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.adliteconfig.AdLiteConfig;
import net.sydalor.android.events.AnalyticsEvent;
import net.sydalor.android.otp.OtpCoordinator;
import net.sydalor.android.otp.OtpKey;
import net.sydalor.android.otpevents.OtpFlowEvent;
import net.sydalor.android.otpevents.OtpPermissionEvent;
import net.sydalor.android.pages.ViewFinder;
import net.sydalor.android.routing.AppRoutes;
import net.sydalor.android.routing.TagChunker;
import net.sydalor.android.selection.SelectionState;
import net.sydalor.android.signin2.SheetStateHolder2;
import net.sydalor.android.otpflow.AccountCheckFlow;
import net.sydalor.android.otpflow.OtpAttempt;
import net.sydalor.android.signin.OtpCleanupTask;
import net.sydalor.android.otpflow.RegistrationViewModel;
import net.sydalor.android.tasks.SuspendTask;

/**
 * Bound function reference whose {@link #invoke} dispatches on {@link #functionId} to one of several
 * callback targets held as the bound receiver.
 */
public final class CallbackDispatcher extends net.sydalor.android.ar0.r implements kotlin.jvm.functions.Function1 {
   /**
    * Selects the branch in invoke. It is final and set once in the constructor, so one instance
    * always runs the same handler for its whole life.
    */
   public final int functionId;

   /**
    * Takes its arguments in a different order than the superclass constructor, which receives
    * arity, flags, owner, receiver, name, signature. Keep the reordering in the super call in step
    * if either signature changes.
    */
   public CallbackDispatcher(
      int arity,
      Object receiver,
      Class owner,
      String name,
      String signature,
      int flags,
      int functionId) {
      super(arity, flags, owner, receiver, name, signature);
      this.functionId = functionId;
   }

   /**
    * Runs the case for functionId and returns Unit, except id 17, which returns a Boolean, and the
    * fallback branch, which returns whatever the receiver's method a gives back. The receiver and
    * argument are cast per case, so a mismatched pairing fails at the cast rather than earlier.
    */
   @Override
   public final Object invoke(Object p0) {
      int id = this.functionId;
      // Shared by ids 14 and 22, which both park the registration state on this event before
      // handing work off.
      NoOpEvent noOpEvent = NoOpEvent.INSTANCE;
      // Only id 17 reads this. It starts true and is cleared when the permission is anything other
      // than GRANTED.
      boolean granted = true;
      // Only id 27 reads this. It is the fallback for the lite-ad flag when AdLiteConfig.override
      // is null.
      boolean defaultFlag = false;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      // The bound receiver held by the superclass. Each case casts it to its own expected type.
      Object receiver = this.c_3;
      switch (id) {
         case 0:
            {
               // Forwards the throwable unchanged to the receiver's j method.
               Throwable error = (Throwable) p0;
               ((k1) receiver).j(error);
               return unit;
            }
         case 1:
            {
               // A true argument takes the node's j1 path. A false one processes pending items,
               // then clears the item table and G before calling k1.
               boolean active = (Boolean) p0;
               net.sydalor.android.b2.h node = (net.sydalor.android.b2.h) receiver;
               net.sydalor.android.w1.b0 itemtable = node.E;
               if (active) {
                  node.j1();
               } else {
                  // Pending items are only handed off while r_2 is set. The table is cleared and G
                  // reset either way.
                  if (node.r_2 != null) {
                     Object[] contents = itemtable.c;
                     long[] metadata = itemtable.a_4;
                     // The metadata array is read as 64-bit words holding eight one-byte slot
                     // markers each. The last word is skipped, so lastIndex is length minus 2, and
                     // a metadata array shorter than 2 means no scan at all.
                     int lastIndex = metadata.length - 2;
                     if (lastIndex >= 0) {
                        int index = 0;
                        while (true) {
                           long word = metadata[index];
                           // The whole word is skipped when this mask test equals the constant on
                           // the right. Otherwise its bytes are examined one at a time from the
                           // low end.
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              // Gives 8 for every word before lastIndex and 7 for the word at
                              // lastIndex. For example, with index 0 and lastIndex 2, index minus
                              // lastIndex is -2, ~(-2) is 1, and 1 >>> 31 is 0, so count is 8. At
                              // index 2 the difference is 0, ~0 is -1, and -1 >>> 31 is 1, so
                              // count is 7.
                              int count = 8 - (~(index - lastIndex) >>> 31);
                              for (int j = 0; j < count; j++) {
                                 // A marker byte below 128 marks a filled slot. Its value sits in
                                 // contents at word index times 8 plus byte position, for example
                                 // word 1, byte 3 maps to contents[11].
                                 if ((0xffL & word) < 128L) {
                                    net.sydalor.android.h2.m pendingItem = (net.sydalor.android.h2.m) contents[(index << 3) + j];
                                    f0.A(node.N0(), null, null, new net.sydalor.android.b2.f(node, pendingItem, null, 0), 3);
                                 }
                                 // Shifts the next marker byte into the low position for the
                                 // following check.
                                 word >>= 8;
                              }
                              // Only the final word yields a count other than 8, so this exits
                              // right after it. The check below covers the case where the final
                              // word was skipped by the mask test.
                              if (count != 8) {
                                 break;
                              }
                           }
                           if (index == lastIndex) {
                              break;
                           }
                           index++;
                        }
                     }
                     // The single item in G gets the same hand-off as the table entries, but with
                     // tag 1 instead of 0.
                     net.sydalor.android.h2.m pendingItem2 = node.G;
                     if (pendingItem2 != null) {
                        f0.A(node.N0(), null, null, new net.sydalor.android.b2.f(node, pendingItem2, null, 1), 3);
                     }
                  }
                  // Clearing comes after the scan, so every entry seen above was handed off before
                  // the table and G are emptied.
                  itemtable.a();
                  node.G = null;
                  node.k1();
               }
               return unit;
            }
         case 2:
            {
               ArticleAuthor authorInfo = (ArticleAuthor) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorInfo, "p0");
               // Hands the author to the fragment's openAuthorLink. Id 5 does exactly the same.
               ArticleFragment.openAuthorLink((ArticleFragment) receiver, authorInfo);
               return unit;
            }
         case 3:
            {
               AdListItem adListItem = (AdListItem) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adListItem, "p0");
               AdPrefetchQueue adPrefetchQueue = (AdPrefetchQueue) receiver;
               adPrefetchQueue.getClass();
               // States are keyed by object identity, so two equal but distinct AdListItem objects
               // are tracked separately.
               IdentityHashMap identityhashmap = adPrefetchQueue.states;
               // Only an item still in REQUESTED moves to RESOLVED and triggers prefetchNext.
               // Repeated or late callbacks for an already resolved or unknown item change
               // nothing.
               if (identityhashmap.get(adListItem) == AdState.REQUESTED) {
                  identityhashmap.put(adListItem, AdState.RESOLVED);
                  adPrefetchQueue.prefetchNext();
               }
               return unit;
            }
         case 4:
            {
               // Same state transition as id 3: REQUESTED becomes RESOLVED, followed by
               // prefetchNext.
               AdListItem adListItem = (AdListItem) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adListItem, "p0");
               AdPrefetchQueue adPrefetchQueue2 = (AdPrefetchQueue) receiver;
               adPrefetchQueue2.getClass();
               IdentityHashMap identityhashmap2 = adPrefetchQueue2.states;
               if (identityhashmap2.get(adListItem) == AdState.REQUESTED) {
                  identityhashmap2.put(adListItem, AdState.RESOLVED);
                  adPrefetchQueue2.prefetchNext();
               }
               return unit;
            }
         case 5:
            {
               ArticleAuthor authorInfo2 = (ArticleAuthor) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorInfo2, "p0");
               ArticleFragment.openAuthorLink((ArticleFragment) receiver, authorInfo2);
               return unit;
            }
         case 6:
            {
               androidx.compose.ui.layout.LayoutCoordinates anchor = (androidx.compose.ui.layout.LayoutCoordinates) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "p0");
               SheetStateHolder2 sheetStateHolder2 = (SheetStateHolder2) receiver;
               sheetStateHolder2.getClass();
               // No stored coordinates means no update. Stored coordinates whose g() is false are
               // treated as missing.
               androidx.compose.ui.layout.LayoutCoordinates coordinates = sheetStateHolder2.coordinates;
               if (coordinates != null) {
                  if (!coordinates.g()) {
                     coordinates = null;
                  }
                  // The offset is only written when both coordinate sets pass g(). The value is
                  // the d component of the result of measuring the anchor against the stored
                  // coordinates.
                  if (coordinates != null && anchor.g()) {
                     float position = coordinates.M(anchor, false).d;
                     sheetStateHolder2.offset.setFloatValue(position);
                  }
               }
               return unit;
            }
         case 7:
            {
               CreatePasswordUiState createPasswordUiState = (CreatePasswordUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPasswordUiState, "p0");
               RegistrationViewModel registrationViewModel = (RegistrationViewModel) receiver;
               registrationViewModel.getClass();
               // Replaces the registration state outright with password creation for sign-up.
               // Nothing is pushed on backStack, unlike ids 11 and 19.
               registrationViewModel.stateFlow.m(null, new SignUpPasswordCreation(createPasswordUiState));
               return unit;
            }
         case 8:
            {
               CreatePasswordUiState createPasswordUiState2 = (CreatePasswordUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createPasswordUiState2, "p0");
               RegistrationViewModel registrationViewModel2 = (RegistrationViewModel) receiver;
               registrationViewModel2.getClass();
               // Same input type as id 7, but wraps it as the account-completion variant of
               // password creation.
               registrationViewModel2.stateFlow.m(null, new CompleteAccountPasswordCreation(createPasswordUiState2));
               return unit;
            }
         case 9:
            {
               String str = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p0");
               RegistrationViewModel registrationViewModel3 = (RegistrationViewModel) receiver;
               registrationViewModel3.getClass();
               // Builds a fresh reset-password state at the RESET_PW step from the given string.
               // The previous state is not kept on backStack.
               registrationViewModel3.stateFlow.m(null, new ResetPassword(new ResetPasswordUiState(ResetPwStep.RESET_PW, str)));
               return unit;
            }
         case 10:
            {
               String input = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "p0");
               RegistrationViewModel registrationViewModel4 = (RegistrationViewModel) receiver;
               registrationViewModel4.getClass();
               // Passes an AccountCheckFlow with tag 1 to f0.A, together with the view model's
               // scope. Id 20 uses the same flow with tag 2.
               f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel4), null, null, new AccountCheckFlow(registrationViewModel4, input, null, 1), 3);
               return unit;
            }
         case 11:
            {
               ResetPasswordUiState resetPasswordUiState2 = (ResetPasswordUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resetPasswordUiState2, "p0");
               RegistrationViewModel registrationViewModel5 = (RegistrationViewModel) receiver;
               registrationViewModel5.getClass();
               Stack stack = registrationViewModel5.backStack;
               kotlinx.coroutines.flow.MutableStateFlow flowState = registrationViewModel5.stateFlow;
               // The current state is saved on backStack before being replaced, so it stays
               // reachable after the new ResetPassword state takes over.
               stack.push(flowState.getValue());
               flowState.m(null, new ResetPassword(resetPasswordUiState2));
               return unit;
            }
         case 12:
            {
               EmailSignInUiState emailSignInUiState = (EmailSignInUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailSignInUiState, "p0");
               RegistrationViewModel registrationViewModel6 = (RegistrationViewModel) receiver;
               registrationViewModel6.getClass();
               // Replaces the state with email sign-in, carrying the given UI state as is.
               registrationViewModel6.stateFlow.m(null, new SignInWithEmail(emailSignInUiState));
               return unit;
            }
         case 13:
            {
               EmailPwSignInUiState emailPwSignInUiState = (EmailPwSignInUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emailPwSignInUiState, "p0");
               RegistrationViewModel registrationViewModel7 = (RegistrationViewModel) receiver;
               registrationViewModel7.getClass();
               registrationViewModel7.stateFlow.m(null, new SignInWithEmailAndPassword(emailPwSignInUiState));
               return unit;
            }
         case 14:
            {
               kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function0, "p0");
               RegistrationViewModel registrationViewModel8 = (RegistrationViewModel) receiver;
               registrationViewModel8.getClass();
               // The state is set to the no-op event first, so observers stop showing the previous
               // screen before the task built from the Function0 is handed to f0.A.
               registrationViewModel8.stateFlow.m(null, noOpEvent);
               f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel8), null, null, new SuspendTask(registrationViewModel8, function0, null, 16), 3);
               return unit;
            }
         case 15:
            {
               Object[] coordinatorArgs = new Object[7];
               Object[] viewModelArgs = new Object[5];
               OtpFlowEvent event = (OtpFlowEvent) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "p0");
               RegistrationViewModel registrationViewModel9 = (RegistrationViewModel) receiver;
               registrationViewModel9.getClass();
               String email = event.email;
               String trimmed = kotlin.text.StringsKt.trim(email).toString();
               Locale locale = Locale.ROOT;
               String lowerCase = trimmed.toLowerCase(locale);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
               net.sydalor.android.logging.LogTree logger = net.sydalor.android.logging.LogTree.a;
               logger.I("AutoOtpVM");
               OtpFlowType type = event.type;
               viewModelArgs[0] = type;
               viewModelArgs[1] = lowerCase;
               PermissionState permissionState = event.permission;
               viewModelArgs[2] = permissionState;
               OtpEntryReason reason = event.reason;
               viewModelArgs[3] = reason;
               String source = event.source;
               viewModelArgs[4] = source;
               net.sydalor.android.logging.LogTree.e(viewModelArgs);
               OtpCoordinator otpCoordinator = registrationViewModel9.otpCoordinator;
               otpCoordinator.getClass();
               // The coordinator normalises the email again the same way, so its key matches the
               // view model's form.
               String lowerCase2 = kotlin.text.StringsKt.trim(email).toString().toLowerCase(locale);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
               // The key is the triple of flow type, normalised email and source. An OTP already
               // auto-started for the same triple is remembered in keys.
               OtpKey otpKey = new OtpKey(type, lowerCase2, source);
               Set keys = otpCoordinator.keys;
               boolean contains = keys.contains(otpKey);
               logger.I("AutoOtpCoordinator");
               Boolean containsFlag = contains;
               Integer keyCount = keys.size();
               coordinatorArgs[0] = event.type;
               coordinatorArgs[1] = lowerCase2;
               coordinatorArgs[2] = event.permission;
               coordinatorArgs[3] = event.reason;
               coordinatorArgs[4] = event.source;
               coordinatorArgs[5] = containsFlag;
               coordinatorArgs[6] = keyCount;
               net.sydalor.android.logging.LogTree.e(coordinatorArgs);
               boolean autoStart;
               // Decides whether to auto-start sending an OTP. RESEND_BUTTON always starts.
               // FIRST_ENTER starts only with GRANTED permission and an unseen key. Returning from
               // the permission screen or dismissing the dialog starts for any unseen key,
               // whatever the permission. For example, a first FIRST_ENTER with GRANTED starts and
               // records the key, and a repeat with the same email and source then finds the key
               // and does not start.
               switch (reason) {
                  case RESEND_BUTTON:
                     logger.I("AutoOtpCoordinator");
                     net.sydalor.android.logging.LogTree.e();
                     autoStart = true;
                     break;
                  case FIRST_ENTER:
                     if (permissionState == PermissionState.GRANTED && !contains) {
                        autoStart = true;
                     } else {
                        autoStart = false;
                     }
                     logger.I("AutoOtpCoordinator");
                     net.sydalor.android.logging.LogTree.e(permissionState, contains, autoStart);
                     break;
                  case RETURNED_FROM_PERMISSION_SCREEN:
                     {
                        Object[] decisionArgs = new Object[3];
                        decisionArgs[0] = permissionState;
                        autoStart = !contains;
                        logger.I("AutoOtpCoordinator");
                        decisionArgs[1] = contains;
                        decisionArgs[2] = autoStart;
                        net.sydalor.android.logging.LogTree.e(decisionArgs);
                        break;
                     }
                  case DIALOG_DISMISSED:
                     {
                        Object[] decisionArgs = new Object[3];
                        decisionArgs[0] = permissionState;
                        autoStart = !contains;
                        logger.I("AutoOtpCoordinator");
                        decisionArgs[1] = contains;
                        decisionArgs[2] = autoStart;
                        net.sydalor.android.logging.LogTree.e(decisionArgs);
                        break;
                     }
                  default:
                     // Any reason value without a branch here fails loudly instead of silently
                     // skipping the decision.
                     throw new NoWhenBranchMatchedException();
               }
               if (autoStart) {
                  Object[] addArgs = new Object[3];
                  addArgs[0] = otpKey;
                  // Records the key whenever a start happens. For a resend of an already recorded
                  // key, add returns false and the set size stays the same.
                  boolean added = keys.add(otpKey);
                  logger.I("AutoOtpCoordinator");
                  addArgs[1] = added;
                  addArgs[2] = keys.size();
                  net.sydalor.android.logging.LogTree.e(addArgs);
               } else {
                  logger.I("AutoOtpCoordinator");
                  net.sydalor.android.logging.LogTree.e(otpKey);
               }
               boolean permissionGranted;
               // The permission flag reported in the attempt is independent of autoStart, because
               // a resend can start without GRANTED permission.
               if (permissionState == PermissionState.GRANTED) {
                  permissionGranted = true;
               } else {
                  permissionGranted = false;
               }
               logger.I("AutoOtpCoordinator");
               net.sydalor.android.logging.LogTree.e(autoStart, permissionGranted, permissionState, reason);
               kotlinx.coroutines.flow.MutableStateFlow flowState2 = registrationViewModel9.sessionState;
               // The session state always receives a new attempt describing this event, even when
               // nothing is started.
               OtpAttempt otpAttempt = new OtpAttempt(source, lowerCase, type, permissionGranted);
               flowState2.getClass();
               flowState2.m(null, otpAttempt);
               logger.I("AutoOtpVM");
               net.sydalor.android.logging.LogTree.e(autoStart, permissionGranted);
               // Only a positive decision hands the event, the normalised email and the view model
               // to f0.A.
               if (autoStart) {
                  f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel9), null, null,
                        new com.lansano.otpublishers.headless.cmp.api.e(event, lowerCase, registrationViewModel9, null), 3);
               }
               return unit;
            }
         case 16:
            {
               Object[] clearArgs = new Object[2];
               String source = (String) p0;
               clearArgs[0] = source;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "p0");
               RegistrationViewModel registrationViewModel10 = (RegistrationViewModel) receiver;
               kotlinx.coroutines.flow.MutableStateFlow flowState3 = registrationViewModel10.sessionState;
               // The OtpCleanupTask is handed to f0.A before the coordinator's keys are pruned.
               f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel10), null, null, new OtpCleanupTask(registrationViewModel10, null, 4), 3);
               OtpCoordinator otpCoordinator2 = registrationViewModel10.otpCoordinator;
               otpCoordinator2.getClass();
               net.sydalor.android.logging.LogTree.a.I("AutoOtpCoordinator");
               LinkedHashSet linkedhashset2 = otpCoordinator2.keys;
               clearArgs[1] = linkedhashset2.size();
               net.sydalor.android.logging.LogTree.e(clearArgs);
               // Matching keys are copied first so the log can report how many entries for this
               // source were present and which ones they were.
               ArrayList arrayList = new ArrayList<>();
               Iterator it = linkedhashset2.iterator();
               while (it.hasNext()) {
                  Object next = it.next();
                  if (kotlin.jvm.internal.Intrinsics.areEqual(((OtpKey) next).source, source)) {
                     arrayList.add(next);
                  }
               }
               Object[] removedArgs = new Object[4];
               removedArgs[0] = source;
               int matchCount = arrayList.size();
               // Removes entries through Predicates built from the source. The size logged
               // afterwards shows how many keys remain.
               CollectionsKt.removeAll(linkedhashset2, new Predicates(source, 20));
               net.sydalor.android.logging.LogTree.a.I("AutoOtpCoordinator");
               removedArgs[1] = matchCount;
               removedArgs[2] = linkedhashset2.size();
               removedArgs[3] = arrayList;
               net.sydalor.android.logging.LogTree.e(removedArgs);
               OtpAttempt otpAttempt = (OtpAttempt) flowState3.getValue();
               // The session attempt is reset with l(null) only when its id equals this source, so
               // an attempt from another source is left alone. A null attempt never matches a
               // non-empty source.
               if (kotlin.jvm.internal.Intrinsics.areEqual(otpAttempt != null ? otpAttempt.id : null, source)) {
                  flowState3.l(null);
               }
               return unit;
            }
         case 17:
            {
               OtpPermissionEvent permissionEvent = (OtpPermissionEvent) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionEvent, "p0");
               RegistrationViewModel registrationViewModel11 = (RegistrationViewModel) receiver;
               registrationViewModel11.getClass();
               registrationViewModel11.otpCoordinator.getClass();
               // Uses the same trim and Locale.ROOT lower-casing as id 15, here only for the log
               // entry.
               String lowerCase3 = kotlin.text.StringsKt.trim(permissionEvent.email).toString().toLowerCase(Locale.ROOT);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
               PermissionState permissionState2 = permissionEvent.permission;
               if (permissionState2 != PermissionState.GRANTED) {
                  granted = false;
               }
               net.sydalor.android.logging.LogTree.a.I("AutoOtpCoordinator");
               net.sydalor.android.logging.LogTree.e(permissionEvent.type, lowerCase3, permissionState2, permissionEvent.reason, granted);
               // Unlike the other ids, this returns a Boolean: true only for GRANTED. The
               // coordinator's keys and the view-model state are not changed.
               return granted;
            }
         case 18:
            {
               UserNameUiState userNameUiState = (UserNameUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userNameUiState, "p0");
               RegistrationViewModel registrationViewModel12 = (RegistrationViewModel) receiver;
               registrationViewModel12.getClass();
               // Any previously stored job gets a(null) before the new input is handled, so only
               // the latest username request remains stored in job.
               o1 existingJob = registrationViewModel12.job;
               if (existingJob != null) {
                  existingJob.a(null);
               }
               // A blank or whitespace-only username resets the check state to IDLE through copy
               // with field mask 55, without a new job. Any other value stores a fresh SuspendTask
               // result in job.
               if (kotlin.text.StringsKt.isBlank(userNameUiState.userName)) {
                  kotlinx.coroutines.flow.MutableStateFlow flowState4 = registrationViewModel12.stateFlow;
                  SignUpCreateUsername createUsername = new SignUpCreateUsername(UserNameUiState.copy(userNameUiState, null,
                        null, null, UserNameCheckState.IDLE, null, 55));
                  flowState4.getClass();
                  flowState4.m(null, createUsername);
               } else {
                  registrationViewModel12.job = f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel12), null, null,
                        new SuspendTask(registrationViewModel12, userNameUiState, null, 17), 3);
               }
               return unit;
            }
         case 19:
            {
               String input3 = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input3, "p0");
               RegistrationViewModel registrationViewModel13 = (RegistrationViewModel) receiver;
               registrationViewModel13.getClass();
               Stack stack2 = registrationViewModel13.backStack;
               kotlinx.coroutines.flow.MutableStateFlow flowState5 = registrationViewModel13.stateFlow;
               // As with id 11, the current state is pushed before switching, here to email
               // sign-in prefilled with the given input.
               stack2.push(flowState5.getValue());
               flowState5.m(null, new SignInWithEmail(new EmailSignInUiState(input3, null, 12)));
               return unit;
            }
         case 20:
            {
               String input4 = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input4, "p0");
               RegistrationViewModel registrationViewModel14 = (RegistrationViewModel) receiver;
               registrationViewModel14.getClass();
               f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel14), null, null, new AccountCheckFlow(registrationViewModel14, input4, null, 2), 3);
               return unit;
            }
         case 21:
            {
               OtpUiState event2 = (OtpUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event2, "p0");
               RegistrationViewModel registrationViewModel15 = (RegistrationViewModel) receiver;
               registrationViewModel15.getClass();
               // Replaces the state with the sign-up OTP screen, with no back-stack entry.
               registrationViewModel15.stateFlow.m(null, new SignUpOtp(event2));
               return unit;
            }
         case 22:
            {
               OtpUiState otpUiState = (OtpUiState) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otpUiState, "p0");
               RegistrationViewModel registrationViewModel16 = (RegistrationViewModel) receiver;
               registrationViewModel16.getClass();
               kotlinx.coroutines.flow.MutableStateFlow flowState6 = registrationViewModel16.stateFlow;
               // The current state is copied into currentState before the no-op event overwrites
               // it. After the next line it could no longer be read from stateFlow.
               registrationViewModel16.currentState = (AuthEvent) flowState6.getValue();
               flowState6.m(null, noOpEvent);
               f0.A(net.sydalor.android.lifecycle.LifecycleOwners.getViewModelScope(registrationViewModel16), null, null, new SuspendTask(registrationViewModel16, otpUiState, null, 15), 3);
               return unit;
            }
         case 23:
            {
               Set state = (Set) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "p0");
               net.sydalor.android.md.j tracker = (net.sydalor.android.md.j) receiver;
               // The subscription list is copied under the lock, and the callbacks below run on
               // that copy after the lock is released. A subscription added or removed during
               // delivery affects only the next call.
               ReentrantLock reentrantLock = tracker.d;
               reentrantLock.lock();
               List entries;
               try {
                  entries = CollectionsKt.toList((Iterable) tracker.c.values());
               } finally {
                  reentrantLock.unlock();
               }
               for (net.sydalor.android.md.n subscription : (List<net.sydalor.android.md.n>) entries) {
                  subscription.getClass();
                  // Each subscription pairs watched int keys in b with values at the same
                  // positions in c. Results are built per the key count: none gives an empty set,
                  // one gives the precomputed set d, and several give a new set.
                  int[] keys = subscription.b;
                  int length = keys.length;
                  Set matching;
                  if (length != 0) {
                     if (length != 1) {
                        Set builder = SetsKt.createSetBuilder();
                        int index = 0;
                        for (int key : keys) {
                           int next = index + 1;
                           // The int key is boxed to Integer for the lookup, so the changed-key
                           // set must hold Integer values to match. For example, with b = {3, 7},
                           // c = {X, Y} and a state of {7}, the result is {Y}.
                           if (state.contains(key)) {
                              builder.add(subscription.c[index]);
                           }
                           index = next;
                        }
                        matching = SetsKt.build(builder);
                     } else if (state.contains(keys[0])) {
                        matching = subscription.d;
                     } else {
                        matching = SetsKt.emptySet();
                     }
                  } else {
                     matching = SetsKt.emptySet();
                  }
                  // Subscriptions with nothing matching are not notified at all.
                  if (!((Collection) matching).isEmpty()) {
                     subscription.a.a(matching);
                  }
               }
               return unit;
            }
         case 24:
            {
               SectionTopicV2 sectionTopicV2 = (SectionTopicV2) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sectionTopicV2, "p0");
               SectionTopicsFragment sectionTopicsFragment = (SectionTopicsFragment) receiver;
               sectionTopicsFragment.getClass();
               GraphqlQueryType graphqlQueryType = sectionTopicV2.getGraphqlQueryType();
               // PAGE navigates within the app to the topic's path. Article-like types open
               // through MainActivity. WEBVIEW_EXTERNAL opens the href outside. SAVED_BOOKMARK
               // goes to the bookmark list destination. Any other type throws.
               switch (graphqlQueryType) {
                  case PAGE:
                     ViewFinder.navigateToPage(net.sydalor.android.e9.y0.w(sectionTopicsFragment.U()), sectionTopicV2.getTitle(),
                           sectionTopicV2.getGraphqlPath(), sectionTopicV2.getParentTopicTitle(), false, 8);
                     break;
                  case WEBVIEW:
                  case STORY:
                  case LIVE_BLOG:
                  case UNKNOWN:
                     {
                        MainActivity activity = sectionTopicsFragment.mainActivity;
                        // A null mainActivity means the click is dropped without navigation.
                        if (activity != null) {
                           NavigationHelper.openArticle(activity, ArticleFilter.toArticle(sectionTopicV2), null, null, 6);
                        }
                        break;
                     }
                  case WEBVIEW_EXTERNAL:
                     {
                        String href = sectionTopicV2.getHref();
                        ComponentFactory.openExternal(sectionTopicsFragment.W(), href);
                        break;
                     }
                  case SAVED_BOOKMARK:
                     net.sydalor.android.e9.y0.w(sectionTopicsFragment.U()).c(R.id.navigation_bookmark_list, null, null);
                     break;
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               return unit;
            }
         case 25:
            {
               String url = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "p0");
               SectionTopicsFragment sectionTopicsFragment2 = (SectionTopicsFragment) receiver;
               sectionTopicsFragment2.getClass();
               // A blank URL is ignored. Otherwise the article opens by URL, provided mainActivity
               // is set.
               if (!kotlin.text.StringsKt.isBlank(url)) {
                  net.sydalor.android.logging.LogTree.a.I("SectionTopicFrag");
                  "Top story clicked: ".concat(url);
                  net.sydalor.android.logging.LogTree.e();
                  MainActivity activity2 = sectionTopicsFragment2.mainActivity;
                  if (activity2 != null) {
                     NavigationHelper.openArticle(activity2, null, url, null, 5);
                  }
               }
               return unit;
            }
         case 26:
            {
               SectionTopicV2 topic = (SectionTopicV2) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topic, "p0");
               SectionTopicsFragment sectionTopicsFragment3 = (SectionTopicsFragment) receiver;
               sectionTopicsFragment3.getClass();
               net.sydalor.android.logging.LogTree.a.I("SectionTopicFrag");
               topic.getTitle();
               topic.getHref();
               Objects.toString(topic.getGraphqlQueryType());
               net.sydalor.android.logging.LogTree.e();
               GraphqlQueryType graphqlQueryType2 = topic.getGraphqlQueryType();
               // Mirrors id 24 but handles fewer types. LIVE_BLOG, SAVED_BOOKMARK and any other
               // type fall through to default and do nothing rather than throwing.
               switch (graphqlQueryType2) {
                  case PAGE:
                     ViewFinder.navigateToPage(net.sydalor.android.e9.y0.w(sectionTopicsFragment3.U()), topic.getTitle(),
                           topic.getGraphqlPath(), topic.getParentTopicTitle(), false, 8);
                     break;
                  case WEBVIEW:
                  case STORY:
                  case UNKNOWN:
                     {
                        MainActivity activity3 = sectionTopicsFragment3.mainActivity;
                        if (activity3 != null) {
                           NavigationHelper.openArticle(activity3, ArticleFilter.toArticle(topic), null, null, 6);
                        }
                        break;
                     }
                  case WEBVIEW_EXTERNAL:
                     {
                        String href2 = topic.getHref();
                        ComponentFactory.openExternal(sectionTopicsFragment3.W(), href2);
                        break;
                     }
                  default:
                     break;
               }
               return unit;
            }
         case 27:
            {
               String query = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(query, "p0");
               AnalyticsDispatcher analyticsDispatcher = ((SectionTopicsFragment) receiver).analyticsManager;
               // The lateinit analyticsManager must be set before this runs. Otherwise Kotlin's
               // uninitialised-property exception is thrown.
               if (analyticsDispatcher == null) {
                  kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                  throw null;
               }
               TagChunker.routes.getClass();
               String pageLocation = AppRoutes.sectionUrl;
               AdLiteConfig adLiteConfig = AdLiteConfig.instance;
               Boolean override = AdLiteConfig.override;
               // With no override set, the lite flag is false. The enabled flag is read separately
               // from AdLiteConfig.isEnabled.
               boolean liteOverride = override != null ? override.booleanValue() : defaultFlag;
               boolean liteEnabled = AdLiteConfig.isEnabled();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageLocation, "pageLocation");
               // Reports the typed query as a search click from the section search bar, tagged
               // with the section page location and the fixed build label passed as the last
               // argument.
               analyticsDispatcher.trackClick(new AnalyticsEvent("search", "", query, "section_search_bar", null, null, "Section",
                     pageLocation, liteOverride, liteEnabled, null, null, "6.32.1 PROD"));
               return unit;
            }
         case 28:
            {
               String key = (String) p0;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "p0");
               SelectionState selectionState = (SelectionState) receiver;
               selectionState.getClass();
               // Each attempt rebuilds the set from the value just read. For example, toggling "b"
               // on {"a"} gives {"a", "b"}, and toggling "a" on {"a"} gives an empty set. k fails
               // and the loop repeats when another writer changed the value in between.
               kotlinx.coroutines.flow.MutableStateFlow selectedKeys = selectionState.selectedKeys;
               Object expected;
               Set current;
               // Toggle the key atomically: retry until the compare-and-set succeeds.
               do {
                  Object value;
                  expected = value = selectedKeys.getValue();
                  current = (Set) value;
               } while (!selectedKeys.k(expected, current.contains(key) ? SetsKt.minus(current, key) : SetsKt.plus(current, key)));
               return unit;
            }
         default:
            // Any id outside 0 to 28 passes the argument to the receiver's method a and returns
            // its result.
            return (net.sydalor.android.ou0.a) ((net.sydalor.android.pu0.r) receiver).a(p0);
      }
   }
}
