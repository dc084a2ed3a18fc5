/*
 * Alert dialog that shows one string-resource message with an OK button. newInstance stores the
 * message id in the fragment arguments, and onCreateDialog reads it back, so the message is still
 * there when the system recreates the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatDialogFragment;

import java.util.HashMap;

public final class MessageDialogFragment
  extends MvpAppCompatDialogFragment
{
  public static final Companion Companion = new Companion(null);
  public HashMap viewCache;
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Bundle arguments = getArguments();
    // Arguments are set by newInstance; without them this throws a NullPointerException.
    if (arguments == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    int messageId = arguments.getInt("ARG_MESSAGE");
    Context context = getContext();
    // getContext is null while the fragment is detached, and that also throws here.
    if (context == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    // A null listener on the positive button means OK just dismisses the dialog.
    AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.dialog_alert).setMessage(messageId).setPositiveButton(R.string.button_ok, null).create();
    Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026                .create()");
    return dialog;
  }
  
  public void clearCache()
  {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Empties the view cache once the view is gone.
    clearCache();
  }
  
  public static final class Companion
  {
    public Companion() {}
    
    public final MessageDialogFragment newInstance(int messageId)
    {
      Bundle bundle = new Bundle();
      bundle.putInt("ARG_MESSAGE", messageId);
      MessageDialogFragment fragment = new MessageDialogFragment();
      fragment.setArguments(bundle);
      return fragment;
    }
    
    public Companion(DefaultConstructorMarker marker)
    {
      this();
    }
  }
}
