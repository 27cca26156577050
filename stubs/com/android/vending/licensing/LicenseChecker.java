/*
 * Stand-in for the licensing library's client of the licence server, which can't be had here.
 * It reaches no server and always refuses: checkAccess answers dontAllow before it returns.
 * See README.md, "stubs/".
 */
package com.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	private Context context;
	private ServerManagedPolicy policy;
	private String publicKey;

	public LicenseChecker(Context context, ServerManagedPolicy policy, String publicKey) {
		this.context = context;
		this.policy = policy;
		this.publicKey = publicKey;
	}

	/** Asks for the licence; the answer is always a refusal. */
	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		callback.dontAllow();
	}

	/** Releases the checker; this stand-in holds no connection. */
	public synchronized void onDestroy() {
	}
}
