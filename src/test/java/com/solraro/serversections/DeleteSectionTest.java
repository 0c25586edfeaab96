/*
 * Checks that deleting a section waits for confirmation: Cancel returns to its options screen, and
 * confirming drops it from the saved file while its server stays under All Servers.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DeleteSectionTest {
	@Test
	void deletesTheSectionOnlyWhenConfirmed() throws Throwable {
		Game.write("servers.json", "[{\"field_3752\": \"Kept\", \"field_3761\": \"kept.example\"}]");
		Game.write("config/server-sections.json", "{\"selectedSectionId\": \"o\", \"sections\": [{\"id\": \"o\", \"name\": \"Old\", \"servers\": [\"kept.example\"]}]}");

		String cancelled = Game.play("rclick Old", "click Delete", "click Cancel");
		assertTrue(cancelled.contains("Section Options\nOld\n"), cancelled);

		// The second click on Delete is the confirm screen's yes button.
		String deleted = Game.play("rclick Old", "click Delete", "click Delete");
		assertTrue(deleted.contains("*  All Servers  +") && deleted.contains("kept.example"), deleted);
		assertFalse(Game.read("config/server-sections.json").contains("Old"));
	}
}
