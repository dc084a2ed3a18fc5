package unnamed;

import java.util.List;

/**
 * PagerState reducers. The default and fade reducers are shared instances, while forPages and
 * forCount build a new one on each call.
 */
public final class PageTransformers {
    public static final PageTransformers INSTANCE = new PageTransformers();

    public final Function1<PagerState, PagerState> getDefaultTransformer() {
        return DefaultReducer.INSTANCE;
    }

    public final Function1<PagerState, PagerState> forPages(List<? extends Document.Page> pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        return new PagesReducer(pages);
    }

    public final Function1<PagerState, PagerState> forCount(int count) {
        return new ConsentStateReducer(count);
    }

    public final Function1<PagerState, PagerState> getFadeTransformer() {
        return FadeReducer.INSTANCE;
    }
}
