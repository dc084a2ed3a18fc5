/*
 * Fills the fragment's analyticsInteractor with the Analytics2 instance fetched from the given
 * ServiceScope.
 */
package unnamed;

public final class JtFieldWriter implements Serializer<OnboardingDigitizeFragment> {
    @Override
    public void onResult(OnboardingDigitizeFragment fragment, ServiceScope scope) {
        fragment.analyticsInteractor = (Analytics2)scope.getInstance(Analytics2.class);
    }
}
