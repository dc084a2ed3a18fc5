/*
 * Wraps the AppsFlyer SDK singleton: it configures the SDK once through init and logs events
 * before forwarding them. init sets the app id, initialises and starts the SDK with the dev key,
 * then registers the same forwarding callback. That callback hands conversion data to the given
 * ConversionListener.
 */
package unnamed

import android.app.Application
import android.content.Context

internal class AppsFlyerTracker(
    private val context: Context,
    private val appsFlyerConfigurator: AppsFlyerConfigurator
) {

    companion object;

    fun trackEvent(data: AppsFlyerEvent) {
        // Every event is written to the debug log before it is sent.
        Logger3.debug("AppsFlyer", "eventName=${data.eventName}\neventValues=${data.eventValues}")
        AppsFlyerSdk.getInstance().trackEvent(context, data.eventName, data.eventValues)
    }

    fun init(listener: ConversionListener) {
        AppsFlyerSdk.getInstance().setAppId(appsFlyerConfigurator.appId)
        // One callback instance serves both init and registerConversionListener, so conversion
        // data reaches the listener through a single forwarder.
        val conversionListener = createListener(listener)
        AppsFlyerSdk.getInstance().init(appsFlyerConfigurator.devKey, conversionListener, context)
        AppsFlyerSdk.getInstance().start(context.applicationContext as Application, appsFlyerConfigurator.devKey)
        AppsFlyerSdk.getInstance().registerConversionListener(context, conversionListener)
    }

    private fun createListener(listener: ConversionListener): ResponseCallback2 = ConversionDataForwarder(listener)

    interface ConversionListener {
        fun onConversionDataReceived(data: Map<String, String>)
    }
}
