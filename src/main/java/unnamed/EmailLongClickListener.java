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
    // A long press opens the editor at this email address. Returning true consumes the event,
    // so no normal click follows.
    final EmailBaseListener builder = EmailListFragment.getListener(host.fragment);
    builder.onEditContactRequested(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, email);
    return true;
  }
}
