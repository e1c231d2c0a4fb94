package app.tv.dispatch

/** Where a tier upsell request is headed; [Upsell] names the asset it is for. */
interface UpsellTarget
