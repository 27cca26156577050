/*
 * Stand-in for the licensing library's callback interface, which can't be had here: only the
 * members that LicenseCheck calls. See README.md, "stubs/".
 */
package com.android.vending.licensing;

/** Receives the answer of LicenseChecker.checkAccess. */
public interface LicenseCheckerCallback {

	/** Errors that prevent a licence answer. */
	enum ApplicationErrorCode {
		INVALID_PACKAGE_NAME, NON_MATCHING_UID, NOT_MARKET_MANAGED, CHECK_IN_PROGRESS,
		INVALID_PUBLIC_KEY, MISSING_PERMISSION
	}

	void allow();

	void dontAllow();

	void applicationError(ApplicationErrorCode errorCode);
}
