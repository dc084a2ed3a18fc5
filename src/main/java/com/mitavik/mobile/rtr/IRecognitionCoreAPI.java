package com.mitavik.mobile.rtr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;

/**
 * The IRecognitionCoreAPI interface manages the recognition core.
 *
 * Allows to recognize text on images and translate recognized text.
 */

public interface IRecognitionCoreAPI
{
	// Bit flags of CharInfo.Attributes
	int CHAR_ATTRIBUTE_ITALIC = 1;
	/**
	 * Each later flag shifts the previous one left by one bit: bold 2, underlined 4, strikethrough
	 * 8, small caps 16, superscript 32.
	 */
	int CHAR_ATTRIBUTE_BOLD = CHAR_ATTRIBUTE_ITALIC << 1;
	int CHAR_ATTRIBUTE_UNDERLINED = CHAR_ATTRIBUTE_BOLD << 1;
	int CHAR_ATTRIBUTE_STRIKETHROUGH = CHAR_ATTRIBUTE_UNDERLINED << 1;
	int CHAR_ATTRIBUTE_SMALLCAPS = CHAR_ATTRIBUTE_STRIKETHROUGH << 1;
	int CHAR_ATTRIBUTE_SUPERSCRIPT = CHAR_ATTRIBUTE_SMALLCAPS << 1;
	/**
	 * Shifted eleven bits past superscript: 32 << 11 = 65536, which is bit 16.
	 */
	int CHAR_ATTRIBUTE_UNCERTAIN = CHAR_ATTRIBUTE_SUPERSCRIPT << 11;

	/**
	 * This interface is not AutoCloseable, so close must be called explicitly; try-with-resources
	 * does not apply.
	 */
	void close();

	public interface ExtendedSettings
	{
		void setNamedProperty(String name, Object value);
	}

	/**
	 * @return Recognition core extended settings.
	 */
	ExtendedSettings getExtendedSettings();


	public interface ProcessingSettings
	{
		int getProcessingThreadsCount();

		void setProcessingThreadsCount(int processingThreadsCount);
	}

	/**
	 * @return Current processing settings.
	 */
	ProcessingSettings getProcessingSettings();

	public interface TextRecognitionSettings
	{
		public void setAreaOfInterest(Rect areaOfInterest);

		public void setRecognitionLanguage(Language... language);
	}
	/**
	 * @return Current text recognition settings.
	 */
	TextRecognitionSettings getTextRecognitionSettings();


	/**
	 * Distinct from IRecognitionService.Warning, which has only TextTooSmall.
	 */
	enum Warning
	{
		RecognitionIsSlow,
		ProbablyLowQualityImage,
		ProbablyWrongLanguage,
		WrongLanguage,
		TextTooSmall;
	}

	public interface TextRecognitionCallback
	{
		void onTextOrientationDetected(int textOrientation);

		boolean onProgress(int percentage, Warning warning);

		void onError(Exception e);
	}

	TextBlock[] recognizeText(Bitmap image, TextRecognitionCallback recognitionCallback);
	public final class TextBlock
	{
		public TextBlock(TextLine[] textLines)
		{
			TextLines = textLines;
		}

		public final TextLine[] TextLines;
	}

	/**
	 * Unlike ITextCaptureService.TextLine, this carries both an axis-aligned Rect and a
	 * Quadrangle.
	 */
	public final class TextLine
	{
		public TextLine(String text, Rect rect, Point[] quadrangle, CharInfo[] charInfo)
		{
			Text = text;
			Rect = rect;
			Quadrangle = quadrangle;
			CharInfo = charInfo;
		}
		public final String Text;
		public final Rect Rect;
		public final Point[] Quadrangle;
		public final CharInfo[] CharInfo;
	}

	public final class CharInfo
	{
		public CharInfo(int foregroundColor, int backgroundColor, Rect rect, Point[] quadrangle, int attributes)
		{
			ForegroundColor = foregroundColor;
			BackgroundColor = backgroundColor;
			Quadrangle = quadrangle;
			Rect = rect;
			Attributes = attributes;
		}
		public final int ForegroundColor, BackgroundColor;
		public final Point[] Quadrangle;
		public final Rect Rect;
		/**
		 * Combination of the CHAR_ATTRIBUTE_ bit flags declared above.
		 */
		public final int Attributes;
	}

	/**
	 * Translates text using the translation dictionary
	 * @param text Recognized text
	 * @return TranslationResult object = translated text and its mapping to the input text
	 */
	IRecognitionCoreAPI.TranslationResult translate(String text) throws Engine.LicenseException, IOException;

	public final class TranslationResult
	{
		public final String TranslatedText;
		public final int[] Mapping;

		public TranslationResult(String translatedText, int[] mapping)
		{
			TranslatedText = translatedText;
			Mapping = mapping;
		}
	}

	/**
	 * Sets translation dictionary file
	 * @param fullPath full path to the dictionary file
	 */
	public void setTranslationDictionary(String fullPath);
}
