/*
 * Redeems a promo code through a Retrofit service whose base URL is chosen once, at construction,
 * from premiumConfigurator.count. resolve fetches the code and checks it against this app's id,
 * its start and end dates and its remaining activations. It then activates the code on the server
 * and saves a PromocodeRecord in promocodeRepository. Each failure surfaces as a RequestError
 * carrying a numeric code, and unknown errors become 500.
 */
package unnamed

import com.mitavik.mobile.bcr.lite.R
import com.mitavik.mobile.premium.interactor.promocode.server.PromocodeAPI
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PromocodeInteractor2 : Resolver {
    private val service: PromocodeAPI
    private val premiumConfigurator: UserPrefs
    private val promocodeRepository: ItemStore
    private val schedulers: SchedulerProvider

    constructor(schedulers: SchedulerProvider, promocodeRepository: ItemStore, premiumConfigurator: UserPrefs) {
        this.schedulers = schedulers
        this.promocodeRepository = promocodeRepository
        this.premiumConfigurator = premiumConfigurator
        val builder = OkHttpClient.Builder()
        builder.if__2(30, TimeUnit.SECONDS)
        builder.for_(30, TimeUnit.SECONDS)
        // The URL is read only here, so later changes to count or userName do not reach this
        // service. Responses are parsed with Gson and returned as RxJava 2 types.
        service = Retrofit.Builder()
                .baseUrl(getServerUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PromocodeAPI::class.java)
    }

    /**
     * A code matches only if its appId equals this value: 31 or 21 for the two listed session ids,
     * and -1 for any other.
     */
    private fun getPremiumAppId(): Int {
        if ((premiumConfigurator.sessionId == "com.mitavik.mobile.textgrabber.full")) {
            return 31
        }
        return if ((premiumConfigurator.sessionId == "com.mitavik.mobile.bcr.lite")) {
            21
        } else -1
    }

    private fun getServerUrl(): String? {
        // Counts 1 and 2 both pick the staging URL, 3 the mirror, and 4 takes the URL from
        // userName; every other value falls back to the default, the app's setting
        // promocode_server_url.
        val count: Int = premiumConfigurator.count
        if (count != 1) {
            val defaultUrl = AppComponent.appContext.getString(R.string.promocode_server_url)
            return if (count != 2) {
                if (count != 3) {
                    if (count != 4) {
                        defaultUrl
                    } else {
                        premiumConfigurator.userName
                    }
                } else {
                    "https://mirror.example/"
                }
            } else {
                "https://staging.example/api/"
            }
        } else {
            return "https://staging.example/api/"
        }
    }

    private fun checkPromocode(promocode: PromoCodeResponse): PromoCodeResponse {
        val errorCode: Int = validatePromocode(promocode)
        return if ((errorCode == 0)) {
            promocode
        } else {
            throw RequestError(errorCode)
        }
    }

    /**
     * The checks run in a fixed order and the first failure wins: wrong app gives 404, not yet
     * started 3, expired 102, no activations left 101, otherwise 0. A null start or end date skips
     * its check. Example: a code for this app that ended yesterday with 0 activations left gives
     * 102, not 101.
     */
    fun validatePromocode(promocode: PromoCodeResponse): Int {
        if (promocode.appId != getPremiumAppId()) {
            return 404
        }
        val date = Date()
        val startDate: Date? = promocode.startDate
        if (startDate != null && startDate.after(date)) {
            return 3
        }
        val endDate: Date? = promocode.endDate
        // An end date equal to the epoch, Date(0), never counts as expired.
        return if (endDate != null && (if (endDate.before(date)) !(endDate == Date(0)) else false)) {
            102
        } else if (promocode.activationsLeft == 0) {
            101
        } else {
            0
        }
    }

    /**
     * A code with months > 0 runs from now for months*30 days, so 3 months gives 90 days.
     * Otherwise its start is the server's startDate, which must be non-null or requireNotNull
     * throws. The code is stored lowercased, and the last flag is true only for months == -1.
     */
    private fun toPromocodeRecord(promocode: PromoCodeResponse): PromocodeRecord {
        val millis: Long?
        val endMillis: Long
        val type = promocode.months * 30
        val code = promocode.code
        val lowerCase: String = code.lowercase(Locale.getDefault())
        if (promocode.months > 0) {
            millis = System.currentTimeMillis()
        } else {
            millis = promocode.startDate?.time
        }
        if (promocode.months > 0) {
            endMillis = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(type.toLong())
        } else {
            endMillis = (promocode.endDate?.time ?: System.currentTimeMillis()) * 2
        }
        return PromocodeRecord(-1, lowerCase, requireNotNull(millis), endMillis, promocode.months == -1)
    }

    private fun toRequestError(error: Throwable): RequestError {
        Logger3.log("ServerInteractorImpl", error.toString())
        // A RequestError keeps its own code. Any other error, such as a network failure, becomes
        // code 500.
        return if (error is RequestError) error else RequestError(500)
    }

    override fun resolve(promocode: String): Completable {
        // The whole chain subscribes on the io scheduler, so its network calls run off the
        // caller's thread. Errors are handed to a ThrowableMapper built on this interactor.
        return service.getPromocodeSingle(promocode).map(FunctionAdapter(ServerPromocodeReference(this))).map(FunctionAdapter(PromocodeActivationFunction(this))).onErrorResumeNext(ThrowableMapper(this)).toCompletable().subscribeOn(schedulers.io())
    }

    private fun activatePromocode(promocode: PromoCodeResponse) {
        // execute() blocks until the server answers. A 400 reply is reported as 101, the same code
        // as an exhausted promo code, and any other failure as 500. The record is saved only on
        // success.
        val response: Response<Void> = service.activatePromocodeSingle(PromoCodeActivationRequest(promocode.code)).execute()
        if (response.isSuccessful) {
            promocodeRepository.addItem(toPromocodeRecord(promocode))
        } else if (response.code() == 400) {
            throw RequestError(101)
        } else {
            throw RequestError(500)
        }
    }

    /**
     * Two errors are equal when their codes match. The hash is the code itself, which keeps equals
     * and hashCode consistent.
     */
    class RequestError(val codeError: Int = -1) : Throwable() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if ((other is RequestError)) {
                if (codeError == other.codeError) {
                    return true
                }
                false
            } else {
                false
            }
        }

        override fun hashCode(): Int {
            return codeError
        }

        override fun toString(): String {
            return "RequestError(codeError=" + codeError + ")"
        }
    }

    companion object {
        @JvmStatic
        fun checkPromocodeStatic(interactor: PromocodeInteractor2, promocode: PromoCodeResponse): PromoCodeResponse = interactor.checkPromocode(promocode)

        @JvmStatic
        fun activatePromocodeStatic(interactor: PromocodeInteractor2, promocode: PromoCodeResponse) = interactor.activatePromocode(promocode)

        @JvmStatic
        fun toRequestErrorStatic(interactor: PromocodeInteractor2, error: Throwable): RequestError = interactor.toRequestError(error)
    }
}
