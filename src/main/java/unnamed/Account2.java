/*
 * Holds one account for display: its name, label, account type, a readable type label and an icon.
 * The context constructor fills the type data from an AuthenticatorDescription through the package
 * manager. The field constructor and the two factories set the fields directly. Equality and
 * hashing use only name and type, so label and icon never affect them.
 */
package unnamed;

import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.mitavik.mobile.bcr.lite.R;

public final class Account2
{
  public String type;
  public CharSequence typeLabel;
  public final String name;
  public final CharSequence label;
  public Drawable icon;
  
  public Account2(Context paramContext, String paramString, AuthenticatorDescription paramAuthenticatorDescription)
  {
    name = paramString;
    label = paramString;
    // With a null description, type, typeLabel and icon stay null, and only name and label are
    // set.
    if (paramAuthenticatorDescription != null)
    {
      type = paramAuthenticatorDescription.type;
      // The name parameter is reused to hold the authenticator's package name, which both resource
      // lookups below resolve against.
      paramString = paramAuthenticatorDescription.packageName;
      PackageManager localPackageManager = paramContext.getPackageManager();
      if (paramAuthenticatorDescription.labelId != 0)
      {
        typeLabel = localPackageManager.getText(paramString, paramAuthenticatorDescription.labelId, null);
        if (typeLabel == null)
        {
          Logger3.warning("AccountData", "Label ID provided, but label not found");
          // When the label resource cannot be resolved, the raw type string stands in as the
          // label.
          typeLabel = type;
        }
      }
      else
      {
        // A zero labelId means no label was supplied, so the type label is empty rather than the
        // type.
        typeLabel = "";
      }
      if (paramAuthenticatorDescription.iconId != 0)
      {
        icon = localPackageManager.getDrawable(paramString, paramAuthenticatorDescription.iconId, null);
        // The icon stays null here; the default app icon is used only when iconId is zero.
        if (icon == null) {
          Logger3.warning("AccountData", "Icon ID provided, but drawable not found");
        }
      }
      else
      {
        icon = paramContext.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
      }
    }
  }
  
  public static Account2 ofNameAndType(String paramString1, String paramString2)
  {
    // The first argument becomes the type and the second becomes the name; label, type label and
    // icon are null.
    return new Account2(paramString2, null, paramString1, null, null);
  }
  
  public static Account2 createPhoneAccount(Context paramContext)
  {
    Resources localResources = paramContext.getResources();
    String str1 = localResources.getString(R.string.label_account_phone_name);
    String str2 = localResources.getString(R.string.label_account_phone_type);
    Drawable localDrawable = localResources.getDrawable(R.drawable.ic_phone_account);
    // Name and type are both null, so any two accounts from this factory are equal under equals
    // and share a hash code.
    return new Account2(null, str1, null, str2, localDrawable);
  }
  
  public Account2(String paramString1, CharSequence paramCharSequence1, String paramString2, CharSequence paramCharSequence2, Drawable paramDrawable)
  {
    name = paramString1;
    label = paramCharSequence1;
    type = paramString2;
    typeLabel = paramCharSequence2;
    icon = paramDrawable;
  }
  
  public Drawable getIcon()
  {
    return icon;
  }
  
  public String getName()
  {
    return name;
  }
  
  public CharSequence getLabel()
  {
    return label;
  }
  
  public String getType()
  {
    return type;
  }
  
  public CharSequence getTypeLabel()
  {
    return typeLabel;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if (getClass() != paramObject.getClass()) {
      return false;
    }
    Account2 localAccount2 = (Account2)paramObject;
    // TextUtils.equals treats two nulls as equal, so accounts with null name and type match each
    // other.
    return TextUtils.equals(type, localAccount2.type) && TextUtils.equals(name, localAccount2.name);
  }
  
  @Override
  public int hashCode()
  {
    int k = 0;
    int i;
    if (name == null) {
      i = 0;
    } else {
      i = name.hashCode();
    }
    // For example, with name and type both null this gives (0 + 31) * 31 + 0 = 961.
    int j = (i + 31) * 31;
    if (type != null) {
      k = type.hashCode();
    }
    return j + k;
  }
  
  @Override
  public String toString()
  {
    return String.format("name=\"%s\", type=\"%s\"", new Object[] { name, type });
  }
}
