/*
 * Guards and activates promo codes. isBlocked counts every check in the attempt store and locks
 * entry for a day once ten have built up. tryActivate sends a code to the local handler when that
 * handler accepts it and to the server resolver otherwise, and activatePromocode then runs
 * SetFlagRunnable on the main thread. hasActiveCodes tells whether any stored code is endless or
 * inside its window.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class PromocodeInteractor implements PromocodeService {
	public final SchedulerProvider schedulers;

	public final PromoCodeHandler localInteractor;

	public final Resolver serverInteractor;

	public final PromoCodeStorageApi promocodeAttemptPreferences;

	public final ItemStore promocodeRepository;

	public final UserPrefs configurator;

	public static final Companion Companion = new Companion(null);

	public static final UserPrefs access$getConfigurator$p(PromocodeInteractor interactor) {
		return interactor.configurator;
	}

	public static final ItemStore access$getPromocodeRepository$p(PromocodeInteractor interactor) {
		return interactor.promocodeRepository;
	}

	public static final PromoCodeHandler access$getLocalInteractor$p(PromocodeInteractor interactor) {
		return interactor.localInteractor;
	}

	public static final boolean access$hasActiveCodes(PromocodeInteractor interactor) {
		return interactor.hasActiveCodes();
	}

	@Override
	@SuppressLint({"ApplySharedPref"})
	public boolean isBlocked() {
		// This check counts as an attempt, so the count read below includes it.
		clearAttempts();
		// Entry stays locked while less than one day has passed since the stored time: with the
		// time stored at T, a check at T plus 23 hours returns true, and one at T plus 25 hours
		// goes on to the counter test.
		if (promocodeAttemptPreferences.getPromoCodeTime() + TimeUnit.DAYS.toMillis(1L)
				> System.currentTimeMillis()) {
			return true;
		}
		// With the counter at 9 before the check, the increment above makes it 10, so this check
		// stores the lock time, clears the counter and already returns true.
		if (promocodeAttemptPreferences.getAttemptCounter() >= 10) {
			this.promocodeAttemptPreferences.setPromoCodeTime(System.currentTimeMillis());
			promocodeAttemptPreferences.resetAttemptCounter();
			return true;
		}
		return false;
	}

	@Override
	public Single<Boolean> isBlockedAsync() {
		IsBlockedCallable callable = new IsBlockedCallable(this);
		// The callable's work runs on the io scheduler, off the subscribing thread.
		Single single = Single.fromCallable(new SupplierCallable(callable))
				.subscribeOn(this.schedulers.io());
		Intrinsics.checkExpressionValueIsNotNull(single, "Single\n                .…scribeOn(schedulers.io())");
		return single;
	}

	/**
	 * Increments the attempt counter; isBlocked calls it once per check.
	 */
	public void clearAttempts() {
		promocodeAttemptPreferences.incrementAttemptCounter();
	}

	@Override
	public void resetAttempts() {
		promocodeAttemptPreferences.resetAttemptCounter();
	}

	@Override
	public Completable activatePromocode(String promocode) {
		Intrinsics.checkParameterIsNotNull(promocode, "promocode");
		// observeOn comes before doOnComplete, so the completion action runs on the main thread;
		// an error from either path skips it and reaches the subscriber.
		Completable completable = tryActivate(promocode).observeOn(schedulers.mainThread())
				.doOnComplete(
						new SetFlagRunnable(this));
		Intrinsics
				.checkExpressionValueIsNotNull(
						completable, "tryActivatePromocodeComp…= true)\n                }")
		;
		return completable;
	}

	@Override
	public Single<Boolean> checkPromocodeAsync(String promocode) {
		Intrinsics.checkParameterIsNotNull(promocode, "promocode");
		// No scheduler is set here, unlike isBlockedAsync, so the callable runs on the subscribing
		// thread.
		Single single = Single.fromCallable(new CheckPromocodeCallable(this, promocode));

		Intrinsics
				.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …toLowerCase() }\n        }");
		return single;
	}

	public final boolean isCodeValid(PromocodeRecord code) {
		if (code.isEndless()) {
			return true;
		}
		long now = new Date().getTime();
		// Both ends are inclusive: for a code activated at 100 and expiring at 200, times 100 and
		// 200 pass and 201 fails.
		return now <= code.getExpiredAt() && now >= code.getActivatedAt();
	}

	@Override
	public final boolean hasActiveCodes() {
		List<PromocodeRecord> codes = this.promocodeRepository.getItems();
		boolean found = false;
		// An empty list yields false; otherwise the loop stops at the first valid code.
		if (!(codes instanceof Collection) || !codes.isEmpty()) {
			for (PromocodeRecord code : codes) {
				if (this.isCodeValid(code)) {
					found = true;
					break;
				}
			}
		}

		return found;
	}

	public final Completable tryActivate(String promocode) {
		// The local handler takes precedence, and its path runs DeferredCall on the io scheduler;
		// the server sees only codes the local handler rejects.
		if (this.localInteractor.isPromoCodeValid(promocode)) {
			return Completable.fromRunnable(new DeferredCall(this, promocode))
					.subscribeOn(this.schedulers.io());
		} else {
			return this.serverInteractor.resolve(promocode);
		}
	}

	public PromocodeInteractor(SchedulerProvider schedulers,
			PromoCodeHandler localInteractor,
			Resolver serverInteractor,
			PromoCodeStorageApi promocodeAttemptPreferences,
			ItemStore promocodeRepository, UserPrefs
					configurator) {
		Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
		Intrinsics.checkParameterIsNotNull(localInteractor, "localInteractor");
		Intrinsics.checkParameterIsNotNull(serverInteractor, "serverInteractor");
		Intrinsics
				.checkParameterIsNotNull(promocodeAttemptPreferences, "promocodeAttemptPreferences");
		Intrinsics.checkParameterIsNotNull(promocodeRepository, "promocodeRepository");
		Intrinsics.checkParameterIsNotNull(configurator, "configurator");
		this.schedulers = schedulers;
		this.localInteractor = localInteractor;
		this.serverInteractor = serverInteractor;
		this.promocodeAttemptPreferences = promocodeAttemptPreferences;
		this.promocodeRepository = promocodeRepository;
		this.configurator = configurator;
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
