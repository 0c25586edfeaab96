/*
 * Lists the icons a section tab can show, each pairing a stored lowercase id, a translation key
 * for its display name and an optional item to render. NONE has an empty id and no item, so it
 * shows only text, and fromId falls back to it. previous and next step through declaration order
 * and wrap around at both ends, which is how the name screen's arrow buttons move between choices.
 * Reordering or inserting constants changes that cycle.
 */
package com.solraro.serversections;

import java.util.Locale;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public enum SectionTabIcon {
	NONE("", "serversections.icon.none", null),
	DIAMOND_SWORD("diamond_sword", "serversections.icon.diamond_sword", class_1802.field_8802),
	DRAGON_HEAD("dragon_head", "serversections.icon.dragon_head", class_1802.field_8712),
	BED("bed", "serversections.icon.bed", class_1802.field_8789),
	END_CRYSTAL("end_crystal", "serversections.icon.end_crystal", class_1802.field_8301),
	MACE("mace", "serversections.icon.mace", class_1802.field_49814),
	RESPAWN_ANCHOR("respawn_anchor", "serversections.icon.respawn_anchor", class_1802.field_23141),
	DIAMOND_AXE("diamond_axe", "serversections.icon.diamond_axe", class_1802.field_8556),
	GOLDEN_APPLE("golden_apple", "serversections.icon.golden_apple", class_1802.field_8463),
	STEVE_HEAD("steve_head", "serversections.icon.steve_head", class_1802.field_8575),
	CREEPER_HEAD("creeper_head", "serversections.icon.creeper_head", class_1802.field_8681);

	/**
	 * Stored key for the icon; fromId compares it with trimmed, lowercased input, so an id is only
	 * reachable if it is itself lowercase with no surrounding spaces.
	 */
	private final String id;
	private final String translationKey;
	private final class_1792 item;

	SectionTabIcon(String id, String translationKey, class_1792 item) {
		this.id = id;
		this.translationKey = translationKey;
		this.item = item;
	}

	public String getId() {
		return this.id;
	}

	public class_2561 getLabel() {
		return class_2561.method_43471(this.translationKey);
	}

	public boolean hasItem() {
		return this.item != null;
	}

	public class_1799 createStack() {
		// NONE returns the static field_8037 stack instead of building one from a null item; both
		// renderers call hasItem first.
		return this.item == null ? class_1799.field_8037 : new class_1799(this.item);
	}

	public SectionTabIcon previous() {
		SectionTabIcon[] values = values();
		// Adding values.length before the modulo keeps the index non-negative: from NONE (ordinal
		// 0) with 11 constants, (0 - 1 + 11) % 11 = 10 selects CREEPER_HEAD.
		return values[(this.ordinal() - 1 + values.length) % values.length];
	}

	public SectionTabIcon next() {
		SectionTabIcon[] values = values();
		// From CREEPER_HEAD (ordinal 10), (10 + 1) % 11 = 0 wraps back to NONE.
		return values[(this.ordinal() + 1) % values.length];
	}

	public static SectionTabIcon fromId(String id) {
		// Null, blank and unrecognised ids all resolve to NONE, so a missing icon id still yields
		// a valid constant; input such as " Mace " is trimmed and lowercased to match MACE.
		if (id == null || id.isBlank()) {
			return NONE;
		}

		String normalizedId = id.trim().toLowerCase(Locale.ROOT);
		for (SectionTabIcon icon : values()) {
			if (icon.id.equals(normalizedId)) {
				return icon;
			}
		}

		return NONE;
	}
}
