package com.mitavik.mobile.ocr4;

import java.io.IOException;

/**
 * The DataSource class represents the base provider to access the external data (client-side).
 * User should implement it (override) to give access to assets and other external data.
 */
public abstract class DataSource {

    /**
     * Gets input stream with length information by specified relative file path.
     *
     * @param pathToFile
     *        path to file, relative to the current container (directory, virtual directory, archive etc.)
     * @return
     *        {@link SizedInputStream}
     * @throws IOException if data not found
     */
    public abstract SizedInputStream getSizedInputStream(String pathToFile) throws IOException;

    /**
     * Checks if the file exists.
     * The method is final and relies on the {@link #getSizedInputStream(String)} implementation.
     *
     * @param relativePathToFile
     *            relative path to file, based on client-side container (directory, virtual directory, archive etc.)
     * @return boolean
     * @throws NullPointerException if relativePathToFile is null
     */
    public final boolean fileExists(String relativePathToFile) throws NullPointerException {
        if (relativePathToFile == null) throw new NullPointerException("dataFileName is null.");

        boolean result = false;
        SizedInputStream is = null;
        try
        {
            is = getSizedInputStream(relativePathToFile);
            result = is != null;
        }
        catch (Exception e)
        {
            // A missing file is reported by an exception; treated as "does not exist".
        }
        finally
        {
            try
            {
                if (is != null)
                    is.close();
            }
            catch (IOException e)
            {
                // Ignore
            }
        }

        return result;
    }
}
