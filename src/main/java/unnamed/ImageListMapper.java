/*
 * Turns one loaded page of bucket images into an ImageListRepository event.
 */
package unnamed;

import java.util.List;

public final class ImageListMapper<T, R> implements ThrowingFunction {
    public final ImagePager pager;
    public final int page;

    public final ImageListRepository.Event apply(List<BucketImage> list) {
        // First is page == 0, and last is a short page. With pageSize 30, 12 items give last =
        // true, but exactly 30 give false even if nothing follows.
        return new ImageListRepository.Event(this.page == 0, list.size() < this.pager.pageSize, list);
    }

    @Override
    public Object apply(Object o) {
        return apply((List) o);
    }

    public ImageListMapper(ImagePager imagePager, int i) {
        this.pager = imagePager;
        this.page = i;
    }
}
