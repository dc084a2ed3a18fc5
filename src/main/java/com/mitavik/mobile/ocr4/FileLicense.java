/*
 * Reads a license file from one data source into native memory when constructed and keeps it for
 * getLicenseData until close frees it.
 */
package com.mitavik.mobile.ocr4;

import java.io.IOException;

/**
 * A class for {@link License} loaded from specified data source.
 */
public final class FileLicense extends License {

    public final DataArray _licenseData;

    public FileLicense(DataSource dataSource, String licenseDataFile) throws IOException {

        // A source that returns null for the file ends construction with NullPointerException.
        final SizedInputStream sizedInputStream = dataSource.getSizedInputStream(licenseDataFile);

        if (sizedInputStream == null) {
            throw new NullPointerException("stream is null.");
        }

        _licenseData = new DataArray(sizedInputStream);
        sizedInputStream.close();
    }

    @Override
    public void close() {
        _licenseData.free();
    }

    @Override
    public DataArray getLicenseData() {
        return _licenseData;
    }
}
