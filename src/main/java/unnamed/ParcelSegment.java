/*
 * Captures the restorable fields of a Fragment2, writes them to a Parcel and reads them back, then
 * rebuilds the fragment from them. One constructor copies the fields from a live fragment and the
 * other reads them from a parcel in the same order that writeToParcel writes them. instantiate
 * creates the fragment once, caches it, and on every call attaches the non-config node and view
 * model store passed in.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class ParcelSegment implements Parcelable {
   public static final Parcelable.Creator<ParcelSegment> CREATOR = new ParcelSegmentCreator();
   public final String className;
   public final int index;
   public final boolean fromLayout;
   public final int fragmentId;
   public final int containerId;
   public final String tag;
   public final boolean retainInstance;
   public final boolean detached;
   public final boolean hidden;
   public final Bundle arguments;
   /**
    * The only mutable field: the fragment constructor leaves it null, while the parcel constructor
    * reads it.
    */
   public Bundle savedState;
   /**
    * Cached result of instantiate; once set, later calls reuse it instead of building a new
    * fragment.
    */
   public Fragment2 fragment;

   public Fragment2 instantiate(FragmentHost host, FragmentContainer container, Fragment2 parent, RouteNode childNonConfig, DisposableRegistry viewModelStore) {
      // On later calls creation is skipped, but childNonConfig and viewModelStore are still
      // replaced below.
      if (this.fragment == null) {
         Context context = host.getContext();
         if (this.arguments != null) {
            // Bundles read from a parcel need the app's class loader before they can unmarshal the
            // app's own Parcelable types.
            this.arguments.setClassLoader(context.getClassLoader());
         }
         // A container, when given, creates the fragment; otherwise Fragment2.instantiate builds
         // it from the stored class name.
         if (container != null) {
            this.fragment = container.createFragment(context, this.className, this.arguments);
         } else {
            this.fragment = Fragment2.instantiate(context, this.className, this.arguments);
         }
         if (this.savedState != null) {
            this.savedState.setClassLoader(context.getClassLoader());
            // Hands the saved state to the new fragment only when one was captured.
            this.fragment.mSavedFragmentState = this.savedState;
         }
         this.fragment.setIndex(this.index, parent);
           
         Fragment2 instance = this.fragment;
        
         instance.mFromLayout = this.fromLayout;
        
         // Marks the fragment as rebuilt from saved state rather than newly created.
         instance.mRestored = true;
        
         instance.mFragmentId = this.fragmentId;
       
         instance.mContainerId = this.containerId;
    
         instance.mTag = this.tag;
   
         instance.mRetainInstance = this.retainInstance;
    
         instance.mDetached = this.detached;
        
         instance.mHidden = this.hidden;
 
         // Binds the fragment to the host's fragment manager.
         instance.mFragmentManager = host.fragmentManager;
         if (FragmentManagerImpl.DEBUG) {
            Log.v("FragmentManager", "Instantiated fragment " + this.fragment);
         }
      }

      Fragment2 instance = this.fragment;
      // Set on every call, even when the fragment was cached by an earlier call.
      instance.mChildNonConfig = childNonConfig;
      instance.mViewModelStore = viewModelStore;

      return instance;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The order of writes must match the parcel constructor's reads field for field; booleans go
      // as 1 or 0, and arguments comes before the hidden flag on both sides.
      dest.writeString(this.className);
      dest.writeInt(this.index);
      dest.writeInt(this.fromLayout ? 1 : 0);
      dest.writeInt(this.fragmentId);
      dest.writeInt(this.containerId);
      dest.writeString(this.tag);
      dest.writeInt(this.retainInstance ? 1 : 0);
      dest.writeInt(this.detached ? 1 : 0);
      dest.writeBundle(this.arguments);
      dest.writeInt(this.hidden ? 1 : 0);
      dest.writeBundle(this.savedState);
   }
      
   public ParcelSegment(Fragment2 fragment) {
      // Only the class name is kept, so the fragment class must be creatable again by name.
      this.className = fragment.getClass().getName();
      this.index = fragment.mIndex;
      this.fromLayout = fragment.mFromLayout;
      this.fragmentId = fragment.mFragmentId;
      this.containerId = fragment.mContainerId;
      this.tag = fragment.mTag;
      this.retainInstance = fragment.mRetainInstance;
      this.detached = fragment.mDetached;
      // The same Bundle object is kept; savedState is not set by this constructor.
      this.arguments = fragment.mArguments;
      this.hidden = fragment.mHidden;
      
   }

   public ParcelSegment(Parcel in) {
      this.className = in.readString();
      this.index = in.readInt();
      // Any nonzero int reads back as true.
      this.fromLayout = in.readInt() != 0;
      this.fragmentId = in.readInt();
      this.containerId = in.readInt();
      this.tag = in.readString();
      this.retainInstance = in.readInt() != 0;
      this.detached = in.readInt() != 0;
      // Read without a class loader; instantiate sets the loader before the fragment uses the
      // bundle.
      this.arguments = in.readBundle();
      this.hidden = in.readInt() != 0;
      this.savedState = in.readBundle();
   }
}
