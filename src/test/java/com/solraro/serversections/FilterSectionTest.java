/*
 * Checks the list filter: a clicked section shows only its servers and is saved as selected, while
 * All Servers lists each server once.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FilterSectionTest {
	@Test
	void showsTheSectionsServersOrEachServerOnce() throws Throwable {
		// RED.example with a trailing space counts as red.example, so All Servers shows the first
		// entry and hides the name Red again.
		Game.write("servers.json", "[{\"field_3752\": \"Red\", \"field_3761\": \"red.example\"}, {\"field_3752\": \"Blue\", \"field_3761\": \"blue.example\"},"
			+ " {\"field_3752\": \"Red again\", \"field_3761\": \"RED.example \"}]");
		Game.write("config/server-sections.json", "{\"sections\": [{\"id\": \"r\", \"name\": \"Reds\", \"servers\": [\"red.example\"]}]}");

		String section = Game.play("click Reds");
		assertTrue(section.contains("red.example") && !section.contains("blue.example"), section);
		assertTrue(Game.read("config/server-sections.json").contains("\"selectedSectionId\": \"r\""));

		String all = Game.play("click All Servers");
		assertTrue(all.contains("red.example") && all.contains("blue.example") && !all.contains("Red again"), all);
	}
}
