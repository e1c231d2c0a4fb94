/*
 * Acts as the view-model component for Hilt: it creates one provider object for each binding id
 * from 0 to 85, gives Hilt's view-model factory a map of the plain providers keyed by view-model
 * class name and a class-keyed map of assisted factories, and offers create methods that assemble
 * single objects from the application component's providers. Every provider is a ViewModelFactory
 * given the application component, this instance and its id, so the id alone tells two of them
 * apart. Id 30 is wrapped in DoubleCheck and ids 80 to 85 in SingleCheck, while the rest are used
 * bare. Fields are set in declaration order at construction, so the providers exist before the
 * named aliases that copy their references.
 */
package app.di

import update.analytics.UpdatePopupAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.room.x_2
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.GetCatchUpUpsellPackagesUseCase
import com.selletix.presentation.tv.playback.ui.live.tierupsell.AdFreeUpsellController
import app.device3.DeviceEnvironment
import app.dispatch6.Dispatcher
import app.settings3.SettingsStore as KeyValueStore
import app.analytics2.AnalyticsManager
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.LazyClassKeyMap
import com.google.common.collect.ImmutableMap
import androidx.lifecycle.ViewModel
import javax.inject.Provider
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import resources.ResourcesProvider
import uistate.ScreenStateHolder

/**
 * appComponent is a constructor property, so it is already set when the provider fields below pass
 * it to each ViewModelFactory; viewModelStore is the handle the companion's savedStateHandle
 * returns.
 */
class TvPlaybackDependencies(
	val appComponent: AppComponent,
	sessionComponent: SessionComponent,
	val viewModelStore: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

	/**
	 * Builds a new controller on each call from seven positional arguments: five values from the
	 * application component, a lead time derived from remote config, and the breaks holder cached
	 * by provider30. None of the arguments is named, so their order must follow the constructor's
	 * parameter order.
	 */
	fun createTierUpsellViewModel(): AdFreeUpsellController {
		// Also the source createEpgProgramsAdapter passes as tierUpsellGateway, called afresh here
		// rather than shared between the two methods.
		val upsellUseCase = appComponent.createUpsellUseCase()
		// Each get() runs on every call of this method; whether it returns a shared or a new
		// object is decided by the application component's provider, not here.
		val playerStateUseCase = appComponent.playerStateUseCaseProvider.get()
		// playerActionUseCase is filled from adFreeUpsellDismissalStore and appConfigUseCase from
		// adsUpsellMockPreferencesB; they reach the controller as its third and fourth arguments.
		val playerActionUseCase = appComponent.adFreeUpsellDismissalStore.get()
		val appConfigUseCase = appComponent.adsUpsellMockPreferencesB.get()
		// Only its remoteConfig is read, and it is read again for each controller built.
		val leadTimeProvider = appComponent.firebaseConfigManager()
		// Lead time in seconds from remote config; 10 when missing, not a number or negative
		val leadSeconds = runCatching {
			// Worked cases: "45" gives 45 and "0" gives 0, while " 45" (toInt rejects the space),
			// "99999999999" (beyond Int range) and a null value (the cast to String throws) all
			// give 10, as does any exception thrown by getValue itself.
			val seconds = (leadTimeProvider.remoteConfig.getValue(
				"android_ad_free_upsell_lead_seconds",
				String::class,
			) as String).toInt()
			// The check works by throwing, so it relies on the enclosing runCatching; outside it,
			// -5 would escape as IllegalArgumentException rather than becoming 10.
			require(seconds >= 0)
			// Reached only when the value parsed and passed the check.
			seconds
		}.getOrDefault(10)
		// Because of the block above, leadSeconds is never negative when it reaches x_2.
		val leadTime = x_2(leadSeconds, 17)
		// The cast throws ClassCastException if the user storage provider yields another type;
		// nothing here catches it, so the method then fails with no controller built.
		val userStorage = appComponent.userStorageProvider.get() as auth.AuthInMemoryStorage
		// The holder passed last comes from provider30, whose DoubleCheck wrapper keeps the first
		// object it returns, so every controller built by this component shares one holder.
		return AdFreeUpsellController(
			upsellUseCase,
			playerStateUseCase,
			playerActionUseCase,
			appConfigUseCase,
			leadTime,
			userStorage,
			provider30.get() as upsell.AdFreeUpsellBreaksHolder,
		)
	}

	/**
	 * Returns a new use case per call; its gateway comes from a separate call of the same
	 * createUpsellUseCase that gives the controller above its first argument.
	 */
	fun createEpgProgramsAdapter(): GetCatchUpUpsellPackagesUseCase = GetCatchUpUpsellPackagesUseCase(
		tierUpsellGateway = appComponent.createUpsellUseCase(),
	)

	/**
	 * Builds a Dispatcher per call from two provider results and a settings store made here. Each
	 * provider result is cast to its concrete type, which throws ClassCastException if the binding
	 * yields another type.
	 */
	fun createAssetCatalog(): Dispatcher {
		val assetSourceRepository = appComponent.assetSourceRepositoryProvider.get() as com.brimetec.data.asset.AssetSourceRepository
		// Like the repository, fetched afresh on each call through get().
		val resourceProvider = appComponent.resourcesProviderProvider.get() as ResourcesProvider
		// Each call makes its own store, so two Dispatchers from this method never share one
		// settings store.
		val settings = KeyValueStore()
		// entries starts as an empty LinkedHashMap, which keeps entries in the order they are
		// added, before the store is handed on.
		settings.entries = LinkedHashMap()
		// The arguments are named, so their order here may change freely, unlike those of the
		// positional controller constructor above.
		return Dispatcher(
			assetSourceRepository = assetSourceRepository,
			resourceProvider = resourceProvider,
			settings = settings,
		)
	}

	/**
	 * A new DeviceEnvironment per call, built over the context the application component's context
	 * module holds.
	 */
	fun createPlaybackSource() = DeviceEnvironment(
		appComponent.contextModule.context,
		0.toShort(),
	)

	/**
	 * A new UpdatePopupAnalytics per call over the application component's analytics manager; the
	 * cast throws ClassCastException if that provider yields another type.
	 */
	fun createDownloadStore(): UpdatePopupAnalytics = UpdatePopupAnalytics(appComponent.analyticsManagerProvider.get() as AnalyticsManager)

	/** The asset details view model's screen-state holder, a fresh one for each view model. */
	fun createAudioResources(): ScreenStateHolder = ScreenStateHolder()

	/**
	 * The view models Hilt's view-model factory builds, by class name, as the activity component's key map names
	 * them; the view models of that map that no binding here builds (the PeltaVio screens', the settings columns')
	 * are missing from it, as they are from the bindings.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
		ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(79)
			.put("com.ixdezo.tv.ui.settings.preferences.age_verification.Age21SettingsViewModel", provider0 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingViewModel", provider1 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.updater.ui.AppUpdaterViewModel", provider2 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.restricted_content.AskPinCodeViewModel", provider3 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.details.assetDetails.AssetDetailsViewModel", provider4 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoViewModel", provider5 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.AutoPlayNextMovieViewModel", provider6 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerViewModel", provider7 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.big_screen.BigScreenViewModel", provider8 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.crew.CastAndCrewViewModel", provider9 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.changePassword.ChangeAuthPasswordViewModel", provider10 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel", provider11 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeViewModel", provider12 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.speed_test.ConnectionViewModel", provider13 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.controls.base.player.control_glue.ControlGlueViewModel", provider14 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.devsettings.DevSettingsViewModel", provider15 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.error.core.DrmErrorViewModel", provider16 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel", provider17 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.group.EPGContentGroupsViewModel", provider18 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.days.EPGDaysProgramViewModel", provider19 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsChannelViewModel", provider20 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.filters.result.FilterResultViewModel", provider21 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.filters.FilterViewModel", provider22 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.grid.view_model.GridViewModel", provider23 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.search.history.HistoryViewModel", provider24 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.home.HomeViewModel", provider25 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.purchase.info.InfoViewModel", provider26 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.language.LanguageViewModel", provider27 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.LivePlaybackFlowViewModel", provider28 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel", provider29 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.live.LivePlayerContentViewModel", provider31 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.logout.LogoutViewModel", provider32 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.MainActivityViewModel", provider33 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.menu_area_content.MenuAreaContentViewModel", provider34 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.browser.menu.pinned_menu.MenuPinnedViewModel", provider35 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected.MobileNumberNotConnectedViewModel", provider36 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.mobile_number.MobileNumberViewModel", provider37 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableViewModel", provider38 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.gallery.OnlineTvViewModel", provider39 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.otp.OtpViewModel", provider40 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account.OtpWithMultipleAccountsViewModel", provider41 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.list.PackageListViewModel", provider42 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.parental.control.core.ParentalControlViewModel", provider43 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.profile.subscription.payment.PaymentDialogViewModel", provider44 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.payment.core.methods.PaymentMethodsViewModel", provider45 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.payment.result.PaymentSuccessfulViewModel", provider46 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.personal_account.password.PersonalAccountPasswordViewModel", provider47 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.personal_account.PersonalAccountViewModel", provider48 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.PlayerContentViewModel", provider49 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel", provider50 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.child_profile.ProfilePasswordViewModel", provider51 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.profile.ProfileSettingsViewModel", provider52 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.promo.ui.popup.common.PromoOrderViewModel", provider53 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.promocode.PromocodeViewModel", provider54 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.purchase.PurchasePasswordViewModel", provider55 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.qr_code.QRCodeViewModel", provider56 as Provider<ViewModel>)
			.put("tv.oneplusone.ui.tv.qr.code.ui.QrCodeComposeViewModel", provider57 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel", provider58 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.core.fragment.RowsFragmentViewModel", provider59 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.search.SearchViewModel", provider60 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsViewModel", provider61 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuViewModel", provider62 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.filters.sorting.SortingViewModel", provider63 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.speed_test.SpeedTestCheckConnectionViewModel", provider64 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.splashscreen.SplashActivityViewModel", provider65 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.splashscreen.SplashViewModel", provider66 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsViewModel", provider67 as Provider<ViewModel>)
			.put("com.ixdezo.tv.ui.settings.preferences.startpage.StartPageViewModel", provider68 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentViewModel", provider69 as Provider<ViewModel>)
			.put("com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackViewModel", provider70 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.details.SubscriptionDetailsViewModel", provider71 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.list.deprecated.SubscriptionListViewModel", provider72 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel", provider73 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.payment.tariff.TariffSelectionViewModel", provider74 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.packages.core.subscription.promo.unsubscribe.UnsubscribePromoViewModel", provider75 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueViewModel", provider76 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel", provider77 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.bottom.grid.ui.player_aditional_content.vod.VodPlayerContentViewModel", provider78 as Provider<ViewModel>)
			.put("com.selletix.presentation.tv.playback.ui.vod.VodViewModel", provider79 as Provider<ViewModel>)
			.buildOrThrow()
	)

	/**
	 * The match center's view models and the player settings' value column, which their fragments build through a
	 * creation callback over these factories.
	 */
	override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(
		com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioViewModel::class.java to di.PeltaVioViewModelFactory(di.ComponentResource(appComponent)),
		com.selletix.presentation.tv.playback.ui.live.peltavio.grid.group.PeltaVioContentGroupsViewModel::class.java to di.ContentGroupsViewModelFactory(di.ComponentResource(appComponent)),
		com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsViewModel::class.java to di.PeltaVioEventsViewModelFactory(di.ComponentResource(appComponent)),
		com.selletix.presentation.tv.playback.settings.ui.columns.value.SettingValueColumnViewModel::class.java to provider85.get(),
	)

	///////////////////////////////////////////////////////////////////////////
	// Providers keyed by binding id
	///////////////////////////////////////////////////////////////////////////

	val provider0: ViewModelFactory = ViewModelFactory(appComponent, this, 0)
	/**
	 * All 86 provider fields, ids 0 to 85, are created at construction whether or not their view
	 * model is ever asked for. Each ViewModelFactory receives this while the component is still
	 * being built, so fields declared after it are still unset at that moment.
	 */
	val provider1: ViewModelFactory = ViewModelFactory(appComponent, this, 1)
	val provider2: ViewModelFactory = ViewModelFactory(appComponent, this, 2)
	val provider3: ViewModelFactory = ViewModelFactory(appComponent, this, 3)
	val provider4: ViewModelFactory = ViewModelFactory(appComponent, this, 4)
	val provider5: ViewModelFactory = ViewModelFactory(appComponent, this, 5)
	val provider6: ViewModelFactory = ViewModelFactory(appComponent, this, 6)
	val provider7: ViewModelFactory = ViewModelFactory(appComponent, this, 7)
	val provider8: ViewModelFactory = ViewModelFactory(appComponent, this, 8)
	val provider9: ViewModelFactory = ViewModelFactory(appComponent, this, 9)
	/**
	 * getHiltViewModelMap reads these fields each time it is called and builds a new map, so the
	 * map's providers are the same objects as these fields.
	 */
	val provider10: ViewModelFactory = ViewModelFactory(appComponent, this, 10)
	val provider11: ViewModelFactory = ViewModelFactory(appComponent, this, 11)
	val provider12: ViewModelFactory = ViewModelFactory(appComponent, this, 12)
	val provider13: ViewModelFactory = ViewModelFactory(appComponent, this, 13)
	val provider14: ViewModelFactory = ViewModelFactory(appComponent, this, 14)
	val provider15: ViewModelFactory = ViewModelFactory(appComponent, this, 15)
	val provider16: ViewModelFactory = ViewModelFactory(appComponent, this, 16)
	val provider17: ViewModelFactory = ViewModelFactory(appComponent, this, 17)
	val provider18: ViewModelFactory = ViewModelFactory(appComponent, this, 18)
	val provider19: ViewModelFactory = ViewModelFactory(appComponent, this, 19)
	/**
	 * LazyClassKeyMap keeps the class-name strings as keys and matches a Class lookup by that
	 * class's name, so building the map does not need the view-model classes loaded.
	 */
	val provider20: ViewModelFactory = ViewModelFactory(appComponent, this, 20)
	val provider21: ViewModelFactory = ViewModelFactory(appComponent, this, 21)
	val provider22: ViewModelFactory = ViewModelFactory(appComponent, this, 22)
	val provider23: ViewModelFactory = ViewModelFactory(appComponent, this, 23)
	val provider24: ViewModelFactory = ViewModelFactory(appComponent, this, 24)
	val provider25: ViewModelFactory = ViewModelFactory(appComponent, this, 25)
	val provider26: ViewModelFactory = ViewModelFactory(appComponent, this, 26)
	val provider27: ViewModelFactory = ViewModelFactory(appComponent, this, 27)
	val provider28: ViewModelFactory = ViewModelFactory(appComponent, this, 28)
	/**
	 * Id 30, next, has no entry in the view-model map, which skips from provider29 to provider31.
	 */
	val provider29: ViewModelFactory = ViewModelFactory(appComponent, this, 29)
	/**
	 * Unlike its neighbours, binding 30 is wrapped by DoubleCheck.provider before use;
	 * createTierUpsellViewModel reads it through get().
	 */
	val provider30 = DoubleCheck.provider(ViewModelFactory(appComponent, this, 30))
	/**
	 * With id 30 left out, the view-model map holds the ids 0 to 79 other than 30, which is 80
	 * minus one, or 79 entries; this matches the expected size its builder is given.
	 */
	val provider31: ViewModelFactory = ViewModelFactory(appComponent, this, 31)
	val provider32: ViewModelFactory = ViewModelFactory(appComponent, this, 32)
	val provider33: ViewModelFactory = ViewModelFactory(appComponent, this, 33)
	val provider34: ViewModelFactory = ViewModelFactory(appComponent, this, 34)
	val provider35: ViewModelFactory = ViewModelFactory(appComponent, this, 35)
	val provider36: ViewModelFactory = ViewModelFactory(appComponent, this, 36)
	val provider37: ViewModelFactory = ViewModelFactory(appComponent, this, 37)
	val provider38: ViewModelFactory = ViewModelFactory(appComponent, this, 38)
	val provider39: ViewModelFactory = ViewModelFactory(appComponent, this, 39)
	val provider40: ViewModelFactory = ViewModelFactory(appComponent, this, 40)
	val provider41: ViewModelFactory = ViewModelFactory(appComponent, this, 41)
	val provider42: ViewModelFactory = ViewModelFactory(appComponent, this, 42)
	val provider43: ViewModelFactory = ViewModelFactory(appComponent, this, 43)
	val provider44: ViewModelFactory = ViewModelFactory(appComponent, this, 44)
	val provider45: ViewModelFactory = ViewModelFactory(appComponent, this, 45)
	val provider46: ViewModelFactory = ViewModelFactory(appComponent, this, 46)
	val provider47: ViewModelFactory = ViewModelFactory(appComponent, this, 47)
	val provider48: ViewModelFactory = ViewModelFactory(appComponent, this, 48)
	val provider49: ViewModelFactory = ViewModelFactory(appComponent, this, 49)
	val provider50: ViewModelFactory = ViewModelFactory(appComponent, this, 50)
	val provider51: ViewModelFactory = ViewModelFactory(appComponent, this, 51)
	val provider52: ViewModelFactory = ViewModelFactory(appComponent, this, 52)
	val provider53: ViewModelFactory = ViewModelFactory(appComponent, this, 53)
	val provider54: ViewModelFactory = ViewModelFactory(appComponent, this, 54)
	val provider55: ViewModelFactory = ViewModelFactory(appComponent, this, 55)
	val provider56: ViewModelFactory = ViewModelFactory(appComponent, this, 56)
	/**
	 * Ids run in the character order of the view models' simple class names. For example, 65
	 * SplashActivityViewModel comes before 66 SplashViewModel, and 56 QRCodeViewModel before 57
	 * QrCodeComposeViewModel. Each field states its id, so this order is kept by hand.
	 */
	val provider57: ViewModelFactory = ViewModelFactory(appComponent, this, 57)
	val provider58: ViewModelFactory = ViewModelFactory(appComponent, this, 58)
	val provider59: ViewModelFactory = ViewModelFactory(appComponent, this, 59)
	val provider60: ViewModelFactory = ViewModelFactory(appComponent, this, 60)
	val provider61: ViewModelFactory = ViewModelFactory(appComponent, this, 61)
	val provider62: ViewModelFactory = ViewModelFactory(appComponent, this, 62)
	val provider63: ViewModelFactory = ViewModelFactory(appComponent, this, 63)
	val provider64: ViewModelFactory = ViewModelFactory(appComponent, this, 64)
	val provider65: ViewModelFactory = ViewModelFactory(appComponent, this, 65)
	val provider66: ViewModelFactory = ViewModelFactory(appComponent, this, 66)
	val provider67: ViewModelFactory = ViewModelFactory(appComponent, this, 67)
	val provider68: ViewModelFactory = ViewModelFactory(appComponent, this, 68)
	val provider69: ViewModelFactory = ViewModelFactory(appComponent, this, 69)
	val provider70: ViewModelFactory = ViewModelFactory(appComponent, this, 70)
	val provider71: ViewModelFactory = ViewModelFactory(appComponent, this, 71)
	val provider72: ViewModelFactory = ViewModelFactory(appComponent, this, 72)
	val provider73: ViewModelFactory = ViewModelFactory(appComponent, this, 73)
	val provider74: ViewModelFactory = ViewModelFactory(appComponent, this, 74)
	val provider75: ViewModelFactory = ViewModelFactory(appComponent, this, 75)
	val provider76: ViewModelFactory = ViewModelFactory(appComponent, this, 76)
	val provider77: ViewModelFactory = ViewModelFactory(appComponent, this, 77)
	val provider78: ViewModelFactory = ViewModelFactory(appComponent, this, 78)
	/**
	 * The map's last entry. buildOrThrow throws IllegalArgumentException if two entries share a
	 * class name, so each new view model needs its own id, field and name.
	 */
	val provider79: ViewModelFactory = ViewModelFactory(appComponent, this, 79)
	/**
	 * Bindings 80 to 85 are wrapped by SingleCheck.provider, unlike the plain factories for ids 0 to 79 other
	 * than 30.
	 */
	val provider80 = SingleCheck.provider(ViewModelFactory(appComponent, this, 80))
	/**
	 * SingleCheck keeps the first object get returns and returns it afterwards without locking, so
	 * concurrent first calls may each build one; DoubleCheck on id 30 locks instead and builds at
	 * most one.
	 */
	val provider81 = SingleCheck.provider(ViewModelFactory(appComponent, this, 81))
	val provider82 = SingleCheck.provider(ViewModelFactory(appComponent, this, 82))
	val provider83 = SingleCheck.provider(ViewModelFactory(appComponent, this, 83))
	val provider84 = SingleCheck.provider(ViewModelFactory(appComponent, this, 84))
	/**
	 * Read by getHiltViewModelAssistedMap. Through SingleCheck, every call of that method gets the
	 * same setting value column entry, while its other three entries are new factories over a new
	 * ComponentResource on each call.
	 */
	val provider85 = SingleCheck.provider(ViewModelFactory(appComponent, this, 85))

	// The view-model providers under the names the Hilt view-model factory reads them by.
	@JvmField val age21SettingsViewModelProvider = provider0
	@JvmField val animationSettingViewModelProvider = provider1
	@JvmField val appUpdaterViewModelProvider = provider2
	@JvmField val askPinCodeViewModelProvider = provider3
	@JvmField val assetDetailsViewModelProvider = provider4
	@JvmField val assetMoreInfoViewModelProvider = provider5
	@JvmField val autoPlayNextMovieViewModelProvider = provider6
	@JvmField val autoPlayTrailerViewModelProvider = provider7
	@JvmField val bigScreenViewModelProvider = provider8
	@JvmField val castAndCrewViewModelProvider = provider9
	@JvmField val changeAuthPasswordViewModelProvider = provider10
	@JvmField val changeProfileViewModelProvider = provider11
	@JvmField val chooseAuthTypeViewModelProvider = provider12
	@JvmField val connectionViewModelProvider = provider13
	@JvmField val controlGlueViewModelProvider = provider14
	@JvmField val devSettingsViewModelProvider = provider15
	@JvmField val drmErrorViewModelProvider = provider16
	@JvmField val epgChannelsViewModelProvider = provider17
	@JvmField val epgContentGroupsViewModelProvider = provider18
	@JvmField val epgDaysProgramViewModelProvider = provider19
	@JvmField val epgProgramsChannelViewModelProvider = provider20
	@JvmField val filterResultViewModelProvider = provider21
	@JvmField val filterViewModelProvider = provider22
	@JvmField val gridViewModelProvider = provider23
	@JvmField val historyViewModelProvider = provider24
	@JvmField val homeViewModelProvider = provider25
	@JvmField val infoViewModelProvider = provider26
	@JvmField val languageViewModelProvider = provider27
	@JvmField val livePlaybackFlowViewModelProvider = provider28
	@JvmField val livePlaybackViewModelProvider = provider29
	/**
	 * provider30 has no alias, so the aliases step from provider29 to provider31 here, just as the
	 * map's entries do.
	 */
	@JvmField val livePlayerContentViewModelProvider = provider31
	@JvmField val logoutViewModelProvider = provider32
	@JvmField val mainActivityViewModelProvider = provider33
	@JvmField val menuAreaContentViewModelProvider = provider34
	@JvmField val menuPinnedViewModelProvider = provider35
	@JvmField val mobileNumberNotConnectedViewModelProvider = provider36
	@JvmField val mobileNumberViewModelProvider = provider37
	@JvmField val noAvailableViewModelProvider = provider38
	@JvmField val onlineTvViewModelProvider = provider39
	@JvmField val otpViewModelProvider = provider40
	@JvmField val otpWithMultipleAccountsViewModelProvider = provider41
	@JvmField val packageListViewModelProvider = provider42
	@JvmField val parentalControlViewModelProvider = provider43
	@JvmField val paymentDialogViewModelProvider = provider44
	@JvmField val paymentMethodsViewModelProvider = provider45
	@JvmField val paymentSuccessfulViewModelProvider = provider46
	@JvmField val personalAccountPasswordViewModelProvider = provider47
	@JvmField val personalAccountViewModelProvider = provider48
	@JvmField val playerContentViewModelProvider = provider49
	@JvmField val productListViewModelProvider = provider50
	@JvmField val profilePasswordViewModelProvider = provider51
	@JvmField val profileSettingsViewModelProvider = provider52
	@JvmField val promoOrderViewModelProvider = provider53
	@JvmField val promocodeViewModelProvider = provider54
	/**
	 * qrCodeViewModelProvider and qrCodeComposeViewModelProvider are two separate factories, ids
	 * 56 and 57, for two different classes.
	 */
	@JvmField val purchasePasswordViewModelProvider = provider55
	@JvmField val qrCodeViewModelProvider = provider56
	@JvmField val qrCodeComposeViewModelProvider = provider57
	@JvmField val qrCodeLoginViewModelProvider = provider58
	@JvmField val rowsFragmentViewModelProvider = provider59
	@JvmField val searchViewModelProvider = provider60
	@JvmField val showMoreAssetsViewModelProvider = provider61
	@JvmField val sideMenuViewModelProvider = provider62
	@JvmField val sortingViewModelProvider = provider63
	@JvmField val speedTestCheckConnectionViewModelProvider = provider64
	@JvmField val splashActivityViewModelProvider = provider65
	@JvmField val splashViewModelProvider = provider66
	@JvmField val sportEventDetailsViewModelProvider = provider67
	@JvmField val startPageViewModelProvider = provider68
	@JvmField val submitPaymentViewModelProvider = provider69
	@JvmField val subscriptionCallbackViewModelProvider = provider70
	@JvmField val subscriptionDetailsViewModelProvider = provider71
	@JvmField val subscriptionListViewModelProvider = provider72
	@JvmField val subscriptionMoreContentViewModelProvider = provider73
	@JvmField val tariffSelectionViewModelProvider = provider74
	@JvmField val unsubscribePromoViewModelProvider = provider75
	@JvmField val videoPlaybackControlGlueViewModelProvider = provider76
	@JvmField val vodPlaybackVideoViewModelProvider = provider77
	@JvmField val vodPlayerContentViewModelProvider = provider78
	/**
	 * The aliases end at provider79; ids 80 to 85 have no named field.
	 */
	@JvmField val vodViewModelProvider = provider79

	/**
	 * The companion holds no state; its only member reads the handle from the instance passed in.
	 */
	companion object {
		@JvmStatic
		fun savedStateHandle(dependencies: TvPlaybackDependencies): SavedStateHandle = dependencies.viewModelStore
	}
}
