package unnamed;

import android.provider.ContactsContract;
import android.view.View;

public class EmailLongClickListener implements View.OnLongClickListener {

  public final String email;
  public final EmailListFragment.EmailListAdapter host;

  public EmailLongClickListener(EmailListFragment.EmailListAdapter host, String email) {
    this.host = host;
    this.email = email;
  }

  @Override
  public boolean onLongClick(View v) {
    // A long press creates a shortcut for this email address. Returning true consumes the event,
    // so no normal click follows.
    final ShortcutIntentBuilder builder = EmailListFragment.getListener(host.fragment);
    builder.createShortcut(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email);
    return true;
  }
}
