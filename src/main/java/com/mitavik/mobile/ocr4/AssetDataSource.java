package com.mitavik.mobile.ocr4;

import android.content.res.AssetManager;

import java.io.IOException;

/**
 * The AssetDataSource takes {@link AssetManager} as constructor parameter.
 * Provides a data source on top of {@code assets/} lookup.
 */
public final class AssetDataSource extends DataSource {

    public final AssetManager _assetManager;

    /**
     * The stream size is taken from available(), which for an asset stream is used as its full
     * length.
     */
    @Override
    public SizedInputStream getSizedInputStream(String pathToFile) throws IOException {
        final AssetManager.AssetInputStream ais = (AssetManager.AssetInputStream) _assetManager.open(pathToFile);
        return new SizedInputStream(ais, ais.available());
    }

    /**
     *
     * @param assetManager asset manager to read the data from
     * @throws NullPointerException if assetManager is null
     */
    public AssetDataSource(AssetManager assetManager) throws NullPointerException {
        // Fails early so a null manager is not reported later at the first open.
        if (assetManager == null) throw new NullPointerException("assetManager is null.");
        _assetManager = assetManager;
    }
}
