package unnamed;

import java.io.IOException;

/**
 * Keeps exceptions from the converter or the callback from escaping the network callback.
 */
public class SafeCallback implements oFa {
    public final mMa callback;
    public final IMa converter;

    public SafeCallback(IMa converter, mMa unsafeCallback) {
        this.converter = converter;
        this.callback = unsafeCallback;
    }

    /**
     * Failures inside the error callback are reported and printed, never rethrown.
     */
    public final void notifyError(Throwable error) {
        try {
            this.callback.do__2(this.converter, error);
        } catch (Throwable ex) {
            WMa.a(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void do__3(nFa call, RFa response) {
        QMa result;
        try {
            result = this.converter.void_(response);
        } catch (Throwable ex) {
            WMa.a(ex);
            notifyError(ex);
            return;
        }
        try {
            this.callback.do__3(this.converter, result);
        } catch (Throwable ex2) {
            WMa.a(ex2);
            ex2.printStackTrace();
        }
    }

    @Override
    public void do__2(nFa call, IOException error) {
        notifyError(error);
    }
}
