package unnamed;

import java.util.List;

/**
 * ConsentViewState reducers. The default and fade reducers are shared instances, while forPages and
 * forCount build a new one on each call.
 */
public final class PageTransformers {
    public static final PageTransformers INSTANCE = new PageTransformers();

    public final Function1<ConsentViewState, ConsentViewState> getDefaultTransformer() {
        return DefaultReducer.INSTANCE;
    }

    public final Function1<ConsentViewState, ConsentViewState> forPages(List<? extends Consent.Page> pages) {
        Intrinsics.checkNotNullParameter(pages, "pages");
        return new PagesReducer(pages);
    }

    public final Function1<ConsentViewState, ConsentViewState> forCount(int count) {
        return new ConsentStateReducer(count);
    }

    public final Function1<ConsentViewState, ConsentViewState> getFadeTransformer() {
        return FadeReducer.INSTANCE;
    }
}
