/*
 * Opens a root scope of proxied collaborators and a camera scope under it with a route for the
 * back side. CameraPresenter is taken from the camera scope and given a proxy view that records
 * states, the capture scenario and results. Tests then grant permission and push pictures through
 * the captured scenario. They read calls, states and the router's pending commands. Both scopes
 * are closed after each test, so each open builds fresh ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.mitavik.mobile.rtr.Engine;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import start.BehindLicence;

/**
 * The camera presenter, built in the camera scope from the route that the fragment
 * installs, shows the controls once the camera is allowed, saves a taken picture for its card side
 * and sends it on to recognition, or back to the caller when the screen was started for a result.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {
    /**
     * Method names with their last argument, from the proxies and the view, plus the URIs of
     * results.
     */
    final List<Object> calls = new ArrayList<>();
    /**
     * Every state the presenter pushes; tests read the last one.
     */
    final List<ScreenState> states = new ArrayList<>();
    /**
     * A real navigator, so the pending command queue of its chain can be inspected.
     */
    final ScreenNavigator3 router = new ScreenNavigator3();
    PictureCaptureController scenario;
    CameraScreenView view;

    @After
    public void tearDown() {
        // The camera scope is closed before the root scope it was opened under.
        ScopeManager.closeScope("CAMERA_SCOPE");
        ScopeManager.closeScope("ROOT_SCOPE");
    }

    @SuppressWarnings("unchecked")
    <T> T proxy(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered directly and not logged. A proxy equals only itself,
                // hashes to 0 and prints as its type name.
                return method.getName().equals("equals") ? p == args[0] : method.getName().equals("hashCode") ? 0 : type.getName();
            }
            // Only the last argument is logged, so saveBitmap called with the BACK side logs as
            // saveBitmap BACK.
            calls.add(method.getName() + (args == null ? "" : " " + args[args.length - 1]));
            // A method returning Single gets answer, one returning List gets an empty list, and
            // anything else gets null. So BitmapSaver gives the saved Single and FlagStorage gives
            // false.
            return method.getReturnType() == Single.class ? answer : method.getReturnType() == List.class ? Collections.emptyList() : null;
        });
    }

    /**
     * startedForResult chooses the route, and saved is what BitmapSaver returns for a picture.
     */
    CameraPresenter open(boolean startedForResult, Single<File> saved) {
        InjectorRegistry.setFactory(new FactoryTable());
        ObserverRegistry root = new ObserverRegistry();
        // The camera takes the engine but runs no recognition itself.
        root.createObserver(Engine.class).toInstance(new BehindLicence.TestEngine());
        root.createObserver(Analytics2.class).toInstance(proxy(Analytics2.class, null));
        root.createObserver(FlagStorage.class).toInstance(proxy(FlagStorage.class, Single.just(false)));
        root.createObserver(BitmapCorrector.class).toInstance(proxy(BitmapCorrector.class, null));
        root.createObserver(BitmapSaver.class).toInstance(proxy(BitmapSaver.class, saved));
        root.createObserver(FileCallback.class).toInstance(proxy(FileCallback.class, null));
        root.createObserver(ItemRepository.class).toInstance(proxy(ItemRepository.class, null));
        // The shared router is bound so that the presenter's navigation lands where the test reads
        // it.
        root.createObserver(ScreenNavigator3.class).toInstance(router);
        root.createObserver(SchedulerProvider.class).toInstance(new SchedulerProvider() {
            public Scheduler2 io() { return Schedulers.trampoline(); }
            public Scheduler2 computation() { return Schedulers.trampoline(); }
            public Scheduler2 mainThread() { return Schedulers.trampoline(); }
        });
        ScopeManager.openScope("ROOT_SCOPE").installModules(root);
        // The camera scope is opened as a child of root, so its instances can use the root
        // bindings.
        Scope scope = ScopeManager.openScopes("ROOT_SCOPE", "CAMERA_SCOPE");
        // The route module carries the back side and the result flag into the camera scope.
        scope.installModules(new ResultRouteScreen(new BusinessCardSideParams(BusinessCardSide.BACK), startedForResult));
        CameraPresenter presenter = scope.getInstance(CameraPresenter.class);
        // Moxy holds its views weakly: the test keeps its view, or a GC would drop the calls.
        presenter.attachView(view = (CameraScreenView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CameraScreenView.class}, (p, method, args) -> {
            switch (method.getName()) {
                case "hashCode": return 1;
                case "equals": return p == args[0];
                case "updateViewState": states.add((ScreenState) args[0]); break;
                // The scenario is kept so that a test can deliver a picture as if the camera had
                // taken it.
                case "setCaptureScenario": scenario = (PictureCaptureController) args[0]; break;
                // Only the URI of the result is logged.
                case "finishWithResult": calls.add(((RecognitionScreenParams) args[0]).getUri()); break;
                default: calls.add(method.getName()); break;
            }
            return null;
        }));
        return presenter;
    }

    @Test
    public void aTakenPictureIsSavedForItsSideAndRecognized() {
        File file = new File("/tmp/card.jpg");
        CameraPresenter presenter = open(false, Single.just(file));
        // Before permission is granted, the controls stay hidden.
        assertFalse(states.get(states.size() - 1).getControlsVisible());

        presenter.onPermissionResult(PermissionResult.GRANTED);
        assertTrue(states.get(states.size() - 1).getControlsVisible());

        scenario.onPictureTaken(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // The saver receives the side from the route.
        assertTrue(calls.toString(), calls.contains("saveBitmap BACK"));
        assertTrue(calls.contains("onFileReady " + file));
        // The first item of the oldest pending command is the navigation to recognition.
        ValueMessage command = (ValueMessage) router.getChain().pending.peek()[0];
        assertEquals("RECOGNITION", command.screenKey);
        RecognitionScreenParams params = (RecognitionScreenParams) command.data;
        assertEquals(Uri.fromFile(file), params.getUri());
        assertEquals(BusinessCardSide.BACK, params.getBusinessCardSide());
        assertTrue(calls.contains("close"));
    }

    @Test
    public void startedForResultThePictureGoesBackAndAFailedSaveAllowsAnother() {
        File file = new File("/tmp/card.jpg");
        open(true, Single.just(file));
        scenario.onPictureTaken(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Started for a result, the saved file's URI goes back to the caller, and nothing is
        // queued on the router.
        assertTrue(calls.contains(Uri.fromFile(file)));
        assertTrue(router.getChain().pending.isEmpty());

        calls.clear();
        // Closing the scopes lets open build new ones with a failing saver. states is not cleared,
        // and nothing below reads it.
        tearDown();
        open(true, Single.error(new IllegalStateException("disk full")));
        scenario.onPictureTaken(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // A failed save shows an error and keeps the screen open.
        assertTrue(calls.contains("showError"));
        assertFalse(calls.contains("close"));
        scenario.onPictureTaken(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Because the screen stayed open, the second picture is saved again, giving two saves
        // since the clear.
        assertEquals(2, Collections.frequency(calls, "saveBitmap BACK"));
    }
}
