/*
 * Stand-in for the licensing library's policy, which can't be had here: it only holds what
 * LicenseCheck hands it, since the stand-in LicenseChecker always refuses. See README.md, "stubs/".
 */
package com.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy {

	private Context context;
	private AESObfuscator obfuscator;

	public ServerManagedPolicy(Context context, AESObfuscator obfuscator) {
		this.context = context;
		this.obfuscator = obfuscator;
	}
}
