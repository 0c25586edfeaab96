/*
 * Checks that deleting a server through the list's Delete and its confirmation removes its address
 * from the screen and from both sections that held it.
 */
package com.solraro.serversections;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class DeleteServerTest {
	@Test
	void removesTheDeletedServerFromEverySection() throws Throwable {
		Game.write("servers.json", "[{\"field_3752\": \"Gone\", \"field_3761\": \"gone.example\"}]");
		Game.write("config/server-sections.json", "{\"sections\": [{\"id\": \"a\", \"name\": \"A\", \"servers\": [\"gone.example\"]},"
			+ " {\"id\": \"b\", \"name\": \"B\", \"servers\": [\"gone.example\"]}]}");

		// The second Delete is the confirm button on the confirmation screen.
		String frame = Game.play("click gone.example", "click Delete", "click Delete");
		assertFalse(frame.contains("gone.example"), frame);
		assertFalse(Game.read("config/server-sections.json").contains("gone.example"));
	}
}
