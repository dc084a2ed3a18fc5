package com.mitavik.mobile.rtr;

import android.graphics.Point;

/** Declares Text Capture Service functionality:
 * recognizes text in incoming frames and can translate it.
 */

public interface ITextCaptureService extends IRecognitionService
{
	public interface ExtendedSettings extends IRecognitionService.ExtendedSettings 
	{
		/**
		 * @return Current recognition state. 
		 */
		public boolean isRecognitionEnabled();
		
		/**
		 * Enables or disables recognition.
		 * @param value
		 */
		public void setRecognitionEnabled(boolean value);
		
		/**
		 * Used for CJK vertical text
		 */
		@Deprecated
		public boolean isCJKVerticalTextEnabled();
		
		/**
		 * Deprecated together with isCJKVerticalTextEnabled.
		 */
		@Deprecated
		public void setCJKVerticalTextEnabled(boolean value);

		/**
		 * Used for multi-frame merging
		 */
		public boolean isFrameMergingEnabled();
		
		public void setFrameMergingEnabled(boolean value);
	}

	public interface Callback extends IRecognitionService.Callback
	{
		/**
		 * Warning here resolves to the inherited IRecognitionService.Warning, not
		 * IRecognitionCoreAPI.Warning.
		 */
		void onFrameProcessed(TextLine[] textLines, ResultStabilityStatus resultStabilityStatus, Warning warning);
	}

	/**
	 * Separate from IRecognitionCoreAPI.TextLine: there is no Rect, and its CharInfo has no
	 * attributes.
	 */
	public final class TextLine
	{
		public TextLine(String text, Point[] quadrangle, CharInfo[] charInfo)
		{
			Text = text;
			Quadrangle = quadrangle;
			CharInfo = charInfo;
		}
		public final String Text;
		public final Point[] Quadrangle;
		public final CharInfo[] CharInfo;
	}

	public final class CharInfo
	{
		public CharInfo(int foregroundColor, int backgroundColor, Point[] quadrangle)
		{
			ForegroundColor = foregroundColor;
			BackgroundColor = backgroundColor;
			Quadrangle = quadrangle;
		}
		public final int ForegroundColor, BackgroundColor;
		public final Point[] Quadrangle;
	}

	/**
	 * @return Text capture service extended settings.
	 */
	ExtendedSettings getExtendedSettings();

	/**
	 * Sets translation dictionary file
	 * @param fullPath full path to the dictionary file
	 */
	public void setTranslationDictionary(String fullPath);

	/**
	 * Updates the list of languages for recognition
	 * @param languages list of languages from Language enum class
	 */
	void setRecognitionLanguage(Language... languages);
}
