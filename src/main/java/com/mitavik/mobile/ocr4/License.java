package com.mitavik.mobile.ocr4;

import android.content.Context;

/** \brief Abstract class for providing license data to recognizers and engines.
    You should implement the abstract {@link #getLicenseData()} and {@link #close()} methods.
*/
public abstract class License {
    /** True if the license data has been loaded successfully. Set by {@link #loadLicense(Object, Context)}. */
	public static boolean _isLicenseLoaded = false;
	
	/** Synchronization object protecting from simultaneous loading of the license data. */
	public final Object _loadLicenseLock = new Object();
    
	/** Checks whether the license data has already been loaded or not.
	    @return {\c true} if the license has already been loaded and {\c false} otherwise. */
	public static final boolean isLoaded() {
		// Static, so one successful load marks the license loaded for every License instance.
		return _isLicenseLoaded;
	}

	/** Releases all the resources occupied by the license data. */
	public abstract void close();
    
    /** Must return object, containing license data. */
	public abstract DataArray getLicenseData();

	/** Loads the license into the library, so the recognition could start.
	    @param streamingServiceHandle Object passed to the native license loader.
	    @param context The Android Context object; may be null, in which case no AssetManager is passed and only the first native loader is called.
	    @throw {@link BadLicenseException} if the license data is missing or invalid. */
	public final void loadLicense(Object streamingServiceHandle, Context context) throws BadLicenseException {
		// The lock is per instance, so two different License objects can still load at the same
		// time.
		synchronized (_loadLicenseLock) {
			DataArray dataArray = getLicenseData();
			if (dataArray == null) {
				// The null cause lets callers tell missing data apart from data the native loader
				// rejected.
				throw new BadLicenseException(new NullPointerException("getLicenseData() returned null"));
			}
			// The MSDK4 loader always runs first; the AssetManager is passed only when a context
			// is given.
			if (!nativeSetLicenseDataMSDK4(streamingServiceHandle, dataArray.getPointerToNativeArray(), null, context == null ? null : context.getAssets())) {
				throw new BadLicenseException();
			}
			if(context != null) {
				// The second loader runs only with a context; if it fails, the first load has
				// already been done but the flag stays false.
				if (!nativeSetLicenseData(context, dataArray.getPointerToNativeArray(), null, context.getAssets())) {
					throw new BadLicenseException();
				}
			}
			// Set only after every native loader called in this path has succeeded.
			_isLicenseLoaded = true;
		}
	}

	/** Sets license data.
	    @param streamingServiceHandle The Android Context object.
	    @param licenseData Pointer to the native license data array.
	    @param fallbackLicenseFileName Fallback license file name, or null.
	    @param assetManager `AssetManager` android object.
	    @result `true` if and only if the license is successfully loaded.
	*/
	public static final native boolean nativeSetLicenseData (Object streamingServiceHandle, long licenseData, String fallbackLicenseFileName, Object assetManager);
	
	/** Sets license data.
	    @param ignored1 Handle passed through to the native code.
	    @param licenseData Pointer to the native license data array.
	    @param ignored2 Passed through to the native code.
	    @param assetManager `AssetManager` object.
	    @result `true` if and only if the license is successfully loaded.
	*/
	public static final native boolean nativeSetLicenseDataMSDK4 (Object ignored1, long licenseData, String ignored2, Object assetManager);
}
