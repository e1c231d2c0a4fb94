// The "more" card at the end of a VOD row of a subscription's content area (presenter.ActionPresenter type 1,
// app.details.di.DetailsFactory). The click forwards it as a ContentItem (app.details.di.EventForwarder kind 1); no
// member of it is read.
package app.model.subscription;

public final class ActionsRowKey extends ContentItem {
}
