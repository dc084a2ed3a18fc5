/*
 * Relays text and range updates to the service's callback, counting each text change as one more
 * file.
 */
package unnamed;

import com.mitavik.mobile.bcr.vcard.VCardService;

public class VCardWriter implements ActionCallback {
    public final VCardService service;
    
    public VCardWriter(VCardService service) {
        this.service = service;
    }

    @Override
    public void onTextChanged(String str) {
        /* Count the file, then pass the text on if the service has a callback */
        ++service.fileIndex;
        if (VCardService.callbackOf(service) != null ) {
            VCardService.callbackOf(service).onTextChanged(str);
            // ~0 is -1, sent as the maximum next to the new file index.
            VCardService.callbackOf(service).onRangeChanged(service.fileIndex, ~0);
        }
    }

    @Override
    public void onRangeChanged(int minValue, int maxValue) {
        if (VCardService.callbackOf(service)!= null ) {
            VCardService.callbackOf(service).onRangeChanged(minValue, maxValue);
        }
    }
}
