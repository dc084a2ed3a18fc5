/*
 * When the wrapped ExtendedEditText gains focus, runs that field's own click listener as if the
 * field had been tapped; losing focus does nothing.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.widget.ExtendedEditText;

public class ExtendedEditTextFocusListener implements View.OnFocusChangeListener {
  public final ExtendedEditText editText;

  public ExtendedEditTextFocusListener(ExtendedEditText editText) {
    this.editText = editText;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      ExtendedEditText.clickListenerOf(editText).onClick(editText);
    }
  }
}
