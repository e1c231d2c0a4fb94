// The "more" card at the end of a channel row of a subscription's content area (presenter.ActionPresenter type 0,
// app.details.di.DetailsFactory). The click forwards it as a ContentItem (app.details.di.EventForwarder kind 3); no
// member of it is read.
package app.model.subscription;

public final class SeasonRowKey extends ContentItem {
}
