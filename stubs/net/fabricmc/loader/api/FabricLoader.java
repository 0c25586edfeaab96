// Stand-in for Fabric Loader's API: the game directory the start was given, and its config folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return KnotClient.loader;
	}

	Path getGameDir();

	default Path getConfigDir() {
		return this.getGameDir().resolve("config");
	}
}
