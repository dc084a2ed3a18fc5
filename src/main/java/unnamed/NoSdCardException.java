/*
 * An IOException for a missing SD card; the no-argument constructor supplies a fixed message.
 */
package unnamed;

import java.io.IOException;

public class NoSdCardException extends IOException {
    public static final long serialVersionUID = 8925567422409229802L;

    public NoSdCardException(String str) {
        super(str);
    }

    public NoSdCardException() {
        this("No SD card is avaible");
    }
}
