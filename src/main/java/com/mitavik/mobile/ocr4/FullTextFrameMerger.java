package com.mitavik.mobile.ocr4;

import android.graphics.Rect;

import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;
import com.mitavik.mobile.rtr.IDataCaptureProfileBuilder;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * The class which implements combining of text recognition results for a set of frames into
 * single reliable result. A client creates a frame merger, submits source frames (recognition
 * results for separate frames) and then retrieves a combined recognition result. The frame merger
 * is usually used to integrate information retrieved from several frames in a video sequence and
 * produce high quality result.
 * <p>
 * Result could be retrieved via {@link #getResult()} method.
 *
 * @see BusinessCardFrameMerger
 */
public class FullTextFrameMerger extends RecognitionContextHolderImpl {

    /**
     * Data capture field tags.
     */
    // Order matters: ordinals are exchanged with native code
    public enum DataCaptureFieldTag {
        None,
        Passport_RU_LastName,
        Passport_RU_FirstName,
        Passport_RU_MiddleName,
        Passport_RU_Sex,
        Passport_RU_DateOfBirth,
        Passport_RU_PlaceOfBirth,
        Passport_RU_Number,
        Passport_RU_Series,
        Passport_RU_DateOfIssue,
        Passport_RU_DepartmentCode,
        Passport_RU_IssuedBy,

        IBAN,

        MRZ_DocumentType,
        MRZ_DocumentSubtype,
        MRZ_IssuingCountry,
        MRZ_LastName,
        MRZ_GivenName,
        MRZ_DocumentNumber,
        MRZ_Nationality,
        MRZ_BirthDate,
        MRZ_Sex,
        MRZ_ExpiryDate,
        MRZ_PersonalNumber,
        MRZ_OptionalData,

        DriverLicense_RU_New_LastName,
        DriverLicense_RU_New_GivenName,
        DriverLicense_RU_New_BirthDate,
        DriverLicense_RU_New_BirthPlace,
        DriverLicense_RU_New_IssuingDate,
        DriverLicense_RU_New_ExpiryDate,
        DriverLicense_RU_New_IssuingPlace,
        DriverLicense_RU_New_DocumentNumber,
        DriverLicense_RU_New_RegistrationPlace,

        BCR_Phone,
        BCR_Fax,
        BCR_Mobile,
        BCR_Email,
        BCR_Web,
        BCR_Address,
        BCR_Name,
        BCR_Company,
        BCR_Job,
        BCR_Text,
        BCR_FirstName,
        BCR_MiddleName,
        BCR_LastName,
        BCR_ExtraName,
        BCR_Title,
        BCR_Degree,
        BCR_Phone_Prefix,
        BCR_Phone_CountryCode,
        BCR_Phone_Code,
        BCR_Phone_Body,
        BCR_Phone_Extension,
        BCR_Fax_Prefix,
        BCR_Fax_CountryCode,
        BCR_Fax_Code,
        BCR_Fax_Body,
        BCR_Fax_Extension,
        BCR_Mobile_Prefix,
        BCR_Mobile_CountryCode,
        BCR_Mobile_Code,
        BCR_Mobile_Body,
        BCR_Mobile_Extension,
        BCR_ZipCode,
        BCR_Country,
        BCR_City,
        BCR_StreetAddress,
        BCR_Region,
        BCR_JobPosition,
        BCR_JobDepartment,


        Custom
    }

    /**
     * Supported document types
     */
    public enum DataCaptureDocumentType {
        /**
         * Order matters: the ordinal is passed to native code on creation and decoded in
         * FrameMergerResult.
         */
        None,
        FieldsByIndex,
        Passport_RU,
        Passport_RU_Top,
        Passport_RU_Bottom,
        IBAN,
        MRZ,
        DriverLicense_RU_New,
        BCR,
        Custom
    }

    /**
     * FullTextFrameMerger constructor
     *
     * @throws BadLicenseException in case of actual {@link BadLicenseException} problem
     */
    public FullTextFrameMerger() throws BadLicenseException {
    }

    /**
     * Adds a new frame to the frame merger. A frame contains
     * recognized layout of the image (OCR data), that was acquired somehow before this method is
     * called. The new results are merged with previous results submitted with
     * {@link #addFrame(MocrLayout, int)} method. The frame merger tries to combine frames which are
     * similar and produce combined frame with more accurate data. At the same time the frame merger
     * tries to keep original properties of the recognized data.
     * <p>
     * You could retrieve merged data with {@link #getResult()} method
     *
     * @param layout A newly added layout.
     * @param userFrameId A 32-bit integer number, unique within
     *                    the current merger context. This number identifies a frame that is put into the
     *                    merger.
     * @see FullTextFrameMerger#getResult()
     */
    public void addFrame(final MocrLayout layout, final int userFrameId) {
        // Merges this layout into the context's accumulated result; userFrameId must be unique
        // within the context.
        getContext().nativeFullTextFrameMergerAddLayout(layout, userFrameId);
    }

    /**
     * Adds a new frame to the frame merger. A frame contains
     * text areas on a photo, that was acquired somehow before this method is
     * called. The new results are merged with previous results submitted with
     * {@link #addFrame(MocrTextAreasOnPhoto, int)} method. The frame merger
     * tries to combine frames which are
     * similar and produce combined frame with more accurate data. At the same time the frame merger
     * tries to keep original properties of the recognized data.
     * <p>
     * You could retrieve merged data with {@link #getResult()} method
     *
     * @param textAreas A newly added layout.
     * @param userFrameId A 32-bit integer number, unique within
     *                    the current merger context. This number identifies a frame that is put into the
     *                    merger.
     * @see FullTextFrameMerger#getResult()
     */
    public void addFrame(final MocrTextAreasOnPhoto textAreas, final int userFrameId) {
        getContext().nativeFullTextFrameMergerAddTextAreas(textAreas, userFrameId);
    }

    /**
     * Creates full text frame merger with the given data capture parameters.
     *
     * @throws BadLicenseException in case of actual {@link BadLicenseException} problem
     * @throws IOException         in case of problem reading the translation dictionary
     */
    public FullTextFrameMerger(final Rect rectangle,
                               final Collection<MocrCharacter[]> characterRows,
                               final Collection<Rect> fields,
                               final String keywords,
                               final IDataCaptureProfileBuilder.Predicate<String> onValidate,
                               final String translationDictionaryName,
                               final DataCaptureDocumentType dataCaptureDocumentType,
                               final Set<RecognitionLanguage> recognitionLanguages)
            throws BadLicenseException, IOException {
        // On any failure the holder is closed, releasing its native context, and the exception is
        // rethrown.
        try {
            MocrCharacter[][] characterRowsArray = null;
            if (characterRows != null) {
                // Converted to arrays for the native call; a null collection is passed as null.
                characterRowsArray = characterRows.toArray(new MocrCharacter[0][0]);
            }
            Rect[] fieldsArray = null;
            if (fields != null) {
                fieldsArray = fields.toArray(new Rect[0]);
            }
            DataArray translationDictionary = null;
            try {

                // Read only when a name is given; needs an Engine instance to exist.
                if (translationDictionaryName != null) {
                    translationDictionary = Engine.getInstance().
                            getTranslationDictionaryData(translationDictionaryName);
                }
                // Keywords are loaded only for the BCR document type and only when languages are
                // given.
                if (recognitionLanguages != null &&
                        dataCaptureDocumentType == DataCaptureDocumentType.BCR) {
                    getContext().loadKeywords(recognitionLanguages);
                }
                // The validator is passed only as a flag; a missing dictionary is passed as
                // pointer 0. The dictionary is freed right after this call, so native code can use
                // it only during the call.
                getContext().nativeCreateFullTextFrameMergerWithParams(rectangle, characterRowsArray,
                        fieldsArray, keywords,
                        onValidate != null,
                        translationDictionary != null ? translationDictionary.getPointerToNativeArray() : 0,
                        dataCaptureDocumentType.ordinal());
                // The validator is attached after the native merger exists.
                getContext().setCustomOnValidate(onValidate);
            } finally {
                if (translationDictionary != null) {
                    translationDictionary.free();
                }
            }
        } catch (Exception e) {
            close();
            throw e;
        }
    }

    /**
     * Returns result of frame merging as it was previously set via {@link #addFrame(MocrLayout, int)}
     * or {@link #addFrame(MocrTextAreasOnPhoto, int)}
     *
     * @return result of frame merging
     */
    public FullTextFrameMergerResult getResult() {
        // Returns the merged result of all frames added so far.
        return getContext().nativeFullTextFrameMergerGetResult();
    }

    /**
     * Returns result of frame merging as text areas on photo.
     *
     * @return result of frame merging with text areas on photo
     */
    public FullTextFrameMergerResult getResultAsAreasOnPhoto() throws BadLicenseException {
        return getContext().fullTextFrameMergerGetResultAsAreasOnPhoto();
    }
}
