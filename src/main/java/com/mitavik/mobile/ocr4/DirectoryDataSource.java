/*
 * Serves data files from a directory on the file system. The constructor normalizes the path so it
 * ends with a separator. getSizedInputStream then opens that directory path plus the relative
 * name, reporting the file's size from its channel.
 */
package com.mitavik.mobile.ocr4;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The DirectoryDataSource class represents the data source by a path that points to a directory, visible by FileSystem.
 */
public final class DirectoryDataSource extends DataSource {

    public final String _pathToDirectory;

    @Override
    public SizedInputStream getSizedInputStream(String pathToFile) throws IOException {
        // Plain concatenation: "/data/ocr" becomes "/data/ocr/", so "a.dat" opens
        // "/data/ocr/a.dat". A missing file throws, which fileExists reports as absent.
        final FileInputStream inputStream = new FileInputStream(_pathToDirectory + pathToFile);
        return new SizedInputStream(inputStream, inputStream.getChannel().size());
    }

    public DirectoryDataSource(String pathToDirectory) {
        // TextUtils.isEmpty rejects both null and "" here.
        if (TextUtils.isEmpty(pathToDirectory))
            throw new IllegalArgumentException("pathToDirectory string is empty.");
        if (pathToDirectory.endsWith(File.separator))
            _pathToDirectory = pathToDirectory;
        else
            _pathToDirectory = pathToDirectory + File.separatorChar;
    }
}
