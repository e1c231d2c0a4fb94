package app.lambda2

// Piece: imports of kinds 0 to 4, 6 to 13 and the last branch, constructed by no line of the tree; waits in src/pending/java.
/*
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import asset.AssetRef
import assets.AssetsRepositoryImpl
import assets.ConsumerAdapter
import assets.MappingAdapter
import authnav.ChooseAuthTypeAction
import backpress.BackPressCallback
import bitmapdraw.CachedBitmapDraw
import app.lambdas.MultiLambda
import checks.ObjectChecks
import com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel
import com.selletix.presentation.tv.playback.ui.player.lastlocation.LastLocationTracker
import com.ixdezo.android.data.cache.policy.CachePolicy
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import com.ixdezo.android.domain.model.filter.QuickFilter
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import galvezo.AdBlockState
import contentgroup.ChannelPreviewBatchMapper
import contentgroup.ChannelPreviewFetcher
import contentgroup.ContentGroupDependencies
import contentgroup.ContentGroupLoader
import contentgroup.GroupEntry
import contentstate.ContentViewState
import contentstate.ContentViewStateRef
import drawing.DrawHelpers
import app.tv.details.DispatchingLambda
import drawresult.CachedDraw
import drawscope.CanvasScope
import drawscope.FillStyle
import drawscope.StrokeStyle
import flows.MappedFlow
import app.functions.SwitchFunction
import fusion.MaybeConvertible
import geometry.RoundBounds
import geometry.SizeMath
import gestures.ScrollableContainer
import graphics.BitmapConfigUtils
import graphics.BitmapFormat
import graphics.BitmapWrapper
import graphics.Colors
import graphics.PathPainter
import graphics.PathUtils
import graphics.RectPainter
import graphics.RoundRectPainter
import graphics.ShapeOutline
import graphics.TintFilter
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import app.live.epg2.FunctionAdapter
import live.cache.LiveChannelCache
import content.banner.LiveChannelsSource
import timber.log.Timber
import mappers.SharedMapper
import mathutil.Conversions
import observers.ResultObserver
import operators.FlattenOperator
import operators.MaybeOperator
import operators.SingleOperator
import content.groups.ContentGroupPairMapper
import reactive.MaybeStream
import reactive.SingleStream
import app.content.request.ContentGroupAssetPreviewList
import app.content.request.ContentGroupPaginationChannelList
import shapes.RoundRectChecks
import shared.SharedLambda
import singles.ObserverWrapper
import singles.SingleMapper
import tracing.TraceEvent
import transforms.TransformOps
import uikit.BorderNode
import uikit.ClickNode
import uikit.CornerMath
import uikit.DrawCache
import uikit.RectBorderPainter
import uikit.ScrollPosition
import uikit.UniformRectPainter
import units.DpMath
*/
          // Piece: kinds 0 to 4, constructed by no line of the tree; waits in src/pending/java.
/*
          0 -> {
              val captured = this.captured as LastLocationTracker
              val logger = Timber.Forest
              logger.tag("LastLocation")
              logger.d("HeartBeat postLastLocation")
              // Hands on an advanced copy: positionSec grows by heartBeatMs on every heartbeat,
              // and the stored lastLocation is only replaced if handleLastLocation does so.
              captured.handleLastLocation(
                  captured.lastLocation.copy(positionSec = captured.lastLocation.positionSec + captured.heartBeatMs)
              )
              return Unit
          }
          1 -> {
              val captured = this.captured as LiveChannelCache
              captured.eventBus.currentListener()?.notifyEvent(TraceEvent.CACHE_SAVE_END)
              return Unit
          }
          2 -> {
              val captured = this.captured as AssetRef?
              var state = p1 as ContentViewState
              // Only a ContentViewStateRef state is replaced, and only when an AssetRef was
              // captured; every other state, or a null capture, is returned unchanged.
              if (state is ContentViewStateRef) {
                  if (captured != null) {
                      state = ContentViewStateRef(captured)
                  }
              }
              return state
          }
          3 -> {
              val captured = this.captured as ChooseAuthTypeFragment
              captured.authNavigationHolder.navigate(ChooseAuthTypeAction)
              return Unit
          }
          4 -> {
              val captured = this.captured as AssetDetailsGridFragment
              val callback = p1 as BackPressCallback
              val index = AssetDetailsGridFragment.defaultIndex
              // The callback is switched off before the press is dispatched again, so the
              // activity's own back handling runs instead of this callback.
              callback.enabled = false
              captured.requireActivity().onBackPressedDispatcher.onBackPressed()
              return Unit
          }
*/
          // Piece: kinds 6 to 13 and the last branch (the QR code view model), constructed by no line of the tree; waits in src/pending/java.
/*
          6 -> {
              val captured = this.captured as AdBlockState
              val responseMap = p1 as Map<*, *>
              val fetcher = captured.fetcher as ChannelPreviewFetcher
              // One request per map entry, in the map's iteration order; each value must be a list
              // of id strings.
              val requests = ArrayList<Any>(responseMap.size)
              for (entry in responseMap.entries) {
                  val previews = fetcher.fetchPreviews(entry.value as List<String>)
                  // Pairs each fetched list with the key of its map entry.
                  val toPair = LambdaAdapter(entry, 8)
                  val mapper = FunctionAdapter(toPair, 17)
                  requests.add(SingleOperator(2, previews, mapper))
              }
              val merged = SingleStream.mergeAll(requests)
              val collected = MappedFlow(merged, 1)
              val finisher = SharedLambda(24)
              val mapper = FunctionAdapter(finisher, 14)
              return SingleOperator(2, collected, mapper)
          }
          7 -> {
              val captured = this.captured as ContentGroupDependencies
              val group = p1 as ContentGroup
              val result: MaybeStream<*>
              // Compilation groups load through their quick filters and skip the pagination
              // tracker used below.
              if (group.type == ContentGroup.Type.COMPILATIONS) {
                  val compilations: SingleStream<List<QuickFilter>> =
                      captured.compilationRepository.getCompilationsForContentGroup(group.uuid)
                  val toAssets = SharedMapper(8)
                  val mapped = SingleMapper(compilations, toAssets, null, 1)
                  val flattener = SharedLambda(23)
                  val flattenMapper = FunctionAdapter(flattener, 10)
                  val flattened = FlattenOperator(mapped, flattenMapper)
                  val loader = ContentGroupLoader(group, captured, 1)
                  val loaderMapper = FunctionAdapter(loader, 11)
                  val loaded = MaybeOperator(flattened, loaderMapper, 0)
                  val source: Any = loaded
                  // A stream that already converts itself to a Maybe is used directly; any other
                  // stream is wrapped.
                  result = if (source is MaybeConvertible) source.toMaybe()
                  else io.reactivex.internal.operators.maybe.c_2(loaded)
              } else {
                  val expiration = captured.cacheExpiration
                  // The group is registered before its entry is looked up, so the lookup below
                  // sees this group's entry if addGroup creates one.
                  captured.groupCache.addGroup(group)
                  val entry = captured.groupCache.entries[group] as GroupEntry?
                  val tracker = if (entry != null) entry.tracker else null
                  // With no entry, no tracker or nothing pending, no load is made and the group is
                  // emitted with an empty list.
                  if (tracker != null && tracker.hasPending()) {
                      val groupId = group.uuid
                      val groupType = group.type
                      val preferences = captured.preferences
                      val pendingIds = preferences.ids
                      // A pending refresh of this group or its type bypasses the cache once.
                      val contains = pendingIds.contains(groupId) || preferences.types.contains(groupType.name)
                      if (contains) {
                          // Only a matching id is consumed here; a match by type name leaves the
                          // type in place, so that group type keeps bypassing the cache.
                          pendingIds.remove(groupId)
                      }
                      val policy = if (contains) CachePolicy.Type.NEVER else CachePolicy.Type.TIME_CHECK
                      // The ALL_ID group pages through the channel list loader; every other group
                      // pages through asset previews.
                      if (group.uuid == ContentGroup.ALL_ID) {
                          val options = CachePolicy(policy, expiration.expirationMillis())
                          // Both offset and limit come from the tracker's current page, so one
                          // call loads exactly one page.
                          val offset = tracker.currentPage().offset
                          val limit = tracker.currentPage().limit
                          val channelListLoader = captured.channelListLoader
                          val uuid = group.uuid
                          val request = channelListLoader.loadContent(
                              ContentGroupPaginationChannelList(uuid, offset, limit, null, null, null, false, 456),
                              options
                          )
                          val batchMapper = ChannelPreviewBatchMapper(offset, limit, captured, group)
                          val batchAdapter = FunctionAdapter(batchMapper, 12)
                          val mapped = SingleOperator(2, request, batchAdapter)
                          val pairMapper = ContentGroupPairMapper(group, 1)
                          val pairAdapter = FunctionAdapter(pairMapper, 13)
                          result = SingleOperator(2, mapped, pairAdapter).toMaybe()
                      } else {
                          val options = CachePolicy(policy, expiration.expirationMillis())
                          val offset = tracker.currentPage().offset
                          val limit = tracker.currentPage().limit
                          val request = captured.assetPreviewLoader.loadContent(
                              ContentGroupAssetPreviewList(group.uuid, group.provider, offset, limit, group.type, 32),
                              options
                          )
                          val toBatch = SharedMapper(9)
                          val mapped = SingleMapper(request, toBatch, null, 1)
                          val loader = ContentGroupLoader(group, captured, 0)
                          val loaderAdapter = FunctionAdapter(loader, 7)
                          result = SingleOperator(2, mapped, loaderAdapter).toMaybe()
                      }
                  } else {
                      result = MaybeStream.just(Pair(group, emptyList<Any>()))
                  }
              }
              return result
          }
          8 -> {
              val captured = this.captured as Map.Entry<*, *>
              val list = p1 as List<*>
              val key = captured.key
              return Pair(key, list)
          }
          9 -> {
              val captured = this.captured as BorderNode
              val scope = p1 as androidx.compose.ui.draw.b_2
              val width = captured.width
              val result: CachedDraw
              // Draws the border only for a non-negative scaled width and a non-empty area;
              // otherwise SharedLambda(29) is drawn.
              if (scope.a() * width >= 0.0f && SizeMath.minDimension(scope.A.d()) > 0.0f) {
                  // A width of exactly zero still gives a one pixel line; other widths are scaled
                  // by scope.a() and rounded up to whole pixels, for example 1.3 times 2.5 gives
                  // ceil(3.25) = 4.
                  val scaledWidth = if (DpMath.isEqual(captured.width, 0.0f)) {
                      1.0f
                  } else {
                      ceil(scope.a() * captured.width)
                  }
                  val minDimension = SizeMath.minDimension(scope.A.d())
                  val two = 2f
                  // The stroke is capped at half the smaller side, rounded up: with minDimension
                  // 12 and a scaled width of 10 the stroke is ceil(6) = 6 and halfStroke is 3.
                  val strokeWidth = min(scaledWidth, ceil(minDimension / two))
                  val halfStroke = strokeWidth / two
                  // Two floats packed into one long, the first in the high 32 bits.
                  val halfTopLeft = (halfStroke.toRawBits().toLong() shl 32) or
                          (halfStroke.toRawBits().toLong() and 0xffffffffL)
                  val innerWidth = Float.fromBits((scope.A.d() shr 32).toInt()) - strokeWidth
                  val innerHeight = Float.fromBits((scope.A.d() and 0xffffffffL).toInt()) - strokeWidth
                  val halfSize = (innerWidth.toRawBits().toLong() shl 32) or
                          (innerHeight.toRawBits().toLong() and 0xffffffffL)
                  val doubledStroke = strokeWidth * two
                  // The stroke covers the whole shape, so it is filled instead.
                  val strokeAsLine = doubledStroke > SizeMath.minDimension(scope.A.d())
                  val outline = captured.shape.createOutline(scope.A.d(), scope.A.layoutDirection, scope)
                  if (outline is PathPainter) {
                      val convertBrush = captured.brush
                      val pathPainter = outline.path
                      if (strokeAsLine) {
                          result = scope.c(DispatchingLambda(6, outline, convertBrush))
                      } else {
                          val config: Int
                          val tintFilter: TintFilter?
                          if (ObjectChecks.isSet(convertBrush)) {
                              val color = Colors.copyWithAlpha(1.0f, convertBrush.color)
                              tintFilter = TintFilter(color, 5)
                              config = 1
                          } else {
                              config = 0
                              tintFilter = null
                          }
                          val mirroredBounds = pathPainter.bounds()
                          val top = mirroredBounds.top
                          val left = mirroredBounds.left
                          // borderCache and its path are created once per node and reset on every
                          // build, so every result built here shares the same path object.
                          if (captured.borderCache == null) {
                              captured.borderCache = DrawCache()
                          }
                          val cache = captured.borderCache!!
                          var pathW = cache.pathWrapper
                          if (pathW == null) {
                              pathW = PathUtils.create()
                              cache.pathWrapper = pathW
                          }
                          pathW.reset()
                          val rectLeft = mirroredBounds.left
                          val rectBottom = mirroredBounds.bottom
                          val rectRight = mirroredBounds.right
                          val rectTop = mirroredBounds.top
                          // NaN bounds are rejected before they reach RectF and the bitmap size.
                          if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                              PathUtils.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
                          }
                          if (pathW.rect == null) {
                              pathW.rect = RectF()
                          }
                          val rect = pathW.rect!!
                          rect.set(rectLeft, rectTop, rectRight, rectBottom)
                          pathW.androidPath.addRect(pathW.rect!!, Path.Direction.CCW)
                          pathW.op(pathW, pathPainter, 0)
                          val bitmap2 = Ref.ObjectRef<BitmapWrapper>()
                          // Bitmap size is the path bounds rounded up to whole pixels, width in
                          // the high 32 bits.
                          val sizeF = (ceil(mirroredBounds.right - left).toInt().toLong() shl 32) or
                                  (ceil(mirroredBounds.bottom - top).toInt().toLong() and 0xffffffffL)
                          val bitmapWrapper = captured.borderCache!!
                          var backing = bitmapWrapper.bitmap
                          var canvas = bitmapWrapper.canvas
                          val currentFormat = if (backing != null) {
                              BitmapFormat(BitmapConfigUtils.toFormat(backing.bitmap.config!!))
                          } else {
                              null
                          }
                          val formatMatches: Boolean
                          // A bitmap whose format value is 0 counts as matching whatever config is
                          // requested.
                          if (currentFormat == null || currentFormat.value != 0) {
                              val convertedBitmapFormat = if (backing != null) {
                                  BitmapFormat(BitmapConfigUtils.toFormat(backing.bitmap.config!!))
                              } else {
                                  null
                              }
                              formatMatches = ObjectChecks.isSet(convertedBitmapFormat) &&
                                      config == convertedBitmapFormat!!.value
                          } else {
                              formatMatches = true
                          }
                          // Reuses the cached bitmap only while it is large enough and of a fitting format.
                          if (backing == null || canvas == null ||
                              Float.fromBits((scope.A.d() shr 32).toInt()) > backing.bitmap.width ||
                              Float.fromBits((scope.A.d() and 0xffffffffL).toInt()) > backing.bitmap.height ||
                              !formatMatches
                          ) {
                              backing = ShapeOutline.createBitmap((sizeF shr 32).toInt(), (sizeF and 0xffffffffL).toInt(), config)
                              bitmapWrapper.bitmap = backing
                              canvas = ShapeOutline.createCanvas(backing)
                              bitmapWrapper.canvas = canvas
                          }
                          var canvasScope = bitmapWrapper.drawScope
                          if (canvasScope == null) {
                              canvasScope = CanvasScope()
                              bitmapWrapper.drawScope = canvasScope
                          }
                          val contentItems = canvasScope.drawContext
                          val canvasHolder = canvasScope.drawParams
                          val packedLong = Conversions.intSizeToSize(sizeF)
                          val layoutDirection = scope.A.layoutDirection
                          // The shared CanvasScope's density, layout direction, canvas and size
                          // are saved here and restored after drawing, so the scope is left as it
                          // was found.
                          val oldDensity = canvasHolder.density
                          val oldLayoutDirection = canvasHolder.layoutDirection
                          val oldCanvas = canvasHolder.canvas
                          val oldSize = canvasHolder.size
                          canvasHolder.density = scope
                          canvasHolder.layoutDirection = layoutDirection
                          canvasHolder.canvas = canvas
                          canvasHolder.size = packedLong
                          canvas.save()
                          DrawHelpers.drawRectDefault(canvasScope, Colors.baseColor, packedLong, 58)
                          // Shifts drawing so the top left of the path bounds lands on the bitmap
                          // origin; the finally below undoes the shift.
                          val dx = -left
                          val dy = -top
                          (contentItems.transform as TransformOps).translate(dx, dy)
                          try {
                              // The outline is stroked at twice the border width because a centred
                              // stroke puts only half its width inside the shape.
                              DrawHelpers.drawPathDefault(
                                  canvasScope,
                                  outline.path,
                                  convertBrush,
                                  0.0f,
                                  StrokeStyle(doubledStroke, 0.0f, 0, 0, 30),
                                  52
                              )
                              val one = 1f
                              // Scales up so the drawing grows by one pixel on each axis, for
                              // example 101 / 100 for a width of 100.
                              val scaleX = (Float.fromBits((contentItems.size() shr 32).toInt()) + one) /
                                      Float.fromBits((contentItems.size() shr 32).toInt())
                              val scaleY = (Float.fromBits((contentItems.size() and 0xffffffffL).toInt()) + one) /
                                      Float.fromBits((contentItems.size() and 0xffffffffL).toInt())
                              val center = canvasScope.center()
                              val updateSize = contentItems.size()
                              contentItems.canvas().save()
                              // Canvas state and size are put back in finally so the scale does
                              // not leak into later drawing, even when drawing throws.
                              try {
                                  (contentItems.transform as TransformOps).scale(scaleX, scaleY, center)
                                  DrawHelpers.drawPathDefault(canvasScope, pathW, convertBrush, 0.0f, null, 28)
                              } finally {
                                  contentItems.canvas().restore()
                                  contentItems.setSize(updateSize)
                              }
                          } finally {
                              (contentItems.transform as TransformOps).translate(-dx, -dy)
                          }
                          canvas.restore()
                          canvasHolder.density = oldDensity
                          canvasHolder.layoutDirection = oldLayoutDirection
                          canvasHolder.canvas = oldCanvas
                          canvasHolder.size = oldSize
                          // Lets Android prepare the finished bitmap for drawing before it is
                          // handed to CachedBitmapDraw.
                          backing.bitmap.prepareToDraw()
                          bitmap2.element = backing
                          result = scope.c(CachedBitmapDraw(mirroredBounds, bitmap2, sizeF, tintFilter))
                      }
                  } else if (outline is RoundRectPainter) {
                      val convertBrush = captured.brush
                      val roundRect = outline.roundRect
                      // A simple round rectangle uses the top left radius for every corner and
                      // draws directly, without the cached path.
                      if (RoundRectChecks.isSimple(roundRect)) {
                          val cornerRadius = roundRect.topLeftRadius
                          val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                          result = scope.c(
                              UniformRectPainter(
                                  strokeAsLine,
                                  convertBrush,
                                  cornerRadius,
                                  halfStroke,
                                  strokeWidth,
                                  halfTopLeft,
                                  halfSize,
                                  stroke
                              )
                          )
                      } else {
                          if (captured.borderCache == null) {
                              captured.borderCache = DrawCache()
                          }
                          val bitmapWrapper = captured.borderCache!!
                          var pathW = bitmapWrapper.pathWrapper
                          if (pathW == null) {
                              pathW = PathUtils.create()
                              bitmapWrapper.pathWrapper = pathW
                          }
                          pathW.reset()
                          DrawHelpers.addRoundRect(pathW, roundRect)
                          // When the stroke covers the whole shape the full round rectangle path
                          // is kept and drawn as it is.
                          if (!strokeAsLine) {
                              // Cuts the inner rounded rectangle out, leaving only the border ring.
                              val outline2 = PathUtils.create()
                              val shrunkWidth = roundRect.width() - strokeWidth
                              val shrunkHeight = roundRect.height() - strokeWidth
                              val outTL = CornerMath.shrink(strokeWidth, roundRect.topLeftRadius)
                              val outTR = CornerMath.shrink(strokeWidth, roundRect.topRightRadius)
                              val outBL = CornerMath.shrink(strokeWidth, roundRect.bottomLeftRadius)
                              val outBR = CornerMath.shrink(strokeWidth, roundRect.bottomRightRadius)
                              DrawHelpers.addRoundRect(
                                  outline2,
                                  RoundBounds(strokeWidth, strokeWidth, shrunkWidth, shrunkHeight, outTL, outTR, outBR, outBL)
                              )
                              pathW.op(pathW, outline2, 0)
                          }
                          result = scope.c(DispatchingLambda(5, pathW, convertBrush))
                      }
                  } else {
                      // Only path, round rectangle and plain rectangle outlines are supported; any
                      // other outline type throws.
                      if (outline !is RectPainter) {
                          throw NoWhenBranchMatchedException()
                      }
                      val convertBrush = captured.brush
                      // A covering stroke fills the whole area from the origin; otherwise the
                      // inset rectangle is stroked.
                      val zero = if (strokeAsLine) 0L else halfTopLeft
                      val packed = if (strokeAsLine) scope.A.d() else halfSize
                      val drawStyle = if (strokeAsLine) FillStyle.fill else StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                      result = scope.c(RectBorderPainter(convertBrush, zero, packed, drawStyle))
                  }
              } else {
                  result = scope.c(SharedLambda(29))
              }
              return result
          }
          10 -> {
              val captured = this.captured as Ref.BooleanRef
              var found = false
              // Once the flag is set it stays set; otherwise it is set by the first enabled
              // container.
              if (!captured.element) {
                  if ((p1 as ScrollableContainer).enabled) {
                      found = true
                  }
              } else {
                  found = true
              }
              captured.element = found
              // Returns true until an enabled container has been seen, then false for that call
              // and every later one.
              return !found
          }
          11 -> {
              val captured = this.captured as ClickNode
              if (captured.W) {
                  captured.X.invoke()
              }
              return Unit
          }
          12 -> {
              val captured = this.captured as ScrollPosition
              val delta = p1 as Float
              // The fraction carried from the last call is added first. Example: current 10, delta
              // 2.6, residual 0.3 and range end 100 give 12.9; the shift is 2.9, the snap moves by
              // 3 to 13, and residual becomes -0.1.
              val rawCurrent = captured.current + delta + captured.residual
              // The position never goes below 0 or past the range end.
              val clampedNew = Conversions.clamp(rawCurrent, 0.0f, captured.range.end.toFloat())
              val withinRange = rawCurrent == clampedNew
              val requestedShift = clampedNew - captured.current
              val remainingShift = Math.round(requestedShift)
              val target = captured.current + remainingShift
              captured.animatable.snapTo(target)
              // Keeps the fractional part for the next call.
              captured.residual = requestedShift - remainingShift
              // Inside the range the whole delta counts as used; at a bound only the clamped shift
              // does, for example current 98 and delta 5 with range end 100 return 2.
              return if (withinRange) delta else requestedShift
          }
          13 -> {
              val captured = this.captured as LiveChannelsSource
              val group = p1 as ContentGroup
              val repository = captured.liveAreaRepository
              val uuid = group.uuid
              // The repository must be AssetsRepositoryImpl; any other implementation fails this
              // cast.
              val assetsRepository = repository as AssetsRepositoryImpl
              // The group's assets are requested in one call, from 0 up to Int.MAX_VALUE.
              val request = assetsRepository.api.requestAssetsByContentGroup(uuid, 0, Int.MAX_VALUE)
              val callback = MultiLambda(assetsRepository, 3)
              val mapper = MappingAdapter(callback, 3)
              val mapped = io.reactivex.internal.operators.single.c_2(request, mapper, 0)
              val switchFunction = SwitchFunction(2, assetsRepository, uuid)
              val consumer = ConsumerAdapter(0, switchFunction)
              val observed = ResultObserver(mapped, consumer, 2)
              return ObserverWrapper(observed, 2)
          }
          else -> {
              val captured = this.captured as QRCodeViewModel
              val bitmap = p1 as Bitmap
              // The bitmap is only stored in pendingQrCodeState; this body does not display it.
              captured.pendingQrCodeState.value = bitmap
              return Unit
          }
*/
