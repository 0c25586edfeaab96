/*
 * Checks how the tab bar fits labels: the hint with no sections, a long name cut with an ellipsis,
 * and every label shrunk when tabs crowd.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SectionsBarTest {
	@Test
	void showsTheTabsCutAndShrunkAndTheHintWithNoSections() throws Throwable {
		String empty = Game.play();
		assertTrue(empty.contains("*  All Servers  +\nCreate a section with + before adding servers\n"), empty);

		String cut = Game.play("click +", "type Creative Building Server Name", "click >", "key enter");
		assertTrue(cut.contains("\nAll Servers  *  [diamond_sword]  Creative B...  +\nAdd Server"), cut);

		// These tabs join the one saved by the previous play, giving four tabs in all.
		String shrunk = Game.play("click +", "type B", "key enter", "click +", "type C", "key enter");
		assertTrue(shrunk.contains("\nAll Se...  [diamond_sword]  Cr...  B  *  C  +\n"), shrunk);
	}
}
