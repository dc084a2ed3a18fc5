package unnamed;

/**
 * The Kotlin file facade that declares File.toUri (FileToUriMapper's owner).
 */
public final class FileExtensions {
}
