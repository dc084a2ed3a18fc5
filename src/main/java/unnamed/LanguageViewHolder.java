/*
 * Holds the three child views of one recognition-language row and fills them from an item and the
 * current choice. bind styles the row by item kind, then sets the code, name, checked, enabled and
 * dimmed states for every kind, and installs a click listener that carries the language. The
 * Companion inflates the row layout and wraps it in a holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavik.mobile.rtr.R;

/*
    LanguageViewHolder - view holder for language recognition item
*/
	public final class LanguageViewHolder extends RecyclerView.ViewHolder {
	public final TextView languageCodeView;

	public final CheckedTextView languageNameView;

	public final ImageView lockedView;

	/**
	 * Kept for callers through the getter and setter; bind hands the holder itself to each
	 * LanguageClickListener it creates.
	 */
	public Function1<? super OcrLanguage, Unit> itemClickListener;

	public static final Companion COMPANION = new Companion(null);

	/**
	 * Lets the Companion construct through an extra marker argument, which is ignored.
	 */
	public LanguageViewHolder(View itemView, DefaultConstructorMarker marker) {
		this(itemView);
	}

	public final void bind(RecognitionLanguagesViewState.LanguageItem item,
			Choice<OcrLanguage> choice) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		Intrinsics.checkParameterIsNotNull(choice, "choice");
		View view = this.itemView;
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
		Context context = view.getContext();
		if (item instanceof RecognitionLanguagesViewState.LanguageItem.SystemLanguage) {
			boolean locked = ((RecognitionLanguagesViewState.LanguageItem.SystemLanguage)item).isLocked();
			View itemView2 = this.itemView;
			Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
			Drawable background;
			// A locked system language gets no background; unlocked ones take the theme's
			// selectableItemBackground.
			if (locked) {
				background = null;
			} else {
				Intrinsics.checkExpressionValueIsNotNull(context, "context");
				background = ThemeUtils.resolveDrawable(context, R.attr.selectableItemBackground);
			}
			itemView2.setBackground(background);
			CheckedTextView checkedTextView = this.languageNameView;
			Drawable checkMark = null;
			// Likewise the check mark is null only when the item is locked, and lockedView is
			// visible exactly then.
			if (!locked) {
				Intrinsics.checkExpressionValueIsNotNull(context, "context");
				checkMark = ThemeUtils.resolveDrawable(context, android.R.attr.listChoiceIndicatorMultiple);
			}
			checkedTextView.setCheckMarkDrawable(checkMark);
			ImageView imageView = this.lockedView;
			ViewUtils2.setVisible((View)imageView, locked);
		} else {
			// An item of neither kind skips this styling, so a recycled holder keeps the
			// background, check mark and lock visibility from its previous binding.
			if (item instanceof RecognitionLanguagesViewState.LanguageItem.OtherLanguage) {
				View itemView2 = this.itemView;
				Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
				Intrinsics.checkExpressionValueIsNotNull(context, "context");
				itemView2.setBackground(
						ThemeUtils.resolveDrawable(context, R.attr.selectableItemBackground));
				this.languageNameView
						.setCheckMarkDrawable(
								ThemeUtils.resolveDrawable(context,

										android.R.attr.listChoiceIndicatorMultiple))
				;
				ImageView imageView = this.lockedView;
				ViewUtils2.setVisible((View)imageView, false);
			}
		}
		OcrLanguage language = item.getLanguage();
		TextView textView = this.languageCodeView;
		textView.setText(LanguageResources.getCodeRes(language));
		// One membership test drives both the code view's activated state and the name view's
		// checked state.
		boolean checked = choice.contains(language);
		textView.setActivated(checked);
		// Disabled items dim unevenly: the code view to 0.5 alpha, the name view to 0.7.
		textView.setAlpha(item.isEnabled() ? 1.0F : 0.5F);
		textView = (TextView)this.languageNameView;
		((CheckedTextView)textView).setChecked(checked);
		((CheckedTextView)textView).setText(LanguageResources.getNameRes(language));
		((CheckedTextView)textView).setEnabled(item.isEnabled());
		((CheckedTextView)textView).setAlpha(item.isEnabled() ? 1.0F : 0.7F);
		View rootView = this.itemView;
		Intrinsics.checkExpressionValueIsNotNull(rootView, "itemView");
		rootView.setEnabled(item.isEnabled());
		// A fresh listener is set on every bind, so a recycled holder reports the language of its
		// current item, not an earlier one.
		this.itemView.setOnClickListener((View.OnClickListener)new LanguageClickListener(this, language));
	}

	public final Function1<OcrLanguage, Unit> getItemClickListener() {
		return (Function1)this.itemClickListener;
	}

	public final void setItemClickListener(Function1<? super OcrLanguage, Unit> listener) {
		this.itemClickListener = listener;
	}

	/**
	 * Looks up the child views once; each cast requires the layout to define that id with that
	 * widget type.
	 */
	public LanguageViewHolder(View itemView) {
		super(itemView);
		View view = itemView.findViewById(com.mitavik.mobile.bcr.lite.R.id.languageCodeView);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.languageCodeView)");
		this.languageCodeView = (TextView)view;
		view = itemView.findViewById(com.mitavik.mobile.bcr.lite.R.id.languageNameView);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.languageNameView)");
		this.languageNameView = (CheckedTextView)view;
		view = itemView.findViewById(com.mitavik.mobile.bcr.lite.R.id.lockedView);
		Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.lockedView)");
		this.lockedView = (ImageView)view;
	}

	public static final class Companion {
		/**
		 * Inflates with attachToRoot false, since RecyclerView attaches rows itself; passing
		 * parent still lets the row's layout params be resolved from it.
		 */
		public final LanguageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
			Intrinsics.checkParameterIsNotNull(inflater, "inflater");
			Intrinsics.checkParameterIsNotNull(parent, "parent");
			View itemView = inflater.inflate(com.mitavik.mobile.bcr.lite.R.layout.list_item_recognition_language,
					parent, false);
			Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
			return new LanguageViewHolder(itemView, null);
		}

		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
