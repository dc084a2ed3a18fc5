/*
 * Wraps a string resource id for a promo code alert and maps numeric error codes to such ids.
 * Instances compare, hash and print by messageId alone, so two instances built from codes that
 * share a message are equal.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class PromocodeAlertDialogData {
    public static final Companion Companion = new Companion(null);
    public final int messageId;

    public PromocodeAlertDialogData(int i) {
        this.messageId = i;
    }

    public final int getMessageId() {
        return this.messageId;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof PromocodeAlertDialogData) && this.messageId == ((PromocodeAlertDialogData) obj).messageId);
    }

    @Override
    public int hashCode() {
        return this.messageId;
    }

    @Override
    public String toString() {
        return "PromocodeAlertDialogData(messageId=" + this.messageId + ')';
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Starts from promo_not_valid and overrides it per code. Codes 11 and 103 keep that
         * default, while 404 and any code not listed get dialog_message_wrong_serial_number.
         * Example: 1 gives promo_connection_failed, 3 gives promo_not_active_yet, 102 gives
         * promo_expired, and 42 falls to the switch default and gives the wrong serial number
         * message.
         */
        public final PromocodeAlertDialogData fromErrorCode(int i) {
            int i2 = R.string.promo_not_valid;
            if (i != 1) {
                if (i != 3) {
                    if (i != 11) {
                        if (i != 404) {
                            if (i == 500) {
                                i2 = R.string.promo_error_occured;
                            } else if (i == 6) {
                                i2 = R.string.promo_was_used;
                            } else if (i == 7) {
                                i2 = R.string.promo_code_max_attempts_per_session;
                            } else {
                                switch (i) {
                                    case 101:
                                        i2 = R.string.activation_limit_reached;
                                        break;
                                    case 102:
                                        i2 = R.string.promo_expired;
                                        break;
                                    // 103 leaves promo_not_valid in place; without this case it
                                    // would reach the default branch and show the serial number
                                    // message.
                                    case 103:
                                        break;
                                    default:
                                        i2 = R.string.dialog_message_wrong_serial_number;
                                        break;
                                }
                            }
                        } else {
                            i2 = R.string.dialog_message_wrong_serial_number;
                        }
                    }
                } else {
                    i2 = R.string.promo_not_active_yet;
                }
            } else {
                i2 = R.string.promo_connection_failed;
            }
            return new PromocodeAlertDialogData(i2);
        }
    }
}
