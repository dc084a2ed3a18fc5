/*
 * Singleton that supplies reducer functions over BucketImagesViewState. The idle, loading and
 * error reducers are shared instances. Every other factory method creates a new reducer on each
 * call that captures its one input.
 */
package unnamed;

import java.io.File;

public final class RequestFactories {
   
	public static final RequestFactories INSTANCE;
	
	/**
	 * Returns the same shared reducer on every call.
	 */
	public final Function1<BucketImagesViewState, BucketImagesViewState> idleStateFactory() {
      return ViewStateReducer.INSTANCE;
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> loadingStateFactory() {
      ResetStateReducer reducer = ResetStateReducer.instance;
      return reducer;
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> errorStateFactory() {
      ViewStateReducer5 reducer = ViewStateReducer5.INSTANCE;
      return reducer;
   }

   /**
    * Each call builds a new reducer that captures the event.
    */
   public final Function1<BucketImagesViewState, BucketImagesViewState> fromEvent(ImageListRepository.Event event) {
      return new FileChangeReducer(event);
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> fromBucketImage(BucketImage bucketImage) {
      return new ToggleImageReducer(bucketImage);
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> fromCancelEvent(ImageEvents.FileChangeEvent event) {
      return new CancelReducer(event);
   }

   /**
    * The id is captured as a primitive long in a new reducer.
    */
   public final Function1<BucketImagesViewState, BucketImagesViewState> fromId(long id) {
      return new SetPageReducer(id);
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> fromSortOrder(SortOrder sortOrder) {
      return new SortOrderReducer(sortOrder);
   }

   public final Function1<BucketImagesViewState, BucketImagesViewState> fromFile(File file) {
      return new FileFilterReducer(file);
   }

   /**
    * Wraps the given load state in a new reducer on each call.
    */
   public final Function1<BucketImagesViewState, BucketImagesViewState> fromState(ImagesLoadState.LoadState state) {
      return new ViewStateReducer2(state);
   }
   
   static {
	   // The single instance is created when the class is initialised.
	   INSTANCE = new RequestFactories();
   }
}
