/*
 * Checks that Add Server is refused until a section exists, that a server added with a section
 * selected joins that section's saved list, and that one added under All Servers reaches only
 * servers.json.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AddServerTest {
	@Test
	void addsToTheSelectedSectionOnlyOnceOneExists() throws Throwable {
		String refused = Game.play("click Add Server");
		assertTrue(refused.contains("Multiplayer") && refused.contains("Create a section with + before adding servers"), refused);

		// Tab moves typing to the address field, so play.example is saved as the address.
		String added = Game.play("click +", "type Survival", "key enter", "click Add Server", "key tab", "type play.example", "click Done");
		assertTrue(added.contains("*  Survival") && added.contains("play.example"), added);
		assertTrue(Game.read("config/server-sections.json").contains("\"play.example\""));

		Game.play("click All Servers", "click Add Server", "key tab", "type other.example", "click Done");
		assertTrue(Game.read("servers.json").contains("other.example"));
		assertFalse(Game.read("config/server-sections.json").contains("other.example"));
	}
}
