/*
 * Runs the game inside the test JVM: play feeds the commands as standard input, starts
 * KnotClient.main on DIR, captures standard output and returns the last frame, while write and
 * read seed and inspect files under DIR. DIR is made once per JVM and nothing here clears it, so
 * files saved by one play carry into later plays and tests.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

/** Plays the game stand-in with the mod loaded, as a player does, in this test JVM's own game directory. */
final class Game {
	static final Path DIR = createDirectory();

	private Game() {
	}

	private static Path createDirectory() {
		try {
			return Files.createTempDirectory("game");
		} catch (IOException exception) {
			throw new IllegalStateException(exception);
		}
	}

	/** Starts the game, gives it the commands, and returns the last frame printed. */
	static String play(String... commands) throws Throwable {
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8)));
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			KnotClient.main(new String[] {"--gameDir", DIR.toString()});
		} finally {
			System.setOut(out);
			System.setIn(in);
		}

		String output = printed.toString(StandardCharsets.UTF_8);
		assertFalse(output.contains("\n? "), output);
		// Keeps everything from the last line starting "> " after a newline; with no such line
		// lastIndexOf gives -1, and -1 + 1 = 0 keeps the whole output.
		return output.substring(output.lastIndexOf("\n> ") + 1);
	}

	static void write(String file, String content) throws IOException {
		Files.createDirectories(DIR.resolve(file).getParent());
		Files.writeString(DIR.resolve(file), content);
	}

	static String read(String file) throws IOException {
		return Files.readString(DIR.resolve(file));
	}
}
