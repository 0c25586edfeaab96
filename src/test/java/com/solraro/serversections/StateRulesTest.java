/*
 * Tests ServerSectionsState.StateData and SectionTabIcon without starting the game, covering
 * address matching, moving servers, deleting a selected section and icon cycling.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class StateRulesTest {
	@Test
	void assigningAServerMovesItBetweenSections() {
		ServerSectionsState.StateData state = new ServerSectionsState.StateData();
		String first = state.createSection("First", null);
		String second = state.createSection("Second", null);
		state.assignServer(first, "play.example");
		// " PLAY.example " is the same server as play.example, so this moves it out of First.
		state.assignServer(second, " PLAY.example ");
		assertFalse(state.containsServer(first, "play.example"));
		assertTrue(state.containsServer(second, "Play.Example"));
	}

	@Test
	void updatingAnAddressKeepsItUnchangedAndDropsItWhenBlank() {
		ServerSectionsState.StateData state = new ServerSectionsState.StateData();
		String section = state.createSection("Section", null);
		state.assignServer(section, "a.example");
		// Both addresses trim and fold to a.example, so the entry is still found.
		state.updateServerAddress("A.example", "a.example ");
		assertTrue(state.containsServer(section, "a.example"));
		state.updateServerAddress("a.example", " ");
		assertFalse(state.containsServer(section, "a.example"));
	}

	@Test
	void deletingTheSelectedSectionClearsTheSelection() {
		ServerSectionsState.StateData state = new ServerSectionsState.StateData();
		state.createSection("Kept", null);
		String deleted = state.createSection("Deleted", null);
		state.assignServer(deleted, "a.example");
		// deleteSection hands back the addresses the deleted section held.
		assertEquals(List.of("a.example"), state.deleteSection(deleted));
		assertNull(state.getSelectedSectionId());
		assertEquals(1, state.getSections().size());
	}

	@Test
	void iconsAreFoundByIdAndCycleAround() {
		// Blank or unknown ids give NONE, not null; known ids match after trimming and ignoring
		// case.
		assertEquals(SectionTabIcon.NONE, SectionTabIcon.fromId(" "));
		assertEquals(SectionTabIcon.NONE, SectionTabIcon.fromId("ruby"));
		assertEquals(SectionTabIcon.STEVE_HEAD, SectionTabIcon.fromId(" Steve_Head"));
		// NONE and CREEPER_HEAD are the ends of the cycle, so stepping past either wraps to the
		// other.
		assertEquals(SectionTabIcon.CREEPER_HEAD, SectionTabIcon.NONE.previous());
		assertEquals(SectionTabIcon.NONE, SectionTabIcon.CREEPER_HEAD.next());
	}
}
