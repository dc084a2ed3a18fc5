/*
 * Save modes offered to the user, each with a string resource label; ALWAYS_ASK is the default.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The save modes
 */
public enum SaveMode implements SendOption {
  CARDHOLDER(R.string.save_mode_cardholder),
  CARDHOLDER_AND_CONTACTS(R.string.save_mode_cardholder_and_contacts),
  CARDHOLDER_AND_SALES_FORCE(R.string.save_mode_cardholder_and_salesforce),
  ALWAYS_ASK(R.string.save_mode_always_ask),
  CARDHOLDER_CONTACTS_AND_SALES_FORCE(R.string.save_mode_cardholder_contacts_and_salesforce);

  public static final SaveMode DEFAULT_MODE = ALWAYS_ASK;

  public final int labelResId;

  SaveMode(int labelResId) {
    this.labelResId = labelResId;
  }

  @Override
  public String getLabel(Context context) {
    return context.getString(labelResId);
  }

  /**
   * One-based position from declaration order: CARDHOLDER gives 1 and ALWAYS_ASK gives 4, so
   * reordering the constants changes every position.
   */
  public int getPosition() {
    return ordinal() + 1;
  }
}
