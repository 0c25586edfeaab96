/*
 * Checks that editing a section's server address keeps the section selected and rewrites the saved
 * address.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EditServerTest {
	@Test
	void keepsTheEditedServerInItsSection() throws Throwable {
		Game.write("servers.json", "[{\"field_3752\": \"Old\", \"field_3761\": \"old.example\"}]");
		Game.write("config/server-sections.json", "{\"selectedSectionId\": \"s\", \"sections\": [{\"id\": \"s\", \"name\": \"S\", \"servers\": [\"old.example\"]}]}");

		// Tab reaches the address field, where .net is appended, giving old.example.net in place
		// of the saved old.example.
		String frame = Game.play("click old.example", "click Edit", "key tab", "type .net", "click Done");
		assertTrue(frame.contains("*  S  +") && frame.contains("old.example.net"), frame);
		assertTrue(Game.read("config/server-sections.json").contains("\"old.example.net\""));
	}
}
