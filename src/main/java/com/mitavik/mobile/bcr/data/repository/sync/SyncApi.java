/*
 * Declares the remote sync calls as an interface of reactive methods: card changesets and card
 * image changesets go up and come down, single images are fetched, and a user's cards are deleted.
 * Each of the six methods takes a Content-Type value first and a request model second, and yields
 * a Single of Response or, for the delete, a Completable. The nested SyncApiDefaultsKt bridges let
 * a caller leave that value out by passing a mask; they fill in application/json and then call the
 * same interface method.
 */
package com.mitavik.mobile.bcr.data.repository.sync;

import unnamed.ParameterMarker;
import unnamed.CardImages;
import unnamed.CardsChangesetModel;
import unnamed.CardsImageChangesetModel;
import unnamed.GetChangesetModel;
import unnamed.GetImageModel;
import unnamed.HttpRoute;
import unnamed.ParameterName;
import unnamed.Response;
import unnamed.UploadCardChangesetRequestBody;
import unnamed.UploadCardsResponseModel;
import unnamed.UploadImageChangesetModel;
import unnamed.Completable;
import unnamed.Single;
import unnamed.tNa;

public interface SyncApi {

	/**
	 * Yields the CardImages for the request in getImageModel, wrapped in Response.
	 */
	@tNa("/api/Bcr/DownloadImage")
	Single<Response<CardImages>> downloadImage(
			@ParameterName("Content-Type") String header,
			@ParameterMarker GetImageModel getImageModel);

	/**
	 * Both upload calls answer with the same UploadCardsResponseModel: this one carries card data,
	 * the next one card images.
	 */
	@tNa("/api/Bcr/UploadCardChangeset")
	Single<Response<UploadCardsResponseModel>> uploadCardChangeset(
			@ParameterName("Content-Type") String header,
			@ParameterMarker UploadCardChangesetRequestBody changeset);

	@tNa("/api/Bcr/UploadCardImageChangeset")
	Single<Response<UploadCardsResponseModel>> uploadImageCardChangeset(
			@ParameterName("Content-Type") String header,
			@ParameterMarker UploadImageChangesetModel changeset);

	/**
	 * Both download calls take the same GetChangesetModel; this one yields card data, the next one
	 * the card image changeset list.
	 */
	@tNa("/api/Bcr/DownloadCardChangeset")
	Single<Response<CardsChangesetModel>> downloadCardChangeset(
			@ParameterName("Content-Type") String header,
			@ParameterMarker GetChangesetModel getChangeset);

	@tNa("/api/Bcr/DownloadCardImageChangesetList")
	Single<Response<CardsImageChangesetModel>> downloadCardImageChangesetList(
			@ParameterName("Content-Type") String header,
			@ParameterMarker GetChangesetModel getChangeset);

	/**
	 * DELETE with a body needs the explicit HttpRoute form, since the plain DELETE annotation cannot
	 * carry a request body.
	 */
	@HttpRoute(hasBody = true, method = "DELETE", path = "/api/Bcr/DeleteUserCards")
	Completable deleteUserCards(
			@ParameterName("Content-Type") String header,
			@ParameterMarker GetChangesetModel getChangeset);

	/**
	 * Holds no state and is reached only through INSTANCE and COMPANION.
	 */
	final class Companion {
		public static final Companion INSTANCE = new Companion();
	}

	public static final Companion COMPANION = Companion.INSTANCE;

	// Bridges that apply the default "Content-Type" header when bit 0 of the mask is set
	public static final class SyncApiDefaultsKt {

		/**
		 * Example: a mask of 1 sends application/json whatever header was given; a mask of 0
		 * passes the caller's header through unchanged, null included.
		 */
		public static Completable deleteUserCardsDefaults(SyncApi syncApi, String header, GetChangesetModel getChangeset, int i, Object obj) {

			// A non-null trailing argument is refused before the header is looked at, so these
			// bridges never serve super calls.
			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteUserCards");
			}

			String header2 = "application/json";

			// Only bit 0 is tested, because the header is the sole defaulted parameter; other mask
			// bits change nothing.
			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.deleteUserCards(header, getChangeset);
		}

		/**
		 * Same mask rule as deleteUserCardsDefaults, but the result is a raw Single from the
		 * interface call.
		 */
		public static Single downloadCardImageChangesetListDefaults(SyncApi syncApi, String header, GetChangesetModel changeset, int i, Object obj) {

			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadCardImageChangesetList");
			}

			String header2 = "application/json";

			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.downloadCardImageChangesetList(header, changeset);
		}

		/**
		 * Same mask rule; delegates to downloadCardChangeset.
		 */
		public static Single downloadCardChangesetDefaults(SyncApi syncApi, String header, GetChangesetModel changeset, int i, Object obj) {

			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadCardChangeset");
			}

			String header2 = "application/json";

			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.downloadCardChangeset(header, changeset);
		}

		/**
		 * Same mask rule; delegates to uploadCardChangeset.
		 */
		public static Single uploadCardChangesetDefaults(SyncApi syncApi, String header, UploadCardChangesetRequestBody changeset, int i, Object obj) {

			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadCardChangeset");
			}

			String header2 = "application/json";

			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.uploadCardChangeset(header, changeset);
		}

		/**
		 * Same mask rule; delegates to uploadImageCardChangeset.
		 */
		public static Single uploadImageCardChangesetDefaults(SyncApi syncApi, String header, UploadImageChangesetModel changeset, int i, Object obj) {

			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadImageCardChangeset");
			}

			String header2 = "application/json";

			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.uploadImageCardChangeset(header, changeset);
		}

		/**
		 * Same mask rule; delegates to downloadImage.
		 */
		public static Single downloadImageDefaults(SyncApi syncApi, String header, GetImageModel getImageModel, int i, Object obj) {

			if (obj != null) {

				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadImage");
			}

			String header2 = "application/json";

			if ((i & 1) != 0) {

				header = header2;
			}

			return syncApi.downloadImage(header, getImageModel);
		}
	}
}
