/*
 * Checks that saved sections are read back at start-up even with a server list missing or an odd
 * icon id.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PersistenceTest {
	@Test
	void readsTheSavedSectionsBackWithMissingPartsDefaulted() throws Throwable {
		Game.write("servers.json", "[{\"field_3752\": \"Beta\", \"field_3761\": \"beta.example\"}]");
		Game.write("config/server-sections.json", "{\"selectedSectionId\": \"a\", \"sections\": [{\"id\": \"a\", \"name\": \"Alpha\", \"iconId\": \"ruby\"},"
			+ " {\"id\": \"b\", \"name\": \"Beta\", \"iconId\": \" MACE\", \"servers\": [\"beta.example\"]}]}");

		String frame = Game.play();
		// " MACE" is read as mace, the unknown ruby leaves Alpha without an icon, and
		// selectedSectionId marks Alpha.
		assertTrue(frame.contains("All Servers  *  Alpha  [mace]  Beta  +\nAdd Server"), frame);
	}
}
