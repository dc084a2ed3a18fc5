package unnamed;

import com.mitavik.mobile.bcr.lite.R;

/**
 * Provider that returns a resource associated with a job title
 */
public final class JobTitleField extends BaseCounter {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final JobTitleField INSTANCE = new JobTitleField();

    /**
     * Returns string resource
     *
     * @return string resource
     */
    @Override
    public int count() {
        // Returns a string resource id, not a count.
        return R.string.salesforce_mapping_bcr_job_title;
    }
}
