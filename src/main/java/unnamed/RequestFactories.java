package unnamed;

import java.io.File;

/**
 * Singleton that turns inputs into reducers. Each reducer is a function from the current
 * GalleryState to the next.
 */
public final class RequestFactories {
   
	public static final RequestFactories INSTANCE;
	
	/**
	 * The idle, loading and error factories return shared reducer instances. The from* methods
	 * below build a new reducer on every call, holding their argument.
	 */
	public final Function1<GalleryState, GalleryState> idleStateFactory() {
      return ViewStateReducer.INSTANCE;
   }

   public final Function1<GalleryState, GalleryState> loadingStateFactory() {
      ResetStateReducer reducer = ResetStateReducer.instance;
      return reducer;
   }

   public final Function1<GalleryState, GalleryState> errorStateFactory() {
      ViewStateReducer5 reducer = ViewStateReducer5.INSTANCE;
      return reducer;
   }

   /**
    * The reducer captures this event, so each event needs its own reducer.
    */
   public final Function1<GalleryState, GalleryState> fromEvent(FileChanges.FileChangeEvent event) {
      return new FileChangeReducer(event);
   }

   public final Function1<GalleryState, GalleryState> fromBucketImage(BucketImage bucketImage) {
      return new ToggleImageReducer(bucketImage);
   }

   public final Function1<GalleryState, GalleryState> fromCancelEvent(Cancellation.Event event) {
      return new CancelReducer(event);
   }

   public final Function1<GalleryState, GalleryState> fromId(long id) {
      return new SetPageReducer(id);
   }

   public final Function1<GalleryState, GalleryState> fromSortOrder(SortOrder sortOrder) {
      return new SortOrderReducer(sortOrder);
   }

   public final Function1<GalleryState, GalleryState> fromFile(File file) {
      return new FileFilterReducer(file);
   }

   public final Function1<GalleryState, GalleryState> fromState(Loading.LoadState state) {
      return new ViewStateReducer2(state);
   }
   
   static {
	   INSTANCE = new RequestFactories();
   }
}
