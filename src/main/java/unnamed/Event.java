/*
 * Models file-system change notifications as an abstract Event with a single getFile method and
 * twelve final nested kinds: access, modify, attribute change, close after write, close without
 * write, open, moved from, moved to, create, delete, delete self and move self. Each kind stores
 * its File in a public final field after passing it to Intrinsics.checkNotNullParameter. Each kind
 * acts as a value: two events are equal when they are of the same kind and their files are equal,
 * the hash uses only the file, and toString prints the kind and the file. The kind is carried only
 * by the subclass, because the base class holds no field of its own.
 */
package unnamed;

import java.io.File;

/**
 * Has no state of its own; all data lives in the subclasses.
 */
public abstract class Event {
   public Event() {
   }

   /**
    * The DefaultConstructorMarker argument is ignored, and this constructor only delegates to the
    * no-argument one; every subclass here calls it with null.
    */
   public Event(DefaultConstructorMarker marker) {
      this();
   }


   /**
    * Each subclass returns the File it was built with, the same object held in its public file
    * field.
    */
   public abstract File getFile();


   public static final class AccessFileEvent extends Event {

      /**
       * Assigned once in the constructor and public, so callers can read it directly or through
       * getFile.
       */
      public final File file;


      /**
       * super(null) runs first and picks the marker constructor; the field is assigned only after
       * the Intrinsics.checkNotNullParameter call returns, with "file" as the name passed to it.
       */
      public AccessFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         // A reference to the same object returns true at once. Otherwise, because every kind is
         // final, instanceof matches only another AccessFileEvent, so an AccessFileEvent and a
         // ModifyFileEvent for the same File are unequal.
         if (this != other)
            return other instanceof AccessFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((AccessFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         // Only the file is hashed, with 0 for null, so events of different kinds on the same File
         // share a hash code and equals is what tells them apart.
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         // File.toString yields the path, so new AccessFileEvent(new File("a.txt")) prints
         // AccessFileEvent(file=a.txt).
         return "AccessFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The modify kind, with the same construction, equality, hashing and text rules as
    * AccessFileEvent.
    */
   public static final class ModifyFileEvent extends Event {

      public final File file;


      public ModifyFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         // Compared with an AccessFileEvent on the same File, this returns false because the
         // instanceof test names only this class.
         if (this != other)
            return other instanceof ModifyFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((ModifyFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "ModifyFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The attribute-change kind, built and compared like the others.
    */
   public static final class AttribFileEvent extends Event {

      public final File file;


      public AttribFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof AttribFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((AttribFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "AttribFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The close-after-write kind; it is never equal to a CloseNoWriteFileEvent, even for the same
    * File, because instanceof tests this exact final class.
    */
   public static final class CloseWriteFileEvent extends Event {

      public final File file;


      public CloseWriteFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof CloseWriteFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((CloseWriteFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "CloseWriteFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The close-without-write kind, the counterpart of CloseWriteFileEvent. It has the same hash
    * for the same File but is never equal to it.
    */
   public static final class CloseNoWriteFileEvent extends Event {

      public final File file;


      public CloseNoWriteFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof CloseNoWriteFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((CloseNoWriteFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "CloseNoWriteFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The open kind. For example, new OpenFileEvent(new File("x")) prints OpenFileEvent(file=x).
    */
   public static final class OpenFileEvent extends Event {

      public final File file;


      public OpenFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof OpenFileEvent &&
                   Intrinsics.areEqual(this.getFile(), ((OpenFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "OpenFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The moved-from kind. It carries a single File, so nothing here links it to a matching
    * MovedToFileEvent.
    */
   public static final class MovedFromFileEvent extends Event {

      public final File file;


      public MovedFromFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof MovedFromFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((MovedFromFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "MovedFromFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The moved-to kind. Like MovedFromFileEvent, it holds one File and no reference to its
    * counterpart.
    */
   public static final class MovedToFileEvent extends Event {

      public final File file;


      public MovedToFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof MovedToFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((MovedToFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "MovedToFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The create kind, with the same rules as every other kind.
    */
   public static final class CreateFileEvent extends Event {

      public final File file;


      public CreateFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof CreateFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((CreateFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "CreateFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The delete kind, for a File named in the event.
    */
   public static final class DeleteFileEvent extends Event {

      public final File file;


      public DeleteFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof DeleteFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((DeleteFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         // new DeleteFileEvent(new File("a.txt")) prints DeleteFileEvent(file=a.txt).
         return "DeleteFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The delete-self kind. It is distinct from DeleteFileEvent: the two are never equal for the
    * same File, though their hashes match.
    */
   public static final class DeleteSelfFileEvent extends Event {

      public final File file;


      public DeleteSelfFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof DeleteSelfFileEvent
                   && Intrinsics.areEqual(this.getFile(), ((DeleteSelfFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "DeleteSelfFileEvent(file=" + this.getFile() + ")";
      }
   }


   /**
    * The move-self kind. It is distinct from MovedFromFileEvent and MovedToFileEvent under equals,
    * even when all three hold the same File.
    */
   public static final class MoveSelfFileEvent extends Event {

      public final File file;


      public MoveSelfFileEvent(File file) {
         super(null);
         Intrinsics.checkNotNullParameter(file, "file");

         this.file = file;
      }


      @Override
      public File getFile() {
         return file;
      }


      @Override
      public boolean equals(Object other) {
         if (this != other)
            return other instanceof MoveSelfFileEvent && Intrinsics
                  .areEqual(this.getFile(), ((MoveSelfFileEvent) other).getFile());
         return true;
      }

      @Override
      public int hashCode() {
         // Reads the file through getFile rather than the field, as every kind does; both give the
         // same File here.
         File file = this.getFile();
         return file != null ? file.hashCode() : 0;
      }

      @Override
      public String toString() {
         return "MoveSelfFileEvent(file=" + this.getFile() + ")";
      }
   }
}
