/*
 * Checks that a truncated state file is logged as a failure and the game starts with no sections.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class UnreadableStateTest {
	@Test
	void logsAnUnreadableFileAndStartsEmpty() throws Throwable {
		Game.write("config/server-sections.json", "{\"sections\": [");
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		// Standard error is swapped here because Game.play captures only standard output, where
		// the frame goes.
		System.setErr(new PrintStream(logged, true));
		String frame;
		try {
			frame = Game.play();
		} finally {
			System.setErr(err);
		}

		assertTrue(frame.contains("*  All Servers  +\nCreate a section"), frame);
		assertTrue(logged.toString().contains("Failed to load Server Sections state"), logged.toString());
	}
}
