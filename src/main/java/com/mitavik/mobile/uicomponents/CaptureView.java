/*
 * A camera capture widget: a FrameLayout that inflates a shared layout, binds its preview texture
 * to a CameraController, and gives the host app capture control, camera and UI settings, and hint
 * display. The constructor builds the controller from a permission listener, a camera state
 * listener, a permission checker, a camera builder bound to the preview, a flash checker and the
 * texts read from XML attributes, and most public calls then delegate to that controller.
 * Permission handling stays in the view: it shows or hides a hint view, opens rationale and
 * settings dialogs that are kept in one shared list so they can be dismissed together, and can
 * launch the app's system settings page. An orientation listener is created when the view is
 * attached to a window and released when it is detached.
 */
package com.mitavik.mobile.uicomponents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitavik.mobile.uicomponents.internal.ui.HintTextView;
import com.mitavik.mobile.uicomponents.internal.ui.camera.CameraController;
import com.mitavik.mobile.uicomponents.internal.ui.camera.view.AutoFitTextureView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CameraCompatBuilder;
import unnamed.CameraSettingsImpl;
import unnamed.CameraStateListener;
import unnamed.CaptureErrors;
import unnamed.CaptureScenario;
import unnamed.CaptureViewListener;
import unnamed.CaptureViewPermissionListener;
import unnamed.CaptureViewStyles;
import unnamed.ColorResources;
import unnamed.ContextUtils;
import unnamed.FlashChecker;
import unnamed.IdResources;
import unnamed.LayoutResources;
import unnamed.LibraryInitializer;
import unnamed.OrientationListener;
import unnamed.PermissionChecker;
import unnamed.PermissionListener;
import unnamed.RationaleDialogPositiveListener;
import unnamed.RationaleNegativeButtonListener;
import unnamed.SettingsNegativeButtonListener;
import unnamed.UiStrings;

public final class CaptureView extends FrameLayout {

	/**
	 * Specifies camera settings that are supported by CaptureView
	 */
	public interface CameraSettings {
		/**
		 * @return True if flashlight is available on current device, false otherwise
		 */
		boolean isFlashAvailable();

		/**
		 * Enables or disables flashlight
		 * @param enable True to enable, false to disable flashlight
		 */
		void setFlashEnabled(boolean enable);

		/**
		 * @return True if flashlight is enabled, false if disabled
		 */
		boolean isFlashEnabled();

		/**
		 * Camera resolutions that will be used in CaptureView.
		 */
		enum CameraResolution {
			/**
			 * 1920x1080 resolution
			 */
			FULL_HD(1920, 1080),
			/**
			 * 1280x720 resolution
			 */
			HD(1280, 720);

			public final int width;
			public final int height;

			/**
			 * Each constant stores its size in pixels as width then height, so FULL_HD is 1920
			 * wide and 1080 high and HD is 1280 by 720.
			 */
			CameraResolution(int width, int height) {
				this.width = width;
				this.height = height;
			}

			public final int getHeight() {
				return height;
			}

			public final int getWidth() {
				return width;
			}
		}
	}

	/**
	 * Provides methods for customizing UI
	 */
	public interface UISettings {
		/**
		 * Changes theme of CaptureView
		 * @see CaptureView.UISettings.UITheme
		 * @param theme new theme of CaptureView
		 */
		void setTheme(UITheme theme);

		/**
		 * Changes visibility of capture hint
		 * @param visible True - set hint visible, false - set hint invisible
		 */
		void setHintVisible(boolean visible);

		/**
		 * Specifies UI theme. For this theme will be applied predefined light or dark colors.
		 */
		enum UITheme {
			/**
			 * Light background color and dark foreground with icons and text.
			 */
			LIGHT(ColorResources.uic_light_background, ColorResources.uic_light_stroke, ColorResources.uic_light_icon_and_text, ColorResources.uic_light_capture_view),
			/**
			 * Dark background color and light foreground with icons and text.
			 */
			DARK(ColorResources.uic_dark_background, ColorResources.uic_dark_stroke, ColorResources.uic_dark_icon_and_text, ColorResources.uic_dark_capture_view);

			/**
			 * Used by both LIGHT and DARK; it passes the same checked-button and capture-button
			 * colors for each theme, so only the background, stroke, icon/text and capture-view
			 * colors differ between the two.
			 */
			UITheme(@ColorRes int backgroundRes,
			        @ColorRes int strokeRes,
			        @ColorRes int iconAndTextRes,
			        @ColorRes int captureViewRes) {
				this(backgroundRes, strokeRes, iconAndTextRes, captureViewRes, ColorResources.uic_checked_button, ColorResources.uic_capture_button_color);
			}

			public final int backgroundRes;
			public final int strokeRes;
			public final int iconAndTextRes;
			public final int captureViewRes;
			@ColorRes public final int checkedButtonRes;
			public final int captureButtonColorRes;

			public final int getBackgroundRes() {
				return backgroundRes;
			}

			public final int getCaptureButtonColorRes() {
				return captureButtonColorRes;
			}

			public final int getCaptureViewRes() {
				return captureViewRes;
			}

			public final int getCheckedButtonRes() {
				return checkedButtonRes;
			}

			public final int getIconAndTextRes() {
				return iconAndTextRes;
			}

			public final int getStrokeRes() {
				return strokeRes;
			}

			/**
			 * Only stores the six resource ids; both constants reach it through the four-argument
			 * constructor above.
			 */
			UITheme(@ColorRes int backgroundRes, @ColorRes int strokeRes, @ColorRes int iconAndTextRes, @ColorRes int captureViewRes, @ColorRes int checkedButtonRes, int captureButtonColorRes) {

				this.backgroundRes = backgroundRes;
				this.strokeRes = strokeRes;
				this.iconAndTextRes = iconAndTextRes;
				this.captureViewRes = captureViewRes;
				this.checkedButtonRes = checkedButtonRes;
				this.captureButtonColorRes = captureButtonColorRes;
			}
		}
	}

	/**
	 * Provides methods for getting additional information about CaptureView.
	 */
	public interface ExtendedSettings {
		/**
		 * Provides internal processing errors through callback
		 * @param reason internal error
		 */
		void onError(@NonNull CaptureErrors.Reason reason);

		/**
		 * @param permissions not granted permissions at the moment
		 * @see CaptureView#setCaptureScenario
		 */
		void onPermissionsRequired(@NonNull String[] permissions);
	}

	/**
	 * One shared instance of Companion, which has no fields or methods of its own.
	 */
	public static final Companion companion = new Companion();

	/**
	 * Rationale and settings dialogs are added here as they are created, so dismissDialogs can
	 * close all of them in one call.
	 */
	public final List<Dialog> dialogs = new ArrayList<>();
	/**
	 * Read from the view's XML attributes in the constructor; supplies the permission hint and
	 * dialog strings and is also handed to the controller.
	 */
	public final UiStrings texts;
	public final CameraController cameraController;
	public final CameraSettingsImpl cameraSettingsImpl;
	public final View permissionsHintView;
	public final HintTextView captureHintTextView;
	/**
	 * Null until the view is attached and an Activity is found, and set back to null by
	 * disableOrientationListener.
	 */
	public OrientationListener orientationListener;

	static {
		// Runs once when the class is loaded, before any CaptureView is constructed.
		LibraryInitializer.initialize();
	}

	/**
	 * Both ids must resolve to TextViews in the inflated layout, because the results are cast
	 * without a check; a different view type throws ClassCastException.
	 */
	public final void applyPermissionHintText() {
		View findViewById = findViewById(IdResources.need_permission_hint_title);
		((TextView) findViewById).setText(texts.getPermissionHintTitle());
		View findViewById2 = findViewById(IdResources.need_permission_hint_message);
		((TextView) findViewById2).setText(texts.getPermissionHintMessage());
	}

	/**
	 * Static accessor that returns the view's controller.
	 */
	public static CameraController accessGetCameraController(CaptureView captureView) {
		return captureView.cameraController;
	}

	/**
	 * Returns a new listener bound to this view on each call; the constructor calls it once to
	 * supply the controller's permission listener.
	 */
	public final PermissionListener createPermissionListener() {
		return new CaptureViewPermissionListener(this);
	}

	/**
	 * Disables any current listener and then drops the reference, so a later
	 * enableOrientationListener builds a fresh one.
	 */
	public final void disableOrientationListener() {
		OrientationListener listener = this.orientationListener;
		if (listener != null) {
			listener.disable();
		}

		this.orientationListener = null;
	}

	/**
	 * Calls dismiss on each stored dialog in turn; the list itself is not cleared.
	 */
	public final void dismissDialogs() {
		Iterator<Dialog> iterator = this.dialogs.iterator();

		while(iterator.hasNext()) {
			Dialog dialog = iterator.next();
			dialog.dismiss();
		}

	}

	/**
	 * The listener needs an Activity found from the view's context; when none is found, nothing is
	 * created and the field keeps whatever value it had.
	 */
	public final void enableOrientationListener() {
		Activity activity = ContextUtils.findActivity(this.getContext());
		if (activity != null) {
			this.orientationListener = new OrientationListener(activity, new CaptureViewListener(this));
			OrientationListener listener = this.orientationListener;
			if (listener != null) {
				listener.enable();
			}
		}

	}

	public final void hidePermissionsHintView() {
		// 8 is View.GONE, so the hint is hidden and takes no layout space.
		this.permissionsHintView.setVisibility(8);
	}

	public final void onCameraClosed() {
	}

	public final void onCameraOpened() {
	}

	/**
	 * Builds a package:<name> URI from this app's package name and starts the system app-details
	 * settings screen for it.
	 */
	public final void openAppSettings() {
		Context context = this.getContext();
		Uri uri = Uri.parse("package:" + context.getPackageName());
		Intent intent = (new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(uri);
		this.getContext().startActivity(intent);
	}

	public final void showPermissionsHintView() {
		// 0 is View.VISIBLE.
		this.permissionsHintView.setVisibility(0);
	}

	/**
	 * Shown when the permission hint view is tapped; the positive button calls openAppSettings,
	 * and the dialog is recorded in dialogs before it is shown.
	 */
	public final void showSettingsDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setTitle(texts.getPermissionSettingsTitle());
		builder.setMessage(texts.getPermissionSettingsMessage());
		builder.setPositiveButton(texts.getPermissionSettingsPositiveButton(), (dialogInterface, which) -> this.openAppSettings());
		builder.setNegativeButton(texts.getPermissionSettingsNegativeButton(), SettingsNegativeButtonListener.INSTANCE);
		Dialog dialog = builder.create();
		dialogs.add(dialog);
		dialog.show();
	}

	/**
	 * The positive button is handled by a RationaleDialogPositiveListener bound to this view; like
	 * the settings dialog, it is stored in dialogs before being shown.
	 */
	public final void showRationaleDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
		builder.setTitle(texts.getPermissionRationaleTitle());
		builder.setMessage(texts.getPermissionRationaleMessage());
		builder.setPositiveButton(texts.getPermissionRationalePositiveButton(), new RationaleDialogPositiveListener(this));
		builder.setNegativeButton(texts.getPermissionRationaleNegativeButton(), RationaleNegativeButtonListener.INSTANCE);
		AlertDialog alertDialog = builder.create();
		dialogs.add(alertDialog);
		alertDialog.show();
	}

	/**
	 * Start capturing images from camera.
	 */
	public final void startCapture() {
		this.cameraController.startCapture();
	}

	/**
	 * Stop image capturing
	 */
	public final void stopCapture() {
		this.cameraController.stopCapture();
	}

	@NonNull
	public WindowInsets onApplyWindowInsets(@NonNull WindowInsets insets) {
		this.cameraController.applyWindowInsets(insets);
		WindowInsets appliedInsets = super.onApplyWindowInsets(insets);
		return appliedInsets;
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Pairs with onDetachedFromWindow, so a listener exists only while the view is in a
		// window.
		this.enableOrientationListener();
	}

	public void onDetachedFromWindow() {
		// The listener is disabled before the superclass detach runs.
		this.disableOrientationListener();
		super.onDetachedFromWindow();
	}

	/**
	 * Passed straight to the controller; the scenario decides what the controller does with
	 * capture and permissions.
	 */
	public final void setCaptureScenario(@NonNull CaptureScenario captureScenario) {
		this.cameraController.setCaptureScenario(captureScenario);
	}

	/**
	 * Show hint text for specified millis
	 * @param hint hint text to show
	 * @param showTimeMillis show time in millis
	 */
	public final void showHint(@NonNull String hint, long showTimeMillis) {
		captureHintTextView.showTemporaryText(hint, showTimeMillis);
	}

	/**
	 * Show tip for specified millis
	 * @param tip tip to show
	 * @param showTimeMillis show time in millis
	 */
	public final void showTip(@NonNull String tip, long showTimeMillis) {
		this.cameraController.showTip(tip, showTimeMillis);
	}

	@NonNull
	public final CameraSettings getCameraSettings() {
		return this.cameraSettingsImpl;
	}

	@NonNull
	public final UISettings getUISettings() {
		return this.cameraController.getUiSettings();
	}

	@NonNull
	public final ExtendedSettings getExtendedSettings() {
		return this.cameraController.getExtendedSettings();
	}

	/**
	 * The order of steps matters: the layout is inflated first so findViewById can find the
	 * preview, hint and permission views; texts are read before the controller because it receives
	 * them; and the controller must exist before cameraSettingsImpl wraps it and before the
	 * preview click handler calls it.
	 */
	public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		int inflatedResources = LayoutResources.uic_capture_view_common_views;
		inflate(context, inflatedResources, this);
		View cameraPreview = this.findViewById(IdResources.camera_preview);
		AutoFitTextureView autofitTextureView = (AutoFitTextureView)cameraPreview;
		autofitTextureView.setOpaque(false);
		CameraCompatBuilder cameraCompatBuilder = CameraCompatBuilder.create(context);
		cameraCompatBuilder.setTextureView(autofitTextureView);

		this.texts = CaptureViewStyles.read(context, attrs);

		PermissionListener permissionListener = this.createPermissionListener();
		CameraStateListener cameraStateListener = new CameraStateListener(this);
		PermissionChecker permissionProvider = new PermissionChecker(this);
		FlashChecker flashChecker = new FlashChecker(context);
		this.cameraController = new CameraController(permissionListener, cameraStateListener, permissionProvider, cameraCompatBuilder, flashChecker, this.texts);

		this.cameraSettingsImpl = new CameraSettingsImpl(this.cameraController);

		View permissionsHintView = this.findViewById(IdResources.need_permissions_hint_view);
		this.permissionsHintView = permissionsHintView;
		// Tapping the permission hint opens the settings dialog.
		this.permissionsHintView.setOnClickListener(v -> showSettingsDialog());

		View findViewById = this.findViewById(IdResources.uic_image_capture_hint_text_view);
		this.captureHintTextView = (HintTextView) findViewById;

		// Tapping the preview asks the controller to focus at its current position.
		autofitTextureView.setOnClickListener(v -> cameraController.focusOnCurrentPosition());
		this.applyPermissionHintText();
	}

	public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		// Chains with defStyleRes 0, which means no default style resource.
		this(context, attrs, defStyleAttr, 0);
	}

	public CaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CaptureView(@NonNull Context context) {
		// Code-only construction with no XML attributes, so texts are read from a null
		// AttributeSet.
		this(context, (AttributeSet)null);
	}

	public static final class Companion {
		public Companion() {
		}
	}

}
