// Stand-in for Minecraft's ServerList: the servers kept in servers.json in the game directory.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class class_641 {
	private final List<class_642> servers = new ArrayList<>();

	public class_641(class_310 client) {
	}

	private static Path file() {
		return FabricLoader.getInstance().getGameDir().resolve("servers.json");
	}

	/**
	 * Reads JSON from servers.json; the real list keeps NBT in servers.dat.
	 */
	public void method_2981() {
		this.servers.clear();
		try {
			if (Files.exists(file())) {
				this.servers.addAll(List.of(new Gson().fromJson(Files.readString(file()), class_642[].class)));
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public void save() {
		try {
			Files.createDirectories(file().getParent());
			Files.writeString(file(), new Gson().toJson(this.servers));
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public int method_2984() {
		return this.servers.size();
	}

	public class_642 method_2982(int index) {
		return this.servers.get(index);
	}

	public void method_2988(class_642 server, boolean hidden) {
		// Hidden servers are dropped; the real list keeps them apart.
		if (!hidden) {
			this.servers.add(server);
		}
	}

	public void remove(class_642 server) {
		this.servers.remove(server);
	}
}
