package com.DradaLio;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test host: Android's data directory, whose data/com.DradaLio is the app's data folder, as on a
 * phone; under Robolectric that folder lies elsewhere, so a link stands for it.
 */
@Implements(Environment.class)
public class ShadowDataDirectory extends ShadowEnvironment {

	@Implementation
	protected static File getDataDirectory() throws IOException {
		Path root = RuntimeEnvironment.getTempDirectory().createIfNotExists("android-data");
		Path appData = root.resolve("data/" + RuntimeEnvironment.getApplication().getPackageName());
		if (!Files.exists(appData, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
			Files.createDirectories(appData.getParent());
			Files.createSymbolicLink(appData,
					Paths.get(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
		}
		return root.toFile();
	}
}
