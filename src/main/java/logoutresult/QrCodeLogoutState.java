package logoutresult;

/**
 * The state the QR login screen's logout step reports while it runs.
 */
public interface QrCodeLogoutState {

    /** The logout request has started. */
    QrCodeLogoutState Loading = new QrCodeLogoutState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };
}
