/*
 * Packs several unrelated roles into one class. Each constructor records a kind and fills the
 * shared fields target, delegate and halted with objects for its role: an RxJava observer that
 * runs a consumer on subscribe before forwarding events, a media codec factory, a reflective
 * instance-creator selector, leanback row focus handling, a one-way telemetry binder call, and a
 * selection-layout description. Methods cast these fields to the types their role expects, so a
 * method must be called on an instance built by the matching constructor, or the cast throws
 * ClassCastException.
 */
package manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Parcel;
import android.os.Trace;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.compose.foundation.text.selection.CrossStatus;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.j0_2;
import androidx.leanback.widget.s0_2;

import app.bridge.AdapterBridge;
import app.callbacks2.AppServices;
import app.chart.renderer.SelectionHolder;
import app.connection2.ConnectionClient;
import app.device3.DeviceEnvironment;
import app.firebase2.FirebaseHelper;
import app.hashing.ChannelSelectionUtils;
import app.media2.CodecCallback;
import app.media2.CodecDescriptor;
import app.media2.CodecFactory;
import app.media2.CodecSink;
import app.media2.CodecSyncAdapter;
import app.media2.CodecWrapper;
import app.media2.HandlerThreadSupplier;
import dagger.hilt.internal.Preconditions;
import app.payment.flow.ReflectionSupport;
import app.scheduling.MultiTypeDelegate;
import io.reactivex.Observer;
import cache.CacheHolder;
import ipc.BinderProxy;
import ipc.BinderSource;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.gson.internal.LinkedTreeMap;
import constructors.EnumConstructor;
import constructors.ErrorConstructor;
import com.google.gson.internal.ObjectConstructor;
import io.reactivex.disposables.Disposable;
import drm.error.ListLinker;
import functions.Consumer;
import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.ConcurrentHashMap;
import reflection.ReflectionMessages;
import selection.SelectionLayoutSource;
import com.google.android.gms.common.api.ResultCallback;
import transport.ObjectFactory;
import transport.binder.Defaults;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledFuture;

public final class ForwardingObserver implements CodecFactory, Observer {
    /**
     * Set once by each constructor, from 0 to 8; only toString branches on it, for kinds 3, 6 and
     * 7.
     */
    public final int kind;

    /**
     * Means something different per role: the observer sets it when the subscribe consumer fails
     * and then stops forwarding, the codec factory uses it to pick the AppServices sink, instance
     * creation uses it to allow the rawType allocator, kind 3 uses it to choose https, kind 7 uses
     * it to mark the start handle, and hideKeyboard uses it as a one-shot gate.
     */
    public boolean halted;
    public Object target;
    public Object delegate;

    public static volatile ForwardingObserver instance;

    /**
     * Interface is tested before abstract because getModifiers also reports interfaces as
     * abstract, so this order keeps the interface-specific message; null means the class is
     * concrete and the caller goes on.
     */
    public static String checkInstantiable(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (java.lang.reflect.Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.getName();
        } else if (java.lang.reflect.Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        } else {
            return null;
        }
    }

    /**
     * Double-checked locking: the volatile read lets the common path skip the lock, and the second
     * check inside the lock stops two threads that both saw null from building two instances. The
     * application context is passed so the singleton does not retain a shorter-lived one.
     */
    public static ForwardingObserver getInstance(final Context context) {
        if (instance == null) {
            synchronized (ForwardingObserver.class) {
                if (instance == null) {
                    instance = new ForwardingObserver(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Copies the edited text into the row's action. When view is row.x, it goes into item.f if
     * that is already non-null, else into item.c. When view is row.w, it goes into item.e or else
     * item.b. Any other view changes nothing.
     */
    public static void syncTextToRow(final s0_2 row, final TextView view) {
        final GuidedAction item = row.u;
        if (view == row.x) {
            if (item.f != null) {
                item.f = view.getText();
            } else {
                item.c = view.getText();
            }
        } else if (view == row.w) {
            if (item.e != null) {
                item.e = view.getText();
            } else {
                item.b = view.getText();
            }
        }
    }

    @Override
    public void onNext(final java.lang.Object t) {
        // Once halted, values are dropped and never reach downstream.
        if (halted) {
            return;
        }

        final Observer actual = (Observer) target;
        actual.onNext(t);
    }

    /**
     * Runs the consumer on the disposable before downstream sees it. On success, downstream then
     * receives the same disposable.
     */
    @Override
    public void onSubscribe(final Disposable d) {
        final Observer actual = (Observer) target;

        try {
            final Consumer fn = (Consumer) delegate;
            fn.accept(d);
        } catch (final java.lang.Throwable throwable) {
            // The throwable goes to rethrowFatal first. Only if that returns does the stream halt,
            // dispose upstream and hand the error and downstream to EmptyDisposable.a. The return
            // keeps downstream from also getting onSubscribe.
            ListLinker.rethrowFatal(throwable);
            // Set before dispose, so any later onNext or onComplete from upstream is ignored and
            // onError is diverted.
            halted = true;
            d.dispose();
            EmptyDisposable.a(throwable, actual);
            return;
        }

        actual.onSubscribe(d);
    }

    public void hideKeyboard(View view) {
        // Acts only while halted is set and clears it, so repeated calls hide the keyboard once
        // until halted is set again.
        if (halted) {
            halted = false;

            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            final androidx.leanback.app.GuidedStepSupportFragment host = ((androidx.leanback.app.h_2) delegate).b;
            ArrayList<Animator> animations = new ArrayList<Animator>();
            // These getClass calls act as null checks and throw NullPointerException if any host
            // field is null.
            host.B0.getClass();
            host.C0.getClass();
            host.D0.getClass();
            AnimatorSet aset = new AnimatorSet();
            aset.playTogether(animations);
            aset.start();
        }
    }

    @Override
    public CodecWrapper createCodec(androidx.lifecycle.b_2 config) throws IOException {
        String name = ((CodecDescriptor) config.a).name;
        MediaCodec codec = null;
        CodecWrapper wrapper = null;
        try {
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            int configFlags = 0;
            CodecSink sink;
            // The kind-2 constructor sets halted, so on SDK 36 and above this branch adds flag 4
            // and uses the AppServices sink; otherwise the sink runs on the thread that delegate
            // supplies.
            if (halted && Build.VERSION.SDK_INT >= 36) {
                configFlags |= 4;
                sink = new AppServices(codec, 9);
            } else {
                sink = new CodecSyncAdapter(codec, (HandlerThread) ((HandlerThreadSupplier) delegate).get());
            }
            // The wrapper's own thread comes from target, separate from the sink thread taken from
            // delegate.
            wrapper = new CodecWrapper(codec, (HandlerThread) ((HandlerThreadSupplier) target).get(), sink, (CodecCallback) config.f);
            Trace.endSection();
            Surface surface = (Surface) config.d;
            // Flag 8 is added only for a secure codec with no output surface on SDK 35 and above.
            // For example, halted on SDK 36 with a secure codec and a null surface gives 4 | 8 =
            // 12.
            if (surface == null && ((CodecDescriptor) config.a).secure && Build.VERSION.SDK_INT >= 35) {
                configFlags |= 8;
            }
            CodecWrapper.configure(wrapper, (MediaFormat) config.b, surface, (MediaCrypto) config.e, configFlags);
            return wrapper;
        } catch (Exception e) {
            // Releases the wrapper once it has been built, since it received the codec; otherwise
            // it releases the bare codec if creation got that far. The original exception is then
            // rethrown.
            if (wrapper == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                wrapper.release();
            }
            throw e;
        }
    }

    /**
     * Sends the TelemetryData held by the adapter bridge over the client's binder, then reports
     * success to the callback.
     */
    public void sendTelemetry(ConnectionClient client, ResultCallback callback) {
        try {
            AdapterBridge bridge = (AdapterBridge) ((FirebaseHelper) delegate).value;
            bridge.getClass();
            BinderProxy binder = (BinderProxy) ((BinderSource) client).getBinder();
            TelemetryData request = (TelemetryData) bridge.delegate;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(binder.descriptor);
            int flags = Defaults.DEFAULT_FLAGS;
            // A leading int tells the receiver whether a TelemetryData follows: 0 for null, or 1
            // followed by the parcel body.
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // Transaction code 1 is sent with no reply parcel and flag 1, a one-way call, so
                // nothing is read back. The finally block recycles the parcel even if transact
                // throws.
                binder.binder.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }

            // The callback gets a null result only after transact returned without throwing.
            callback.onResult(null);
        } catch (Throwable throwable) {
            // Any throwable, including the checked RemoteException that transact declares, leaves
            // unchecked through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Commits the edited text, notifies grid.L and grid.M, then moves focus to the next action
     * with bit 0x20 set. The search continues into paired grids, and focus falls back to the
     * edited row when none is found.
     */
    public void moveFocusToNextRow(j0_2 grid, TextView view) {
        final s0_2 focusedRow = grid.F(view);
        syncTextToRow(focusedRow, view);
        androidx.leanback.app.h_2 host = grid.L;
        if (host != null) {
            host.a(focusedRow.u);
        }
        ((androidx.leanback.app.h_2) delegate).getClass();
        grid.M.f(focusedRow, false, true);

        // An action id of -2 skips the search, and an action missing from grid.K does the same.
        if (-2L != focusedRow.u.a) {
            int position = grid.K.indexOf(focusedRow.u);
            if (position >= 0) {
                // Starts just after the current action. For example, with actions 0 to 2, the
                // current one at 0, action 1 lacking bit 0x20 and action 2 having it, the scan
                // lands on 2.
                ++position;

collection_loop:
                while(true) {
                    while(true) {
                        // Skip rows whose flags do not have bit 0x20 set
                        if (position < grid.K.size()) {
                            GuidedAction row = (GuidedAction) grid.K.get(position);
                            if ((row.d & 0x20) != 32) {
                                ++position;
                                continue;
                            }
                        }

                        if (position < grid.K.size()) {
                            // When J returns no view holder for the found position, the search
                            // stops and focus falls back to the edited row.
                            final s0_2 nextRow = (s0_2) grid.M.b.J(position, false);

                            if (nextRow != null) {
                                nextRow.u.getClass();
                                hideKeyboard(nextRow.a);
                                nextRow.a.requestFocus();
                                return;
                            }
                            break collection_loop;
                        }

                        // Continue with the grid paired after the current one
                        final ArrayList<Pair<j0_2, j0_2>> gridMap = (ArrayList<Pair<j0_2, j0_2>>) target;
                        int gridIndex = 0;
                        while (true) {
                            if (gridIndex >= gridMap.size()) {
                                grid = null;
                                break;
                            } else {
                                final Pair grids = (Pair) gridMap.get(gridIndex);
                                if (grids.first == grid) {
                                    grid = (j0_2) grids.second;
                                    break;
                                } else {
                                    ++gridIndex;
                                }
                            }
                        }

                        position = 0;

                        if (grid == null) {
                            break collection_loop;
                        }
                    }
                }
            }
        }

        // Fallback when no later row took focus: hide the keyboard and keep focus on the edited
        // row.
        hideKeyboard(view);
        focusedRow.a.requestFocus();
    }

    /**
     * Like moveFocusToNextRow without the search or the grid.L notification: commits the text,
     * updates grid.M and refocuses the same row.
     */
    public void refocusRow(final j0_2 grid, TextView view) {
        final s0_2 focusedRow = grid.F(view);
        syncTextToRow(focusedRow, view);
        final androidx.leanback.app.GuidedStepSupportFragment delegateHost = ((androidx.leanback.app.h_2) delegate).b;
        grid.M.f(focusedRow, false, true);

        hideKeyboard(view);
        focusedRow.a.requestFocus();
    }

    /**
     * Picks an instance creator for the type of the given token.
     *
     * @param typeToken   type to create instances of
     * @param allowUnsafe whether a fallback creator may be returned when nothing else applies
     * @return instance creator, never null
     */
    public ObjectConstructor createInstanceCreator(final TypeToken typeToken, boolean allowUnsafe) {
        final Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();

        // Used in this order: enum collections, a no-args constructor, well-known collection and
        // map interfaces, the instantiability check, then the unsafe path. The first match wins.
        final Map<Type, ObjectConstructor> instanceCreators = (Map<Type, ObjectConstructor>) target;
        if (instanceCreators.get(type) != null) {
            throw new ClassCastException();
        }
        if (instanceCreators.get(rawType) != null) {
            throw new ClassCastException();
        }

        final ObjectConstructor enumTypeCreator;
        // Any EnumSet subtype selects mode 0; only EnumMap itself, not a subclass, selects mode 1.
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumTypeCreator = new EnumConstructor(0, type);
        } else if (rawType == EnumMap.class) {
            enumTypeCreator = new EnumConstructor(1, type);
        } else {
            enumTypeCreator = null;
        }

        if (enumTypeCreator != null) {
            return enumTypeCreator;
        }

        ObjectConstructor noArgsCreator = null;
        // Rejects a null delegate list before any reflective lookup.
        Preconditions.checkNotNull((List) delegate);
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            // Try to find a no-args constructor (including private constructors)
            Constructor<?> constructor;
            try {
                // Finds a no-args constructor of any visibility, which is why setAccessible
                // follows.
                constructor = rawType.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                // No no-args constructor
                constructor = null;
            }

            if (constructor != null) {
                ReflectionSupport support = ReflectionMessages.support;
                String exceptionDescription;
                try {
                    constructor.setAccessible(true);
                    exceptionDescription = null;
                } catch (Exception e) {
                    exceptionDescription = "Failed making constructor '" + ReflectionMessages.constructorToString(constructor)
                            + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                            + e.getMessage() + ReflectionMessages.troubleshootingSuffix(e);
                }
                // A constructor that cannot be made accessible still yields an ErrorConstructor
                // carrying the message, rather than an exception thrown here.
                if (exceptionDescription != null) {
                    noArgsCreator = new ErrorConstructor(exceptionDescription, 1);
                } else {
                    noArgsCreator = new MultiTypeDelegate(constructor, 19);
                }
            }
        }
        if (noArgsCreator != null) {
            return noArgsCreator;
        }

        ObjectFactory specialConcreteTypesCreator = null;
        // Special-case well-known collection and map interfaces
        if (Collection.class.isAssignableFrom(rawType)) {
            // isAssignableFrom asks whether rawType is a supertype of the concrete class. So
            // Collection or List matches ArrayList, Set matches LinkedHashSet, SortedSet matches
            // TreeSet and Queue matches ArrayDeque, and the first test to pass decides.
            if (rawType.isAssignableFrom(ArrayList.class)) {
                specialConcreteTypesCreator = new ObjectFactory(12);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                specialConcreteTypesCreator = new ObjectFactory(13);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                specialConcreteTypesCreator = new ObjectFactory(14);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                specialConcreteTypesCreator = new ObjectFactory(15);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // LinkedTreeMap only applies when the key type, if given, is String
            boolean linkedTreeMap = false;
            if (rawType.isAssignableFrom(LinkedTreeMap.class)) {
                linkedTreeMap = true;
                // For example, Map<String, Integer> keeps the LinkedTreeMap branch, while
                // Map<Integer, String> falls through to LinkedHashMap. A raw Map, which is not
                // parameterized, keeps LinkedTreeMap because the key check is skipped.
                if (type instanceof ParameterizedType) {
                    Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (typeArguments.length == 0
                            || com.google.gson.internal.a_2.f(typeArguments[0]) != String.class) {
                        linkedTreeMap = false;
                    }
                }
            }
            if (linkedTreeMap) {
                specialConcreteTypesCreator = new ObjectFactory(7);
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                specialConcreteTypesCreator = new ObjectFactory(8);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                specialConcreteTypesCreator = new ObjectFactory(9);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                specialConcreteTypesCreator = new ObjectFactory(10);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                specialConcreteTypesCreator = new ObjectFactory(11);
            }
        }
        if (specialConcreteTypesCreator != null) {
            return specialConcreteTypesCreator;
        }

        // Check whether the type is instantiable at all
        final String exceptionMessage = checkInstantiable(rawType);
        if (exceptionMessage != null) {
            return new ErrorConstructor(exceptionMessage, 0);
        }

        // Without allowUnsafe, a concrete class lacking a usable no-args constructor gets an error
        // creator.
        if (!allowUnsafe) {
            return new ErrorConstructor(
                    "Unable to create instance of " + rawType
                            + "; Register an InstanceCreator or a TypeAdapter for this type.",
                    2);
        }

        final ObjectConstructor unsafeAllocator;
        // The halted flag from the kind-6 constructor decides between the MultiTypeDelegate
        // allocator for rawType and an error creator explaining why none is available.
        if (halted) {
            unsafeAllocator = new MultiTypeDelegate(rawType, 20);
        } else {
            String exceptionDescription = "Unable to create instance of " + rawType
                    + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";

            // Check if the failure to create the instance might have been caused by R8 stripping no-args
            // constructors
            if (rawType.getDeclaredConstructors().length == 0) {
                exceptionDescription = ChannelSelectionUtils.concatPair(exceptionDescription,
                        " Or adjust your R8 configuration to keep the no-args constructor of the class.");
            }

            unsafeAllocator = new ErrorConstructor(exceptionDescription, 3);
        }

        return unsafeAllocator;
    }

    /**
     * Compares start with count from the SelectionHolder in delegate: for example, start 2 and
     * count 5 give NOT_CROSSED, 5 and 2 give CROSSED, and equal values give COLLAPSED.
     */
    public CrossStatus getCrossStatus() {
        final SelectionHolder info = (SelectionHolder) delegate;
        if (info.start < info.count) {
            return CrossStatus.NOT_CROSSED;
        } else if (info.start > info.count) {
            return CrossStatus.CROSSED;
        } else {
            return CrossStatus.COLLAPSED;
        }
    }

    public void setFuture(final ScheduledFuture future) {
        // Stores the future under target's monitor and only while not halted, so a halted holder
        // keeps its previous delegate.
        synchronized (target) {
            if (!halted) {
                delegate = future;
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        // Once halted, errors are not delivered downstream and go to x4_2.w instead.
        if (halted) {
            x4_2.w(e);
            return;
        }

        final Observer actual = (Observer) target;
        actual.onError(e);
    }

    @Override
    public void onComplete() {
        // Once halted, completion is not forwarded downstream.
        if (halted) {
            return;
        }

        final Observer actual = (Observer) target;
        actual.onComplete();
    }

    @Override
    public String toString() {
        Object text;
        switch (kind) {
            case 3 -> {
                String secureSuffix = this.halted ? "s" : "";
                text = "http" + secureSuffix + "://" + (String) this.target;
            }
            case 6 -> {
                text = ((java.util.Map) this.target).toString();
            }
            case 7 -> {
                text = "SingleSelectionLayout(isStartHandle=" + this.halted + ", crossed=" + getCrossStatus() + ", info=\n\t" + (SelectionHolder)this.delegate + ')';
            }
            default -> {
                text = super.toString();
            }
        }
        return (String)text;
    }

    public ForwardingObserver() {
        this.kind = 1;
    }

    /**
     * halted becomes true only when features is non-null and jsonApi is set.
     */
    public ForwardingObserver(final FirebaseHelper client, final Feature[] features, boolean jsonApi) {
        this.kind = 8;
        this.delegate = client;
        this.target = features;
        this.halted = features != null && jsonApi;
    }

    /**
     * The host goes in target, the path in delegate, and isFromLink in halted, which toString
     * turns into the https scheme.
     */
    public ForwardingObserver(final String host, final String path, final boolean isFromLink) {
        this.kind = 3;
        this.target = host;
        this.delegate = path;
        this.halted = isFromLink;
    }

    /**
     * halted starts false, so events flow until the subscribe consumer fails.
     */
    public ForwardingObserver(final Observer downstream, final Consumer subscribeConsumer) {
        this.kind = 5;
        this.target = downstream;
        this.delegate = subscribeConsumer;
    }

    /**
     * target holds the registered creator map, halted allows the rawType allocator, and delegate
     * is the list that createInstanceCreator requires to be non-null.
     */
    public ForwardingObserver(final Map instanceCreators, final boolean hasKeyTypeAdapter, final List filteredNativeTypesAdapterFactories) {
        this.kind = 6;
        this.target = instanceCreators;
        this.halted = hasKeyTypeAdapter;
        this.delegate = filteredNativeTypesAdapterFactories;
    }

    /**
     * delegate starts as an empty HashSet, and the preview creator receives this instance. SDK 24
     * and above use the horizontal-menu creator; older versions use the season-list creator, which
     * also gets the context.
     */
    public ForwardingObserver(final Context context) {
        kind = 0;

        delegate = new HashSet<>();
        final DeviceEnvironment environment = new DeviceEnvironment(context, (short) 0);
        final CacheHolder helper = new CacheHolder(environment);
        final EpisodeListRowPreviewCreator creator = new EpisodeListRowPreviewCreator(this);
        if (Build.VERSION.SDK_INT >= 24) {
            target = new HorizontalMenuRowPreviewCreator(helper, creator);
        } else {
            target = new SeasonListRowPreviewCreator(context, helper, creator);
        }
    }

    /**
     * halted starts true, which lets createCodec take the AppServices sink on SDK 36 and above.
     */
    public ForwardingObserver(final HandlerThreadSupplier codecThreadSupplier, final HandlerThreadSupplier syncThreadSupplier) {
        this.kind = 2;
        this.target = codecThreadSupplier;
        this.delegate = syncThreadSupplier;
        this.halted = true;
    }

    /**
     * The SelectionHolder goes into delegate, where getCrossStatus and toString read it; the
     * layout source goes into target.
     */
    public ForwardingObserver(final boolean isStartHandle, final SelectionLayoutSource info, final SelectionHolder crossed) {
        this.kind = 7;
        this.halted = isStartHandle;
        this.target = info;
        this.delegate = crossed;
    }

    /**
     * Only target is set; halted stays false and delegate null.
     */
    public ForwardingObserver(final Object obj) {
        this.kind = 4;
        this.target = obj;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The declared
        // RuntimeException return type lets callers write throw sneakyThrow(...) to end a code
        // path.
        throw (T) thrown;
    }
}
