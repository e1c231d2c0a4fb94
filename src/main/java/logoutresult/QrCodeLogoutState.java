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

    /** The logout has finished and an anonymous login follows. */
    QrCodeLogoutState AnonymousLogin = new QrCodeLogoutState() {
        @Override
        public String toString() {
            return "AnonymousLogin";
        }
    };

    /** The logout has finished and a regular login follows. */
    QrCodeLogoutState RegularLogin = new QrCodeLogoutState() {
        @Override
        public String toString() {
            return "RegularLogin";
        }
    };
}
