package unnamed;

import android.net.Uri;

import java.io.File;

public final class FileToUriMapper extends FunctionReference implements Function1<File, Uri> {
   public static final FileToUriMapper INSTANCE;

   static {
      INSTANCE = new FileToUriMapper();
   }

   @Override
   public final Uri invoke(File file) {
      Intrinsics.checkNotNullParameter(file, "p1");
      // The empty authority puts the "//" after the scheme, which gives the three slashes in front
      // of an absolute path.
      Uri uri = new Uri.Builder().scheme("file").authority("").path(file.getPath()).build();
      Intrinsics.checkNotNullExpressionValue(uri, "Uri.Builder().scheme(Con\u2026ty(\"\").path(path).build()");
      return uri;
   }

   public FileToUriMapper() {
      super(1);
   }

   @Override
   public final String getName() {
      return "toUri";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinPackage(FileExtensions.class, "bcr_marketLiteProductionRelease");
   }

   @Override
   public final String getSignature() {
      return "toUri(Ljava/io/File;)Landroid/net/Uri;";
   }
}
