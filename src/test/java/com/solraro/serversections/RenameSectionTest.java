/*
 * Checks that Rename opens the section dialog filled with the current name and icon, then shows
 * and saves the edited name and icon.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RenameSectionTest {
	@Test
	void renamesTheSectionAndChangesItsIcon() throws Throwable {
		Game.write("config/server-sections.json", "{\"sections\": [{\"id\": \"s\", \"name\": \"Survival\", \"iconId\": \"diamond_sword\"}]}");

		String filled = Game.play("rclick Survival", "click Rename");
		assertTrue(filled.contains("Rename Section") && filled.contains("\nSurvival\n") && filled.contains("[diamond_sword]  Diamond Sword"), filled);

		// Typing appends to the prefilled name, and > steps from diamond_sword to dragon_head.
		String renamed = Game.play("rclick Survival", "click Rename", "type X", "click >", "click Save");
		assertTrue(renamed.contains("All Servers  [dragon_head]  SurvivalX  +"), renamed);
		assertTrue(Game.read("config/server-sections.json").contains("\"iconId\": \"dragon_head\""));
	}
}
