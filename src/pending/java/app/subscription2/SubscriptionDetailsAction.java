package app.subscription2;

// Piece: imports of SubscriptionDetailsAction positions 3, 4 and the default, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.hashing.ChannelSelectionUtils;
 import app.payment4.PaymentOrderStatusUi;
*/
// Piece: SubscriptionDetailsAction positions 3 (subscription), 4 (order status) and the default (error), constructed by no line of the tree; waits in src/pending/java.
/*
            case 3:
                org.reactivestreams.Subscription subscription = (org.reactivestreams.Subscription) obj;
                viewModel.setLoading(true);
                return kotlin.Unit.INSTANCE;
            case 4:
                PaymentOrderStatusUi orderStatusUi = (PaymentOrderStatusUi) obj;
                viewModel.setLoading(false);
                // Ordinal 1 goes to the success handler and ordinals 2 and 3 are logged with the
                // reason; other statuses only stop loading.
                switch (orderStatusUi.getStatus().ordinal()) {
                    case 1:
                        viewModel.handleOrderSuccess();
                        break;
                    case 2:
                    case 3:
                        String string = ChannelSelectionUtils.concatTwo("During processing payment occurred error ", orderStatusUi.getReason());
                        timber.log.Timber.i(string);
                        break;
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Every other position treats the argument as an error: loading stops and the
                // error is logged.
                Throwable th = (Throwable) obj;
                viewModel.setLoading(false);
                timber.log.Timber.w(th);
                return kotlin.Unit.INSTANCE;
*/
