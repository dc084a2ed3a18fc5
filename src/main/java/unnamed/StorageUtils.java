/*
 * Builds the app's file paths under the shared external storage root and creates their
 * directories. Each path getter joins a relative folder to that root with buildPath. The create
 * methods make those folders and throw IOException when that fails, and the remaining getters and
 * ensure methods forward to them under other names.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class StorageUtils
{
  public static String buildPath(String relativePath)
  {
    // Plain concatenation, so a relative path "A/B/" gives the storage root, a slash and "A/B/";
    // trailing slashes come from the callers.
    return Environment.getExternalStorageDirectory() + "/" + relativePath;
  }
  
  public static String getAppExternalDirectory(Context context)
  {
    // getExternalFilesDir returns null when shared storage is unavailable, and that null is passed
    // on.
    File externalFilesDir = context.getExternalFilesDir(null);
    if (externalFilesDir != null) {
      // The parent of the files directory is the app's own folder on external storage.
      return externalFilesDir.getParent();
    }
    return null;
  }
  
  public static String getBackupPath()
  {
    return buildPath("Contoso/BCR/Backup/");
  }
  
  public static String getBcrFilesDirectory(Context context)
  {
    // The value from SdkVersion becomes a subfolder, so each version keeps its own files.
    return buildPath("Contoso/BCR/BcrFiles/" + SdkVersion.getSdkVersion(context) + "/");
  }
  
  public static File getDatabaseFile(Context context)
  {
    File directory;
    // From API 26 the database lives in the app's external folder; below that it lives in the
    // shared root folder.
    if (Build.VERSION.SDK_INT >= 26) {
      directory = new File(getAppExternalDirectory(context));
    } else {
      directory = new File(getRootPath());
    }
    return new File(directory, "BcrDatabase.sqlite");
  }
  
  public static String getEmailFilesPath()
  {
    return buildPath("Contoso/BCR/EmailFiles/");
  }
  
  public static String getExportPath()
  {
    return buildPath("Contoso/BCR/Export/");
  }
  
  public static String getPhotosPath()
  {
    return buildPath("Contoso/BCR/Photos/");
  }
  
  public static String getRootPath()
  {
    return buildPath("Contoso/BCR/");
  }
  
  public static String getTempPhotosPath()
  {
    return buildPath("Contoso/BCR/Photos/Temp/");
  }
  
  public static String getVCardPath()
  {
    return buildPath("Contoso/BCR/VCard/");
  }
  
  public static void createBackupDirectory()
    throws IOException
  {
    createDirectory(getBackupPath());
  }
  
  public static void createDirectory(String path)
    throws IOException
  {
    File directory = new File(path);
    // An existing path is left as it is; mkdirs also creates missing parents, and a false result
    // from it becomes an IOException.
    if ((!directory.exists()) && (!directory.mkdirs()))
    {
      throw new IOException("create directory failed");
    }
  }
  
  public static void createEmailFilesDirectory()
    throws IOException
  {
    createDirectory(getEmailFilesPath());
  }
  
  public static void createExportDirectory()
    throws IOException
  {
    createDirectory(getExportPath());
  }
  
  // Creates the directory and a .nomedia marker so media scanners skip it.
  public static void createMediaDirectory(String path)
    throws IOException
  {
    createDirectory(path);
    FileUtils.ensureFileExists(new File(path, ".nomedia"));
  }
  
  public static void createTempPhotosDirectory()
    throws IOException
  {
    createMediaDirectory(getTempPhotosPath());
  }
  
  public static void createVCardDirectory()
    throws IOException
  {
    createDirectory(getVCardPath());
  }

  // The same paths and directories under the names their callers use.

  public static String getRootDir()
  {
    return getRootPath();
  }

  public static String getStorageDir()
  {
    return getRootPath();
  }

  public static String getBackupDir()
  {
    return getBackupPath();
  }

  public static String getTempDir()
  {
    return getTempPhotosPath();
  }

  public static String getExportDir()
  {
    return getExportPath();
  }

  public static String getExportDirectory()
  {
    // Returns the vCard path, unlike getExportDir, which returns the export path.
    return getVCardPath();
  }

  public static void ensureExportDir()
    throws IOException
  {
    createExportDirectory();
  }

  // A backup is copied through a temp file, so both directories are needed.
  public static void ensureDirs()
    throws IOException
  {
    createBackupDirectory();
    createTempPhotosDirectory();
  }

  // Throws when the shared storage is not mounted; otherwise makes sure the vCard directory exists.
  public static void checkSdCard()
    throws IOException
  {
    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
    {
      throw new NoSdCardException();
    }
    createVCardDirectory();
  }
}
