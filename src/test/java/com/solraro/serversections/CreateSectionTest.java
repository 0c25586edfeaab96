/*
 * Checks that a named section becomes a selected, saved tab with its icon, while a blank name,
 * Escape or Cancel creates nothing.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CreateSectionTest {
	@Test
	void createsTheSectionSelectedAndSaved() throws Throwable {
		// The dialog starts with no icon, and one click on > picks diamond_sword.
		String frame = Game.play("click +", "type Survival", "click >", "click Save");
		assertTrue(frame.contains("All Servers  *  [diamond_sword]  Survival  +"), frame);
		String state = Game.read("config/server-sections.json");
		assertTrue(state.contains("\"name\": \"Survival\"") && state.contains("\"iconId\": \"diamond_sword\"") && state.contains("selectedSectionId"), state);
	}

	@Test
	void refusesABlankNameAndMakesNothingOnCancelOrEscape() throws Throwable {
		String blank = Game.play("click +", "type   ", "key enter");
		// With only spaces typed, Enter leaves the dialog open and Save carries the inactive mark.
		assertTrue(blank.contains("Create Section") && blank.contains("-  Save  Cancel"), blank);
		String back = Game.play("click +", "type Kept", "key escape", "click +", "type Kept", "click Cancel");
		assertTrue(back.contains("Multiplayer") && !back.contains("Kept"), back);
	}
}
