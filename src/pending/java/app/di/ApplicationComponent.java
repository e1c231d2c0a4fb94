package app.di;

import app.subscription.payment.ViewFactory;
import presenters.ScreenPresenter;
import javax.inject.Provider;
import providers.ScopedProvider;
import usecases.ContentGroupUseCase;

public final class ApplicationComponent
    implements browse.BrowseInjector,
        browse.BrowseEntryPoint,
        catalog.CatalogInjector,
        catalog.CatalogEntryPoint,
        updates.UpdatesInjector,
        trailers.TrailersInjector,
        library.LibraryInjector,
        library.LibraryEntryPoint,
        preview.PreviewInjector,
        quality.QualityInjector,
        watchlist.WatchlistInjector,
        keyboard.KeyboardInjector,
        media.MediaInjector,
        queue.QueueInjector,
        tariff.ui.FragmentEntryPoint,
        sections.SectionsInjector,
        gallery.GalleryInjector,
        info.InfoInjector,
        history.HistoryInjector,
        history.HistoryEntryPoint,
        kids.KidsInjector,
        kids.KidsEntryPoint,
        kids.KidsBinder,
        login.LoginInjector,
        login.LoginEntryPoint,
        onboarding.OnboardingInjector,
        onboarding.OnboardingEntryPoint,
        rating.RatingInjector,
        search.SearchInjector,
        video.VideoInjector,
        extras.ExtrasInjector,
        account.AccountInjector,
        auth.AuthInjector,
        auth.AuthEntryPoint,
        auth.AuthBinder,
        details.DetailsInjector,
        epg.EpgInjector,
        filters.FiltersInjector,
        images.ImagesInjector,
        genres.GenresInjector,
        offers.OffersInjector,
        widgets.WidgetsInjector,
        adapters.AdaptersInjector,
        banners.BannersInjector,
        devices.DevicesInjector,
        landing.LandingInjector,
        items.ItemsInjector,
        language.LanguageInjector,
        toolbar.ToolbarInjector,
        invoices.InvoicesInjector,
        live.LiveInjector,
        matches.MatchesInjector,
        regions.RegionsInjector,
        vouchers.VouchersInjector,
        errors.ErrorsInjector,
        keys.KeysInjector,
        layout.LayoutInjector,
        layout.LayoutEntryPoint,
        movies.MoviesInjector,
        notifications.NotificationsInjector,
        orders.OrdersInjector,
        app.playback.PlaybackEntryPoint,
        controls.ControlsInjector,
        lists.ListsInjector,
        news.NewsInjector,
        parental.ParentalInjector,
        restrictions.RestrictionsInjector,
        vod.VodInjector,
        promo.PromoInjector,
        promo.PromoEntryPoint,
        qrcode.QrCodeInjector,
        recommendations.RecommendationsInjector,
        recommendations.RecommendationsEntryPoint,
        series.SeriesInjector,
        seasons.SeasonsInjector,
        episodes.EpisodesInjector,
        about.AboutInjector,
        cast.CastInjector,
        events.EventsInjector,
        guide.GuideInjector,
        inbox.InboxInjector,
        sport.SportInjector,
        mobile.MobileInjector,
        password.PasswordInjector,
        app.hilt.logout.LogoutEntryPoint,
        profiles.ProfilesInjector,
        profiles.ProfilesEntryPoint,
        welcome.WelcomeInjector,
        payments.PaymentsInjector,
        connection.ConnectionInjector,
        favorites.FavoritesInjector,
        showcase.ShowcaseInjector,
        collections.CollectionsInjector,
        navigation.NavigationInjector,
        otp.OtpInjector,
        packages.PackagesInjector,
        purchases.PurchasesInjector,
        purchases.PurchasesEntryPoint,
        subscriptions.SubscriptionsInjector,
        tariffs.TariffsInjector,
        home.lifecycle.LifecycleEntryPoint,
        speedtest.SpeedTestInjector,
        preferences.PreferencesInjector,
        startpage.StartPageInjector,
        animation.AnimationInjector,
        autoplay.AutoplayInjector,
        audio.AudioInjector,
        subtitles.SubtitlesInjector,
        subtitles.SubtitlesEntryPoint,
        developer.DeveloperInjector,
        feedback.FeedbackInjector,
        terms.TermsInjector,
        family.FamilyInjector,
        family.FamilyEntryPoint,
        app.promocode.PromocodeEntryPoint,
        highlights.HighlightsInjector,
        highlights.HighlightsEntryPoint,
        highlights.HighlightsBinder,
        pinned.PinnedInjector,
        mainscreen.MainScreenInjector,
        mainscreen.MainScreenEntryPoint,
        overlay.OverlayInjector,
        timeline.TimelineInjector,
        menu.MenuEntryPoint,
        menu.MenuBinder,
        cards.CardsInjector,
        cards.CardsEntryPoint,
        tiles.TilesInjector,
        rows.RowsInjector,
        grid.GridInjector,
        assets.AssetsInjector,
        crew.CrewInjector,
        dialogs.DialogsInjector,
        dialogs.DialogsEntryPoint,
        dialogs.DialogsBinder,
        app.splash.SplashEntryPoint,
        showmore.ShowMoreInjector,
        app.ui.compose3.ContentEntryPoint,
        components.SettingsInjector,
        compose.ComposeInjector {
  public final AppComponent appComponent;

  public final ViewModelComponent viewModelComponent;

  public Provider providerOne;

  public Provider providerTwo;

  public Provider providerThree;

  public Provider providerFour;

  public Provider providerFive;

  public final androidx.fragment.app.d_2 fragmentActivity;

  public ApplicationComponent(
      AppComponent appComponentParam,
      SessionComponent sessionComponentParam,
      ViewModelComponent viewModelComponentParam,
      ScreenPresenter presenter,
      ViewFactory factory,
      ContentGroupUseCase contentGroupUseCase,
      androidx.fragment.app.d_2 activity) {
    this.appComponent = appComponentParam;

    this.viewModelComponent = viewModelComponentParam;

    this.fragmentActivity = activity;

    initialize(presenter, factory, contentGroupUseCase, activity);
  }

  private void initialize(final ScreenPresenter presenterParam, final ViewFactory factoryParam,
      final ContentGroupUseCase contentGroupUseCaseParam,
      final androidx.fragment.app.d_2 activityParam) {
    this.providerOne = ScopedProvider.of(new BindingFactory(this, 0, 0));

    this.providerTwo = ScopedProvider.of(new BindingFactory(this, 1, 0));

    this.providerThree = ScopedProvider.of(new BindingFactory(this, 2, 0));

    this.providerFour = ScopedProvider.of(new BindingFactory(this, 3, 0));

    this.providerFive = ScopedProvider.of(new BindingFactory(this, 4, 0));
  }
}
