package tracing

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.widget.TextView
 import androidx.compose.ui.node.DepthSortedSet
 import androidx.compose.ui.node.LayoutNode
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.google.common.collect.Maps.EntryTransformer as EntryMapper
 import collect.TransformedEntry
 import com.google.firebase.perf.metrics.Counter
 import com.google.firebase.perf.metrics.Trace
 import com.google.firebase.perf.session.PerfSession
 import com.ixdezo.android_avocado.util.PlaybackUpdater
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.auth.logout.LogoutViewModel
 import com.google.common.base.Function as Mapper
 import common.SplitIterator
 import common.SplitStrategy
 import com.bumptech.glide.load.engine.cache.DiskCache.Factory as CacheFactory
 import enginepool.PoolProvider
 import com.bumptech.glide.load.engine.executor.GlideExecutor as WorkExecutor
 import com.google.common.util.concurrent.SettableFuture as ResponseFuture
 import homeui.HomeNavigator
 import homeui.HomeRowsLoader
 import homeui.HomeStateStore
 import okhttp3.Call as HttpCall
 import okhttp3.Callback as HttpCallback
 import okhttp3.Response as HttpResponse
 import inject.InstanceProvider
 import perfproto.PerfSessionMessage
 import com.google.firebase.perf.v1.TraceMetric.Builder as TraceMetricBuilder
 import com.google.firebase.perf.v1.TraceMetric as TraceMetricMessage
 import profiles.ProfileStore
 import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSet
 import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as DeclarationOwner
 import reflectcore.DescriptorCopyBuilder
 import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor as DescriptorVisitor
 import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor as FunctionDecl
 import com.google.common.base.Joiner as TextJoiner
 import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility as VisibilityKind
 import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor as ConstructorDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as PackageFragmentDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as PropertyDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.PropertyGetterDescriptor as PropertyGetterDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor as PropertySetterDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor as ReceiverParameterDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeParameterDecl
 import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ValueParameterDecl
 import kotlin.reflect.jvm.internal.KDeclarationContainerImpl as DeclarationContainer
 import kotlin.reflect.jvm.internal.impl.name.Name as DeclarationName
 import reflectsubst.FunctionCopy
 import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
 import shared.PartsHolder
 import androidx.sqlite.SQLiteConnection as DatabaseConnection
 import androidx.sqlite.SQLiteDriver as DatabaseDriver
 import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
*/
// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import support.StateHolder
 import app.streaming.core.TaskRunner
 import tasks.TaskCallbacks
 import tracking.EventTracker
 import tracking.ScreenTracker
 import tuples.Septuple
 import java.io.IOException
 import java.util.Arrays
 import java.util.Collections
 import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
 import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
 import kotlin.reflect.jvm.internal.impl.descriptors.Modality
*/
// Piece: the merged supertypes of the fenced kinds (HTTP callback, reflection descriptor builder and visitor, task callbacks, splitter, providers, mappers, SQLite driver), constructed by no line of the tree; waits in src/pending/java.
/*
open class MultiHandler : HttpCallback, ResultListener, DescriptorCopyBuilder, TaskCallbacks, SplitStrategy,
   InstanceProvider, Mapper<Any?, Any?>, EntryMapper<Any?, Any?, Any?>, DescriptorVisitor<Any?, Any?>, DatabaseDriver {
*/
// Piece: constructor by kind alone (kinds 6, 19, 20, 28), the descriptor copy builder and property visitor, constructed by no line of the tree; waits in src/pending/java.
/*
   /**
    * Kind 20 sets target to null, kind 19 leaves it at its null default, and kinds not listed wrap
    * a new kind 6 instance.
    */
   constructor(i: Int) {
      kind = i
      when (i) {
         6 -> target = StateHolder()
         19 -> {}
         20 -> target = null
         // Kind 28 keeps nodes ordered by depth; addNode, removeNode and toString rely on this set
         // being the target.
         28 -> target = DepthSortedSet(false)
         else -> target = MultiHandler(6)
      }
   }

   /**
    * The copy-builder methods only return this, so chained calls change nothing and build returns
    * target as it stands.
    */
   override fun markHidden(): DescriptorCopyBuilder {
      return this
   }

   override fun setKind(kind: CallableMemberDescriptor.Kind?): DescriptorCopyBuilder {
      return this
   }

   override fun setName(name: DeclarationName): DescriptorCopyBuilder {
      return this
   }

   override fun visitPackageFragmentDescriptor(fragment: PackageFragmentDecl?, data: Any?): Any? {
      return null
   }

   override fun visitPropertyDescriptor(property: PropertyDecl, data: Any?): Any? {
      val container = target as DeclarationContainer
      // The receiver count (dispatch plus extension, 0 to 2) and mutability choose one of six
      // property kinds.
      val receiverCount = (if (property.dispatchReceiverParameter != null) 1 else 0) +
         (if (property.extensionReceiverParameter != null) 1 else 0)
      if (property.isVar) {
         if (receiverCount == 0) {
            return kotlin.reflect.jvm.internal.KMutableProperty0Impl<Any?>(container, property)
         }
         if (receiverCount == 1) {
            return kotlin.reflect.jvm.internal.KMutableProperty1Impl<Any?, Any?>(container, property)
         }
         if (receiverCount == 2) {
            return kotlin.reflect.jvm.internal.KMutableProperty2Impl<Any?, Any?, Any?>(container, property)
         }
      } else {
         if (receiverCount == 0) {
            return kotlin.reflect.jvm.internal.KProperty0Impl<Any?>(container, property)
         }
         if (receiverCount == 1) {
            return kotlin.reflect.jvm.internal.KProperty1Impl<Any?, Any?>(container, property)
         }
         if (receiverCount == 2) {
            return kotlin.reflect.jvm.internal.KProperty2Impl<Any?, Any?, Any?>(container, property)
         }
      }
      // Reached only when no branch matched above.
      throw KotlinReflectionInternalError("Unsupported property: $property")
   }
*/
// Piece: splitter, SQLite driver, task callback, mappers, providers, descriptor visitor, HTTP callback, depth-sorted set and trace proto members, constructed by no line of the tree; waits in src/pending/java.
/*
   override fun iterator(splitter: PartsHolder, sequence: CharSequence): Iterator<*> {
      return SplitIterator(this, splitter, sequence, 0)
   }

   override fun markHiddenForResolution(): DescriptorCopyBuilder {
      return this
   }

   /**
    * A null database name means the helper is in-memory, so only ":memory:" is accepted.
    */
   override fun open(fileName: String): DatabaseConnection {
      val openHelper = target as OpenHelper
      val databaseName = openHelper.databaseName
      if (databaseName == null) {
         if (fileName != ":memory:") {
            val message = "This driver is configured to open an in-memory database but a file-based named '" +
               fileName + "' was requested."
            throw IllegalArgumentException(message)
         }
      } else if (databaseName != fileName &&
         databaseName.substringAfterLast('/', databaseName) != fileName.substringAfterLast('/', fileName)
      ) {
         val message = "This driver is configured to open a database named '" + openHelper.databaseName +
            "' but '" + fileName + "' was requested."
         throw IllegalArgumentException(message)
      }

      return androidx.sqlite.driver.SupportSQLiteConnection(openHelper.writableDatabase)
   }

   override fun onSuccess(result: Any?) {
      (target as TaskRunner).owner.listener.onTaskDone()
   }

   override fun apply(o: Any?): Any? {
      when (kind) {
         // Kind 23 ignores the key and maps only the value through the outer handler's mapper.
         23 -> {
            val entry = o as Map.Entry<*, *>
            val outer = target as MultiHandler
            entry.key
            val value = entry.value
            return (outer.target as Mapper<Any?, Any?>).apply(value)
         }
         else -> {
            val entry = o as Map.Entry<*, *>
            val transformer = target as EntryMapper<Any?, Any?, Any?>
            return TransformedEntry(entry, transformer)
         }
      }
   }

   override fun get(): Any? {
      when (kind) {
         21 -> {
            val holder = target as PartsHolder
            return com.bumptech.glide.load.engine.a_2(holder.primary as CacheFactory, holder.secondary as PoolProvider)
         }
         else -> {
            val parts = target as Septuple
            // The first two executors are passed in swapped order, second before first.
            return com.bumptech.glide.load.engine.d_2(
               parts.second as WorkExecutor, parts.first as WorkExecutor,
               parts.third as WorkExecutor, parts.fourth as WorkExecutor,
               parts.fifth as com.bumptech.glide.load.engine.b_2,
               parts.sixth as com.bumptech.glide.load.engine.b_2, parts.seventh as PoolProvider
            )
         }
      }
   }

   override fun build(): FunctionDecl {
      return target as FunctionCopy
   }

   override fun setVisibility(visibility: VisibilityKind): DescriptorCopyBuilder {
      return this
   }

   override fun visitReceiverParameterDescriptor(receiver: ReceiverParameterDecl?, data: Any?): Any? {
      return null
   }

   override fun setOwner(owner: DeclarationOwner): DescriptorCopyBuilder {
      return this
   }

   override fun visitPropertySetterDescriptor(setter: PropertySetterDecl, data: Any?): Any? {
      return visitFunctionDescriptor(setter, data)
   }

   override fun setValueParameters(parameters: List<*>): DescriptorCopyBuilder {
      return this
   }

   override fun visitPackageViewDescriptor(view: kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor?, data: Any?): Any? {
      return null
   }

   override fun visitTypeParameterDescriptor(parameter: TypeParameterDecl?, data: Any?): Any? {
      return null
   }

   override fun visitModuleDeclaration(module: ModuleDecl?, data: Any?): Any? {
      return null
   }

   override fun setModality(modality: Modality?): DescriptorCopyBuilder {
      return this
   }

   override fun visitClassDescriptor(declaration: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor?, data: Any?): Any? {
      return null
   }

   override fun visitTypeAliasDescriptor(declaration: kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor?, data: Any?): Any? {
      return null
   }

   override fun dropOriginal(): DescriptorCopyBuilder {
      return this
   }

   override fun transformEntry(key: Any?, value: Any?): Any? {
      return (target as Mapper<Any?, Any?>).apply(value)
   }

   override fun onFailure(call: HttpCall, e: IOException) {
      val future = target as ResponseFuture<Any?>
      // The future is completed only by whichever of failure or response sets it first; a later
      // call leaves the stored value alone.
      future.setException(e)
   }

   override fun onResponse(call: HttpCall, response: HttpResponse) {
      val future = target as ResponseFuture<Any?>
      future.set(response)
   }

   override fun visitPropertyGetterDescriptor(getter: PropertyGetterDecl, data: Any?): Any? {
      return visitFunctionDescriptor(getter, data)
   }

   override fun keepSource(): DescriptorCopyBuilder {
      return this
   }

   override fun markSignatureChanged(): DescriptorCopyBuilder {
      return this
   }

   override fun visitValueParameterDescriptor(parameter: ValueParameterDecl?, data: Any?): Any? {
      return null
   }

   override fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder {
      return this
   }

   override fun toString(): String {
      return when (kind) {
         28 -> (target as DepthSortedSet).toString()
         else -> super.toString()
      }
   }

   override fun copyOverrides(): DescriptorCopyBuilder {
      return this
   }

   override fun isActive(): Boolean {
      return true
   }

   override fun visitFunctionDescriptor(function: FunctionDecl, data: Any?): Any? {
      return kotlin.reflect.jvm.internal.KFunctionImpl(target as DeclarationContainer, function)
   }

   override fun setTypeParameters(parameters: List<*>): DescriptorCopyBuilder {
      return this
   }

   override fun setReturnType(type: TypeRef): DescriptorCopyBuilder {
      return this
   }

   override fun visitConstructorDescriptor(constructor: ConstructorDecl, data: Any?): Any? {
      return visitFunctionDescriptor(constructor, data)
   }

   override fun setReceiverParameter(receiver: ReceiverParameterDecl?): DescriptorCopyBuilder {
      return this
   }

   @Throws(IOException::class)
   fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
      val joiner = target as TextJoiner
      // Entries are written as key=value with the separator only between them; an empty iterator
      // writes nothing.
      joiner.withKeyValueSeparator("=").appendTo(builder, iterator as Iterator<Map.Entry<*, *>>)
   }

   internal fun addNode(node: LayoutNode) {
      // An unattached node is refused with an IllegalStateException.
      (target as DepthSortedSet).add(node)
   }

   fun buildTraceProto(): TraceMetricMessage {
      val builder: TraceMetricBuilder = TraceMetricMessage.newBuilder()
      // Each call recasts target, so target must be a Trace for the whole build.
      builder.setName((target as Trace).E)
      builder.setClientStartTimeUs((target as Trace).L.A)
      val trace = target as Trace
      builder.setDurationUs(trace.L.b(trace.M))
      for (counter in (target as Trace).F.values as Collection<Counter>) {
         builder.putCounter(counter.A, counter.B.get())
      }

      val subtraces = (target as Trace).I
      if (!subtraces.isEmpty()) {
         for (subtrace in subtraces) {
            // Each subtrace is built recursively through a kind 26 wrapper around it.
            builder.addSubtrace(MultiHandler(subtrace, 26).buildTraceProto())
         }
      }

      val attributes: Map<String, String> = (target as Trace).attributes
      // copyOnWrite must run before writing to builder.instance so the edit does not touch a
      // shared message.
      builder.copyOnWrite()
      TraceMetricMessage.mutableAttributes(builder.instance as TraceMetricMessage).putAll(attributes)
      val sessionOwner = target as Trace
      // The session list is copied under its own lock so other threads adding sessions do not
      // alter it during the copy; null entries are dropped.
      val sessions = synchronized(sessionOwner.H) {
         val nonNullSessions = ArrayList<PerfSession>()
         for (session in sessionOwner.H as List<PerfSession?>) {
            if (session != null) {
               nonNullSessions.add(session)
            }
         }
         Collections.unmodifiableList(nonNullSessions)
      }

      val sessionMessages: Array<PerfSessionMessage>? = PerfSession.b(sessions)
      // Sessions are attached only when the conversion returns a non-null array.
      if (sessionMessages != null) {
         val sessionList = Arrays.asList(*sessionMessages)
         builder.copyOnWrite()
         TraceMetricMessage.addPerfSessions(builder.instance as TraceMetricMessage, sessionList)
      }
      return builder.build() as TraceMetricMessage
   }
*/
// Piece: removeNode and stopUpdates, constructed by no line of the tree; waits in src/pending/java.
/*
   internal fun removeNode(node: LayoutNode): Boolean {
      // An unattached node is refused with an IllegalStateException.
      return (target as DepthSortedSet).remove(node)
   }

   fun stopUpdates() {
      (target as PlaybackUpdater).updates.cancel()
   }
*/
// Piece: constructors of kinds 5, 14, 29, 0 and 10, constructed by no line of the tree; waits in src/pending/java.
/*
   /**
    * The outer handler is not stored; only the runner becomes target.
    */
   constructor(outer: MultiHandler, runner: TaskRunner) {
      kind = 5
      target = runner
   }

   constructor(
      navigator: HomeNavigator,
      screenTracker: ScreenTracker,
      rowsLoader: HomeRowsLoader,
      stateStore: HomeStateStore,
      eventTracker: EventTracker,
      profileStore: ProfileStore
   ) {
      // Only the profile store is kept; the other arguments are not stored.
      kind = 14
      target = profileStore
   }

   constructor(openHelper: OpenHelper) {
      kind = 29
      target = openHelper
   }

   constructor(view: TextView) {
      kind = 0
      target = TextViewHelper(view)
   }

   /**
    * A null array gives an empty list with capacity 16.
    */
   constructor(values: LongArray?) {
      kind = 10
      val list: androidx.collection.MutableLongList
      if (values != null) {
         // Copies the given values into a growable list of the same capacity.
         list = androidx.collection.MutableLongList(values.size)
         list.addAll(values)
      } else {
         list = androidx.collection.MutableLongList(16)
      }
      target = list
   }
*/
