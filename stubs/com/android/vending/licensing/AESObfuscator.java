/*
 * Stand-in for the licensing library's obfuscator of stored licence answers, which can't be had
 * here: it only holds what LicenseCheck hands it, since the stand-in LicenseChecker stores no
 * answer. See README.md, "stubs/".
 */
package com.android.vending.licensing;

public class AESObfuscator {

	private byte[] salt;
	private String applicationId;
	private String deviceId;

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
		this.salt = salt;
		this.applicationId = applicationId;
		this.deviceId = deviceId;
	}
}
