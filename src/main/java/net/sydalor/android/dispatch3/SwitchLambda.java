/*
 * Packs many unrelated zero-argument callbacks into one Function0: each instance stores a case
 * index and two captured objects, and invoke() casts those objects to the types the selected case
 * expects and runs that case's body. The cases supply a default view-model factory from a lazily
 * obtained owner, resolve types, functions and type arguments through resolver objects, remove
 * listeners, and schedule work through a WorkManagerImpl. Others collect semantics properties
 * along a node chain, apply a layout configuration, and refresh accessibility bounds after scroll
 * positions change. Instances hold no mutable state of their own, so every change they make lands
 * in the captured objects. A non-null receiver or argument of the wrong type for the chosen case
 * fails with ClassCastException only when invoke() runs, not at construction.
 */
package net.sydalor.android.dispatch3;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import com.torvalix.app.ui.article.presentation.ArticleFragment;
import com.torvalix.app.ui.article.presentation.ArticleSwipeContainerFragment;
import com.torvalix.app.ui.article.presentation.BookmarkListFragment;
import com.torvalix.app.ui.onboarding.PrivacyPolicyFragment;
import com.torvalix.app.ui.preferences.featureflag.ui.FeatureFlagOverridesFragment;
import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.lansano.otpublishers.headless.UI.UIProperty.o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KVariance;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import net.sydalor.android.pageloader.LaunchBlock;
import net.sydalor.android.jvmruntime.InteractionSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import net.sydalor.android.coroutines.ResolutionException;
import net.sydalor.android.lazyjava.ClassDescriptor;
import net.sydalor.android.lazyjava.ModuleDescriptor;
import net.sydalor.android.deserializedclass.ClassContext;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import net.sydalor.android.types.LazyWrappedType;
import net.sydalor.android.types.TypeProjection;
import net.sydalor.android.types.TypeParameter;
import androidx.compose.ui.Alignment;
import net.sydalor.android.modifier.Node2;
import net.sydalor.android.nodes.NodeChain;
import net.sydalor.android.nodes.OwnerView;
import net.sydalor.android.nodes.LayoutNodeOwner;
import net.sydalor.android.nodes.NodeUtils;
import net.sydalor.android.nodes.SemanticsModifierNode;
import net.sydalor.android.nodes.DelegatingNode;
import net.sydalor.android.switching.ValueHolder;
import net.sydalor.android.coroutine.AttachableView;
import net.sydalor.android.coroutine.InputRouter;
import net.sydalor.android.coroutine.PointerInputScope;
import net.sydalor.android.coroutine.SwipeState;
import net.sydalor.android.reflection.ClassScope;
import net.sydalor.android.reflection.Formatters;
import net.sydalor.android.reflection.FunctionResolver;
import net.sydalor.android.reflection.TypeArgumentFactory;
import net.sydalor.android.reflection.LazyTypeArgs;
import net.sydalor.android.reflection.TypeArgument;
import net.sydalor.android.reflection.TypeUtils;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type;
import net.sydalor.android.metadata.ModuleInfo;
import net.sydalor.android.compose6.LazyFactory;
import kotlin.Lazy;
import kotlin.Unit;
import net.sydalor.android.graphics.LayoutConfig;
import net.sydalor.android.graphics.CarouselPadding;
import net.sydalor.android.semantics.Getter;
import net.sydalor.android.semantics.NodeBounds;
import net.sydalor.android.semantics.NodeFlags;
import net.sydalor.android.semantics.NodeState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import net.sydalor.android.javamodel.ValueParameter;
import androidx.work.impl.WorkManagerImpl;
import net.sydalor.android.work.WorkUtils;
import net.sydalor.android.signatures.TypeSignature;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.accessibility.AccessibilityDelegate;
import net.sydalor.android.annotated.Annotations;
import net.sydalor.android.annotations.Renderer;
import net.sydalor.android.attach.OnAttachListener;
import net.sydalor.android.context.ContextOwner;
import net.sydalor.android.descriptors.AnnotatedElement;
import net.sydalor.android.descriptors.FunctionDescriptor;
import net.sydalor.android.deserialization.TypeResolver;
import net.sydalor.android.finder.RequestFactory;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.javacomponents.JavaResolverComponents;
import net.sydalor.android.javacomponents.ModuleResolver;
import net.sydalor.android.listening.Listener;
import net.sydalor.android.listening.ListenerHolder;
import net.sydalor.android.model.TypeMarker;
import net.sydalor.android.names.FqName;
import net.sydalor.android.names.Name;
import net.sydalor.android.observe.NodeObserver;
import net.sydalor.android.pages.PageModel;
import net.sydalor.android.projections.Projection;
import net.sydalor.android.protobuf.ProtoNameResolver;
import net.sydalor.android.refinement.SupertypeHolder;
import net.sydalor.android.refinement.TypeRefiner;
import net.sydalor.android.registry.ListenerRegistry;
import net.sydalor.android.runnables.DispatchRunnable;
import net.sydalor.android.text.ClassListReader;
import net.sydalor.android.appui2.AppUtils;
import net.sydalor.android.vectors.NodeStack;

/**
 * Zero-argument function whose body is picked by {@link #caseIndex}.
 */
public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke(); values 0 to 28 have their own case, and any other value,
     * including negatives, falls to the annotation-rendering default branch.
     */
    public final int caseIndex;
    /**
     * First captured object, cast per case: a fragment, a resolver, a registry holder, a scope, a
     * string and so on.
     */
    public final Object receiver;
    /**
     * Second captured object, usually the value the receiver acts on, cast per case.
     */
    public final Object argument;
    /**
     * Fixes the case index to 16, so invoke() later applies the function to this database and
     * returns its result.
     */
    public SwitchLambda(Function1 function, WorkDatabase argument) {
        super(0);
        this.caseIndex = 16;
        receiver = function;
        this.argument = argument;
    }
    /**
     * Performs no range check on caseIndex; an unmatched index runs the default branch, which
     * expects a Class receiver and a Map argument.
     */
    public SwitchLambda(int caseIndex, Object receiver, Object argument) {
        super(0);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }
    @Override
    public final Object invoke() {
        int i = caseIndex;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // Every case either returns its computed value or Unit.INSTANCE, and none falls through to
        // the next case.
        switch (i) {
            case 0:
                // Reading the Lazy here forces its initializer on the first invoke; later invokes
                // reuse the same owner.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) argument).getValue();
                // An owner without a default factory leaves the local null, which sends control
                // past the next block to the receiver's own factory.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Fallback used when the owner lacks a default factory or returns null for it.
                return ((PrivacyPolicyFragment) receiver).getDefaultViewModelProviderFactory();
            case 1:
                j c = (j) receiver;
                Annotations annotations = ((AnnotatedElement) argument).getAnnotations();
                Intrinsics.checkNotNullParameter(c, "<this>");
                Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
                // Resolves the type signature held lazily in e_3 through the resolver in b_3,
                // combining it with the element's annotations.
                return ((JavaResolverComponents) c.b_3).resolver.resolve((TypeSignature) ((Lazy) c.e_3).getValue(), annotations);
            case 2:
                j c2 = (j) receiver;
                // Same resolution as case 1, but the annotations arrive directly instead of being
                // read from an annotated element.
                Annotations annotations2 = (Annotations) argument;
                Intrinsics.checkNotNullParameter(c2, "<this>");
                Intrinsics.checkNotNullParameter(annotations2, "additionalAnnotations");
                return ((JavaResolverComponents) c2.b_3).resolver.resolve((TypeSignature) ((Lazy) c2.e_3).getValue(), annotations2);
            case 3:
                Object companion = ClassDescriptor.Companion;
                // Builds a class descriptor from the module resolver's context and the captured
                // value parameter.
                return new ClassDescriptor(((ModuleResolver) this.receiver).context, (ValueParameter) argument);
            case 4:
                // The holder supplies both the owner, whose f field does the resolving, and the
                // name resolver used to read names from the proto type.
                ContextHolder holder = (ContextHolder) ((ContextOwner) receiver).context;
                return ((TypeResolver) ((o) holder.owner).f).resolve((Type) argument, (ProtoNameResolver) holder.nameResolver);
            case 5:
                ((NodeObserver) receiver).observe((Node2) argument);
                return Unit.INSTANCE;
            case 6:
                // The registry's lock guards the listener collection, so removal and the emptiness
                // check happen as one step against concurrent changes.
                ListenerRegistry registry = ((ListenerHolder) receiver).registry;
                Listener listener = (Listener) argument;
                registry.getClass();
                synchronized (registry.lock) {
                    // stop() runs only when this call actually removed the listener and left the
                    // collection empty; removing an absent listener, or one of several, never
                    // stops the registry.
                    if (registry.listeners.remove(listener) && registry.listeners.isEmpty()) {
                        registry.stop();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                // Same factory lookup as case 0, falling back to the article fragment's own
                // factory.
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) argument).getValue();
                if (owner2 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner2;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return ((ArticleFragment) receiver).getDefaultViewModelProviderFactory();
            case 8:
                // Same factory lookup as case 0, falling back to the swipe-container fragment's
                // own factory.
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) argument).getValue();
                if (owner3 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner3;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return ((ArticleSwipeContainerFragment) receiver).getDefaultViewModelProviderFactory();
            case 9:
                // Same factory lookup as case 0, falling back to the bookmark list fragment's own
                // factory.
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) argument).getValue();
                if (owner4 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner4;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return ((BookmarkListFragment) receiver).getDefaultViewModelProviderFactory();
            case 10:
                RequestFactory finder = ((JavaResolverComponents) ((j) receiver).b_3).finder;
                FqName packageFqName = ((ModuleDescriptor) argument).javaPackage.fqName;
                // The getClass() call throws NullPointerException when the finder is null, before
                // the package name is checked.
                finder.getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                // Returns null whenever both checks pass; the finder is never asked to look the
                // package up.
                return null;
            case 11:
                ClassContext c3 = (ClassContext) receiver;
                // Copies the collected items into a list, so the caller gets a List regardless of
                // the Iterable type collect returns.
                return CollectionsKt.toList((Iterable) ((TypeResolver) ((o) c3.context.owner).f).collect(c3.container, (ModuleInfo) argument));
            case 12:
                ViewModelStoreOwner owner5 = (ViewModelStoreOwner) ((Lazy) argument).getValue();
                if (owner5 instanceof HasDefaultViewModelProviderFactory) {
                    hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner5;
                }
                if (hasDefaultViewModelProviderFactory != null) {
                    Factory factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return ((FeatureFlagOverridesFragment) receiver).getDefaultViewModelProviderFactory();
            case 13:
                TypeRefiner c4 = (TypeRefiner) receiver;
                // Runs the wrapped type's computation each time this case is invoked; nothing here
                // caches the result.
                TypeMarker type = (TypeMarker) ((Function0) ((LazyWrappedType) argument).computation).invoke();
                c4.getClass();
                Intrinsics.checkNotNullParameter(type, "type");
                // Returns the same object that was checked, cast to KotlinType; the refiner itself
                // is only null-checked and not consulted.
                return (KotlinType) type;
            case 14:
                WorkManagerImpl workManagerImpl = (WorkManagerImpl) receiver;
                // Reads the database from the manager and fails fast with a named message if that
                // field is null.
                WorkDatabase workDatabase = workManagerImpl.workDatabase;
                Intrinsics.checkNotNullExpressionValue(workDatabase, "workManagerImpl.workDatabase");
                UUID id = (UUID) argument;
                // The database step for this work id runs before rescheduling, so the schedulers
                // see its effects.
                workDatabase.u(new DispatchRunnable(26, workManagerImpl, id));
                // Asks the manager's schedulers to pick up work again using the configuration and
                // the database just updated.
                WorkUtils.schedule(workManagerImpl.configuration, workDatabase, workManagerImpl.schedulers);
                return Unit.INSTANCE;
            case 15:
                String workName = (String) receiver;
                WorkManagerImpl workManagerImpl2 = (WorkManagerImpl) argument;
                WorkDatabase workDatabase2 = workManagerImpl2.workDatabase;
                Intrinsics.checkNotNullExpressionValue(workDatabase2, "workManagerImpl.workDatabase");
                // Same sequence as case 14, but the database task receives the database, the work
                // name and the manager instead of a UUID.
                workDatabase2.u(new com.lansano.otpublishers.headless.UI.extensions.b(workDatabase2, 13, workName, workManagerImpl2));
                WorkUtils.schedule(workManagerImpl2.configuration, workDatabase2, workManagerImpl2.schedulers);
                return Unit.INSTANCE;
            case 16:
                // Used by the two-argument constructor: passes the captured database to the
                // captured function and returns whatever it yields.
                return ((Function1) receiver).invoke((WorkDatabase) argument);
            case 17:
                // Forces the lazy supertype list; a null value is treated as empty, so an absent
                // list yields an empty result instead of failing.
                List list = (List) ((Lazy) ((SupertypeHolder) receiver).supertypes).getValue();
                Iterable iterable2 = (Iterable) (list == null ? CollectionsKt.emptyList() : list);
                TypeRefiner refiner = (TypeRefiner) argument;
                // Presizes the output to the input size, defaulting to 10 when the iterable has no
                // known size.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (TypeParameter typeParameter : (Iterable<TypeParameter>) iterable2) {
                    // Keeps input order, so the result lines up index by index with the supertype
                    // list.
                    arrayList.add(typeParameter.refine(refiner));
                }
                return arrayList;
            case 18:
                // Walks every semantics node of the chain and collects its properties into the shared holder.
                com.lansano.otpublishers.headless.cmp.consent.a nodeChain = ((OwnerView) receiver).nodeChain;
                InteractionSource interactionSource = (InteractionSource) argument;
                // Bit 8 of the aggregate child kind set is tested first so that a chain with no
                // matching node anywhere is skipped without walking it.
                if ((((Node2) nodeChain.h_2).aggregateChildKindSet & 8) != 0) {
                    // Walks from node g upward through parent links until a null parent ends the
                    // chain.
                    for (Node2 current = (NodeChain) nodeChain.g; current != null; current = current.parent) {
                        // Only nodes whose own kind set carries bit 8 are expanded; others are
                        // passed over.
                        if ((current.kindSet & 8) != 0) {
                            Node2 node2 = current;
                            NodeStack nodeStack = null;
                            // Depth-first walk over one node and its delegates, using node2 as the
                            // current item and nodeStack for pending ones; it ends when both are
                            // exhausted.
                            while (node2 != null) {
                                if (node2 instanceof SemanticsModifierNode) {
                                    SemanticsModifierNode semanticsNode = (SemanticsModifierNode) node2;
                                    // A merging node replaces the shared value with fresh flags,
                                    // so the nodes handled after it write into the new flags
                                    // instead of the previous ones.
                                    if (semanticsNode.shouldMergeDescendants()) {
                                        NodeFlags flags = new NodeFlags();
                                        interactionSource.value = flags;
                                        flags.isMerging = true;
                                    }
                                    // Clearing marks whatever flags object is current, including
                                    // one just created above, which is why the merge check must
                                    // run first.
                                    if (semanticsNode.shouldClearDescendants()) {
                                        ((NodeFlags) interactionSource.value).isClearing = true;
                                    }
                                    // Each semantics node writes its properties into the current
                                    // flags object held by the interaction source.
                                    semanticsNode.applySemantics((SemanticsPropertyReceiver) interactionSource.value);
                                } else if ((node2.kindSet & 8) != 0 && (node2 instanceof DelegatingNode)) {
                                    Node2 delegate = ((DelegatingNode) node2).delegate;
                                    int count = 0;
                                    // Example with three matching delegates A, B, C: A becomes
                                    // node2, then B creates the stack of 16 slots, moves A onto it
                                    // and clears node2, B is pushed, and C is pushed after it.
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            // With exactly one match the walk continues straight
                                            // into that delegate without allocating a stack.
                                            if (++count == 1) {
                                                node2 = delegate;
                                            } else {
                                                if (nodeStack == null) {
                                                    Node2[] nodes = new Node2[16];
                                                    nodeStack = new NodeStack(nodes, 0);
                                                }
                                                // The first match, held in node2, must move onto the
                                                // stack before the second is pushed, otherwise it
                                                // would be lost.
                                                if (node2 != null) {
                                                    nodeStack.add(node2);
                                                    node2 = null;
                                                }
                                                nodeStack.add(delegate);
                                            }
                                        }
                                    }
                                    // A single match already sits in node2, so the loop restarts
                                    // on it without taking anything from the stack.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // For a semantics node, for no match or for several matches, the
                                // next item comes from the stack; the loop stops when
                                // NodeUtils.pop returns null.
                                node2 = NodeUtils.pop(nodeStack);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 19:
                Function1 block = (Function1) receiver;
                // The block writes into this shared config object, which is then compared against
                // the owner's stored values.
                LayoutConfig layoutConfig = LayoutNodeOwner.sharedConfig;
                block.invoke(layoutConfig);
                LayoutNodeOwner layoutNodeOwner = (LayoutNodeOwner) argument;
                CarouselPadding oldShape = layoutNodeOwner.shape;
                CarouselPadding newShape = layoutConfig.shape;
                int shapeChanged;
                // Shapes are compared by reference, so an equal but distinct shape object still
                // counts as a change.
                if (oldShape != newShape) {
                    shapeChanged = 1;
                } else {
                    shapeChanged = 0;
                }
                int clipChanged = 0;
                boolean oldClip = layoutNodeOwner.clip;
                boolean newClip = layoutConfig.clip;
                if (oldClip != newClip) {
                    clipChanged = 1;
                }
                // The owner's fields are updated only when something changed, keeping the stored
                // values equal to the last config.
                if (shapeChanged != 0 || clipChanged != 0) {
                    layoutNodeOwner.shape = newShape;
                    layoutNodeOwner.clip = newClip;
                    // No layer update runs on the first call because initialized is still false;
                    // afterwards a clip change always triggers one, while a shape change triggers
                    // one only while clipping is on, for example clip true with a new shape.
                    if (layoutNodeOwner.initialized && (clipChanged != 0 || newClip && shapeChanged != 0)) {
                        layoutNodeOwner.layoutNode.onLayerChanged();
                    }
                }
                // Set after the comparison, so the first call records values without notifying the
                // layout node.
                layoutNodeOwner.initialized = true;
                // The outline is rebuilt on every call from the config's shape, size, layout
                // direction and density, changed or not.
                layoutConfig.outline = layoutConfig.shape.createOutline(layoutConfig.size, layoutConfig.layoutDirection, layoutConfig.density);
                return Unit.INSTANCE;
            case 20:
                ((InteractionSource) receiver).value = NodeUtils.read((ValueHolder) argument, Alignment.DEFAULT);
                return Unit.INSTANCE;
            case 21:
                // Hands the key event to the router's static handler and returns its result
                // unchanged.
                return InputRouter.onKeyEvent((InputRouter) receiver, (KeyEvent) argument);
            case 22:
                InputRouter inputRouter = (InputRouter) receiver;
                // Same as case 21 for motion events; note the static handler takes the event first
                // and the router second.
                return InputRouter.onMotionEvent((MotionEvent) argument, inputRouter);
            case 23:
                PointerInputScope pointerInputScope = (PointerInputScope) argument;
                SwipeState swipeState = (SwipeState) receiver;
                Getter getter = swipeState.horizontalGetter;
                Getter getter2 = swipeState.verticalGetter;
                Float previousHorizontal = swipeState.lastHorizontal;
                Float previousVertical = swipeState.lastVertical;
                // A delta exists only when both the getter and a previous reading are present; the
                // first call for an axis therefore yields 0. Example: previous 10.0, getter now
                // 14.0, delta 4.0.
                float horizontalDelta = (getter != null && previousHorizontal != null) ? ((Number) getter.value.invoke()).floatValue() - previousHorizontal.floatValue() : 0.0f;
                float verticalDelta = (getter2 != null && previousVertical != null) ? ((Number) getter2.value.invoke()).floatValue() - previousVertical.floatValue() : 0.0f;
                // When neither axis moved, no bounds, invalidation or subtree notice happens; only
                // the stored readings are refreshed below.
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    int virtualId = pointerInputScope.toVirtualViewId(swipeState.nodeId);
                    NodeState nodeState = (NodeState) pointerInputScope.nodes().get(pointerInputScope.primaryNodeId);
                    if (nodeState != null) {
                        // An IllegalStateException while computing or setting bounds is swallowed,
                        // so a failure for the primary node does not stop the secondary node or
                        // the invalidation.
                        try {
                            AccessibilityDelegate accessibilityDelegate = pointerInputScope.primaryNodeInfo;
                            if (accessibilityDelegate != null) {
                                Rect rect = pointerInputScope.boundsInScreen(nodeState);
                                accessibilityDelegate.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    NodeState nodeState2 = (NodeState) pointerInputScope.nodes().get(pointerInputScope.secondaryNodeId);
                    if (nodeState2 != null) {
                        try {
                            AccessibilityDelegate accessibilityDelegate2 = pointerInputScope.secondaryNodeInfo;
                            if (accessibilityDelegate2 != null) {
                                Rect rect = pointerInputScope.boundsInScreen(nodeState2);
                                accessibilityDelegate2.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException e2) {
                        }
                    }
                    // The view is invalidated after both bound updates so that it redraws with the
                    // new positions.
                    pointerInputScope.view.invalidate();
                    NodeState nodeState3 = (NodeState) pointerInputScope.nodes().get(virtualId);
                    if (nodeState3 != null) {
                        NodeBounds nodeBounds = nodeState3.node;
                        if (nodeBounds != null) {
                            OwnerView ownerView = nodeBounds.owner;
                            if (ownerView != null) {
                                // The getters are recorded under the virtual id only when the node
                                // has an owner, and the subtree notice is sent from that owner.
                                if (getter != null) {
                                    pointerInputScope.horizontalGetters.put(virtualId, getter);
                                }
                                if (getter2 != null) {
                                    pointerInputScope.verticalGetters.put(virtualId, getter2);
                                }
                                pointerInputScope.notifySubtreeChanged(ownerView);
                            }
                        }
                    }
                }
                // Readings are saved on every call, moved or not, so the next call measures its
                // delta from this point; each getter is invoked again here rather than reusing the
                // earlier value.
                if (getter != null) {
                    swipeState.lastHorizontal = (Float) getter.value.invoke();
                }
                if (getter2 != null) {
                    swipeState.lastVertical = (Float) getter2.value.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                ((AttachableView) receiver).removeOnAttachStateChangeListener((OnAttachListener) argument);
                return Unit.INSTANCE;
            case 25:
                ((Lifecycle) this.receiver).unbind((com.lansano.otpublishers.headless.UI.TVUI.fragments.x) this.argument);
                return Unit.INSTANCE;
            case 26:
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                PageModel page = (PageModel) argument;
                // Starts the block on the captured scope with an empty context and default start,
                // returning Unit without waiting for it to finish.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchBlock(page, null, 22));
                return Unit.INSTANCE;
            case 27:
                FunctionResolver functionResolver = (FunctionResolver) receiver;
                ClassScope classScope = functionResolver.container;
                String memberName = (String) argument;
                String signature = functionResolver.signature;
                classScope.getClass();
                Intrinsics.checkNotNullParameter(signature, "signature");
                // The name "<init>" selects the class's constructors; any other name looks up
                // functions by that identifier.
                Iterable iterable = (Iterable) (memberName.equals("<init>")
                        ? (Collection) CollectionsKt.toList((Iterable) classScope.constructorDescriptors())
                        : classScope.functionsByName(Name.identifier(memberName)));
                ArrayList matches = new ArrayList<>();
                for (Object obj : iterable) {
                    // A candidate matches only when its mapped JVM signature string equals the
                    // requested signature exactly.
                    if (Intrinsics.areEqual(TypeUtils.mapSignature((FunctionDescriptor) obj).asString(), signature)) {
                        matches.add(obj);
                    }
                }
                // Exactly one match is required; zero matches or several overloads with the same
                // signature both raise a ResolutionException.
                if (matches.size() != 1) {
                    // Lists every candidate for the name, not only the matches, one per line; an
                    // empty candidate set makes the message end with " no members found".
                    String joined = CollectionsKt.joinToString(iterable, "\n", "", "", -1, "...", Formatters.FUNCTION);
                    String message = ClassListReader.startMessage("Function '", memberName, "' (JVM signature: ", signature,
                            ") not resolved in ").append(classScope).append(':')
                            .append(joined.length() == 0 ? " no members found" : "\n".concat(joined)).toString();
                    throw new ResolutionException(message);
                }
                // Safe to call single() here because the size check above guarantees exactly one
                // element.
                return (FunctionDescriptor) CollectionsKt.single(matches);
            case 28:
                TypeArgument typeArgument = (TypeArgument) receiver;
                List arguments = typeArgument.type.arguments();
                List result;
                // A type with no arguments returns an empty list without creating the lazy value
                // or any projections.
                if (arguments.isEmpty()) {
                    result = CollectionsKt.emptyList();
                } else {
                    // One lazy value is shared by all argument factories; PUBLICATION mode lets
                    // concurrent callers compute it, but only the first result is kept.
                    Lazy parameterizedTypes = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyTypeArgs(typeArgument, 0));
                    Iterable iterable3 = (Iterable) arguments;
                    Function0 function02 = (Function0) argument;
                    ArrayList projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                    int index = 0;
                    for (Object next : iterable3) {
                        int nextIndex = index + 1;
                        // Guards against the index counter wrapping to a negative value after
                        // overflow before it is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        TypeProjection typeProjection = (TypeProjection) next;
                        Projection projection;
                        // Star projections map to the shared STAR constant and build no
                        // TypeArgument.
                        if (typeProjection.isStar()) {
                            projection = Projection.STAR;
                        } else {
                            Object typeArgumentCompanion = TypeArgument.Companion;
                            KotlinType kotlinType = typeProjection.type();
                            Intrinsics.checkNotNullExpressionValue(kotlinType, "typeProjection.type");
                            // A factory is created only when the captured function is non-null;
                            // otherwise each argument gets a null factory.
                            TypeArgumentFactory factory = function02 == null ? null : new TypeArgumentFactory(typeArgument, index, parameterizedTypes, 0);
                            TypeArgument projected = new TypeArgument(kotlinType, factory);
                            Variance variance = typeProjection.kind();
                            // The projection's variance picks the result: invariant through
                            // AppUtils.invariant, in and out as KVariance projections; any other
                            // value throws NoWhenBranchMatchedException.
                            switch (variance) {
                                case INVARIANT: {
                                    Projection star = Projection.STAR;
                                    projection = AppUtils.invariant(projected);
                                    break;
                                }
                                case IN_VARIANCE: {
                                    Object star = Projection.STAR;
                                    KVariance kVariance = KVariance.IN;
                                    projection = new Projection(kVariance, projected);
                                    break;
                                }
                                case OUT_VARIANCE: {
                                    Object star = Projection.STAR;
                                    KVariance kVariance = KVariance.OUT;
                                    projection = new Projection(kVariance, projected);
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        projections.add(projection);
                        index = nextIndex;
                    }
                    result = projections;
                }
                return result;
            // Renders an annotation as "@", the canonical class name, and the map entries
            // formatted by Renderer.ENTRY.
            default:
                Class annotationType = (Class) receiver;
                Map map = (Map) argument;
                StringBuilder sb = new StringBuilder();
                sb.append('@');
                sb.append(annotationType.getCanonicalName());
                // Prefix and postfix are always written, so an empty map produces a name followed
                // by "()"; a limit of -1 means no entries are cut off.
                CollectionsKt.joinTo((Iterable) map.entrySet(), sb, ", ", "(", ")", -1, "...", Renderer.ENTRY);
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
                return sb2;
        }
    }
}
