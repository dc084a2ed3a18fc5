/*
 * Tests MigrationRunner over a hand-built plan whose steps are given out of version order, with
 * two steps for version 2. Each step records its name in ran, or throws if it is named by failing.
 * A ContactRepositoryImpl over the app keeps the last version reached, which the tests read with
 * getAppVersion. The tests cover ordering within a range, the Failed state and its
 * MigrationException, a retry that continues after the failed step, and a step that waits for a
 * relay.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upgrade steps between two versions run in order, and each reached version is kept. */
@RunWith(RobolectricTestRunner.class)
public class MigrationRunnerTest {
    /**
     * Names of the steps that completed, in the order they ran.
     */
    private final List<String> ran = new ArrayList<>();
    /**
     * Set by runner() so that a test can read the stored version after a run.
     */
    private ContactRepositoryImpl versions;
    /**
     * Name of the step that must throw; reset before each test.
     */
    private String failing;

    /** A step of the plan that records its run, or fails when it is the failing one. */
    private FlagOption step(final String name, int version) {
        return new FlagOption(version, false) {
            @Override
            public Completable invoke() {
                // fromAction defers the body until subscription, so a step throws only when the
                // runner actually runs it.
                return Completable.fromAction(() -> {
                    if (name.equals(failing)) {
                        throw new IllegalStateException(name);
                    }
                    ran.add(name);
                });
            }
        };
    }

    private MigrationRunner runner() {
        // The list order is 4, 2, 3, 2, so a run must sort by version; the two version-2 steps
        // show that equal versions keep their list order (to2 before to2b).
        final List<FlagOption> steps = Arrays.asList(step("to4", 4), step("to2", 2), step("to3", 3), step("to2b", 2));
        ProfileStore plan = new ProfileStore() {
            public int getCount() { return 4; }
            public Duration getDuration() { return new Duration(0, TimeUnit.SECONDS); }
            public List<FlagOption> getItems() { return steps; }
            public Callback getCallback() { return null; }
        };
        Context context = RuntimeEnvironment.getApplication();
        versions = new ContactRepositoryImpl(context, plan);
        return new MigrationRunner(versions, plan, new RxSchedulers());
    }

    @Before
    public void setUp() {
        failing = null;
    }

    @Test
    public void stepsRunInVersionOrderWithinTheRange() {
        final List<Object> states = new ArrayList<>();
        // Migrating from 1 to 3 runs the steps above 1 up to 3, namely to2, to2b and to3, and
        // leaves out to4; the assertions follow subscribe directly, so this run completes during
        // the call.
        runner().migrate(1, 3).subscribe(states::add);

        assertEquals(Arrays.asList("to2", "to2b", "to3"), ran);
        assertEquals(Arrays.asList(new MigrationRunner.MigrationState.Started(1, 3, false),
                MigrationRunner.MigrationState.Completed.INSTANCE), states);
        // The version reached, 3, is kept.
        assertEquals(3, (int) versions.getAppVersion().blockingGet());
    }

    @Test
    public void failedStepStopsTheRunAndTheRetryGoesOnAfterIt() {
        // to3 throws, so a run from 1 to 4 stops after the version-2 steps.
        failing = "to3";
        MigrationRunner runner = runner();
        final List<Object> states = new ArrayList<>();
        runner.migrate(1, 4).subscribe(states::add);

        // Only the steps before the failure ran, and 2 is kept as the last version fully reached.
        assertEquals(Arrays.asList("to2", "to2b"), ran);
        assertEquals(2, (int) versions.getAppVersion().blockingGet());
        // The states are Started, then Failed; the MigrationException carries the failing version
        // 3 and the step's own exception as its cause.
        MigrationException error = (MigrationException) ((MigrationRunner.MigrationState.Failed) states.get(1)).getThrowable();
        assertEquals(3, error.getVersion());
        assertTrue(error.getCause() instanceof IllegalStateException);

        // failing is still "to3", yet the retry completes and only to4 is added: it resumes after
        // the failed step, neither repeating to2 nor running to3 again, and stores 4.
        Object retried = runner.onMigrationError(error).blockingGet();
        assertEquals(MigrationRunner.MigrationState.Completed.INSTANCE, retried);
        assertEquals(Arrays.asList("to2", "to2b", "to4"), ran);
        assertEquals(4, (int) versions.getAppVersion().blockingGet());
    }

    @Test
    public void stepWaitingForTheUserEndsWhenTheAnswerComes() {
        final ViewRelays relays = new ViewRelays();
        // A single version-4 step that completes only when the relay emits once.
        final List<FlagOption> steps = Arrays.<FlagOption>asList(new FlagOption(4, false) {
            @Override
            public Completable invoke() {
                // As the rescan step does: a check, then the wait for the dialog's answer.
                return Single.just(true).flatMapCompletable(exists -> relays.getStateRelay().take(1L).ignoreElements());
            }
        });
        ProfileStore plan = new ProfileStore() {
            public int getCount() { return 4; }
            public Duration getDuration() { return new Duration(0, TimeUnit.SECONDS); }
            public List<FlagOption> getItems() { return steps; }
            public Callback getCallback() { return null; }
        };
        versions = new ContactRepositoryImpl(RuntimeEnvironment.getApplication(), plan);
        final List<Object> states = new ArrayList<>();
        // A range from 3 to 4 holds only this step.
        new MigrationRunner(versions, plan, new RxSchedulers()).migrate(3, 4).subscribe(states::add);
        // Only Started has been emitted, because the step is still waiting.
        assertEquals(1, states.size());

        // The relay's first value ends take(1), so the step and then the run complete.
        relays.getStateRelay().accept(ViewRelays.State.Ready.Initial.INSTANCE);

        assertEquals(MigrationRunner.MigrationState.Completed.INSTANCE, states.get(1));
    }
}
