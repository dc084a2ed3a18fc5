/*
 * Keeps licence data in a file named rtr.data inside the app's files directory, and SetFilesDir
 * must record that directory before any path is built. createContainer writes a fresh container
 * with a random ID and no token. writeContainer later stores a token and signatures while keeping
 * the existing ID. readContainer loads the file, checks the token signature with
 * RsaSignatureValidator when a token is present, and parses the data into an RtrContainer. Read
 * and write failures come back as null or false, not as exceptions.
 */
package com.mitavik.mobile.rtr;

import android.content.Context;

import com.mitavik.mobile.ocr4.BadLicenseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Internal services class that manage licence protection.
 */

public class Protection {
	public static final String containerFileName = "rtr.data";
	public static String localFilesDir;

	/**
	 * Calls getFilesDir up to five times and stops at the first non-null result. If all five calls
	 * return null, i reaches 5 and BadLicenseException is thrown.
	 */
	public static void SetFilesDir( Context context ) throws BadLicenseException {
		String dir = null;

		int i;
		for( i = 0; i < 5; i++ ) {
			File filesDir = context.getFilesDir();
			if( filesDir != null ) {
				dir = filesDir.getAbsolutePath();
				break;
			}
		}
		if( i == 5 )
			throw new BadLicenseException( "Application files directory not accessible" );

		localFilesDir = dir;
	}

	/**
	 * Overwrites the whole file. Any exception, such as a directory that cannot be opened, yields
	 * false.
	 */
	public static boolean writeContainer( RtrContainerData data ) {
		try {
			FileOutputStream file = new FileOutputStream( getContainerFilePath() );
			data.WriteContainerData( file );
			file.flush();
			file.close();
		}
		catch( Exception e ) {
			return false;
		}

		return true;
	}

	public static boolean writeContainer( String xmlToken, String signature, String requestTime, String licenseSignature ) {
		try {
			// Rereads the current file so the new data keeps its ContainerId. If the container is
			// missing or fails to read, nothing is written.
			RtrContainer rtrContainer = readContainer();
			if( rtrContainer == null )
				return false;
			RtrContainerData data = new RtrContainerData();
			data.ContainerId = rtrContainer.ContainerId;
			data.XmlToken = xmlToken;
			data.Signature = signature;
			data.RequestTime = requestTime;
			data.LicenseSignature = licenseSignature;

			return writeContainer( data );
		}
		catch( Exception e ) {
			return false;
		}
	}

	public static String createContainer() {
		RtrContainerData data = new RtrContainerData();
		// A random UUID with its dashes removed leaves 32 hex characters as the container ID.
		data.ContainerId = UUID.randomUUID().toString().replaceAll( "-", "" );
		data.XmlToken = null;
		data.Signature = null;
		data.RequestTime = null;

		return writeContainer( data ) ? data.ContainerId : null;
	}

	public static boolean isValidSignature( String xmlToken, String signature ) {
		try {
			RsaSignatureValidator verifier = new RsaSignatureValidator();
			return verifier.IsValidSignature( xmlToken, signature );
		}
		catch( Exception e ) {
			return false;
		}
	}

	public static RtrContainer readContainer() {
		try {
			FileInputStream file = new FileInputStream( getContainerFilePath() );

			RtrContainerData data = new RtrContainerData();
			data.ReadContainerData( file );

			// A container with no token skips the signature check, so a fresh one from
			// createContainer still reads back. A token with a bad signature makes the whole
			// container unreadable.
			if( data.XmlToken != null && !isValidSignature( data.XmlToken, data.Signature ) )
				return null;

			RtrContainer container = new RtrContainer();
			if( !container.ParseContainerData( data ) )
				return null;
			return container;
		}
		catch( Exception e ) {
		}

		return null;
	}

	public static RtrToken parseXmlToken( String xmlToken) {
		RtrToken token = new RtrToken();
		if( !token.ParseXmlToken( xmlToken ) )
			return null;

		return token;
	}

	/**
	 * The path is built from localFilesDir, which SetFilesDir sets.
	 */
	public static String getContainerFilePath() {
		return localFilesDir + "/" + containerFileName;
	}

	/**
	 * Checks only that the file exists, not that readContainer can parse or verify it.
	 */
	public static boolean hasContainer() {
		String filePath = getContainerFilePath();
		if( new File( filePath ).exists() ) {
			return true;
		}

		return false;
	}
}
