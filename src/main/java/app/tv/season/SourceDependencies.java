/*
 * Immutable bundle of six collaborators that are handed around together; the constructor stores
 * each argument as given, without checks.
 */
package app.tv.season;

import app.asset2.AssetPreviewMapper;

import com.brimetec.data.asset.AssetSourceRepository;

import app.dispatch6.Dispatcher;

import app.tv.assets.ProgramInfoFormatter;

import scroll.ScrollControllerFactory;

import session.SessionStore;

public final class SourceDependencies {
  public final SessionStore sessionStore;
  public final AssetSourceRepository assetSources;
  public final AssetPreviewMapper contentCache;
  /**
   * Holds a ProgramInfoFormatter, whatever the field name suggests; likewise contentCache holds an
   * AssetPreviewMapper and scheduler holds a ScrollControllerFactory.
   */
  public final ProgramInfoFormatter analytics;
  public final Dispatcher dispatcher;
  public final ScrollControllerFactory scheduler;

  public SourceDependencies(SessionStore sessionStore, AssetSourceRepository assetSources,
      AssetPreviewMapper contentCache, ProgramInfoFormatter analytics, Dispatcher dispatcher,
      ScrollControllerFactory scheduler) {
    this.sessionStore = sessionStore;
    this.assetSources = assetSources;
    this.contentCache = contentCache;
    this.analytics = analytics;
    this.dispatcher = dispatcher;
    this.scheduler = scheduler;
  }
}
