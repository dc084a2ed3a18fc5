package unnamed;

/**
 * What the host app gives the gallery: whether the card finder is on, and where the gallery's
 * analytics (screens opened and closed, events, timings, entries, sort order) go.
 */
public interface CameraView
{
  boolean isEnabled();
  
  void logEvent(ScreenEvent event);
  
  void openScreen(AlbumType albumType);
  
  void logScreenEntry(ScreenEntry entry);
  
  void setSortOrder(SortOrder sortOrder);
  
  void logScreenTiming(TimingEvent event);
  
  void closeScreen(AlbumType albumType);
}
